/*
 * Stand-in for the insurance company's server (not rebuilt): the service codes of account: register, passwords, phone, referrer, personal details, identity photos, logout, feedback, history, join.
 */
package stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountHandlers {

	static final String COMMON = "com.talrolix.misp.pub.vo.CommonResponseVO";
	static final String MAP = "com.talrolix.misp.pub.web.response.MapResponseVO";
	static final String USER_VO = "com.talrolix.misp.csp.user.vo.";

	public static void register() {
		// 0096 register, step 1: an SMS code for a phone not yet registered
		Handler.add("0096", COMMON, new Handler() {
			public Map<String, Object> handle(Call c) {
				String phone = c.str("userName");
				if (phone == null || phone.length() != 11)
					return Call.refuse("请输入正确的手机号");
				if (c.store.find("users", "userName", phone) != null)
					return Call.refuse("该手机号已注册");
				c.store.newSmsCode(phone);
				return Call.ok();
			}
		});
		// 0097 register, step 2: the SMS code makes the user (the referral code is kept when it names one)
		Handler.add("0097", COMMON, new Handler() {
			public Map<String, Object> handle(Call c) {
				String phone = c.str("userName"), pwd = c.str("password"), recommend = c.str("recommendCode");
				if (c.store.find("users", "userName", phone) != null)
					return Call.refuse("该手机号已注册");
				if (pwd == null || pwd.length() < 6)
					return Call.refuse("密码至少6位");
				Map<String, Object> referrer = recommend == null ? null : referrer(c.store, recommend);
				if (recommend != null && referrer == null)
					return Call.refuse("推荐码不存在");
				if (!c.store.useSmsCode(phone, c.str("verifyCode")))
					return Call.refuse("验证码错误");
				Map<String, Object> u = new LinkedHashMap<String, Object>();
				u.put("userId", c.store.nextId());
				u.put("userName", phone);
				u.put("password", pwd);
				u.put("userType", "1");
				u.put("state", "1");
				u.put("hasAuth", "N");
				u.put("points", 0);
				u.put("registTime", System.currentTimeMillis());
				c.store.add("users", u);
				if (referrer != null) {
					referrer.put("userId", u.get("userId"));
					c.store.add("recommenders", referrer);
				}
				return Call.ok();
			}
		});
		// 0098 forgotten password: an SMS code for a registered phone; 0013 sets the new password with it
		Handler.add("0098", MAP, new Handler() {
			public Map<String, Object> handle(Call c) {
				String phone = c.str("telephone");
				if (c.store.find("users", "userName", phone) == null)
					return Call.refuse("该手机号尚未注册");
				c.store.newSmsCode(phone);
				return Call.ok();
			}
		});
		Handler.add("0013", MAP, new Handler() {
			public Map<String, Object> handle(Call c) {
				String phone = c.str("telephone"), pwd = c.str("password");
				Map<String, Object> u = c.store.find("users", "userName", phone);
				if (u == null)
					return Call.refuse("该手机号尚未注册");
				if (pwd == null || pwd.length() < 6)
					return Call.refuse("密码至少6位");
				if (!c.store.useSmsCode(phone, c.str("verifyCode")))
					return Call.refuse("验证码错误");
				u.put("password", pwd);
				return Call.ok();
			}
		});
		// 0012 change password: the old password must be the user's
		Handler.add("0012", MAP, new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> u = c.requireUser();
				String pwd = c.str("newPassword");
				if (!String.valueOf(c.str("oldPassword")).equals(u.get("password")))
					return Call.refuse("原密码错误");
				if (pwd == null || pwd.length() < 6)
					return Call.refuse("新密码至少6位");
				u.put("password", pwd);
				return Call.ok();
			}
		});
		// 0094 change phone, step 1: the password checks, then an SMS code to the new phone; 0095 changes it
		Handler.add("0094", MAP, new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> u = c.requireUser();
				String refused = checkNewPhone(c, u);
				if (refused != null)
					return Call.refuse(refused);
				c.store.newSmsCode(c.str("newUserName"));
				return Call.ok();
			}
		});
		Handler.add("0095", MAP, new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> u = c.requireUser();
				String refused = checkNewPhone(c, u);
				if (refused != null)
					return Call.refuse(refused);
				if (!c.store.useSmsCode(c.str("newUserName"), c.str("verifyCode")))
					return Call.refuse("验证码错误");
				u.put("userName", c.str("newUserName"));
				return Call.ok();
			}
		});
		// 0018 sets the user's referrer once (a user's phone: customer; an agent code: agent). 0021, which
		// shows it, is OwnerPolicyHandlers' (the "recommenders" list).
		Handler.add("0018", MAP, new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> u = c.requireUser();
				String code = c.str("recommendCode");
				if (c.store.find("recommenders", "userId", u.get("userId")) != null)
					return Call.refuse("推荐人已设置,不能变更");
				Map<String, Object> referrer = code == null ? null : referrer(c.store, code);
				if (referrer == null)
					return Call.refuse("推荐码不存在");
				if (code.equals(u.get("userName")))
					return Call.refuse("不能推荐自己");
				referrer.put("userId", u.get("userId"));
				c.store.add("recommenders", referrer);
				return Call.ok();
			}
		});
		// 0022 personal details (name and ID locked once the identity is checked); 0023 saves them
		Handler.add("0022", USER_VO + "UserInfoResponseVO", new Handler() {
			@SuppressWarnings("unchecked")
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> u = c.requireUser();
				Map<String, Object> customer = new LinkedHashMap<String, Object>();
				for (String k : new String[] { "realName", "certiCode", "certiType", "gender", "email", "jobCode", "jobDesc", "addressVO" })
					if (u.get(k) != null)
						customer.put(k, u.get(k));
				customer.put("mobile", u.get("userName"));
				if (u.get("addressVO") instanceof Map) {
					Map<String, Object> address = new LinkedHashMap<String, Object>((Map<String, Object>) u.get("addressVO"));
					address.put("areaDesc", Areas.name(Areas.ADDRESS, address.get("areaCode")));
					customer.put("addressVO", address);
				}
				Map<String, Object> vo = Call.ok();
				vo.put("userInfo", customer);
				vo.put("canChange", !"Y".equals(u.get("hasAuth")));
				return vo;
			}
		});
		Handler.add("0023", MAP, new Handler() {
			@SuppressWarnings("unchecked")
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> u = c.requireUser();
				Map<String, Object> cust = (Map<String, Object>) c.param.get("customer");
				if (cust == null || cust.get("realName") == null || cust.get("certiCode") == null)
					return Call.refuse("请填写姓名和身份证号");
				if ("Y".equals(u.get("hasAuth")) && !(cust.get("realName").equals(u.get("realName")) && cust.get("certiCode").equals(u.get("certiCode"))))
					return Call.refuse("已通过身份认证,姓名和身份证号不能修改");
				// an address keeps the parts the request leaves out (the app sends the area only when one is shown)
				if (cust.get("addressVO") instanceof Map && u.get("addressVO") instanceof Map) {
					Map<String, Object> address = new LinkedHashMap<String, Object>((Map<String, Object>) u.get("addressVO"));
					for (Map.Entry<String, Object> e : ((Map<String, Object>) cust.get("addressVO")).entrySet())
						if (e.getValue() != null)
							address.put(e.getKey(), e.getValue());
					cust.put("addressVO", address);
				}
				// the app sends the birthday as a Date (epoch milliseconds); the store keeps yyyy-MM-dd, as 0109 compares it
				if (cust.get("birthday") instanceof Number)
					cust.put("birthday", OwnerPolicyHandlers.date(cust.get("birthday")));
				for (String k : new String[] { "realName", "certiCode", "certiType", "birthday", "gender", "email", "jobCode", "jobDesc", "addressVO" })
					if (cust.get(k) != null)
						u.put(k, cust.get(k));
				return Call.ok();
			}
		});
		// 0073 identity data and the photos it needs; 0076 the same for an order; 0074 saves the ID; 0075 one photo
		Handler.add("0073", USER_VO + "IdentityInfoResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> u = c.requireUser();
				Map<String, Object> vo = Call.ok();
				vo.put("userId", u.get("userId"));
				vo.put("certiCode", u.get("certiCode"));
				vo.put("certiType", u.get("certiType"));
				vo.put("certiEndDate", u.get("certiEndDate"));
				vo.put("canModify", !"Y".equals(u.get("hasAuth")));
				vo.put("images", images(c.store, u.get("userId"), null));
				return vo;
			}
		});
		Handler.add("0076", "com.talrolix.misp.csp.order.vo.OrderImageResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> u = c.requireUser();
				Map<String, Object> order = c.store.find("orders", "orderId", c.lng("orderId"));
				if (order == null || !String.valueOf(u.get("userId")).equals(String.valueOf(order.get("userId"))))
					return Call.refuse("订单不存在");
				Map<String, Object> vo = Call.ok();
				vo.put("orderId", order.get("orderId"));
				vo.put("certiCode", order.containsKey("certiCode") ? order.get("certiCode") : u.get("certiCode"));
				vo.put("certiType", u.get("certiType"));
				vo.put("certiEndDate", order.get("certiEndDate"));
				vo.put("images", images(c.store, u.get("userId"), order.get("orderId")));
				return vo;
			}
		});
		Handler.add("0074", MAP, new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> u = c.requireUser();
				String code = c.str("certiCode"), end = c.str("certiEndDateStr");
				if (code == null || code.length() != 18)
					return Call.refuse("身份证号不正确");
				if ("Y".equals(u.get("hasAuth")) && !code.equals(u.get("certiCode")))
					return Call.refuse("已通过身份认证,身份证号不能修改");
				u.put("certiCode", code);
				u.put("certiEndDate", end);
				return Call.ok();
			}
		});
		Handler.add("0075", MAP, new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> u = c.requireUser();
				String type = c.str("imageType"), stream = c.str("imageStream");
				if (type == null || stream == null || stream.isEmpty())
					return Call.refuse("图片为空");
				byte[] picture;
				try {
					picture = java.util.Base64.getMimeDecoder().decode(stream);
				} catch (IllegalArgumentException e) {
					return Call.refuse("图片数据有误");
				}
				long picId = c.store.nextId();
				c.store.putPicture(picId, picture);
				Long relation = c.lng("relationId");
				Map<String, Object> rec = new LinkedHashMap<String, Object>();
				rec.put("userId", u.get("userId"));
				rec.put("relationId", relation == null || relation == 0 ? null : relation);
				rec.put("imageType", type);
				rec.put("pictureId", picId);
				c.store.add("identityImages", rec);
				// An order waiting for its photos can be paid once each type has one.
				Map<String, Object> order = OwnerPolicyHandlers.owned(c, u, "orders", "orderId", rec.get("relationId"));
				boolean all = true;
				for (Map<String, Object> img : images(c.store, u.get("userId"), rec.get("relationId")))
					all &= img.get("pictureId") != null;
				if (all && order != null && "01".equals(order.get("state")))
					order.put("state", "02");
				return Call.ok();
			}
		});
		// 0065 log out: the user's token stops working
		Handler.add("0065", COMMON, new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> u = c.requireUser();
				u.remove("userToken");
				if (c.device != null)
					c.device.remove("userId");
				return Call.ok();
			}
		});
		// 0061 feedback
		Handler.add("0061", MAP, new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> u = c.requireUser();
				String content = c.str("content");
				if (content == null || content.trim().isEmpty())
					return Call.refuse("反馈意见不能为空");
				Map<String, Object> rec = new LinkedHashMap<String, Object>();
				rec.put("userId", u.get("userId"));
				rec.put("content", content);
				rec.put("time", System.currentTimeMillis());
				c.store.add("opinions", rec);
				return Call.ok();
			}
		});
		// 0049 history impressions: pictures by id with a title
		Handler.add("0049", "com.talrolix.misp.pub.loading.vo.LoadingHistoryResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) {
				Map<String, Object> vo = Call.ok();
				vo.put("loadingHistorys", c.store.list("loadingHistorys"));
				return vo;
			}
		});
		// 0042 the company's branches; 0043 the offices under one; 0044 an application to join
		Handler.add("0042", USER_VO + "CompanyOrgansVo", new Handler() {
			public Map<String, Object> handle(Call c) {
				return organs(c.store, null);
			}
		});
		Handler.add("0043", USER_VO + "CompanyOrgansVo", new Handler() {
			public Map<String, Object> handle(Call c) {
				String parent = c.str("parentId");
				return parent == null ? Call.refuse("请选择机构") : organs(c.store, parent);
			}
		});
		Handler.add("0044", MAP, new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> u = c.requireUser();
				Map<String, Object> sub = c.store.find("organs", "organId", c.str("subOrganId"));
				if (sub == null || !String.valueOf(sub.get("parentId")).equals(c.str("organId")))
					return Call.refuse("请选择营销机构");
				if (!c.store.findAll("joinRecords", "userId", u.get("userId")).isEmpty())
					return Call.refuse("您已提交过加入申请");
				Map<String, Object> rec = new LinkedHashMap<String, Object>();
				for (String k : new String[] { "userId", "userName", "phoneNumber", "certiCode", "organId", "subOrganId" })
					rec.put(k, k.equals("userId") ? u.get("userId") : c.str(k));
				c.store.add("joinRecords", rec);
				return Call.ok();
			}
		});
	}

	/** The referrer a code names: a user's phone (customer, 1) or an agent's code (agent, 2), or null. */
	static Map<String, Object> referrer(Store store, String code) {
		Map<String, Object> r = new LinkedHashMap<String, Object>();
		Map<String, Object> user = store.find("users", "userName", code);
		Map<String, Object> agent = store.find("agents", "agentCode", code);
		if (user == null && agent == null)
			return null;
		r.put("recommendCode", code);
		r.put("recommendType", user != null ? 1 : 2);
		r.put("recommendName", user != null ? user.get("realName") : agent.get("agentRealName"));
		if (agent != null)
			r.put("agentCode", code);
		return r;
	}

	static String checkNewPhone(Call c, Map<String, Object> u) {
		String phone = c.str("newUserName");
		if (!String.valueOf(c.str("realPassword")).equals(u.get("password")))
			return "登录密码错误";
		if (phone == null || phone.length() != 11)
			return "请输入正确的手机号";
		if (c.store.find("users", "userName", phone) != null)
			return "该手机号已注册";
		return null;
	}

	/** The photo types needed, each with the last photo uploaded for the user (or the order). */
	static List<Map<String, Object>> images(Store store, Object userId, Object orderId) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> type : store.list("identityImageTypes")) {
			Map<String, Object> img = new LinkedHashMap<String, Object>(type);
			img.put("pageNo", 1);
			for (Map<String, Object> rec : store.findAll("identityImages", "userId", userId))
				if (rec.get("imageType").equals(type.get("imageType")) && String.valueOf(orderId).equals(String.valueOf(rec.get("relationId"))))
					img.put("pictureId", rec.get("pictureId"));
			out.add(img);
		}
		return out;
	}

	static Map<String, Object> organs(Store store, String parentId) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> o : store.list("organs"))
			if (String.valueOf(parentId).equals(String.valueOf(o.get("parentId"))))
				list.add(o);
		Map<String, Object> vo = Call.ok();
		vo.put("listCompanyOrganVo", list);
		return vo;
	}
}
