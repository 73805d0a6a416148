/*
 * Provides static helpers that read display metrics and produce bitmaps sized or shaped for the
 * screen. dipToPx, getSystemWidth and getSystemHeight each read the display metrics from
 * ResourceUtil.getContext(), so that context must be available before any of them runs. Both
 * resizeBitmap variants use the display's longer edge as the target size: they decode an image's
 * bounds first, then decode it again with a power-of-two sample size. getRoundPicture and
 * rotateBitmap transform a bitmap that is already decoded. In the resize and rotate methods,
 * out-of-memory errors are logged and come back as null or as the unchanged input, not as
 * exceptions.
 */
package com.ixrorio.hsp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.ixrorio.hsp.ui.ResourceUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 게임에서 내부적으로 Bitmap 변환 등 처리를 위한 업무로직 처리를 위해 존재하는 유틸리티 클래스이다.
 */
public final class BitmapUtil {
    private static final String TAG = "BitmapUtil";

    private BitmapUtil() {}

    /**
     * Converts density-independent pixels to physical pixels. Adding 0.5 before the int cast
     * rounds non-negative results to the nearest pixel: density 2.0 and 10.3 dip give 20.6 + 0.5 =
     * 21.1, which truncates to 21.
     */
    public static int dipToPx(float dipValue) {
        DisplayMetrics metrics = ResourceUtil.getContext().getResources().getDisplayMetrics();
        return (int) (metrics.density * dipValue + 0.5f);
    }

    /**
     * Returns the width of the current display metrics. Together with getSystemHeight, it lets
     * callers pick the longer edge, as the resize methods do.
     */
    public static int getSystemWidth() {
        DisplayMetrics metrics = ResourceUtil.getContext().getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getSystemHeight() {
        DisplayMetrics metrics = ResourceUtil.getContext().getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Returns the bitmap as a drawable with rounded corners, or null for a null bitmap. The source
     * is stretched to a square whose side is its longer edge, so a non-square image loses its
     * aspect ratio: 200x300 becomes 300x300.
     */
    public static Drawable getRoundPicture(Bitmap bitmap) {
        Drawable drawable = null;
        if (bitmap == null) {
            return null;
        }

        Bitmap output = null;
        int dstWidth = 0, dstHeight = 0;
        if (bitmap.getWidth() < bitmap.getHeight()) {
            dstWidth = bitmap.getHeight();
            dstHeight = bitmap.getHeight();
        } else {
            dstWidth = bitmap.getWidth();
            dstHeight = bitmap.getWidth();
        }
        Bitmap resized = Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, true);
        // ARGB_8888 keeps an alpha channel, which lets the area outside the rounded corners stay
        // transparent.
        output = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        Log.d(TAG, "width : " + bitmap.getWidth() + ", height:" + bitmap.getHeight());

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, dstWidth, dstHeight);
        final RectF rectf = new RectF(rect);
        final int increaseNum = 10;
        // The corner radius is a tenth of the side, computed with integer division before widening
        // to float, so a 305-pixel side gives 30, not 30.5.
        final float roundPx = dstWidth / increaseNum;
        final float roundPy = dstHeight / increaseNum;

        paint.setAntiAlias(true);
        // Clears the whole canvas to fully transparent before the mask is drawn.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);

        // The gray rounded rectangle is only a mask; its color never shows, because the next draw
        // replaces it wherever it is opaque.
        canvas.drawRoundRect(rectf, roundPx, roundPy, paint);

        // SRC_IN keeps source pixels only where the destination mask has coverage, so the bitmap
        // is cut to the rounded shape and the corners stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(resized, rect, rect, paint);

        drawable = new BitmapDrawable(output);
        // Alpha 250 out of 255 makes the result very slightly translucent.
        drawable.setAlpha(250);
        return drawable;
    }

