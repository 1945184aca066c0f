/*
 * Keeps one static ProgressDialog for the app: show closes any visible one, then creates and shows
 * a new non-cancel-on-outside-touch dialog, showCustomLayout swaps in a custom layout after show,
 * and dismiss hides whichever is current.
 */
package com.talrolix.android.util2;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.TextView;

import com.android.pub.R;

public class LoadingDialog {
	private static ProgressDialog dialog;
	
	public static ProgressDialog show(Context context,String message) {
		// Closing the old one first keeps at most one loading dialog on screen.
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		if (message != null) {
			dialog = createDialog(context, null, message);
		} else {
			// A null message falls back to the default loading text.
			dialog = createDialog(context, null, "正在加载,请稍候...");
		}
		if(!dialog.isShowing())
			dialog.show();
		return dialog;
	}
	
	public static void showCustomLayout(Context context,String message){
		show(context,message);
		// Must run after show, which assigns the dialog field; the custom layout replaces the
		// default content, so the message is set again on its own TextView.
		dialog.setContentView(R.layout.jp_default1_progress_dialog_layout);
		if(message!=null){
			TextView mTextView = (TextView) dialog.findViewById(R.id.jp_default1_progress_dialog_message);
			mTextView.setText(message);
		}
	}

	private static ProgressDialog createDialog(Context context,String title,String message) {
		ProgressDialog mDialog = new ProgressDialog(context);
		// Touches outside the dialog do not close it.
		mDialog.setCanceledOnTouchOutside(false);
		if(title!=null){
			mDialog.setTitle(title);
		}
		if(message!=null){
			mDialog.setMessage(message);
		}
		return mDialog;
	}
	
	public static void dismiss() {
		// The null check covers calls made before any show.
		if (dialog != null&&dialog.isShowing()) {
			dialog.dismiss();
		}

	}
}
