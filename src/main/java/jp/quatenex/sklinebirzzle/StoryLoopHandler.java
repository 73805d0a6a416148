package jp.quatenex.sklinebirzzle;

import android.os.Handler;
import android.os.Message;

class StoryLoopHandler extends Handler
{
	private long m_fPrevTick;

	//	Handler override
	@Override
	public void handleMessage(Message msg)
	{
		long fCurrent = System.currentTimeMillis();
		if (m_fPrevTick == 0)
		{
			m_fPrevTick = fCurrent;
		}
		// Milliseconds become seconds, e.g. 16 ms gives 0.016; the first call passes 0.
		nativeStoryLoop((fCurrent - m_fPrevTick) / 1000.0f);
		
		sendEmptyMessageDelayed(0, 16);
		m_fPrevTick = fCurrent;
		
	}
	
	// native call
	private static native void nativeStoryLoop(float fElapsedSecond);

}
