/*
 * Stand-in for the insurance company's server (not rebuilt): the service codes of my policies: overview, orders, favourites, profit, wealth, policies, identity questions, messages, other policies, points, recommendations.
 */
package stub.backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OwnerPolicyHandlers {

	/** Rows per page of every paged list these codes answer. */
	static final int PAGE_SIZE = 5;

	private static final String ORDER = "com.talrolix.misp.csp.order.vo.";
	private static final String USER = "com.talrolix.misp.csp.user.vo.";
	private static final String FIN = "com.talrolix.misp.csp.finance.vo.";
	private static final String MAP = "com.talrolix.misp.pub.web.response.MapResponseVO";

	interface UserHandler {
		Map<String, Object> handle(Call c, Map<String, Object> user) throws Exception;
	}

	/** A handler that first requires the signed-in user. */
	static void addUser(String code, String voClass, final UserHandler h) {
		Handler.add(code, voClass, new Handler() {
			public Map<String, Object> handle(Call c) throws Exception {
				return h.handle(c, c.requireUser());
			}
		});
	}

	public static void register() {
		addUser("0077", USER + "UserSummaryInfoResponseVO", new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				Object id = u.get("userId");
				Map<String, Object> vo = Call.ok();
				vo.put("recommendCount", c.store.findAll("customers", "recommenderId", id).size());
				vo.put("toBeSubmittedCount", orders(c, id, "01").size());
				vo.put("toBePaidCount", orders(c, id, "02").size());
				vo.put("otherPolicyCount", c.store.findAll("otherPolicies", "userId", id).size());
				int policies = 0;
				for (Map<String, Object> p : c.store.findAll("policies", "userId", id))
					if (!"9".equals(p.get("state")))
						policies++;
				vo.put("policyCount", policies);
				vo.put("points", validPoints(c, id));
				return vo;
			}
		});
		addUser("0015", ORDER + "OrderListResponseVO", new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				String state = c.str("state");
				List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> o : orders(c, u.get("userId"), state)) {
					Map<String, Object> r = pick(o, "orderId", "productName", "state", "clientType");
					r.put("stateDesc", "01".equals(o.get("state")) ? "待提交" : "待支付");
					r.put("prem", money(o.get("prem")));
					r.put("submitTime", o.get("createTime"));
					r.put("goDetail", "02".equals(o.get("state")));
					rows.add(r);
				}
				Map<String, Object> vo = paged(c, rows, "orderList");
				vo.put("orderState", state);
				return vo;
			}
		});
		addUser("0040", "com.talrolix.misp.csp.product.vo.ProductsVO", new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> f : c.store.findAll("favourites", "userId", u.get("userId"))) {
					Map<String, Object> p = c.store.find("products", "id", f.get("productId"));
					if (p != null)
						rows.add(p);
				}
				Map<String, Object> vo = Call.ok();
				vo.put("productList", rows);
				vo.put("pageNo", 1);
				vo.put("totalCount", rows.size());
				return vo;
			}
		});
		addUser("0071", ORDER + "PolicyProfitResponseVO", new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
				BigDecimal amount = BigDecimal.ZERO, total = BigDecimal.ZERO, yesterday = BigDecimal.ZERO;
				for (Map<String, Object> p : finance(c, u, "profit")) {
					Map<String, Object> r = profitOf(p);
					amount = amount.add(new BigDecimal((String) r.get("totalAmount")));
					total = total.add(new BigDecimal((String) r.get("totalProfit")));
					yesterday = yesterday.add(new BigDecimal((String) r.get("yestodayProfit")));
					rows.add(r);
				}
				Map<String, Object> vo = Call.ok();
				vo.put("financePolicyCount", rows.size());
				vo.put("totalAmount", amount.toPlainString());
				vo.put("totalProfit", total.toPlainString());
				vo.put("yestodayProfit", yesterday.toPlainString());
				vo.put("policyProfits", rows);
				return vo;
			}
		});
		addUser("0072", ORDER + "PolicyProfitListResponseVO", new UserHandler() {
			@SuppressWarnings("unchecked")
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				Map<String, Object> p = owned(c, u, "financePolicies", "policyId", c.lng("policyId"));
				List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
				if (p != null)
					for (Map<String, Object> d : (List<Map<String, Object>>) p.get("profits")) {
						Map<String, Object> r = pick(d, "profit", "profitRate", "profitType");
						r.put("profitDate", day(d.get("daysAgo")).replace("-", "")); // ProfitAdapter reads yyyyMMdd
						rows.add(r);
					}
				return paged(c, rows, "policyProfits");
			}
		});
		addUser("0136", ORDER + "PolicyProfitDetailResponseVO", new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				Map<String, Object> p = owned(c, u, "financePolicies", "policyCode", c.str("policyCode"));
				if (p == null || p.get("profits") == null)
					return Call.refuse("未查询到该保单的收益");
				Map<String, Object> vo = Call.ok();
				vo.putAll(profitOf(p));
				return vo;
			}
		});
		addUser("0121", FIN + "FinanceUnitLinkPolicyListResponseVO", new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> p : finance(c, u, "unitLink")) {
					Map<String, Object> r = pick(p, "policyCode", "riskName", "applyDate");
					BigDecimal value = BigDecimal.ZERO;
					for (Map<String, Object> f : list(p, "funds"))
						value = value.add(new BigDecimal((String) f.get("accumUnits")).multiply(new BigDecimal((String) f.get("sellPrice"))));
					r.put("accountValue", value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
					rows.add(r);
				}
				Map<String, Object> vo = Call.ok();
				vo.put("unitLinkPolicyItemList", rows);
				return vo;
			}
		});
		addUser("0119", FIN + "FinanceOmniPolicyListResponseVO", new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> p : finance(c, u, "omni")) {
					Map<String, Object> r = pick(p, "policyCode", "isAppPolicy");
					r.put("policyId", String.valueOf(p.get("policyId")));
					Map<String, Object> last = null;
					for (Map<String, Object> d : list(p, "deals"))
						if (last == null || ((Number) d.get("daysAgo")).intValue() < ((Number) last.get("daysAgo")).intValue())
							last = d;
					r.put("accountValue", last == null ? "0.00" : last.get("accountValue"));
					r.put("distriDate", last == null ? null : day(last.get("daysAgo")));
					rows.add(r);
				}
				Map<String, Object> vo = Call.ok();
				vo.put("financeOmniPolicyItemList", rows);
				return vo;
			}
		});
		addUser("0120", FIN + "FinanceOmniDetailListResponseVO", new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				Map<String, Object> p = owned(c, u, "financePolicies", "policyId", c.lng("policyId"));
				List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
				if (p != null)
					for (Map<String, Object> d : list(p, "deals")) {
						String date = day(d.get("daysAgo"));
						if (inRange(c, date)) {
							Map<String, Object> r = pick(d, "distriType", "distriAmount", "accountValue", "intRate");
							r.put("distriDate", date);
							rows.add(r);
						}
					}
				Map<String, Object> vo = Call.ok();
				vo.put("financeOmniDealItem", rows);
				return vo;
			}
		});
		addUser("0122", FIN + "FinanceUnitLinkDetailListResponseVO", new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				Map<String, Object> p = owned(c, u, "financePolicies", "policyCode", c.str("policyCode"));
				if (p == null)
					return Call.refuse("未查询到该保单");
				List<Map<String, Object>> now = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> f : list(p, "funds")) {
					Map<String, Object> r = pick(f, "fundCode", "fundName", "purcPrice", "sellPrice", "accumUnits");
					r.put("pricingDate", day(p.get("pricedDaysAgo")));
					now.add(r);
				}
				List<Map<String, Object>> deals = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> v : list(p, "values")) {
					String date = day(v.get("daysAgo"));
					if (inRange(c, date)) {
						Map<String, Object> r = pick(v, "policyValue");
						r.put("publishDate", date);
						deals.add(r);
					}
				}
				Map<String, Object> vo = Call.ok();
				vo.put("financeUnitLinkItem", now);
				vo.put("financeUnitLinkDealItem", deals);
				return vo;
			}
		});
		UserHandler policyList = new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				boolean inForce = "0089".equals(c.serviceCode);
				List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> p : c.store.findAll("policies", "userId", u.get("userId")))
					if (inForce == "1".equals(p.get("state")) && !"9".equals(p.get("state"))) {
						Map<String, Object> r = pick(p, "policyCode", "productId", "productName", "sendCode", "sourceId");
						r.put("policyId", policyId(c, p));
						r.put("state", inForce ? "02" : "01");
						r.put("stateDesc", inForce ? "有效" : "未生效");
						r.put("applyDate", p.get("effectDate"));
						r.put("validateDate", p.get("effectDate"));
						r.put("endDate", p.get("endDate"));
						rows.add(r);
					}
				Map<String, Object> vo = paged(c, rows, "policyList");
				vo.put("policyState", c.str("state"));
				return vo;
			}
		};
		addUser("0088", ORDER + "PolicyListResponseVO", policyList);
		addUser("0089", ORDER + "PolicyListResponseVO", policyList);
		UserHandler policyDetail = new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				Map<String, Object> p = policy(c, u);
				if (p == null)
					return Call.refuse("未查询到该保单");
				boolean inForce = "1".equals(p.get("state"));
				Map<String, Object> vo = Call.ok();
				vo.put("policyId", policyId(c, p));
				vo.put("policyCode", p.get("policyCode"));
				vo.put("sendCode", p.get("sendCode"));
				vo.put("state", p.get("state"));
				vo.put("stateDesc", inForce ? "有效" : "未生效");
				vo.put("canViewEPolicy", inForce);
				vo.put("cancelPolicyExpired", !inForce);
				vo.put("needAuth", !"Y".equals(u.get("hasAuth")) && !verified(u, p));
				List<Map<String, Object>> attach = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> clause : c.store.findAll("clauses", "productId", p.get("productId")))
					attach.add(pick(clause, "attachId", "fileName"));
				vo.put("attachments", attach);
				List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
				rows.add(row("产品名称", p.get("productName")));
				rows.add(row("投保人", p.get("holderName")));
				rows.add(row("被保险人", p.get("insuredName")));
				rows.add(row("保额", money(p.get("amount"))));
				rows.add(row("保费", money(p.get("prem"))));
				rows.add(row("生效日期", date(p.get("effectDate"))));
				Map<String, Object> group = new LinkedHashMap<String, Object>();
				group.put("groupTitle", "保单信息");
				group.put("rows", rows);
				List<Map<String, Object>> groups = new ArrayList<Map<String, Object>>();
				groups.add(group);
				vo.put("rowGroup", groups);
				return vo;
			}
		};
		addUser("0112", ORDER + "PolicyDetailResponseVO", policyDetail);
		addUser("0113", ORDER + "PolicyDetailResponseVO", policyDetail);
		addUser("0114", ORDER + "PolicyDetailResponseVO", policyDetail);
		addUser("0079", ORDER + "CancelPolicyExpiredResponseVO", new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				Map<String, Object> p = owned(c, u, "policies", "sendCode", c.str("sendCode"));
				Map<String, Object> vo = Call.ok();
				if (p == null || "1".equals(p.get("state")) || "9".equals(p.get("state"))) {
					vo.put("successed", false);
					vo.put("errorMsg", "该保单不能撤件");
					return vo;
				}
				p.put("state", "9");
				vo.put("successed", true);
				vo.put("sendCode", p.get("sendCode"));
				vo.put("policyState", "9");
				return vo;
			}
		});
		addUser("0115", MAP, new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				Map<String, Object> p = owned(c, u, "policies", "policyCode", c.str("policyCode"));
				Map<String, Object> vo = Call.ok();
				// the service's notice page (psData.<psType>.noticeUrl, under /mcp like the insure notices)
				Object notice = PolicyServiceHandlers.psData(c, c.str("psType")).get("noticeUrl");
				boolean ok = p != null && "1".equals(p.get("state")) && notice != null;
				vo.put("isSucceed", ok ? "Y" : "N");
				if (!ok) {
					vo.put("message", "该保单当前不能办理此项服务");
					return vo;
				}
				Map<String, Object> apply = new LinkedHashMap<String, Object>();
				apply.put("serviceId", c.store.nextId());
				apply.put("userId", u.get("userId"));
				apply.put("policyCode", p.get("policyCode"));
				apply.put("psType", c.str("psType"));
				c.store.add("serviceApplications", apply);
				vo.put("serviceId", apply.get("serviceId"));
				vo.put("telephone", u.get("userName")); // the SMS codes of the service go to the user's phone
				vo.put("serverCode", "0115");
				vo.put("policyCode", p.get("policyCode"));
				vo.put("noticeUrl", notice);
				vo.put("isReProduct", false);
				return vo;
			}
		});
		addUser("0108", USER + "UserIdentifyQuesResponseVO", new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				if (asked(c, u) == null)
					return Call.refuse("未查询到该保单");
				List<Map<String, Object>> qs = new ArrayList<Map<String, Object>>();
				qs.add(question("1", "01", "投保人证件号码后四位", "请输入后四位"));
				Map<String, Object> gender = question("2", "02", "投保人性别", "请选择");
				List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
				items.add(item("M", "男"));
				items.add(item("F", "女"));
				gender.put("items", items);
				qs.add(gender);
				qs.add(question("3", "04", "投保人出生日期", "请选择日期"));
				Map<String, Object> vo = Call.ok();
				vo.put("questions", qs);
				return vo;
			}
		});
		addUser("0109", USER + "UserIdentifyVerifyResponseVO", new UserHandler() {
			@SuppressWarnings("unchecked")
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				Map<String, Object> p = asked(c, u);
				if (p == null)
					return Call.refuse("未查询到该保单");
				String certi = String.valueOf(u.get("certiCode"));
				Map<String, String> expected = new LinkedHashMap<String, String>();
				expected.put("1", certi.substring(certi.length() - 4));
				expected.put("2", String.valueOf(u.get("gender")));
				expected.put("3", String.valueOf(u.get("birthday")));
				Object answers = c.param.get("answers");
				int right = 0;
				if (answers instanceof List)
					for (Map<String, Object> a : (List<Map<String, Object>>) answers)
						if (String.valueOf(a.get("answer")).equalsIgnoreCase(expected.get(String.valueOf(a.get("ansID")))))
							right++;
				if (right < expected.size())
					return Call.refuse("身份校验未通过,请重新回答");
				List<Object> done = (List<Object>) u.get("verifiedPolicies");
				if (done == null)
					u.put("verifiedPolicies", done = new ArrayList<Object>());
				done.add(p.get("policyCode"));
				return Call.ok();
			}
		});
		addUser("0092", USER + "NewsListResponseVO", new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> m : c.store.findAll("messages", "userId", u.get("userId")))
					rows.add(news(m));
				return paged(c, rows, "newsList");
			}
		});
		addUser("0064", "com.talrolix.misp.csp.pub.vo.NewsDetailResponseVO", new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				Map<String, Object> m = owned(c, u, "messages", "id", c.lng("newsId"));
				if (m == null)
					return Call.refuse("消息不存在");
				m.put("read", "Y");
				Map<String, Object> vo = Call.ok();
				vo.put("title", m.get("title"));
				vo.put("content", m.get("content"));
				vo.put("newsTime", m.get("sendTime"));
				return vo;
			}
		});
		addUser("0102", ORDER + "OtherCompanyPolicyListResponseVO", new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				return paged(c, c.store.findAll("otherPolicies", "userId", u.get("userId")), "policyList");
			}
		});
		UserHandler savePolicy = new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				Map<String, Object> p;
				if ("0111".equals(c.serviceCode)) {
					p = owned(c, u, "otherPolicies", "policyId", c.str("policyId"));
					if (p == null)
						return Call.refuse("未查询到该保单");
				} else {
					p = new LinkedHashMap<String, Object>();
					p.put("policyId", String.valueOf(c.store.nextId()));
					p.put("userId", u.get("userId"));
				}
				Map<String, Object> names = c.store.settings("otherCompanyOptions");
				String company = name(names, "companies", c.str("companyId"));
				String way = name(names, "paymentWays", c.str("paymentWay"));
				String liability = name(names, "liabilities", c.str("insuredLiability"));
				if (company == null || way == null || liability == null)
					return Call.refuse("保单信息不完整");
				for (String k : new String[] { "companyId", "policyCode", "productName", "amount", "periodPrem", "paymentPeriod", "validateDate", "endDate" })
					p.put(k, c.str(k));
				p.put("companyName", company);
				p.put("paymentWayId", c.str("paymentWay"));
				p.put("paymentWay", way);
				p.put("insuredLiabilityId", c.str("insuredLiability"));
				p.put("insuredLiability", liability);
				p.put("policyState", c.str("endDate").compareTo(day(0)) < 0 ? "终止" : "有效");
				if (!c.store.list("otherPolicies").contains(p))
					c.store.add("otherPolicies", p);
				return Call.ok();
			}
		};
		addUser("0101", MAP, savePolicy);
		addUser("0111", MAP, savePolicy);
		addUser("0110", MAP, new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				Object ids = c.param.get("policyIds");
				if (!(ids instanceof List) || ((List<?>) ids).isEmpty())
					return Call.refuse("请选择要删除的保单");
				int n = 0;
				for (Object id : (List<?>) ids) {
					Map<String, Object> p = owned(c, u, "otherPolicies", "policyId", id);
					if (p != null && c.store.list("otherPolicies").remove(p))
						n++;
				}
				Map<String, Object> vo = Call.ok();
				vo.put("deleted", n);
				return vo;
			}
		});
		addUser("0025", "com.talrolix.misp.csp.points.vo.PointListResponseVO", new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
				long total = 0;
				for (Map<String, Object> p : c.store.findAll("points", "userId", u.get("userId"))) {
					Map<String, Object> r = new LinkedHashMap<String, Object>();
					long n = ((Number) p.get("points")).longValue();
					total += n;
					r.put("points", n);
					r.put("ruleName", p.get("reason"));
					r.put("remark", p.get("reason"));
					r.put("state", p.get("state") == null ? "已生效" : p.get("state"));
					r.put("updateTime", date(p.get("time")));
					rows.add(r);
				}
				Map<String, Object> vo = paged(c, rows, "points");
				vo.put("totalPoint", total);
				vo.put("validPoint", validPoints(c, u.get("userId")));
				return vo;
			}
		});
		addUser("0056", USER + "RecommendUserResponseVO", new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				return paged(c, c.store.findAll("customers", "recommenderId", u.get("userId")), "customers");
			}
		});
		addUser("0021", USER + "RecommendInfoResponseVO", new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				Map<String, Object> r = c.store.find("recommenders", "userId", u.get("userId"));
				Map<String, Object> vo = Call.ok();
				if (r != null)
					vo.putAll(pick(r, "recommendType", "recommendCode", "recommendName"));
				vo.put("canChange", false);
				return vo;
			}
		});
		addUser("0027", "com.talrolix.misp.csp.agent.vo.AgentInfoResponseVO", new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				Map<String, Object> r = c.store.find("recommenders", "userId", u.get("userId"));
				Map<String, Object> agent = r == null ? null : c.store.find("agents", "agentCode", r.get("agentCode"));
				Map<String, Object> vo = Call.ok();
				vo.put("agent", agent);
				return vo;
			}
		});
		UserHandler coupons = new UserHandler() {
			public Map<String, Object> handle(Call c, Map<String, Object> u) {
				boolean activated = "0058".equals(c.serviceCode);
				List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> r : c.store.findAll("couponLogs", "userId", u.get("userId")))
					if (activated == (r.get("activationTime") != null))
						rows.add(r);
				return paged(c, rows, "list");
			}
		};
		addUser("0057", USER + "CouponResponseVO", coupons);
		addUser("0058", USER + "CouponResponseVO", coupons);
	}

	/* ---------- helpers ---------- */

	static List<Map<String, Object>> orders(Call c, Object userId, String state) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> o : c.store.findAll("orders", "userId", userId))
			if (state != null && state.equals(o.get("state")))
				out.add(o);
		return out;
	}

	static long validPoints(Call c, Object userId) {
		long n = 0;
		for (Map<String, Object> p : c.store.findAll("points", "userId", userId))
			if (p.get("state") == null || "已生效".equals(p.get("state")))
				n += ((Number) p.get("points")).longValue();
		return n;
	}

	/** The record of the list with this field value, if it belongs to the user. */
	static Map<String, Object> owned(Call c, Map<String, Object> u, String list, String field, Object value) {
		for (Map<String, Object> r : c.store.findAll(list, field, value))
			if (String.valueOf(u.get("userId")).equals(String.valueOf(r.get("userId"))))
				return r;
		return null;
	}

	static List<Map<String, Object>> finance(Call c, Map<String, Object> u, String type) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> p : c.store.findAll("financePolicies", "userId", u.get("userId")))
			if (type.equals(p.get("type")))
				out.add(p);
		return out;
	}

	/** Yesterday's, the week's, the month's and the total profit of a financial policy, and its value. */
	static Map<String, Object> profitOf(Map<String, Object> p) {
		BigDecimal total = BigDecimal.ZERO, week = BigDecimal.ZERO, month = BigDecimal.ZERO, yesterday = BigDecimal.ZERO;
		String rate = null;
		for (Map<String, Object> d : list(p, "profits")) {
			BigDecimal v = new BigDecimal((String) d.get("profit"));
			int ago = ((Number) d.get("daysAgo")).intValue();
			total = total.add(v);
			if (ago <= 7)
				week = week.add(v);
			if (ago <= 30)
				month = month.add(v);
			if (ago == 1) {
				yesterday = yesterday.add(v);
				rate = (String) d.get("profitRate");
			}
		}
		Map<String, Object> r = pick(p, "policyId", "policyCode");
		r.put("totalAmount", new BigDecimal((String) p.get("amount")).add(total).toPlainString());
		r.put("totalProfit", total.toPlainString());
		r.put("yestodayProfit", yesterday.toPlainString());
		r.put("weekProfit", week.toPlainString());
		r.put("monthProfit", month.toPlainString());
		r.put("profitRate", rate == null ? p.get("profitRate") : rate);
		return r;
	}

	/** The policy a detail request names: by policyId (0114) or policyCode (0112/0113). */
	static Map<String, Object> policy(Call c, Map<String, Object> u) {
		if ("0114".equals(c.serviceCode)) {
			for (Map<String, Object> p : c.store.findAll("policies", "userId", u.get("userId")))
				if (String.valueOf(policyId(c, p)).equals(c.str("policyId")))
					return p;
			return null;
		}
		return owned(c, u, "policies", "policyCode", c.str("policyCode"));
	}

	/** A policy's id; records without one get one on first use. */
	static Object policyId(Call c, Map<String, Object> p) {
		synchronized (p) {
			if (p.get("policyId") == null)
				p.put("policyId", c.store.nextId());
			return p.get("policyId");
		}
	}

	/** The user's policy the identity questions are about: a policy, or one due for renewal underwriting. */
	static Map<String, Object> asked(Call c, Map<String, Object> u) {
		Map<String, Object> p = owned(c, u, "policies", "policyCode", c.str("policyCode"));
		return p != null ? p : owned(c, u, "uwRenewals", "policyCode", c.str("policyCode"));
	}

	static boolean verified(Map<String, Object> u, Map<String, Object> p) {
		Object done = u.get("verifiedPolicies");
		return done instanceof List && ((List<?>) done).contains(p.get("policyCode"));
	}

	/** The rows of the requested page (pageNo from 1), with pageNo and totalCount. */
	static Map<String, Object> paged(Call c, List<Map<String, Object>> rows, String name) {
		Long no = c.lng("pageNo");
		int page = no == null || no < 1 ? 1 : no.intValue();
		int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
		Map<String, Object> vo = Call.ok();
		vo.put(name, new ArrayList<Map<String, Object>>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE))));
		vo.put("pageNo", page);
		vo.put("totalCount", rows.size());
		return vo;
	}

	static Map<String, Object> news(Map<String, Object> m) {
		Map<String, Object> r = new LinkedHashMap<String, Object>();
		r.put("newsId", m.get("id"));
		r.put("newsTypeCode", m.get("type"));
		r.put("newsTypeDesc", m.get("title"));
		r.put("stateCode", m.get("read"));
		r.put("stateDesc", "Y".equals(m.get("read")) ? "已读" : "未读");
		r.put("insertTime", date(m.get("sendTime")));
		r.put("content", m.get("content"));
		return r;
	}

	static Map<String, Object> question(String ansId, String type, String text, String desc) {
		Map<String, Object> q = new LinkedHashMap<String, Object>();
		q.put("questionID", ansId);
		q.put("ansID", ansId);
		q.put("quesViewType", type);
		q.put("question", text);
		q.put("quesValueDesc", desc);
		return q;
	}

	static Map<String, Object> item(String key, String value) {
		Map<String, Object> i = new LinkedHashMap<String, Object>();
		i.put("key", key);
		i.put("value", value);
		return i;
	}

	static Map<String, Object> row(String name, Object value) {
		Map<String, Object> r = new LinkedHashMap<String, Object>();
		r.put("rowName", name);
		r.put("rowValue", value == null ? "" : String.valueOf(value));
		return r;
	}

	static String name(Map<String, Object> names, String group, String id) {
		Object g = names == null ? null : names.get(group);
		Object n = g instanceof Map && id != null ? ((Map<?, ?>) g).get(id) : null;
		return n == null ? null : String.valueOf(n);
	}

	static Map<String, Object> pick(Map<String, Object> from, String... keys) {
		Map<String, Object> r = new LinkedHashMap<String, Object>();
		for (String k : keys)
			r.put(k, from.get(k));
		return r;
	}

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> list(Map<String, Object> r, String name) {
		Object l = r.get(name);
		return l instanceof List ? (List<Map<String, Object>>) l : new ArrayList<Map<String, Object>>();
	}

	static String money(Object v) {
		return v == null ? null : new BigDecimal(String.valueOf(v)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	static String date(Object millis) {
		return millis instanceof Number ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(((Number) millis).longValue())) : null;
	}

	/** The date (yyyy-MM-dd) so many days before today: the seed dates its price history this way. */
	static String day(Object daysAgo) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_MONTH, -(daysAgo instanceof Number ? ((Number) daysAgo).intValue() : 0));
		return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
	}

	/** True when the date lies within the request's startDate..endDate (yyyy-MM-dd compare as text). */
	static boolean inRange(Call c, String date) {
		String from = c.str("startDate"), to = c.str("endDate");
		return (from == null || date.compareTo(from) >= 0) && (to == null || date.compareTo(to) <= 0);
	}
}