    /**
     * 파일로부터 읽어들인 내용을 내부에서 가능한 적절한 비율로 Resizing 한다.
     *
     * @param srcFile
     *            비트맵 변환대상 파일
     * @return 비트맵
     */
    public static Bitmap resizeBitmap(File srcFile) {
        Bitmap bitmap = null;
        int sclae = 0;
        final int tempStorageSize = 16384;

        int displayWidth = 0, displayHeight = 0;
        FileInputStream fileInputStream = null;

        try {
            displayWidth = getSystemWidth();
            displayHeight = getSystemHeight();
            int reqWidth = 0, reqHeight = 0;
            // Both required dimensions become the longer display edge, so the target is a square
            // and screen orientation does not matter: a 1080x1920 display gives 1920 for each.
            if (displayWidth < displayHeight) {
                reqWidth = displayHeight;
                reqHeight = displayHeight;
            } else {
                reqWidth = displayWidth;
                reqHeight = displayWidth;
            }
            // First pass: inJustDecodeBounds fills outWidth and outHeight without allocating
            // pixels. This read consumes the stream, so the stream is closed and a new one is
            // opened for the real decode.
            fileInputStream = new FileInputStream(srcFile);

            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(fileInputStream, null, option);
            fileInputStream.close();

            sclae = 1;
            // The sample size stays 1 unless an image edge exceeds the target. Otherwise it is 2
            // raised to the rounded base-2 log of (longer image edge / target). For 4000x3000
            // against 1920, log2(2.08) ≈ 1.06 rounds to 1, giving scale 2; a 2200-pixel edge gives
            // log2(1.15) ≈ 0.2, which rounds to 0, so the scale remains 1.
            if (option.outHeight > reqHeight || option.outWidth > reqWidth) {
                sclae = (int) Math.pow(2.0, (int) Math.round(Math.log((double) reqHeight / Math.max(option.outHeight, option.outWidth))
                         / Math.log(0.5)));
            }
            fileInputStream = new FileInputStream(srcFile);
            option = new BitmapFactory.Options();
            // Second pass: decodes the pixels at the computed sample size, with a 16 KB scratch
            // buffer, in RGB_565, which uses two bytes per pixel and drops alpha.
            option.inSampleSize = sclae;
            option.inTempStorage = new byte[tempStorageSize];
            option.inPreferredConfig = Bitmap.Config.RGB_565;
            Log.d(TAG, "Resize Image (Scale : " + sclae + ")");
            bitmap = BitmapFactory.decodeStream(fileInputStream, null, option);
        } catch (OutOfMemoryError oome) {
            Log.w(TAG, "********************************** OutOfMemoryError");
            System.gc();
        } catch (Exception e) {
            Log.e(TAG, "Error decodeStream", e);
        } finally {
            // Closes the most recently opened stream on both the normal and the error paths; close
            // failures are ignored.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return bitmap;
    }

    /**
     * 입력 스트림을 기초로 출력용 비트맵을 생성한다.
     */
    public static Bitmap resizeBitmap(InputStream inputStream) {
        Bitmap bitmap = null;
        int sclae = 0;
        final int tempStorageSize = 16384;

        int displayWidth = 0, displayHeight = 0;
        // Uses the same target size and sampling as the File variant, but reads the one stream
        // twice and never closes it, so the caller keeps ownership.
        if (inputStream != null) {
            try {
                displayWidth = getSystemWidth();
                displayHeight = getSystemHeight();
                int reqWidth = 0, reqHeight = 0;
                if (displayWidth < displayHeight) {
                    reqWidth = displayHeight;
                    reqHeight = displayHeight;
                } else {
                    reqWidth = displayWidth;
                    reqHeight = displayWidth;
                }

                BitmapFactory.Options option = new BitmapFactory.Options();
                option.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(inputStream, null, option);

                sclae = 1;
                if (option.outHeight > reqHeight || option.outWidth > reqWidth) {
                    sclae = (int) Math.pow(2.0, (int) Math.round(Math.log((double) reqHeight / Math.max(option.outHeight, option.outWidth))
                             / Math.log(0.5)));
                }

                option = new BitmapFactory.Options();
                option.inSampleSize = sclae;
                option.inTempStorage = new byte[tempStorageSize];
                option.inPreferredConfig = Bitmap.Config.RGB_565;

                // Rewinds the stream for the second decode. The stream must be resettable to where
                // decoding began; if it is not, the exception is caught below and null is
                // returned.
                inputStream.reset();
                Log.d(TAG, "Resize Image (Scale : " + sclae + ")");
                bitmap = BitmapFactory.decodeStream(inputStream, null, option);
            } catch (OutOfMemoryError oome) {
                Log.w(TAG, "********************************** OutOfMemoryError");
                System.gc();
            } catch (Exception e) {
                Log.e(TAG, "Error decodeStream", e);
            }

        } else {
            // A null stream is only logged, and the method returns null.
            Log.d(TAG, "resizeBitmap InputStream is null!!!");
        }

        return bitmap;
    }

    /**
     * 비트맵을 회전시킨다.
     *
     * @param inputBitmap
     *            회전 대상 비트맵
     * @param degrees
     *            회전 각도
     * @return 회전된 비트맵
     */
    public static Bitmap rotateBitmap(Bitmap inputBitmap, int degrees) {
        // Zero degrees or a null bitmap returns the input as it is. Rotation is about the centre,
        // and the result takes the bounding box of the rotated image, so 90 degrees on 200x100
        // yields 100x200.
        Bitmap outBitmap = inputBitmap;
        if (degrees != 0 && outBitmap != null) {
            Matrix m = new Matrix();
            m.setRotate(degrees, (float) outBitmap.getWidth() / 2, (float) outBitmap.getHeight() / 2);
            try {
                Bitmap converted = Bitmap.createBitmap(outBitmap, 0, 0, outBitmap.getWidth(), outBitmap.getHeight(), m, true);
                // When a new bitmap is produced, the input is recycled, so callers must use only
                // the returned bitmap afterwards. On out-of-memory, the input is returned
                // unrecycled.
                if (outBitmap != converted) {
                    outBitmap.recycle();
                    outBitmap = converted;
                }
            } catch (OutOfMemoryError ex) {
                Log.w(TAG, "********************************** OutOfMemoryError");
                System.gc();
            }
        }
        return outBitmap;
    }
}
