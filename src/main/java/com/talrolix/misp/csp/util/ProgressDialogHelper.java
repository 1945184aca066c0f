/*
 * Keeps at most one progress dialog in a single static field. showProgress dismisses any dialog
 * still showing, then builds and shows a new one with a custom layout and message. dismissProgress
 * hides it, doing nothing if none is showing.
 */
package com.talrolix.misp.csp.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.TextView;

import com.talrolix.misp.csp.R;

/**
 * 进度对话框辅助类
 * 
 */
@Deprecated
public class ProgressDialogHelper {
	private static ProgressDialog progressDialog;

	private static ProgressDialog createDialog(Context context,
			String progressTitle, String progressMessage) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setCanceledOnTouchOutside(false);
		if (progressTitle != null)
			dialog.setTitle(progressTitle);
		if (progressMessage != null)
			dialog.setMessage(progressMessage);
		return dialog;
	}

	public static void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	public static void showProgress(Context context, String progressMessage) {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();

		// A null message falls back to the built-in loading text, but only a non-null message is
		// written into the layout's label below.
		if (progressMessage != null)
			progressDialog = createDialog(context, null, progressMessage);
		else
			progressDialog = createDialog(context, null, "正在加载,请稍候...");
		if (!progressDialog.isShowing()) {
			progressDialog.show();
			// The label is looked up only after the custom layout is installed, because
			// findViewById searches the current content.
			progressDialog
					.setContentView(R.layout.widget_dialog_progress_layout);
			if (progressMessage != null) {
				TextView label = (TextView) progressDialog
						.findViewById(R.id.progress_message);
				label.setText(progressMessage);
			}
		}
	}

}
