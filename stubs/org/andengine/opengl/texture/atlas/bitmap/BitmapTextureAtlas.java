// Stand-in for AndEngine's BitmapTextureAtlas: here only the builder's type argument.
package org.andengine.opengl.texture.atlas.bitmap;

public class BitmapTextureAtlas {
}
