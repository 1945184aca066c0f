/*
 * Checks the DAO queries against the asset databases under Robolectric. Before each test the
 * databases are installed, and then DAO singletons are taken from the application context. The
 * names and jobs helpers flatten result rows into strings, so one assertEquals compares a whole
 * list, including the order the query returned it in.
 */
package com.talrolix.misp.csp.dao;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.talrolix.misp.csp.BackendTestSupport;
import com.talrolix.misp.csp.po.AccountType;
import com.talrolix.misp.csp.po.AddressPo;
import com.talrolix.misp.csp.po.BankCode;
import com.talrolix.misp.csp.po.CompanyPo;
import com.talrolix.misp.csp.po.CountryPo;
import com.talrolix.misp.csp.po.JobPo;

/** The DAOs' queries on the shipped asset databases (src/main/assets/misp.db, misp_top_job.db). */
@RunWith(RobolectricTestRunner.class)
public class AssetDatabasesTest {

	private Context ctx;

	/**
	 * Runs before each test, so every DAO in the test reads the database files that
	 * BackendTestSupport.installDatabases has just put in place.
	 */
	@Before
	public void installDatabases() throws Exception {
		ctx = RuntimeEnvironment.getApplication();
		BackendTestSupport.installDatabases();
	}

	/**
	 * Keeps the rows in query order, so a list comparison also checks the order the DAO returns
	 * them in.
	 */
	private static List<String> names(List<AddressPo> areas) {
		List<String> l = new ArrayList<String>();
		for (AddressPo a : areas)
			l.add(a.getAreaName());
		return l;
	}

	/**
	 * Joins code and description with one space, giving strings such as "0001001 内勤人员".
	 */
	private static List<String> jobs(List<JobPo> jobs) {
		List<String> l = new ArrayList<String>();
		for (JobPo j : jobs)
			l.add(j.getJobCode() + " " + j.getJobDesc());
		return l;
	}

	@Test
	public void areasAndJobs() {
		JobAddressDao areas = JobAddressDao.getInstance(ctx);
		// The top level should have five entries, with "直辖市" first and "其他" last, and "北京市" should
		// not be among them.
		List<String> provinces = names(areas.findAllProvinces());
		assertEquals("直辖市", provinces.get(0));
		assertEquals("其他", provinces.get(provinces.size() - 1));
		assertEquals(5, provinces.size());
		assertTrue(provinces.toString(), provinces.contains("广东省") && provinces.contains("浙江省") && !provinces.contains("北京市"));
		assertEquals(java.util.Arrays.asList("广州市", "深圳市", "佛山市"), names(areas.findAllCitysByProvinceId("440000")));
		// The HaveOrgan variants return a subset: "浙江省" is absent, and province 440000 keeps "广州市"
		// and "深圳市" but not "佛山市".
		assertFalse(names(areas.findAllProvincesHaveOrgan()).contains("浙江省"));
		assertEquals(java.util.Arrays.asList("南京市"), names(areas.findAllCitysByProvinceIdHaveOrgan("320000")));
		assertEquals(java.util.Arrays.asList("广州市", "深圳市"), names(areas.findAllCitysByProvinceIdHaveOrgan("440000")));
		// The "2" variants give different counts from the unsuffixed ones: four top-level areas,
		// and two cities under 320000.
		assertEquals(4, areas.findAllProvinces2().size());
		assertEquals(2, areas.findAllCitysByProvinceId2("320000").size());
		// The job tree is read from the top down: findAllClass1 gives three entries, findAllClass2
		// takes a name, and findAllClass3 takes a name, returning two jobs here.
		assertEquals(java.util.Arrays.asList("0001001 内勤人员", "0001002 外勤人员"), jobs(areas.findAllClass3("机关团体公司")));
		assertEquals(2, areas.findAllClass2("一般职业").size());
		assertEquals(3, areas.findAllClass1().size());

		// getTopJob filters by age. Age 30 gives three jobs and age 6 gives two, and the age-18
		// case below shows that both ends of an age range match.
		assertEquals(java.util.Arrays.asList("0001001 内勤人员", "0002001 教师", "0301001 出租车司机"), jobs(JobDao.getInstance(ctx).getTopJob(30)));
		assertEquals(java.util.Arrays.asList("0004001 学生", "0005001 学龄前儿童"), jobs(JobDao.getInstance(ctx).getTopJob(6)));
		// the age bounds are included
		assertEquals(java.util.Arrays.asList("0001001 内勤人员", "0301001 出租车司机", "0004001 学生"), jobs(JobDao.getInstance(ctx).getTopJob(18)));
	}

	@Test
	public void banksAndLists() {
		AccountInfoDao dao = AccountInfoDao.getInstance(ctx);
		List<String> types = new ArrayList<String>();
		for (AccountType t : dao.getAccountTypeList())
			types.add(t.getCode() + t.getDescription());
		assertEquals(java.util.Arrays.asList("1借记卡", "2存折", "3信用卡"), types);
		List<String> banks = new ArrayList<String>();
		for (BankCode b : dao.getAllBankList())
			banks.add(b.getCode() + b.getDescription());
		assertEquals(java.util.Arrays.asList("0102工商银行", "0103农业银行", "0104中国银行", "0105建设银行", "0308招商银行"), banks);
		// A null code returns all five banks, and "0105" narrows the list to the single row for
		// "建设银行".
		assertEquals(5, dao.getBankList(null).size());
		List<BankCode> ccb = dao.getBankList("0105");
		assertEquals(1, ccb.size());
		assertEquals("建设银行", ccb.get(0).getDescription());
		// With the same bank 0102, the first argument "1" yields a limit text, while "2" yields an
		// empty string rather than null.
		assertEquals("单笔5万元", dao.getLimitAmount("1", "0102"));
		assertEquals("", dao.getLimitAmount("2", "0102"));
		// getUlArea looks up an area by id, and following its parent id climbs from "深圳市" to
		// "广东省".
		assertEquals("深圳市", dao.getUlArea("440300").getAreaName());
		assertEquals("广东省", dao.getUlArea(dao.getUlArea("440300").getParentId()).getAreaName());
		// Area code 440100 maps to the bank area value "5810".
		assertEquals("5810", dao.getBankArea("440100"));

		// Four companies are expected, with id 1 first and id 99 last.
		List<CompanyPo> companies = CompanyDao.getInstance(ctx).getCompany(); // in id order
		assertEquals(4, companies.size());
		assertEquals("1 安信人寿保险", companies.get(0).getOtherCompanyId() + " " + companies.get(0).getOtherCompanyName());
		assertEquals("99 其他公司", companies.get(3).getOtherCompanyId() + " " + companies.get(3).getOtherCompanyName());
		CountryPo china = CountryDesDao.getInstance(ctx).findAllCountry().get(0);
		assertEquals("CHN 中国", china.getCountryCode() + " " + china.getCountryName());
		assertEquals(4, MarriageDesDao.getInstance(ctx).findAllMarriageType().size());
	}
}
