package com.ixrorio.hsp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;

/**
 * Static access to app resources by name, resolved against the application's own package. Unknown
 * names and calls before initialize() give 0, "", null or -1 instead of throwing.
 */
public final class ResourceUtil {
	private ResourceUtil() {

	}
	
	/**
	 * Guards all static fields below.
	 */
	private static final Object lock = new Object[] {};
	private static Context sAppContext;
	private static Activity sActivity;
	private static String sPackageName;
	private static Resources sResources;
	private static LayoutInflater sLayoutInflater;

	/**
	 * Application Context 기준으로 resource 접근 정보를 초기화한다. 최초 한 번만 수행된다.
	 */
    public static void initialize(final Context context) {
    	synchronized (lock) {
    		// Only the first call takes effect. The application context is kept rather than the
    		// passed one, so this static field does not hold an activity.
    		if (sAppContext == null) {
    			sAppContext = context.getApplicationContext();
    			sPackageName = sAppContext.getPackageName();
    			sResources = sAppContext.getResources();
    			sLayoutInflater = LayoutInflater.from(sAppContext);
    			// Also creates the main-thread handler that UiThreadUtil depends on.
    			UiThreadUtil.init();
    		}
		}
    }
	
    static void setActivity(final Activity activity) {
    	synchronized (lock) {
    		sActivity = activity;
		}
    }
    
    static void removeActivity() {
    	sActivity = null;
    }
    
	/**
	 * @return Application Context. initialize() 전에는 null을 return한다.
	 */
	public static Context getContext() {
		synchronized (lock) {
			return sAppContext;
		}
	}
	
	public static Activity getActivity() {
		synchronized (lock) {
			return sActivity;
		}
	}
	
	/**
	 * @param resourceName
	 * @return string value of resource. 해당 resource가 없는 경우 "" 을 return한다.
	 */
	public static String getString(final String resourceName) {
		synchronized (lock) {
			final int resource = getResourceId(resourceName,"string");
			if (resource == 0)
				return "";
			return sResources.getString(resource);
		}
	}
	
	/**
	 * @param resourceName
	 * @param objs format arguments
	 * @return formatted string value of resource. 해당 resource가 없는 경우 "" 을 return한다.
	 */
	public static String getString(final String resourceName, final Object... objs) {
		synchronized (lock) {
			final int resource = getResourceId(resourceName,"string");
			if (resource == 0)
				return "";
			return sAppContext.getString(resource, objs);
		}
	}
	
	/**
	 * @param layoutName
	 *            name of layout resource
	 * @return View inflated from the layout resource, 해당 resource가 없는 경우 null return
	 */
	public static View getLayout(final String layoutName) {
		synchronized (lock) {
			final int resource = getResourceId(layoutName, "layout");
			if (resource == 0)
				return null;
			// Inflated with no parent, so the layout_* attributes of the root are not applied.
			return sLayoutInflater.inflate(resource, null);
		}
	}

	/**
	 * @param layoutName
	 *            name of layout resource
	 * @param parent
	 *            Optional view to be the parent of the generated hierarchy.
	 * @param attachToRoot
	 *            Whether the inflated hierarchy should be attached to the root
	 *            parameter. If false, root is only used to create the correct
	 *            subclass of LayoutParams for the root view in the XML.
	 * @return View inflated from the layout resource, 해당 resource가 없는 경우 null return
	 */
	public static View getLayout(final String layoutName, final ViewGroup parent, final boolean attachToRoot) {
		synchronized (lock) {
			final int resource = getResourceId(layoutName, "layout");
			if (resource == 0)
				return null;
			return sLayoutInflater.inflate(resource, parent, attachToRoot);
		}
	}

	/**
	 * @param resourceName
	 * @return Color value of resource. resource id가 0인 경우 -1 을 return한다.
	 */
	public static int getColor(final String resourceName) {
		synchronized (lock) {
			final int resource = getResourceId(resourceName,"color");
			if (resource == 0)
				return -1;
			return sResources.getColor(resource);
		}
	}
	
	/**
	 * @param resourceName
	 * @return Drawable value of resource. resource id가 0인 경우 null을 return한다.
	 */
	public static Drawable getDrawable(final String resourceName) {
		synchronized (lock) {
			final int resource = getResourceId(resourceName,"drawable");
			if (resource == 0)
				return null;
			return sResources.getDrawable(resource);
		}
	}
	
	/**
	 * @param resourceName
	 * @return XmlResourceParser의 instance. resource id가 0인 경우 null을 return한다.
	 */
	public static XmlResourceParser getXml(final String resourceName) {
		synchronized (lock) {
			final int resource = getResourceId(resourceName,"xml");
			if (resource == 0)
				return null;
			return sResources.getXml(resource);
		}
	}
	
	/**
	 * @param resourceName asset 경로
	 * @return InputStream의 instance. initialize() 전에는 null을 return한다.
	 */
	public static InputStream openAsset(final String resourceName) throws IOException {
		synchronized (lock) {
			return (sAppContext == null ? null : sAppContext.getAssets().open(resourceName));
		}
	}
	
	
	/**
	 * category와 resourceName을 통해 resourceId를 구하는 메쏘드.
	 * 
	 * @param resourceName
	 * @param category
	 * @return resource id. 해당 resource가 없거나 초기화 전인 경우 0 을 return한다.
	 */
	public static int getResourceId(final String resourceName, final String category) {
		synchronized (lock) {
			// getIdentifier returns 0 when nothing matches, and 0 is never a valid id, which is
			// why callers test for 0. For example, ("hsp_main_land", "layout") resolves
			// R.layout.hsp_main_land of this package.
			return (sResources == null ? 0 : sResources.getIdentifier(resourceName, category, sPackageName));
		}
	}
}
