// Stand-in for AndEngine's TextureOptions: filtering has no renderer to act on here.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
}
