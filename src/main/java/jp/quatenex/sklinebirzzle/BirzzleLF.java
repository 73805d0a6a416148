/*
 * Hosts a native game loaded from two shared libraries and exposes Android services to it through
 * static methods: dialogs, scheduled notifications, network state, vibration, audio, text
 * rasterized into GL textures, and calls forwarded to the HSP, social and purchase interfaces.
 * Startup is a chain: onCreate checks for listed tool packages, then posts message 5 so Initialize
 * runs; Initialize fetches an info file on a worker thread and returns to the UI thread to either
 * call PostInitialize or prepare an asset download whose progress and result come back as handler
 * messages 8 and 7. Many static methods store their arguments in static fields and then post a
 * message or runnable that reads those fields later, so the store must come before the post. The
 * audio players and interfaces are built in PostInitialize, so the methods that use them assume it
 * has run, which mInitialize records.
 */
package jp.quatenex.sklinebirzzle;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import jp.quatenex.facebook.FacebookInterface;
import jp.quatenex.sklinebirzzle.LocalizableStrings.TextIdx;
import jp.quatenex.twitter.TwitterInterface;

/**
 * A single activity instance publishes itself through static fields so that static methods called
 * from native code can reach its context, dialogs and handlers.
 */
public class BirzzleLF extends Activity {
	private final static String TAG = "[Birzzle]";

	/**
	 * Set in onCreate to the application context; used wherever an intent or system service is
	 * needed without an activity, which is why the started intents add FLAG_ACTIVITY_NEW_TASK.
	 */
	public static Context mContext;
	public static Activity mActivity;
	/**
	 * Instance pointer used by the static handler and static methods to call instance methods such
	 * as Initialize, PostInitialize and loadPref.
	 */
	private static BirzzleLF mBirzzle;
	private Handler mHandler;
	private String mSku;

	
	private static BackgroundMusic backgroundMusicPlayer;
	private static EffectSound soundPlayer;
	
	private static FacebookInterface facebookInterface;
	private static TwitterInterface twitterInterface;
	public static HSPInterface hspInterface = null;
	
	private String mAppVersion;

	/**
	 * Filled by isAppAvailable with every launcher activity and emptied again by isAppInstalled
	 * once it has read the index.
	 */
	List<ResolveInfo> mAppList;

	public static ProgressDialog mSpinner;

	public static String mStrMessage;
	public static String mStrTitle;
	public static String mStrOKTitle;
	public static String mStrCancelTitle;
	
	public static String mStrMsg;
	
	public static String mStrAppName;
	public static String mStrAppImageLink;
	public static String mStrItunesLink;
	public static String mStrMoreInfoText;
	public static String mStrMoreInfoLink;
	/**
	 * Error codes are stored here before a message or runnable is posted, because the posted work
	 * reads them later instead of taking them as arguments.
	 */
	public static int	 mWagleErrorCode;
	public static int	 mRankErrorCode;
	
	/**
	 * Created in PrepareImageDownload; handler cases 7 and 8 and the ask dialog for code 9991
	 * update, show or dismiss it.
	 */
	public static ProgressDialog mDownloadProgress; 
	private static DownloadManager mDownManager;
	
	public static DownloadTask mDownTask;

	/**
	 * Filled from the display metrics in Initialize and passed to the GL view in PostInitialize.
	 */
	public static int mDeviceWidth = 0;
	public static int mDeviceHeight =0;
	
	/**
	 * One slot shared by ShowAlertDialog and ShowAskAlertDialog; the button listeners read it when
	 * clicked, so a dialog opened later changes what an earlier, still open dialog does.
	 */
	public static int mDialogErrorCode = 0;
	
	/**
	 * Total bytes to download, set by the worker thread in Initialize; mCurrentSize accumulates
	 * received bytes in handler case 8 and mPrevPercent holds the last percent shown.
	 */
	public static int mDownloadSize = 0;
	public static long mCurrentSize = 0L;
	public static int mPrevPercent = 0;
	public static int mAlertType = 0;
	public static String mShowMessage = "";
	
	/**
	 * Becomes true only at the end of PostInitialize; onPause, onResume and onExit touch the
	 * players, native code and GL view only when it is set.
	 */
	public static boolean mInitialize = false;
	
	public static boolean mIsRealServer = false;
	/**
	 * Updated by checkOtherMusicPlaying; while true, playBackgroundMusic and playEffect do
	 * nothing.
	 */
	public static boolean mIsOtherMusicPlaying = false;
	/**
	 * Language code of the default locale when the class is initialized; passed to every localized
	 * string lookup and to the download task and HSP initialization.
	 */
	public static String mLanguage = Locale.getDefault().getLanguage();
	public static String AppID = "YOUR_APP_ID";
	
	static {
		// The libraries load when the class is initialized, before any of the native methods below
		// can be called.
		Log.v(TAG, "onLibraryLoad");
		System.loadLibrary("ef2d");
		System.loadLibrary("birzzle");
	}

	/**
	 * Implemented in the loaded libraries; the Java side calls them to report lifecycle changes,
	 * purchase and alert results, social events and whether other music is playing.
	 */
	private static native void nativeStoryLoop(float deltaTime);
	private static native void nativePause();
	private static native void nativeResume();
	private static native void nativeDone();
	private static native void nativePurchaseComplete(boolean bSuccess, String strPID, String strSignedInfo, String strSignedData);
	private static native void nativeSendFacebookToken(String strToken);
	private static native void nativeSNSUpdate();
	private static native void nativeSNSPostEnd(int nType);
	private static native void nativeOtherMusicActive(boolean bActive);
	private static native void nativeAlertCallback(int nResult, int nType);
	
	int mGameNo = 0;
	String mGameId = "";
	String mLaunchingSvrURL = "";
	String mLncLocale = "KR";
	private String mPayloadContents = null;
	
	private static SharedPreferences mPrefs;
	
