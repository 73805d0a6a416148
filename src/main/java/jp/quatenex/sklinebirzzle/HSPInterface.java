/*
 * Bridges the game's native code and the Android activity to the HSP library. It creates the
 * library instance, logs in, and passes results back, either through static native methods or to
 * the BirzzleLF parent. Initialize must run first, because most other methods check
 * HSPCore.getInstance() and do nothing, or return a default, when it is null. Login state lives in
 * isLogined: login callbacks and onActivityResult write it, and getTicket, getHSPState,
 * postRankingScore and Logout read it. Most library calls are asynchronous, so a method's boolean
 * result usually means only that a request was sent, not that it succeeded.
 */
package jp.quatenex.sklinebirzzle;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;

import com.ixrorio.hsp.HSPAchievement;
import com.ixrorio.hsp.HSPBip;
import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPMyProfile;
import com.ixrorio.hsp.HSPRanking;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPServiceProperties;
import com.ixrorio.hsp.HSPState;
import com.ixrorio.hsp.cgp.HSPCGP;
import com.ixrorio.hsp.cgp.model.PromotionInfo;
import com.ixrorio.hsp.cgp.model.PromotionState;
import com.ixrorio.hsp.payment.HSPPayment;
import com.ixrorio.hsp.ui.HSPUiFactory;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.HSPUiUri;

import java.util.List;
import java.util.Locale;

public class HSPInterface 
{
	public static final String 		LOG_TAG 	= "[Birzzle]";
	private static final String     TAG         = "[Birzzle]";
	
	private Activity 					mActivity;
	private Context 					mContext;
	
	/**
	 * Static handle to the most recently constructed instance; each constructor call overwrites
	 * it.
	 */
	public static HSPInterface hspInstance;
	
	/**
	 * Dialog shared by showProgress and hideProgress; it stays null until the first showProgress
	 * call creates one.
	 */
	private ProgressDialog mProgressDialog = null;
	private
	    void showProgress()
	    {
	        // A new dialog is made only when none is showing, so repeated calls do not stack
	        // dialogs; any exception from creating or showing it is swallowed.
	        if ( mProgressDialog == null || !mProgressDialog.isShowing() )
	        {
	            try
	            {
	                mProgressDialog = new ProgressDialog(mActivity);
	                mProgressDialog.show();
	            }
	            catch (Exception e)
	            {
	            }
	        }
	        
	    }

	    private
	    void hideProgress()
	    {
	        // Guarded so that a call before any dialog exists, or after it has closed, does
	        // nothing.
	        if ( mProgressDialog != null && mProgressDialog.isShowing() )
	        {
	            try
	            {
	            	mProgressDialog.dismiss();
	            }
	            catch (Exception e)
	            {
	            }
	        }
	    }
	
    /**
     * Receives purchase outcomes from purchase and requestUndeliveredProducts; setParentHandle
     * must set it before those callbacks fire, because they call it without a null check.
     */
    BirzzleLF mBirzzle;
    public void setParentHandle( BirzzleLF birzzle )
	{
    	mBirzzle = birzzle;
	}
    
    int		mGameNo;
    String 	mGameId ;
    String  mLaunchingSvrURL = "http://203.0.113.10:10080/hsp/lnc/"; // 런칭서버 
    String 	mLncLocale;

    
    public void setLaunchingInfo( int nGameNo,String strGameId, String strLaunchingSvrURL ,String strLncLocale )
	{
    	mGameNo 		= nGameNo;
    	mGameId 		= strGameId; 
    	mLaunchingSvrURL= strLaunchingSvrURL;  
    	mLncLocale		= strLncLocale;  	
	}
	
	/**
	 * Does not touch the HSP library; Initialize must be called afterwards to create the core
	 * instance.
	 */
	public HSPInterface(Activity activity, Context context)
	{
		mActivity 			= activity;
		mContext 			= context;		

		hspInstance 		= this;
	}
	
	/**
	 * isLogined becomes true after a successful Login callback or any RESULT_OK activity result,
	 * and false after a login failure or a successful logout.
	 */
	private boolean isLogined = false;
	private boolean isSuspended = false;
	
