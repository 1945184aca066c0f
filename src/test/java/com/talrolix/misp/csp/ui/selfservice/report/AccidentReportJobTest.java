package com.talrolix.misp.csp.ui.selfservice.report;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.selfservice.SelfServiceTestSupport;

@RunWith(RobolectricTestRunner.class)
public class AccidentReportJobTest extends SelfServiceTestSupport {

	static Intent place(String name, String areaId) {
		return new Intent().putExtra("addName", name).putExtra("addAreaId", areaId);
	}

	@Test
	public void reportsAnAccidentOfOneself() throws Exception {
		SelectReportActivity select = Robolectric.buildActivity(SelectReportActivity.class).setup().get();
		clickText(select, "为本人报案");
		AccidentPersonInfoActivity person = Robolectric.buildActivity(AccidentPersonInfoActivity.class, next(select)).setup().get();
		waitUntil(() -> "张明".equals(text(person, R.id.et_name)));
		assertEquals("1980-01-01", text(person, R.id.birthday));
		clickText(person, "下一步");
		waitUntil(() -> shadowOf(person).peekNextStartedActivity() != null);

		AccidentInfoActivity info = Robolectric.buildActivity(AccidentInfoActivity.class, next(person)).setup().get();
		clickText(info, "出险日期");
		((DatePicker) dialogView(R.id.datePicker)).updateDate(2016, 9, 5);
		ShadowDialog.getLatestDialog().dismiss();
		clickText(info, "出险性质");
		clickRow((ListView) dialogView(R.id.listView), 0); // 意外
		clickText(info, "出险状态");
		clickRow((ListView) dialogView(R.id.listView), 3); // 痊愈
		((EditText) info.findViewById(R.id.et_hospital_addr)).setText("市第二医院");
		((EditText) info.findViewById(R.id.et_accident_description)).setText("骑车摔伤左手");
		clickText(info, "出险地点");
		shadowOf(info).receiveResult(next(info), 101, place("北京市东城区", "110101"));
		clickText(info, "下一步");
		assertNull(shadowOf(info).peekNextStartedActivity()); // no place to hand in the claim yet
		clickText(info, "交单地点");
		shadowOf(info).receiveResult(next(info), 100, place("上海市黄浦区", "310101"));
		clickText(info, "下一步");

		InformantInfoActivity informant = Robolectric.buildActivity(InformantInfoActivity.class, next(info)).setup().get();
		assertEquals("张明", text(informant, R.id.informant_name));
		clickText(informant, "联系地址");
		shadowOf(informant).receiveResult(next(informant), 100, place("北京市东城区", "110101"));
		((EditText) informant.findViewById(R.id.informant_id_no)).setText("东城区和平里1号");
		informant.findViewById(R.id.report_submit_button).performClick();
		waitUntil(() -> shadowOf(informant).peekNextStartedActivity() != null);

		ReportResultActivity result = Robolectric.buildActivity(ReportResultActivity.class, next(informant)).setup().get();
		String reportNo = text(result, R.id.report_result_no);
		assertTrue(reportNo, reportNo.startsWith("BA"));

		ReportListActivity list = Robolectric.buildActivity(ReportListActivity.class).setup().get();
		ListView lv = (ListView) list.findViewById(R.id.report_list_list);
		waitUntil(() -> lv.getAdapter() != null && rowWith(lv, reportNo) >= 0);
		clickRow(lv, rowWith(lv, reportNo));
		ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class, next(list)).setup().get();
		waitUntil(() -> reportNo.equals(text(detail, R.id.report_detail_report_no)));
		assertEquals("110101", text(detail, R.id.report_detail_area)); // the accident's place
		assertEquals("2016-10-05", text(detail, R.id.report_detail_accident_time));
	}
}
