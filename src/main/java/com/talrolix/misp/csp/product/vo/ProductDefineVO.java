/*
 * Holds the editable state of a product order form as four groups of named parameters: holder,
 * insurant, bnf and product. init builds the holder, insurant and bnf groups, prefilling the
 * holder from a customer. The product group comes from setProduct and is merged through
 * resetProductParam. check runs the configured rules against these groups. It marks each failing
 * field and its group with setTrue(false) and returns the rule descriptions joined by newlines.
 * The getValid* methods narrow a select field's items by the limits, using an age computed from a
 * birthday and the product's validateDate. Every cross-group read goes through the four ByName
 * lookups, so each group must be set before the checks and filters run.
 */
package com.talrolix.misp.csp.product.vo;

import com.talrolix.misp.csp.order.vo.CustomerVO;
import com.talrolix.misp.csp.uw.vo.ParamLimitVO;
import com.talrolix.misp.csp.uw.vo.UwRuleConfigVO;
import com.talrolix.misp.pub.cst.Gender;
import com.talrolix.misp.pub.cst.RelationType;
import com.talrolix.misp.pub.web.request.IRequestVO;
import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ProductDefineVO extends AbstractResponseVO {

	private boolean hasPaperCompact = false; // 是否有纸质保单
	/**
	 * Kept separately from hasPaperCompact; neither is derived from the other, and this one starts
	 * as "N".
	 */
	private String needPaperCompact = "N";
	
	/**
	 * bnf, holder, insurant and product are the only groups the ByName lookups search and the only
	 * groups whose flags check sets and resets.
	 */
	private ParamGroupWrapper bnf;
	/**
	 * Read only while the holder group is built, so it must be set before that; init sets it
	 * first.
	 */
	private boolean canModifyCustomer;
	private CustomerVO customerVO;
	private String discountPrem;
	private String discountRate;
	private ParamGroupWrapper holder;
	private ParamGroupWrapper insurant;

	/**
	 * Limits for the getValid* filters; when null or empty, those filters return the field's own
	 * item list unchanged.
	 */
	private List<ParamLimitVO> limits;

	private boolean needCalPrem;
	private String offsetPrem;
	private ParamGroupWrapper product;
	private long productId;
	/**
	 * Rules for check; when null or empty, check returns null without looking at any group.
	 */
	private List<UwRuleConfigVO> rules;
	private List<SellProductECVO> sellProductECs;

	private String sumPrem;
	
	/**
	 * Read only by the holder and insurant builders to decide whether the certiValidityDate field
	 * is added; null adds it.
	 */
	private IRequestVO request; 

	
	
	/**
	 * Leaves request null, so both builders always include certiValidityDate.
	 */
	public ProductDefineVO(){
		
	}
	
	public ProductDefineVO(IRequestVO request){
		this.request=request;
	}
	
	/**
	 * Reads year, month and day through a Calendar in the default time zone and zero-pads the
	 * month and day but not the year, so month 3 and day 7 give "<year>-03-07". For four-digit
	 * years this matches format().
	 */
	private String date2string(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		
		String smonth = String.valueOf(month);
		String sday = String.valueOf(day);
		
		if (month < 10) {
			smonth = "0" + smonth;
		}
		if (day < 10) {
			sday = "0" + sday;
		}
		return new StringBuilder().append(year).append("-").append(smonth).append("-").append(sday).toString();
	}
	
    /**
     * A new SimpleDateFormat is created on each call. check passes the result to toDate to drop
     * the time of day from the current instant.
     */
    public static String format(Date date) {
    	SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
    	return formater.format(date);
    }

	/**
	 * Builds two bnf groups. Group "05" is a relation select with default "8" and four fixed
	 * items. Group "06" holds six fields, all empty except isSendMsg. init is the only caller.
	 */
	private ParamGroupWrapper getBnfParamGroupVO() {
		ParamGroupWrapper paramGW = new ParamGroupWrapper();
		List<ParamGroupVO> paramGroupVOList = new ArrayList<ParamGroupVO>(); 
		
		// 受益人与被保人关系
		ParamGroupVO plvo = new ParamGroupVO();
		{
			plvo.setGroupType("05");
			plvo.setGroupTitle("受益人是被保险人的");
			List<ParamVO> pvos = new ArrayList<ParamVO>();
			ParamVO relationToInsured = new ParamVO();
			{
				relationToInsured.setParamName("relationToInsured");
				relationToInsured.setParamNameDesc("关系");
				// The default value "8" equals the first item's key, so the select opens on that
				// item.
				relationToInsured.setParamValue("8");
				relationToInsured.setParamValueDesc("法定继承人");
				relationToInsured.setViewType("02");
				relationToInsured.setIsMust("Y");
				relationToInsured.setIsReadonly("N");
				List<SelectItemVO> items = new ArrayList<SelectItemVO>();
				SelectItemVO vo1 = new SelectItemVO();
				{
					vo1.setKey("8"); 
					vo1.setValue("法定继承人");
				}
				items.add(vo1);
				
				SelectItemVO vo2 = new SelectItemVO();
				{
					vo2.setKey("1");
					vo2.setValue("配偶");
				}
				items.add(vo2);
				
				SelectItemVO vo3 = new SelectItemVO();
				{
					vo3.setKey("3");
					vo3.setValue("父母");
				}
				items.add(vo3);
				
				SelectItemVO vo4 = new SelectItemVO();
				{
					vo4.setKey("2");
					vo4.setValue("子女");
				}
				items.add(vo4);
				relationToInsured.setItems(items);
			}
			
			pvos.add(relationToInsured);
			plvo.setParams(pvos);
		}
		paramGroupVOList.add(plvo);
		
		// 受益人信息
		ParamGroupVO plvo2 = new ParamGroupVO();
		{
			plvo2.setGroupType("06");
			plvo2.setGroupTitle("受益人信息");
			List<ParamVO> pvos = new ArrayList<ParamVO>();
			
			ParamVO realName = new ParamVO();
			{
				realName.setParamName("realName");
				realName.setParamNameDesc("姓名");
				realName.setViewType("01");
				realName.setInputType("01");
				realName.setIsMust("Y");
				realName.setIsReadonly("N");
			}
			pvos.add(realName);
			
			ParamVO personCerti = new ParamVO();
			{
				// Value left empty here; in the holder builder, this same certiCompose field
				// carries a packed type:code:birthday:gender string.
				personCerti.setParamName("certiCompose");
				personCerti.setParamNameDesc("身份证号");
				personCerti.setViewType("10");
				personCerti.setInputType("01");
				personCerti.setIsMust("Y");
				personCerti.setIsReadonly("N");
			}
			pvos.add(personCerti);


			ParamVO personBirthday = new ParamVO();
			{
				personBirthday.setParamName("birthday");
				personBirthday.setParamNameDesc("出生日期");
				personBirthday.setViewType("03");
				personBirthday.setIsMust("Y");
				// Birthday and gender are read-only with no value here; initBnfParam may copy them
				// from the holder group.
				personBirthday.setIsReadonly("Y");
			}
			pvos.add(personBirthday);

			ParamVO gender = new ParamVO();
			{
				gender.setParamName("gender");
				gender.setParamNameDesc("性别");
				gender.setViewType("03");
				gender.setIsMust("Y");
				gender.setIsReadonly("Y");
			}
			pvos.add(gender);

			ParamVO phone = new ParamVO();
			{
				phone.setParamName("phoneNumber");
				phone.setParamNameDesc("手机号");
				phone.setViewType("01");
				phone.setInputType("02");
				phone.setIsMust("N");
				phone.setIsReadonly("N");
			}
			pvos.add(phone);
			
			ParamVO sendMsg = new ParamVO();
			{
				sendMsg.setParamName("isSendMsg");
				sendMsg.setParamNameDesc("发送提醒短信");
				sendMsg.setViewType("09");
				sendMsg.setIsMust("N");
				sendMsg.setIsReadonly("N");
				// isSendMsg starts as "N" with its description, so an untouched form sends the
				// value "N" rather than an empty one.
				sendMsg.setParamValue("N");
				sendMsg.setParamValueDesc("否");
			}
			pvos.add(sendMsg);
			
			plvo2.setParams(pvos);
		}
		
		paramGroupVOList.add(plvo2);
		
		paramGW.setParamGroups(paramGroupVOList);
		
		return paramGW;
	}

	/**
	 * Builds one holder group, "01". Each field is prefilled from customerVO when the customer has
	 * a non-empty value for it. Only a prefilled name or certificate becomes read-only, and only
	 * when canModifyCustomer is false; empty ones stay editable.
	 */
	private ParamGroupWrapper getHolderParamGroupVO() {
		ParamGroupWrapper paramGW = new ParamGroupWrapper();
		List<ParamGroupVO> paramGroupVOList = new ArrayList<ParamGroupVO>();
		ParamGroupVO plvo = new ParamGroupVO();
		{
			plvo.setGroupType("01");
			plvo.setGroupTitle("投保人信息");
			List<ParamVO> pvos = new ArrayList<ParamVO>();
			
			ParamVO realName = new ParamVO();
			{
				realName.setParamName("realName");
				realName.setParamNameDesc("姓名");
				realName.setViewType("01");
				realName.setInputType("01");
				realName.setIsMust("Y");
				realName.setIsReadonly("N");
			}
			// A customer with a null or empty name leaves the field empty and editable whatever
			// canModifyCustomer is.
			if (customerVO != null) {
				if (customerVO.getRealName()!=null&&!customerVO.getRealName().equals("")) {
					realName.setParamValue(customerVO.getRealName());
					realName.setParamValueDesc(customerVO.getRealName());
					if(canModifyCustomer){
						realName.setIsReadonly("N");
					}else{
						realName.setIsReadonly("Y");
					}
				}
			}
			pvos.add(realName);
			
			ParamVO personCerti = new ParamVO();
			{
				personCerti.setParamName("certiCompose");
				personCerti.setParamNameDesc("身份证号");
				personCerti.setViewType("10");
				personCerti.setInputType("01");
				personCerti.setIsMust("Y");
				personCerti.setIsReadonly("N");
			}
			if (customerVO != null) {
				if (customerVO.getCertiCode()!=null&&!customerVO.getCertiCode().equals("")) {
					// The value packs four fields as certiType:certiCode:yyyy-MM-dd
					// birthday:gender. The description shows only the code. A customer with a code
					// but no birthday leaves the birthday field empty.
					personCerti.setParamValue(new StringBuilder().append(customerVO.getCertiType()).append(":")
							.append(customerVO.getCertiCode()).append(":")
							.append(customerVO.getBirthday() == null ? "" : date2string(customerVO.getBirthday())).append(":")
							.append(customerVO.getGender()).toString());
					personCerti.setParamValueDesc(customerVO.getCertiCode());
					if(canModifyCustomer){
						personCerti.setIsReadonly("N");
					}else{
						personCerti.setIsReadonly("Y");
					}
				}
			}
			pvos.add(personCerti);

			ParamVO personBirthday = new ParamVO();
			{
				personBirthday.setParamName("birthday");
				personBirthday.setParamNameDesc("出生日期");
				personBirthday.setViewType("03");
				personBirthday.setIsMust("Y");
				personBirthday.setIsReadonly("Y");
			}
			if (customerVO != null) {
				// The same padded yyyy-MM-dd string goes into both the value and the description.
				if (customerVO.getBirthday()!=null&&customerVO.getBirthday() != null) {
					personBirthday.setParamValue(date2string(customerVO.getBirthday()));
					personBirthday.setParamValueDesc(date2string(customerVO.getBirthday()));
				}
			}
			pvos.add(personBirthday);

			ParamVO gender = new ParamVO();
			{
				gender.setParamName("gender");
				gender.setParamNameDesc("性别");
				gender.setViewType("03");
				gender.setIsMust("Y");
				gender.setIsReadonly("Y");
			}
			if (customerVO != null) {
				if (customerVO.getGender()!=null&&!customerVO.getGender().equals("")) {
					gender.setParamValue(customerVO.getGender());
					// The stored value stays the raw gender code; only the description comes from
					// Gender.genderMap.
					gender.setParamValueDesc(Gender.genderMap.get(customerVO.getGender()));
				}
			}
			pvos.add(gender);

			// Adds certiValidityDate when there is no request, or when the client type is "01"
			// with a version above 8, or "03" with a version above 2. For example, type "01" with
			// version "9" adds it, and "8" does not. The version is parsed only when the type
			// matches, and a non-numeric one throws NumberFormatException out of the builder.
			if(this.request==null || ("01".equals(this.request.getClientType())&&Integer.valueOf(this.request.getVersion())>8) 
					|| ("03".equals(this.request.getClientType())&&Integer.valueOf(this.request.getVersion())>2)){
			
				ParamVO certiValidityDate = new ParamVO();
				{
					certiValidityDate.setParamName("certiValidityDate");
					certiValidityDate.setParamNameDesc("证件有效期");
					certiValidityDate.setViewType("11");
					certiValidityDate.setIsMust("Y");
					certiValidityDate.setIsReadonly("N");
				}
				if (customerVO != null) {
					if (customerVO.getCertiEndDate()!=null) {
						try {
							// The value is always the padded end date. The description becomes the
							// long-term text only when the date formats to the fixed string
							// compared here. Any exception is printed and leaves the field empty.
							String date=new SimpleDateFormat("yyyy-MM-dd").format(customerVO.getCertiEndDate());
							if(date.equals("9999-09-09")){
								certiValidityDate.setParamValueDesc("长期有效");
							}else{
								certiValidityDate.setParamValueDesc(date2string(customerVO.getCertiEndDate()));
							}
							certiValidityDate.setParamValue(date2string(customerVO.getCertiEndDate()));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				pvos.add(certiValidityDate);
			}
			
			plvo.setParams(pvos);
		}
		
		paramGroupVOList.add(plvo);

		paramGW.setParamGroups(paramGroupVOList);
		
		return paramGW;
	}

	/**
	 * Builds the insurant groups: "02", a relation select defaulting to "5", and "03", the
	 * personal fields. Unlike the holder group, nothing here is prefilled from customerVO.
	 * certiValidityDate uses the same client-version rule as the holder builder.
	 */
	private ParamGroupWrapper getInsuredParamGroupVO() {
		ParamGroupWrapper paramGW = new ParamGroupWrapper();
		List<ParamGroupVO> paramGroupVOList = new ArrayList<ParamGroupVO>(); 
		
		// 被保人关系
		ParamGroupVO plvo = new ParamGroupVO();
		{
			plvo.setGroupType("02");
			plvo.setGroupTitle("您是被保人的");
			List<ParamVO> pvos = new ArrayList<ParamVO>();
			ParamVO relationToInsured = new ParamVO();
			{
				relationToInsured.setParamName("relation");
				relationToInsured.setParamNameDesc("关系");
				// Relation "5" is the value that check and the getValid* filters test to read
				// birthday and gender from the holder group instead of the insurant group.
				relationToInsured.setParamValue("5");
				relationToInsured.setParamValueDesc(RelationType.relationMap.get("5"));
				relationToInsured.setViewType("02");
				relationToInsured.setIsMust("Y");
				relationToInsured.setIsReadonly("N");
				List<SelectItemVO> items = new ArrayList<SelectItemVO>();
				SelectItemVO vo1 = new SelectItemVO();
				{
					vo1.setKey("5"); 
					vo1.setValue(RelationType.relationMap.get("5"));
				}
				items.add(vo1);
				
				SelectItemVO vo2 = new SelectItemVO();
				{
					vo2.setKey("1");
					vo2.setValue(RelationType.relationMap.get("1"));
				}
				items.add(vo2);
				
				SelectItemVO vo3 = new SelectItemVO();
				{
					vo3.setKey("2");
					vo3.setValue(RelationType.relationMap.get("3"));
				}
				items.add(vo3);
				
				SelectItemVO vo4 = new SelectItemVO();
				{
					vo4.setKey("3");
					vo4.setValue(RelationType.relationMap.get("2"));
				}
				items.add(vo4);
				relationToInsured.setItems(items);
			}
			
			pvos.add(relationToInsured);
			plvo.setParams(pvos);
		}
		paramGroupVOList.add(plvo);
		
		// 被保人信息
		ParamGroupVO plvo2 = new ParamGroupVO();
		{
			plvo2.setGroupType("03");
			plvo2.setGroupTitle("被保人信息");
			List<ParamVO> pvos = new ArrayList<ParamVO>();
			
			ParamVO realName = new ParamVO();
			{
				realName.setParamName("realName");
				realName.setParamNameDesc("姓名");
				realName.setViewType("01");
				realName.setInputType("01");
				realName.setIsMust("Y");
				realName.setIsReadonly("N");
			}
			pvos.add(realName);
			
			ParamVO personCerti = new ParamVO();
			{
				personCerti.setParamName("certiCompose");
				personCerti.setParamNameDesc("身份证号");
				personCerti.setViewType("10");
				personCerti.setInputType("01");
				personCerti.setIsMust("Y");
				personCerti.setIsReadonly("N");
			}
			pvos.add(personCerti);

			ParamVO personBirthday = new ParamVO();
			{
				personBirthday.setParamName("birthday");
				personBirthday.setParamNameDesc("出生日期");
				personBirthday.setViewType("03");
				personBirthday.setIsMust("Y");
				personBirthday.setIsReadonly("Y");
			}
			pvos.add(personBirthday);

			ParamVO gender = new ParamVO();
			{
				gender.setParamName("gender");
				gender.setParamNameDesc("性别");
				gender.setViewType("03");
				gender.setIsMust("Y");
				gender.setIsReadonly("Y");
			}
			pvos.add(gender);
			
			if(this.request==null || ("01".equals(this.request.getClientType())&&Integer.valueOf(this.request.getVersion())>8) 
					|| ("03".equals(this.request.getClientType())&&Integer.valueOf(this.request.getVersion())>2)){
				
				ParamVO certiValidityDate = new ParamVO();
				{
					certiValidityDate.setParamName("certiValidityDate");
					certiValidityDate.setParamNameDesc("证件有效期");
					certiValidityDate.setViewType("11");
					certiValidityDate.setIsMust("Y");
					certiValidityDate.setIsReadonly("N");
				}
				pvos.add(certiValidityDate);
			}
			
			plvo2.setParams(pvos);
		}
		
		paramGroupVOList.add(plvo2);
		
		paramGW.setParamGroups(paramGroupVOList);
		
		return paramGW;
	}
	
	
	/**
	 * Parses yyyy-MM-dd with a default, lenient SimpleDateFormat. Null input, or text that fails
	 * to parse, gives null after printing the trace, and callers then fail with a
	 * NullPointerException inside their own try blocks.
	 */
	public static Date toDate(String date) {
		if(date!=null){
			SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
			try {
				return formater.parse(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
    
	/**
	 * Runs the identity checks and then each rule in order, appending failures to errorMsg with
	 * newline separators. Each failure flags the field and its group false. Every rule body
	 * catches its own exceptions and counts them as a failure of that rule. Returns null when
	 * there are no rules, otherwise the message text, which is empty when everything passed.
	 */
	public String check() {
		String errorMsg = "";
		try {
			if(this.rules==null || this.rules.isEmpty()){
				return null;
			}
			
			ParamVO relationParamVO = null;
			// Kept for the type "2" rules below. If the insurant has no relation field, the block
			// below prints a NullPointerException, and every type "2" rule later fails through its
			// catch.
			relationParamVO = getInsurantParamByName("relation");
			try {
				System.out.println("relation is: "
						+ relationParamVO.getParamValue());
				// Unless relation is "5", the holder and insurant certiCompose strings must
				// differ. They are compared whole with equals, and a null holder value throws
				// here, which the catch swallows with no message.
				if (!"5".equals(relationParamVO.getParamValue())) {
					ParamVO holderCertiVO = getHolderParamByName("certiCompose");
					String holderCertiCode = holderCertiVO.getParamValue();
					System.out.println("holderCertiCode is: "
							+ holderCertiCode);
					ParamVO insurantCertiVO = getInsurantParamByName("certiCompose");
					String insurantCertiCode = insurantCertiVO.getParamValue();
					System.out.println("insurantCertiCode is: "
							+ insurantCertiCode);
					if (holderCertiCode.equals(insurantCertiCode)) {
						if (null!="" && !"".equals("")) {
							errorMsg += "\n";
						}
						errorMsg += "被保人身份证号不能与投保人相同";
						insurantCertiVO.setTrue(false);
						this.insurant.setTrue(false);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				ParamVO bnfRelationToVO = getBnfParamByName("relationToInsured");
				// No bnf group, or no relationToInsured field in it, skips this check without any
				// message.
				if(bnfRelationToVO!=null){
					//非法定继承人时，受益人身份证不能与被保人相同
					System.out.println("bnfRelation is: "
							+ bnfRelationToVO.getParamValue());
					if (!"8".equals(bnfRelationToVO.getParamValue())) {
						ParamVO insurantCertiVO = getInsurantParamByName("certiCompose");
						String insurantCertiCode = insurantCertiVO.getParamValue();
						System.out.println("insurantCertiCode is: "
								+ insurantCertiCode);
						ParamVO bnfCertiVO = getBnfParamByName("certiCompose");
						String bnfCertiCode = bnfCertiVO.getParamValue();
						System.out.println("bnfCertiCode is: "
								+ bnfCertiCode);
						if (bnfCertiCode.equals(insurantCertiCode)) {
							if (null!=errorMsg && !"".equals(errorMsg)) {
								errorMsg += "\n";
							}
							errorMsg += "受益人身份证号不能与被保人相同";
							bnfCertiVO.setTrue(false);
							this.bnf.setTrue(false);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Rule types "2" to "7" are handled; any other type is ignored. Each rule is checked
			// independently, so several failures produce several lines.
			Iterator<UwRuleConfigVO> it = this.rules.iterator();
			while (it.hasNext()) {
				UwRuleConfigVO rcVO = it.next();
				if ("2".equals(rcVO.getRuleType())) {
					ParamVO birthdayParamVO = null;
					ParamVO ageEndDateParamVO = null;
					try {
						// The birthday is the insurant's, or the holder's when relation is "5".
						// Age and days both run from that birthday to the product's validateDate.
						birthdayParamVO = getInsurantParamByName("birthday");
						if ("5"
								.equals(relationParamVO.getParamValue())) {
								birthdayParamVO = getHolderParamByName("birthday");
							}
						ageEndDateParamVO = getProductParamByName("validateDate");
						
						int age = this.getAge(toDate(birthdayParamVO.getParamValue()),
								toDate(ageEndDateParamVO.getParamValue()));
						int days = this.getDays(toDate(birthdayParamVO.getParamValue()),
								toDate(ageEndDateParamVO.getParamValue()));
						String rvStr = rcVO.getRuleValue();
						// The rule value has the form "n:U-n:U", with the lower bound before "-"
						// and the upper after it, where U is "D" for days or "Y" for whole years.
						// "30:D-65:Y" requires at least 30 days and an age of at most 65.
						String[] str = rvStr.split("-");
						String startDD = str[0];
						String endDD = str[1];
						String[] sdd = startDD.split(":");
						String[] edd = endDD.split(":");
						// A bound whose unit is neither "D" nor "Y" is skipped. When both bounds
						// fail, the description is appended twice.
						if(sdd[1].equals("D")){
							int startDays = Integer.valueOf(sdd[0]);
							if(days<startDays){
								if (errorMsg != null && !errorMsg.equals("")) {
									errorMsg += "\n";
								}
								errorMsg += rcVO.getRuleDesc();
								birthdayParamVO.setTrue(false);
								this.insurant.setTrue(false);
							}
						}else{
							if(sdd[1].equals("Y")){
								int startYY = Integer.valueOf(sdd[0]);
								if (age < startYY) {
									if (errorMsg != null && !errorMsg.equals("")) {
										errorMsg += "\n";
									}
									errorMsg += rcVO.getRuleDesc();
									birthdayParamVO.setTrue(false);
									this.insurant.setTrue(false);
								}
							}
						}
						
						if(edd[1].equals("D")){
							int endDays = Integer.valueOf(edd[0]);
							if(days>endDays){
								if (errorMsg != null && !errorMsg.equals("")) {
									errorMsg += "\n";
								}
								errorMsg += rcVO.getRuleDesc();
								birthdayParamVO.setTrue(false);
								this.insurant.setTrue(false);
							}
						}else{
							if(edd[1].equals("Y")){
								int endYY = Integer.valueOf(edd[0]);
								if (age > endYY) {
									if (errorMsg != null && !errorMsg.equals("")) {
										errorMsg += "\n";
									}
									errorMsg += rcVO.getRuleDesc();
									birthdayParamVO.setTrue(false);
									this.insurant.setTrue(false);
								}
							}
						}
					} catch (Exception e) {
						// Any exception counts as a failure of this rule, including a missing
						// field, a null date from toDate or a rule value without "-" or ":", so
						// the description is appended even when no bound was compared.
						e.printStackTrace();
						if (errorMsg != null && !errorMsg.equals("")) {
							errorMsg += "\n";
						}
						errorMsg += rcVO.getRuleDesc();
						if (birthdayParamVO != null) {
							birthdayParamVO.setTrue(false);
						}
						if (this.insurant != null) {
							this.insurant.setTrue(false);
						}
					}
				} else if ("3".equals(rcVO.getRuleType())) {
					// Only a rule value of exactly "M" or "F" is enforced, and it must equal the
					// gender value. The relation is looked up again here rather than reusing
					// relationParamVO.
					ParamVO genderParamVO = null;
					try {
						genderParamVO = getInsurantParamByName("gender");
						if ("5"
								.equals(getInsurantParamByName("relation").getParamValue())) {
							genderParamVO = getHolderParamByName("gender");
						}
						String genderVo=genderParamVO.getParamValue();
						String genderValue = rcVO.getRuleValue();
						
						if(genderValue.equals("M") || genderValue.equals("F")){
							if (!genderVo.equals(genderValue)) {
								if (errorMsg != null && !errorMsg.equals("")) {
									errorMsg += "\n";
								}
								errorMsg += rcVO.getRuleDesc();
								genderParamVO.setTrue(false);
								this.insurant.setTrue(false);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						if (errorMsg != null && !errorMsg.equals("")) {
							errorMsg += "\n";
						}
						errorMsg += rcVO.getRuleDesc();
						if (genderParamVO != null) {
							genderParamVO.setTrue(false);
						}
						if (this.insurant != null) {
							this.insurant.setTrue(false);
						}
					}
				} else if ("4".equals(rcVO.getRuleType())) {
					ParamVO validateDateParamVO = null;
					try {
						// 保单生效时间不能小于产品的起售时间 & 保单生效时间不能大于产品的停售时间
						String rvStr = rcVO.getRuleValue();
						// The rule value is "min#max" with two yyyy-MM-dd dates. Both bounds are
						// inclusive, and the fixed messages below are used in place of the rule
						// description.
						String[] str = rvStr.split("#");
						Date min = toDate(str[0]);
						Date max = toDate(str[1]);
						validateDateParamVO = getProductParamByName("validateDate");
						Date validateDate = toDate(validateDateParamVO.getParamValue());
						if(validateDate.compareTo(min)<0){
							if (errorMsg != null && !errorMsg.equals("")) {
								errorMsg += "\n";
							}
							errorMsg+="保单生效时间不能小于产品的起售时间";
							validateDateParamVO.setTrue(false);
							this.product.setTrue(false);
						}
						if(validateDate.compareTo(max)>0){
							if (errorMsg != null && !errorMsg.equals("")) {
								errorMsg += "\n";
							}
							errorMsg+="保单生效时间不能大于产品的停售时间";
							validateDateParamVO.setTrue(false);
							this.product.setTrue(false);
						}
					} catch (Exception e) {
						e.printStackTrace();
						if (errorMsg != null && !errorMsg.equals("")) {
							errorMsg += "\n";
						}
						errorMsg += rcVO.getRuleDesc();
						if (validateDateParamVO != null) {
							validateDateParamVO.setTrue(false);
						}
						if (this.product != null) {
							this.product.setTrue(false);
						}
					}
				}else if ("5".equals(rcVO.getRuleType())) {
					ParamVO validateDateParamVO = null;
					try {
						// 起售时间 & 预约有效日：当前时间如果不符合定义的天数 则不允许投保
						String ruleValue = rcVO.getRuleValue();
						// The rule value is "min-max" in days, with inclusive bounds. With "1-30",
						// a validateDate 31 days after today fails, and so does one dated today.
						String[] str = ruleValue.split("-");
						int min = Integer.parseInt(str[0]);
						int max = Integer.parseInt(str[1]);
						validateDateParamVO = getProductParamByName("validateDate");
						Date validateDate = toDate(validateDateParamVO.getParamValue());
						// Passing today through format and toDate sets it to midnight, so the
						// count is whole days from today's date to validateDate.
						int getDays = this.getDays(toDate(format(new Date())), validateDate);
						if(getDays<min || getDays>max){
							if (errorMsg != null && !errorMsg.equals("")) {
								errorMsg += "\n";
							}
							errorMsg+=rcVO.getRuleDesc();
							validateDateParamVO.setTrue(false);
							this.product.setTrue(false);
						}
					} catch (Exception e) {
						e.printStackTrace();
						if (errorMsg != null && !errorMsg.equals("")) {
							errorMsg += "\n";
						}
						errorMsg += rcVO.getRuleDesc();
						if (validateDateParamVO != null) {
							validateDateParamVO.setTrue(false);
						}
						if (this.product != null) {
							this.product.setTrue(false);
						}
					}
				}else if("6".equals(rcVO.getRuleType())){
					ParamVO unitsParamVO=null;
					try{
						unitsParamVO=getProductParamByName("units");
						// A units value, or a rule value, that is not an integer throws into the
						// catch and counts as a failure.
						int units=Integer.parseInt(unitsParamVO.getParamValue());
						int maxUnits=Integer.parseInt(rcVO.getRuleValue());
						if(units>maxUnits){
							if (errorMsg != null && !errorMsg.equals("")) {
								errorMsg += "\n";
							}
							errorMsg+=rcVO.getRuleDesc();
							unitsParamVO.setTrue(false);
							this.product.setTrue(false);
						}
					}catch(Exception e){
						e.printStackTrace();
						if (errorMsg != null && !errorMsg.equals("")) {
							errorMsg += "\n";
						}
						errorMsg+=rcVO.getRuleDesc();
						if (unitsParamVO != null) {
							unitsParamVO.setTrue(false);
						}
						if (this.product != null) {
							this.product.setTrue(false);
						}
					}
				}else if("7".equals(rcVO.getRuleType())){
					ParamVO unitsParamVO=null;
					try{
						unitsParamVO=getProductParamByName("coverage");
						String val = unitsParamVO.getParamValue();
						// The coverage value is "kind_n". Only kind "2" is checked; other kinds
						// pass without reading any birthday.
						String[] strval = val.split("_");
						if(strval[0].equals("2")){
							ParamVO p = getInsurantParamByName("relation");
							ParamVO birthday = getInsurantParamByName("birthday");
							if("5".equals(p.getParamValue())){
								birthday = getHolderParamByName("birthday");
							}
							ParamVO ageEndDateParamVO = getProductParamByName("validateDate");
							int age = this.getAge(toDate(birthday.getParamValue()), 
									toDate(ageEndDateParamVO.getParamValue()) );
							// With coverage "2_20", an age of 50 and a rule value of 65, 50 + 20 =
							// 70 is above 65, so the coverage field and the product group are
							// flagged.
							if(age + Integer.parseInt(strval[1]) > Integer.parseInt(rcVO.getRuleValue())){
								if (errorMsg != null && !errorMsg.equals("")) {
									errorMsg += "\n";
								}
								errorMsg+=rcVO.getRuleDesc();
								unitsParamVO.setTrue(false);
								this.product.setTrue(false);
							}
						}
					}catch(Exception e){
						e.printStackTrace();
						if (errorMsg != null && !errorMsg.equals("")) {
							errorMsg += "\n";
						}
						errorMsg+=rcVO.getRuleDesc();
						if (unitsParamVO != null) {
							unitsParamVO.setTrue(false);
						}
						if (this.product != null) {
							this.product.setTrue(false);
						}
					}
				}
			}

			// A clean run sets all four group flags back to true. bnf may be null here, but
			// product, insurant and holder must be set.
			if (errorMsg == null || errorMsg.trim().equals("")) {
				this.product.setTrue(true);
				this.insurant.setTrue(true);
				this.holder.setTrue(true);
				if (this.bnf != null)
					this.bnf.setTrue(true);
			}
		
			return errorMsg;
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		// Reached only when an exception escaped the main try; the same blank-message reset is
		// applied to whatever text had built up.
		if (errorMsg == null || errorMsg.trim().equals("")) {
			this.product.setTrue(true);
			this.insurant.setTrue(true);
			this.holder.setTrue(true);
			if (this.bnf != null)
				this.bnf.setTrue(true);
		}
		return errorMsg;
	}
    
    
    /**
     * Subtracts the Date years, then takes one off when the end's month*100+day is below the
     * birthday's. Twenty years apart, with the end at month 5 day 14 and the birthday at month 5
     * day 15, 514 < 515 gives 19. Both dates must be non-null.
     */
    public int getAge(Date birthDay, Date ageEndDate) {
    	int years = ageEndDate.getYear() - birthDay.getYear();
    	 if((ageEndDate.getMonth() * 100 + ageEndDate.getDate()) < (birthDay.getMonth() * 100 + birthDay.getDate())){
    		 years--;
    	 }
    	return years;
    }

    /**
     * @return the bnf
     */
    public ParamGroupWrapper getBnf() {
        return bnf;
    }


    /**
     * Searches groups and their params in list order and returns the first param with this name,
     * or null when the group, its lists or the name is absent. paramName must not be null. The
     * holder, insurant and product lookups below follow the same pattern.
     */
    public ParamVO getBnfParamByName(String paramName) {
        if (this.bnf != null && this.bnf.getParamGroups() != null
                && !this.bnf.getParamGroups().isEmpty()) {
            for (ParamGroupVO pgVO : this.bnf.getParamGroups()) {
                if (pgVO != null && pgVO.getParams() != null
                        && !pgVO.getParams().isEmpty()) {
                    for (ParamVO paramVO : pgVO.getParams()) {
                        if (paramName.equals(paramVO.getParamName())) {
                            return paramVO;
                        }
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * @return the customerVO
     */
    public CustomerVO getCustomerVO() {
        return customerVO;
    }

    
    /**
     * Divides the millisecond difference by 86,400,000 and truncates toward zero, so 36 hours
     * gives 1. The result is negative when after precedes before.
     */
    public int getDays(Date before,Date after){
    	long days = (after.getTime() - before.getTime())
				/ (1000 * 60 * 60 * 24);
        return (int) days;
    }
    
    /**
     * @return the discountPrem
     */
    public String getDiscountPrem() {
        return discountPrem;
    }
    

    /**
     * @return the discountRate
     */
    public String getDiscountRate() {
        return discountRate;
    }

    /**
     * @return the holder
     */
    public ParamGroupWrapper getHolder() {
        return holder;
    }

    public ParamVO getHolderParamByName(String paramName) {
        if (this.holder != null && this.holder.getParamGroups() != null
                && !this.holder.getParamGroups().isEmpty()) {
            for (ParamGroupVO pgVO : this.holder.getParamGroups()) {
                if (pgVO != null && pgVO.getParams() != null
                        && !pgVO.getParams().isEmpty()) {
                    for (ParamVO paramVO : pgVO.getParams()) {
                        if (paramName.equals(paramVO.getParamName())) {
                            return paramVO;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * @return the insurant
     */
    public ParamGroupWrapper getInsurant() {
        return insurant;
    }

    public ParamVO getInsurantParamByName(String paramName) {

        if (this.insurant != null && this.insurant.getParamGroups() != null
                && !this.insurant.getParamGroups().isEmpty()) {
            for (ParamGroupVO pgVO : this.insurant.getParamGroups()) {
                if (pgVO != null && pgVO.getParams() != null
                        && !pgVO.getParams().isEmpty()) {
                    for (ParamVO paramVO : pgVO.getParams()) {
                        if (paramName.equals(paramVO.getParamName())) {
                            return paramVO;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * @return the limits
     */
    public List<ParamLimitVO> getLimits() {
        return limits;
    }
    
    /**
     * @return the needCalPrem
     */
    public boolean getNeedCalPrem() {
        return needCalPrem;
    }

    public String getNeedPaperCompact() {
		return needPaperCompact;
	}
    
    
    /**
     * @return the offsetPrem
     */
    public String getOffsetPrem() {
        return offsetPrem;
    }


    /**
     * @return the product
     */
    public ParamGroupWrapper getProduct() {
        return product;
    }
    /**
     * @return the productId
     */
    public long getProductId() {
        return productId;
    }

    public ParamVO getProductParamByName(String paramName) {

        if (this.product != null && this.product.getParamGroups() != null
                && !this.product.getParamGroups().isEmpty()) {
            for (ParamGroupVO pgVO : this.product.getParamGroups()) {
                if (pgVO != null && pgVO.getParams() != null
                        && !pgVO.getParams().isEmpty()) {
                    for (ParamVO paramVO : pgVO.getParams()) {
                        if (paramName.equals(paramVO.getParamName())) {
                            return paramVO;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * @return the rules
     */
    public List<UwRuleConfigVO> getRules() {
        return rules;
    }
    
    /**
	 * @return the sellProductECs
	 */
	public List<SellProductECVO> getSellProductECs() {
		return sellProductECs;
	}

	/**
     * @return the sumPrem
     */
    public String getSumPrem() {
        return sumPrem;
    }

    /**
     * Filters the items of an amount field by the first limit of type "03" that has the same
     * productItemId and an age range containing the computed age. Without such a limit, the
     * field's own item list is returned. The relation, birthday and validateDate fields must
     * exist, or a NullPointerException propagates.
     */
    public List<SelectItemVO> getValidAmount(ParamVO paramVO) {
        List<SelectItemVO> result = null;
        if (limits != null && !limits.isEmpty()) {
        	ParamVO relationParamVO = getInsurantParamByName("relation");
            ParamVO birthdayParamVO = getInsurantParamByName("birthday");
            if("5".equals(relationParamVO.getParamValue())){
            	birthdayParamVO = getHolderParamByName("birthday");
            }
            ParamVO ageEndDateParamVO = getProductParamByName("validateDate");
            
            int age = this.getAge(
                    toDate(birthdayParamVO.getParamValue()),
                    toDate(ageEndDateParamVO.getParamValue()));

            for (ParamLimitVO vo : limits) {
                // The param's productItemId must be a numeric string; Long.parseLong throws
                // otherwise.
                if (vo != null && "03".equals(vo.getLimitType())
                        && Long.parseLong(paramVO.getProductItemId()) == vo.getProductItemId()
                        && age >= vo.getMinAge() && age <= vo.getMaxAge()) {
                    result = new ArrayList<SelectItemVO>(); 
                    for (SelectItemVO item : paramVO.getItems()) {
                    	String param = vo.getParamValue(); //4:1000
                    	String[] p = param.split(":");
                    	BigDecimal max = new BigDecimal(p[1]);
                    	BigDecimal min = new BigDecimal(p[0]);
                    	BigDecimal key = new BigDecimal(item.getKey());
                    	// The limit value is "min:max", with inclusive bounds compared as
                    	// BigDecimal. Under "4:1000", key "500" is kept and key "2000" is dropped.
                    	// Every item key must be numeric.
                    	if(max.compareTo(key)>=0 && min.compareTo(key)<=0){
                    		result.add(item);
                    	}
                    }
                    return result;
                }
            }
            // No matching limit returns the param's own item list itself, not a copy.
            result = paramVO.getItems();
        } else {
            result = paramVO.getItems();
        }
        return result;
    }

    /**
     * Uses the first limit of type "06" whose age range contains the age. An item is kept when its
     * key occurs anywhere in the limit value as a substring, so key "1" is kept under the value
     * "10,20".
     */
    public List<SelectItemVO> getValidBnf(ParamVO paramVO) {
        List<SelectItemVO> result = null;
        if (limits != null && !limits.isEmpty()) {
        	ParamVO relationParamVO = getInsurantParamByName("relation");
            ParamVO birthdayParamVO = getInsurantParamByName("birthday");
            if("5".equals(relationParamVO.getParamValue())){
            	birthdayParamVO = getHolderParamByName("birthday");
            }
            ParamVO ageEndDateParamVO = getProductParamByName("validateDate");
            
            int age = this.getAge(
                    toDate(birthdayParamVO.getParamValue()),
                    toDate(ageEndDateParamVO.getParamValue()));
            for (ParamLimitVO vo : limits) {
                if (vo != null && "06".equals(vo.getLimitType())
                        && age >= vo.getMinAge() && age <= vo.getMaxAge()) {
                    result = new ArrayList<SelectItemVO>();
                    for (SelectItemVO item : paramVO.getItems()) {
                        if(vo.getParamValue().indexOf(item.getKey())>=0){
                        	result.add(item);
                        }
                    }
                    return result;
                }
            }
            result = paramVO.getItems();
        } else {
            result = paramVO.getItems();
        }
        return result;
    }

    /**
     * Scans limits of type "02" in order. A limit naming a coverage applies only when the coverage
     * field's value equals that coverage exactly, and its age range is then ignored. A limit
     * without a coverage applies by age range. The first limit that applies filters the items by
     * substring, as in getValidBnf.
     */
    public List<SelectItemVO> getValidCharge(ParamVO paramVO) {
        List<SelectItemVO> result = null;
        if (limits != null && !limits.isEmpty()) {
            ParamVO relationParamVO = getInsurantParamByName("relation");
            ParamVO birthdayParamVO = getInsurantParamByName("birthday");
            if("5".equals(relationParamVO.getParamValue())){
            	birthdayParamVO = getHolderParamByName("birthday");
            }
            ParamVO ageEndDateParamVO = getProductParamByName("validateDate");
            
            int age = this.getAge(
                    toDate(birthdayParamVO.getParamValue()),
                    toDate(ageEndDateParamVO.getParamValue()));
            ParamVO coverageVO = getProductParamByName("coverage");
            for (ParamLimitVO vo : limits) {
                if (vo != null && "02".equals(vo.getLimitType())) {
                	if(vo.getCoverage() != null && !vo.getCoverage().equals("")){
                		if(coverageVO.getParamValue().equals(vo.getCoverage())){
                			result = new ArrayList<SelectItemVO>();
        					for (SelectItemVO item : paramVO.getItems()) {
        						if(vo.getParamValue().indexOf(item.getKey())>=0){
        							result.add(item);
        						}
        					}
                			return result;
                		}
                		// A coverage-specific limit that does not match is skipped without
                		// consulting its age range, and the scan moves on to the next limit.
                		continue;
                	}else{
                		if (age >= vo.getMinAge() && age <= vo.getMaxAge()) {
                			result = new ArrayList<SelectItemVO>();
            				for (SelectItemVO item : paramVO.getItems()) {
        						if(vo.getParamValue().indexOf(item.getKey())>=0){
        							result.add(item);
        						}
        					}
            				return result;
                		}
                	}
                }
            }
            result = paramVO.getItems();
        } else {
            result = paramVO.getItems();
        }
        return result;
    }

    /**
     * Uses the first limit of type "01" whose age range contains the age, and keeps the items
     * whose key occurs in that limit's value.
     */
    public List<SelectItemVO> getValidCoverage(ParamVO paramVO) {
        List<SelectItemVO> result = null;
        if (limits != null && !limits.isEmpty()) {
        	ParamVO relationParamVO = getInsurantParamByName("relation");
            ParamVO birthdayParamVO = getInsurantParamByName("birthday");
            if("5".equals(relationParamVO.getParamValue())){
            	birthdayParamVO = getHolderParamByName("birthday");
            }
            ParamVO ageEndDateParamVO = getProductParamByName("validateDate");
            
            int age = this.getAge(
                    toDate(birthdayParamVO.getParamValue()),
                    toDate(ageEndDateParamVO.getParamValue()));
            for (ParamLimitVO vo : limits) {
                if (vo != null && "01".equals(vo.getLimitType())
                        && age >= vo.getMinAge() && age <= vo.getMaxAge()) {
                    result = new ArrayList<SelectItemVO>();
                    for (SelectItemVO item : paramVO.getItems()) {
                        if(vo.getParamValue().indexOf(item.getKey())>=0){
                        	result.add(item);
                        }
                    }
                    return result;
                }
            }
            result = paramVO.getItems();
        } else {
            result = paramVO.getItems();
        }
        return result;
    }
    

    /**
     * Builds the three person groups, replacing any earlier ones, and sets discountRate "1" and
     * offsetPrem "0"; the product group is not touched.
     */
    public void init(long productId, CustomerVO customerVO,boolean canModifyCustomer) {
        this.setCustomerVO(customerVO);
        this.canModifyCustomer = canModifyCustomer;
        // customerVO and canModifyCustomer must be assigned before this call, because the holder
        // builder reads both.
        this.setHolder(this.getHolderParamGroupVO());
        this.setInsurant(this.getInsuredParamGroupVO());
        this.setBnf(this.getBnfParamGroupVO());
        this.setDiscountRate("1");
        this.setOffsetPrem("0");
    }
    
    //关系一致且受益人姓名为空时，用投保人信息填充受益人
    public void initBnfParam() {
    	
		// The copy happens only when the insurant relation and the bnf relationToInsured are both
		// non-empty and equal, and the bnf realName is empty. Name, certiCompose, gender and
		// birthday are then taken from the holder group.
		ParamVO insuredRelationVO = this.getInsurantParamByName("relation");
		ParamVO bnfRelationVO = this.getBnfParamByName("relationToInsured");
        try {
        	System.out.println("relation is: "
					+ insuredRelationVO.getParamValue());
        	  if(insuredRelationVO.getParamValue()!=null&&!insuredRelationVO.getParamValue().equals("")
        			  &&bnfRelationVO!=null&&bnfRelationVO.getParamValue()!=null&&!bnfRelationVO.getParamValue().equals("")
        			  &&insuredRelationVO.getParamValue().equals(bnfRelationVO.getParamValue())){
        		  ParamVO bnfName = this.getBnfParamByName("realName");
        		  if(bnfName!=null){
        			  if((bnfName.getParamValue()==null||bnfName.getParamValue().equals(""))){
        				  ParamVO insuredName = this.getHolderParamByName("realName");
        				  ParamVO insuredCerti = this.getHolderParamByName("certiCompose");
        				  ParamVO insuredGender = this.getHolderParamByName("gender");
        				  ParamVO insuredBirthday = this.getHolderParamByName("birthday");
        				  ParamVO bnfCerti = this.getBnfParamByName("certiCompose");
        				  ParamVO bnfGender = this.getBnfParamByName("gender");
        				  ParamVO bnfBirthday = this.getBnfParamByName("birthday");
        				  
        				  // Each of these fields must exist in both groups. A missing one throws
        				  // into the catch after the fields before it have already been copied.
        				  bnfName.setParamValue(insuredName.getParamValue());
        				  bnfName.setParamValueDesc(insuredName.getParamValueDesc());
        				  
        				  bnfCerti.setParamValue(insuredCerti.getParamValue());
        				  bnfCerti.setParamValueDesc(insuredCerti.getParamValueDesc());
        			      
        				  bnfGender.setParamValue(insuredGender.getParamValue());
        				  bnfGender.setParamValueDesc(insuredGender.getParamValueDesc());
        				  
        				  bnfBirthday.setParamValue(insuredBirthday.getParamValue());
        				  bnfBirthday.setParamValueDesc(insuredBirthday.getParamValueDesc());
        			  }
        		  }
        	  }
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    public boolean isHasPaperCompact() {
		return hasPaperCompact;
	}
    
    /**
     * Merges incoming params into the product group one at a time. A param replaces the existing
     * param that isSameParam reports as equal. Failing that, it is appended to a group with the
     * same title, or else placed in a new group at the end. The product group and its group list
     * must be set; an empty group list always takes the new-group path.
     */
    public void resetProductParam(List<ParamVO> paramList) {
      System.out.println("enter method resetProductParam.................");
      if (paramList == null || paramList.isEmpty()) {
          return;
      }
      System.out.println("paramList is not null");
      for (ParamVO paramVO : paramList) {
          System.out.println("paramVO is null?"+(paramVO==null));
          boolean found = false;
          if(this.getProduct().getParamGroups()!=null&&!this.getProduct().getParamGroups().isEmpty()){
	          for (ParamGroupVO pgVO : this.getProduct().getParamGroups()) {
	              if (pgVO != null) {
	                  for (int i = 0; i < pgVO.getParams().size(); i++) {
	                      // The same slot is replaced in place, so the field keeps its position
	                      // within the group.
	                      if (pgVO.getParams().get(i).isSameParam(paramVO)) {
	                          found = true;
	                          pgVO.getParams().set(i, paramVO);
	                          break;
	                      }
	                  }
	                  if(found){
	                      break;
	                  }
	                  // Groups are visited in order, and each is searched for an existing param
	                  // before its title is compared. An earlier group with a matching title
	                  // therefore receives the append even when a later group holds an equal
	                  // param.
	                  if (!found
	                          && pgVO.getGroupTitle().equals(paramVO.getGroupTitle())) {
	                      pgVO.getParams().add(paramVO);
	                      found = true;
	                      break;
	                  }
	              }
	          }
          }
          if (!found) {
              ParamGroupVO addPgVO = new ParamGroupVO();
              addPgVO.setGroupTitle(paramVO.getGroupTitle());
              // A param with a null group title gets a new group titled with an empty string
              // rather than null.
              if (paramVO.getGroupTitle() == null) {
                  addPgVO.setGroupTitle("");
              }
              List<ParamVO> addList = new ArrayList<ParamVO>();
              addPgVO.setParams(addList);
              addList.add(paramVO);
              this.getProduct().getParamGroups().add(addPgVO);
          }

      }
  }

    /**
     * @param bnf the bnf to set
     */
    public void setBnf(ParamGroupWrapper bnf) {
        this.bnf = bnf;
    }

    /**
     * @param customerVO the customerVO to set
     */
    public void setCustomerVO(CustomerVO customerVO) {
        this.customerVO = customerVO;
    }

    /**
     * @param discountPrem the discountPrem to set
     */
    public void setDiscountPrem(String discountPrem) {
        this.discountPrem = discountPrem;
    }

    /**
     * @param discountRate the discountRate to set
     */
    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public void setHasPaperCompact(boolean hasPaperCompact) {
		this.hasPaperCompact = hasPaperCompact;
	}
    
    /**
     * @param holder the holder to set
     */
    public void setHolder(ParamGroupWrapper holder) {
        this.holder = holder;
    }

    /**
     * @param insurant the insurant to set
     */
    public void setInsurant(ParamGroupWrapper insurant) {
        this.insurant = insurant;
    }

    /**
     * @param limits the limits to set
     */
    public void setLimits(List<ParamLimitVO> limits) {
        this.limits = limits;
    }
    
    /**
     * @param needCalPrem the needCalPrem to set
     */
    public void setNeedCalPrem(boolean needCalPrem) {
        this.needCalPrem = needCalPrem;
    }
    
    public void setNeedPaperCompact(String needPaperCompact) {
		this.needPaperCompact = needPaperCompact;
	}


    /**
     * @param offsetPrem the offsetPrem to set
     */
    public void setOffsetPrem(String offsetPrem) {
        this.offsetPrem = offsetPrem;
    }

    

    /**
     * @param product the product to set
     */
    public void setProduct(ParamGroupWrapper product) {
        this.product = product;
    }
    
    /**
     * @param productId the productId to set
     */
    public void setProductId(long productId) {
        this.productId = productId;
    }
    
    /**
     * @param rules the rules to set
     */
    public void setRules(List<UwRuleConfigVO> rules) {
        this.rules = rules;
    }
    
	/**
	 * @param sellProductECs the sellProductECs to set
	 */
	public void setSellProductECs(List<SellProductECVO> sellProductECs) {
		this.sellProductECs = sellProductECs;
	}
	/**
     * @param sumPrem the sumPrem to set
     */
    public void setSumPrem(String sumPrem) {
        this.sumPrem = sumPrem;
    }
}