	/**
	 * Calls when launch HSP Framework
	 * @param strGameId
	 * @return true on success, false on failure
	 */
	public boolean Initialize( int nGameNo, String strGameId ,String strGameVersion,String strLocale )
	{
		Log.e(TAG, "No : " +nGameNo +  "Id : "+ strGameId +   "strGameVersion" +strGameVersion );
		
		boolean	bResult = false;

	    // Only "ko" and "ja" are kept; any other value, including null, falls back to English, so
	    // "fr" gives Locale "en".
	    Locale	lc;
	    if( "ko".equals(strLocale) )
	    {
	        lc = new Locale( "ko" );
	    }	    
	    else if( "ja".equals(strLocale) )
	    {
	        lc = new Locale( "ja" );
	    }
	    else 
	    {
	        lc = new Locale( "en" );            
	    }
	    
	    // Both the JVM default locale and the context's resource configuration change before the
	    // core instance is created, so resources loaded from here on use the chosen language.
	    Locale.setDefault(lc);
	    Configuration	config = new Configuration();
	    config.locale = lc;
	    mContext.getResources().updateConfiguration(config, mContext.getResources().getDisplayMetrics());		
	    
	    
		try 
    	{
    		// On success, nativeinitializeRes is not sent here. It comes later, from the
    		// service-properties load callback, with that load's result. On failure, false is
    		// reported right away. If an exception is thrown, no native callback is sent.
    		bResult = HSPCore.createInstance(mContext, nGameNo, strGameId, strGameVersion);
    		
    	    if (bResult)
    	    {
    	    	LoadServiceProperties();
    	    }
    	    else{
    	    	nativeinitializeRes(false);
    	    }
    	    
    	}
    	catch (Exception e)
    	{
    		Log.e(LOG_TAG, e.getLocalizedMessage(), e);
    	}
		
		// Returns createInstance's result, or false if it threw; true here says nothing about
		// whether the later service-properties load succeeds.
		return bResult;
	}
	
	/**
	 * Runs login again each time the activity resumes, with the progress dialog shown until the
	 * callback arrives; only failure reaches native code, and success leaves isLogined unchanged.
	 */
	public void onResume(){
		if(HSPCore.getInstance() != null)
		{
			showProgress();
			HSPCore.getInstance().login(mActivity, true, new HSPCore.HSPLoginCB()
			{
				@Override
				public void onLogin(HSPResult result, boolean accessTokenFlag)
				{		
					Log.d(TAG, "onLogin : " + result);
					hideProgress();
					
					if (! result.isSuccess() )
					{
						nativeonLoginFail();
						isLogined = false;
						return;
					}	
				}
			});
		}
	}
	
	/**
	 * The progress dialog is closed before suspending, so it is not left open while paused; the
	 * suspend result is ignored.
	 */
	public void onPause(){
		hideProgress();
		if(HSPCore.getInstance() != null)
		{
			HSPCore.getInstance().suspend(new HSPCore.HSPSuspendCB() {
				@Override
				public void onSuspend(HSPResult hspResult) {}
			});
		}	
	}
	
	/**
	 * Closes the payment service only when a core instance exists.
	 */
	public void onDestroy(){
		if(HSPCore.getInstance() != null)
		{
			HSPPayment.closePaymentService();
		}
	}
	
	/**
	 * Calls when HSP return result data
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Log.d(TAG, "onActivityResult : requestCode(" + requestCode + "), resultCode("+resultCode+")");
		
		// Any RESULT_OK marks the user as logged in, whatever the request code.
		if (resultCode == Activity.RESULT_OK)
		{
			isLogined = true;
		}
	}
	
	/**
	 * Returns true only if already logged in. Otherwise it starts an asynchronous login and
	 * returns false, and the outcome arrives later via nativeonLogin with the ticket, or via
	 * nativeonLoginFail. It also returns false when no core instance exists.
	 */
	public boolean Login() 
	{
	    if( HSPCore.getInstance() != null ) 
	    {
	        if( isLogined == true ) 
	        {
	            return true;
	        } 
	        else 
	        {
	            HSPCore.getInstance().login(mActivity, true, new HSPCore.HSPLoginCB() {
	                @Override
	                public void onLogin(HSPResult result, boolean isPlayable) {
	                    Log.e(TAG, "onLogin" + result.isSuccess() ); 
	                    if( result.isSuccess() ) { 
	                        isLogined = true;
	                        // The flag is set before the ticket is read and sent, so native code
	                        // that calls getTicket in response already sees a logged-in state.
	                        String strTicket = HSPCore.getInstance().getTicket().toString();
	                        nativeonLogin( strTicket );	                        
	                    }
	                    else {
	                        Log.e(TAG, "HSP Login Error = " + result );
	                        int errorCode = result.getCode();
	                        String errorDescription = result.getDetail();
	                        Log.e(TAG, "code = " + errorCode + ", message = " + errorDescription  );
	                        isLogined = false;
	                        nativeonLoginFail();
	                    }
	                }
	            });
	        }
	    }
	    
	    return false;
	}
	
