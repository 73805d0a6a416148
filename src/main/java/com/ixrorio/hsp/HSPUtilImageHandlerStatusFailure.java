/*
 * Runnable for a non-200 HTTP status. The callback gets null with "ICONSERVICE" status 61440, not
 * the HTTP code itself.
 */
package com.ixrorio.hsp;

class HSPUtilImageHandlerStatusFailure implements Runnable {

	final HSPUtilImageHandler outer;
	private final HSPUtil.HSPDownloadImageCB cb;

	HSPUtilImageHandlerStatusFailure(HSPUtilImageHandler outer,
			HSPUtil.HSPDownloadImageCB cb) {
		this.outer = outer;
		this.cb = cb;
	}

	public void run() {
		cb.onImageDownload(null, HSPResult.getResult("ICONSERVICE", 61440));
	}
}
