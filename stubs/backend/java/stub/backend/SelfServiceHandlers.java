/*
 * Stand-in for the insurance company's server (not rebuilt): the service codes of self-service: bank-account change, claims, notice letters, accident report, report records, renewal payment.
 */
package stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class SelfServiceHandlers {

	static final String CLAIM = "com.talrolix.misp.csp.claim.vo.";
	static final String NOTICE = "com.talrolix.misp.csp.notice.vo.";
	static final String MAP = "com.talrolix.misp.pub.web.response.MapResponseVO";

	public static void register() {
		registerAccountChange();
		registerClaims();
		registerNotices();
		registerReports();
		registerRenewals();
	}

	/** A code is registered once: one another area registered first is kept and reused. */
	static void addOnce(String code, String voClass, Handler h) {
		if (!Handler.BY_CODE.containsKey(code))
			Handler.add(code, voClass, h);
	}

	static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2)
			m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	/** The records of a list that belong to the user. */
	static List<Map<String, Object>> mine(Call c, String list, Map<String, Object> user) {
		return c.store.findAll(list, "userId", user.get("userId"));
	}

	/** The user's policy with this code, or null. */
	static Map<String, Object> policy(Call c, Map<String, Object> user, Object code) {
		Map<String, Object> p = c.store.find("policies", "policyCode", code);
		return p != null && String.valueOf(user.get("userId")).equals(String.valueOf(p.get("userId"))) ? p : null;
	}

	@SuppressWarnings("unchecked")
	static List<Object> listParam(Call c, String name) {
		Object v = c.param.get(name);
		return v instanceof List ? (List<Object>) v : new ArrayList<Object>();
	}

	/* ---------- 0146, 0115, 0116, 0130, 0118: change the bank account of policies ---------- */

	static void registerAccountChange() {
		addOnce("0146", "com.talrolix.misp.csp.order.vo.PolicyListResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> user = c.requireUser();
				List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> p : mine(c, "policies", user)) {
					Map<String, Object> acc = c.store.find("policyAccounts", "policyCode", p.get("policyCode"));
					out.add(map("policyCode", p.get("policyCode"), "productId", p.get("productId"), "productName", p.get("productName"),
							"state", p.get("state"), "stateDesc", "1".equals(p.get("state")) ? "有效" : "失效", "validateDate", p.get("effectDate"),
							"endDate", p.get("endDate"), "bankName", acc == null ? null : acc.get("bankName"),
							"bankAccount", acc == null ? null : acc.get("bankAccount")));
				}
				Map<String, Object> vo = Call.ok();
				vo.put("policyList", out);
				vo.put("totalCount", out.size());
				return vo;
			}
		});
		// 0115 of one policy (policyCode) opens a policy service (OwnerPolicyHandlers, registered first);
		// a list of policies (policyList) asks to change their paying account.
		final Handler openService = Handler.BY_CODE.get("0115");
		Handler.add("0115", MAP, new Handler() {
			public Map<String, Object> handle(Call c) throws Exception {
				if (openService != null && !c.param.containsKey("policyList"))
					return openService.handle(c);
				Map<String, Object> user = c.requireUser();
				List<String> codes = new ArrayList<String>();
				for (Object code : listParam(c, "policyList")) {
					if (policy(c, user, code) == null)
						return Call.refuse("保单" + code + "不属于您,不能办理");
					codes.add(String.valueOf(code));
				}
				if (codes.isEmpty())
					return Call.refuse("您没有选择保单");
				Map<String, Object> vo = Call.ok();
				vo.put("telephone", user.get("userName"));
				vo.put("policyCodeList", codes);
				vo.put("serverCode", "0115"); // PayResultAcitvity tells its answers apart by serverCode
				return vo;
			}
		});
		addOnce("0116", "com.talrolix.misp.csp.ps.vo.PsDataResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				if (!"200".equals(c.str("serviceId")))
					return PolicyServiceHandlers.serviceData(c); // the other policy services
				Map<String, Object> user = c.requireUser();
				List<Map<String, Object>> accounts = new ArrayList<Map<String, Object>>();
				List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
				rows.add(map("rowName", "保单号", "rowValue", ""));
				LinkedHashSet<String> seen = new LinkedHashSet<String>();
				for (Object code : listParam(c, "policyCodeList")) {
					Map<String, Object> p = policy(c, user, code);
					if (p == null)
						return Call.refuse("保单" + code + "不属于您,不能办理");
					rows.add(map("rowName", code, "rowValue", p.get("productName")));
					Map<String, Object> acc = c.store.find("policyAccounts", "policyCode", code);
					if (acc != null && seen.add(String.valueOf(acc.get("bankAccount"))))
						accounts.add(account(acc));
				}
				Map<String, Object> vo = Call.ok();
				vo.put("accountInfoList", accounts);
				vo.put("appRealName", user.get("realName"));
				vo.put("serviceId", c.str("serviceId"));
				List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
				groups.add(map("groupTitle", "申请的保单", "rows", rows));
				vo.put("detailVO", map("psName", "账号变更", "rowGroup", groups));
				return vo;
			}
		});
		addOnce("0130", "com.talrolix.misp.pub.vo.CommonResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				return PolicyServiceHandlers.sms(c, c.str("telphone"));
			}
		});
		addOnce("0118", MAP, new Handler() {
			@SuppressWarnings("unchecked")
			public Map<String, Object> handle(Call c) throws Call.Fail {
				if (!"200".equals(c.str("serviceId")))
					return PolicyServiceHandlers.submit(c); // the other policy services
				Map<String, Object> user = c.requireUser();
				Map<String, Object> acc = (Map<String, Object>) c.param.get("accountInfo");
				List<Object> codes = listParam(c, "policyCodeList");
				if (!c.store.useSmsCode(String.valueOf(user.get("userName")), c.str("verifyCode"))) {
					Map<String, Object> vo = Call.refuse("验证码错误或已失效");
					vo.put("returnCode", "203");
					return vo;
				}
				if (acc == null || codes.isEmpty() || acc.get("bankAccount") == null) {
					Map<String, Object> vo = Call.refuse("提交变更申请失败");
					vo.put("returnCode", "201");
					return vo;
				}
				List<String> done = new ArrayList<String>();
				for (Object code : codes) {
					if (policy(c, user, code) == null)
						continue;
					Map<String, Object> rec = c.store.find("policyAccounts", "policyCode", code);
					if (rec == null) {
						rec = map("policyCode", code);
						c.store.add("policyAccounts", rec);
					}
					for (String k : new String[] { "bankCode", "bankName", "bankAccount", "accountType", "accountName", "areaId" })
						if (acc.get(k) != null) // an account picked from 0116's list keeps what the request leaves out
							rec.put(k, acc.get(k));
					done.add(String.valueOf(code));
				}
				Map<String, Object> vo = Call.ok();
				vo.put("policyCodeList", done);
				return vo;
			}
		});
	}

	static Map<String, Object> account(Map<String, Object> acc) {
		return bankArea(map("bankCode", acc.get("bankCode"), "bankName", acc.get("bankName"), "bankAccount", acc.get("bankAccount"),
				"accountType", acc.get("accountType"), "accountName", acc.get("accountName"), "areaId", acc.get("areaId")));
	}

	/** An account with its area (areaId) named: bankProvince, bankCity, bankCityCode. */
	static Map<String, Object> bankArea(Map<String, Object> account) {
		String names = Areas.name(Areas.BANK, account.get("areaId"));
		if (names != null) {
			int last = names.lastIndexOf(' ');
			account.put("bankProvince", last < 0 ? names : names.substring(0, last));
			account.put("bankCity", names.substring(last + 1));
			account.put("bankCityCode", account.get("areaId"));
		}
		return account;
	}

	/* ---------- 0086, 0087, 0134, 0135: claim progress and supplementary documents ---------- */

	static void registerClaims() {
		addOnce("0086", CLAIM + "ClaimListResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> user = c.requireUser();
				List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> k : mine(c, "claimCases", user))
					out.add(map("caseId", k.get("caseId"), "claimerName", k.get("claimerName"), "caseStatusDesc", k.get("caseStatusDesc"),
							"claimConclusion", k.get("claimConclusion"), "problemFileNo", k.get("problemFileNo"),
							"accidentTime", k.get("accidentTime"), "payedTime", k.get("payedTime")));
				Map<String, Object> vo = Call.ok();
				vo.put("claimDetailResponseVOs", out);
				return vo;
			}
		});
		addOnce("0087", CLAIM + "ClaimDetailResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> k = claimCase(c, "caseId", c.lng("caseId"));
				if (k == null)
					return Call.refuse("没有找到该理赔案件");
				Map<String, Object> vo = Call.ok();
				for (String f : new String[] { "caseNo", "claimerName", "caseStatusDesc", "claimConclusion", "accidentTime", "reportLinkTel", "allCaseStatus" })
					vo.put(f, k.get(f));
				return vo;
			}
		});
		addOnce("0134", CLAIM + "ProblemFileInfoResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> k = claimCase(c, "problemFileNo", c.str("fileNo"));
				if (k == null)
					return Call.refuse("没有需要补充的资料");
				Map<String, Object> vo = Call.ok();
				vo.put("fileNo", k.get("problemFileNo"));
				vo.put("caseId", String.valueOf(k.get("caseId")));
				vo.put("fileDescription", k.get("fileDescription"));
				return vo;
			}
		});
		addOnce("0135", MAP, new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> k = claimCase(c, "problemFileNo", c.str("fileNo"));
				if (k == null)
					return Call.refuse("没有需要补充的资料");
				List<Object> ids = listParam(c, "fileIdList");
				if (ids.isEmpty())
					return Call.refuse("请上传资料后再提交");
				for (Object id : ids) {
					Map<String, Object> up = c.store.find("uploads", "fileId", id);
					if (up == null || !String.valueOf(up.get("userId")).equals(String.valueOf(k.get("userId"))))
						return Call.refuse("影像" + id + "不存在");
				}
				k.put("uploadedFileIds", new ArrayList<Object>(ids));
				k.remove("problemFileNo");
				k.put("caseStatusDesc", "补充资料已提交");
				return Call.ok();
			}
		});
	}

	/** The signed-in user's claim case whose field has this value. */
	static Map<String, Object> claimCase(Call c, String field, Object value) throws Call.Fail {
		Map<String, Object> user = c.requireUser();
		for (Map<String, Object> k : c.store.findAll("claimCases", field, value))
			if (String.valueOf(user.get("userId")).equals(String.valueOf(k.get("userId"))))
				return k;
		return null;
	}

	/* ---------- 0137, 0138, 0139, 0140: notice letters ---------- */

	static void registerNotices() {
		addOnce("0137", NOTICE + "NoticeModeListResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> user = c.requireUser();
				Map<String, Map<String, Object>> types = new LinkedHashMap<String, Map<String, Object>>();
				for (Map<String, Object> n : mine(c, "noticeLetters", user)) {
					String id = String.valueOf(n.get("noticeTypeId"));
					Map<String, Object> t = types.get(id);
					if (t == null)
						types.put(id, t = map("noticeTypeId", id, "noticeTypeName", n.get("noticeTypeName"), "count", 0));
					t.put("count", (Integer) t.get("count") + 1);
				}
				Map<String, Object> vo = Call.ok();
				vo.put("noticeTypeList", new ArrayList<Map<String, Object>>(types.values()));
				return vo;
			}
		});
		addOnce("0138", NOTICE + "NoticePolicyResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				// The first request of the screen carries the userId alone (no password).
				Map<String, Object> user = c.str("password") == null ? c.store.find("users", "userId", c.lng("userId")) : c.requireUser();
				if (user == null)
					throw new Call.Fail(2, "请先登录");
				TreeSet<String> years = new TreeSet<String>();
				List<Map<String, Object>> letters = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> n : mine(c, "noticeLetters", user))
					if (String.valueOf(n.get("noticeTypeId")).equals(c.str("noticeTypeId"))) {
						years.add(String.valueOf(n.get("noticeYear")));
						letters.add(n);
					}
				String year = c.str("noticeYear") != null ? c.str("noticeYear") : years.isEmpty() ? null : years.last();
				Map<String, Map<String, Object>> policies = new LinkedHashMap<String, Map<String, Object>>();
				for (Map<String, Object> n : letters)
					if (String.valueOf(n.get("noticeYear")).equals(year) && !policies.containsKey(String.valueOf(n.get("policyCode"))))
						policies.put(String.valueOf(n.get("policyCode")), map("policyCode", n.get("policyCode"), "productName", n.get("productName"),
								"productId", n.get("productId")));
				Map<String, Object> vo = Call.ok();
				vo.put("noticeTypeId", c.str("noticeTypeId"));
				vo.put("yearList", new ArrayList<String>(years));
				vo.put("noticePolicyList", new ArrayList<Map<String, Object>>(policies.values()));
				return vo;
			}
		});
		addOnce("0139", NOTICE + "NoticePolicyResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> user = c.requireUser();
				List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> n : mine(c, "noticeLetters", user))
					if (String.valueOf(n.get("noticeTypeId")).equals(c.str("noticeTypeId")) && String.valueOf(n.get("policyCode")).equals(c.str("policyCode"))
							&& String.valueOf(n.get("noticeYear")).equals(c.str("noticeYear")))
						out.add(letter(n));
				Map<String, Object> vo = Call.ok();
				vo.put("noticePolicyList", out);
				return vo;
			}
		});
		addOnce("0140", NOTICE + "NoticePolicyResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> user = c.requireUser();
				List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> n : mine(c, "noticeLetters", user))
					if (String.valueOf(n.get("newsId")).equals(c.str("newsId")))
						out.add(letter(n));
				if (out.isEmpty())
					return Call.refuse("该通知书不存在");
				Map<String, Object> vo = Call.ok();
				vo.put("noticePolicyList", out);
				return vo;
			}
		});
	}

	static Map<String, Object> letter(Map<String, Object> n) {
		return map("innerID", n.get("innerID"), "policyCode", n.get("policyCode"), "productName", n.get("productName"),
				"productId", n.get("productId"), "sendTime", n.get("sendTime"), "fileName", n.get("fileName"));
	}

	/* ---------- 0082, 0083, 0084, 0085: accident report and report records (0022, the reporter's details, is AccountHandlers') ---------- */

	static final String[][] ACCIDENT_TYPES = { { "1", "意外" }, { "2", "疾病" }, { "6", "其他" } };
	static final String[][] ACCIDENT_STATUS = { { "3", "门诊治疗中" }, { "4", "住院治疗中" }, { "5", "治疗结束" }, { "0", "痊愈" }, { "2", "残疾" }, { "1", "身故" } };
	static final String[][] CERTI_TYPES = { { "1", "身份证" }, { "2", "军人证" }, { "3", "护照" }, { "4", "出生证" }, { "9", "其他" } };

	static String name(String[][] table, Object code) {
		for (String[] row : table)
			if (row[0].equals(String.valueOf(code)))
				return row[1];
		return String.valueOf(code);
	}

	static void registerReports() {
		addOnce("0082", MAP, new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				c.requireUser();
				// A customer of the company: a user with this name and ID number who holds policies.
				Map<String, Object> insured = c.store.find("users", "certiCode", c.str("certiNo"));
				boolean known = insured != null && String.valueOf(insured.get("realName")).equals(c.str("name"))
						&& !c.store.findAll("policies", "userId", insured.get("userId")).isEmpty();
				Map<String, Object> vo = Call.ok();
				vo.put("isUlicUser", known ? String.valueOf(insured.get("userId")) : "");
				return vo;
			}
		});
		addOnce("0083", MAP, new Handler() {
			@SuppressWarnings("unchecked")
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> user = c.requireUser();
				Map<String, Object> people = (Map<String, Object>) c.param.get("accidentPeopleVO");
				Map<String, Object> info = (Map<String, Object>) c.param.get("accidentInfoVO");
				Map<String, Object> reporter = (Map<String, Object>) c.param.get("reportPeopleVO");
				if (people == null || info == null || reporter == null || people.get("name") == null || info.get("accidentSum") == null)
					return Call.refuse("报案信息不完整");
				long caseId = c.store.nextId();
				String reportNo = "BA" + caseId;
				c.store.add("accidentReports", map("reportNo", reportNo, "caseId", caseId, "userId", user.get("userId"), "reportStatus", 1,
						"reportStatusDesc", "已报案", "reportTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()),
						"reportMillis", System.currentTimeMillis(), "accidentPeopleVO", people, "accidentInfoVO", info, "reportPeopleVO", reporter));
				Map<String, Object> vo = Call.ok();
				vo.put("reportNo", reportNo);
				return vo;
			}
		});
		addOnce("0084", CLAIM + "ReportListResponseVO", new Handler() {
			@SuppressWarnings("unchecked")
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> user = c.requireUser();
				List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> r : mine(c, "accidentReports", user)) {
					Map<String, Object> people = (Map<String, Object>) r.get("accidentPeopleVO");
					Map<String, Object> info = (Map<String, Object>) r.get("accidentInfoVO");
					out.add(map("reportNo", r.get("reportNo"), "caseId", r.get("caseId"), "accidentName", people.get("name"),
							"accidentType", name(ACCIDENT_TYPES, info.get("accidentType"))));
				}
				Map<String, Object> vo = Call.ok();
				vo.put("list", out);
				return vo;
			}
		});
		addOnce("0085", CLAIM + "ReportDetailResponseVO", new Handler() {
			@SuppressWarnings("unchecked")
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> user = c.requireUser();
				Map<String, Object> r = null;
				for (Map<String, Object> x : mine(c, "accidentReports", user))
					if (String.valueOf(x.get("caseId")).equals(c.str("caseId")))
						r = x;
				if (r == null)
					return Call.refuse("没有找到该报案");
				Map<String, Object> p = new LinkedHashMap<String, Object>((Map<String, Object>) r.get("accidentPeopleVO"));
				p.put("gender", "F".equals(p.get("gender")) ? "女" : "男");
				p.put("certiType", name(CERTI_TYPES, p.get("certiType")));
				Map<String, Object> i = new LinkedHashMap<String, Object>((Map<String, Object>) r.get("accidentInfoVO"));
				i.put("accidentType", name(ACCIDENT_TYPES, i.get("accidentType")));
				i.put("accidentStatu", name(ACCIDENT_STATUS, i.get("accidentStatu")));
				String place = Areas.name(Areas.ADDRESS, i.get("areaCode"));
				if (place != null)
					i.put("areaCode", place); // the screen shows this field as the accident place
				Map<String, Object> vo = Call.ok();
				for (String f : new String[] { "reportNo", "reportStatus", "reportStatusDesc", "reportTime", "tripMessage", "reportLinkTel" })
					vo.put(f, r.get(f));
				long millis = ((Number) r.get("reportMillis")).longValue();
				vo.put("reportDate", (System.currentTimeMillis() - millis) / 86400000L + 1);
				vo.put("accidentPeopleVO", p);
				vo.put("accidentInfoVO", i);
				return vo;
			}
		});
	}

	/* ---------- 0126, 0066, 0108, 0127, 0128, 0129: renewal premium payment ---------- */

	static void registerRenewals() {
		addOnce("0126", "com.talrolix.misp.csp.renew.vo.UWRenewDuePayListResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> user = c.requireUser();
				List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> r : mine(c, "uwRenewals", user)) {
					Map<String, Object> item = new LinkedHashMap<String, Object>();
					for (String f : new String[] { "policyCode", "feeStatus", "feeStatusCode", "mainRiskName", "mainRiskID", "dueDate", "duePayPrem",
							"policyPeriod", "insurantGender", "insurantBirthday" })
						item.put(f, r.get(f));
					out.add(item);
				}
				Map<String, Object> vo = Call.ok();
				vo.put("uwRenewDuePayPolicyList", out);
				return vo;
			}
		});
		addOnce("0066", MAP, new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> user = c.requireUser();
				Map<String, Object> vo = Call.ok();
				// Users who passed the identity check ("hasAuth" Y) need no identity questions.
				vo.put("isAuth", "Y".equals(user.get("hasAuth")) ? "Y" : "N");
				return vo;
			}
		});
		addOnce("0108", "com.talrolix.misp.csp.user.vo.UserIdentifyQuesResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> user = c.requireUser();
				if (policy(c, user, c.str("policyCode")) == null && c.store.find("uwRenewals", "policyCode", c.str("policyCode")) == null)
					return Call.refuse("没有找到该保单");
				List<Map<String, Object>> qs = new ArrayList<Map<String, Object>>();
				qs.add(map("questionID", "1", "quesViewType", "1", "question", "请输入投保人的证件号码后四位"));
				qs.add(map("questionID", "2", "quesViewType", "1", "question", "请输入投保人的出生年份"));
				Map<String, Object> vo = Call.ok();
				vo.put("questions", qs);
				return vo;
			}
		});
		addOnce("0129", "com.talrolix.misp.csp.renew.vo.UWRenewDuePayDetailResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> user = c.requireUser();
				Map<String, Object> r = null;
				for (Map<String, Object> x : mine(c, "uwRenewals", user))
					if (String.valueOf(x.get("policyCode")).equals(c.str("policyCode")))
						r = x;
				if (r == null)
					return Call.refuse("没有找到该续保保单");
				Map<String, Object> vo = Call.ok();
				for (String f : new String[] { "coverageName", "amount", "mainRiskName", "coverageYear", "validateDate", "endDate", "policyPeriod",
						"applyDate", "applicant", "insureds", "bnfs" })
					vo.put(f, r.get(f));
				vo.put("sumPrem", String.valueOf(r.get("duePayPrem")));
				return vo;
			}
		});
	}
}
