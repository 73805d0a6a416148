// Stand-in for the T store in-app purchase SDK's activity: every purchase answers unpaid unless a test set paid.
package com.feelingk.iap;

import android.app.Activity;

public class IAPActivity extends Activity {
    static boolean paid;

    private IAPLibSetting mSetting;

    protected void IAPLibInit(IAPLibSetting setting) {
        mSetting = setting;
    }

    protected void goIAPLibProcess() {
    }

    protected void popPurchaseDlg(String pID, String pName, String pTID, String pBPInfo) {
        if (paid) {
            mSetting.ClientListener.onItemPurchaseComplete();
        } else {
            mSetting.ClientListener.onDlgPurchaseCancel();
        }
    }

    protected void popPurchaseDlg(String pID, String pName, String pTID) {
        popPurchaseDlg(pID, pName, pTID, null);
    }

    protected void popPurchaseDlg(String pID, String pName) {
        popPurchaseDlg(pID, pName, null, null);
    }

    public void popPurchaseDlg(String pID) {
        popPurchaseDlg(pID, null, null, null);
    }

    public void popupJoinDlg() {
        mSetting.ClientListener.onJoinDialogCancel();
    }

    public void popupYesNoDlg(String msg) {
        mSetting.ClientListener.onPurchaseDismiss();
    }
}