	public void Logout() 
	{
	    // Skipped when not logged in; the flag is cleared only after the library reports a
	    // successful logout, so after a failure the user still counts as logged in here.
	    if( HSPCore.getInstance() != null && isLogined) 
	    {
	        HSPCore.getInstance().logout(new HSPCore.HSPLogoutCB() {
	            @Override
	            public void onLogout(HSPResult result) {
	                if (result.isSuccess()) {
	                    isLogined = false;
	                }
	            }
	        });
	    }
	}
	
	/**
	 * Returns the ordinal of the core's HSPState when logged in, or -1 when there is no instance
	 * or no login; the three branches only log.
	 */
	public int getHSPState(){
		int nTestResult;
		if( HSPCore.getInstance() != null ) 
	    {	
			if( isLogined == true ) 
	        {	
				if( HSPCore.getInstance().getState() ==	HSPState.HSP_STATE_ONLINE )
				{
					Log.e(TAG, "HSPState Online " + HSPCore.getInstance().getState() );
			    }
			    else if( HSPCore.getInstance().getState() == HSPState.HSP_STATE_OFFLINE )
			    {	
			    	Log.e(TAG, "HSPState Offline " + HSPCore.getInstance().getState() );
			    }
			    else
			    {	
			    	Log.e(TAG, "HSPState Unavailable " + HSPCore.getInstance().getState() );
			    }
				nTestResult = HSPCore.getInstance().getState().ordinal();
				
			    Log.e(TAG, "getHSPState : " + nTestResult );
			  
			}
			else{
				 return -1;
			}			
	    }
		else{
			 return -1;
		}
		
		return nTestResult;	
	}
	
	/**
	 * Reads the launching state from the service properties as an ordinal; -1 means no core
	 * instance.
	 */
	public int getLaunchingState() {
	    int result = -1;
	    
	    if( HSPCore.getInstance() != null ) 
        {
	        HSPServiceProperties serviceProperties = HSPCore.getInstance().getServiceProperties();
            result = serviceProperties.getLaunchingState().ordinal();
        }

	    return result;
	}
	
	/**
	 * Returns 0 when there is no core instance.
	 */
	public long getMemberNo() {
	    long memberNo = 0;
	    
	    if( HSPCore.getInstance() != null ) 
	    {
	        memberNo = HSPCore.getInstance().getMemberNo();
	    }
	    
	    return memberNo;
	}
	
	
	/**
	 * Returns an empty string, not null, when there is no instance or the user is not logged in.
	 */
	public String getTicket() {
	    String result = "";
	    
	    if( HSPCore.getInstance() != null && isLogined ) 
	    {
	        Log.e(TAG, "getTicket" );
	        result = HSPCore.getInstance().getTicket();
	    }
	    
	    return result;
	}
	
	/**
	 * Returns the game-server address from the service properties, or an empty string without a
	 * core instance.
	 */
	public String getLaunchingServer() {
	    String strLaunchingServer = "";
	    Log.e(TAG, "getLaunchingServer");
	    if( HSPCore.getInstance() != null ) 
	    { 
	        strLaunchingServer = HSPCore.getInstance().getServiceProperties()
                .getServerAddress(HSPServiceProperties.HSPServerName.HSP_SERVERNAME_GAMESVR);
	    }
	    
	    return strLaunchingServer;
	}	

	//=============================================================================================
	
	/**
	 * 랭킹 페이지
	 */
	public void launchRankingPage() 
    {
	    if( HSPCore.getInstance() != null && isLogined == false ) 
        {
        }
	   
	}
	
