/*
 * Builds the view for one questionnaire item from a QuestionVO. Title and description strings are
 * split on "&" and "#" into runs of TextViews with EditText blanks between them. When isSelect is
 * "Y", a yes/no checkbox sits under the title and can show or hide the description. Each blank is
 * registered in creation order, title blanks before description blanks, so stored answers are
 * refilled and later read back by position. getAnswers and getYesNoAnswer report missing input
 * through two static flags shared by all instances, which this class only ever sets to true.
 */
package com.talrolix.misp.csp.ui.insure.question;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.util2.ScreenMetrics;
import com.talrolix.android.ui.widget.FlowLayout;
import com.talrolix.android.ui.widget.JPCheckBox;
import com.talrolix.android.ui.widget.JPCheckBox.OnJpCheckedListener;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.QuestionVO;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 问卷列表一项试题的视图
 * </p>
 */
public class QuestionItemView implements OnJpCheckedListener {

	/**
	 * Zero-based; createItemView shows it as index + 1 followed by a period.
	 */
	private int index;// 试题编号
	protected QuestionVO question;// 对应的问题vo对象
	protected Context context;
	/**
	 * Filled only through addAnswerField; its current size is the position of the next stored
	 * answer to prefill, and getAnswers returns values in this same order.
	 */
	private List<EditText> answerEditTexts = new ArrayList<EditText>();// 记录答案列表

	/**
	 * Also read by the four touch listeners, which restore a blank to this color after getAnswers
	 * turned it to errorColor.
	 */
	protected int hintColor = 0xfffc8320;// 输入框文字及提示颜色
	protected int textColor = 0xff808476;// 默认字体颜色
	protected int titleColor = 0xff222a1d;// 标题字体颜色
	protected int errorColor = 0xfffe0000;// 错误颜色
	protected static float textSize;
	static {
		// Chosen once per process at class load from the screen width, e.g. 800 gives 15, 650
		// gives 14, 550 gives 15 and 480 gives 14; TextView.setTextSize treats the value as sp.
		if (ScreenMetrics.getScreenWidth() > 700) {
			textSize = 15;
		} else if (ScreenMetrics.getScreenWidth() > 600) {
			textSize = 14;
		} else if (ScreenMetrics.getScreenWidth() > 500) {
			textSize = 15;
		} else {
			textSize = 14;
		}
	}

	/**
	 * Stays null unless buildTitleLayout runs with isSelect equal to "Y"; getYesNoAnswer
	 * dereferences it.
	 */
	private JPCheckBox yesNoCheckBox;// 字段isSelect为Y时需要显示的选择框
	/**
	 * Null when the description is null or exactly one space, so each use checks for null.
	 */
	private View descView;// 问题描述的view
	/**
	 * 传入上下文、问题VO对象和当前视图的编号
	 */
	public QuestionItemView(Context context, QuestionVO question, int index) {
		this.context = context;
		this.question = question;
		this.index = index;
	}

	/**
	 * 把答案记录到列表
	 */
	private void addAnswerField(EditText answerEditText) {
		// 更新填空答案
		if (question.getAnswers() != null
				&& question.getAnswers().size() > answerEditTexts.size()) {
			// The next answer index equals the number of blanks already registered, so the n-th
			// blank built gets the n-th stored answer; with two stored answers the third blank
			// fails the size check and stays empty.
			String answer = question.getAnswers().get(answerEditTexts.size());
			answerEditText.setText(answer);
		}
		// Registered even without a prefill so positions stay aligned with the stored answer list.
		answerEditTexts.add(answerEditText);
	}

