package com.velvatec.kido.spray.can.scene;

import com.velvatec.kido.spray.can.Game;
import com.velvatec.kido.spray.can.manager.SceneManager;

import org.andengine.audio.music.Music;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * The first screen. After SPLASH_SECONDS of engine time it makes the spray scene current and starts
 * the theme music.
 */
public class SplashScene extends Scene {

	public static final float SPLASH_SECONDS = 3;
	private Game activity;
	private TextureRegion splashRegion;

	public void createResource() {
		activity = Game.getGameInstance();
		splashRegion = activity.getSplashResourceRegion()[0];
	}

	public void createScene() {
		attachChild(activity.getSimpleSprite(0, 0, 100, 100, splashRegion));
		registerUpdateHandler(new TimerHandler(SPLASH_SECONDS, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// The handler removes itself so the spray scene is made only once.
				unregisterUpdateHandler(pTimerHandler);
				activity.getSprayScene().createScene();
				SceneManager.getInstance().setScene(activity.getSprayScene());
				if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
					Music theme = activity.getMusic()[0];
					theme.setLooping(true);
					theme.play();
				}
			}
		}));
	}
}
