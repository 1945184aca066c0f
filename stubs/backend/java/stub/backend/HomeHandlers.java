/*
 * Stand-in for the insurance company's server (not rebuilt): the service codes of home page, products, gift policies and points top-up.
 */
package stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the data file's "products" (ProductVO fields) with the home area's "productInfo" (productType,
 * hotSell, inPromotion, isPurchase, reason, riskTest, detailUrl, description*, sloganList,
 * extraCondition), "promotions", "favourites", "policies", "userCoupons" (gift count per user),
 * "handselCodes" (activation codes), "rechargeConfigs", "jobs" and settings "productPaging".
 */
public class HomeHandlers {

	static final String VO = "com.talrolix.misp.csp.";
	static final String COMMON = "com.talrolix.misp.pub.vo.CommonResponseVO";
	static final String MAP = "com.talrolix.misp.pub.web.response.MapResponseVO";

	public static void register() {
		// 0006 home banners and the products now on promotion
		Handler.add("0006", VO + "product.vo.PromotionsResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) {
				List<Map<String, Object>> banners = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> p : c.store.list("promotions"))
					banners.add(pick(p, "promotionsId", "picId", "isUrl", "needLogin", "promotionsUrl", "title"));
				List<Map<String, Object>> inPromotion = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> i : c.store.findAll("productInfo", "inPromotion", true)) {
					Map<String, Object> m = new LinkedHashMap<String, Object>();
					m.put("productId", String.valueOf(i.get("productId")));
					m.put("inPromotion", true);
					inPromotion.add(m);
				}
				Map<String, Object> vo = Call.ok();
				vo.put("promotionsList", banners);
				vo.put("inPromotionProductList", inPromotion);
				return vo;
			}
		});
		// 0007 one promotion: its text and, when it names products, those products
		Handler.add("0007", VO + "product.vo.PromotionsDetailVO", new Handler() {
			public Map<String, Object> handle(Call c) {
				Map<String, Object> p = c.store.find("promotions", "promotionsId", c.lng("promotionsId"));
				if (p == null)
					return Call.refuse("该活动已结束");
				Map<String, Object> vo = Call.ok();
				vo.put("promotionsId", String.valueOf(p.get("promotionsId")));
				vo.put("title", p.get("title"));
				vo.put("description", p.get("description"));
				if (p.get("productIds") instanceof List) {
					List<Map<String, Object>> products = new ArrayList<Map<String, Object>>();
					for (Object id : (List<?>) p.get("productIds"))
						products.add(productVO(c.store, id));
					vo.put("productList", products);
				}
				return vo;
			}
		});
		// 0004 products of one category, a page at a time
		Handler.add("0004", VO + "product.vo.ProductsVO", new Handler() {
			public Map<String, Object> handle(Call c) {
				String type = c.str("productType");
				Long page = c.lng("pageNo");
				if (page == null || page < 1)
					page = 1L;
				List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> i : c.store.list("productInfo"))
					if (type == null || type.equals(i.get("productType")))
						all.add(productVO(c.store, i.get("productId")));
				Map<String, Object> paging = c.store.settings("productPaging");
				int size = paging == null ? 10 : ((Number) paging.get("pageSize")).intValue();
				int from = (int) Math.min(all.size(), (page - 1) * size);
				Map<String, Object> vo = Call.ok();
				vo.put("typeId", type);
				vo.put("productList", new ArrayList<Map<String, Object>>(all.subList(from, Math.min(all.size(), from + size))));
				vo.put("pageNo", page);
				vo.put("totalCount", all.size());
				return vo;
			}
		});
		// 0037 hot-sell recommendations
		Handler.add("0037", VO + "product.vo.RecommendProductsResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) {
				List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> i : c.store.findAll("productInfo", "hotSell", true))
					list.add(productVO(c.store, i.get("productId")));
				Map<String, Object> vo = Call.ok();
				vo.put("productList", list);
				return vo;
			}
		});
		// 0132 flash sale: does the user hold a valid policy of the promoted product?
		Handler.add("0132", VO + "product.vo.ProductPromotionsResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> u = deviceUser(c);
				boolean has = false;
				for (Map<String, Object> p : c.store.findAll("policies", "userId", u.get("userId")))
					has |= String.valueOf(p.get("productId")).equals(c.str("productId")) && "1".equals(p.get("state"));
				Map<String, Object> vo = Call.ok();
				vo.put("hasValidPolicy", has);
				return vo;
			}
		});
		// 0052 product details (also sent by the insure area's "buy again")
		Handler.add("0052", VO + "product.vo.ProductDetailResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) {
				return productDetail(c);
			}
		});
		// 0038 add / 0039 remove a favourite
		Handler.add("0038", MAP, new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> u = c.requireUser();
				if (c.store.find("products", "id", c.lng("productId")) == null)
					return Call.refuse("该产品不存在");
				if (favourite(c.store, u.get("userId"), c.lng("productId")) != null)
					return Call.refuse("您已收藏过该产品");
				Map<String, Object> f = new LinkedHashMap<String, Object>();
				f.put("userId", u.get("userId"));
				f.put("productId", c.lng("productId"));
				c.store.add("favourites", f);
				return Call.ok();
			}
		});
		Handler.add("0039", MAP, new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> u = c.requireUser();
				Map<String, Object> f = favourite(c.store, u.get("userId"), c.lng("productId"));
				if (f == null)
					return Call.refuse("您未收藏该产品");
				synchronized (c.store) {
					c.store.list("favourites").remove(f);
				}
				return Call.ok();
			}
		});
		// 0047 share text: the product and a link that names it and the sharing user
		Handler.add("0047", VO + "product.vo.ShareContentResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) {
				Map<String, Object> p = c.store.find("products", "id", c.lng("productId"));
				if (p == null)
					return Call.refuse("该产品不存在");
				String link = "http://127.0.0.1:" + BackendServer.PORT + "/mcp/csp/product.html?productId=" + p.get("id")
						+ (c.lng("userId") == null ? "" : "&recommendUserId=" + c.lng("userId"));
				Map<String, Object> vo = Call.ok();
				vo.put("shareContent", "我发现了「" + p.get("name") + "」:" + p.get("slogan") + ",仅需￥" + p.get("newPrem") + " " + link);
				return vo;
			}
		});
		// 0070 purchase qualification: each condition "policyCode" must name a valid policy
		Handler.add("0070", COMMON, new Handler() {
			@SuppressWarnings("unchecked")
			public Map<String, Object> handle(Call c) {
				Map<String, Object> info = c.store.find("productInfo", "productId", c.lng("productId"));
				if (info == null || !(c.param.get("sellProductECs") instanceof List))
					return Call.refuse("该产品无需校验购买资格");
				for (Map<String, Object> ec : (List<Map<String, Object>>) c.param.get("sellProductECs")) {
					Map<String, Object> p = c.store.find("policies", "policyCode", ec.get("ecValue"));
					if ("policyCode".equals(ec.get("ecName")) && (p == null || !"1".equals(p.get("state"))))
						return Call.refuse("保单号" + ec.get("ecValue") + "不存在或已失效,不符合购买条件");
				}
				return Call.ok();
			}
		});
		// 0054 has the user already activated a gift policy?
		Handler.add("0054", VO + "user.vo.CheckHandselResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> u = c.requireUser();
				Map<String, Object> vo = Call.ok();
				vo.put("hasHandselPolicy", false);
				for (Map<String, Object> p : c.store.findAll("policies", "userId", u.get("userId")))
					if (p.get("activeCode") != null) {
						vo.put("hasHandselPolicy", true);
						vo.put("policyCode", p.get("policyCode"));
						vo.put("handselName", p.get("productName"));
						vo.put("showMessage", "您已激活过赠险" + p.get("productName") + "(保单号" + p.get("policyCode") + "),每位用户限激活一份");
					}
				return vo;
			}
		});
		// 0059 who gave this activation code (logged in, before 0053)
		Handler.add("0059", "com.talrolix.misp.pub.vo.RecommendUserVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				c.requireUser();
				Map<String, Object> code = handselCode(c.store, c.str("couponCode"));
				if (code == null)
					return Call.refuse("激活码无效或已被使用");
				if (c.str("areaCode") == null)
					return Call.refuse("请选择所在地区");
				Map<String, Object> giver = c.store.find("users", "userId", code.get("fromUserId"));
				Map<String, Object> vo = Call.ok();
				vo.put("recommendName", giver == null ? null : giver.get("realName"));
				vo.put("recommendCode", giver == null ? "" : giver.get("userName"));
				return vo;
			}
		});
		// 0053 activate a gift policy: logged in; logged out step 1 (notLogin "Y"); logged out step 2
		Handler.add("0053", VO + "user.vo.ActiveHandselPolicyResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) {
				return activate(c);
			}
		});
		// 0062 how many gift policies the user may still give
		Handler.add("0062", VO + "user.vo.UserCouponResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> u = deviceUser(c);
				Map<String, Object> vo = Call.ok();
				vo.put("userCouponCount", couponCount(c.store, u.get("userId"), c.lng("couponConfigId")));
				return vo;
			}
		});
		// 0029 give a gift policy to a friend: uses one coupon, makes an activation code, logs the gift
		Handler.add("0029", VO + "user.vo.UserToUserPolicyResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> u = c.requireUser();
				String phone = c.str("telephone"), name = c.str("name");
				if (phone == null || !phone.matches("1\\d{10}"))
					return Call.refuse("请输入正确的手机号码");
				if (name == null || name.trim().isEmpty())
					return Call.refuse("请输入好友姓名");
				Map<String, Object> coupons = c.store.find("userCoupons", "userId", u.get("userId"));
				if (coupons == null || ((Number) coupons.get("count")).longValue() < 1)
					return Call.refuse("您的可用赠险数量为0");
				coupons.put("count", ((Number) coupons.get("count")).longValue() - 1);
				String code = "G" + c.store.nextId();
				Map<String, Object> hc = new LinkedHashMap<String, Object>();
				hc.put("activeCode", code);
				hc.put("fromUserId", u.get("userId"));
				hc.put("productId", coupons.get("productId"));
				c.store.add("handselCodes", hc);
				Map<String, Object> log = new LinkedHashMap<String, Object>();
				log.put("userId", u.get("userId"));
				log.put("activationNumber", phone);
				log.put("activationName", name);
				log.put("activeCode", code);
				log.put("sendTime", System.currentTimeMillis());
				c.store.add("couponLogs", log);
				Map<String, Object> vo = Call.ok();
				vo.put("activateCode", code);
				vo.put("handselMessage", name + "您好," + u.get("realName") + "送您一份" + productName(c.store, coupons.get("productId"))
						+ ",激活码" + code + ",请在示例保险首页“激活赠险”中激活。");
				return vo;
			}
		});
		// 0041 job search by name (the job picker's search results)
		Handler.add("0041", VO + "product.vo.JobCateResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) {
				String name = c.str("jobName");
				if (name == null || name.trim().isEmpty())
					return Call.refuse("请输入职业名称");
				List<Map<String, Object>> jobs = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> j : c.store.list("jobs"))
					if (String.valueOf(j.get("className")).contains(name.trim())) {
						Map<String, Object> m = pick(j, "jobCode", "className");
						m.put("isValid", "Y");
						jobs.add(m);
					}
				Map<String, Object> vo = Call.ok();
				vo.put("jobs", jobs);
				return vo;
			}
		});
		// 0055 top-up options; 0051 spend points on a phone top-up
		Handler.add("0055", VO + "points.vo.RechargePointResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				c.requireUser();
				List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> r : c.store.list("rechargeConfigs"))
					list.add(pick(r, "code", "name"));
				Map<String, Object> vo = Call.ok();
				vo.put("rechargePointConfigVOList", list);
				return vo;
			}
		});
		Handler.add("0051", COMMON, new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> u = c.requireUser();
				Map<String, Object> r = c.store.find("rechargeConfigs", "code", c.str("code"));
				String phone = c.str("phoneNumber");
				if (r == null)
					return Call.refuse("请选择充值类型");
				if (phone == null || !phone.matches("1\\d{10}"))
					return Call.refuse("请输入正确的手机号码");
				long have = u.get("points") == null ? 0 : ((Number) u.get("points")).longValue();
				long cost = ((Number) r.get("points")).longValue();
				if (have < cost)
					return Call.refuse("您的可用积分为" + have + ",不足" + cost + "分");
				u.put("points", have - cost);
				Map<String, Object> p = new LinkedHashMap<String, Object>();
				p.put("id", c.store.nextId());
				p.put("userId", u.get("userId"));
				p.put("points", -cost);
				p.put("reason", "积分充话费 " + r.get("name") + " " + phone);
				p.put("time", System.currentTimeMillis());
				c.store.add("points", p);
				return Call.ok();
			}
		});
	}

	static Map<String, Object> pick(Map<String, Object> from, String... keys) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (String k : keys)
			if (from.get(k) != null)
				m.put(k, from.get(k));
		return m;
	}

	/** The user signed in on the device (encrypted requests carry no user fields), else the request's user. */
	static Map<String, Object> deviceUser(Call c) throws Call.Fail {
		Map<String, Object> u = c.device == null ? null : c.store.find("users", "userId", c.device.get("userId"));
		return u != null ? u : c.requireUser();
	}

	/** A product as ProductVO reads it, with the home area's slogans. */
	static Map<String, Object> productVO(Store store, Object productId) {
		Map<String, Object> p = store.find("products", "id", productId);
		Map<String, Object> vo = p == null ? new LinkedHashMap<String, Object>() : pick(p, "id", "name", "oldPrem", "newPrem", "slogan", "sellCount", "picId", "largePicId");
		Map<String, Object> info = store.find("productInfo", "productId", productId);
		if (info != null && info.get("sloganList") != null)
			vo.put("sloganList", info.get("sloganList"));
		return vo;
	}

	static String productName(Store store, Object productId) {
		Map<String, Object> p = store.find("products", "id", productId);
		return p == null ? "赠险" : String.valueOf(p.get("name"));
	}

	static Map<String, Object> favourite(Store store, Object userId, Object productId) {
		for (Map<String, Object> f : store.findAll("favourites", "userId", userId))
			if (String.valueOf(f.get("productId")).equals(String.valueOf(productId)))
				return f;
		return null;
	}

	static Map<String, Object> productDetail(Call c) {
		Map<String, Object> p = c.store.find("products", "id", c.lng("productId"));
		if (p == null)
			return Call.refuse("该产品不存在或已下架");
		Map<String, Object> info = c.store.find("productInfo", "productId", p.get("id"));
		Map<String, Object> insure = c.store.find("insureProducts", "productId", p.get("id"));
		Map<String, Object> vo = Call.ok();
		vo.put("productId", p.get("id"));
		vo.put("name", p.get("name"));
		vo.put("isPurchase", "Y");
		vo.put("hasExtraCondition", false);
		if (info != null) {
			vo.putAll(pick(info, "detailUrl", "descriptionKey", "descriptionValue", "descriptionPointValue", "sloganList", "isPurchase", "reason", "noticeUrl"));
			if (info.get("extraCondition") != null) {
				vo.put("hasExtraCondition", true);
				vo.put("extraCondition", info.get("extraCondition"));
			}
		}
		if (insure != null && insure.get("noticeUrl") != null)
			vo.put("noticeUrl", insure.get("noticeUrl"));
		Map<String, Object> user = "Y".equals(c.str("isLogin")) ? c.store.find("users", "userId", c.lng("userId")) : null;
		vo.put("isCollected", user != null && favourite(c.store, user.get("userId"), p.get("id")) != null ? "Y" : "N");
		// A product with a risk test: "02" until the user has a risk result, then "03" with that result.
		vo.put("isNeedRish", "01");
		if (info != null && Boolean.TRUE.equals(info.get("riskTest"))) {
			boolean tested = user != null && user.get("riskLevel") != null;
			vo.put("isNeedRish", tested ? "03" : "02");
			if (tested) {
				vo.put("riskName", user.get("riskName"));
				vo.put("riskLevel", user.get("riskLevel"));
			}
		}
		return vo;
	}

	static long couponCount(Store store, Object userId, Long configId) {
		Map<String, Object> coupons = store.find("userCoupons", "userId", userId);
		if (coupons == null || configId != null && !String.valueOf(configId).equals(String.valueOf(coupons.get("couponConfigId"))))
			return 0;
		return ((Number) coupons.get("count")).longValue();
	}

	/** An activation code not used yet, or null. */
	static Map<String, Object> handselCode(Store store, String code) {
		Map<String, Object> hc = code == null ? null : store.find("handselCodes", "activeCode", code.trim());
		return hc == null || hc.get("policyCode") != null ? null : hc;
	}

	/** 18-character PRC ID number with its ISO 7064 check character. */
	static boolean validIdCard(String id) {
		if (id == null || !id.matches("\\d{17}[\\dXx]"))
			return false;
		int[] w = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int sum = 0;
		for (int i = 0; i < 17; i++)
			sum += (id.charAt(i) - '0') * w[i];
		return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
	}

	static Map<String, Object> activate(Call c) {
		Map<String, Object> code = handselCode(c.store, c.str("activeCode"));
		if (code == null)
			return Call.refuse("激活码无效或已被使用");
		if (!validIdCard(c.str("certiCode")))
			return Call.refuse("请输入正确的身份证号码");
		if (c.str("areaCode") == null)
			return Call.refuse("请选择所在地区");
		Map<String, Object> giver = c.store.find("users", "userId", code.get("fromUserId"));
		String phone = c.str("userName");
		Map<String, Object> user = c.user();
		if (user == null && "Y".equals(c.str("notLogin"))) {
			// Logged out, step 1: the phone names an existing user (OLD: password next) or a new one (NEW: an SMS code is sent).
			if (phone == null || !phone.matches("1\\d{10}") || c.str("realName") == null || c.str("realName").trim().isEmpty())
				return Call.refuse("请输入正确的姓名和手机号码");
			boolean old = c.store.find("users", "userName", phone) != null;
			if (!old)
				c.store.newSmsCode(phone);
			Map<String, Object> vo = Call.ok();
			vo.put("nextStep", old ? "OLD" : "NEW");
			vo.put("activateCodeMsg", "激活码" + code.get("activeCode") + "由" + (giver == null ? "好友" : giver.get("realName")) + "赠送,可激活"
					+ productName(c.store, code.get("productId")) + "一份");
			return vo;
		}
		if (user == null) {
			// Logged out, step 2: sign up with the SMS code (NEW) or sign in with the password (OLD).
			user = phone == null ? null : c.store.find("users", "userName", phone);
			if (user == null) {
				String pwd = c.str("newPassword");
				if (pwd == null || pwd.length() < 6)
					return Call.refuse("密码至少6位");
				if (!c.store.useSmsCode(phone, c.str("verifyCode")))
					return Call.refuse("验证码错误或已失效");
				user = new LinkedHashMap<String, Object>();
				user.put("userId", c.store.nextId());
				user.put("userName", phone);
				user.put("password", pwd);
				user.put("realName", c.str("realName"));
				user.put("certiType", "0");
				user.put("certiCode", c.str("certiCode"));
				user.put("state", "1");
				user.put("points", 0);
				user.put("registTime", System.currentTimeMillis());
				c.store.add("users", user);
			} else if (!String.valueOf(c.str("password")).equals(user.get("password"))) {
				return Call.refuse("密码错误");
			}
			user.put("userToken", Store.token(32));
		}
		for (Map<String, Object> p : c.store.findAll("policies", "userId", user.get("userId")))
			if (p.get("activeCode") != null)
				return Call.refuse("您已激活过赠险,每位用户限激活一份");
		Map<String, Object> policy = new LinkedHashMap<String, Object>();
		policy.put("policyId", c.store.nextId());
		policy.put("policyCode", "P88" + policy.get("policyId"));
		policy.put("userId", user.get("userId"));
		policy.put("productId", code.get("productId"));
		policy.put("productName", productName(c.store, code.get("productId")));
		policy.put("holderName", c.str("realName"));
		policy.put("insuredName", c.str("realName"));
		policy.put("prem", 0.0);
		policy.put("state", "1");
		policy.put("effectDate", System.currentTimeMillis());
		policy.put("activeCode", code.get("activeCode"));
		policy.put("areaCode", c.str("areaCode"));
		c.store.add("policies", policy);
		code.put("policyCode", policy.get("policyCode"));
		for (Map<String, Object> log : c.store.findAll("couponLogs", "activeCode", code.get("activeCode")))
			log.put("activationTime", System.currentTimeMillis());
		Map<String, Object> vo = Call.ok();
		vo.put("policyId", policy.get("policyId"));
		vo.put("handselMsg", "恭喜您成功激活" + policy.get("productName") + ",保单号" + policy.get("policyCode"));
		vo.put("userId", user.get("userId"));
		vo.put("userToken", user.get("userToken"));
		return vo;
	}
}
