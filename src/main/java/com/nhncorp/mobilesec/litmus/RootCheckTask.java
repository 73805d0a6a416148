/*
 * Polls CheckRoot until the shared stop flag is set, sending empty message 1 to the handler on
 * each positive result and sleeping the given seconds between checks; an interrupt ends the loop.
 */
package com.nhncorp.mobilesec.litmus;

import android.os.Handler;

final class RootCheckTask implements Runnable {
	private CheckRootClass crc;
	private final Handler handler;
	private final int checkInterval;
	
	RootCheckTask(CheckRootClass crc, Handler handler, int seconds) {
		
		this.crc = crc;
		this.handler = handler;		
		this.checkInterval = seconds;
	}

	@Override
	public final void run() {
		try {
			while(true){
				if(CheckRootClass.stop_check_root){
					break;
				}
				
				if ( crc.CheckRoot() )
				{
					
					handler.sendEmptyMessage(1);
				}

				Thread.sleep(checkInterval * 1000);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
	}
}