	/**
	 * 노마드 페이지
	 */
	public void launchNomadPage() 
    {
        if( HSPCore.getInstance() != null && isLogined == false ) 
        {
        }
	    
        
	}
	
	/**
	 * 노티스 페이지
	 */
	public void launchNoticePage() 
    {
	    if( HSPCore.getInstance() != null && isLogined == false ) 
        {
        }
	   	
	}
	
	/**
	 * CS 페이지
	 * 
	 */
	public void launchCSPage(){
	    if( HSPCore.getInstance() != null && isLogined == false ) 
        {
        }
	    
		
	}
	
	/**
	 * UpDate 
	 * 
	 */
	public void onCheckUpdate(){
		
	}
	
	/**
	 * Maintenance
	 * 
	 */
	public void onMaintenance(){
	    
	    
	}
	
	
	/**
	 * Opens the HSP web view for strUrl with _gnbShow set to "false"; unlike most methods here, it
	 * does not check for a core instance first.
	 */
	public void showWebView( String strTitle, String strUrl ) {
        
        HSPUiUri hspUri = HSPUiFactory.getUiUri("webview");
        hspUri.setParameter("weburl", strUrl);
        hspUri.setParameter("_gnbShow","false");
        HSPUiLauncher.getInstance().launch(hspUri);
	    
	}
	
	/**
	 * Returns true as soon as the report is sent while logged in; the callback does not act on the
	 * result, so true does not show that the score was accepted.
	 */
	public boolean postRankingScore(int nFactorId, double fScore)
	{
	    boolean bResult = false;
	    
	    if( HSPCore.getInstance() != null && isLogined == true ) 
        {
	       	double  reportScore = fScore;
	    	HSPRanking.reportRankingScore(reportScore, nFactorId, null, new HSPRanking.HSPReportRankingCB() {
					@Override
					public void onRankingReport(HSPResult result) {
						result.isSuccess();
					}
				});
	        
	        bResult = true;
	        
        }
	    
	    return bResult; 
	}
	
	
    public boolean getRankingTable( int factorId, int type, char rankPeriod ) 
    {
        return false;
    }
    
    public String getUserPhoto( long lMemberNo )
    {
        return null;
    }
    
    public boolean getNewNoticeCount()
    {
        return false;
    }
    
    //=========================================================================
    // Acheievement
    //=========================================================================
    public boolean getAchieveList() 
    {	
        // Loads achievements for the current game number and member number; true means only that
        // the request was sent, and the callback passes the loaded list on to nothing.
        boolean result = false;
        
        if( HSPCore.getInstance() == null){            
        }
        else 
        {
            int gameNo = HSPCore.getInstance().getGameNo();
            long	memberNo = HSPCore.getInstance().getMemberNo();
            
            HSPAchievement.loadAchievements(gameNo, memberNo, new HSPAchievement.HSPLoadAchievementsCB() {
                @Override
                public void onAchievementsLoad(List<HSPAchievement> achievementsList, int itemCount, int startIndex, int pageSize, int achieveSpace, HSPResult responseMsg) {
                }
            });
            
            result = true;
        }
        
        return result;
    }
    
    public boolean checkAchievement( String strAchieveId ) {
        boolean result = false;

        if (HSPCore.getInstance() == null) {
        } else {
            result = true;
        }
            
            return result;
    }
    
    /**
     * Sends the report and returns true whenever a core instance exists; the callback does not
     * examine the report's outcome.
     */
    public boolean unlockAchievement( String strAchieveId ) {
        boolean result = false;

        if( HSPCore.getInstance() == null ) {}
        else 
        {
            HSPAchievement.reportAchievement(strAchieveId, new HSPAchievement.HSPReportAchievementCB() {
                @Override
                public void onAchievementReport(HSPResult responseMsg) {
                }
            });
            result = true;
        }
        
        return result;
    }

    public boolean reportConnectedInfo() 
    {
        boolean result = false;

        if (HSPCore.getInstance() == null) {}
        else 
        {
        
        HSPBip.reportConnectedInfo(new HSPBip.HSPReportConnectedInfoCB() {
            @Override
            public void onConnectedInfoReport(HSPResult responseMsg) {
            }
        });
        
        
        result = true;
        }
        
        return result;
    }
    
