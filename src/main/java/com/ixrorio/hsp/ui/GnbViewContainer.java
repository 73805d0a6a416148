/*
 * Base class for containers that have the top navigation items; changeGnb clears the view history
 * before launching the chosen URI.
 */
package com.ixrorio.hsp.ui;

/**
 * GNB 버튼이 있는 view container가 상속받는 클래스
 */
public abstract class GnbViewContainer extends BaseViewContainer {

    protected static final String[] GNB_ITEMS = {"myprofile", "social", "message", "gameplus"};

    protected GnbViewContainer() {
    }

    protected final void changeGnb(HSPUiUri uri) {
        ViewHistoryManager.clearHistory();
        HSPUiLauncher.getInstance().launch(uri);
    }

}
