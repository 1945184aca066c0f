/*
 * A dialog that wraps a DatePicker and reports the chosen date through a DateSelectListener. The
 * report is sent when the close image is touched and when the dialog stops. Months follow the
 * zero-based numbering of Calendar and DatePicker.
 */
package com.talrolix.misp.csp.ui.insure.fields.select;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.ImageView;

import com.talrolix.misp.csp.R;

import java.util.Calendar;

/**
 * 
 * 日期选择对话框。
 * 
 * 
 */
public class DateSelectDialog extends Dialog {

	private int year, month, day;
	private ImageView closeButton;
	DatePicker datePicker;
	DateSelectListener listener;

	public DateSelectDialog(Context context, int theme, DateSelectListener listener) {
		super(context, theme);
		this.listener = listener;
	}

	private void resetToToday() {
		Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);

	}

	public void setDate(String y, String m, String d) {
		if (y == null || m == null || d == null) {
			resetToToday();
		}
		else {
			year = Integer.valueOf(y);
			// The string month is one-based, so 1 is subtracted to match the picker: "3" becomes
			// 2, which is March. A non-numeric string makes Integer.valueOf throw
			// NumberFormatException.
			month = Integer.valueOf(m) - 1;
			day = Integer.valueOf(d);
		}
		// Until onCreate has run, datePicker is null and the values are only stored. onCreate then
		// resets them to today, so setDate takes effect only after the dialog has been created.
		if (datePicker != null) {
			datePicker.init(year, month, day, new UpdateDateChangeListener(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.insurance_date_dialog);
		datePicker = (DatePicker) findViewById(R.id.datePicker);
		// 获取当前时间
		resetToToday();
		datePicker.init(year, month, day, new InitialDateChangeListener(this));
		closeButton = (ImageView) findViewById(R.id.imageClose);
		closeButton.setOnTouchListener(new DateDismissListener(this));
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStop() {
		// Reports whatever date the picker holds when the dialog stops, whether or not the close
		// image was touched.
		if (listener != null) {
			listener.onDateSelected(datePicker.getYear(), datePicker.getMonth(),
					datePicker.getDayOfMonth());
		}
		super.onStop();
	}

}
