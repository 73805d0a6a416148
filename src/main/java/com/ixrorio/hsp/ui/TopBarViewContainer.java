/*
 * Base for the top bar: subclasses supply the title accessors, while the final helpers route
 * close-all and top bar presses through the launcher to the current content view.
 */
package com.ixrorio.hsp.ui;

public abstract class TopBarViewContainer extends BaseViewContainer {

	protected TopBarViewContainer() {
	}
	
	protected abstract void setTitle(final String title);
	protected abstract String getTitle();
	
	protected final void closeAll() {
		HSPUiLauncher.getInstance().closeAllView();
	}
	
	protected final void topBarPressed() {
		HSPUiLauncher.getInstance().getMainViewContainer().getContentView().onTopBarPressed();
	}
	
}
