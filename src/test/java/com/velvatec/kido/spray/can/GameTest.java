/*
 * Drives the Game activity under Robolectric and checks its scenes, sounds, color picker, exit
 * dialog and ad hooks by feeding it real input events. Each test starts from startGame, which
 * registers an accelerometer, holds AsyncTasks on a paused executor, builds the activity, then
 * drains that executor and the main looper. Time moves only through idle, which advances the main
 * looper's clock, so the splash timer and animations progress only as far as a test asks.
 * pastSplash relies on this to reach the SprayScene, and field reads private state by reflection.
 */
package com.velvatec.kido.spray.can;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.velvatec.kido.spray.can.manager.SceneManager;
import com.velvatec.kido.spray.can.scene.SplashScene;
import com.velvatec.kido.spray.can.scene.SprayScene;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;

/**
 * Plays the game as Android would: Game started by Robolectric, touches on the render view, keys,
 * sensor readings and lifecycle calls, with the engine's time let pass. Places are in percent of
 * the 480 x 800 screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Touch points as {x, y} percent of the render view. SETTINGS opens the picker, NOZZLE lies on
	 * the can's nozzle, and NO closes the exit dialog.
	 */
	private static final float[] SETTINGS = { 89.5f, 90.7f }, NOZZLE = { 50.5f, 11 }, NO = { 67.5f, 55.5f };

	/**
	 * Tasks queued here do not run until runAll, so startGame decides when background loading
	 * finishes.
	 */
	private final PausedExecutorService background = new PausedExecutorService();
	private ActivityController<Game> controller;
	private Game game;
	private SensorManager sensorManager;

	@Before
	public void startGame() {
		sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Added before the activity exists, so the sensor is present from creation on and the
		// getDefaultSensor lookup in accelerate finds it.
		shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		// Must come before buildActivity, so tasks started during creation land on the paused
		// executor instead of running at once.
		ShadowPausedAsyncTask.overrideExecutor(background);
		controller = Robolectric.buildActivity(Game.class).setup();
		game = controller.get();
		// idle(0) then runs whatever the finished tasks posted to the main thread, without moving
		// the clock.
		background.runAll();
		idle(0);
	}

	@Test
	public void startShowsSplashThenSprayScene() throws Exception {
		assertTrue(game.getEngine().getScene() instanceof SplashScene);
		SprayScene spray = pastSplash();
		assertSame(spray, SceneManager.getInstance().getCurrentScene());
		assertSame(spray, game.getEngine().getScene());
		assertEquals(7, spray.getChildCount());
		// Child index 3 is the white can layer that the picker tints.
		assertSame(spray.getSprayBottleWhite(), spray.getChildByIndex(3));
		Entity picker = field(spray, "colorBoxBg"), dialog = field(spray, "dialog");
		assertEquals(20, picker.getChildCount());
		// Scale 0 keeps the picker and the dialog hidden until they are opened.
		assertEquals(0, picker.getScaleX(), 0);
		assertEquals(0, dialog.getScaleX(), 0);
		assertTrue(game.getMusic()[0].isPlaying());
		assertTrue(game.getMusic()[0].isLooping());
		RelativeLayout banner = game.findViewById(R.id.lay_admob_banner);
		assertTrue(banner.getChildAt(0) instanceof AdView);
	}

	@Test
	public void themeStaysSilentWhenSoundIsOff() {
		game.getEditor().putInt("soundInfo", 1).commit();
		pastSplash();
		assertFalse(game.getMusic()[0].isPlaying());
	}

	@Test
	public void pickerOpensAndBoxesTintTheCan() throws Exception {
		SprayScene spray = pastSplash();
		Entity picker = field(spray, "colorBoxBg"), can = spray.getSprayBottleWhite();
		tap(SETTINGS);
		// 0.55 s lets the picker's opening scale reach 1.
		idle(0.55f);
		assertEquals(1, picker.getScaleX(), 0);
		// With the picker open, the nozzle adds no particle systems to the can.
		tap(NOZZLE);
		assertEquals(0, spray.getSprayBottle().getChildCount());

		// Box 2 is column 2, row 0, tapped at (60.2, 20). Choosing a box also closes the picker.
		tapBox(2);
		assertEquals(0, picker.getScaleX(), 0);
		assertColor(255, 230, 0, can.getRed(), can.getGreen(), can.getBlue());
		// Box 13 is column 1, row 3, tapped at (40.2, 65).
		pickColor(13);
		assertColor(140, 80, 20, can.getRed(), can.getGreen(), can.getBlue());
	}

	@Test
	public void nozzleSpraysWhileHeld() {
		SprayScene spray = pastSplash();
		pickColor(5);
		Sound spraySound = game.getSound()[0];
		touch(MotionEvent.ACTION_DOWN, NOZZLE);
		assertTrue(spraySound.isPlaying());
		assertTrue(spraySound.isLooping());
		assertEquals(0.8f, spraySound.getVolume(), 0);
		Entity can = spray.getSprayBottle();
		// Pressing adds two particle systems. In their initializer lists, index 1 is the expiry
		// and index 2 the color.
		assertEquals(2, can.getChildCount());
		idle(1);
		for (int i = 0; i < 2; i++) {
			BatchedSpriteParticleSystem particles = (BatchedSpriteParticleSystem) can.getChildByIndex(i);
			ColorParticleInitializer<?> color = (ColorParticleInitializer<?>) particles.getParticleInitializers().get(2);
			assertColor(0, 200, 160, color.getRed(), color.getGreen(), color.getBlue());
			assertTrue(particles.isVisible());
			assertTrue(particles.getAlpha() > 0.6f);
		}
		touch(MotionEvent.ACTION_UP, NOZZLE);
		assertFalse(spraySound.isPlaying());
		assertFalse(spraySound.isLooping());
		BatchedSpriteParticleSystem particles = (BatchedSpriteParticleSystem) can.getChildByIndex(0);
		// After release the lifetime is 0, so no new particle lasts.
		assertEquals(0, ((ExpireParticleInitializer<?>) particles.getParticleInitializers().get(1)).getLifeTime(), 0);

		// With sound off, a tap plays nothing, and the can still holds the same two particle
		// systems rather than gaining more.
		game.getEditor().putInt("soundInfo", 1).commit();
		tap(NOZZLE);
		assertFalse(spraySound.isPlaying());
		assertEquals(2, can.getChildCount());
	}

	@Test
	public void shakeRattlesTheCan() {
		Entity can = pastSplash().getSprayBottle();
		Sound shake = game.getSound()[1];
		// A resting reading, 0.15 s of waiting, then a jump of 10 on x and y starts the shake
		// sound and moves the can below y 40.
		accelerate(0, 0, 9.8f);
		idle(0.15f);
		accelerate(10, 10, 9.8f);
		assertTrue(shake.isPlaying());
		idle(0.05f);
		assertTrue(can.getY() > 40);

		// Paused so that the next check sees only new play calls.
		shake.pause();
		accelerate(-10, -10, 9.8f);
		assertFalse(shake.isPlaying());
		// After 0.2 s both can layers are back at y 40.
		idle(0.2f);
		assertEquals(40, can.getY(), 0);
		assertEquals(40, game.getSprayScene().getSprayBottleWhite().getY(), 0);
		idle(0.15f);
		accelerate(10.1f, 10, 9.8f);
		assertFalse(shake.isPlaying());
	}

	@Test
	public void backKeyShowsExitDialogOnSprayScene() throws Exception {
		StartAppAd startApp = field(game, "startAppAd");
		back();
		// getAsked lists the calls made on the ad object. On the splash scene, the back key
		// reaches onBackPressed and loadAd.
		assertEquals(List.of("onResume", "onBackPressed", "loadAd"), startApp.getAsked());
		SprayScene spray = pastSplash();
		Entity overlay = field(spray, "dialogOverlay"), dialog = field(spray, "dialog");
		assertEquals(0, dialog.getScaleX(), 0);

		back();
		// After 0.45 s the overlay and dialog are fully scaled and the dialog has turned twice
		// (720 degrees).
		idle(0.45f);
		assertEquals(1, overlay.getScaleX(), 0);
		assertEquals(1, dialog.getScaleX(), 0);
		assertEquals(720, dialog.getRotation(), 0);
		// While the dialog is open, the nozzle starts no spray.
		tap(NOZZLE);
		assertEquals(0, spray.getSprayBottle().getChildCount());
		tap(NO);
		assertEquals(0, overlay.getScaleX(), 0);
		assertEquals(0, dialog.getScaleX(), 0);
	}

	@Test
	public void pauseResumeAndAds() throws Exception {
		pastSplash();
		StartAppAd startApp = field(game, "startAppAd");
		controller.pause();
		assertFalse(game.getMusic()[0].isPlaying());
		// Volume is set to 1 before resuming, so the 0.1 read afterwards shows that resume itself
		// set it with sound on. With soundInfo 1, resume leaves it at 1.
		game.getEngine().getMusicManager().setMasterVolume(1);
		controller.resume();
		assertEquals(List.of("onResume", "onPause", "onResume"), startApp.getAsked());
		assertEquals(0.1f, game.getEngine().getSoundManager().getMasterVolume(), 0);
		assertEquals(0.1f, game.getEngine().getMusicManager().getMasterVolume(), 0);
		game.getEditor().putInt("soundInfo", 1).commit();
		game.getEngine().getMusicManager().setMasterVolume(1);
		controller.pause().resume();
		assertEquals(1, game.getEngine().getMusicManager().getMasterVolume(), 0);

		AdView banner = field(game, "adViewAdMobBanner");
		assertEquals(game.getString(R.string.add_mob_id), banner.getAdUnitId());
		game.invisibleAdmob();
		assertEquals(View.INVISIBLE, banner.getVisibility());
		game.visibleAdmob();
		assertEquals(View.VISIBLE, banner.getVisibility());
		InterstitialAd interstitial = field(game, "adMobInterstitial");
		assertEquals(game.getString(R.string.add_mob_intersial_id), interstitial.getAdUnitId());
		// One call both loads and shows the interstitial once.
		game.admobInterstitial();
		assertEquals(1, interstitial.getLoadCount());
		assertEquals(1, interstitial.getShowCount());
	}

	private void idle(float seconds) {
		// Seconds become rounded milliseconds, for example 0.55 → 550 ms. idleFor runs every
		// main-looper task that falls due in that span.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	private SprayScene pastSplash() {
		// The extra 0.1 s makes sure the switch away from the splash has happened.
		idle(SplashScene.SPLASH_SECONDS + 0.1f);
		return game.getSprayScene();
	}

	private void touch(int action, float[] percent) {
		View view = game.findViewById(R.id.xmllayoutRenderSurfaceView);
		// Percent times view size gives pixels; on 480 x 800, NOZZLE becomes (242.4, 88). Down
		// time, event time and meta state are 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, percent[0] / 100 * view.getWidth(),
				percent[1] / 100 * view.getHeight(), 0));
	}

	private void tap(float[] percent) {
		touch(MotionEvent.ACTION_DOWN, percent);
		touch(MotionEvent.ACTION_UP, percent);
	}

	/** Box i sits in the picker's 4 columns and 5 rows. */
	private void tapBox(int i) {
		// i % 4 picks the column and i / 4 the row. Columns sit 20% apart from 20.2, rows 15%
		// apart from 20.
		tap(new float[] { 20.2f + i % 4 * 20, 20 + i / 4 * 15 });
	}

	private void pickColor(int i) {
		tap(SETTINGS);
		idle(0.55f);
		tapBox(i);
	}

	private void back() {
		// Only ACTION_DOWN is sent, and idle(0) runs what it posts.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(0);
	}

	private void accelerate(float x, float y, float z) {
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Each reading gets a fresh System.nanoTime timestamp.
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensor).setValues(new float[] { x, y, z }).setTimestamp(System.nanoTime()).build());
	}

	/** Entry of colors/color.col (0-255) against a colour of 0-1. */
	private static void assertColor(float red, float green, float blue, float... actual) {
		// The expected 0-255 value is divided by 255, so 230 → 0.902, compared within 1e-6.
		assertEquals(red / 255, actual[0], 1e-6);
		assertEquals(green / 255, actual[1], 1e-6);
		assertEquals(blue / 255, actual[2], 1e-6);
	}

	@SuppressWarnings("unchecked")
	private static <T> T field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the runtime class, not its superclasses. A wrong T fails
		// as a ClassCastException where the caller assigns the result.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}
}
