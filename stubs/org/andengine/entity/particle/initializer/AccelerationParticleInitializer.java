// Stand-in for AndEngine's AccelerationParticleInitializer: as no particle is simulated,
// the acceleration is only taken.
package org.andengine.entity.particle.initializer;

public class AccelerationParticleInitializer<T> implements IParticleInitializer<T> {
	public AccelerationParticleInitializer(float pMinAccelerationX, float pMaxAccelerationX,
			float pMinAccelerationY, float pMaxAccelerationY) {
	}
}
