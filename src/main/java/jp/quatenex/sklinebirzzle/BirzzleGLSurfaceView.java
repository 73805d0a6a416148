/*
 * A GL surface that requests an OpenGL ES 2.0 context and renders with a BirzzleRenderer sized to
 * the device. isCreated reports the renderer's mbCreate flag.
 */
package jp.quatenex.sklinebirzzle;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class BirzzleGLSurfaceView extends GLSurfaceView {
	private BirzzleRenderer mRenderer;

	public BirzzleGLSurfaceView(Context context, int nDeviceWidth, int nDeviceHeight) {
		super(context);
		// Must be set before setRenderer.
		setEGLContextClientVersion(2);
		mRenderer = new BirzzleRenderer(context, nDeviceWidth, nDeviceHeight);
		setRenderer(mRenderer);
	}

	public boolean isCreated() {
		return mRenderer.mbCreate;
	}
}
