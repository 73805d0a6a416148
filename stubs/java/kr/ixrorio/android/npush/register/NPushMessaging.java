// Stand-in for the device push vendor library: answers subscribe/unsubscribe with the broadcasts the library sends.
package kr.ixrorio.android.npush.register;

import java.util.UUID;

import android.content.Context;
import android.content.Intent;

public final class NPushMessaging {
    private NPushMessaging() {
    }

    private static void sendResponse(Context context, String action, String serviceId) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("targetId",
                UUID.nameUUIDFromBytes((context.getPackageName() + "/" + serviceId).getBytes()).toString());
        context.sendBroadcast(intent);
    }

    public static boolean requestSubscribe(Context context, String serviceId, boolean keepAlive) {
        sendResponse(context, "kr.ixrorio.android.npush.intent.action.SUBSCRIBE_RES", serviceId);
        return true;
    }

    public static boolean requestUnsubscribe(Context context, String serviceId) {
        sendResponse(context, "kr.ixrorio.android.npush.intent.action.UNSUBSCRIBE_RES", serviceId);
        return true;
    }

    public static void requestCheckKeepAlive(Context context, String serviceId) {
    }
}
