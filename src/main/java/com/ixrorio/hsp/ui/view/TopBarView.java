/*
 * Builds the top bar from the "hsp_main_topbar" layout, finding its title and close views by tag
 * and wiring their clicks to the container's topBarPressed and closeAll. On each resume the title
 * is refreshed from the current view's "_title" parameter, falling back to a "hsp.title." string
 * for its action. onClose recycles the layout's views.
 */
package com.ixrorio.hsp.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrorio.hsp.ui.HSPUiLauncher;
import com.ixrorio.hsp.ui.HSPUiUri;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.ui.TopBarViewContainer;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.util.ViewRecycleUtil;

/**
 * TopBar
 */
public class TopBarView extends TopBarViewContainer {

    private static final String TAG = "TopbarView";

    private final HSPUiLauncher launcher;
    private final ViewGroup    mTopbarView;
    private final TextView     mTopbarTextView;
    private final View         mTopbarClose;

    public TopBarView() {

        Log.v(TAG,"TopbarView()");

        launcher = HSPUiLauncher.getInstance();
        // Children are looked up by tag, so the layout must carry these exact tags; a missing tag
        // yields null and the following setOnClickListener throws.
        mTopbarView = (ViewGroup) ResourceUtil.getLayout("hsp_main_topbar");

        // Title
        mTopbarTextView = (TextView)mTopbarView.findViewWithTag("hsp.topbar.title");
        mTopbarTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.v(TAG, "topBarPressed");
                topBarPressed();
            }
        });

        // Close Button
        mTopbarClose = (View)mTopbarView.findViewWithTag("hsp.topbar.close");
        mTopbarClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAll();
            }
        });

        setView(mTopbarView);

    }

    @Override
    protected void onResume() {

        HSPUiUri uiUri = launcher.getCurrentView();
        // An explicit non-empty _title wins; otherwise, for example, action "supports.faq" looks
        // up "hsp.title.supports.faq". With no title and a null action the previous title stays.
        String title = uiUri.getParameter("_title");
        if(title != null && title.length() > 0) {
            setTitle(title);
        } else if(uiUri.getAction() != null){
            title = ResourceUtil.getString("hsp.title."+uiUri.getAction());
            setTitle(title);
        }
    }

    @Override
    protected void onClose() {
        // Recycles the whole top bar tree, so these views are not meant to be shown again after
        // close.
        ViewRecycleUtil.recursiveRecycle(mTopbarView);
    }

    @Override
    protected void setTitle(String title) {

        Log.v(TAG,"TopbarView() setTitle: " + title);
        mTopbarTextView.setText(title);
    }

    @Override
    protected String getTitle() {
        return mTopbarTextView.getText().toString();
    }
}