	protected FlowLayout buildDescriptionLayout(String queDesc) {
		// Only null and a single space count as no description; an empty string still yields one
		// empty TextView, because splitting it returns one empty element.
		if (queDesc == null || queDesc.equals(" ")) {
			return null;
		}
		// Segments split on "&" get an "NW" blank after them only when they hold no "#"; inside a
		// segment each "#" becomes an "MWD" blank. Example: "a#b&c" gives a, blank, b, c with no
		// blank before c, while "a&c" gives a, blank, c.
		String[] contents = queDesc.split("&");
		FlowLayout body = new FlowLayout(context);
		for (int i = 0; i < contents.length; i++) {
			String[] split = contents[i].split("#");
			// String.split drops trailing empty pieces, so "a#" splits to one piece and is handled
			// as plain text with no blank.
			if (split.length > 1) {
				for (int k = 0; k < split.length; k++) {
					// 生成一个TextView，用于显示说明文字
					TextView iWantDisplay = new TextView(context);
					iWantDisplay.setText(split[k]);
					iWantDisplay.setTextSize(textSize);
					iWantDisplay.setGravity(Gravity.BOTTOM);
					iWantDisplay.setTextColor(textColor);

					body.addView(iWantDisplay);

					// A blank goes between pieces only, never after the last one.
					if (k != split.length - 1) {
						// 生成一个EditText，用于分隔文字，让用户填写内容
						EditText iWantInput = new EditText(context);
						iWantInput.setTextColor(hintColor);
						iWantInput.setHintTextColor(hintColor);
						iWantInput.setGravity(Gravity.CENTER | Gravity.BOTTOM);
						// getAnswers treats an empty "MWD" blank as missing only when the yes/no
						// box is checked yes.
						iWantInput.setTag("MWD");// 用于验证
						iWantInput
								.setBackgroundResource(R.drawable.edittext_underline_property);
						iWantInput.setTextSize(textSize);
						iWantInput
								.setOnTouchListener(new OptionMwdTouchListener(
										this, iWantInput));
						addAnswerField(iWantInput);
						body.addView(iWantInput);
					}
				}

			} else {
				// 生成一个TextView，用于显示说明文字
				TextView iWantDisplay = new TextView(context);
				iWantDisplay.setText(contents[i]);
				iWantDisplay.setTextSize(textSize);
				iWantDisplay.setGravity(Gravity.BOTTOM);
				iWantDisplay.setTextColor(textColor);

				body.addView(iWantDisplay);

				// The last segment gets no trailing blank; getAnswers never flags "NW" blanks as
				// missing.
				if (i != contents.length - 1) {
					// 生成一个EditText，用于分隔文字，让用户填写内容
					EditText iWantInput = new EditText(context);
					iWantInput.setTag("NW");// 用于验证
					iWantInput.setTextColor(hintColor);
					iWantInput.setHintTextColor(hintColor);
					iWantInput.setGravity(Gravity.CENTER | Gravity.BOTTOM);
					iWantInput
							.setBackgroundResource(R.drawable.edittext_underline_property);
					iWantInput.setTextSize(textSize);
					iWantInput.setOnTouchListener(new OptionNwTouchListener(
							this, iWantInput));
					addAnswerField(iWantInput);
					body.addView(iWantInput);
				}
			}
		}
		return body;
	}

	public QuestionVO getQuestion() {
		return question;
	}

	/**
	 * 处理标题
	 */
	protected RelativeLayout buildTitleLayout() {
		RelativeLayout title = new RelativeLayout(context);
		String[] contents = question.getTitle().split("&");
		FlowLayout body = new FlowLayout(context);
		// This id lets the yes/no checkbox be placed below the text with a RelativeLayout BELOW
		// rule; the checkbox takes the next integer as its own id.
		body.setId(question.hashCode());
		for (int i = 0; i < contents.length; i++) {
			String[] split = contents[i].split("#");
			if (split.length > 1) {
				for (int j = 0; j < split.length; j++) {
					// 生成一个TextView，用于显示说明文字
					TextView iWantDisplay = new TextView(context);
					iWantDisplay.setText(split[j]);
					iWantDisplay.setTextSize(textSize);
					iWantDisplay.setTextColor(titleColor);
					iWantDisplay.setGravity(Gravity.BOTTOM);

					body.addView(iWantDisplay);

					if (j != split.length - 1) {
						// 生成一个EditText，用于分隔文字，让用户填写内容
						EditText oWantInput = new EditText(context);
						// getAnswers always reports an empty "MWT" blank as missing.
						oWantInput.setTag("MWT");// 用于验证
						oWantInput.setTextColor(hintColor);
						oWantInput.setHintTextColor(hintColor);
						oWantInput
								.setBackgroundResource(R.drawable.edittext_underline_property);
						oWantInput.setGravity(Gravity.CENTER | Gravity.BOTTOM);
						oWantInput.setTextSize(textSize);
						oWantInput
								.setOnTouchListener(new TitleMwtTouchListener(
										this, oWantInput));
						addAnswerField(oWantInput);
						body.addView(oWantInput);
					}
				}

			} else {
				// 生成一个TextView，用于显示说明文字
				TextView iWantDisplay = new TextView(context);
				iWantDisplay.setText(contents[i]);
				iWantDisplay.setTextSize(textSize);
				iWantDisplay.setTextColor(titleColor);
				iWantDisplay.setGravity(Gravity.BOTTOM);

				body.addView(iWantDisplay);
				if (i != contents.length - 1) {
					// 生成一个EditText，用于分隔文字，让用户填写内容
					EditText iWantInput = new EditText(context);
					iWantInput.setTag("NW");// 用于验证
					iWantInput.setTextColor(hintColor);
					iWantInput.setHintTextColor(hintColor);
					iWantInput
							.setBackgroundResource(R.drawable.edittext_underline_property);
					iWantInput.setGravity(Gravity.CENTER | Gravity.BOTTOM);
					iWantInput.setTextSize(textSize);
					iWantInput
							.setOnTouchListener(new TitleNwTouchListener(this,
									iWantInput));
					addAnswerField(iWantInput);
					body.addView(iWantInput);
				}
			}
		}
		title.addView(body, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));

