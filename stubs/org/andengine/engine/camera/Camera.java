// Stand-in for AndEngine's Camera: the scene rectangle that touches are put into.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.input.touch.TouchEvent;

public class Camera {
	private final float mXMin, mYMin, mWidth, mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mXMin = pX;
		mYMin = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	/** Nothing is drawn, so the HUD is only taken. */
	public void setHUD(HUD pHUD) {
	}

	public void convertSurfaceToSceneTouchEvent(TouchEvent pTouchEvent,
			int pSurfaceWidth, int pSurfaceHeight) {
		pTouchEvent.set(mXMin + pTouchEvent.getX() * mWidth / pSurfaceWidth,
				mYMin + pTouchEvent.getY() * mHeight / pSurfaceHeight);
	}
}
