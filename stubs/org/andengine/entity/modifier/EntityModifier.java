// Stand-in for AndEngine's entity modifier: changes an entity over engine time.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public abstract class EntityModifier {
	/** Runs for at most pSecondsElapsed and returns the seconds it used. */
	public abstract float onUpdate(float pSecondsElapsed, Entity pEntity);

	public abstract boolean isFinished();
}
