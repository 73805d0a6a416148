/*
 * Exit-confirmation dialog with an untitled, transparent window. Its layout is chosen from the
 * language code: "ko" and "ja" get their own layouts, and any other value, null included, gets the
 * English one. Layouts and button ids are looked up by name at runtime. The Yes button dismisses
 * the dialog and then calls the parent's onExit; No only dismisses. setParentHandle has to be
 * called before Yes is pressed, because the handler calls mParent directly.
 */
package jp.quatenex.sklinebirzzle;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class BirzzleExitDialog extends Dialog {
	private String mLanguage;
	private BirzzleLF mParent;

	public BirzzleExitDialog(Activity activity, String language) {
		super(activity);
		mLanguage = language;
	}

	public void setParentHandle(BirzzleLF parent) {
		mParent = parent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		String strLayout = "exit_dialog_en";
		if ("ko".equals(mLanguage))
			strLayout = "exit_dialog";
		else if ("ja".equals(mLanguage))
			strLayout = "exit_dialog_jp";
		setContentView(getIdentifier(strLayout, "layout"));
		findViewById(getIdentifier("exitYes", "id")).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				mParent.onExit();
			}
		});
		findViewById(getIdentifier("exitNo", "id")).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	private int getIdentifier(String name, String type) {
		// Returns 0 when no resource of that name and type exists in the app package.
		return getContext().getResources().getIdentifier(name, type, getContext().getPackageName());
	}
}
