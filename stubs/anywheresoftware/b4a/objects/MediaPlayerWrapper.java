// Stand-in for the B4A runtime (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;

/** Android's media player. */
public class MediaPlayerWrapper {
	private MediaPlayer player;

	public void Initialize() {
		player = new MediaPlayer();
	}

	public MediaPlayer getObject() {
		return player;
	}

	/** Each channel's volume from 0 to 1. */
	public void SetVolume(float left, float right) {
		player.setVolume(left, right);
	}

	public void Release() {
		player.release();
	}
}
