/*
 * Hosts a web page for buying coins and intercepts every link it tries to open, treating
 * custom-scheme URLs as commands from the page. Close and cancel links close the view. A confirm
 * link has its product id, coin count and price cut out of the URL and passed to
 * PaymentService.purchaseCoin. A result code of 0 sets a static flag. The next page-finished event
 * consumes that flag and opens the coin success screen, filled with the coin and price that
 * PaymentService reports. A progress dialog is shown when each page starts loading and closed when
 * it finishes.
 */
package com.ixrorio.hsp.ui.view.payment;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.payment.HSPPayment;
import com.ixrorio.hsp.payment.core.PaymentService;
import com.ixrorio.hsp.ui.DialogManager;
import com.ixrorio.hsp.ui.HSPUiFactory;
import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.HSPUiUri;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.ui.view.HSPWebView;
import com.ixrorio.hsp.util.Log;

public class SoftbankCoinWebView extends HSPWebView {
    private static final String TAG = "MyProfileCoinWebView";
    
    /**
     * Static, so it is shared by every instance of this view. The purchase callback sets it, and
     * the next onPageFinished reads and clears it.
     */
    private static boolean checkPaymentSuccess = false;
    
    public SoftbankCoinWebView(HSPUiUri hspUiUri ) {
        super(hspUiUri);
        
        Log.v(TAG, "WebPageView: title=" + mWebView.getTitle());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }
    
    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d(TAG, "shouldOverrideUrlLoading: " + url);

        // Each command is matched in both upper-case and lower-case scheme spelling; any other URL
        // matches no branch and is simply swallowed.
        if (url.startsWith("HSPLSP://close") || url.startsWith("hsplsp://close")) {
            closeView();
        }else if (url.startsWith("HSPLSP://GetPaymentCancel") || url.startsWith("hsplsp://GetPaymentCancel")) {
            closeView();
        }else if (url.startsWith("HSPLSP://GetPaymentConfirm") || url.startsWith("hsplsp://GetPaymentConfirm")) {
            String temp = url;
            
            int prodId = temp.indexOf("prodid=");
            temp = temp.substring(prodId+"prodid=".length());
            prodId = temp.lastIndexOf("&coin=");
            String strProdId = temp.substring(0, prodId);
            
            temp = temp.substring(prodId, temp.length());
            int coin = temp.indexOf("&coin=");
            String strCoin = temp.substring(coin+"&coin=".length(), temp.indexOf("&price="));
            
            int coinPrice = temp.lastIndexOf("&price=");
            String strCoinPrice = temp.substring(coinPrice+"&price=".length(), temp.length());
            
            // The purchase callback hands its result to the UI thread before it is recorded.
            PaymentService.getInstance().purchaseCoin(ResourceUtil.getActivity(), strProdId, strCoin, strCoinPrice, new HSPPayment.PurchaseCB(){
                @Override
                public void onPurchase(final HSPResult hspResult, Object obj) {
                    UiThreadUtil.runOnUiThread(new Runnable(){
                        @Override
                        public void run() {
                            purchaseCoinResult(hspResult);
                        }
                    });
                }
            });
        }
        
        // no pass web request
        return true;
    }
    
    private void purchaseCoinResult(HSPResult hspResult){
        if(hspResult == null){
            Log.d(TAG, "response null.");
            return;
        }

        Log.d(TAG, "purchaseCoinResult code : "+ hspResult.getCode());
        // Only code 0 counts as success; any other code leaves the flag untouched, so no success
        // screen follows.
        if(hspResult.getCode() == 0){
            Log.d(TAG, "checkPaymentSuccess");
            checkPaymentSuccess = true;
        }
    }

    @Override
    protected void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.d(TAG, "onPageStarted: " + url);
        
        DialogManager.showProgressDialog();
    }

    @Override
    protected void onPageFinished(WebView view, String url) {
        Log.d(TAG, "onPageFinished: " + url);
        
        DialogManager.closeProgressDialog();
        
        if (checkPaymentSuccess) {
            // The flag is cleared before the success screen is launched, so one purchase opens it
            // at most once.
            checkPaymentSuccess = false;

            HSPUiUri hspUiUri = HSPUiFactory.getUiUri("profile.myprofile.detail.coin.success");
            hspUiUri.setParameter("coin", PaymentService.getInstance().getCoin());
            hspUiUri.setParameter("price", PaymentService.getInstance().getCoinPrice());

            HSPResult hspResult = HSPUiLauncher.getInstance().launch(hspUiUri);
            hspResult.isSuccess();
        }
    }

    @Override
    protected void onClose() {
        Log.d(TAG, "onClose");
    }
}
