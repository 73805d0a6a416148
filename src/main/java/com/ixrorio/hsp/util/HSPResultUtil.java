/*
 * Turns a failed HSPResult into a logged error and an alert. showErrorAlertDialog ignores
 * successful results. For a failure, it logs the result with DebugManager's caller trace, gets a
 * localized message for the result code from getErrorMessage, and passes it to
 * DialogManager.showAlertDialogWithOkButton with a null second argument. getErrorMessage maps each
 * known code to a fixed ResourceUtil string key. Any other code falls back to a generic
 * unknown-error string that receives the code as an argument.
 */
package com.ixrorio.hsp.util;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.debug.DebugManager;
import com.ixrorio.hsp.ui.DialogManager;
import com.ixrorio.hsp.ui.ResourceUtil;

public final class HSPResultUtil {
    private static final String TAG = "HSPResultUtil";

    private HSPResultUtil() {
    }

    public static void showErrorAlertDialog(HSPResult result) {
        // Successful results return without logging or showing anything, so a caller can pass
        // every result through this method without checking it first.
        if (!result.isSuccess()) {
            Log.e(TAG, result.toString() + " from " + DebugManager.getCallerTrace());
            String message = getErrorMessage(result.getCode());
            DialogManager.showAlertDialogWithOkButton(message, null);
        }
    }

    private static String getErrorMessage(int resultCode) {
        String message = "";
        // Each case reads a string resource by key and breaks. A code with no case, such as 12290
        // between the two hsp codes, falls to the default.
        switch (resultCode) {
            // common
            case 4099:
                message = ResourceUtil.getString("hsp.common.error.client.invalidparameter");
                break;
            case 4100:
                message = ResourceUtil.getString("hsp.common.error.client.outofmemory");
                break;
            // Case order has no effect in a switch: 61441 sits among the client codes but is
            // matched on its own.
            case 61441:
                message = ResourceUtil.getString("hsp.common.error.client.internalerror");
                break;
            case 4101:
                message = ResourceUtil.getString("hsp.common.error.client.notinitialized");
                break;
            case 4102:
                message = ResourceUtil.getString("hsp.common.error.client.imageencoding");
                break;
            case 4103:
                message = ResourceUtil.getString("hsp.common.error.client.jsonparsing");
                break;
            case 4104:
                message = ResourceUtil.getString("hsp.common.error.client.notamainthread");
                break;

                // common.net
            case 4097:
                message = ResourceUtil.getString("hsp.common.error.server.network");
                break;
            case 4098:
                message = ResourceUtil.getString("hsp.common.error.server.timeout");
                break;

                // launching
            case 8193:
                message = ResourceUtil.getString("hsp.common.error.launching.gameinfofail");
                break;
            case 8194:
                message = ResourceUtil.getString("hsp.common.error.launching.clientversionfail");
                break;
            case 8195:
                message = ResourceUtil.getString("hsp.common.error.launching.clientlatestversionexist");
                break;
            case 8196:
                message = ResourceUtil.getString("hsp.common.error.launching.hangameinspection");
                break;
            case 8197:
                message = ResourceUtil.getString("hsp.common.error.launching.gameinspection");
                break;
            case 8198:
                message = ResourceUtil.getString("hsp.common.error.launching.platforminspection");
                break;
            case 8199:
                message = ResourceUtil.getString("hsp.common.error.launching.blockeddevice");
                break;
            case 8200:
                message = ResourceUtil.getString("hsp.common.error.launching.notusabledevice");
                break;

                // hsp
            case 12289:
                message = ResourceUtil.getString("hsp.common.error.hsp.waitinglogin");
                break;
            case 12291:
                message = ResourceUtil.getString("hsp.common.error.hsp.alreadylogin");
                break;

                // login.server
            case -2130665472:
                // The login-server codes are negative ints and are matched in their signed form,
                // so a code received as an unsigned value would not match them.
                message = ResourceUtil.getString("hsp.common.error.login.server.notexistauthdata");
                break;
            case -2130665471:
                message = ResourceUtil.getString("hsp.common.error.login.server.writeauthdatafail");
                break;
            case -2130661376:
                message = ResourceUtil.getString("hsp.common.error.login.server.invalidusingapi");
                break;
            case -2130661375:
                message = ResourceUtil.getString("hsp.common.error.login.server.invalidusingloginapi");
                break;
            case -2130657280:
                message = ResourceUtil.getString("hsp.common.error.login.server.invalidargument");
                break;
            case -2130653184:
                message = ResourceUtil.getString("hsp.common.error.login.server.invalidsysteminfo");
                break;

                // login
            case 16389:
                message = ResourceUtil.getString("hsp.common.error.login.usercanceled");
                break;

            default:
                // The default passes resultCode as a format argument, so the unknown-error message
                // can include the numeric code, for example 12290.
                message = ResourceUtil.getString("hsp.common.error.server.unknown", resultCode);
                break;
        }
        return message;
    }
}
