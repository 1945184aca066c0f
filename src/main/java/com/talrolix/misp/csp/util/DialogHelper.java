/*
 * Static helpers that each show an AlertDialog through its Builder, replace the dialog's content
 * with a layout resource, fill text views found by id, and attach one of this package's listener
 * classes to each clickable view. Every listener dismisses the same dialog first; a
 * caller-supplied OnClickListener, when not null, runs afterwards with the clicked view. Because
 * show() runs before setContentView, every id looked up must exist in the layout installed
 * afterwards. A missing id returns null from findViewById, and the next setText or
 * setOnClickListener throws NullPointerException.
 */
package com.talrolix.misp.csp.util;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrolix.misp.R;

public class DialogHelper {

	/**
	 * Package-visible so AutoLoginExitListener can log under the same tag.
	 */
	static String TAG = DialogHelper.class.getSimpleName();

	/**
	 * The continue button runs AutoLoginExitListener, which may reset login flags and finish the
	 * context's Activity; cancel only closes the dialog.
	 */
	public static void showConfirmDialog(Context context, String message) {
		AlertDialog dialog = new AlertDialog.Builder(context).show();
		dialog.setContentView(R.layout.alert_dialog_layout);

		TextView tv = (TextView) dialog.findViewById(R.id.dialog_message);
		tv.setText(message);
		Button btn = null;
		btn = (Button) dialog.findViewById(R.id.btn_continue);
		btn.setOnClickListener(new AutoLoginExitListener(dialog, context));
		btn = (Button) dialog.findViewById(R.id.btn_cancel);
		btn.setOnClickListener(new DismissOnlyClickListener(dialog));
	}

	/**
	 * One-button dialog built from sure_alert_layout. A null listener leaves the button as a plain
	 * close action.
	 */
	public static void showSingleButtonDialog(Context context, String message, final OnClickListener listener) {
		AlertDialog dialog = new AlertDialog.Builder(context).show();
		dialog.setContentView(R.layout.sure_alert_layout);

		TextView tv = (TextView) dialog.findViewById(R.id.alert_message);
		tv.setText(message);
		Button btn = null;
		btn = (Button) dialog.findViewById(R.id.btn_continue);
		btn.setOnClickListener(new SingleButtonClickListener(dialog, listener));
	}

	/**
	 * Continue dismisses and dials the number through ActionClickListener; message is display text
	 * only, and number is what gets passed on.
	 */
	public static void showActionDialog(Context context, String message, String number) {
		AlertDialog dialog = new AlertDialog.Builder(context).show();
		dialog.setContentView(R.layout.alert_dialog_layout);

		TextView tv = (TextView) dialog.findViewById(R.id.dialog_message);
		tv.setText(message);
		Button btn = null;
		btn = (Button) dialog.findViewById(R.id.btn_continue);
		btn.setOnClickListener(new ActionClickListener(dialog, context, number));
		btn = (Button) dialog.findViewById(R.id.btn_cancel);
		btn.setOnClickListener(new CancelDismissClickListener(dialog));
	}

	/**
	 * Uses the same layout as showDialogWithButtonText but keeps the layout's own button label.
	 * The optional listener runs after the dialog closes.
	 */
	public static void showTwoLineDialog(Context context, String message, String title, final OnClickListener listener) {
		AlertDialog dialog = new AlertDialog.Builder(context).show();
		dialog.setContentView(R.layout.back_dialog_layout);

		TextView tv_title = (TextView) dialog.findViewById(R.id.dialog_title);
		tv_title.setText(title);
		TextView tv_message = (TextView) dialog.findViewById(R.id.alert_message);
		tv_message.setText(message);
		Button btn = null;
		btn = (Button) dialog.findViewById(R.id.btn_continue);
		btn.setOnClickListener(new DismissDialogClickListener(dialog, listener));
	}

	/**
	 * 单按钮弹窗_按钮可设定文本
	 * 
	 * @param context
	 * @param message
	 * @param listener
	 */
	public static void showDialogWithButtonText(Context context, String message, String title, String textOfBtn,
			final OnClickListener listener) {
		AlertDialog dialog = new AlertDialog.Builder(context).show();
		dialog.setContentView(R.layout.back_dialog_layout);

		TextView tv_title = (TextView) dialog.findViewById(R.id.dialog_title);
		tv_title.setText(title);
		TextView tv = (TextView) dialog.findViewById(R.id.alert_message);
		tv.setText(message);
		Button btn = null;
		btn = (Button) dialog.findViewById(R.id.btn_continue);
		// Unlike the dual-button methods, the label is set here without a null check.
		btn.setText(textOfBtn);
		btn.setOnClickListener(new DismissThenClickListener(dialog, listener));
	}

