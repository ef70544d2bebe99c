// Stand-in for AndEngine's ContinuousHoldDetector: an update handler that, while a touch
// it was fed is down, reports the hold as started and then as going on at each update.
package org.andengine.input.touch.detector;

import org.andengine.engine.handler.IUpdateHandler;

public class ContinuousHoldDetector extends HoldDetector implements IUpdateHandler {
	public ContinuousHoldDetector(IHoldDetectorListener pHoldDetectorListener) {
		super(pHoldDetectorListener);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mPointerID == INVALID_POINTER_ID) {
			return;
		}
		if (mTriggering) {
			mHoldTimeMilliseconds += Math.round(pSecondsElapsed * 1000);
			mHoldDetectorListener.onHold(this, mHoldTimeMilliseconds, mPointerID, mHoldX, mHoldY);
		} else {
			mTriggering = true;
			mHoldDetectorListener.onHoldStarted(this, mPointerID, mHoldX, mHoldY);
		}
	}
}
