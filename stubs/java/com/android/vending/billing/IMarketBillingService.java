// Stand-in for the Play Store's in-app billing v2 service interface: the request call and the local Stub.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public interface IMarketBillingService {

    Bundle sendBillingRequest(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends Binder implements IMarketBillingService {

        public static IMarketBillingService asInterface(IBinder obj) {
            return (IMarketBillingService) obj;
        }
    }
}
