/*
 * Reacts to the send-type radio group in NoticeAddressChangeActivity by writing the chosen
 * sendType and mode back into the activity and showing or hiding the email section. Paper sets
 * sendType to 1 and hides the email row. Email sets sendType to 2 and shows the applicant's email
 * from the loaded response.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.notice;

import android.view.View;
import android.widget.RadioGroup;

import com.talrolix.android.util2.Logger;
import com.talrolix.misp.csp.R;

class ChangeTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

	final NoticeAddressChangeActivity activity;
	
	ChangeTypeCheckListener(NoticeAddressChangeActivity activity) {
		this.activity = activity;
	}
	@Override
	
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		 switch (checkedId) {
			case R.id.paper_radio:
				activity.emailLayout.setVisibility(View.GONE);
				activity.choiceLayout.setBackgroundResource(R.drawable.border_layout);
				activity.mode = activity.paperRadio.getText().toString();
				activity.sendType = "1";
				activity.paperRadio.setChecked(true);
				break;
			case R.id.email_radio:
				activity.emailLayout.setVisibility(View.VISIBLE);
				activity.choiceLayout.setBackgroundResource(R.drawable.border_no_bottom_layout);
				// Requires activity.response to be loaded, since it is dereferenced here.
				activity.emailText.setText(activity.response.getAppEmail());
				activity.emailRadio.setChecked(true);
				activity.sendType = "2";
				activity.mode = activity.emailRadio.getText().toString();
				break;
		}
		Logger.error(NoticeAddressChangeActivity.class, "mode:"+activity.mode);
	}

}
