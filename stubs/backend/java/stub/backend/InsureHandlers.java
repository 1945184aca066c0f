/*
 * Stand-in for the insurance company's server (not rebuilt): the service codes of buying a policy: risk test, notice, application, questionnaire, confirmation, payment.
 * Seed keys: insureProducts (product definition, unit premium, discount rate, benefits, notice page),
 * riskQuestions/riskLevels, healthQuestions. Orders go to the shared "orders" list in the states
 * the app's order list reads: "01" to submit (health answers or identity photos still due), "02"
 * to pay; paid and cancelled orders leave the list as "03" and "05". Payment (0148) only answers the
 * amount due: nothing is paid.
 */
package stub.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class InsureHandlers {

	static final String VO = "com.talrolix.misp.csp.";

	public static void register() {
		Handler.add("0080", VO + "product.vo.RiskResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) {
				List<Object> qs = new ArrayList<Object>();
				for (Map<String, Object> q : c.store.list("riskQuestions")) {
					List<Object> opts = new ArrayList<Object>();
					for (Map<String, Object> o : (List<Map<String, Object>>) q.get("options"))
						opts.add(map("optionId", o.get("optionId"), "questionId", q.get("questionId"), "optionDesc", o.get("optionDesc")));
					qs.add(map("content", q.get("content"), "listOptions", opts));
				}
				Map<String, Object> vo = Call.ok();
				vo.put("listQuestions", qs);
				return vo;
			}
		});
		Handler.add("0081", VO + "product.vo.RiskAnswerResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> user = deviceUser(c);
				List<Map<String, Object>> answers = (List<Map<String, Object>>) c.param.get("list");
				List<Map<String, Object>> qs = c.store.list("riskQuestions");
				if (answers == null || answers.size() != qs.size())
					return Call.refuse("请您回答所有问题");
				int points = 0;
				for (Map<String, Object> a : answers) {
					Map<String, Object> opt = null;
					Map<String, Object> q = c.store.find("riskQuestions", "questionId", a.get("questionId"));
					if (q != null)
						for (Map<String, Object> o : (List<Map<String, Object>>) q.get("options"))
							if (String.valueOf(o.get("optionId")).equals(String.valueOf(a.get("optionId"))))
								opt = o;
					if (opt == null)
						return Call.refuse("答案无效");
					points += ((Number) opt.get("points")).intValue();
				}
				Map<String, Object> level = null;
				for (Map<String, Object> l : c.store.list("riskLevels"))
					if (points >= ((Number) l.get("minPoint")).intValue())
						level = l;
				Object pre = c.param.containsKey("pre") ? c.param.get("pre") : c.param.get("isPre");
				if (!Boolean.TRUE.equals(pre) && !"true".equals(String.valueOf(pre))) {
					user.put("riskLevel", level.get("riskLevel"));
					user.put("riskName", user.get("realName")); // the name the result shows it with
				}
				Map<String, Object> vo = Call.ok();
				vo.put("name", user.get("realName"));
				vo.put("riskLevel", level.get("riskLevel"));
				vo.put("riskLevelDesc", level.get("riskLevelDesc"));
				vo.put("ownerDescription", level.get("ownerDescription"));
				return vo;
			}
		});
		Handler.add("0030", VO + "product.vo.ProductDefineVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Exception {
				c.requireUser();
				Map<String, Object> define = define(c, c.lng("productId"));
				if (define == null)
					return Call.refuse("该产品暂不能投保");
				define.putAll(Call.ok());
				return define;
			}
		});
		Handler.add("0033", VO + "product.vo.ProductDefineVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Exception {
				Map<String, Object> order = order(c, c.requireUser());
				// the definition the order was saved with, or (an order made elsewhere) its product's
				Map<String, Object> define = order == null ? null : order.get("productDefine") != null
						? new LinkedHashMap<String, Object>((Map<String, Object>) order.get("productDefine")) : define(c, order.get("productId"));
				if (define == null)
					return Call.refuse("订单不存在");
				define.putAll(Call.ok());
				return define;
			}
		});
		Handler.add("0031", VO + "uw.vo.PremCalResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Exception {
				c.requireUser();
				Map<String, Object> define = (Map<String, Object>) c.param.get("productDefine");
				String prem = premium(c, define);
				if (prem == null)
					return Call.refuse("请先完善被保人出生日期");
				Map<String, Object> product = c.store.find("insureProducts", "productId", define.get("productId"));
				String off = discount(product, prem);
				Map<String, Object> vo = Call.ok();
				vo.put("sumPrem", prem);
				vo.put("isDiscount", off == null ? "N" : "Y");
				if (off != null) {
					vo.put("discountPrem", off);
					vo.put("discountRate", String.valueOf(product.get("discountRate")));
				}
				vo.put("prems", new ArrayList<Object>());
				return vo;
			}
		});
		Handler.add("0002", "com.talrolix.misp.pub.web.response.MapResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Exception {
				Map<String, Object> user = c.requireUser();
				Map<String, Object> define = (Map<String, Object>) c.param.get("productDefine");
				Map<String, Object> product = define == null ? null : c.store.find("insureProducts", "productId", define.get("productId"));
				String prem = product == null ? null : premium(c, define);
				Map<String, Object> certi = product == null ? null : param(define, "holder", "certiCompose");
				if (prem == null || certi == null || certi.get("paramValue") == null)
					return Call.refuse("投保信息不完整");
				Map<String, Object> order = c.lng("orderId") != null && c.lng("orderId") > 0 ? order(c, user) : null;
				if (order == null) {
					order = new LinkedHashMap<String, Object>();
					order.put("orderId", c.store.nextId());
					order.put("userId", user.get("userId"));
					c.store.add("orders", order);
				}
				Map<String, Object> pd = c.store.find("products", "id", define.get("productId"));
				order.put("productId", define.get("productId"));
				order.put("productName", pd == null ? null : pd.get("name"));
				order.put("clientType", c.str("clientType"));
				String off = discount(product, prem);
				order.put("prem", Double.valueOf(off != null ? off : prem));
				order.put("state", "Y".equals(product.get("hasQuestion")) ? "01" : "02");
				order.put("createTime", System.currentTimeMillis());
				order.put("holderName", param(define, "holder", "realName").get("paramValue"));
				order.put("productDefine", define);
				Map<String, Object> vo = Call.ok();
				vo.put("orderId", order.get("orderId"));
				vo.put("hasQuestion", product.get("hasQuestion"));
				vo.put("needImage", "N");
				return vo;
			}
		});
		Handler.add("0045", VO + "product.vo.QuestionResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Exception {
				Map<String, Object> order = order(c, c.requireUser());
				if (order == null)
					return Call.refuse("订单不存在");
				return questions(c, (List<Map<String, Object>>) order.get("answers"));
			}
		});
		Handler.add("0127", VO + "product.vo.QuestionResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Exception {
				Map<String, Object> policy = c.store.find("policies", "policyCode", c.str("policyCode"));
				if (policy == null || c.str("insurantBirthday") == null)
					return Call.refuse("保单不存在");
				return questions(c, (List<Map<String, Object>>) policy.get("renewAnswers"));
			}
		});
		Handler.add("0046", "com.talrolix.misp.pub.web.response.MapResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Exception {
				Map<String, Object> order = order(c, c.requireUser());
				if (order == null)
					return Call.refuse("订单不存在");
				Map<String, Object> vo = answer(c, order, "answers");
				if ("N".equals(vo.get("needImage")) && "01".equals(order.get("state")))
					order.put("state", "02");
				return vo;
			}
		});
		Handler.add("0128", "com.talrolix.misp.pub.web.response.MapResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Exception {
				Map<String, Object> user = c.requireUser();
				Map<String, Object> policy = c.store.find("policies", "policyCode", c.str("policyCode"));
				if (policy == null || !String.valueOf(user.get("userId")).equals(String.valueOf(policy.get("userId"))))
					return Call.refuse("保单不存在");
				return answer(c, policy, "renewAnswers");
			}
		});
		Handler.add("0014", VO + "order.vo.OrderDetailResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Exception {
				Map<String, Object> order = order(c, c.requireUser());
				if (order == null)
					return Call.refuse("订单不存在");
				Map<String, Object> product = c.store.find("insureProducts", "productId", order.get("productId"));
				boolean open = open(order);
				List<Object> benefits = new ArrayList<Object>();
				if (product != null)
					for (List<Object> b : (List<List<Object>>) product.get("benefits"))
						benefits.add(map("rowName", b.get(0), "rowValue", b.get(1)));
				List<Object> rows = new ArrayList<Object>();
				rows.add(map("rowName", "订单号", "rowValue", String.valueOf(order.get("orderId"))));
				rows.add(map("rowName", "产品名称", "rowValue", order.get("productName")));
				if (order.get("holderName") != null)
					rows.add(map("rowName", "投保人", "rowValue", order.get("holderName")));
				String prem = String.format("%.2f", ((Number) order.get("prem")).doubleValue());
				rows.add(map("rowName", "保费", "rowValue", prem + "元"));
				Map<String, Object> detail = map("sumPrem", prem, "canCancel", open, "canPay", "02".equals(order.get("state")), "canBuyAgain", !open,
						"productId", order.get("productId"), "noticeUrl", product == null ? null : product.get("noticeUrl"),
						"benefits", map("groupTitle", "保障利益", "rows", benefits),
						"rowGroup", Arrays.asList(map("groupTitle", "订单信息", "rows", rows)));
				Map<String, Object> vo = Call.ok();
				vo.put("orderId", order.get("orderId"));
				vo.put("orderDetail", detail);
				return vo;
			}
		});
		Handler.add("0032", "com.talrolix.misp.pub.vo.CommonResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Exception {
				Map<String, Object> order = order(c, c.requireUser());
				boolean open = order != null && open(order);
				Map<String, Object> vo = open ? Call.ok() : Call.refuse("该订单不能撤销");
				if (open)
					order.put("state", "05");
				vo.put("serverCode", "0032"); // PayResultAcitvity tells its answers apart by serverCode
				return vo;
			}
		});
		Handler.add("0148", "com.talrolix.misp.pub.web.response.MapResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Exception {
				Map<String, Object> order = order(c, deviceUser(c));
				if (order == null || !"02".equals(order.get("state")))
					return Call.refuse("该订单不能支付");
				Map<String, Object> vo = Call.ok();
				vo.put("prem", String.format("%.2f", ((Number) order.get("prem")).doubleValue()));
				return vo;
			}
		});
	}

	static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2)
			m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	/** The user signed in on the device (encrypted requests carry no user fields), else the request's user. */
	static Map<String, Object> deviceUser(Call c) throws Call.Fail {
		Map<String, Object> u = c.device == null ? null : c.store.find("users", "userId", c.device.get("userId"));
		return u != null ? u : c.requireUser();
	}

	/** The request's order (orderId) when it belongs to the user, else null. */
	static Map<String, Object> order(Call c, Map<String, Object> user) {
		Map<String, Object> o = c.store.find("orders", "orderId", c.lng("orderId"));
		return o != null && String.valueOf(user.get("userId")).equals(String.valueOf(o.get("userId"))) ? o : null;
	}

	/** Whether the order is still in the order list: to submit ("01") or to pay ("02"). */
	static boolean open(Map<String, Object> order) {
		return "01".equals(order.get("state")) || "02".equals(order.get("state"));
	}

	/** A copy of the product's definition starting tomorrow, or null when the product can't be bought here. */
	static Map<String, Object> define(Call c, Object productId) throws Exception {
		Map<String, Object> p = c.store.find("insureProducts", "productId", productId);
		if (p == null)
			return null;
		Map<String, Object> define = (Map<String, Object>) Wire.JSON.readValue(Wire.JSON.writeValueAsString(p.get("define")), Map.class);
		Map<String, Object> validate = param(define, "product", "validateDate");
		String tomorrow = day(new Date(System.currentTimeMillis() + 86400000L));
		validate.put("paramValue", tomorrow);
		validate.put("paramValueDesc", tomorrow);
		return define;
	}

	/** The parameter of a group wrapper (product/holder/insurant/bnf) of a product definition, or null. */
	static Map<String, Object> param(Map<String, Object> define, String wrapper, String name) {
		Map<String, Object> w = (Map<String, Object>) define.get(wrapper);
		if (w == null || w.get("paramGroups") == null)
			return null;
		for (Map<String, Object> g : (List<Map<String, Object>>) w.get("paramGroups"))
			for (Map<String, Object> p : (List<Map<String, Object>>) g.get("params"))
				if (name.equals(p.get("paramName")))
					return p;
		return null;
	}

	static String value(Map<String, Object> param) {
		return param == null || param.get("paramValue") == null ? null : String.valueOf(param.get("paramValue"));
	}

	/**
	 * Units x the product's unit premium, x 1.5 when the insured (the holder when relation is
	 * "5") is 40 or older on the start date; null when the birthday is missing.
	 */
	static String premium(Call c, Map<String, Object> define) throws Exception {
		Map<String, Object> product = c.store.find("insureProducts", "productId", define.get("productId"));
		String relation = value(param(define, "insurant", "relation"));
		String birthday = value(param(define, "5".equals(relation) ? "holder" : "insurant", "birthday"));
		String start = value(param(define, "product", "validateDate"));
		String units = value(param(define, "product", "units"));
		if (product == null || birthday == null || start == null || units == null)
			return null;
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		Calendar b = Calendar.getInstance(), s = Calendar.getInstance();
		b.setTime(f.parse(birthday));
		s.setTime(f.parse(start));
		int age = s.get(Calendar.YEAR) - b.get(Calendar.YEAR) - (s.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR) ? 1 : 0);
		double prem = Integer.parseInt(units) * ((Number) product.get("unitPrem")).doubleValue() * (age >= 40 ? 1.5 : 1.0);
		return String.format("%.2f", prem);
	}

	/** The premium after the product's discount (its discountRate), or null when it has none. */
	static String discount(Map<String, Object> product, String prem) {
		Object rate = product == null ? null : product.get("discountRate");
		return rate == null ? null : String.format("%.2f", Double.parseDouble(prem) * ((Number) rate).doubleValue());
	}

	static String day(Date d) {
		return new SimpleDateFormat("yyyy-MM-dd").format(d);
	}

	/** The health questions, with the answers given earlier filled in. */
	static Map<String, Object> questions(Call c, List<Map<String, Object>> given) {
		List<Object> qs = new ArrayList<Object>();
		for (Map<String, Object> q : c.store.list("healthQuestions")) {
			Map<String, Object> vo = new LinkedHashMap<String, Object>(q);
			if (given != null)
				for (Map<String, Object> a : given)
					if (String.valueOf(q.get("questionId")).equals(String.valueOf(a.get("questionId")))) {
						vo.put("yesNo", a.get("yesNo"));
						vo.put("answers", a.get("answers"));
					}
			qs.add(vo);
		}
		Map<String, Object> vo = Call.ok();
		vo.put("insurantQuestions", qs);
		return vo;
	}

	/** Keeps the answers on the record; a "yes" to any question asks for identity photos. */
	static Map<String, Object> answer(Call c, Map<String, Object> record, String key) {
		List<Map<String, Object>> answers = (List<Map<String, Object>>) c.param.get("insurantAnswers");
		List<Map<String, Object>> qs = c.store.list("healthQuestions");
		if (answers == null || answers.size() != qs.size())
			return Call.refuse("请回答所有的告知问题");
		boolean yes = false;
		for (Map<String, Object> a : answers) {
			Map<String, Object> q = c.store.find("healthQuestions", "questionId", a.get("questionId"));
			if (q == null || "Y".equals(q.get("isSelect")) && a.get("yesNo") == null)
				return Call.refuse("请回答所有的告知问题");
			yes |= "Y".equals(a.get("yesNo"));
		}
		record.put(key, answers);
		Map<String, Object> vo = Call.ok();
		vo.put("needImage", yes ? "Y" : "N");
		return vo;
	}
}
