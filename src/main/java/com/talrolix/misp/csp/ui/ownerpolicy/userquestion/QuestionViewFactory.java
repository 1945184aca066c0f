/*
 * Turns one question-group record into an inflated row layout. createView inflates the group item
 * layout, picks a question control by the record's view-type code, and places that control's
 * content view into the row's item container. The control is stored as the row's tag so it can be
 * read back from the row later. A static map keyed by type can also be filled through
 * registerControl.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.userquestion;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.user.vo.UserQuestionVO;

import java.util.HashMap;

public class QuestionViewFactory {
    private static String TAG=QuestionViewFactory.class.getSimpleName();
	/**
	 * Static map shared across the whole process; registerControl replaces any earlier entry
	 * stored under the same type key.
	 */
	private static HashMap<String, UserQuestionView> registry = new HashMap<String, UserQuestionView>();

	public static String identity(String type){
		return type;
	}
	public static void registerControl(String type,UserQuestionView userQuestion){
		registry.put(type, userQuestion);
	}
	
	
	
	/**
	 * 产生LinearLayout视图
	 * @param context
	 * @param questionGroup 问法组信息
	 * @return
	 */
	public static LinearLayout createView(Context context,UserQuestionVO questionGroup){
		return buildItemView(context, questionGroup);
	}
	
	
	
	private static LinearLayout buildItemView(Context context,UserQuestionVO vo){
		//构建ITEM VIEW
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		final LinearLayout itemView = (LinearLayout) layoutInflater.inflate(R.layout.user_question_group_item,
				null);
		// 获取父控件 itemContainer 
		LinearLayout itemContainer = (LinearLayout) itemView.findViewById(R.id.itemContainer);
		// 获取需要插入的 itemControl控件
		//根据问题视图类型来构建
		
		UserQuestionView userQuestion = createControl(context,vo);
		// When the type code is not recognised, createControl returns null and the row comes back
		// with an empty container and no tag, so code reading the tag must allow for null.
		if (userQuestion != null) {
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			 itemContainer.addView(userQuestion.getContentView(),param);
			// Keeping the control as the row's tag lets whoever holds the returned row reach the
			// question control that fills it.
			itemView.setTag(userQuestion);
		}
		return itemView;
	}

	/**
	 * 创建控件
	 * @param context
	 * @param vo
	 * @return
	 */
	private static UserQuestionView createControl(Context context,
			UserQuestionVO vo) {
		UserQuestionView userQuestion = null;
		// The literal is the receiver of equals, so a null type falls through to the else branch
		// and is logged instead of throwing. For example, "02" yields a SelectQuestionView, while
		// "04" and "12" both yield a DateQuestionView.
		String type = vo.getQuesViewType();
		if ("01".equals(type)) {
            userQuestion = new TextQuestionView(context, vo);
        }else if ("02".equals(type)) {//单选
            userQuestion = new SelectQuestionView(context, vo);
        } else if ("04".equals(type)) {//日期
            userQuestion = new DateQuestionView(context, vo);
        } else if ("12".equals(type)) {//日期
            userQuestion = new DateQuestionView(context, vo);
        }  else {
            Log.e(TAG, "未定义的控件类型");
        }

		return userQuestion;
	}
}
