/*
 * Drives the accident-report screens from choosing to report for oneself, through the person,
 * accident and informant forms, to the result; then it finds the new report in the list and opens
 * its detail. Pickers are answered by passing receiveResult an intent built by place, with request
 * 101 for the accident place and 100 for the drop-off and contact addresses. The second test runs
 * the real place picker and returns its result to the accident form.
 */
package com.talrolix.misp.csp.ui.selfservice.report;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.selfservice.SelfServiceTestSupport;

import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class AccidentReportJobTest extends SelfServiceTestSupport {

	/**
	 * Builds a place picker's reply, holding the name shown and the area id.
	 */
	static Intent place(String name, String areaId) {
		return new Intent().putExtra("addName", name).putExtra("addAreaId", areaId);
	}

	/** Fills every row of the accident details but 交单地点. */
	static void fillAllButDropOff(AccidentInfoActivity info) throws Exception {
		clickText(info, "出险日期");
		((DatePicker) dialogView(R.id.datePicker)).updateDate(2016, 9, 5);
		// DatePicker months count from 0, so the 9 set above is October, and the detail later
		// shows 2016-10-05.
		ShadowDialog.getLatestDialog().dismiss();
		clickText(info, "出险性质");
		clickRow((ListView) dialogView(R.id.listView), 0); // 意外
		clickText(info, "出险状态");
		clickRow((ListView) dialogView(R.id.listView), 3); // 痊愈
		((EditText) info.findViewById(R.id.et_hospital_addr)).setText("市第二医院");
		((EditText) info.findViewById(R.id.et_accident_description)).setText("骑车摔伤左手");
		clickText(info, "出险地点");
		// The accident place comes back on 101; callers set 交单地点 separately on 100.
		shadowOf(info).receiveResult(nextStarted(info), 101, place("江苏省 南京市", "320100"));
	}

	@Test
	public void reportsAnAccidentOfOneself() throws Exception {
		SelectReportActivity select = start(SelectReportActivity.class, null);
		clickText(select, "为本人报案");
		AccidentPersonInfoActivity person = start(AccidentPersonInfoActivity.class, nextStarted(select));
		// The person form fills in the user's name asynchronously.
		waitUntil(() -> "张明".equals(text(person, R.id.et_name)));
		assertEquals("1980-01-01", text(person, R.id.birthday));
		clickText(person, "下一步");

		AccidentInfoActivity info = start(AccidentInfoActivity.class, nextStarted(person));
		fillAllButDropOff(info);
		clickText(info, "交单地点");
		shadowOf(info).receiveResult(nextStarted(info), 100, place("上海市黄浦区", "310101"));
		clickText(info, "下一步");

		InformantInfoActivity informant = start(InformantInfoActivity.class, nextStarted(info));
		assertEquals("张明", text(informant, R.id.informant_name));
		clickText(informant, "联系地址");
		shadowOf(informant).receiveResult(nextStarted(informant), 100, place("北京市东城区", "110101"));
		((EditText) informant.findViewById(R.id.informant_id_no)).setText("东城区和平里1号");
		// The informant_id_no field takes the detailed address, as the stored report checked below
		// confirms.
		informant.findViewById(R.id.report_submit_button).performClick();

		ReportResultActivity result = start(ReportResultActivity.class, nextStarted(informant));
		String reportNo = text(result, R.id.report_result_no);
		assertTrue(reportNo, reportNo.startsWith("BA"));
		// The report number shown on screen is the key of the stored report, whose reporter
		// address holds what was typed.
		assertEquals("东城区和平里1号", ((Map<?, ?>) Store.current().find("accidentReports", "reportNo", reportNo).get("reportPeopleVO")).get("detailAddr"));

		ReportListActivity list = start(ReportListActivity.class, null);
		ListView lv = (ListView) list.findViewById(R.id.report_list_list);
		// The list loads asynchronously, so the new row is found by its number rather than by its
		// position.
		waitUntil(() -> rowWith(lv, reportNo) >= 0);
		clickRow(lv, rowWith(lv, reportNo));
		ReportDetailActivity detail = start(ReportDetailActivity.class, nextStarted(list));
		waitUntil(() -> reportNo.equals(text(detail, R.id.report_detail_report_no)));
		assertEquals("江苏省 南京市", text(detail, R.id.report_detail_area)); // the accident's place
		assertEquals("2016-10-05", text(detail, R.id.report_detail_accident_time));
	}

	/** The accident place picker (as the bank-area fields of revival and additional premium) offers the municipalities, and a pick comes back. */
	@Test
	public void accidentPlaceOffersBeijingAndShanghai() throws Exception {
		installDatabases();
		AccidentInfoActivity info = start(AccidentInfoActivity.class, new Intent().putExtra("isSelf", true));
		clickText(info, "出险地点");
		Intent asked = nextStarted(info);
		com.talrolix.misp.csp.widget.ShortAddressActivity picker = start(com.talrolix.misp.csp.widget.ShortAddressActivity.class, asked);
		ListView provinces = (ListView) picker.findViewById(R.id.province_list);
		// Waits for the provinces to load before picking 直辖市.
		waitUntil(() -> rowWith(provinces, "直辖市") >= 0);
		clickRow(provinces, rowWith(provinces, "直辖市"));
		ListView cities = (ListView) picker.findViewById(R.id.city_list);
		waitUntil(() -> rowCount(cities) > 0);
		// The municipalities group offers exactly Beijing, then Shanghai.
		assertEquals("[北京市, 上海市]", rowTexts(cities).toString());
		clickRow(cities, rowWith(cities, "北京市"));
		// Passes the picker's own result code and intent back to the accident form.
		shadowOf(info).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("直辖市 北京市", text(info, R.id.et_accident_addr));
		// The area id travels as the field's tag, not in its text.
		assertEquals("110000", info.findViewById(R.id.et_accident_addr).getTag());
	}
}
