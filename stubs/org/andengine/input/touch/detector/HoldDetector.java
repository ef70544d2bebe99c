// Stand-in for AndEngine's HoldDetector: follows the touch it is fed, from down to up.
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public class HoldDetector {
	protected static final int INVALID_POINTER_ID = -1;

	protected final IHoldDetectorListener mHoldDetectorListener;
	protected int mPointerID = INVALID_POINTER_ID;
	protected float mHoldX, mHoldY;
	protected long mHoldTimeMilliseconds;
	protected boolean mTriggering;

	public HoldDetector(IHoldDetectorListener pHoldDetectorListener) {
		mHoldDetectorListener = pHoldDetectorListener;
	}

	/**
	 * Unlike AndEngine, this stub checks no minimum hold time and no maximum move distance before
	 * or during a hold.
	 */
	public boolean onTouchEvent(TouchEvent pTouchEvent) {
		mHoldX = pTouchEvent.getX();
		mHoldY = pTouchEvent.getY();
		if (pTouchEvent.isActionDown()) {
			mPointerID = pTouchEvent.getPointerID();
			mHoldTimeMilliseconds = 0;
			mTriggering = false;
		} else if (pTouchEvent.isActionUp() && pTouchEvent.getPointerID() == mPointerID) {
			if (mTriggering) {
				mHoldDetectorListener.onHoldFinished(this, mHoldTimeMilliseconds, mPointerID, mHoldX, mHoldY);
			}
			mPointerID = INVALID_POINTER_ID;
		}
		return true;
	}

	public interface IHoldDetectorListener {
		void onHoldStarted(HoldDetector pHoldDetector, int pPointerID, float pHoldX, float pHoldY);

		void onHold(HoldDetector pHoldDetector, long pHoldTimeMilliseconds, int pPointerID,
				float pHoldX, float pHoldY);

		void onHoldFinished(HoldDetector pHoldDetector, long pHoldTimeMilliseconds, int pPointerID,
				float pHoldX, float pHoldY);
	}
}
