/*
 * Date picker dialog that opens on today's date and reports choices through a DateSelectCallback.
 * Touching the confirm image reports the picker's date and touching the hint button reports zeros.
 * Either path dismisses the dialog, which also runs onStop, so a single close can produce two
 * reports.
 */
package com.talrolix.misp.csp.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;

import com.talrolix.misp.csp.R;

import java.util.Calendar;

public class DateSelectDialog extends Dialog {

	DatePicker datePicker;
	
	/**
	 * Null until onCreate runs, so showHint may only be called after the dialog has been shown.
	 */
	private Button hintButton;
	
	private ImageView confirmImage;
	
	DateSelectCallback callback;
	
	public DateSelectDialog(Context context, int themeResId, DateSelectCallback callback) {
		super(context, themeResId);
		this.callback = callback;
	}
	
	public void showHint(String hint){
		hintButton.setText(hint);
		hintButton.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.dialog_date_select);
		this.datePicker = (DatePicker) findViewById(R.id.date_picker);
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based, the same scale DatePicker.init and getMonth use, so no
		// conversion is needed; March, for example, is 2.
		int month = cal.get(Calendar.MONTH);
		int date = cal.get(Calendar.DATE);
		
		this.datePicker.init(year, month, date, new DateChangeListener(this));
		
		confirmImage = (ImageView)findViewById(R.id.dialog_confirm);
		confirmImage.setOnTouchListener(new ConfirmTouchListener(this));
		hintButton = (Button)findViewById(R.id.date_picker_hint);
		hintButton.setOnTouchListener(new CancelTouchListener(this));
		super.onCreate(savedInstanceState);
	}

	/**
	 * Reports the picker's current date whenever the dialog stops, however it was closed. The
	 * 长期有效 button dismisses before it reports its empty date, so that report comes last.
	 */
	@Override
	protected void onStop() {
		if (callback != null){
			callback.onDateSelected(this.datePicker.getYear(), this.datePicker.getMonth(), this.datePicker.getDayOfMonth());
		}
		super.onStop();
	}
}
