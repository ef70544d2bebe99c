// Stand-in for AndEngine's ExpireParticleInitializer: keeps the lifetime of new particles.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.IParticleInitializer;

public class ExpireParticleInitializer<T> implements IParticleInitializer<T>, IParticleModifier<T> {
	private float mLifeTime;

	public ExpireParticleInitializer(float pLifeTime) {
		mLifeTime = pLifeTime;
	}

	public void setLifeTime(float pLifeTime) {
		mLifeTime = pLifeTime;
	}

	public float getLifeTime() {
		return mLifeTime;
	}
}
