/*
 * Checks the validation of the accident-report forms, each on a single screen: the injured
 * person's ID number, an accident date after today, a missing drop-off place, and how empty
 * accident and informant forms mark their missing rows in red. A failure shows as red text or a
 * red hint, or as a toast, and no next activity is started.
 */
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
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
		// The last digit fails the ID check, so the field turns red and no toast appears.
		assertEquals(Color.parseColor("#FE0000"), id.getCurrentTextColor());
		assertNull(toast());
		id.setText(" 310101199002020028"); // fills birthday and gender from the number, a leading space left out
		assertEquals("1990-02-02", text(a, R.id.birthday));
		// A valid number with no policy behind it passes the check and reaches the lookup, which
		// answers with the toast.
		id.setText("310101199002020028");
		clickText(a, "下一步");
		// The toast appears only after the lookup returns, so the test waits for it.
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
		// Calendar months count from 0, as DatePicker's do, so tomorrow is set without any shift.
		ShadowDialog.getLatestDialog().dismiss();
		clickText(a, "下一步");
		assertEquals("事故发生日期不能大于当前时间", toast());
		// The refusal keeps the form open: no next screen is started.
		assertNull(shadowOf(a).peekNextStartedActivity());
	}

	/** Every row filled but 交单地点: 下一步 turns that row red and stays. */
	@Test
	public void asksForTheDropOffPlace() throws Exception {
		AccidentInfoActivity a = start(AccidentInfoActivity.class, new Intent().putExtra("isSelf", true).putExtra("accidentPeopleVO", new AccidentPeopleVO()));
		AccidentReportJobTest.fillAllButDropOff(a);
		clickText(a, "下一步");
		// The missing drop-off row is the one that turns red.
		assertEquals(Color.parseColor("#FE0000"), ((TextView) a.findViewById(R.id.et_report_addr)).getCurrentTextColor());
		assertNull(shadowOf(a).peekNextStartedActivity());
	}

	/** The word of the view right after the row in its form: the row's picker button. */
	static String below(TextView row) {
		// Expects the button to be the row's next sibling in the same parent, and to be a
		// TextView.
		ViewGroup form = (ViewGroup) row.getParent();
		return ((TextView) form.getChildAt(form.indexOfChild(row) + 1)).getText().toString();
	}

	/** Empty accident details and reporter forms: each row shows its word, and 下一步 / 提交 turns the missing ones red. */
	@Test
	public void emptyFormsShowTheirMissingRowsInRed() throws Exception {
		int red = Color.parseColor("#FE0000"); // ReportSubmitListener writes the same colour as -131072
		AccidentInfoActivity a = start(AccidentInfoActivity.class, new Intent().putExtra("isSelf", true).putExtra("accidentPeopleVO", new AccidentPeopleVO()));
		clickText(a, "出险状态");
		clickRow((ListView) dialogView(R.id.listView), 0); // 门诊治疗中: the hospital is asked for
		clickText(a, "交单地点");
		// Only the status and the drop-off place are picked; the date, nature and place stay
		// unpicked.
		shadowOf(a).receiveResult(nextStarted(a), 100, AccidentReportJobTest.place("上海市黄浦区", "310101"));
		clickText(a, "下一步");
		// rows and words line up by index; the first three entries are the unpicked rows.
		int[] rows = { R.id.et_accident_date, R.id.et_accident_nature, R.id.et_accident_addr, R.id.et_accident_status, R.id.et_report_addr };
		String[] words = { "出险日期", "出险性质", "出险地点", "出险状态", "交单地点" };
		for (int k = 0; k < rows.length; k++) {
			TextView row = (TextView) a.findViewById(rows[k]);
			if (k < 3) { // the unpicked ones
				assertEquals("请选择", row.getText().toString());
				assertEquals(red, row.getCurrentTextColor());
			}
			// Every row, picked or not, keeps its word on the view that follows it.
			assertEquals(words[k], below(row));
		}
		// The empty free-text fields show red hints.
		for (int id : new int[] { R.id.et_hospital_addr, R.id.et_accident_description })
			assertEquals(red, ((TextView) a.findViewById(id)).getCurrentHintTextColor());
		assertEquals("就诊医院", ((TextView) a.findViewById(R.id.et_hospital_addr)).getHint().toString());
		assertNull(shadowOf(a).peekNextStartedActivity());

		// An empty informant form, for someone other than oneself.
		InformantInfoActivity i = start(InformantInfoActivity.class, new Intent().putExtra("isSelf", false));
		i.findViewById(R.id.report_submit_button).performClick();
		assertEquals("详细地址", ((TextView) i.findViewById(R.id.informant_id_no)).getHint().toString());
		assertEquals(red, ((TextView) i.findViewById(R.id.informant_id_no)).getCurrentHintTextColor());
		// Both picker rows and their buttons, paired by index.
		int[] picked = { R.id.informant_address_follow, R.id.informant_relation };
		String[] pickers = { "联系地址", "与出险人关系" };
		for (int k = 0; k < picked.length; k++) {
			TextView row = (TextView) i.findViewById(picked[k]);
			assertEquals("请选择", row.getText().toString());
			assertEquals(red, row.getCurrentTextColor());
			assertEquals(pickers[k], below(row));
		}
		ViewGroup informant = (ViewGroup) i.findViewById(R.id.report_submit_button).getParent();
		assertEquals(i.findViewById(R.id.report_submit_button), informant.getChildAt(informant.getChildCount() - 1)); // 提交 last
		// The empty informant form starts nothing.
		assertNull(shadowOf(i).peekNextStartedActivity());
	}
}
