// Stand-in for AndEngine's AlphaModifier: see SingleValueSpanEntityModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class AlphaModifier extends SingleValueSpanEntityModifier {
	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		super(pDuration, pFromAlpha, pToAlpha);
	}

	@Override
	protected void onSetValue(Entity pEntity, float pAlpha) {
		pEntity.setAlpha(pAlpha);
	}
}
