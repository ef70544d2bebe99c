// Stand-in for AndEngine's TouchEvent: one touch, with MotionEvent's actions.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	private final int mAction, mPointerID;
	private float mX, mY;

	public TouchEvent(float pX, float pY, int pAction, int pPointerID) {
		mX = pX;
		mY = pY;
		mAction = pAction;
		mPointerID = pPointerID;
	}

	public void set(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public int getPointerID() {
		return mPointerID;
	}

	public boolean isActionDown() {
		return mAction == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionUp() {
		return mAction == MotionEvent.ACTION_UP;
	}

	/**
	 * Only down, up and move are tested here; AndEngine's TouchEvent also has isActionCancel and
	 * isActionOutside.
	 */
	public boolean isActionMove() {
		return mAction == MotionEvent.ACTION_MOVE;
	}
}