	/**
	 * A null button text keeps the label defined in alert_dialog_layout. listener1 goes to
	 * btn_continue and listener2 to btn_cancel, and each runs after dismissal only if it is not
	 * null.
	 */
	public static void showDualButtonDialog(Context context, String message, String primaryBtnTxt,
			String secondaryBtnTxt, final OnClickListener listener1, final OnClickListener listener2) {
		AlertDialog dialog = new AlertDialog.Builder(context).show();
		dialog.setContentView(R.layout.alert_dialog_layout);

		TextView tv = (TextView) dialog.findViewById(R.id.dialog_message);
		tv.setText(message);
		Button btn = null;
		btn = (Button) dialog.findViewById(R.id.btn_continue);
		if (primaryBtnTxt != null) {
			btn.setText(primaryBtnTxt);
		}
		btn.setOnClickListener(new PrimaryClickListener(dialog, listener1));
		btn = (Button) dialog.findViewById(R.id.btn_cancel);
		if (secondaryBtnTxt != null) {
			btn.setText(secondaryBtnTxt);
		}
		btn.setOnClickListener(new SecondaryClickListener(dialog, listener2));
	}

	/**
	 * Built on alert_risk_layout. dialog_message_end is filled only when boldStr is not null;
	 * otherwise it keeps whatever text the layout gives it.
	 */
	public static void showRiskResultDialog(Context context, String message, String boldStr, String primaryBtnTxt,
			String secondaryBtnTxt, final OnClickListener listener1, final OnClickListener listener2) {
		AlertDialog dialog = new AlertDialog.Builder(context).show();
		dialog.setContentView(R.layout.alert_risk_layout);

		TextView tv = (TextView) dialog.findViewById(R.id.dialog_message);
		tv.setText(message);

		TextView tv2 = (TextView) dialog.findViewById(R.id.dialog_message_end);

		if (boldStr != null) {
			String beforeBoldStr = "您在近12个月内已完成风险测评，上次测评结果  “";
			String afterBoldStr = "” 维持既往测评风险内容和结果并申请投保";
			// The full line is prefix, then boldStr, then suffix, so the span offsets below line
			// up with boldStr's position in it.
			SpannableStringBuilder builder = new SpannableStringBuilder(beforeBoldStr + boldStr + afterBoldStr);
			// An opaque ARGB color; the alpha byte is 0xff.
			ForegroundColorSpan redSpan = new ForegroundColorSpan(0xffe2704e);
			// The span covers exactly boldStr: the prefix is 25 characters, so a 3-character
			// boldStr is colored over [25, 28). With EXCLUSIVE_EXCLUSIVE, text inserted at either
			// edge later does not take the color.
			builder.setSpan(redSpan, beforeBoldStr.length(), beforeBoldStr.length() + boldStr.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv2.setText(builder);
		}

		Button btn = null;
		btn = (Button) dialog.findViewById(R.id.btn_continue);
		if (primaryBtnTxt != null) {
			btn.setText(primaryBtnTxt);
		}
		btn.setOnClickListener(new PrimaryRiskClickListener(dialog, listener1));
		btn = (Button) dialog.findViewById(R.id.btn_cancel);
		if (secondaryBtnTxt != null) {
			btn.setText(secondaryBtnTxt);
		}
		btn.setOnClickListener(new SecondaryRiskClickListener(dialog, listener2));
	}

	/**
	 * Has no button. The dialog_icon ImageView is the only view given a click handler, and tapping
	 * it closes the dialog.
	 */
	public static void showWarningDialog(Context context, String message) {
		AlertDialog dialog = new AlertDialog.Builder(context).show();
		dialog.setContentView(R.layout.warning_alert_layout);

		TextView tv = (TextView) dialog.findViewById(R.id.alert_message);
		tv.setText(message);
		ImageView iv = null;
		iv = (ImageView) dialog.findViewById(R.id.dialog_icon);
		iv.setOnClickListener(new WarningDismissClickListener(dialog));
	}

	/**
	 * Same layout as showRiskResultDialog, but messages2 is set into dialog_message_end as plain
	 * text, with no prefix, suffix or coloring.
	 */
	public static void showDualTextDialog(Context context, String message, String messages2, String primaryBtnTxt,
			String secondaryBtnTxt, final OnClickListener listener1, final OnClickListener listener2) {
		AlertDialog dialog = new AlertDialog.Builder(context).show();
		dialog.setContentView(R.layout.alert_risk_layout);

		TextView tv = (TextView) dialog.findViewById(R.id.dialog_message);
		tv.setText(message);
		TextView tv2 = (TextView) dialog.findViewById(R.id.dialog_message_end);
		tv2.setText(messages2);

		Button btn = null;
		btn = (Button) dialog.findViewById(R.id.btn_continue);
		if (primaryBtnTxt != null) {
			btn.setText(primaryBtnTxt);
		}
		btn.setOnClickListener(new PrimaryDualClickListener(dialog, listener1));
		btn = (Button) dialog.findViewById(R.id.btn_cancel);
		if (secondaryBtnTxt != null) {
			btn.setText(secondaryBtnTxt);
		}
		btn.setOnClickListener(new SecondaryDualClickListener(dialog, listener2));
	}

}