    public boolean isCracked() {
        if (HSPCore.getInstance() == null)  { }
        else 
        {
            
        }
                
        return false;
    }
    
    public boolean isCheated() {
        if (HSPCore.getInstance() == null)  { }
        else 
        {
            
        }        
        
        return false;
    }    
    
    // HSPCGP Interface
    public boolean requestPromotion()
    {
        if( HSPCore.getInstance() != null ) 
        {
            HSPCGP.checkPromotion(mActivity, new HSPCGP.CheckPromotionCB() {
                @Override
                public void onCheckPromotion( HSPResult hspResult, Object customObj, PromotionState promotionState) {
                    if (hspResult.isSuccess()) {
                        nativeOnResponseRequestPromotion(promotionState.getValue());
                    }
                }
            });
        }
        return false;
    }
    
    /**
     * Returns the library's own result when a core instance exists, and false otherwise.
     */
    public boolean launchPromotion() {
        boolean result = false;

        if (HSPCore.getInstance() == null) {
        } 
        else 
        {
            result = HSPCGP.launchPromotion(mActivity);
        }
        
        return result;
    }
    
    public boolean requestSingleGameRewardCompleted() {
        boolean result = false;

        if (HSPCore.getInstance() == null) {
        } 
        else {
            HSPCGP.completePromotion(mActivity);
            result = true;
        }
        
        return result;
    }
    
    public boolean reportImpression() {
        if (HSPCore.getInstance() == null) {
        } else {
        }

        return false;
    }
    
    /**
     * Reads the promotion info synchronously and passes it to native code, where the reward code
     * fills the payLoad parameter and the reward value fills rewardType; returns true only when
     * info was available.
     */
    public boolean getPromotionInfo() {
        boolean result = false;

        if (HSPCore.getInstance() != null) {
            PromotionInfo promotionInfo = HSPCGP.getPromotionInfo();
            if( promotionInfo != null ) {
                Log.v(LOG_TAG, "getPromotionId("+promotionInfo.getPromotionId()+")" );
                Log.v(LOG_TAG, "getRewardCode("+promotionInfo.getRewardCode()+")" );
                Log.v(LOG_TAG, "getRewardValue("+promotionInfo.getRewardValue()+")" );
                Log.v(LOG_TAG, "getPromotionBannerPortUrl("+promotionInfo.getPromotionBannerPortUrl()+")" );
                
                nativeCGPInfo( promotionInfo.getPromotionId(),  promotionInfo.getRewardCode(), promotionInfo.getRewardValue(),  promotionInfo.getPromotionBannerPortUrl() );
                
                result = true;
            }
        }
        return result;
    }
    
    
    /**
     * Product id of the latest purchase request, which the purchase callback reads.
     */
    String mPID;
    
    public boolean purchase(String strPID)
    {
        Log.e(TAG, "purchase" +strPID);
        
        boolean bResult = false;
        if(HSPCore.getInstance() == null )
        {
        }
        else
        {
            // The callback reads mPID rather than strPID, so it reports whatever id the most
            // recent purchase call stored; a cancel sets it to null.
            mPID = strPID;
        	HSPPayment.purchase(mActivity, strPID, new HSPPayment.PurchaseCB(){
        		@Override
        		public void onPurchase(HSPResult hspResult, Object arg1) {
        			Log.e(TAG, "onPurchase ");
        			if( hspResult != null )
        			{	
        				int nHSPResult = hspResult.getCode();
        				// Code 0 goes to onPurchaseComplete, 9 to onPurchaseCancel, and any other
        				// code to onPurchaseError with the result text; a null result calls none
        				// of them.
        				if( nHSPResult == 0)
        				{
        					Log.e(TAG, "purchase : " + mPID);
        					
        					mBirzzle.onPurchaseComplete( mPID, null, null );
        				}
        				else if(nHSPResult == 9)
        				{
        					Log.e(TAG, "purchase cancel" );
        					mPID = null;
        					mBirzzle.onPurchaseCancel();
        				}
        				else
        				{
        					Log.e(TAG, "purchase fail" );
        					mBirzzle.onPurchaseError(hspResult.toString() );
        				}
        			}        			
        		}
        	});    
        	// True means only that the purchase flow was started.
        	bResult = true;        	
        }
        
        return bResult;
    	
    }
    
    
    /**
     * Starts an item check without a core-instance guard; the callback uses neither the count nor
     * the result.
     */
    public void confirmIAPPurchase() {
        
        HSPPayment.checkItems(mActivity, new HSPPayment.CheckItemsCB() {
            @Override
            public void onCheckItems(HSPResult result, Object customObj, int checkedCount) {
            }
        });

    }
    
