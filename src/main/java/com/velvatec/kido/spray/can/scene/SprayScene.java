/*
 * A painting-style scene in which the user picks a colour from a grid loaded from an XML asset,
 * tints a spray can with it, and then presses the nozzle to emit two tinted particle jets.
 * createResource must run before createScene, because the scene-building steps read the texture
 * regions and the activity it stores. Touches reach identifyClickButton through the sprites' click
 * handler; it switches on each sprite's name string. The chosen colour is kept in R, G and B and
 * shared by the can tint and the particle setup. A ContinuousHoldDetector keeps the particles
 * fading in while the press lasts, and stopDesireFunction stops them.
 */
package com.velvatec.kido.spray.can.scene;

import com.velvatec.kido.spray.can.Game;
import com.velvatec.kido.spray.can.interfaces.SpriteClickHandler;
import com.velvatec.kido.spray.can.manager.ResourcesManager;
import com.velvatec.kido.spray.can.spritetouch.GameAnimatedSprite;
import com.velvatec.kido.spray.can.spritetouch.GameSprite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ContinuousHoldDetector;
import org.andengine.input.touch.detector.HoldDetector;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.SAXUtils;
import org.andengine.util.debug.Debug;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.xml.sax.Attributes;

public class SprayScene extends Scene implements
		SpriteClickHandler, HoldDetector.IHoldDetectorListener {

	/**
	 * Set only in createResource, so getSpraySceneInstance returns null before that call.
	 */
	private static SprayScene instance;
	public float accelerometerSpeedY;
	private ContinuousHoldDetector continuousHoldDetector;
	private Game activity;
	private GameSprite bg;
	private GameSprite sprayBottleSprite, sprayBottleSpriteWhite;
	private GameSprite transSprite, settingImgSprite;
	private GameAnimatedSprite  colorBoxBg;
	private GameAnimatedSprite dialogOverlay,dialog,yesButton,noButton;
	private TiledTextureRegion dialogOverlayRegion,dialogRegion;
	private TextureRegion bgRegion;
	private TextureRegion sprayBottle, sprayBottleWhite, transImgRegion;
	private TextureRegion settingImg;
	private TiledTextureRegion sprayScreenRegion;
	/**
	 * Set true by moveParticularSprite and reset to false in stopDesireFunction; while it is true,
	 * a nozzle press does not rebuild the particle systems.
	 */
	private boolean isMove;
	/**
	 * Colour channels on a 0–255 scale, divided by 255 wherever they are applied;
	 * initializeVariables starts them at white.
	 */
	private float R, G, B;
	private int currentColorIndex;
	/**
	 * These two lists are filled in step by particlesSystem, one system and its expire initializer
	 * per entry, and both are emptied together on each nozzle press.
	 */
	private List<BatchedSpriteParticleSystem> particleList;
	private ArrayList<ExpireParticleInitializer> expireParticleList;
	private static final String TAG_ENTITY = "entity";
	private static final String TAG_ENTITY_ATTRIBUTE_R = "r";
	private static final String TAG_ENTITY_ATTRIBUTE_G = "g";
	private static final String TAG_ENTITY_ATTRIBUTE_B = "b";
	/**
	 * Parallel lists filled by loadColor, one value per entity tag, so index i in each list
	 * describes colour box i.
	 */
	private List<Float> rColor;
	private List<Float> gColor;
	private List<Float> bColor;

	public static SprayScene getSpraySceneInstance() {
		return instance;
	}

	/**
	 * Also stores this scene as the static instance.
	 */
	public void createResource() {
		instance = this;
		activity = Game.getGameInstance();
		dialogOverlayRegion = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		transImgRegion = getResourceManager().getSimpleRegion(32, 28,
				"gfx/splash_screen/trans_img.png");
		bgRegion = getResourceManager().getSimpleRegion(480, 800,
				"gfx/spray_screen/bg.png");
		sprayBottle = getResourceManager().getSimpleRegion(331, 851,
				"gfx/spray_screen/can.png");
		sprayBottleWhite = getResourceManager().getSimpleRegion(331, 851,
				"gfx/spray_screen/can1.png");
		settingImg = getResourceManager().getSimpleRegion(112, 112,
				"gfx/spray_screen/img.png");
		sprayScreenRegion = getResourceManager().getAnimatedRegion(
				"gfx/spray_screen/", "spray_can_screen.xml", new int[1], 21);
	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	/**
	 * Order matters: reset runs first, the lists must exist before loadColor fills them, and
	 * loadColor must run before colorBox, which makes one box per loaded colour. The dialog is
	 * attached last so it draws over everything else.
	 */
	public void createScene() {
		actionsOnScene();
		initializeVariables();		
		bg();
		sprayBottle();
		loadColor();
		colorBox();
		dialog();
		
	}
	
	/**
	 * Reads colors/color.col. The "level" tag maps to this scene as the root, and each "entity"
	 * tag adds its r, g and b values to the three colour lists.
	 */
	private void loadColor() {
		final LevelLoader levelLoader = new LevelLoader();

		levelLoader.setAssetBasePath("colors/");
		levelLoader.registerEntityLoader("level",
				new IEntityLoader() {
					@Override
					public IEntity onLoadEntity(String pEntityName,
							Attributes pAttributes) {
						return  SprayScene.this ;
					}
				});

		levelLoader.registerEntityLoader(TAG_ENTITY, new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(final String pEntityName,
					final Attributes pAttributes) {
				// A missing r, g or b attribute throws instead of adding a partial colour, so the
				// three lists stay the same length.
				final float r = SAXUtils.getFloatAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_R);
				final float g = SAXUtils.getFloatAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_G);
				final float b = SAXUtils.getFloatAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_B);
				
				rColor.add(r);
				gColor.add(g);
				bColor.add(b);								
				
				return colorBoxBg;
			}
		});
		
		// On an IOException the failure is only logged, the lists stay empty, and colorBox then
		// builds no boxes.
		try {
			levelLoader.loadLevelFromAsset(activity.getAssets(), "color.col");
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	private void colorBox() {
		// The panel shows frame 20 and starts at scale 0, hidden until colorSetter grows it.
		colorBoxBg = activity.getAnimatedSprite(8, 13, 84, 74, sprayScreenRegion);
		attachChild(colorBoxBg);
		colorBoxBg.animate(new long[] { 1 }, new int[] { 20 });
		colorBoxBg.setScale(0);
		// Boxes fill a four-column grid; for example, i = 5 gives column 1 and row 1, so x =
		// 1*20+3.2 = 23.2 and y = 1*15+2 = 17. Box i shows frame i.
		for (int i = 0; i < rColor.size(); i++) {
			GameAnimatedSprite colorBoxs = activity.getAnimatedSprite(
					(i % 4) * 20 + 3.2f, (i / 4) * 15 + 2, 18,
					10, sprayScreenRegion);
			colorBoxBg.attachChild(colorBoxs);
			// The name starts with the index, such as "7cccc…" or "12ccc…", which is how
			// identifyClickButton recovers which colour was touched.
			performActionsOnSprite(colorBoxs, i + "cccccolorBoxs");
			registerTouchArea(colorBoxs);
			colorBoxs.animate(new long[] { 1 }, new int[] { i });
		}
	}

	/**
	 * Any running modifier is cleared first so the panel always grows afresh from 0 to 1, with an
	 * overshooting ease.
	 */
	private void colorSetter() {
		colorBoxBg.clearEntityModifiers();
		colorBoxBg.registerEntityModifier(new ScaleModifier(0.5f, 0, 1,
				EaseBackOut.getInstance()));
	}

	/**
	 * Turns the 0–255 channels into the 0–1 range the initializer takes; for example, 255 becomes
	 * 1.0.
	 */
	private void setParticleColors(final float R, final float G, final float B) {
		for (int i = 0; i < particleList.size(); i++) {
			particleList.get(i).addParticleInitializer(
					new ColorParticleInitializer<UncoloredSprite>(R / 255f,
							G / 255f, B / 255f));
		}
	}

	private void initializeVariables() {
		particleList = new ArrayList<BatchedSpriteParticleSystem>();
		expireParticleList = new ArrayList<ExpireParticleInitializer>();
		rColor = new ArrayList<Float>();
		gColor = new ArrayList<Float>();
		bColor = new ArrayList<Float>();
		R = 255f;
		G = 255f;
		B = 255f;
	}

	/**
	 * Used with 1.3 when spraying starts and with 0 when it stops.
	 */
	private void setExpireTime(final float expireTime) {
		for (int i = 0; i < expireParticleList.size(); i++) {
			expireParticleList.get(i).setLifeTime(expireTime);
		}
	}

	/**
	 * Each system is attached to the can sprite, so it moves with the can. It starts hidden at
	 * alpha 0, and the nozzle press and hold callbacks fade it in.
	 */
	private void particlesSystem(final float delay, final float length,
			final int particleCount, final float fromScale, final float toScale) {
		final BatchedSpriteParticleSystem particleSystem = activity
				.particleSystem(delay, length, particleCount, fromScale,
						toScale, activity.getParticleRegion(), activity.getSize(
								"w", -80), activity.getSize("h", -40));
		sprayBottleSprite.attachChild(particleSystem);
		final ExpireParticleInitializer<UncoloredSprite> expire = new ExpireParticleInitializer<UncoloredSprite>(
				delay);
		expire.setLifeTime(delay);
		particleSystem.addParticleInitializer(expire);
		expireParticleList.add(expire);
		activity.setParticlePos(activity.getSize("w", 21.9f),
				activity.getSize("h", 4.5f));
		particleList.add(particleSystem);
		particleSystem.setVisible(false);
		particleSystem.setAlpha(0);
	}

	private void sprayBottle() {

		// The accelerometer is switched on when the can is built.
		activity.enableAccelerometer();
		sprayBottleSprite = activity.getSimpleSprite(20, 5, 60, 90,
				sprayBottle);
		attachChild(sprayBottleSprite);
		// Same bounds as the base can and attached after it, so this copy draws on top; tinting it
		// is what shows the chosen colour.
		sprayBottleSpriteWhite = activity.getSimpleSprite(20, 5, 60, 90,
				sprayBottleWhite);
		attachChild(sprayBottleSpriteWhite);

		// A small touch area over the nozzle that starts the spray.
		transSprite = activity.getSimpleSprite(40, 8, 21,
				6, transImgRegion);
		performActionsOnSprite(transSprite, "transSprite");
		registerTouchArea(transSprite);
	}

	public GameSprite getSprayBottle() {
		return sprayBottleSprite;
	}

	public GameSprite getSprayBottleWhite() {
		return sprayBottleSpriteWhite;
	}

	/**
	 * Touch areas are tested front to back, so the topmost sprite, such as the dialog, gets the
	 * touch first. The hold detector is registered as an update handler so it can time the hold.
	 */
	private void actionsOnScene() {
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		continuousHoldDetector = new ContinuousHoldDetector(this);
		registerUpdateHandler(continuousHoldDetector);
	}
	
	/**
	 * The overlay appears at once, and the dialog spins two full turns while it grows from 0 to 1
	 * over 0.4 s.
	 */
	public void appearDialog() {
		registerTouchArea(dialogOverlay);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		dialogOverlay.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0, 720)));
	}
	
	/**
	 * The buttons are children of the dialog, which is a child of the overlay, so setting the
	 * overlay's scale to 0 hides the whole dialog.
	 */
	private void dialog() {
		dialogOverlay = activity.getAnimatedSprite(0, 0,
				100, 100, dialogOverlayRegion);
		performActionsOnSprite(dialogOverlay, "dialogOverlay");
		registerTouchArea(dialogOverlay);
		dialogOverlay.animate(new long[] { 1 }, new int[] { 0 });
		dialogOverlay.setScale(0);
		
		dialog = activity.getAnimatedSprite(0, 25, 100, 50, dialogRegion);
		dialogOverlay.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2});
		dialog.setScale(0);
		
		yesButton = activity.getAnimatedSprite(10, 25, 35, 11, dialogRegion);
		dialog.attachChild(yesButton);
		performActionsOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3});
		
		noButton = activity.getAnimatedSprite(50, 25, 35, 11, dialogRegion);
		dialog.attachChild(noButton);
		performActionsOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0});
	}

	/**
	 * Attaches the sprite to the scene only when it has no parent, so sprites already placed under
	 * colorBoxBg or the dialog stay where they are.
	 */
	private void performActionsOnSprite(final GameSprite sprite,
			final String distinguish) {
		sprite.updateCurrentObject(distinguish);
		sprite.setClickHandler(this);
		if (sprite.hasParent() != true) {
			attachChild(sprite);
		}
	}
	
	private void performActionsOnSprite(final GameAnimatedSprite sprite,
			final String distinguish) {
		sprite.updateCurrentObject(distinguish);
		sprite.setClickHandler(this);
		if (sprite.hasParent() != true) {
			attachChild(sprite);
		}
	}
	
	private void bg() {
		this.bg = activity.getSimpleSprite(0, 0, 100, 100, bgRegion);
		this.attachChild(bg);
		settingImgSprite = activity.getSimpleSprite(81, 85.7f, 17, 10,
				settingImg);
		performActionsOnSprite(settingImgSprite, "settingImgSprite");
		registerTouchArea(settingImgSprite);
	}
	
	/**
	 * Each branch matches the name given to a sprite in performActionsOnSprite.
	 */
	@Override
    public void identifyClickButton(TouchEvent event, String distinguish) {
		if (distinguish.equals("settingImgSprite")) {
			// The nozzle stops responding while the colour panel is open; a colour choice
			// registers it again.
			unregisterTouchArea(transSprite);			
			colorSetter();
		} else if (distinguish.equals("transSprite") && isMove != true) {
			// The spray sound plays unless the saved preference soundInfo is 1.
			if(activity.getSharedPreferences().getInt("soundInfo", 0) != 1 ) {
				activity.getSound()[0].setVolume(0.8f);
				activity.getSound()[0].setLooping(true);
				activity.getSound()[0].play();
			}
			
			for (int i = 0; i < particleList.size(); i++) {
				sprayBottleSprite.detachChild(particleList.get(i));
			}
			particleList.clear();
			expireParticleList.clear();
			
			// Each press detaches the last press's systems and clears the lists first, so
			// setParticleColors and setExpireTime only touch the two systems created here.
			particlesSystem(1.3f, 18, 700, 0.01f, 0.2f);
			particlesSystem(1.3f, -13, 700, 0.01f, 0.2f);
			setParticleColors(R, G, B);
			// Passing the press on to the hold detector starts it tracking, which leads to the
			// onHoldStarted and onHold callbacks.
			continuousHoldDetector.onTouchEvent(event);
			setExpireTime(1.3f);
			
			// Each system fades from its current alpha to 1 over one second.
			for (int i = 0; i < particleList.size(); i++) {
				particleList.get(i).clearEntityModifiers();
				particleList.get(i).registerEntityModifier(
						new AlphaModifier(1, particleList.get(i).getAlpha(),
								1));
				particleList.get(i).setVisible(true);
			}		
		} else if(distinguish.equals("dialogOverlay")) {			
				
		} else if(distinguish.equals("yesButton")) {			
			// Ends the whole process.
			System.exit(0);
		} else if(distinguish.equals("noButton")) {			
			// Hides the overlay, and with it the dialog and buttons, then stops and zeroes the
			// dialog's spin-in.
			dialogOverlay.setScale(0);
			dialog.clearEntityModifiers();
			dialog.setScale(0);
		}else if (distinguish.substring(1, 2).equals("c")
				|| distinguish.substring(2, 3).equals("c")) {
			// Colour boxes are named with their one- or two-digit index followed by "c..."
			if (distinguish.substring(1, 2).equals("c")) {
				// For example, "7cccc…" has 'c' at position 1 and gives index 7, while "12ccc…"
				// has 'c' at position 2 and gives index 12.
				currentColorIndex = Integer.parseInt(distinguish.substring(0, 1));
			} else {
				currentColorIndex = Integer.parseInt(distinguish.substring(0, 2));
			}			
			// Closes the panel and tints the white can with the chosen colour scaled to 0–1.
			colorBoxBg.setScale(0);
			R = rColor.get(currentColorIndex);
			G = gColor.get(currentColorIndex);
			B = bColor.get(currentColorIndex);
			sprayBottleSpriteWhite.setColor(R / 255, G / 255, B / 255);
			registerTouchArea(transSprite);
		}
	}
	
	/**
	 * The result is one-based, so the first colour gives 1.
	 */
	public int getLevelId() {
		return currentColorIndex + 1;
	}

	/**
	 * Stops the looping sound, sets the particle lifetime to 0, and clears the fade-in modifiers,
	 * so the jets stop being refreshed.
	 */
	@Override
	public void stopDesireFunction(String distinguish) {	
		activity.getSound()[0].setLooping(false);
		activity.getSound()[0].pause();
		isMove = false;
		setExpireTime(0);
		for (int i = 0; i < particleList.size(); i++) {
			particleList.get(i).clearEntityModifiers();
		}
	}

	/**
	 * The flag set here blocks a nozzle press from rebuilding the particle systems until
	 * stopDesireFunction clears it.
	 */
	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite shape, String distinguish) {
		isMove = true;
		
	}
	@Override
	public void moveParticularSprite(TouchEvent event, GameAnimatedSprite shape, String distinguish){
	}

	/**
	 * Starts a new fade toward alpha 1 from the current alpha, which keeps the jets visible while
	 * the hold lasts.
	 */
	@Override
	public void onHoldStarted(HoldDetector pHoldDetector, int pPointerID,
			float pHoldX, float pHoldY) {		
		for (int i = 0; i < particleList.size(); i++) {
			particleList.get(i).clearEntityModifiers();
			particleList.get(i).registerEntityModifier(
					new AlphaModifier(1, particleList.get(i).getAlpha(),
							1));
			particleList.get(i).setVisible(true);
		}
		
	}

	/**
	 * Repeats the fade-in on every hold update; because each fade starts from the current alpha,
	 * opacity keeps rising toward 1 and never drops back.
	 */
	@Override
	public void onHold(HoldDetector pHoldDetector, long pHoldTimeMilliseconds,
			int pPointerID, float pHoldX, float pHoldY) {
		for (int i = 0; i < particleList.size(); i++) {
			particleList.get(i).clearEntityModifiers();
			particleList.get(i).registerEntityModifier(
					new AlphaModifier(1, particleList.get(i).getAlpha(),
							1));
			particleList.get(i).setVisible(true);
		}
		
	}

	/**
	 * Left empty; stopping the spray happens only through stopDesireFunction.
	 */
	@Override
	public void onHoldFinished(HoldDetector pHoldDetector,
			long pHoldTimeMilliseconds, int pPointerID, float pHoldX,
			float pHoldY) {
		
	}
}
