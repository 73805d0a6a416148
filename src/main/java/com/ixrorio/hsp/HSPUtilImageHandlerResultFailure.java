/*
 * Runnable for an unsuccessful transport result. The callback gets null with "ICONSERVICE" status
 * 61440, and the original result is not forwarded.
 */
package com.ixrorio.hsp;

class HSPUtilImageHandlerResultFailure implements Runnable {

	final HSPUtilImageHandler outer;
	private final HSPUtil.HSPDownloadImageCB cb;

	HSPUtilImageHandlerResultFailure(HSPUtilImageHandler outer,
			HSPUtil.HSPDownloadImageCB cb) {
		this.outer = outer;
		this.cb = cb;
	}
	
	public void run() {
		cb.onImageDownload(null, HSPResult.getResult("ICONSERVICE", 61440));
	}

}
