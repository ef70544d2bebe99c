// Stand-in for AndEngine's BatchedSpriteParticleSystem: an entity that keeps its
// initializers, modifiers and spawn flag; no particle is simulated or drawn.
package org.andengine.entity.particle;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BatchedSpriteParticleSystem extends Entity {
	private final List<IParticleInitializer<UncoloredSprite>> mParticleInitializers = new ArrayList<>();
	private final List<IParticleModifier<UncoloredSprite>> mParticleModifiers = new ArrayList<>();
	/**
	 * Starts false here; in AndEngine spawning starts enabled.
	 */
	private boolean mParticlesSpawnEnabled;

	/**
	 * Every argument is ignored here, unlike AndEngine, which spawns particles from them.
	 */
	public BatchedSpriteParticleSystem(PointParticleEmitter pParticleEmitter,
			float pRateMinimum, float pRateMaximum, int pParticlesMaximum,
			ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
	}

	public void addParticleInitializer(IParticleInitializer<UncoloredSprite> pParticleInitializer) {
		mParticleInitializers.add(pParticleInitializer);
	}

	public List<IParticleInitializer<UncoloredSprite>> getParticleInitializers() {
		return mParticleInitializers;
	}

	public void addParticleModifier(IParticleModifier<UncoloredSprite> pParticleModifier) {
		mParticleModifiers.add(pParticleModifier);
	}

	public void setParticlesSpawnEnabled(boolean pParticlesSpawnEnabled) {
		mParticlesSpawnEnabled = pParticlesSpawnEnabled;
	}
}
