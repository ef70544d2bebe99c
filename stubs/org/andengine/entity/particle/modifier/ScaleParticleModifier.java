// Stand-in for AndEngine's ScaleParticleModifier: as no particle is simulated, the scale
// span is only taken.
package org.andengine.entity.particle.modifier;

public class ScaleParticleModifier<T> implements IParticleModifier<T> {
	public ScaleParticleModifier(float pFromTime, float pToTime, float pFromScale,
			float pToScale) {
	}
}
