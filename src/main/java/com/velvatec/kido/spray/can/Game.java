/*
 * Android game activity on AndEngine: it sets up a fixed 480x800 portrait camera, loads textures,
 * music, sounds and preferences, shows a splash scene, and loads the spray scene's resources in
 * the background after a short timer. onCreateEngineOptions runs first and stores the static
 * instance and screen size, so onCreateResources and onCreateScene can rely on getGameInstance and
 * getSize. The activity also hosts banner and interstitial ads and builds percentage-sized sprites
 * and particle systems for other classes. It listens to the accelerometer, turning fast shakes
 * into a sound and a bounce of the spray bottle sprites. The "soundInfo" preference is shared
 * state: only the value 1 skips the shake sound and the volume setting on resume.
 */
package com.velvatec.kido.spray.can;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.velvatec.kido.spray.can.bgwork.AsyncTaskLoader;
import com.velvatec.kido.spray.can.interfaces.IAsyncCallback;
import com.velvatec.kido.spray.can.manager.ResourcesManager;
import com.velvatec.kido.spray.can.manager.SceneManager;
import com.velvatec.kido.spray.can.scene.SplashScene;
import com.velvatec.kido.spray.can.scene.SprayScene;
import com.velvatec.kido.spray.can.spritetouch.GameAnimatedSprite;
import com.velvatec.kido.spray.can.spritetouch.GameSprite;
import com.startapp.android.publish.StartAppAd;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public class Game extends SimpleLayoutGameActivity implements IAccelerationListener {

	/**
	 * Set once in initializeVariables; getSize scales against these, so changing them rescales
	 * every percentage-based position and size.
	 */
	private static int screenWidth, screenHeight;
	/**
	 * Assigned in onCreateEngineOptions before any resource or scene is created, so
	 * getGameInstance returns null before that point.
	 */
	private static Game instance;
	public ZoomCamera m_Camera;
	private HUD hud;

	/**
	 * Stays null until the delayed background load runs sprayScreenResource, so getSprayScene can
	 * return null early in the game's life.
	 */
	private SprayScene sprayScreen;

	// saving data
	private SharedPreferences saveData;
	/**
	 * Created once in saveData and handed out through getEditor, so callers share this one editor.
	 */
	private SharedPreferences.Editor editData;
	private Music[] music;

	// resources
	private TiledTextureRegion transImgRegion, dialogRegion;
	private TextureRegion[] splashResourceRegion;
	/**
	 * Filled from the names spray.mp3 and shake.mp3; onAccelerationChanged plays index 1.
	 */
	private Sound[] sound;

	// for particle effect
	private TextureRegion particleRegion;
	/**
	 * Replaced on every particleSystem call, so setParticlePos moves only the emitter of the most
	 * recently built system.
	 */
	private PointParticleEmitter particleEmitter;

	// for ads
	private StartAppAd startAppAd = new StartAppAd(this);
	private InterstitialAd adMobInterstitial;
	/**
	 * Created later on the UI thread, so getGameHandler can return null until that Runnable has
	 * run.
	 */
	protected Handler handler;

	public static Game getGameInstance() {
		return instance;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
		// Set before initializeVariables so that code reached from the later lifecycle callbacks
		// can find the activity.
		instance = this;
		initializeVariables();
		return setEngineAndCamera();
	}

	private void initializeVariables() {
		screenWidth = 480; // Portrait 480 * 800
		screenHeight = 800;
		hud = new HUD();

		// A Handler binds to the looper of the thread that creates it; building it inside
		// runOnUiThread ties it to the main thread.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				handler = new Handler();
			}
		});
	}

	public Handler getGameHandler() {
		return handler;
	}

	/**
	 * 
	 * set ENGINE OPTION AND CAMERA
	 */
	private EngineOptions setEngineAndCamera() {
		// The camera sees world units 0..480 by 0..800, and FillResolutionPolicy stretches that
		// view to fill the display.
		m_Camera = new ZoomCamera(0, 0, screenWidth, screenHeight);
		m_Camera.setHUD(hud);

		m_Camera.setBoundsEnabled(true);

		// The first argument requests fullscreen.
		final EngineOptions m_EngineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED,
				new FillResolutionPolicy(), m_Camera);

		// Music and sound must be enabled here for the ResourcesManager to load themeSound.ogg and
		// the sound effects.
		m_EngineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		m_EngineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		m_EngineOptions.getRenderOptions().setDithering(true);

		return m_EngineOptions;
	}

	/**
	 * loadind the resources of game
	 */
	@Override
	public void onCreateResources() {

		// create Resources
		ResourcesManager.prepareManager(mEngine, this, m_Camera,
				getVertexBufferObjectManager());

		// load assets game
		loadGameAsset(0.01f);

		// Runs before any scene exists, so the preference is in place when onResumeGame and the
		// shake handler read it.
		saveData();

		// particle effect region
		particleRegion = initializeParticleSystem("gfx/splash_screen/particle_point.png");

		// splash resources
		setSplashResourceRegion(new TextureRegion[] { getResourceManager()
				.getSimpleRegion(480, 800, "gfx/splash_screen/splash_bg.png"), });

		// make transparent img
		transImgRegion = getResourceManager().getTiledRegion(32, 28, "gfx/splash_screen/black_img.png", 1, 1);
		dialogRegion = getResourceManager().getAnimatedRegion("gfx/dialog/","dialog.xml", new int[1], 5);

		// create music
		setMusic(getResourceManager().loadMusicResource(new String[] {"themeSound.ogg" }));

		// create sound
		setSound(getResourceManager().loadSoundResource(new String[] {"spray.mp3", "shake.mp3" }));

	}

	public TiledTextureRegion getTransparentResource() {
		return transImgRegion;
	}

	public TiledTextureRegion getDialogResource() {
		return dialogRegion;
	}

	/**
	 * 
	 * @return resource manager instance
	 */
	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	public void setMusic(Music[] music) {
		this.music = music;
	}

	public Music[] getMusic() {
		return music;
	}

	public void setSound(Sound[] sound) {
		this.sound = sound;
	}

	public Sound[] getSound() {
		return sound;
	}

	/**
	 * load the first screen of game
	 */
	@Override
	public Scene onCreateScene() {
		// createResource must run before createScene so the scene can use the regions it needs.
		SplashScene splashScene = new SplashScene();

		// create resources of splash screen
		splashScene.createResource();

		// create the scene of splash screen
		splashScene.createScene();

		return splashScene;

	}

	/**
	 * Loads the spray screen resources in the background after a delay.
	 * 
	 * @param delay delay in seconds before loading
	 */
	private void loadGameAsset(final float delay) {
		// workToDo only schedules an engine timer; the scene resources are built later, when the
		// timer fires after delay seconds, and onComplete does nothing.
		IAsyncCallback callBack = new IAsyncCallback() {
			@Override
			public void workToDo() {
				mEngine.registerUpdateHandler(new TimerHandler(delay,
						new ITimerCallback() {
							public void onTimePassed(
									final TimerHandler pTimerHandler) {
								// Unregistering inside the callback makes the timer fire once
								// instead of repeating every delay seconds.
								mEngine.unregisterUpdateHandler(pTimerHandler);
								sprayScreenResource();
							}
						}));
			}

			@Override
			public void onComplete() {
			}
		};

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The AsyncTask is started from the UI thread.
				new AsyncTaskLoader().execute(callBack);
			}
		});
	}

	/**
	 * enable accelerometer sensor
	 */
	public void enableAccelerometer() {
		// This activity is the listener, so readings arrive at onAccelerationChanged.
		enableAccelerationSensor(this);
	}

	/**
	 * game play resource
	 */
	private void sprayScreenResource() {
		// object for game play resource
		sprayScreen = new SprayScene();

		// create resources of spray screen
		sprayScreen.createResource();
	}

	public SprayScene getSprayScene() {
		return sprayScreen;
	}

	public TextureRegion[] getSplashResourceRegion() {
		return splashResourceRegion;
	}

	private void setSplashResourceRegion(TextureRegion[] pSplashResource) {
		splashResourceRegion = pSplashResource;
	}

	/**
	 * for save data
	 * 
	 */
	private void saveData() {
		// The default soundInfo 0 is written only once. A value stored in an earlier session
		// carries over.
		saveData = getSharedPreferences("Data", Context.MODE_PRIVATE);
		// The editor is obtained once and kept for later writes through getEditor.
		editData = saveData.edit();

		// default value
		if (!saveData.contains("soundInfo")) {
			editData.putInt("soundInfo", 0);
		}
		// Commit runs even when nothing was put.
		editData.commit();
	}

	public SharedPreferences getSharedPreferences() {
		return saveData;
	}

	public SharedPreferences.Editor getEditor() {
		return editData;
	}

	public HUD getHud() {
		return hud;
	}

	/**
	 * remove all touch fields for HUD
	 */
	public void clearHud() {
		// Runs on the update thread so the HUD is not changed while the engine is updating or
		// drawing it; touch areas go first so detached entities cannot still receive touches.
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				getHud().clearTouchAreas();
				getHud().clearEntityModifiers();
				getHud().detachChildren();

			}
		});
	}

	/**
	 * Converts a percentage into pixels: "w" uses the width, any other string the height; for
	 * example getSize("w", 50) gives 50/100*480 = 240 and getSize("h", 5) gives 40.
	 */
	public float getSize(String wOrh, float size) {
		float value = 0;
		if (wOrh.equals("w")) {
			value = size / 100 * screenWidth;
		} else {
			value = size / 100 * screenHeight;
		}
		return value;
	}

	/**
	 * handle the back key
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false in every case, reporting the key as not consumed; the dialog is shown only
		// when the spray scene is the current one.
		if (keyCode == KeyEvent.KEYCODE_BACK) {// when backbutton click

			startAppAd.onBackPressed();
			loadStartAppAd();

			if (getSceneManager().getCurrentScene() != null) {
				// getSprayScene may still be null here, in which case equals is false and no
				// dialog appears.
				if (getSceneManager().getCurrentScene().equals(getSprayScene())) {
					getSprayScene().appearDialog();
				}
			}
		}
		return false;
	}

	private SceneManager getSceneManager() {
		return SceneManager.getInstance();
	}

	@Override
	protected int getLayoutID() {
		return R.layout.xml_file;
	}

	/**
	 * parcticle system for image drawing
	 * 
	 * @param assets asset path of the particle image
	 * @return texture region of the particle image
	 */
	public TextureRegion initializeParticleSystem(final String assets) {
		// particle
		BuildableBitmapTextureAtlas particle_systemAtlas = new BuildableBitmapTextureAtlas(
				getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		// The region is placed in the atlas before it is built; build must run before load, and if
		// build throws, the trace is printed and the region is still returned.
		TextureRegion particle_system = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(particle_systemAtlas, this, assets);
		try {
			particle_systemAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 1, 1));
			particle_systemAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		return particle_system;
	}

	/**
	 * 
	 * function using particle system
	 */

	public TextureRegion getParticleRegion() {
		return particleRegion;
	}

	/**
	 * particleSystem must have been called first, because particleEmitter is null until then.
	 */
	public void setParticlePos(float xPos, float yPos) {
		particleEmitter.setCenter(xPos, yPos);
	}

	/**
	 * The emitter starts at (0,0) and spawns 10 to 300 particles per second; velocity and scale
	 * inputs are percentages, so with toVelocity 20 the two values become 8 and 160 pixels, and
	 * with fromScale 0.1 the start scale becomes 0.48.
	 */
	public BatchedSpriteParticleSystem particleSystem(float particleDelay, float toVelocity, int maxParticles, float fromScale, float toScale, TextureRegion pRegion, float xAcc, float yAcc) {

		particleEmitter = new PointParticleEmitter(getSize("w", 0), getSize("h", 0));
		final BatchedSpriteParticleSystem particleSystem = new BatchedSpriteParticleSystem(
				particleEmitter, 10, 5*60,maxParticles, pRegion,getVertexBufferObjectManager());

		final float particlesMinVelocity = getSize("h", 1);
		final float particlesMaxVelocity = getSize("h", toVelocity);
		particleSystem.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(xAcc, yAcc, particlesMinVelocity, particlesMaxVelocity));
		particleSystem
				.addParticleModifier(new ScaleParticleModifier<UncoloredSprite>(
						0, 5, getSize("w", fromScale), getSize("w", toScale)));
		particleSystem.setParticlesSpawnEnabled(true);

		return particleSystem;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		// SimpleLayoutGameActivity calls this after setting the layout from getLayoutID, so the
		// banner container can be found here; the StartApp object is also replaced by a new one.
		loadAdMobLatest();
		startAppAd = new StartAppAd(this);
		return R.id.xmllayoutRenderSurfaceView;
	}

	// AD RELATED
	private AdView adViewAdMobBanner;

	/***
	 * Loads the admob banner ad and prepares the interstitial ad.
	 */
	private void loadAdMobLatest() {
		adViewAdMobBanner = new AdView(this);
		adViewAdMobBanner.setBackgroundColor(Color.TRANSPARENT);
		adViewAdMobBanner.setAdSize(AdSize.SMART_BANNER);
		adViewAdMobBanner.setAdUnitId(this.getString(R.string.add_mob_id));
		RelativeLayout adViewAdMobBannerLayout = findViewById(R.id.lay_admob_banner);
		adViewAdMobBannerLayout.addView(adViewAdMobBanner);
		adViewAdMobBanner.loadAd(new AdRequest.Builder().build());
		// The interstitial is only created here; it gets its first ad request when
		// admobInterstitial finds it not yet loaded.
		adMobInterstitial = new InterstitialAd(this);
		adMobInterstitial.setAdUnitId(this.getString(R.string.add_mob_intersial_id));
	}

	/**
	 * Show admob interstitial ads
	 */
	public void admobInterstitial() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// If no ad is ready, a new request starts and show is tried at once.
				if (adMobInterstitial.isLoaded()) {
					adMobInterstitial.show();
				} else {
					adMobInterstitial.loadAd(new AdRequest.Builder().build());
					adMobInterstitial.show();
				}
			}
		});
	}
	/***
	 * To hide admob banner ads
	 */
	public void invisibleAdmob() {
		// Views may be changed only on the UI thread, so both visibility methods post to it.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				adViewAdMobBanner.setVisibility(View.INVISIBLE);
			}
		});
	}


	public void visibleAdmob() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				adViewAdMobBanner.setVisibility(View.VISIBLE);
			}
		});
	}


	// ///////////////////////////////////////////////////////////////////////////////////
	// ACCELARATION
	// ///////////////////////////////////////////////////////////////////////////////////

	float lastShakeX;
	/**
	 * The last reading and its time are kept between callbacks to measure how fast the device
	 * moves.
	 */
	float lastShakeY;
	float lastShakeZ;
	long lastShakeTime = 0;

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {
	}

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {

		long curTime = System.currentTimeMillis();
		// Readings less than 100 ms after the last evaluated one are ignored entirely, including
		// for the stored values.
		if ((curTime - lastShakeTime) > 100) {
			long diffTime = (curTime - lastShakeTime);
			lastShakeTime = curTime;
			float x = pAccelerationData.getX();
			float y = pAccelerationData.getY();
			float z = pAccelerationData.getZ();
			// The change in the summed axes per millisecond is scaled by 10000; a change of 12
			// over 150 ms gives 800 and counts as a shake, while 3 over 150 ms gives 200 and does
			// not.
			float speed = Math.abs(x + y + z - lastShakeX - lastShakeY - lastShakeZ) / diffTime * 10000;
			if (speed > 700) { // shake speed threshold
				// shaking..												
				if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
					getSound()[1].setVolume(0.8f);
					getSound()[1].play();
				}
				
				// The bottle moves from 5% of the height (40 px) to 50% (400 px) and back in 0.2
				// s; the spray scene must already be loaded or getSprayScene returns null.
				float previousValue = getSize("h", 5);
				float nextValue =  getSize("h", 50);
				GameSprite b = getSprayScene().getSprayBottle();
				GameSprite bw = getSprayScene().getSprayBottleWhite();
				b.registerEntityModifier(new SequenceEntityModifier(new MoveYModifier(0.1f,previousValue, nextValue ),new MoveYModifier(0.1f,nextValue, previousValue )));
				// Both bottle sprites get identical modifiers so they stay aligned.
				bw.registerEntityModifier(new SequenceEntityModifier(new MoveYModifier(0.1f,previousValue, nextValue ),new MoveYModifier(0.1f,nextValue, previousValue )));
			}

			// Stored whether or not a shake fired, so the next comparison is against the latest
			// evaluated reading.
			lastShakeX = x;
			lastShakeY = y;
			lastShakeZ = z;
		}
	}


	// /////////////////////////////////////////////////////////////////////////////////
	// ONPAUSE AND ONRESUME GAME
	// ///////////////////////////////////////////////////////////////////////////////////

	@Override
	public synchronized void onPauseGame() {
		super.onPauseGame();
		startAppAd.onPause();
		// Index 0 is the theme music.
		getMusic()[0].pause();
	}

	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
		startAppAd.onResume();

		// A soundInfo of 1 leaves both master volumes unchanged.
		if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
			getEngine().getSoundManager().setMasterVolume(0.1f);
			getEngine().getMusicManager().setMasterVolume(0.1f);
		}
	}

	// ///////////////////////////////////////////////////////////////////////////////////
	// FUNCTIONS REQUEIRED FOR MANY TIME
	// ///////////////////////////////////////////////////////////////////////////////////

	public ZoomCamera getCamera() {
		return m_Camera;
	}

	/**
	 * All four values are percentages; x=10, y=20, w=50, h=5 give 48, 160, 240 and 40 pixels.
	 */
	public GameSprite getSimpleSprite(float x, float y, float w, float h,
			TextureRegion pTextureRegion) {
		return new GameSprite(getSize("w", x), getSize("h", y), getSize("w", w)
				, getSize("h", h) 
				, pTextureRegion, getVertexBufferObjectManager());
	}

	/**
	 * Only the position is scaled; the size is the tile's own pixel size at currentTileIndex.
	 */
	public GameAnimatedSprite getAnimatedSprite(int currentTileIndex, float x,
			float y, TiledTextureRegion pTiledTextureRegion) {
		return new GameAnimatedSprite(getSize("w", x), getSize("h", y),
				pTiledTextureRegion.getWidth(currentTileIndex),
				pTiledTextureRegion.getHeight(currentTileIndex),
				pTiledTextureRegion, getVertexBufferObjectManager());
	}

	public GameAnimatedSprite getAnimatedSprite(float x, float y, float w,
			float h, ITiledTextureRegion pTiledTextureRegion) {
		return new GameAnimatedSprite(getSize("w", x), getSize("h", y),
				getSize("w", w), getSize("h", h), pTiledTextureRegion,
				getVertexBufferObjectManager());
	}
	/**
	 * Called from onKeyDown after the back press is passed to StartApp, so a new ad is requested
	 * for the next one.
	 */
	public void loadStartAppAd() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				startAppAd.loadAd();
			}
		});
	}
}
