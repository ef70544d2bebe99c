// Stand-in for AndEngine's Music: see BaseAudioEntity.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	/**
	 * AndEngine creates Music through MusicFactory; this stub takes a context and an asset path
	 * instead.
	 */
	public Music(Context pContext, String pAssetPath) throws IOException {
		super(pContext, pAssetPath);
	}
}
