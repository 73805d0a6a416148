/*
 * Shows a long toast near the bottom of the screen with the member's nickname set into a layout
 * loaded by name. All the work runs on the activity's UI thread. It does nothing when the activity
 * is null or the nickname is null.
 */
package com.ixrorio.hsp.auth.login;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrorio.hsp.ui.ResourceUtil;

class BridgeToast
{
    private BridgeToast()
    {
    }
    
    static void showToast(Activity currentActivity) {
        if (currentActivity == null) {
            return;
        }
        
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String nickname = HSPSilosService.getInstance().getMemberNickname();
                // The nickname is read inside the UI-thread task, so its value is taken when the
                // task runs, not when showToast is called.
                if (nickname == null) {
                    return;
                }
                
                Toast toast = new Toast(ResourceUtil.getContext());
                View toastView = ResourceUtil.getLayout("hsp_auth_bridge_toast");
                TextView toastDescription = (TextView) toastView.findViewWithTag("hsp.auth.bridge.toast.description");
                toastDescription.setText(ResourceUtil.getString("hsp.auth.description.main", nickname));
                
                // Bottom-centred, with no horizontal offset and a vertical offset of 13.
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 13);
                toast.setView(toastView);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.show();
            }
        });
    }
}
