// Stand-in for AndEngine's IParticleInitializer: what a new particle gets.
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
