/*
 * Builds one yes/no question view from a QuestionVO and reads the answer back. createView must run
 * before getAnswer because it fills the check-box fields. The two boxes are wired to mirror each
 * other, so the answer is read from the yes box alone.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.revival;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrolix.android.ui.widget.JPCheckBox;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.QuestionVO;

public class QuestionRow {
	protected Context context;
	
	protected QuestionVO question;
	
	private int index;
	
	JPCheckBox yesBox;
	JPCheckBox noBox;

	
	public QuestionRow(Context context,
			QuestionVO question, int index) {
		super();
		this.context = context;
		this.question = question;
		this.index = index;
	}

	public QuestionVO getQuestion() {
		return question;
	}
	
	public View createView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.layout_question, null);
		TextView title = (TextView) view.findViewById(R.id.layout_question_title);
		title.setText(question.getTitle());
		yesBox = (JPCheckBox) view.findViewById(R.id.layout_question_yes);
		noBox = (JPCheckBox) view.findViewById(R.id.layout_question_no);
		// A preset "Y" checks both boxes and "N" clears both; any other value leaves the boxes in
		// their layout state.
		if ("Y".equals(question.getIsSelect())) {
			yesBox.setChecked(true);
			noBox.setChecked(true);
		}else if ("N".equals(question.getIsSelect())) {
			yesBox.setChecked(false);
			noBox.setChecked(false);
		}
		yesBox.setOnJpCheckedListener(new CheckSyncListener(this));
		noBox.setOnJpCheckedListener(new CheckSyncListenerAlt(this));
		return view;
	}
	
	public String getAnswer() {
		// A null state on the yes box means the question is unanswered, which the caller treats as
		// missing.
		if (yesBox.isChecked() != null) {
			if (yesBox.isChecked()) {
				return "Y";
			}else {
				return "N";
			}
		}
		return null;
	}

}
