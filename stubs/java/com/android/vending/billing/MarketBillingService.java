// Stand-in for the Play Store's billing v2 service: billing is supported and every purchase ends unpaid, as a user cancel.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MarketBillingService extends IMarketBillingService.Stub {
    private final Context context;
    private long lastRequestId;

    public MarketBillingService(Context context) {
        this.context = context;
    }

    public synchronized Bundle sendBillingRequest(Bundle request) {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 0);
        String method = request.getString("BILLING_REQUEST");
        if ("CHECK_BILLING_SUPPORTED".equals(method)) {
            return response;
        }
        response.putLong("REQUEST_ID", ++lastRequestId);
        Intent answer = new Intent("com.android.vending.billing.RESPONSE_CODE").setPackage(request.getString("PACKAGE_NAME"))
                .putExtra("request_id", lastRequestId).putExtra("response_code", "REQUEST_PURCHASE".equals(method) ? 1 : 0);
        if ("REQUEST_PURCHASE".equals(method)) {
            // Here the purchase intent only broadcasts response code 1 for this request id,
            // whereas the Play Store's purchase intent opens its checkout screen.
            response.putParcelable("PURCHASE_INTENT", PendingIntent.getBroadcast(context, (int) lastRequestId, answer, PendingIntent.FLAG_IMMUTABLE));
        } else {
            context.sendBroadcast(answer);
        }
        return response;
    }
}
