/*
 * Plays short sound effects through one SoundPool of up to five streams. preloadEffect loads each
 * path once, from the filesystem for "/" paths and from assets otherwise, and caches its sample
 * id. playEffect preloads on demand and plays at the stored volume, with the pitch used as the
 * rate. The load-complete listener adds finished ids to mLoadedIds and wakes waiters under this
 * object's monitor. Because of that, a caller off the main thread blocks for up to one second in
 * waitForLoad until its sample is ready.
 */
package jp.quatenex.sklinebirzzle;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;

public class EffectSound {
	private static final String TAG = "[Birzzle]";

	private Context mContext;
	private SoundPool mSoundPool;
	private HashMap<String, Integer> mSoundIds = new HashMap<String, Integer>();
	/**
	 * Sample ids whose load has finished, read and written only while holding this object's
	 * monitor.
	 */
	private HashSet<Integer> mLoadedIds = new HashSet<Integer>();
	private float mVolume = 1.0f;

	public EffectSound(Context context) {
		mContext = context;
		mSoundPool = new SoundPool.Builder().setMaxStreams(5).build();
		mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool pool, int sampleId, int status) {
				synchronized (EffectSound.this) {
					mLoadedIds.add(sampleId);
					// Wakes every thread waiting in waitForLoad; each one rechecks its own id.
					EffectSound.this.notifyAll();
				}
			}
		});
	}

	public int playEffect(String path, float pitch) {
		preloadEffect(path);
		Integer soundId = mSoundIds.get(path);
		// 0 matches what SoundPool.play returns when it fails.
		if (soundId == null)
			return 0;
		// Clamped to SoundPool's 0.5..2.0 rate range, so a pitch of 3.0 plays at 2.0.
		float rate = Math.max(0.5f, Math.min(2.0f, pitch));
		// Load results arrive on the main thread, so only other threads can wait for them.
		if (Looper.myLooper() != Looper.getMainLooper())
			waitForLoad(soundId);
		return mSoundPool.play(soundId, mVolume, mVolume, 1, 0, rate);
	}

	private synchronized void waitForLoad(int soundId) {
		// The total wait is capped at one second: each wait uses only the time left, so wake-ups
		// for other samples don't push the deadline back.
		long deadline = System.currentTimeMillis() + 1000;
		long left;
		while (!mLoadedIds.contains(soundId) && (left = deadline - System.currentTimeMillis()) > 0) {
			try {
				wait(left);
			} catch (InterruptedException e) {
				// An interrupt ends the wait early, and play is then attempted whether or not the
				// sample has loaded.
				return;
			}
		}
	}

	public void stopEffect(int streamId) {
		mSoundPool.stop(streamId);
	}

	public float getEffectsVolume() {
		return mVolume;
	}

	public void setEffectsVolume(float volume) {
		// Clamped to 0..1. The value applies only to effects played afterwards, not to streams
		// already playing.
		mVolume = Math.max(0.0f, Math.min(1.0f, volume));
	}

	public void preloadEffect(String path) {
		if (mSoundIds.containsKey(path))
			return;
		try {
			int soundId;
			if (path.startsWith("/"))
				soundId = mSoundPool.load(path, 1);
			else {
				AssetFileDescriptor afd = mContext.getAssets().openFd(path);
				try {
					soundId = mSoundPool.load(afd, 1);
				} finally {
					// Closed in finally, so the descriptor is released even if load throws.
					afd.close();
				}
			}
			// load returns 0 on failure, so only positive ids are cached; a failed path is tried
			// again on the next call.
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
		// A released SoundPool can't be used again, so this object is finished after end().
		mSoundPool.release();
		mSoundIds.clear();
	}
}
