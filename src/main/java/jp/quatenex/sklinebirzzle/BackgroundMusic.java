/*
 * Plays one background track at a time through a single MediaPlayer. playBackgroundMusic first
 * releases any previous player. It then loads the track from the filesystem when the path starts
 * with "/" and from assets otherwise, applies looping and the stored volume, prepares
 * synchronously and starts. mIsPaused records a pause made by pauseBackgroundMusic, so resume
 * restarts only a paused track and never a stopped one. When no player exists, every control
 * method does nothing.
 */
package jp.quatenex.sklinebirzzle;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

public class BackgroundMusic {
	private static final String TAG = "[Birzzle]";

	private Context mContext;
	private MediaPlayer mPlayer;
	private float mVolume = 1.0f;
	private boolean mIsPaused = false;

	public BackgroundMusic(Context context) {
		mContext = context;
	}

	public void playBackgroundMusic(String path, boolean isLoop) {
		end();
		try {
			mPlayer = new MediaPlayer();
			if (path.startsWith("/")) {
				mPlayer.setDataSource(path);
			} else {
				AssetFileDescriptor afd = mContext.getAssets().openFd(path);
				mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				// MediaPlayer allows the descriptor to be closed once setDataSource returns.
				afd.close();
			}
			mPlayer.setLooping(isLoop);
			mPlayer.setVolume(mVolume, mVolume);
			mPlayer.prepare();
			mPlayer.start();
		} catch (Exception e) {
			Log.e(TAG, "playBackgroundMusic : " + path, e);
			// On any failure the half-built player is released and mPlayer becomes null, so later
			// controls are no-ops until the next successful play.
			end();
		}
	}

	public void stopBackgroundMusic() {
		if (mPlayer != null) {
			mPlayer.stop();
			// A stopped player must be prepared again before it can start, which only
			// rewindBackgroundMusic does; clearing mIsPaused keeps resume from calling start on
			// it.
			mIsPaused = false;
		}
	}

	public void pauseBackgroundMusic() {
		if (mPlayer != null && mPlayer.isPlaying()) {
			mPlayer.pause();
			mIsPaused = true;
		}
	}

	public void resumeBackgroundMusic() {
		if (mPlayer != null && mIsPaused) {
			mPlayer.start();
			mIsPaused = false;
		}
	}

	public void rewindBackgroundMusic() {
		if (mPlayer == null)
			return;
		try {
			mPlayer.stop();
			// prepare is needed after stop before the player can start again; seekTo(0) then
			// restarts the track from the beginning.
			mPlayer.prepare();
			mPlayer.seekTo(0);
			mPlayer.start();
			mIsPaused = false;
		} catch (Exception e) {
			Log.e(TAG, "rewindBackgroundMusic", e);
		}
	}

	public boolean isBackgroundMusicPlaying() {
		return mPlayer != null && mPlayer.isPlaying();
	}

	public float getBackgroundVolume() {
		return mVolume;
	}

	public void setBackgroundVolume(float volume) {
		// Clamped to 0..1: 1.5 becomes 1.0 and -0.2 becomes 0.0. The stored value is also applied
		// to players created later.
		mVolume = Math.max(0.0f, Math.min(1.0f, volume));
		if (mPlayer != null)
			mPlayer.setVolume(mVolume, mVolume);
	}

	public void end() {
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
		mIsPaused = false;
	}
}
