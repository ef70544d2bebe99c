// Stand-in for AndEngine's IBitmapTextureAtlasSource: here only the builder's type argument.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
