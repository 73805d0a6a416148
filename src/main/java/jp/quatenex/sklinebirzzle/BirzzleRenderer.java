/*
 * Drives an OpenGL ES game whose logic lives in native code: GLSurfaceView calls onSurfaceCreated,
 * onSurfaceChanged and onDrawFrame, and each forwards to a static native method. On surface
 * creation it gathers the APK path, screen size, a language code, the app version and several
 * device identifiers and hands them to the native side before any frame is rendered, then sets
 * mbCreate. Each frame passes the time since the previous frame in seconds, and the first frame
 * also posts a message to the story loop handler.
 */
package jp.quatenex.sklinebirzzle;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.List;
import java.util.Locale;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class BirzzleRenderer implements GLSurfaceView.Renderer 
{	
    /**
     * Set to true only after onSurfaceCreated has finished every native setup call; public, so it
     * is readable from outside the class.
     */
    public boolean mbCreate;
    private Context context;
	private int m_nDeviceWidth = 0;
	private int m_nDeviceHeight = 0;
	/**
	 * Becomes true after the first drawn frame and is not reset here, which limits the story loop
	 * message to that first frame.
	 */
	private boolean m_bRunLoop;
	/**
	 * Wall-clock time in milliseconds of the previous frame; 0 means no frame has been drawn yet.
	 */
	private long m_fPrevTick;
    private StoryLoopThread m_threadStoryLoop;
    private StoryLoopHandler m_handlerStoryLoop;
    private String mDeviceID;
    private String mDeviceVersion;
    private String mAndroidID;
    private String mDeviceModel;
    private String mAppVersion;
    /**
     * Once set, it is kept across surface recreations, because onSurfaceCreated only fills it
     * while it is null.
     */
    private String mCounrty = null;
    List<ResolveInfo> mAppList;
    
    public BirzzleRenderer(Context context, int nDeviceWidth, int nDeviceHeight) {        
    	this.context = context;
    	m_nDeviceWidth = nDeviceWidth;
    	m_nDeviceHeight = nDeviceHeight;
    	
        m_bRunLoop = false;
        mbCreate = false;
        
        // The handler is created first because the thread is constructed with it; the thread is
        // not started here.
        m_handlerStoryLoop = new StoryLoopHandler();
        m_threadStoryLoop = new StoryLoopThread(m_handlerStoryLoop);
    }
    
    /**
     * Queries every launcher activity (ACTION_MAIN plus CATEGORY_LAUNCHER), stores them in
     * mAppList and returns the index of the first one whose package name equals name, or -1 if
     * none does. The index only fits mAppList from this same call, since each call replaces the
     * list.
     */
    public int isAppAvailable(Context context, String name) {
    
        final PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        mAppList = packageManager.queryIntentActivities(intent, 0);
        
        int nAppIndex = -1;
        for(int i=0; i<mAppList.size(); ++i) {
        
        	if(mAppList.get(i).activityInfo.applicationInfo.packageName.toString().equals(name) == true) {
        		nAppIndex = i;
        		break;
        	}
        }
        
        return nAppIndex;
    }
    
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) 
    {
        final PackageManager packageManager = context.getPackageManager();
        
        ApplicationInfo app;
        try {
            // Looking up its own package gives sourceDir, the APK path passed to nativeInit. If
            // the lookup fails, setup stops with a RuntimeException and no native call is made.
            app = packageManager.getApplicationInfo("jp.quatenex.sklinebirzzle", 0);
        } catch (final PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();

            throw new RuntimeException("Unable to locate assets, aborting...");
        }
        
        mDeviceID = GetDeviceID();
        mDeviceVersion = GetDeviceVersion();
        mAndroidID = GetAndroidID();
        mDeviceModel = GetDeviceModel();
        mAppVersion = GetAppVersion();
        
        if(mCounrty == null) {
        	mCounrty = GetDeviceCountry();
        }
        
        final String apkFilePath = app.sourceDir;
        Log.v("[Birzzle]","onSurfaceCreated");
        
        // nativeInit runs first with the APK path, size and language, then the version, device
        // info and notification calls follow. mbCreate is set only after all four return.
        nativeInit(apkFilePath, m_nDeviceWidth, m_nDeviceHeight, mCounrty);
        nativeVersionInfo(mAppVersion);
        nativeDeviceInfo(mDeviceID, mDeviceVersion, mAndroidID, mDeviceModel);
        nativeCreateNotification();
        
        mbCreate = true;
    }
    /**
     * Despite the name, it returns the default locale's language code, for example "ja" for a
     * ja_JP locale; the country code is only logged.
     */
    public String GetDeviceCountry() {

	    Locale loc = Locale.getDefault();
	    Log.e("[Birzzle]",""+loc.getCountry());  

	    Log.e("[Birzzle]","country " + loc.getLanguage());
	    return loc.getLanguage();
    }
    
    @Override
    public void onSurfaceChanged(GL10 gl, int w, int h) 
    {
        nativeResize(w, h);
    }
    /**
     * Returns this package's versionName, or "0.1" when the package lookup throws
     * NameNotFoundException.
     */
    public String GetAppVersion() {
    
        String strVersion = "0.1";
		
    	try {
	        PackageInfo i = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
	        strVersion = i.versionName;
	    } catch(PackageManager.NameNotFoundException e) { }
     	
    	return strVersion;
    }
    
    public String GetDeviceVersion() {
    
    	// No separator is inserted, so release "4.4" gives "Android OS4.4".
    	String strVersion = String.format("%s%s", "Android OS", Build.VERSION.RELEASE);
    	return strVersion;
    	
    }
    
    /**
     * Builds an identifier from the SIM line number returned by TelephonyManager. A null number
     * becomes eleven zeros, a leading "+82" becomes "0" and dashes are removed, so "+82-10-1234"
     * gives "0-10-1234" and then "0101234".
     */
    public String GetDeviceID() {
    
    	String strDeviceID = null;
    	TelephonyManager	telManager = null;
		telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		strDeviceID = telManager.getLine1Number();
		if( strDeviceID != null ) {
		
		    strDeviceID.equals("");
		}

		if( strDeviceID == null )
			strDeviceID = "00000000000";
		else {
		
		    if( strDeviceID.startsWith( "+82" ) )
		        strDeviceID = "0" + strDeviceID.substring( 3 );
		
		    strDeviceID = strDeviceID.replace("-", "");
		}
		  
    	return strDeviceID;
    
    }
    
    public String GetDeviceModel() {
     
        final String strModel = android.os.Build.MODEL;
        
        Log.v("[Birzzle]", "MODEL NAME = " + strModel);
        
        return strModel;
    }
    
    /**
     * Reads Settings.Secure.ANDROID_ID through the context's content resolver.
     */
    public String GetAndroidID() {
    
        String strAndroidID = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID); 
        
        return strAndroidID;
    }
    
    @Override    
    public void onDrawFrame(GL10 gl) 
    {
		if(m_bRunLoop == false)
			m_handlerStoryLoop.sendEmptyMessage(0);
        
        long fCurrent = System.currentTimeMillis();
        // On the first frame the previous tick is set to now, so the first delta is 0.
        if(m_fPrevTick == 0) m_fPrevTick = fCurrent;
        float fDeltaTime = fCurrent - m_fPrevTick;
        // Milliseconds are converted to seconds: ticks at 1000 and 1016 give 0.016.
        nativeRender((float)(fDeltaTime / 1000.0));
        
        m_fPrevTick = fCurrent;
		m_bRunLoop = true;
    }
    
    /**
     * These are implemented in native code and throw UnsatisfiedLinkError unless the matching
     * library has been loaded.
     */
    private static native void nativeInit(String apkFilePath, int nDeviceWidth, int nDeviceHeight, String language);
    private static native void nativeResize(int w, int h);
    private static native void nativeRender(float deltaTime);
    private static native void nativeWagleAppStatus(boolean bAppStatus);
    private static native void nativeVersionInfo(String appVersion);
    private static native void nativeDeviceInfo(String deviceID, String deviceVersion, String AndroidID, String deviceModel);
    private static native void nativeCreateNotification();
    
}