	/**
	 * Any message shows the event alert built from the static title, message and button fields
	 * that ShowEventAlertDialog fills just before posting.
	 */
	public static Handler AlertHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ShowEventAlert();
		}
	};

	/**
	 * Dispatches on msg.what; static entry points post here so the dialogs and views are touched
	 * from this handler's thread, and most cases read static fields their caller set just before
	 * posting.
	 */
	public static Handler handler = new Handler() 
	{
		@Override
		public void handleMessage(Message msg) 
		{
			switch (msg.what) 
			{
				case 1:	//ShowWagleSpinner
					mSpinner.show();
					break;
				case 2:	//HideWagleSpinner
					mSpinner.dismiss();
					break;
				case 3:	//Rank_ShowErrorMsg
					ShowErrorMsg(mRankErrorCode);
					break;
				case 4:	//ShowAlertToast
					ShowAlertToast(mShowMessage);
					break;
				case 5:	//Initialize
					mBirzzle.Initialize();
					break;
				case 6: //StartDownload
					mBirzzle.StartImageDownload();
					break;
				case 7: //Post Initialize
					// A positive arg1 means the download finished: the progress dialog is closed
					// and startup continues; otherwise a failure notice with code 9990 is shown,
					// whose OK button ends the process.
					if(msg.arg1 > 0)
					{
						if(mDownloadProgress.isShowing())
							mDownloadProgress.dismiss();
						mBirzzle.PostInitialize();
					}
					else
					{
						String strNotice = mStrings.getString(TextIdx.TEXT_GAME_DATA_DOWNLOAD_FAIL.ordinal(), mLanguage);
						ShowAlertDialog(strNotice, 9990);
					}
					break;
				case 8:
					// Percent is computed in long arithmetic because mCurrentSize is long; for
					// example 1,250,000 of 5,000,000 bytes gives 125,000,000 / 5,000,000 = 25.
					mCurrentSize += msg.arg1;
					int nPercent = (int)((100*mCurrentSize)/mDownloadSize);
					// The progress bar and task are updated only when the whole percent changes,
					// so many small chunks within the same percent cause no UI work.
					if(nPercent != mPrevPercent)
					{
						mPrevPercent = nPercent;
						Log.d(TAG, "PERCENT["+ mPrevPercent +"]");
						mDownloadProgress.setProgress(mPrevPercent);
						mDownTask.setProgress(mPrevPercent);
					}
					break;
				case 9:
					// PID is the product id stored by IAP_PurchaseProduct or HSP_Purchase before
					// they posted this message.
					hspInterface.purchase(PID);
					break;
				case 10:	//No Sdcard
					String strNoSdcardMsg = mStrings.getString(TextIdx.TEXT_REQUIRED_EXTERNAL_MEMORY.ordinal(), mLanguage);
					ShowAlertDialog(strNoSdcardMsg, 9990);
					break;
				case 11:
				{
					String strURLPrefix;
					// mIsRealServer chooses between the two event hosts.
					if(mIsRealServer)
						strURLPrefix = "http://event.example/game/main";
					else
						strURLPrefix = "http://alpha-event.example/game/main";
					
					String strEventURL;
					int nHSPState = hspInterface.getHSPState();
					
					// In HSP states 1 and 4 the member number is appended as the sno parameter; in
					// every other state only the platform parameter is sent.
					if( nHSPState == 1 || nHSPState == 4)
					{
						strEventURL = String.format("%s?plf=android&sno=%d", strURLPrefix, hspInterface.getMemberNo());
					}
					else
					{
						strEventURL = String.format("%s?plf=android", strURLPrefix);
					}
					
					Log.d(TAG, strEventURL);
					WebviewDialog Dialog = new WebviewDialog(mActivity, strEventURL);
					Dialog.show();
					break;
				}
				case 12:	//crack
					String strCrackMsg = mStrings.getString(TextIdx.TEXT_FIND_HACKING_PROGRAM.ordinal(), mLanguage);
					ShowAlertDialog(strCrackMsg, 9990);
					break;
				case 13:
				{
					String strURL = "http://cdn.example/game/promotion1/index.html";
					WebviewDialog Dialog = new WebviewDialog(mActivity, strURL);
					Dialog.show();
					break;
				}
			}
		}
	};
	
	/**
	 * The bold span is dropped by toString, so the log line reads as product, a colon, then the
	 * activity text.
	 */
	private void logProductActivity(String product, String activity) {
		SpannableStringBuilder contents = new SpannableStringBuilder();
		contents.append(Html.fromHtml("<b>" + product + "</b>: "));
		contents.append(activity);
		Log.d(TAG, contents.toString());

	}

	private void restoreDatabase() {
		getPreferences(Activity.MODE_PRIVATE).getBoolean(BirzzleLF.DB_INITIALIZED, false);
	}

	/**
	 * Preference key read from this activity's private preferences by restoreDatabase, defaulting
	 * to false.
	 */
	private static final String DB_INITIALIZED = "db_initialized";

	/**
	 * Both placeholders are replaced with lower-case locale parts, e.g. "img_%lang%_%region%"
	 * under a ja_JP locale becomes "img_ja_jp"; strings containing neither are returned unchanged.
	 */
	private String replaceLanguageAndRegion(String str) {
		// Substitute language and or region if present in string
		if (str.contains("%lang%") || str.contains("%region%")) {
			Locale locale = Locale.getDefault();
			str = str.replace("%lang%", locale.getLanguage().toLowerCase());
			str = str.replace("%region%", locale.getCountry().toLowerCase());
		}
		return str;
	}

	/**
	 * Shows a modal AlertDialog, not a toast, with one localized OK button that only dismisses it;
	 * handler case 4 calls it with mShowMessage.
	 */
	public static void ShowAlertToast(String strMsg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
				.setMessage(strMsg).setPositiveButton(
						mStrings.getString(TextIdx.TEXT_OK.ordinal(), mLanguage), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
		builder.show();
	}

	
	/**
	 * Records the code for the OK listener and builds a non-cancelable dialog, so the back key
	 * does not close it; the only ways out are OK or the key listener below.
	 */
	public static void ShowAlertDialog(String strMsg, int nErrorCode) {
		mDialogErrorCode = nErrorCode;
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
		.setMessage(strMsg).setPositiveButton(
				mStrings.getString(TextIdx.TEXT_OK.ordinal(), mLanguage), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Only code 9990 ends the process on OK; every other code just closes the
						// dialog and the game continues.
						if(mDialogErrorCode==9990) System.exit(0);
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						System.exit(0);
					}
				}).setOnKeyListener(new DialogInterface.OnKeyListener() {
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						// A key press with code 84 ends the process; all other keys are passed on
						// by returning false.
						if(keyCode==84){
							System.exit(0);
						}
						event.getAction();
						return false;
					}
				}).setCancelable(false);
