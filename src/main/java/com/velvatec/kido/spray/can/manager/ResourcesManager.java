/*
 * Loads the game's texture regions, music and sounds from assets through one shared instance.
 * prepareManager must give it the activity before any loader runs, because each loader reaches the
 * texture manager or the assets through it. getSimpleRegion builds and loads one atlas per image,
 * getTiledRegion cuts regions from it by an even grid, and getAnimatedRegion takes them from the
 * frame elements of an XML sheet read with AndEngine's LevelLoader. Failures are logged with
 * Debug.e rather than thrown, so callers still get a result, with null entries in the audio arrays
 * for files that failed to open.
 */
package com.velvatec.kido.spray.can.manager;

import static org.andengine.util.SAXUtils.getFloatAttributeOrThrow;

import com.velvatec.kido.spray.can.Game;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.IEntity;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.xml.sax.Attributes;

/**
 * Loads textures, music and sounds from the assets; music and sounds live in SOUND_FOLDER.
 */
public class ResourcesManager {

	private static final ResourcesManager INSTANCE = new ResourcesManager();
	private static final String SOUND_FOLDER = "mfx/";
	private Game activity;

	/**
	 * Only the activity is needed to reach the assets.
	 */
	public static void prepareManager(Engine engine, Game activity, ZoomCamera camera,
			VertexBufferObjectManager vbom) {
		INSTANCE.activity = activity;
	}

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	/**
	 * One image in an atlas of width x height.
	 */
	public TextureRegion getSimpleRegion(int width, int height, String assetPath) {
		// The atlas must be at least as large as the image, or build below throws and the
		// exception is only logged.
		BuildableBitmapTextureAtlas atlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), width, height, TextureOptions.BILINEAR);
		TextureRegion region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, activity, assetPath);
		try {
			// Build has to come before load, because build is what places the image; the three
			// zeros are border spacing, source spacing and padding, so the image sits in the atlas
			// corner with no margin.
			atlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 0));
			atlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		return region;
	}

	/**
	 * One image cut into columns x rows equal tiles, numbered row by row.
	 */
	public TiledTextureRegion getTiledRegion(int width, int height, String assetPath,
			int columns, int rows) {
		TextureRegion sheet = getSimpleRegion(width, height, assetPath);
		float tileWidth = sheet.getWidth() / columns;
		float tileHeight = sheet.getHeight() / rows;
		TextureRegion[] tiles = new TextureRegion[columns * rows];
		for (int i = 0; i < tiles.length; i++) {
			// Tiles are numbered row by row: on a 256 x 128 sheet with 4 columns and 2 rows each
			// tile is 64 x 64, and tile 5 sits at x = 5 % 4 * 64 = 64, y = 5 / 4 * 64 = 64, where
			// 5 / 4 is integer division.
			tiles[i] = new TextureRegion(i % columns * tileWidth, i / columns * tileHeight,
					tileWidth, tileHeight);
		}
		return new TiledTextureRegion(tiles);
	}

	/**
	 * A sprite sheet described by basePath + xmlName: its "sheet" element names the image and its
	 * size, each "frame" element is one tile. The region holds tileCount frames from firstFrame[0]
	 * on, in the order of the file.
	 */
	public TiledTextureRegion getAnimatedRegion(final String basePath, String xmlName,
			int[] firstFrame, int tileCount) {
		final List<TextureRegion> frames = new ArrayList<TextureRegion>();
		IEntityLoader sheetLoader = new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(String pEntityName, Attributes pAttributes) {
				if (pEntityName.equals("sheet")) {
					getSimpleRegion((int) getFloatAttributeOrThrow(pAttributes, "width"),
							(int) getFloatAttributeOrThrow(pAttributes, "height"),
							basePath + pAttributes.getValue("file"));
				} else {
					// Only "sheet" and "frame" are registered below, so this branch sees frame
					// elements; each needs numeric x, y, width and height attributes, and
					// getFloatAttributeOrThrow throws when one is missing.
					frames.add(new TextureRegion(getFloatAttributeOrThrow(pAttributes, "x"),
							getFloatAttributeOrThrow(pAttributes, "y"),
							getFloatAttributeOrThrow(pAttributes, "width"),
							getFloatAttributeOrThrow(pAttributes, "height")));
				}
				return null;
			}
		};
		LevelLoader levelLoader = new LevelLoader();
		levelLoader.setAssetBasePath(basePath);
		levelLoader.registerEntityLoader("sheet", sheetLoader);
		levelLoader.registerEntityLoader("frame", sheetLoader);
		try {
			levelLoader.loadLevelFromAsset(activity.getAssets(), xmlName);
		} catch (final IOException e) {
			Debug.e(e);
		}
		// Only firstFrame[0] is read. With firstFrame {3} and tileCount 4 the region holds file
		// frames 3 to 6; subList throws IndexOutOfBoundsException if the file gave fewer than
		// firstFrame[0] + tileCount frames.
		return new TiledTextureRegion(frames.subList(firstFrame[0], firstFrame[0] + tileCount)
				.toArray(new TextureRegion[tileCount]));
	}

	public Music[] loadMusicResource(String[] fileNames) {
		Music[] music = new Music[fileNames.length];
		for (int i = 0; i < fileNames.length; i++) {
			try {
				// Names are relative to mfx/, so "theme.ogg" opens "mfx/theme.ogg"; slot i always
				// belongs to fileNames[i].
				music[i] = new Music(activity, SOUND_FOLDER + fileNames[i]);
			} catch (final IOException e) {
				Debug.e(e);
			}
		}
		return music;
	}

	public Sound[] loadSoundResource(String[] fileNames) {
		Sound[] sound = new Sound[fileNames.length];
		for (int i = 0; i < fileNames.length; i++) {
			try {
				// Same scheme as the music loader: a file that fails to open leaves its slot null
				// instead of shortening the array.
				sound[i] = new Sound(activity, SOUND_FOLDER + fileNames[i]);
			} catch (final IOException e) {
				Debug.e(e);
			}
		}
		return sound;
	}
}
