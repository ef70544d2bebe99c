// Stand-in for AndEngine's TiledTextureRegion: its tiles in order; the whole region
// measures as its first tile.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final TextureRegion[] mTextureRegions;

	public TiledTextureRegion(TextureRegion... pTextureRegions) {
		mTextureRegions = pTextureRegions;
	}

	@Override
	public float getWidth(int pTileIndex) {
		return mTextureRegions[pTileIndex].getWidth();
	}

	@Override
	public float getHeight(int pTileIndex) {
		return mTextureRegions[pTileIndex].getHeight();
	}

	@Override
	public float getWidth() {
		return getWidth(0);
	}

	@Override
	public float getHeight() {
		return getHeight(0);
	}
}
