// Stand-in for AndEngine's MusicManager: see BaseAudioManager.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioManager;

public class MusicManager extends BaseAudioManager {
}
