// Stand-in for AndEngine's Sound: see BaseAudioEntity.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
	/**
	 * AndEngine creates Sound through SoundFactory; this stub takes a context and an asset path
	 * instead.
	 */
	public Sound(Context pContext, String pAssetPath) throws IOException {
		super(pContext, pAssetPath);
	}
}
