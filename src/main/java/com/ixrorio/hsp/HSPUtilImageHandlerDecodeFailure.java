/*
 * Runnable that tells the download callback the reply held no usable Bitmap by passing null with
 * "ICONSERVICE" status 61440.
 */
package com.ixrorio.hsp;

class HSPUtilImageHandlerDecodeFailure implements Runnable {

	final HSPUtilImageHandler outer;
	private final HSPUtil.HSPDownloadImageCB cb;

	HSPUtilImageHandlerDecodeFailure(HSPUtilImageHandler outer,
			HSPUtil.HSPDownloadImageCB cb) {
		this.outer = outer;
		this.cb = cb;
	}
	
	public void run() {
		cb.onImageDownload(null, HSPResult.getResult("ICONSERVICE", 61440));
	}

}