    /**
     * Hands each non-null product id the library reports as undelivered to onPurchaseComplete, the
     * same path as a fresh purchase, and only logs a failed request. Returns true once the request
     * has been sent.
     */
    public boolean requestUndeliveredProducts()
    {
    	Log.e(TAG, "requestUndeleveredProducts");  
    	
        boolean bResult = false;
        if(HSPCore.getInstance() == null )
        {
        }
        else
        {
        	HSPPayment.requestUndeliveredProducts(mActivity, new HSPPayment.RequestUndeliveredProductsCB(){
        		@Override
        		public void onRequestUndeliveredProducts( HSPResult hspResult, Object context, List<String> products) {
        			
        			if( hspResult.isSuccess() )
        			{	           			
        				for(int nProductArrayNum=0; nProductArrayNum < products.size(); nProductArrayNum++)
        				{
        					if(products.get(nProductArrayNum)!= null)
        					{
        						mBirzzle.onPurchaseComplete(products.get(nProductArrayNum), null, null );
        					}
        				}  
        			}
        			else
        			{
        				Log.e(TAG, "onRequestUndeleveredProducts fail");
        			}
        			
        			
        		}
        	});       	
        	bResult = true;
        }
        
        return bResult;
    	
    }

	
	/**
	 * Initialize calls this after a successful createInstance; without a core instance, nothing is
	 * sent to native code at all.
	 */
	public void LoadServiceProperties() {
	    if (HSPCore.getInstance() != null) 
	    {
	        HSPServiceProperties serviceProperties = HSPCore.getInstance().getServiceProperties();
	        // Native code is told whether loading the service properties succeeded.
	        serviceProperties.loadServiceProperties(new HSPServiceProperties.HSPLoadServicePropertiesCB() {
                    @Override
                    public void onServicePropertiesLoad(HSPResult hspResult) {
                        nativeinitializeRes(hspResult.isSuccess());
                    }
                });
	    }
	}
	
	/**
	 * Requests the user's profile; the callback does nothing with the loaded profile.
	 */
	public void loadMyProfile() {

		if (HSPCore.getInstance() != null) {
			HSPMyProfile
					.loadMyProfile(new HSPMyProfile.HSPLoadMyProfileCB() {
						@Override
						public void onMyProfileLoad(HSPMyProfile myProfile,
								HSPResult responseMsg) {}
					});
		}

	}
	
	/**
	 * Launches the library's own profile screen when a core instance exists.
	 */
	public void onClickHsp(View v) {
        if (HSPCore.getInstance() != null) {
            HSPUiLauncher hspUiLauncher = HSPUiLauncher.getInstance();
            hspUiLauncher.launch(HSPUiFactory.getUiUri("profile.myprofile"));
        }
    }
	
    /**
     * Opens the web view on a fixed URL with the same _gnbShow setting as showWebView.
     */
    public void onClickWeb(View v) {
        if (HSPCore.getInstance() != null) {
            HSPUiUri hspUri = HSPUiFactory.getUiUri("webview");
            hspUri.setParameter("weburl", "http://m.naver.com");
            hspUri.setParameter("_gnbShow","false");
            HSPUiLauncher.getInstance().launch(hspUri);
        }
    }
    
    
    //==============
    //  Native 함수 
    //==============    
  
    private static native void  	nativeonLogin(String ticket);
    /**
     * Static native methods implemented in a native library; calling any of them before that
     * library is loaded throws UnsatisfiedLinkError.
     */
    private static native void 		nativeonLoginFail();
    private static native void	   	nativeinitializeRes( boolean lncRes );
    
    private static native void      nativeCGPInfo(int promotionId, String payLoad, int rewardType, String bannerUrl );
    private static native void      nativeOnResponseRequestPromotion( int promotionState );
    
}
