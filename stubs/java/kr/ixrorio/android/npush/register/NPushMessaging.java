// Stand-in for the device push vendor library: answers subscribe/unsubscribe with the library's broadcasts and delivers pushes to the subscribed package.
package kr.ixrorio.android.npush.register;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import android.content.Context;
import android.content.Intent;

public final class NPushMessaging {
    private static final Map<String, Context> targets = new ConcurrentHashMap<String, Context>();

    private NPushMessaging() {
    }

    private static void broadcast(Context context, String action, String key, String value) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(key, value);
        context.sendBroadcast(intent);
    }

    private static void sendResponse(Context context, String action, String serviceId) {
        String targetId = UUID.nameUUIDFromBytes((context.getPackageName() + "/" + serviceId).getBytes()).toString();
        targets.put(targetId, context);
        broadcast(context, action, "targetId", targetId);
    }

    public static void deliver(String targetId, String message) {
        Context context = targets.get(targetId);
        if (context != null) {
            broadcast(context, "kr.ixrorio.android.npush.intent.action.RECEIVE", "message", message);
        }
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