		if ("Y".equals(question.getIsSelect())) {
			yesNoCheckBox = new JPCheckBox(context);
			yesNoCheckBox.setId(question.hashCode() + 1);
			// Stored "Y" checks the box, any other non-null value unchecks it, and null leaves it
			// in the unanswered state that getYesNoAnswer reports.
			if (question.getYesNo() != null) {
				yesNoCheckBox.setChecked("Y".equals(question.getYesNo()));
			} else {
				yesNoCheckBox.setChecked(null);
			}
			
			// When isShowDesc is "Y" the description always stays shown, so the box gets no
			// listener and only records the answer.
			if (!"Y".equals(question.getIsShowDesc())) {
				yesNoCheckBox.setOnJpCheckedListener(this);
			}
			RelativeLayout.LayoutParams checkBoxlayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			checkBoxlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.TRUE);
			checkBoxlayoutParams.addRule(RelativeLayout.BELOW,
					question.hashCode());
			title.addView(yesNoCheckBox, checkBoxlayoutParams);
		}
		return title;
	}

	/**
	 * 创建问卷调查的question的view视图，视图中加载问题描述，以及说明文字等内容
	 */
	protected View createItemView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.cs_question_item, null);

		TextView indexText = (TextView) view.findViewById(R.id.itemIndex);
		indexText.setTextSize(textSize);
		indexText.setText((index + 1) + ".");

		// 把标题添加到界面
		LinearLayout linear = (LinearLayout) view
				.findViewById(R.id.question_item_title);
		// The title is built before the description so title blanks come first in answerEditTexts
		// and in getAnswers.
		linear.addView(buildTitleLayout());
		LayoutParams mileParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		mileParams.setMargins(0, 6, 0, 0);
		descView = buildDescriptionLayout(question.getDescription());
		if (descView != null) {
			linear.addView(descView, mileParams);
		}

		// Starts hidden unless isShowDesc is "Y" or the stored yesNo is "Y"; e.g. isShowDesc "N"
		// with yesNo null hides it until the box is checked yes.
		if (!"Y".equals(question.getIsShowDesc()) && !"Y".equals(question.getYesNo()) && descView != null) {
			descView.setVisibility(View.GONE);
		}
		return view;
	}

	/**
	 * yesNo答案选择的状态
	 */
	public static boolean yesNoUnanswered = false;

	/**
	 * 获取YesNo的问题
	 * 
	 * @return 返回答案
	 */
	public String getYesNoAnswer() {
		// Returns "Y" or "N", or null while the box is unanswered, in which case the shared
		// yesNoUnanswered flag is raised.
		String ans = null;
		if (yesNoCheckBox.isChecked() != null) {
			ans = yesNoCheckBox.isChecked() ? "Y" : "N";
		} else {
			yesNoUnanswered = true;
		}
		return ans;
	}

	/**
	 * 是否有未填写的选项，有的话会在界面提示出来
	 */
	public static boolean hasBlankAnswer = false;

	/**
	 * 获取问题编号
	 * 
	 * @return 返回问题编号
	 */
	public Long getQuestionId() {
		return question.getQuestionId();
	}

	/**
	 * 获取问题的答案
	 * 
	 * @return 返回问题的答案
	 */
	public List<String> getAnswers() {
		// Returns one string per registered blank in creation order, empty ones included. Empty
		// required blanks are turned to errorColor with a prompt hint and hasBlankAnswer is set; a
		// later touch on the blank restores hintColor.
		List<String> answers = new ArrayList<String>();
		for (EditText answerEditText : answerEditTexts) {
			if (answerEditText != null) {
				String ans = answerEditText.getText().toString();
				String tag = answerEditText.getTag().toString();
				// An empty "MWD" blank counts as missing only when the box exists and is checked
				// yes; with no box, an unanswered box or a no, it passes.
				if ("MWD".equals(tag) && TextUtils.isEmpty(ans)) {
					// 选择了“是”时，描述中的必填项不能为空
					if (yesNoCheckBox != null && yesNoCheckBox.isChecked() != null && yesNoCheckBox.isChecked()) {
						answerEditText.setTextColor(errorColor);// 请填写
						answerEditText.setHintTextColor(errorColor);// 请填写
						answerEditText.setHint("请填写");
						hasBlankAnswer = true;
					}
				} else if ("MWT".equals(tag) && TextUtils.isEmpty(ans)) {
					// 标题中的必填项没填，提示出来
					answerEditText.setTextColor(errorColor);// 请填写
					answerEditText.setHintTextColor(errorColor);// 请填写
					answerEditText.setHint("请填写");
					hasBlankAnswer = true;
				}
				// Empty values are still added so positions match the order used for prefilling.
				answers.add(ans);
			}
		}
		return answers;
	}

	@Override
	public void onChecked(Boolean isChecked) {
		// Mirrors the registration check in buildTitleLayout so a description forced visible is
		// never hidden.
		if (!"Y".equals(question.getIsShowDesc())) {
			if (isChecked) {
				if (descView != null) {
					descView.setVisibility(View.VISIBLE);
				}
			} else {
				if (descView != null) {
					descView.setVisibility(View.GONE);
				}
			}
		}
	}

}
