/*
 * Collects feedback text. The close button finishes the screen through FinishClickListener, and
 * the submit button hands off to SubmitOpinionClickListener, which reads opinionEdit and sends it.
 * In onServerMessage, code "200" shows a toast and closes the screen; any other code shows the
 * server's message and keeps the text for another try.
 */
package com.talrolix.misp.csp.ui.more.organ;

import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;
import android.widget.ImageView;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.pub.web.response.MapResponseVO;

public class ContactUsActivity extends AbsActivity {

	private ImageView closeButton;
	private ImageView submitButton;
	/**
	 * Package-visible so SubmitOpinionClickListener can read it.
	 */
	EditText opinionEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.more_contact_us);
		
		opinionEdit = (EditText) findViewById(R.id.more_contact_us_contents_et);
		submitButton = (ImageView) findViewById(R.id.more_contact_us_free);
		closeButton = (ImageView) findViewById(R.id.more_contact_us_left);
		
		closeButton.setOnClickListener(new FinishClickListener(this));
		submitButton.setOnClickListener(new SubmitOpinionClickListener(this));
		
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onServerMessage(Message msg) {
		// A message with no object is ignored and the screen stays as it is.
		if (msg.obj != null) {
			MapResponseVO response = (MapResponseVO) msg.obj;
			if ("200".equals(response.getCode())) {
				ToastUtil.showLong(this, "意见提交成功");
				finish();
			} else {
				ToastUtil.showLong(this, response.getShowMessage());
			}
		}
	}

}
