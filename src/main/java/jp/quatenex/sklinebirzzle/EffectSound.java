package jp.quatenex.sklinebirzzle;

import android.content.Context;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;

public class EffectSound {
	private static final String TAG = "[Birzzle]";

	private Context mContext;
	private SoundPool mSoundPool;
	private HashMap<String, Integer> mSoundIds = new HashMap<String, Integer>();
	private float mVolume = 1.0f;

	public EffectSound(Context context) {
		mContext = context;
		mSoundPool = new SoundPool.Builder().setMaxStreams(5).build();
	}

	public int playEffect(String path, float pitch) {
		preloadEffect(path);
		Integer soundId = mSoundIds.get(path);
		if (soundId == null)
			return 0;
		float rate = Math.max(0.5f, Math.min(2.0f, pitch));
		return mSoundPool.play(soundId, mVolume, mVolume, 1, 0, rate);
	}

	public void stopEffect(int streamId) {
		mSoundPool.stop(streamId);
	}

	public float getEffectsVolume() {
		return mVolume;
	}

	public void setEffectsVolume(float volume) {
		mVolume = Math.max(0.0f, Math.min(1.0f, volume));
	}

	public void preloadEffect(String path) {
		if (mSoundIds.containsKey(path))
			return;
		try {
			int soundId;
			if (path.startsWith("/"))
				soundId = mSoundPool.load(path, 1);
			else
				soundId = mSoundPool.load(mContext.getAssets().openFd(path), 1);
			if (soundId > 0)
				mSoundIds.put(path, soundId);
		} catch (Exception e) {
			Log.e(TAG, "preloadEffect : " + path, e);
		}
	}

	public void unloadEffect(String path) {
		Integer soundId = mSoundIds.remove(path);
		if (soundId != null)
			mSoundPool.unload(soundId);
	}

	public void pauseAllEffect() {
		mSoundPool.autoPause();
	}

	public void resumeAllEffect() {
		mSoundPool.autoResume();
	}

	public void end() {
		mSoundPool.release();
		mSoundIds.clear();
	}
}
