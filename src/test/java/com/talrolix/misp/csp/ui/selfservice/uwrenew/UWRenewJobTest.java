package com.talrolix.misp.csp.ui.selfservice.uwrenew;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.talrolix.android.ui.widget.JPCheckBox;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.insure.question.QuestionActivity;
import com.talrolix.misp.csp.ui.selfservice.SelfServiceTestSupport;
import com.talrolix.misp.csp.ui.selfservice.renew.RenewallPayActivity;

@RunWith(RobolectricTestRunner.class)
public class UWRenewJobTest extends SelfServiceTestSupport {

	static <T extends View> List<T> views(View v, Class<T> type, List<T> out) {
		if (type.isInstance(v) && v.isShown())
			out.add(type.cast(v));
		else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				views(((ViewGroup) v).getChildAt(i), type, out);
		return out;
	}

	@Test
	public void paysTheRenewalPremiumDue() throws Exception {
		UWRenewalListActivity list = Robolectric.buildActivity(UWRenewalListActivity.class).setup().get();
		ListView lv = (ListView) list.findViewById(R.id.list);
		waitUntil(() -> lv.getAdapter() != null && rowWith(lv, "少儿教育金") >= 0 && !UWRenewalListActivity.shouldGetAuth);
		clickRow(lv, rowWith(lv, "少儿教育金"));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您已成功交纳本年度续保保费"));
		assertNull(shadowOf(list).peekNextStartedActivity());
		clickRow(lv, rowWith(lv, "健康重疾险")); // identity already checked (0066 isAuth Y): the questionnaire

		QuestionActivity questions = Robolectric.buildActivity(QuestionActivity.class, next(list)).setup().get();
		View form = questions.findViewById(R.id.question_view_group);
		waitUntil(() -> !views(form, JPCheckBox.class, new ArrayList<JPCheckBox>()).isEmpty());
		for (JPCheckBox b : views(form, JPCheckBox.class, new ArrayList<JPCheckBox>()))
			b.findViewById(R.id.jp_checkbox_right_btn).performClick();
		for (EditText e : views(form, EditText.class, new ArrayList<EditText>()))
			e.setText("65"); // height and weight
		questions.clickUpload(null);
		waitUntil(() -> shadowOf(questions).peekNextStartedActivity() != null);

		UWOrderDetailActivity order = Robolectric.buildActivity(UWOrderDetailActivity.class, next(questions)).setup().get();
		waitUntil(() -> "重大疾病保险金".equals(text(order, R.id.product_name)));
		assertTrue(allText(order.findViewById(R.id.policy_info_container)).contains("主险名称 健康重疾险"));
		assertTrue(allText(order.findViewById(R.id.applicant_info_container)).contains("张明"));
		order.findViewById(R.id.button).performClick();
		assertEquals("请您确认订单信息", ShadowToast.getTextOfLatestToast());
		((CheckBox) order.findViewById(R.id.confirm_check_box)).setChecked(true);
		order.findViewById(R.id.button).performClick();
		android.content.Intent pay = next(order);
		assertEquals(RenewallPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("P880000000001", pay.getStringExtra("policyCode"));
		assertEquals("2980.0", pay.getStringExtra("prem"));
	}
}
