/*
 * Posts an empty message to the given handler about every 16.666 ms, until StopThread clears the
 * flag.
 */
package jp.quatenex.sklinebirzzle;

import android.os.Handler;

class StoryLoopThread extends Thread
{
	private Handler mHandler = null;
	/**
	 * Volatile so the loop sees a StopThread call made from another thread.
	 */
	private volatile boolean isPlay = false;

	public StoryLoopThread(Handler handler)
	{
		mHandler = handler;
		isPlay = true;
	}

	public void StopThread()
	{
		isPlay = false;
	}

	@Override
	public void run()
	{
		super.run();

		while (isPlay)
		{
			try
			{
				sleep(16, 666);
				mHandler.sendEmptyMessage(0);
			}
			catch (InterruptedException e)
			{
				// An interrupt only logs here; the loop continues until StopThread.
				e.printStackTrace();
			}
		}
	}
}
