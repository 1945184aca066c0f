/*
 * Stand-in for the insurance company's server (not rebuilt): the service codes of policy services: surrender, revival, additional premium, info change, notice mode, records, renewal payment and statements.
 */
package stub.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Policy services go in steps: 0115 (OwnerPolicyHandlers) opens a service of a type (psType) on a
 * policy and keeps it in "serviceApplications" under a serviceId; 0116 answers what the service's
 * input screen shows and 0118 submits it (kept in "psApplies", which 0117 lists) - both registered in
 * SelfServiceHandlers, which hands every serviceId but "200" to serviceData / submit here. Seed:
 * "psData" (notice page, causes, banks, account types, papers, questions by psType; account details and
 * universal-life limits), "policyAccounts" (a policy's paying account), "renewDue" (periods of a
 * policy, paid or not; the paid ones are its statements), "bankCards" (a user's cards). 0143 pays asked
 * renewDue periods, or else an unpaid 续保 due in "uwRenewals" (SelfServiceHandlers' 0126) with an asked period. Payments
 * (0143, 0145) answer unpaid unless the setting "payment".paid is true (set by test code only).
 */
public class PolicyServiceHandlers {

	static final String MAP = "com.talrolix.misp.pub.web.response.MapResponseVO";
	static final String COMMON = "com.talrolix.misp.pub.vo.CommonResponseVO";
	static final String[] PS_NAMES = { "1", "解约", "2", "复效", "3", "保费追加", "4", "客户资料变更", "577", "通知书寄送方式变更", "200", "续期交费账户变更" };

	public static void register() {
		Handler.add("0117", "com.talrolix.misp.csp.ps.vo.ApplyListResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> p = ownPolicy(c, c.str("policyCode"));
				if (p == null)
					return Call.refuse("未找到该保单");
				Map<String, Object> vo = Call.ok();
				vo.put("applyInfos", c.store.findAll("psApplies", "policyCode", p.get("policyCode")));
				return vo;
			}
		});
		Handler.add("0142", COMMON, new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				return sms(c, c.str("telphone"));
			}
		});
		Handler.add("0141", MAP, new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				c.requireUser();
				String code = c.str("verifyCode");
				Map<String, Object> vo = code != null && code.equals(c.store.lastSmsCode(c.str("telephone"))) ? Call.ok() : Call.refuse("验证码错误");
				vo.put("serverCode", "0141");
				return vo;
			}
		});
		Handler.add("0131", MAP, new Handler() {
			@SuppressWarnings("unchecked")
			public Map<String, Object> handle(Call c) throws Call.Fail {
				c.requireUser();
				Object answers = c.param.get("holderAnswers");
				if (!(answers instanceof List) || ((List<?>) answers).isEmpty())
					return Call.refuse("请回答所有的告知问题");
				for (Map<String, Object> a : (List<Map<String, Object>>) answers)
					if ("Y".equals(a.get("yesNo")) || "1".equals(String.valueOf(a.get("yesNo"))))
						return Call.refuse("您的健康告知需人工审核,请到柜面办理复效");
				return Call.ok();
			}
		});
		Handler.add("0133", "com.talrolix.misp.csp.order.vo.PolicyListResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> user = c.requireUser();
				Long productId = c.lng("productId");
				List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> p : c.store.findAll("policies", "userId", user.get("userId")))
					if (((Map<?, ?>) psData(c, "3").get("products")).containsKey(String.valueOf(p.get("productId")))
							&& (productId == null || productId <= 0 || productId.equals(((Number) p.get("productId")).longValue())))
						rows.add(policyRow(p, OwnerPolicyHandlers.policyId(c, p)));
				Map<String, Object> vo = Call.ok();
				vo.put("pageNo", 1);
				vo.put("totalCount", rows.size());
				vo.put("policyList", rows);
				return vo;
			}
		});
		registerRenewal();
	}

	/* ---------- policy services ---------- */

	static Map<String, Object> ownPolicy(Call c, String policyCode) throws Call.Fail {
		Map<String, Object> user = c.requireUser();
		Map<String, Object> p = c.store.find("policies", "policyCode", policyCode);
		return p != null && String.valueOf(user.get("userId")).equals(String.valueOf(p.get("userId"))) ? p : null;
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> psData(Call c, String serviceId) {
		Map<String, Object> all = c.store.settings("psData");
		Object one = all == null ? null : all.get(serviceId);
		return one instanceof Map ? (Map<String, Object>) one : new LinkedHashMap<String, Object>();
	}

	static String psName(String psType) {
		for (int i = 0; i < PS_NAMES.length; i += 2)
			if (PS_NAMES[i].equals(psType))
				return PS_NAMES[i + 1];
		return null;
	}

	static Map<String, Object> row(String name, Object value) {
		Map<String, Object> r = new LinkedHashMap<String, Object>();
		r.put("rowName", name);
		r.put("rowValue", value == null ? "" : String.valueOf(value));
		return r;
	}

	/** A row of PolicyListResponseVO, with the policyId that 0114 (OwnerPolicyHandlers) knows the policy by. */
	static Map<String, Object> policyRow(Map<String, Object> p, Object policyId) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("policyId", policyId);
		row.put("stateDesc", "1".equals(p.get("state")) ? "有效" : "失效");
		for (String k : new String[] { "policyCode", "productId", "productName", "state", "sourceId" })
			if (p.get(k) != null)
				row.put(k, p.get(k));
		row.put("validateDate", p.get("effectDate"));
		row.put("endDate", p.get("endDate"));
		return row;
	}

	/** The psType of the service 0115 opened (serviceApplications), or null. */
	static String psType(Call c, Object serviceId) {
		Map<String, Object> apply = c.store.find("serviceApplications", "serviceId", serviceId);
		return apply == null ? null : String.valueOf(apply.get("psType"));
	}

	/**
	 * 0116 (registered in SelfServiceHandlers, which hands on every serviceId but "200"): what the
	 * input screen of the service 0115 opened shows for the policy.
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> serviceData(Call c) throws Call.Fail {
		Map<String, Object> user = c.requireUser();
		String serviceId = psType(c, c.str("serviceId"));
		String policyCode = c.str("policyCode");
		if (policyCode == null && c.param.get("policyCodeList") instanceof List && !((List<Object>) c.param.get("policyCodeList")).isEmpty())
			policyCode = String.valueOf(((List<Object>) c.param.get("policyCodeList")).get(0));
		Map<String, Object> p = ownPolicy(c, policyCode);
		if (p == null || psName(serviceId) == null)
			return Call.refuse(p == null ? "未找到该保单" : "请先申请保全服务");
		Map<String, Object> d = psData(c, serviceId);
		Map<String, Object> vo = Call.ok();
		vo.put("serviceId", c.str("serviceId"));
		vo.put("serviceName", psName(serviceId));
		vo.put("policyCode", p.get("policyCode"));
		vo.put("policyCodeList", c.param.get("policyCodeList"));
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		rows.add(row("保险单号", p.get("policyCode")));
		rows.add(row("投保人", p.get("holderName")));
		rows.add(row("被保险人", p.get("insuredName")));
		rows.add(row("联系电话", user.get("userName")));
		Map<String, Object> group = new LinkedHashMap<String, Object>();
		group.put("groupTitle", "保单信息");
		group.put("rows", rows);
		Map<String, Object> detail = new LinkedHashMap<String, Object>();
		detail.put("psName", psName(serviceId));
		detail.put("rowGroup", java.util.Collections.singletonList(group));
		vo.put("detailVO", detail);
		List<Object> names = new ArrayList<Object>();
		names.add(p.get("productName"));
		vo.put("insuranceNames", names);
		Map<String, Object> account = c.store.find("policyAccounts", "policyCode", p.get("policyCode"));
		if (account != null) {
			Map<String, Object> a = new LinkedHashMap<String, Object>(account);
			a.remove("policyCode");
			// what the account records lack: type name and code (psData.accounts); the region is named from areaId
			Object more = psData(c, "accounts").get(String.valueOf(p.get("policyCode")));
			if (more instanceof Map)
				a.putAll((Map<String, Object>) more);
			vo.put("accountInfo", SelfServiceHandlers.bankArea(a));
		}
		for (String k : new String[] { "causes", "bankList", "typeList", "questionList", "investAccountList", "cost" })
			if (d.get(k) != null)
				vo.put(k, d.get(k));
		if (d.get("paperList") != null)
			vo.put("paperList", new ArrayList<Object>((List<Object>) d.get("paperList")));
		if ("3".equals(serviceId))
			vo.put("psProductInfoVO", ((Map<String, Object>) d.get("products")).get(String.valueOf(p.get("productId"))));
		if ("4".equals(serviceId)) {
			vo.put("samePerson", String.valueOf(p.get("holderName")).equals(p.get("insuredName")) ? "1" : "0");
			Map<String, Object> appnt = new LinkedHashMap<String, Object>();
			appnt.put("name", p.get("holderName"));
			appnt.put("mobile", user.get("userName"));
			appnt.put("email", user.get("email"));
			appnt.put("certiType", user.get("certiType"));
			appnt.put("certiNo", user.get("certiCode"));
			vo.put("appnt", appnt);
			Map<String, Object> insured = new LinkedHashMap<String, Object>();
			insured.put("name", p.get("insuredName"));
			vo.put("insured", insured);
		}
		if ("577".equals(serviceId) || "200".equals(serviceId)) {
			vo.put("appRealName", user.get("realName"));
			vo.put("appEmail", user.get("email"));
			vo.put("oldSendType", p.get("sendType") == null ? "1" : p.get("sendType"));
			List<Map<String, Object>> sync = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> o : c.store.findAll("policies", "userId", user.get("userId")))
				if (!o.get("policyCode").equals(p.get("policyCode"))) {
					Map<String, Object> s = new LinkedHashMap<String, Object>();
					s.put("policyCode", o.get("policyCode"));
					s.put("productName", o.get("productName"));
					sync.add(s);
				}
			vo.put("syncPolicyApp", sync);
		}
		return vo;
	}

	/**
	 * 0118 (registered in SelfServiceHandlers, which hands on every serviceId but "200"): the
	 * application, checked by its SMS code, kept so that 0117 lists it.
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> submit(Call c) throws Call.Fail {
		Map<String, Object> user = c.requireUser();
		Map<String, Object> p = ownPolicy(c, c.str("policyCode"));
		Map<String, Object> pager = c.param.get("psPagerVO") instanceof Map ? (Map<String, Object>) c.param.get("psPagerVO") : new LinkedHashMap<String, Object>();
		String psType = pager.get("psType") == null ? psType(c, c.str("serviceId")) : String.valueOf(pager.get("psType"));
		Map<String, Object> vo;
		if (p == null)
			vo = Call.refuse("未找到该保单");
		else if (!c.store.useSmsCode(c.str("applyCeller"), c.str("verifyCode")))
			vo = Call.refuse("验证码错误或已失效");
		else if (psName(psType) == null)
			vo = Call.refuse("不支持的保全服务");
		else {
			Map<String, Object> apply = new LinkedHashMap<String, Object>();
			apply.put("applyId", String.valueOf(c.store.nextId()));
			apply.put("applyDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
			apply.put("policyCode", p.get("policyCode"));
			apply.put("certiType", user.get("certiType"));
			apply.put("certiCode", user.get("certiCode"));
			apply.put("applyName", user.get("realName"));
			apply.put("psName", psName(psType));
			apply.put("statusDesc", "待审核");
			apply.put("changeStatus", "1");
			// the fee the service has: the added premium, else the service's cost (psData), else 0
			Object cost = psData(c, psType).get("cost");
			apply.put("feeAmount", "3".equals(psType) && c.lng("addPrem") != null && c.lng("addPrem") > 0 ? String.valueOf(c.lng("addPrem"))
					: cost != null ? String.valueOf(cost) : "0");
			apply.put("applyDownFlag", pager.get("pagerList") instanceof List && !((List<?>) pager.get("pagerList")).isEmpty());
			c.store.add("psApplies", apply);
			if ("577".equals(psType) && c.str("sendType") != null) {
				p.put("sendType", c.str("sendType"));
				// the other policies the user ticked to change along (syncPolicyApp)
				if (c.param.get("syncPolicyApp") instanceof List)
					for (Map<String, Object> sync : (List<Map<String, Object>>) c.param.get("syncPolicyApp")) {
						Map<String, Object> other = ownPolicy(c, String.valueOf(sync.get("policyCode")));
						if (other != null)
							other.put("sendType", c.str("sendType"));
					}
			}
			vo = Call.ok();
		}
		vo.put("serverCode", "0118");
		return vo;
	}

	/** 0130 / 0142: a new SMS code for the phone, which must be the signed-in user's. */
	static Map<String, Object> sms(Call c, String phone) throws Call.Fail {
		Map<String, Object> user = c.requireUser();
		if (phone == null || !phone.equals(user.get("userName")))
			return Call.refuse("手机号码与登录账号不一致");
		c.store.newSmsCode(phone);
		Map<String, Object> vo = Call.ok();
		vo.put("serverCode", c.serviceCode);
		return vo;
	}

	/* ---------- renewal payment, order payment, statements ---------- */

	static void registerRenewal() {
		Handler.add("0103", "com.talrolix.misp.csp.renew.vo.RenewDuePayListResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> user = c.requireUser();
				List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> r : c.store.findAll("renewDue", "userId", user.get("userId"))) {
					List<Map<String, Object>> due = periods(r, false);
					if (due.isEmpty())
						continue;
					Map<String, Object> row = new LinkedHashMap<String, Object>();
					row.put("policyCode", r.get("policyCode"));
					row.put("mainRiskName", r.get("mainRiskName"));
					row.put("dueDate", due.get(0).get("dueDate"));
					row.put("duePayPrem", sum(due));
					row.put("feeStatusCode", r.get("feeStatusCode"));
					row.put("feeStatus", r.get("feeStatus"));
					row.put("offSetPrem", Boolean.FALSE);
					rows.add(row);
				}
				Map<String, Object> vo = Call.ok();
				vo.put("renewDuePayPolicyList", rows);
				return vo;
			}
		});
		Handler.add("0104", "com.talrolix.misp.csp.renew.vo.RenewDuePayDetailResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> p = ownPolicy(c, c.str("policyCode"));
				Map<String, Object> r = p == null ? null : c.store.find("renewDue", "policyCode", p.get("policyCode"));
				if (r == null)
					return Call.refuse("该保单无待缴续期保费");
				List<Map<String, Object>> due = periods(r, false), items = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> d : due) {
					Map<String, Object> it = new LinkedHashMap<String, Object>(d);
					it.remove("paid");
					it.put("feeStatus", r.get("feeStatus"));
					it.put("feeStatusCode", r.get("feeStatusCode"));
					items.add(it);
				}
				Map<String, Object> vo = Call.ok();
				vo.put("policyCode", p.get("policyCode"));
				vo.put("insuredName", p.get("insuredName"));
				vo.put("feeStatus", r.get("feeStatus"));
				vo.put("feeStatusCode", r.get("feeStatusCode"));
				vo.put("payItemList", items);
				double total = sum(due);
				vo.put("payPersonPrem", total);
				vo.put("bonusPrem", 0);
				vo.put("leavingMoney", 0);
				vo.put("actualPrem", total);
				List<Map<String, Object>> risks = new ArrayList<Map<String, Object>>();
				Map<String, Object> risk = new LinkedHashMap<String, Object>();
				risk.put("riskname", r.get("mainRiskName"));
				risk.put("prem", p.get("prem"));
				risks.add(risk);
				vo.put("riskItemList", risks);
				Map<String, Object> a = c.store.find("policyAccounts", "policyCode", p.get("policyCode"));
				if (a != null) {
					vo.put("accountName", a.get("accountName"));
					vo.put("bankName", a.get("bankName"));
					vo.put("bankAccount", a.get("bankAccount"));
				}
				return vo;
			}
		});
		Handler.add("0147", "com.talrolix.misp.csp.renew.vo.RenewBankAccountResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> user = c.requireUser();
				List<Map<String, Object>> cards = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> card : c.store.findAll("bankCards", "userId", user.get("userId"))) {
					Map<String, Object> it = new LinkedHashMap<String, Object>(card);
					it.remove("userId");
					cards.add(it);
				}
				Map<String, Object> vo = Call.ok();
				vo.put("bankItems", cards);
				vo.put("accountName", user.get("realName"));
				return vo;
			}
		});
		Handler.add("0143", "com.talrolix.misp.csp.renew.vo.RenewBankPayListResponseVO", new Handler() {
			@SuppressWarnings("unchecked")
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> p = ownPolicy(c, c.str("policyCode"));
				Map<String, Object> r = p == null ? null : c.store.find("renewDue", "policyCode", p.get("policyCode"));
				List<Object> asked = c.param.get("payPeriods") instanceof List ? (List<Object>) c.param.get("payPeriods") : new ArrayList<Object>();
				List<Map<String, Object>> due = new ArrayList<Map<String, Object>>();
				if (r != null)
					for (Map<String, Object> d : periods(r, false))
						if (asked.contains(d.get("policyPeriod")))
							due.add(d);
				// No 续期 period asked: the user's unpaid 续保 due (uwRenewals, listed by 0126) of this policy with an asked period; last year's, paid, may come first.
				Map<String, Object> uw = null;
				if (due.isEmpty())
					for (Map<String, Object> x : SelfServiceHandlers.mine(c, "uwRenewals", c.requireUser()))
						if (String.valueOf(x.get("policyCode")).equals(c.str("policyCode")) && asked.contains(x.get("policyPeriod")) && !"1".equals(x.get("feeStatusCode")))
							uw = x;
				Map<String, Object> vo = payCheck(c, due.isEmpty() && uw == null ? "该保单无待缴续期保费" : null);
				if (vo != null)
					return vo;
				for (Map<String, Object> d : due)
					d.put("paid", Boolean.TRUE);
				if (uw != null) {
					uw.put("feeStatusCode", "1");
					uw.put("feeStatus", "已交费");
				}
				vo = Call.ok();
				vo.put("serverCode", "0143");
				Map<String, Object> a = c.store.find("policyAccounts", "policyCode", c.str("policyCode"));
				vo.put("originalAccount", a != null && String.valueOf(a.get("bankAccount")).equals(c.str("bankAccount")));
				return vo;
			}
		});
		Handler.add("0145", "com.talrolix.misp.csp.pay.vo.GnPayResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> user = c.requireUser();
				Map<String, Object> order = c.store.find("orders", "orderId", c.lng("orderId"));
				boolean own = order != null && String.valueOf(user.get("userId")).equals(String.valueOf(order.get("userId")));
				Map<String, Object> vo = payCheck(c, !own ? "未找到该订单" : !"02".equals(order.get("state")) ? "该订单不能支付" : null);
				if (vo != null)
					return vo;
				String policyCode = "P88" + c.store.nextId();
				order.put("state", "03");
				order.put("policyCode", policyCode);
				vo = Call.ok();
				vo.put("serverCode", "0145");
				vo.put("orderId", order.get("orderId"));
				vo.put("policyCode", policyCode);
				return vo;
			}
		});
		Handler.add("0105", "com.talrolix.misp.csp.renew.vo.RenewBillPayListResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> user = c.requireUser();
				List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> r : c.store.findAll("renewDue", "userId", user.get("userId"))) {
					List<Map<String, Object>> paid = periods(r, true), due = periods(r, false);
					if (paid.isEmpty())
						continue;
					Map<String, Object> p = c.store.find("policies", "policyCode", r.get("policyCode"));
					Map<String, Object> row = new LinkedHashMap<String, Object>();
					row.put("policyCode", r.get("policyCode"));
					row.put("mainRiskName", r.get("mainRiskName"));
					row.put("policyPeriod", paid.get(paid.size() - 1).get("policyPeriod"));
					row.put("feeStatus", due.isEmpty() ? "已缴清" : "有待缴保费");
					row.put("nextDueDate", due.isEmpty() ? "" : due.get(0).get("dueDate"));
					row.put("valiDate", p == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(((Number) p.get("effectDate")).longValue())));
					rows.add(row);
				}
				Map<String, Object> vo = Call.ok();
				vo.put("renewBillPayList", rows);
				return vo;
			}
		});
		Handler.add("0106", "com.talrolix.misp.csp.renew.vo.RenewBillPayDetailResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> p = ownPolicy(c, c.str("policyCode"));
				Map<String, Object> r = p == null ? null : c.store.find("renewDue", "policyCode", p.get("policyCode"));
				Map<String, Object> bill = null;
				if (r != null)
					for (Map<String, Object> d : periods(r, true))
						if (String.valueOf(d.get("policyPeriod")).equals(c.str("policyPeriod")))
							bill = d;
				if (bill == null)
					return Call.refuse("未查询到该期对账单");
				Map<String, Object> vo = Call.ok();
				vo.put("policyCode", p.get("policyCode"));
				vo.put("policyPeriod", bill.get("policyPeriod"));
				vo.put("appntName", p.get("holderName"));
				vo.put("mainSumPrem", p.get("amount"));
				vo.put("subSumPrem", 0);
				vo.put("payPersonPrem", bill.get("prem"));
				vo.put("bonusPrem", 0);
				vo.put("leavingMoney", 0);
				vo.put("actualPrem", bill.get("prem"));
				vo.put("payDate", bill.get("dueDate"));
				vo.put("serviceName", r.get("serviceName"));
				vo.put("servicePhone", r.get("servicePhone"));
				return vo;
			}
		});
		Handler.add("0107", "com.talrolix.misp.csp.renew.vo.RenewBillListResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> p = ownPolicy(c, c.str("policyCode"));
				Map<String, Object> r = p == null ? null : c.store.find("renewDue", "policyCode", p.get("policyCode"));
				if (p == null)
					return Call.refuse("未找到该保单");
				List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
				if (r != null)
					for (Map<String, Object> d : periods(r, true)) {
						Map<String, Object> row = new LinkedHashMap<String, Object>();
						row.put("policyPeriod", d.get("policyPeriod"));
						row.put("dutDate", d.get("dueDate"));
						row.put("standPrem", d.get("prem"));
						row.put("checked", Boolean.FALSE);
						rows.add(row);
					}
				Map<String, Object> vo = Call.ok();
				vo.put("renewBillItem", rows);
				return vo;
			}
		});
	}

	/** The periods of a renewDue record, paid or due. */
	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> periods(Map<String, Object> r, boolean paid) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> d : (List<Map<String, Object>>) r.get("periods"))
			if (Boolean.TRUE.equals(d.get("paid")) == paid)
				out.add(d);
		return out;
	}

	static double sum(List<Map<String, Object>> periods) {
		double s = 0;
		for (Map<String, Object> d : periods)
			s += ((Number) d.get("prem")).doubleValue();
		return s;
	}

	/**
	 * A payment's checks: the SMS code (errorCode 201, shown as a toast), the target (null = fine),
	 * then the bank: unpaid (errorCode 202) unless the setting "payment".paid is true. Null = paid.
	 */
	static Map<String, Object> payCheck(Call c, String targetError) throws Call.Fail {
		c.requireUser();
		Map<String, Object> vo = null;
		if (!c.store.useSmsCode(c.str("telephone"), c.str("verifyCode"))) {
			vo = Call.refuse("验证码错误或已失效");
			vo.put("errorCode", "201");
		} else if (targetError != null) {
			vo = Call.refuse(targetError);
			vo.put("errorCode", "203");
		} else {
			Map<String, Object> payment = c.store.settings("payment");
			if (payment == null || !Boolean.TRUE.equals(payment.get("paid"))) {
				vo = Call.refuse("银行扣款未成功,请确认账户余额后重新支付");
				vo.put("errorCode", "202");
			}
		}
		if (vo != null)
			vo.put("serverCode", c.serviceCode);
		return vo;
	}
}
