/*
 * Runnable that passes the received Bitmap to the download callback along with a success result
 * for the "ICONSERVICE" domain, which is created when run executes.
 */
package com.ixrorio.hsp;

import android.graphics.Bitmap;

class HSPUtilImageHandlerSuccess implements Runnable {
    final HSPUtilImageHandler outer;
    private final HSPUtil.HSPDownloadImageCB cb;
    private final Bitmap image;

    HSPUtilImageHandlerSuccess(HSPUtilImageHandler outer, HSPUtil.HSPDownloadImageCB cb, Bitmap image) {
        this.outer = outer;
        this.cb = cb;
        this.image = image;
    }

    public void run() {
        cb.onImageDownload(image, HSPResult.getSuccessResult("ICONSERVICE"));
    }
}
