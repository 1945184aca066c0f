package com.talrolix.misp.csp.ui.selfservice.report;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;
import android.graphics.Color;
import android.widget.DatePicker;
import android.widget.EditText;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.claim.vo.AccidentPeopleVO;
import com.talrolix.misp.csp.ui.selfservice.SelfServiceTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ReportRulesTest extends SelfServiceTestSupport {

	/** The injured person's ID number: a wrong check digit stops at the field; someone with no policy gets the toast. */
	@Test
	public void checksTheInjuredPerson() throws Exception {
		Intent other = new Intent(context(), AccidentPersonInfoActivity.class).putExtra("isSelf", false);
		AccidentPersonInfoActivity a = start(AccidentPersonInfoActivity.class, other);
		((EditText) a.findViewById(R.id.et_name)).setText("王芳");
		EditText id = (EditText) a.findViewById(R.id.et_id_card);
		id.setText("310101199002020029");
		clickText(a, "下一步");
		assertEquals(Color.parseColor("#FE0000"), id.getCurrentTextColor());
		assertNull(toast());
		id.setText("310101199002020028"); // fills birthday and gender from the number
		assertEquals("1990-02-02", text(a, R.id.birthday));
		clickText(a, "下一步");
		waitUntil(() -> toast() != null);
		assertTrue(toast().startsWith("很抱歉，根据您提供的信息，没有找到相应保单"));
	}

	@Test
	public void refusesAnAccidentDateAfterToday() throws Exception {
		Intent i = new Intent(context(), AccidentInfoActivity.class).putExtra("isSelf", true).putExtra("isUlicUser", "1")
				.putExtra("accidentPeopleVO", new AccidentPeopleVO());
		AccidentInfoActivity a = start(AccidentInfoActivity.class, i);
		clickText(a, "出险日期");
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DATE, 1);
		((DatePicker) dialogView(R.id.datePicker)).updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DATE));
		ShadowDialog.getLatestDialog().dismiss();
		clickText(a, "下一步");
		assertEquals("事故发生日期不能大于当前时间", toast());
		assertNull(shadowOf(a).peekNextStartedActivity());
	}
}
