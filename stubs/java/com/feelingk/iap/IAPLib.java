// Stand-in for the T store in-app purchase SDK's library class (its client listener).
package com.feelingk.iap;

import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;

public class IAPLib {

    public interface OnClientListener {
        Boolean onItemQueryComplete();

        void onItemPurchaseComplete();

        void onError(int value, int code);

        void onDlgAutoPurchaseInfoCancel();

        void onDlgError();

        void onDlgPurchaseCancel();

        void onJoinDialogCancel();

        void onJuminNumberDlgCancel();

        void onPurchaseDismiss();

        void onWholeQuery(ItemAuth[] itemAuth);

        void onItemAuthInfo(ItemAuthInfo itemAuthInfo);

        void onItemUseQuery(ItemUse itemUse);
    }
}