builder.show();
	}
	
	/**
	 * Lists all launcher activities and scans them for an exact package name, returning its index
	 * or -1; packages without a launcher activity are never found, and the list is left in
	 * mAppList for the caller.
	 */
	public int isAppAvailable(Context context, String AppName) 
	{
		PackageManager pm = context.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		mAppList = pm.queryIntentActivities(intent,0);
		int nAppIndex = -1;
		for (int i = 0; i < mAppList.size(); i++)
			if (mAppList.get(i).activityInfo.applicationInfo.packageName.toString().equals(AppName)) 
			{
				nAppIndex = i;
				break;
			}
		return nAppIndex;
	}	

	/**
	 * Stores the dialog texts and alert type in static fields and posts to AlertHandler, so this
	 * may be called from a thread that cannot show dialogs.
	 */
	public static void ShowEventAlertDialog(String strTitle, String strMessage, String strCancelTitle, String strOKTitle, int nAlertType) {
		mAlertType = nAlertType;
	
		mStrTitle = strTitle;
		mStrMessage = strMessage;
		
		mStrOKTitle = strOKTitle;
		
		mStrCancelTitle = strCancelTitle;
	
		Message msg = Message.obtain(AlertHandler, 0, 0, 0);
		AlertHandler.sendMessage(msg);
	}
	/**
	 * A null cancel title produces a one-button dialog; otherwise a second, negative button is
	 * added. Both forms are non-cancelable.
	 */
	public static void ShowEventAlert() {
		if(mStrCancelTitle != null){
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
		.setMessage(mStrMessage).setTitle(mStrTitle).setPositiveButton(
				mStrOKTitle, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Type 1 opens a store page and sends no callback to native code; any
						// other type reports result 1 with its type.
						if(mAlertType ==1){
							Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
							marketLaunch.setData(Uri.parse("market://details?id=jp.quatenex.sklinebirzzleplus"));
							marketLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							mContext.startActivity(marketLaunch);
						}
					else nativeAlertCallback(1, mAlertType);
					dialog.dismiss();		
					}
				}).setNegativeButton(
						mStrCancelTitle, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								nativeAlertCallback(0, mAlertType);
								// For type 3 the native side receives both the alert result 0 and
								// a failed purchase through onPurchaseCancel.
								if(mAlertType == 3) mBirzzle.onPurchaseCancel();
							}
						}).setOnCancelListener(new DialogInterface.OnCancelListener() {
							public void onCancel(DialogInterface dialog) {
							}
						}).setOnKeyListener(new DialogInterface.OnKeyListener() {
							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
								if(keyCode==84){
									Log.v(TAG, String.format("onKey = %d",keyCode));
								}
								event.getAction();
								return false;
							}
						}).setCancelable(false);
		builder.show();
		}
		else{
			AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
			.setMessage(mStrMessage).setTitle(mStrTitle).setPositiveButton(
					mStrOKTitle, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();	
							if(mAlertType ==1){
								Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
								marketLaunch.setData(Uri.parse("market://details?id=jp.quatenex.sklinebirzzle"));
								marketLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								mContext.startActivity(marketLaunch);
							}
						else nativeAlertCallback(1, mAlertType);
						
						}
					}).setOnCancelListener(new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
						}
					}).setOnKeyListener(new DialogInterface.OnKeyListener() {
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							if(keyCode==84){
								Log.v(TAG, String.format("onKey = %d",keyCode));
							}
							event.getAction();
							return false;
						}
					}).setCancelable(false);
	builder.show();
		}
	}
	
	
	/**
	 * Two-choice dialog driven by the stored code: for 9990, OK posts message 6 to start the
	 * download and Cancel ends the process; for 9991, OK ends the process and Cancel shows the
	 * download progress again.
	 */
	public void ShowAskAlertDialog(String strMsg, int nErrorCode) 
	{
		mDialogErrorCode = nErrorCode;
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
				.setMessage(strMsg).setPositiveButton(
						mStrings.getString(TextIdx.TEXT_OK.ordinal(), mLanguage), new DialogInterface.OnClickListener() 
						{
							public void onClick(DialogInterface dialog, int which) 
							{
								dialog.dismiss();
								if(mDialogErrorCode==9990)
								{
									Message msg = Message.obtain(handler, 6, 0, 0);
									handler.sendMessage(msg);
								}
								else if(mDialogErrorCode==9991)
								{
									System.exit(0);
								}
							}
						}).setNegativeButton(
							mStrings.getString(TextIdx.TEXT_CANCEL.ordinal(), mLanguage),	new DialogInterface.OnClickListener() 
							{
								public void onClick(DialogInterface dialog, int which) 
								{
									dialog.dismiss();
									if(mDialogErrorCode==9990) System.exit(0);
									else if(mDialogErrorCode==9991) mDownloadProgress.show();
								}
							});
		builder.show();
	}
	/**
	 * Maps a ranking or login error code to a localized message and shows it through
	 * ShowAlertDialog with the same code, so only 9990 ends the process on OK; unlisted codes,
	 * including 0 and negatives, get the failed-login message.
	 */
	public static void ShowErrorMsg(int nErrorCode) 
	{
		switch (nErrorCode) 
		{
			case 1: // ID does not exist
			{
				String strMsg = mStrings.getString(TextIdx.TEXT_ID_DOES_NOT_EXIST.ordinal(), mLanguage);
				ShowAlertDialog(strMsg, nErrorCode);
				break;
	        }
			case 2:
			{
				// Password incorrect
				String strMsg = mStrings.getString(TextIdx.TEXT_INCORRECT_PASSWORD.ordinal(), mLanguage);
				ShowAlertDialog(strMsg, nErrorCode);
				break;
			}
			case 3:
			{
				String strMsg = mStrings.getString(TextIdx.TEXT_AUTHENTICATION_SERVER_MAINTENANCE.ordinal(), mLanguage);
				ShowAlertDialog(strMsg, nErrorCode);
				break;
			}
			case 4:
			{
				// Network instability
				String strMsg = mStrings.getString(TextIdx.TEXT_NETWORK_INSTABILITY.ordinal(), mLanguage);
				ShowAlertDialog(strMsg, nErrorCode);
				break;
			}
			case 5:
			{
				// Ranking find error
				String strMsg = mStrings.getString(TextIdx.TEXT_FAILED_RANKING_INFO.ordinal(), mLanguage);
				ShowAlertDialog(strMsg, nErrorCode);
				break;
			}
			case 6:
			{
				// Not logged in to the ranking server
				String strMsg = mStrings.getString(TextIdx.TEXT_NOT_LOGGED_IN_RANKING_SERVER.ordinal(), mLanguage);
				ShowAlertDialog(strMsg, nErrorCode);
				break;
			}
			case 990:
			{
				String strMsg = mStrings.getString(TextIdx.TEXT_LACK_COIN.ordinal(), mLanguage);
				ShowAlertDialog(strMsg, nErrorCode);
				break;
			}
			case 9990: // Illegal program detected
			{
				String strMsg = mStrings.getString(TextIdx.TEXT_DETECT_ILEGAL_PROGRAM.ordinal(), mLanguage);
				ShowAlertDialog(strMsg, nErrorCode);
				break;
			}
			default:
			{
				String strMsg = mStrings.getString(TextIdx.TEXT_FAILED_LOG_IN_RANKING_SERVER.ordinal(), mLanguage);
				ShowAlertDialog(strMsg, nErrorCode);
				break;
			}
		}
	}
	/**
	 * Created and initialized first in onCreate; the handler and dialogs read it for every
	 * localized string.
	 */
	private static LocalizableStrings mStrings;
	/**
	 * Text rendering state: Text_Prepare creates the bitmap and canvas, Text_Draw paints into
	 * them, and Text_Complete uploads and releases them, using mMatrix to mirror the image.
	 */
	public static Bitmap			mBitmap = null;
	public static Canvas			mCanvas = null;
	public static Matrix			mMatrix = null;
	/**
	 * Size of the current text bitmap; Text_Draw clamps measured line widths to mStrikeWidth.
	 */
	public static int             mStrikeWidth;
	public static int             mStrikeHeight;
	private static final int DIALOG_CANNOT_CONNECT_ID = 1;
    private static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 2;
	/**
	 * A font handle is an index into this list; Font_Free leaves a null in place so the indices of
	 * later fonts stay valid.
	 */
	public static ArrayList<TextPaint> mTextPaints = new ArrayList<TextPaint>();
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		mStrings = new LocalizableStrings();
		mStrings.initialize();
		mMatrix = new Matrix();
        // A vertical flip applied in Text_Complete so the bitmap's top row becomes the last row of
        // the uploaded texture.
        mMatrix.setScale(1f, -1f);
		mBirzzle = this;
		mContext = getApplicationContext();
		mActivity = this;
		
		boolean bComplete = true;
		
		// A match posts message 12, which shows an alert with code 9990 whose OK button ends the
		// process; Initialize is then never reached.
		if(CheckHackingTool())
		{
			Message msg = Message.obtain(handler, 12, 0, 0);
			handler.sendMessage(msg);
		}
		else
		{
			mHandler = new Handler();
			if(bComplete)
			{
				Message msg = Message.obtain(handler, 5, 0, 0);
				handler.sendMessage(msg);
			}
			else
			{
				Message msg = Message.obtain(handler, 10, 0, 0);
				handler.sendMessage(msg);
			}
			// Removes any notification already shown under this fixed ID when the game starts.
			clearNotification(10129);
		}
	}

	/**
	 * Schedules a broadcast to AlarmReceiver nSetTime seconds from now, e.g. 3600 fires one hour
	 * later, waking the device; the ID is both the request code and an extra, so a new call with
	 * the same ID replaces the earlier alarm and its extras.
	 */
	public static void CreateNotification(int nID, int nSetTime, String mTitle, String mContent, int vibrate) 
	{
		mBirzzle.clearNotification(nID);
		Intent i = new Intent(mContext, AlarmReceiver.class);
		i.putExtra("id", nID);
		i.putExtra("title", mTitle);
		i.putExtra("content", mContent);
		i.putExtra("vibrate", vibrate);
		PendingIntent pi = PendingIntent.getBroadcast(mContext, nID, i, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
	
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.add(Calendar.SECOND, nSetTime);

        AlarmManager am = (AlarmManager) mContext.getSystemService(ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);

	}
	/**
	 * Cancels only a notification already on screen under nID; an alarm set by CreateNotification
	 * stays scheduled.
	 */
	public static void RemoveNotification(int nID) 
	{
		NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(nID);
	}

	private void clearNotification(int nID) 
	{
		NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(nID);
	}

	/**
	 * If the target messaging package is not installed, a web page is opened instead; otherwise
	 * the text is sent with ACTION_SEND restricted to that package. Both use the application
	 * context, hence FLAG_ACTIVITY_NEW_TASK.
	 */
	public static void InviteLineURL(String strMsg) {
		if(!mBirzzle.isAppInstalled("jp.quatenex.line.android"))
		{
			Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
			marketLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			marketLaunch.setData(Uri.parse("http://line.quatenex.jp"));
			mContext.startActivity(marketLaunch);
		}
		else
		{
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			sendIntent.putExtra(Intent.EXTRA_TEXT, strMsg);
			sendIntent.setType("text/plain");
			sendIntent.setPackage("jp.quatenex.line.android");
			mContext.startActivity(sendIntent);
		}
	}
	/**
	 * Performs a blocking GET and returns true only for HTTP 200; every exception is swallowed and
	 * gives false. On recent Android versions a call on the main thread fails this way.
	 */
	public static boolean CheckResponse(String strURL) throws Exception
	{
		boolean ret =false;
		try
		{
	        URL url = new URL(strURL);

	        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
	        connection.setRequestMethod("GET");
	        connection.connect();

	        int code = connection.getResponseCode();
	        System.out.println(code);
	        if(code == HttpURLConnection.HTTP_OK) ret = true;
		}
        catch(Exception e)
        {
        	
        }
        return ret;
	}
	
	public static void ShowLineBirzzlePlus()
	{
		Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
		marketLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		marketLaunch.setData(Uri.parse("market://details?id=jp.quatenex.sklinebirzzleplus"));
		mContext.startActivity(marketLaunch);
	}
	
	public static boolean IsPaidVersionInstalled()
	{
		return mBirzzle.isAppInstalled("jp.quatenex.sklinebirzzleplus");
	}
	
	public static void ShowFullBanner()
	{
		Message msg = Message.obtain(handler, 13, 0, 0);
		handler.sendMessage(msg);
	}
	
	/**
	 * Returns true at the first running process whose name exactly matches one of five listed
	 * names, then checks whether either of two listed packages has a launcher activity installed.
	 */
	public boolean CheckHackingTool()
	{
		ActivityManager actvityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> procInfos = actvityManager.getRunningAppProcesses();
		for(int i = 0; i < procInfos.size(); i++)
		{
			if(procInfos.get(i).processName.compareTo("idv.aqua.bulldog")==0)
			{
				return true;
			}
			else if(procInfos.get(i).processName.compareTo("cn.luomao.gamekiller")==0)
			{
				return true;
			}
			else if(procInfos.get(i).processName.compareTo("com.cih.game_cih")==0) 
			{
				return true;
			}
			else if(procInfos.get(i).processName.compareTo("com.cih.gamecih")==0) 
			{
				return true;
			}
			else if(procInfos.get(i).processName.compareTo("com.cih.gamecih2") ==0) 
			{
				return true;
			}
		}
		if(isAppInstalled("com.cih.gamecih"))
		{
			return true;
		}
		else if(isAppInstalled("com.cih.gamecih2"))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Works through mBirzzle rather than this and clears the launcher list afterwards, so each
	 * call queries the package manager again.
	 */
	public boolean isAppInstalled(String strPackage)
	{
		boolean bInstalled = false;
		int nAppIndex = mBirzzle.isAppAvailable(mActivity, strPackage);

		if(mBirzzle.mAppList.size() > 0)
			mBirzzle.mAppList.clear();

		if(nAppIndex != -1) bInstalled = true;
		return bInstalled;
	}
	
	/**
	 * Runs on the main thread via message 5. Network work happens on a new thread, whose three
	 * outcomes come back through runOnUiThread: no info file shows an alert with code 9990, a
	 * complete download goes straight to PostInitialize, and anything else prepares the download.
	 */
	public void Initialize()
	{
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		mDeviceWidth = displayMetrics.widthPixels;
		mDeviceHeight = displayMetrics.heightPixels;
		
		if(mLanguage == null)
		{
			mLanguage = Locale.getDefault().getLanguage();
		}

		Log.v(TAG, "onCreate");
		
		mAppVersion = GetAppVersion();

		mSpinner = new ProgressDialog(mActivity);
		mSpinner.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mSpinner.setCancelable(false);
		
		mDownManager = new DownloadManager(mContext, this);
		new Thread(new Runnable() {
			public void run() {
				final boolean bInfo = mDownManager.DownloadInfoFile();
				// Completeness is checked only when the info file was fetched, because && stops at
				// a false first operand.
				final boolean bComplete = bInfo && mDownManager.CheckDownloadComplete(DownloadManager.mNewAppVersion);
				if(bInfo && !bComplete)
					mDownloadSize = mDownManager.CheckNewDownloadList();
				runOnUiThread(new Runnable() {
					public void run() {
						if(!bInfo)
							ShowAlertDialog(mStrings.getString(TextIdx.TEXT_FAILD_RETRIEVE_GAME_INFO_FILE.ordinal(), mLanguage), 9990);
						else if(bComplete)
							PostInitialize();
						else
							PrepareImageDownload();
					}
				});
			}
		}).start();
	}

	/**
	 * Builds a 0–100 progress dialog whose cancel asks with code 9991, then asks with code 9990
	 * before anything is downloaded; the size is shown in megabytes, e.g. 3,145,728 bytes gives
	 * 3.0. The download begins only when OK posts message 6.
	 */
	private void PrepareImageDownload()
	{
		mDownloadProgress = new ProgressDialog(mActivity);
		mDownloadProgress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mDownloadProgress.setMax(100);
		mDownloadProgress.setMessage(mStrings.getString(TextIdx.TEXT_DOWNLOADING.ordinal(), mLanguage));
		mDownloadProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				ShowAskAlertDialog(mStrings.getString(TextIdx.TEXT_DO_NOT_STOP_DOWNLOAD.ordinal(), mLanguage), 9991);
			}
		});
		mDownTask = new DownloadTask(mContext, mDownManager, handler, mLanguage);
		String strInfo = mStrings.getString(TextIdx.TEXT_PROGRESS_DOWNLOAD_INFO.ordinal(), mLanguage);
		ShowAskAlertDialog(String.format(strInfo, mDownloadSize / (1024f * 1024f)), 9990);
	}

	/**
	 * Creates the players before checkOtherMusicPlaying, which reads backgroundMusicPlayer, and
	 * sets mInitialize only after the GL view is installed so lifecycle methods never see
	 * half-built state.
	 */
	public void PostInitialize()
	{
		
		Log.d(TAG, "PostInitialize()");
		backgroundMusicPlayer = new BackgroundMusic(mContext);
		soundPlayer = new EffectSound(mContext);
		
		facebookInterface = new FacebookInterface(mActivity, mContext);
		twitterInterface = new TwitterInterface(mActivity, mContext);
		hspInterface = new HSPInterface(mActivity, mContext);
		
		hspInterface.setParentHandle(this);
		
		mGLView = new BirzzleGLSurfaceView(this, mDeviceWidth, mDeviceHeight);
		setContentView(mGLView);
		
		mGLView.setKeepScreenOn(true);
		mInitialize = true;
		
		checkOtherMusicPlaying();
		
		PreferenceManager.getDefaultSharedPreferences(this);
	}
	
	/**
	 * Returns an empty string when the key has never been saved.
	 */
	public String loadPref(String key) {
	    mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
	    Log.e(TAG, "popup setting info loaded");
	    return mPrefs.getString(key, "");
	}
	/**
	 * commit writes synchronously and blocks until the value is on disk.
	 */
	public void savePref(String key, String value) {
	    mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
	    SharedPreferences.Editor ed = mPrefs.edit();
	    ed.putString(key, value);
	    Log.e(TAG, "popup setting info saved");
	    ed.commit(); //popup setting info saved.
	}
	
	/**
	 * Resets and shows the progress dialog, then runs the task; an AsyncTask instance can be
	 * executed only once, so a second call on the same mDownTask throws.
	 */
	public void StartImageDownload() {
		mDownloadProgress.setProgress(0);
		mDownloadProgress.show();
		mDownTask.execute(new Integer[]{0});
	}
	
	/**
	 * Forwards a successful purchase and its signed data to native code.
	 */
	public void onPurchaseComplete(String strPID, String strSignedInfo, String strSignedData)
	{
		Log.e(TAG, "onPurchaseComplete : " + strPID);
		nativePurchaseComplete(true, strPID, strSignedInfo, strSignedData);
	}
	
	/**
	 * Error and cancel both report failure with empty strings; the error text is not passed on.
	 */
	public void onPurchaseError(String strErrorMsg)
	{
		nativePurchaseComplete(false, "", "", "");
	}
	
	public void onPurchaseCancel()
	{
		nativePurchaseComplete(false, "", "", "");
	}

	private static BirzzleGLSurfaceView mGLView = null;

	public void ShowToast(Context context, String str) {
		Toast toast;
		toast = Toast.makeText(context, str, Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * If the GL view exists but reports it is not created, only the framework pause runs;
	 * otherwise, once initialized, effects, music, native code and the GL view are paused in that
	 * order. The HSP interface is paused whenever it exists.
	 */
	@Override
	protected void onPause() {
		Log.v(TAG, "onPause");
		if (mGLView != null && ! mGLView.isCreated()) {
			super.onPause();
		}
		else
		{
			super.onPause();
			if(mInitialize)
			{
                soundPlayer.pauseAllEffect();
                backgroundMusicPlayer.pauseBackgroundMusic();
				nativePause();
				mGLView.onPause();
			}
		}
		if(hspInterface != null) hspInterface.onPause();
	}

	/**
	 * The tool check runs again on every resume after initialization; a match shows the exiting
	 * alert instead of resuming native code and the GL view.
	 */
	@Override
	protected void onResume() 
	{
		Log.v(TAG, "onResume");
		super.onResume();		
		if(mInitialize)
		{
			if(CheckHackingTool())
			{
				Message msg = Message.obtain(handler, 12, 0, 0);
				handler.sendMessage(msg);
			}
			else
			{
				checkOtherMusicPlaying();
				nativeResume();
				mGLView.onResume();
				hspInterface.onResume();
			}
		}
	}

	/**
	 * Native shutdown runs before the framework teardown, then the process is ended so native
	 * state does not survive into a later launch.
	 */
	@Override
	protected void onDestroy()
	{
		if(hspInterface != null) hspInterface.onDestroy();
		nativeDone();
		super.onDestroy();
		Log.v(TAG, "onDestroy");
		System.exit(0);
	}
	
	/**
	 * The framework method is not called, so back never closes the activity directly; the exit
	 * dialog decides.
	 */
	public void onBackPressed() 
	{
		BirzzleExitDialog Dialog = new BirzzleExitDialog(mActivity, mLanguage);
		Dialog.setParentHandle(this);
		Dialog.show();
	}

	/**
	 * Releases effects and native state only if startup finished, then ends the process.
	 */
	public void onExit()
	{
		if(mInitialize)
		{
			soundPlayer.end();
			nativeDone();
		}
		System.exit(0);
	}
	
	/**
	 * Checked only while this game's own music is not playing; if another app's audio is active,
	 * native code is told and effects and music are then suppressed. While own music plays, the
	 * flag keeps its last value.
	 */
	public void checkOtherMusicPlaying()
	{
		if(backgroundMusicPlayer.isBackgroundMusicPlaying() == false)
		{
			AudioManager manager = (AudioManager)getSystemService(AUDIO_SERVICE);
		
			if(manager.isMusicActive())
			{
				Log.v(TAG, "Music Active!!!");
				nativeOtherMusicActive(true);
				mIsOtherMusicPlaying = true;
			}
			else
			{
				Log.v(TAG, "Music Inactive!!!");
				nativeOtherMusicActive(false);
				mIsOtherMusicPlaying = false;
			}
		}
	}
	
	/**
	 * Returns "0.1" if the package lookup fails.
	 */
	public String GetAppVersion()
	{
		String strVersion = "0.1";
		try {
			  PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
			  strVersion = info.versionName;
			} catch (PackageManager.NameNotFoundException e) {
			  // Should never happen
			}
		
		return strVersion;
	}
	
	/**
	 * Returns eleven zeros when no number is available; otherwise a "+82" prefix becomes "0" and
	 * dashes are removed, e.g. "+82-10-1234-5678" becomes "0-10-1234-5678" and then "01012345678".
	 */
	public String GetDeviceID()
	{
		TelephonyManager telManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		String strDeviceID = telManager.getLine1Number();
		if(strDeviceID != null)
		{
			strDeviceID.equals("");
		}
		if(strDeviceID == null)
			strDeviceID = "00000000000";
		else
		{
			if(strDeviceID.startsWith("+82"))
			{
				strDeviceID = "0"+strDeviceID.substring(3);
			}
			strDeviceID = strDeviceID.replace("-", "");
		}
			return strDeviceID;
	}
	
	public void onSNSUpdate() {
		nativeSNSUpdate();
	}

	public void onSNSPostEnd(int nType) {
		nativeSNSPostEnd(nType);
	}

	/**
	 * Returns 1 for Wi-Fi, 2 for mobile, 0 for neither; Wi-Fi wins when both are up, and any
	 * exception while querying leaves the result at 0.
	 */
	public static int Network_GetState() {
		NetworkInfo ni = null;
    	boolean bWifi = false;
    	boolean bMobile = false;
    	int nReturn = 0;
    	
    	ConnectivityManager cm =
                (ConnectivityManager) BirzzleLF.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if( cm != null ) {
        	try{
        		if( ConnectivityManager.isNetworkTypeValid(ConnectivityManager.TYPE_WIFI) ) {
        			ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	        		if( ni.isAvailable() )
	        			bWifi = ni.isConnectedOrConnecting();
        		}
        		
        		if( ConnectivityManager.isNetworkTypeValid(ConnectivityManager.TYPE_MOBILE) ) {
	        		ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	        		if( ni.isAvailable() )
	        			bMobile = ni.isConnectedOrConnecting();
        		}
        		
        		// Returning data
        		if(bWifi) {
        			nReturn = 1;
        		}
        		else if (bMobile) {
        			nReturn = 2;
        		}
        		else {
        			nReturn = 0;
        		}
        	}catch(Exception e) {}
        }
    	return nReturn;
	}
	
	/**
	 * Converts seconds to milliseconds, e.g. 0.25 becomes a 250 ms vibration.
	 */
	public static void VibrateDevice(float t) {
		
		Log.e(TAG, "VibrateDevice");
		Vibrator Vibe = (Vibrator)mContext.getSystemService(Activity.VIBRATOR_SERVICE);
		Vibe.vibrate((long)(t*1000));
	}
	
	/**
	 * Typeface codes 0 to 4 pick built-in faces and any other code loads fontname from the assets.
	 * The new paint is appended, so the returned handle is the last index of mTextPaints; handles
	 * are not reused.
	 */
	public static int Font_Init(int typeface, String fontname, int size) {
		TextPaint textPaint = new TextPaint( Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG );
		
		textPaint.setTextSize(size);
		textPaint.setARGB(0xFF, 0x00, 0x00, 0x00);
		switch (typeface) {
		case 0: {
			textPaint.setTypeface(Typeface.DEFAULT);
			break;
		}
		case 1: {
			textPaint.setTypeface(Typeface.DEFAULT_BOLD);
			break;
		}
		case 2: {
			textPaint.setTypeface(Typeface.MONOSPACE);
			break;
		}
		case 3: {
			textPaint.setTypeface(Typeface.SANS_SERIF);
			break;
		}
		case 4: {
			textPaint.setTypeface(Typeface.SERIF);
			break;
		}
		default: {
			textPaint.setTypeface(Typeface.createFromAsset(BirzzleLF.mContext.getAssets(), fontname));
			break;
		}
		}
		
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.getTypeface();
		
		boolean bFound = false;
		for (int nPaint = 0; nPaint < mTextPaints.size(); nPaint++) {
			TextPaint savedTextPaint = mTextPaints.get(nPaint);
			if (textPaint == savedTextPaint) {
				bFound = true;
				break;
			}
		}
		
		if (bFound || mTextPaints.add(textPaint)) {
			Log.v(TAG, "Font_Init : " + mTextPaints.size());
			return mTextPaints.size() - 1;
		} else {
			return -1;
		}
	}

	/**
	 * Removing and re-inserting null at the same index keeps every later handle pointing at its
	 * own paint.
	 */
	public static void Font_Free(int paint) {
		mTextPaints.remove(paint);
		mTextPaints.add(paint, null);
	}
	
	/**
	 * Creates a fresh ARGB_4444 bitmap cleared to transparent and points the canvas at it,
	 * creating the canvas only if Text_Complete has discarded it; must precede Text_Draw.
	 */
	public static void Text_Prepare(int width, int height) {
		Bitmap.Config config = Bitmap.Config.ARGB_4444;
		mBitmap = Bitmap.createBitmap(width, height, config);
		if (mCanvas == null)
			mCanvas = new Canvas(mBitmap);
		mCanvas.setBitmap(mBitmap);
		mBitmap.eraseColor(0);
		mStrikeWidth = width;
		mStrikeHeight = height;
	}

	/**
	 * Draws text into the current bitmap; color is 0xRRGGBB with alpha forced to opaque, e.g.
	 * 0x336699 gives red 0x33, green 0x66, blue 0x99.
	 */
	public static void Text_Draw(int left, int top, int width, int height,
			String text, int paint, int color, int linebreakmode, int alignment) {
		TextPaint textPaint  = mTextPaints.get(paint);

			// Paint reports ascent as a negative offset above the baseline, so it is negated and
			// rounded up.
			int ascent = (int)Math.ceil(- textPaint.ascent());
			
			// older platforms may report a zero ascent
			if(Build.VERSION.SDK_INT < 9 && ascent == 0) {
				ascent = (int)Math.ceil(textPaint.getTextSize());
			}

			String[] lines = text.split("\n");
			int yoff = 0;
			Rect bounds = new Rect();
			int y;
			int x = 0;
			// The baseline sits at top + 2 + ascent + 3; with top 10 and ascent 20 the first line
			// is drawn at y = 35.
			int ty = top + 2;
			ascent += 3;      // extra gap above the baseline
			int textWidth =0;

			if (lines.length > 1) {			
			for (int i1 = 0; i1 < lines.length; i1++)  // multi-line text
			{
				int measuredTextWidth = (int) Math.ceil(textPaint.measureText(lines[i1]));
				// Clamped so a line wider than the bitmap is positioned as if it were exactly the
				// bitmap width.
				textWidth = Math.min(mStrikeWidth, measuredTextWidth);
				// An empty line becomes a space so it still measures and still advances the line
				// offset.
				if(measuredTextWidth == 0) lines[i1]= " ";
				x = 0;
				switch (alignment) {
				case 0:
					x = left; textPaint.setTextAlign(Paint.Align.LEFT); break;
				
				case 1:
					// Centered x is left + (width − textWidth) / 2, e.g. 0 + (200 − 120) / 2 = 40;
					// right alignment gives 0 + 200 − 120 = 80.
					x = left + (width - textWidth) / 2; textPaint.setTextAlign(Paint.Align.LEFT); break;
				
				case 2:
					x = left + width - textWidth; textPaint.setTextAlign(Paint.Align.LEFT); break;

				// An unknown alignment leaves x at 0 and ignores left.
				default:
					break;
			}
				y = ty + ascent;
				textPaint.setARGB(0xFF, (color >> 16) & 0xFF,
						(color >> 8) & 0xFF, (color >> 0) & 0xFF);
				mCanvas.drawText(lines[i1], x, y+yoff, textPaint);
				textPaint.getTextBounds(lines[i1], 0, lines[i1].length(), bounds);
				 // The next line moves down by the ascent for zero-height bounds, by the larger of
				 // bounds height and ascent on API 14 and later, and by bounds height alone on
				 // older versions.
				 if(bounds.height() == 0) yoff+=ascent;
                 else {
                         if(Build.VERSION.SDK_INT >= 14){
                                 if(bounds.height() < ascent) yoff+=ascent;
                                 else yoff+=bounds.height();
                          }
                          else { yoff+=bounds.height();}
                 }
				
			}
		} 
			else {
			int measuredTextWidth = (int) Math.ceil(textPaint.measureText(text));
			textWidth = Math.min(mStrikeWidth, measuredTextWidth);
			switch (alignment) {
				case 0:
					x = left; textPaint.setTextAlign(Paint.Align.LEFT); break;
				
				case 1:
					x = left + (width - textWidth) / 2; textPaint.setTextAlign(Paint.Align.LEFT); break;
				
				case 2:
					x = left + width - textWidth; textPaint.setTextAlign(Paint.Align.LEFT); break;

				default:
					break;
			}

			y = ty + ascent;

			textPaint.setARGB(0xFF, (color >> 16) & 0xFF, (color >> 8) & 0xFF,  (color >> 0) & 0xFF);
			mCanvas.drawText(text, x, y, textPaint);
			
		}
	}

	/**
	 * Uploads the mirrored bitmap to level 0 of the texture bound to GL_TEXTURE_2D, so the
	 * caller's GL context must be current on this thread with the target texture bound; both
	 * bitmaps and the canvas are then released, so Text_Prepare must run before the next
	 * Text_Draw.
	 */
	public static void Text_Complete() {
		Bitmap bmp = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), mMatrix, false);
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bmp, 0);

		mCanvas = null;
		bmp.recycle();
		mBitmap.recycle();
		mBitmap = null;
	}
	
	/**
	 * Deletes each entry listed directly in the fixed image directory; nothing happens if the
	 * directory is missing or cannot be listed.
	 */
	public static void ClearImageCache()
	{
		String strImagePath = "/sdcard/BirzzleLF/.Image/";
		File fProfileImageDirectory = new File(strImagePath);
		if(fProfileImageDirectory.exists())
		{
			File[] list = fProfileImageDirectory.listFiles();
			if( list != null )
			{
				for (int i = 0; i < list.length; i++) 
				{
					Log.v(TAG,list[i].getName());
					list[i].delete();
				}
			}
		}
	}
	
	/**
	 * Stores the text first because handler case 4 reads mShowMessage when it runs.
	 */
	public static void ShowMessage(String strMsg)
	{
		mShowMessage = strMsg;
		Message msg = Message.obtain(handler, 4, 0, 0);
		handler.sendMessage(msg);
	}
	
	/**
	 * Handler case 9 reads PID when it runs, not when this call was made.
	 */
	public static void IAP_PurchaseProduct(String strPID)
	{
		PID = strPID;
		Message msg = Message.obtain(handler, 9, 0, 0);
		handler.sendMessage(msg);
	}
	
	public static String PID = "";
	/**
	 * Passes the language captured at startup along with the game details.
	 */
	public static boolean HSP_Initialize(int nGameNo, String strGameId, String strGameVersion) {
		Log.i(TAG, "HSP_Initialize()");
		
		return hspInterface.Initialize(nGameNo, strGameId, strGameVersion, mLanguage);
	}
	public static boolean HSP_Login() {
		Log.i(TAG, "HSP_Login()");
		return hspInterface.Login();
	}
	/**
	 * Performs the same Login call as HSP_Login.
	 */
	public static boolean HSP_TryLogin() {
		Log.i(TAG, "HSP_TryLogin()");
		return hspInterface.Login();
	}
	public static int HSP_GetState() {
		int nState = hspInterface.getHSPState();
		return nState;
	}
	public static int HSP_GetLaunchingState(){
		int nState = hspInterface.getLaunchingState();
		return nState;
	}
	public static long HSP_GetMemberNo() {
		long lNumber = hspInterface.getMemberNo();
		Log.i(TAG, "HSP_GetMenberNo(" + lNumber + ")");
		return lNumber;
	}
	public static String HSP_GetTicket() {
		return hspInterface.getTicket();
	}
	public static String HSP_GetLaunchingServer() {
		return hspInterface.getLaunchingServer();
	}
	public static void HSP_LaunchRankingPage() {
		hspInterface.launchRankingPage();
	}
	public static void HSP_LaunchNomadPage() {
		hspInterface.launchNomadPage();
	}
	public static void HSP_LaunchNoticePage() {
		hspInterface.launchNoticePage();
	}
	public static void HSP_LaunchCSPage() {
		hspInterface.launchCSPage();
	}
	public static void HSP_OnCheckUpdate() {
		hspInterface.onCheckUpdate();
	}
	public static void HSP_OnMaintenance() {
		hspInterface.onMaintenance();
	}
	public static void HSP_ShowWebView(String strTitle, String strUrl) {
		Log.i(TAG, "HSP_ShowWebView() : " + strUrl);
		hspInterface.showWebView(strTitle, strUrl);
	}
	public static boolean HSP_PostRankingScore(int nFactorId, double fScore) {
		return hspInterface.postRankingScore(nFactorId, fScore);
	}
	public static boolean HSP_GetRankingTable(int factorId, int type, char rankPeriod) {
		return hspInterface.getRankingTable(factorId, type, rankPeriod);
	}
	public static String HSP_GetUserPhoto(long lMemberNo) {
		return hspInterface.getUserPhoto(lMemberNo);
	}
	public static boolean HSP_GetNewNoticeCount() {
		return hspInterface.getNewNoticeCount();
	}
	public static boolean HSP_GetAchieveList() {
		return hspInterface.getAchieveList();
	}
	public static boolean HSP_CheckAchievement(String strAchieveId) {
		return hspInterface.checkAchievement(strAchieveId);
	}
	public static boolean HSP_UnlockAchievement(String strAchieveId) {
		return hspInterface.unlockAchievement(strAchieveId);
	}
	public static boolean HSP_ReportConnectedInfo() {
		return hspInterface.reportConnectedInfo();
	}
	public static boolean HSP_IsCracked() {
		return hspInterface.isCracked();
	}
	public static boolean HSP_IsCheated() {
		return hspInterface.isCheated();
	}
	public static boolean HSP_RequestPromotion() {
		return hspInterface.requestPromotion();
	}
	public static boolean HSP_GetPromotionInfo() {
		return hspInterface.getPromotionInfo();
	}
	public static boolean HSP_LaunchPromotion() {
		return hspInterface.launchPromotion();
	}
	public static boolean HSP_RequestSingleGameRewardCompleted() {
		return hspInterface.requestSingleGameRewardCompleted();
	}
	public static boolean HSP_ReportImpression() {
		return hspInterface.reportImpression();
	}
	/**
	 * Posts message 11, which builds the event URL from the current HSP state and shows it in a
	 * web view dialog.
	 */
	public static void HSP_ShowEventPage()
	{
		Message msg = Message.obtain(handler, 11, 0, 0);
		handler.sendMessage(msg);
	}
	
	/**
	 * Returns true as soon as the request is queued; the outcome arrives later through
	 * onPurchaseComplete or onPurchaseError.
	 */
	public static boolean HSP_Purchase(String strProductId) {
		PID = strProductId;
		Log.e(TAG, "HSP_Purchase("+PID+")");
		Message msg = Message.obtain(handler, 9, 0, 0);
		handler.sendMessage(msg);

		return true;
	}
	public static void HSP_ConfirmIAPPurchase() {
		hspInterface.confirmIAPPurchase();
	}
	public static boolean HSP_RequestUndeliveredProducts() {
		return hspInterface.requestUndeliveredProducts();
	}
	public static void HSP_LoadMyProfile() {
		hspInterface.loadMyProfile();
	}
	public static void HSP_LoadServiceProperties() {
		hspInterface.LoadServiceProperties();
	}
	/**
	 * True when the "productID" preference holds any non-empty string.
	 */
	public static boolean HSP_CheckProcessedPurchase() {
		boolean ret = true;
		String prevProductID = mBirzzle.loadPref("productID");

		if (prevProductID.compareTo("") == 0) {
			ret = false;
		}
		return ret;
	}

	/**
	 * Saves productId only when a product id is already stored; receivedResponse is not read.
	 */
	public static void HSP_RequestPurchasedProducts(boolean receivedResponse, String productId) 
	{
		if (HSP_CheckProcessedPurchase()) {
			mBirzzle.savePref("productID", productId);
		}
	}
	
	public static void Facebook_Init()
	{
	}
	
	/**
	 * Login runs on the UI thread because the caller may be a native or GL thread.
	 */
	public static void Facebook_Login()
	{
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				facebookInterface.Login();	
			}
		});
	}
	
	public static void Facebook_Logout()
	{
		facebookInterface.Logout();			
	}
	
	public static boolean Facebook_IsConnected()
	{
		return facebookInterface.IsConnected();
	}
	
	/**
	 * The arguments go through static fields that the runnable reads when it executes, so a second
	 * call before then replaces the first message's values.
	 */
	public static void Facebook_SendMessage(String strMsg, String strAppName, String strAppImageLink, String strItunesLink, String strMoreInfoText, String strMoreInfoLink)
	{
		mStrMsg = strMsg;
		mStrAppName = strAppName;
		mStrAppImageLink = strAppImageLink;
		mStrItunesLink = strItunesLink;
		mStrMoreInfoText = strMoreInfoText;
		mStrMoreInfoLink = strMoreInfoLink;
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				facebookInterface.SendMessage(mStrMsg, mStrAppName, mStrAppImageLink, mStrItunesLink, mStrMoreInfoText, mStrMoreInfoLink);
			}
		});
	}
	
	/**
	 * The token is fetched on the caller's thread and handed straight to native code.
	 */
	public static void Facebook_RequestAccessToken()
	{
		String strAccessToken = facebookInterface.GetAccessToken();
		nativeSendFacebookToken(strAccessToken);
	}
	
	public static void Twitter_Init()
	{
		twitterInterface.Init();
	}
	
	public static void Twitter_Login()
	{
		mActivity.runOnUiThread(new Runnable() {
			public void run() {	
				twitterInterface.Login();		
			}
		});
	}
	
	public static void Twitter_Logout()
	{
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				twitterInterface.Logout();
			}
		});
	}
	
	public static boolean Twitter_IsConnected()
	{
		return twitterInterface.IsConnected();
	}
	
	public static void Twitter_SendMessage(String strMsg)
	{
		mStrMsg = strMsg;
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				twitterInterface.SendMessage(mStrMsg); 
			}
		});
	}
	
	/**
	 * Stores the code before posting, because the runnable reads mWagleErrorCode when it runs.
	 */
	public static void Wagle_ShowLoginDialog(int nErrorCode)
	{
		mWagleErrorCode = nErrorCode;
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				ShowWagleLoginDialog(mWagleErrorCode);
			}
		});
	}
	
	public static void Wagle_ShowSpinner(int nType)
	{
		ShowWagleSpinner(nType);
	}
	
	public static void Wagle_HideSpinner()
	{
		HideWagleSpinner();
	}
	
	public static void Wagle_SetErrorMessage(String strMsg)
	{

	}
	
	/**
	 * Stores the code then posts message 3, which shows it through ShowErrorMsg.
	 */
	public static void Rank_ShowErrorMsg(int nErrorCode)
	{
		mRankErrorCode = nErrorCode;
		Message msg = Message.obtain(handler, 3, 0, 0);
		handler.sendMessage(msg);
	}
	
	/**
	 * Forwards every result to both interfaces, which exist only after PostInitialize.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		twitterInterface.onActivityResult(requestCode, resultCode, data);
		hspInterface.onActivityResult(requestCode, resultCode, data);
	}
	
	public static void ShowWagleLoginDialog(int nErrorCode)
	{
		
	}
	
	/**
	 * Type 0 sets the localized loading text on the UI thread; every type then posts message 1,
	 * which shows the spinner created in Initialize.
	 */
	public static void ShowWagleSpinner(int nType)
	{
		switch(nType)
		{
			case 0:
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						String strLoad = mStrings.getString(TextIdx.TEXT_LOADING.ordinal(), mLanguage);
						mSpinner.setMessage(strLoad);
						}
				});
				break;
			default:
				break;
		}

		Message msg = Message.obtain(handler, 1, 0, 0);
		handler.sendMessage(msg);
	}
	
	public static void HideWagleSpinner()
	{
		Message msg = Message.obtain(handler, 2, 0, 0);
		handler.sendMessage(msg);
	}
    /**
     * Skipped while other audio was detected playing.
     */
    public static void playBackgroundMusic(String path,boolean isLoop) {
    	if(mIsOtherMusicPlaying == false)
    		backgroundMusicPlayer.playBackgroundMusic(path,isLoop);
    }

    public static void stopBackgroundMusic() {
    	backgroundMusicPlayer.stopBackgroundMusic();
    }

    public static void pauseBackgroundMusic() {
    	backgroundMusicPlayer.pauseBackgroundMusic();
    }

    /**
     * Resumes effects as well as music, matching onPause, which pauses both.
     */
    public static void resumeBackgroundMusic() {
    	soundPlayer.resumeAllEffect();
    	backgroundMusicPlayer.resumeBackgroundMusic();
       
    }

    public static void rewindBackgroundMusic() {
    	backgroundMusicPlayer.rewindBackgroundMusic();
    }

    public static boolean isBackgroundMusicPlaying() {
    	return backgroundMusicPlayer.isBackgroundMusicPlaying();
    }

    public static float getBackgroundMusicVolume() {
        return backgroundMusicPlayer.getBackgroundVolume();
    }

    public static void setBackgroundMusicVolume(float volume) {
    	backgroundMusicPlayer.setBackgroundVolume(volume);
    }
    /**
     * Returns 0 instead of a sound id while other audio is playing.
     */
    public static int playEffect(String path,float fPitch) {
    	if(mIsOtherMusicPlaying == false)
    		return soundPlayer.playEffect(path,fPitch);
    	else
    		return 0;
    }

    public static void stopEffect(int soundId) {
    	soundPlayer.stopEffect(soundId);
    }

    public static float getEffectsVolume() {
        return soundPlayer.getEffectsVolume();
    }

    public static void setEffectsVolume(float volume) {
    	soundPlayer.setEffectsVolume(volume);
    }

    public static void preloadEffect(String path) {
    	soundPlayer.preloadEffect(path);
    }

    public static void unloadEffect(String path) {
    	soundPlayer.unloadEffect(path);
    }
    
    /**
     * Ends both players; they are not recreated afterwards.
     */
    public static void end() {
    	backgroundMusicPlayer.end();
    	soundPlayer.end();
    }
    
    public static int getCurrentYear()
    {
    	// Date.getYear returns the year as an offset from 1900, not the full year.
    	return Calendar.getInstance().getTime().getYear();
    }
    
	public static int getCurrentDay()
    {
    	// Day of the month, 1 to 31, in the default time zone.
    	return Calendar.getInstance().getTime().getDate();
	}
    
	public static int getCurrentHour()
    {
    	// Hour of the day, 0 to 23, in the default time zone.
    	return Calendar.getInstance().getTime().getHours();
	}
    
	public static int getCurrentMinute()
    {
    	return Calendar.getInstance().getTime().getMinutes();
	}
    
	public static int getCurrentSecond()
    {
    	return Calendar.getInstance().getTime().getSeconds();
	}
    
	public static float getCurrentMilli()
	{
		// Milliseconds since the epoch, converted to float.
		return (float)Calendar.getInstance().getTimeInMillis();
	}

	private enum Managed {
		MANAGED,
		UNMANAGED
	}
}
