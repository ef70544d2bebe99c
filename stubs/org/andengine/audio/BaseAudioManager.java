// Stand-in for AndEngine's audio manager: keeps the master volume.
package org.andengine.audio;

public class BaseAudioManager {
	private float mMasterVolume = 1;

	public void setMasterVolume(float pMasterVolume) {
		mMasterVolume = pMasterVolume;
	}

	public float getMasterVolume() {
		return mMasterVolume;
	}
}
