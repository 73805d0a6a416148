/*
 * Runs a coin-payment confirmation screen. On creation it reads the product and transaction ids
 * from the view's URI, then loads the user's profile and detailed profile to check that
 * address-book use is granted and an age is set; if either is missing it opens the matching
 * settings screen instead. Once both hold, a background task reads the coin balance and places an
 * order with the payment server, and the reply fills in price, name and balance and shows either
 * the OK button or the insufficient-balance button. The OK, cancel and coin-shop buttons each
 * start a gateway task whose result opens a success screen, opens the coin-shop web view, or
 * reports through PaymentService.processCallback and closes all views. checkSmsAuth and checkShop
 * gate the buttons, and a 120-second timer, started with the order request and cancelled when the
 * confirm, cancel or coin-shop task finishes or the view closes, asks the user to start over.
 */
package com.ixrorio.hsp.ui.view.payment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPDetailedProfile;
import com.ixrorio.hsp.HSPMyProfile;
import com.ixrorio.hsp.HSPProfile;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.payment.constant.StoreId;
import com.ixrorio.hsp.payment.core.HSPPaymentServiceJP;
import com.ixrorio.hsp.payment.core.PaymentService;
import com.ixrorio.hsp.payment.core.PaymentStateMachine;
import com.ixrorio.hsp.payment.db.PaymentDBManager;
import com.ixrorio.hsp.payment.model.PurchaseData;
import com.ixrorio.hsp.payment.softbankcoin.SoftbankCoinPurchase;
import com.ixrorio.hsp.ui.ContentViewContainer;
import com.ixrorio.hsp.ui.DialogManager;
import com.ixrorio.hsp.ui.HSPUiFactory;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.HSPUiUri;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.HSPResultUtil;
import com.ixrorio.hsp.util.Log;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SoftbankCoinView extends ContentViewContainer {
	
	private final String TAG = "SoftbankCoinView";
    protected ViewGroup mMainView;
    
    private String mProductId;
    
    /**
     * Parsed from the URI's transactionId parameter and passed to every processCallback except the
     * parse-failure path in onCreate, which uses the purchase singleton's id instead.
     */
    private long mTransationId;
    
    /**
     * Set only from storeAddInfo.price; stays 0 when the order reply carries no storeAddInfo map.
     */
    private long mPrice;
    
    private String mProductName;
    
    /**
     * Written on the background thread in requestShopServerAsyncTask and read later on the UI
     * thread when the order reply and the confirm reply are handled; a negative value makes the
     * order task return null.
     */
    private int mBalance;
    
    /**
     * Becomes true only when the profile check passes; until then requestConfirmOrder and
     * requestCancelOrder do nothing.
     */
    private boolean checkSmsAuth = false;
    
    private Timer timer = null;
    
    /**
     * True from the moment the order request is launched until its onPostExecute runs; while true,
     * the OK, cancel and coin-shop taps are ignored.
     */
    private boolean checkShop = false;
    
    /**
     * Set on the first coin-shop tap and never cleared in this class, so that image starts the
     * shop flow at most once per view instance.
     */
    private boolean checkButton = false;
    
	public SoftbankCoinView(HSPUiUri uri) {
		super(uri);
		
		// The handlers below look children up by tag, so the layout must contain each tag;
		// findViewWithTag yields null for a missing one and the following setOnClickListener would
		// throw.
		mMainView = (ViewGroup)ResourceUtil.getLayout("hsp_payment_softbank_main_jp");
        setView(mMainView);
        setViewUI(mMainView);
	}
	
	private void setViewUI(ViewGroup mainView) {
		
		//OKボタン
		Button ok = (Button)mainView.findViewWithTag("hsp.payment.softbank.purchase.ok");
		// Ignored while the order request is in flight; requestConfirmOrder additionally needs
		// checkSmsAuth.
		ok.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				if (!checkShop) {
					requestConfirmOrder();					
				}
			}
		});
		
		//残高不足用OKボタン
		Button greyOK = (Button)mainView.findViewWithTag("hsp.payment.softbank.purchase.greyok");
		// Shown in place of OK when balance is below price; confirming its dialog runs the same
		// coin-shop task as the coin-shop image, but without the checkShop or checkButton guards.
		greyOK.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				String msg = "残高が不足しています。\nコインを購入してください。";
				DialogManager.showAlertDialogWithOkCancelButton(msg, new DialogInterface.OnClickListener() {				
					public void onClick(DialogInterface dialog, int which) {
						//購入OK
						//ProgressDialog 表示
						DialogManager.showProgressDialog();
						//コイン課金画面 起動サーバ API 呼び出し
						new requestCoinPurchaseAsyncTask().execute("");						
					}
				},
				new DialogInterface.OnClickListener() {					
					public void onClick(DialogInterface dialog, int which) {
						//購入NG
						//何もしない
						return;						
					}
				});
			}
		});
		
		//キャンセルボタン
		Button cancel = (Button)mainView.findViewWithTag("hsp.payment.softbank.purchase.cancel");
		cancel.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				if (!checkShop){
					requestCancelOrder();					
				}
			}
		});
		
		//コインショップ画面へ遷移ボタン
		ImageView coinPurchase = (ImageView)mainView.findViewWithTag("hsp.payment.softbank.purchase.coin.purchase");
		coinPurchase.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				if(!checkShop && !checkButton){
					checkButton = true;
					DialogManager.showProgressDialog();
					new requestCoinPurchaseAsyncTask().execute("");					
				}
			}
		});
		
	}
	
	@Override
	protected void onCreate() {
		super.onCreate();
		
		// Read before the try so the catch block still has an id to report when parsing the URI
		// parameters fails.
		long transactionId = SoftbankCoinPurchase.getInstance().getTransactionId();
		
		try {
			mProductId = getUiUri().getParameter("productId");
			// Long.parseLong throws on a null or non-numeric parameter; the catch then reports the
			// failure and closes all views, and authSms below still runs because it sits outside
			// the try.
			mTransationId = Long.parseLong(getUiUri().getParameter("transactionId"));
			Log.d(TAG, "product ID : " + mProductId);
			Log.d(TAG, "transactionId ID : " + mTransationId);
		} catch(Exception e) {
			PaymentService.getInstance().processCallback(
					transactionId, 
					PaymentService.ApiType.PURCHASE, 
					mProductId, 
					528387, 
					"GoogleCheckoutView exception", 
					ResourceUtil.getString("hsp.payment.err.msg.exception"), 
					e, 
					true, 
					true);
			HSPUiLauncher.getInstance().closeAllView();
		}
		//SMS認可OKか確認するために、本人詳細プロフィールを取得する
		authSms();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "onResume()");
	}
	
	public void requestConfirmOrder() {
		if (checkSmsAuth){
			
			//Dialog表示
			DialogManager.showProgressDialog();

			//SB_コイン確認 課金通知サーバ API 呼び出し
			new requestConfirmAsyncTask().execute("");
		}
	}
	
	public void requestCancelOrder() {
		if (checkSmsAuth){
			
			//ProgressDialog 表示
			DialogManager.showProgressDialog();

			//SB_コイン取消 課金通知サーバ API 呼び出し
			new requestCancelAsyncTask().execute("");
		}
	}
	
	/**
	 * The shop URL is the coin page base URL plus the member number as sno; a launch that returns
	 * a non-success result is turned into an exception so both failures share one reporting path.
	 */
	public void launcherCoinPurchase() {
		// コインショップ画面を呼び出す
		String url = HSPPaymentServiceJP.getInstance().getCoinPageUrl() + "?sno=" + HSPCore.getInstance().getMemberNo();
		
		try{
			//webview起動
            HSPUiUri hspUri = HSPUiFactory.getUiUri("payment.softbank.purchase.webview");
            hspUri.setParameter("weburl", url);
            hspUri.setParameter("_gnbShow", "false");
            HSPResult res = HSPUiLauncher.getInstance().launch(hspUri);
            if(!res.isSuccess()) throw new Exception(); 
		}catch(Exception e){
			// 失敗時
			PaymentService.getInstance().processCallback(
					mTransationId, 
					PaymentService.ApiType.PURCHASE, 
					mProductId, 
					528387, 
					"launcherCoinPurchase exception", 
					ResourceUtil.getString("hsp.payment.err.msg.exception"), 
					e, 
					true, 
					true);
			HSPUiLauncher.getInstance().closeAllView();
		}
	}
	
	/**
	 * Returns false on a null map or view, or on a nonzero status; returns true without touching
	 * the UI when storeAddInfo is absent or not a HashMap, leaving price 0 and name null.
	 */
	private boolean resultPaymentServer(Map<String, Object> paymentInfoMap) {
		//決済サーバーの結果から、商品コードの金額、商品名を取得
		//残高不足の場合、赤字で表示
		if(paymentInfoMap == null || mMainView == null) {
			return false;			
		}
		
		long status = (Long)paymentInfoMap.get("status");
		if(status != 0) {
			return false;
		}
		
		if (paymentInfoMap.get("storeAddInfo") == null 
			|| !(paymentInfoMap.get("storeAddInfo") instanceof HashMap)){
			return true;
		}
		
		HashMap<String, Object> spResult = (HashMap<String, Object>)paymentInfoMap.get("storeAddInfo");
		
		//金額
		mPrice = (Long)spResult.get("price");
		
		//商品名
		mProductName = (String)spResult.get("prodName");
		
		//残高
		TextView balance = (TextView)mMainView.findViewWithTag("hsp.payment.softbank.purchase.balance");
		// Default-locale number formatting, so 1200 may show as "1,200枚" where that locale groups
		// with commas.
		NumberFormat nf = NumberFormat.getNumberInstance();
		balance.setText(nf.format(mBalance) + "枚");
		
		TextView price = (TextView)mMainView.findViewWithTag("hsp.payment.softbank.purchase.product.price");
		price.setText(nf.format(mPrice) + "枚");
		
		TextView prodName = (TextView)mMainView.findViewWithTag("hsp.payment.softbank.purchase.product.name");
		prodName.setText(mProductName);
		
		// Example: balance 300 and price 500 give -200, so the red shortage message and grey OK
		// appear; balance 500 and price 500 give 0, which counts as enough. The string round-trip
		// through Integer.parseInt throws if the price exceeds the int range.
		int ret = Integer.parseInt(String.valueOf(mBalance)) - Integer.parseInt(String.valueOf(mPrice)); 
		
		if (ret < 0) {
			//残高不足の場合
			TextView tv = (TextView)mMainView.findViewWithTag("hsp.payment.softbank.purchase.contents.description");
			tv.setText("残高が不足しています。\nコインを購入してください。");
			tv.setTextColor(Color.RED);
			
			((Button)mMainView.findViewWithTag("hsp.payment.softbank.purchase.greyok")).setVisibility(View.VISIBLE);
			((Button)mMainView.findViewWithTag("hsp.payment.softbank.purchase.ok")).setVisibility(View.GONE);
			
		} else {
			//残高が足りている場合
			TextView tv = (TextView)mMainView.findViewWithTag("hsp.payment.softbank.purchase.contents.description");
			tv.setText("購入する場合は「OK」ボタンを押してください。中止する場合は「キャンセル」ボタンを押してください。");
			tv.setTextColor(Color.BLACK);
			
			((Button)mMainView.findViewWithTag("hsp.payment.softbank.purchase.greyok")).setVisibility(View.GONE);
			((Button)mMainView.findViewWithTag("hsp.payment.softbank.purchase.ok")).setVisibility(View.VISIBLE);
		}
		
		return true;
	}
	
	/**
	 * On status 0 it opens the success screen with the remaining balance, for example 1000 minus
	 * 300 passed as "700"; any exception, including a failed launch, yields false so the caller
	 * reports failure.
	 */
	public boolean resultConfirmOrder(Map<String, Object> paymentInfoMap) {
		//SB_コイン確認 課金通知サーバ API の結果を判定して
		//OKの場合、購入完了画面へ
		//NGの場合、エラー画面へ
		boolean ret = false;
		
		if (paymentInfoMap == null) {
			return ret;
		}

		long status = (Long)paymentInfoMap.get("status");
		
		if (status != 0) {
			return ret;
		}
		
		try {
			HSPUiUri hspUri = HSPUiFactory.getUiUri("payment.softbank.purchase.product.success");
			
			//残高
			hspUri.setParameter("balance", String.valueOf(Integer.parseInt(String.valueOf(mBalance)) - Integer.parseInt(String.valueOf(mPrice))));
			
			//金額
			hspUri.setParameter("price", String.valueOf(mPrice));
			
			//商品名
			hspUri.setParameter("productName", String.valueOf(mProductName));
			
            HSPResult res = HSPUiLauncher.getInstance().launch(hspUri);
            
            if(!res.isSuccess()) throw new Exception(); 
			
            ret = true;
            return ret;
            
		}catch(Exception e){
			
			return ret;
		}
	}
	
	/**
	 * On status 0 it reports the purchase through processCallback with code 9, empty messages and
	 * both flags false, unlike the failure paths, which pass true and true, and then closes all
	 * views itself.
	 */
	public boolean resultCancelOrder(Map<String, Object> paymentInfoMap) {
		//SB_コイン取消 課金通知サーバ API の結果を判定,
		if (paymentInfoMap == null) {
			return false;
		}

		long status = (Long)paymentInfoMap.get("status");
		
		if (status != 0) {
			return false;
		}
		
		try {
			PaymentService.getInstance().processCallback(
					mTransationId, 
					PaymentService.ApiType.PURCHASE, 
					mProductId, 
					9, 
					"", 
					"", 
					null, 
					false, 
					false);
			
			HSPUiLauncher.getInstance().closeAllView();
			return true;
		}catch(Exception e){
			return false;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Log.d(TAG, "onPause()");
	}
	
	@Override
	protected void onClose() {
		super.onClose();
		Log.d(TAG, "onClose()");
		closeTimer();
	}
	
    /**
     * On status 0 it stores orderSeq as the current order in PaymentStateMachine and records it in
     * the payment database. The confirm, cancel and coin-shop tasks all read getCurrentOrderSeq,
     * so this must succeed first. A failure to record, or any nonzero status, returns null.
     */
    private Map<String, Object> requestPaymentServer(String productId, String storeId) {
    	Map<String, Object> result = PaymentService.getInstance().requestPaymentServer(productId, storeId, "", 15000);
    	
    	if(result == null) return null;
    	
    	// The status arrives boxed as a Long and is narrowed to int for the comparison and the
    	// message suffix.
    	int status = (int)(long)(Long)result.get("status");
    	
        if(status == 0) {
            // Making order sequence for requesting callback.
            try {
            	// 注文番号作成成功
            	PaymentStateMachine.setCurrentOrderSeq((Long)result.get("orderSeq"));
                PaymentDBManager.getInstance().insert(ResourceUtil.getContext(), new PurchaseData((Long)result.get("orderSeq"), 1));
            } catch(Exception e) {
            	result = null;
            }
        } else {
        	// Shop Server Error
        	String errorMsg = (String)result.get("msg");
        	if(errorMsg == null || errorMsg.length() == 0) errorMsg = "Shop server in trouble.\nPlease try later.";
        	// Example: msg "a<br />b" with status 3 becomes "a\nb[3]"; the text is only logged,
        	// since result is set to null right after.
        	errorMsg = errorMsg.replaceAll("<br />", "\n") + "["+status+"]";
        	Log.e(TAG, "Payment Server Error. Status : "+status+"errorMsg : "+errorMsg);
        	result = null;
        }
        return result;
    }
    
    /**
     * Two chained asynchronous loads: the detailed profile is requested only after the basic
     * profile succeeds, and the progress dialog opened here is closed in the inner callback.
     */
    public void authSms() {
    	DialogManager.showProgressDialog();
    	//自分プロフィールの取得
    	HSPMyProfile.loadMyProfile( new HSPMyProfile.HSPLoadMyProfileCB() {
			public void onMyProfileLoad(final HSPMyProfile profile, HSPResult result) {
				if (result.isSuccess()) {
					//本人詳細プロフィール取得
					profile.loadDetailedProfile(new HSPProfile.HSPLoadDetailedProfileCB() {
		                public void onDetailedProfileLoad(HSPDetailedProfile detailedProfile, HSPResult result) {
		    				DialogManager.closeProgressDialog();
		                	if(result.isSuccess()) {
		                		showMyDetailedProfileData(profile, detailedProfile);
		                	} else {
		    	                HSPResultUtil.showErrorAlertDialog(result);
		                	}
		                }
					});
				} else {
					//エラー表示
	                HSPResultUtil.showErrorAlertDialog(result);
				}
		    }
		});
    }
    
    /**
     * Address-book permission is checked first, so when both conditions fail only the address-book
     * screen is opened.
     */
    private void showMyDetailedProfileData(HSPMyProfile profile, HSPDetailedProfile detailedProfile) {
    	boolean bContacts = profile.useAddressBook();
    	int age = detailedProfile.getAge();
    	
    	//SMS認可がOKで、年齢もはいっていたら、決済に進む
    	if (bContacts && age > 0) {
    		//SMS認可OK
    		//決済サーバーを呼び出す
    		checkSmsAuth = true;
    		//ProgressDialog 表示
			DialogManager.showProgressDialog();
	    	// The order task, the timeout timer and the checkShop guard start together, so button
	    	// taps are ignored until the order reply is handled.
	    	new requestShopServerAsyncTask().execute("");
	    	
	    	//120秒後に画面閉じる
	    	settingTimer();
	    	checkShop = true;
    	} else {
    		if (!bContacts) {
    			launchSms();
    		} else if (age <= 0){
    			launchAge();
    		}
    	}
    }
    
    //年齢設定画面起動
    private void launchAge() {
    	//年齢設定画面へ移動
    	HSPUiUri uri = HSPUiFactory.getUiUri("profile.myprofile.setting.agegender");
    	HSPUiLauncher.getInstance().launch(uri);
    }
    
    //アドレス帳設定画面起動
    public void launchSms() {
    	//アドレス帳認可画面へ移動
    	HSPUiUri uri = HSPUiFactory.getUiUri("profile.myprofile.agreement.usecontacts");
    	HSPUiLauncher.getInstance().launch(uri);
    }
    
    /**
     * Cancelling any existing timer first keeps at most one pending timeout; the task fires once
     * after 120,000 ms, and its OK button closes this view.
     */
    void settingTimer() {
    	//Timerのセット
    	closeTimer();
    	
    	timer = new Timer();
    	timer.schedule(new TimerTask() {
			@Override
			public void run() {
				DialogManager.showAlertDialogWithOkButton("一定時間が経過しました。お手数ですがもう一度はじめから購入してください。", new DialogInterface.OnClickListener(){				
					public void onClick(DialogInterface dialog, int which) {
						closeView();
					}
				});
			}
		}, 1000 * 120);
    }
    
    /**
     * Safe to call repeatedly: the null check makes later calls no-ops until settingTimer creates
     * a new timer.
     */
    void closeTimer() {
    	//Timerのクローズ
    	if (timer != null) {
    		timer.cancel();
    		timer.purge();
    		timer = null;
    	}
    }
    
    /**
     * 購入キャンセル
     * 
     */
    class requestCancelAsyncTask extends AsyncTask<String, Integer, Map<String, Object>> {
		@Override
		protected Map<String, Object> doInBackground(String... params) {
    		// Posts the cancel request to the store gateway for the order created by
    		// requestPaymentServer.
    		Map<String, Object> purchaseResultMap = PaymentService.getInstance().requestStoreGatewayServer(
    				StoreId.JAPAN_SOFTBANK_PAYMENT.getValue(), 
    				PaymentStateMachine.getCurrentOrderSeq(), 
    				"", 
    				"/ggsb/cancelOrder.nhn", // SB_コイン取消
    				15000);
    		
    		return purchaseResultMap;
		}
		
		@Override
		protected void onPostExecute(Map<String, Object> result) {
			Log.d(TAG, "requestCancelAsyncTask result : " + result);

			closeTimer();
			
			DialogManager.closeProgressDialog();
    		
			// A null reply and a false resultCancelOrder both report failure and close all views;
			// on success, resultCancelOrder has already closed them.
			if(result == null) {
				PaymentService.getInstance().processCallback(
						mTransationId, 
						PaymentService.ApiType.PURCHASE, 
						mProductId, 
						528389, 
						"requestCancelAsyncTask network failed", 
						ResourceUtil.getString("hsp.payment.err.msg.exception"), 
						null, 
						true, 
						true);
    			HSPUiLauncher.getInstance().closeAllView();
			} else {
				boolean res = resultCancelOrder(result);
				if(res == false) {
					PaymentService.getInstance().processCallback(
							mTransationId, 
							PaymentService.ApiType.PURCHASE, 
							mProductId, 
							528389, 
							"requestCancelAsyncTask result failed", 
							ResourceUtil.getString("hsp.payment.err.msg.exception"), 
							null, 
							true, 
							true);
	    			HSPUiLauncher.getInstance().closeAllView();
				}
				
			}
		}
    }

    /**
     * コイン購入画面へ遷移
     * 
     */
    class requestCoinPurchaseAsyncTask extends AsyncTask<String, Integer, Map<String, Object>> {
		@Override
		protected Map<String, Object> doInBackground(String... params) {
    		// Sends the same cancelOrder gateway request as the cancel task before the shop opens;
    		// the reply is only checked for null, not for its status.
    		Map<String, Object> purchaseResultMap = PaymentService.getInstance().requestStoreGatewayServer(
    				StoreId.JAPAN_SOFTBANK_PAYMENT.getValue(), 
    				PaymentStateMachine.getCurrentOrderSeq(), 
    				"", 
    				"/ggsb/cancelOrder.nhn", // SB_コイン取消
    				15000);
    		
    		return purchaseResultMap;
		}
		
		@Override
		protected void onPostExecute(Map<String, Object> result) {
			//WebViewクラス起動
			Log.d(TAG, "requestCoinPurchaseAsyncTask result : " + result);
			
			closeTimer();
			
			DialogManager.closeProgressDialog();
    		
			// On a null reply this path reports failure but, unlike the other tasks, does not call
			// closeAllView itself.
			if(result == null) {
				PaymentService.getInstance().processCallback(
						mTransationId, 
						PaymentService.ApiType.PURCHASE, 
						mProductId, 
						528389, 
						"requestCoinPurchaseAsyncTask network failed", 
						ResourceUtil.getString("hsp.payment.err.msg.exception"), 
						null, 
						true, 
						true);
			} else {
				launcherCoinPurchase();
			}
		}
    }
	
    /**
     * コインOKで購入決済
     * 
     */
    class requestConfirmAsyncTask extends AsyncTask<String, Integer, Map<String, Object>> {
		@Override
		protected Map<String, Object> doInBackground(String... params) {
			//SoftBank_コイン確認 課金通知サーバ呼び出し
    		Map<String, Object> purchaseResultMap = PaymentService.getInstance().requestStoreGatewayServer(
    				StoreId.JAPAN_SOFTBANK_PAYMENT.getValue(), 
    				PaymentStateMachine.getCurrentOrderSeq(), 
    				"", 
    				"/confirmOrder.nhn", 
    				15000);
    		
    		return purchaseResultMap;
		}
		
		@Override
		protected void onPostExecute(Map<String, Object> result) {
			//コインを購入し、購入成功画面へ
			
			closeTimer();
			
			Log.d(TAG, "requestConfirmAsyncTask result : " + result);
			
			DialogManager.closeProgressDialog();
    		
			if(result == null) {
				PaymentService.getInstance().processCallback(
						mTransationId, 
						PaymentService.ApiType.PURCHASE, 
						mProductId, 
						528389, 
						"requestConfirmAsyncTask network failed", 
						ResourceUtil.getString("hsp.payment.err.msg.exception"), 
						null, 
						true, 
						true);
	        	HSPUiLauncher.getInstance().closeAllView();
			} else {
				// A false result covers a nonzero status as well as a failed launch of the success
				// screen.
				boolean res = resultConfirmOrder(result);
				if(res == false) {
					PaymentService.getInstance().processCallback(
							mTransationId, 
							PaymentService.ApiType.PURCHASE, 
							mProductId, 
							528389, 
							"requestConfirmAsyncTask result failed", 
							ResourceUtil.getString("hsp.payment.err.msg.exception"), 
							null, 
							true, 
							true);
	    			HSPUiLauncher.getInstance().closeAllView();
				}
			}
		}
    }

    /**
     * 決済サーバー
     * 
     */
    class requestShopServerAsyncTask extends AsyncTask<String, Integer, Map<String, Object>> {
		
    	@Override
		protected Map<String, Object> doInBackground(String... params) {
    		// The balance is read here, before the order is placed, so the later shortfall check
    		// compares against this value.
    		mBalance = PaymentService.getInstance().getBalance();
    		
    		if (mBalance < 0 ) {
    			return null;
    		}
    		
    		// Passes the store id "SB" together with the product id taken from the URI.
    		Map<String, Object> paymentInfoMap = requestPaymentServer(mProductId, "SB");

    		if(paymentInfoMap == null) {
    			return null;
    		}
    		
    		return paymentInfoMap;
		}
		
		@Override
		protected void onPostExecute(Map<String, Object> result) {
			//商品コードの金額、商品名を取得
			//残高不足の場合、赤字で表示
			checkShop = false;
			
			DialogManager.closeProgressDialog();
    		
			if(result == null) {
				PaymentService.getInstance().processCallback(
						mTransationId, 
						PaymentService.ApiType.PURCHASE, 
						mProductId, 
						528389, 
						"requestShopServerAsyncTask network failed", 
						ResourceUtil.getString("hsp.payment.err.msg.exception"), 
						null, 
						true, 
						true);
	        	HSPUiLauncher.getInstance().closeAllView();
			} else {
				// A false result, such as a nonzero status, is reported like a network failure but
				// with its own message, and all views are closed.
				boolean res = resultPaymentServer(result);
				if(res == false) {
					PaymentService.getInstance().processCallback(
							mTransationId, 
							PaymentService.ApiType.PURCHASE, 
							mProductId, 
							528389, 
							"requestShopServerAsyncTask result failed", 
							ResourceUtil.getString("hsp.payment.err.msg.exception"), 
							null, 
							true, 
							true);
	    			HSPUiLauncher.getInstance().closeAllView();
				}
				
			}
		}
    }
}
