/*
 * Formats dates as text and works out an insurance end date, writing it into the end-date view
 * through ParamViewFactory. The rule comes from the static InsuranceDetailsActivity.insureTag, and
 * the age rule also uses InsuranceDetailsActivity.productDefine, so both must be set first.
 */
package com.talrolix.misp.csp.util;

import android.util.Log;

import com.talrolix.android.util.DateUtils;
import com.talrolix.misp.csp.product.vo.ParamVO;
import com.talrolix.misp.csp.ui.insure.InsuranceDetailsActivity;
import com.talrolix.misp.csp.ui.insure.support.ParamViewFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	public static String formatDateTime(Date d) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
	}

	/**
	 * insureTag has the form tag_num. For example, "2_10" gives tag 2 and num 10, so the end date
	 * is startDate plus 10 years. A tag without an underscore or with a non-numeric part throws.
	 * Tags 0, 1 and unknown tags return null.
	 */
	public static Date calculateInsuranceDate(Date startDate, int postion) {
		Date result = null;
		String[] tags = InsuranceDetailsActivity.insureTag.split("_");
		int tag = Integer.parseInt(tags[0]);
		int num = Integer.parseInt(tags[1]);
		Log.i("MDateUtil", num + " 到");
		// the tag selects how the end date is derived from num
		switch (tag) {
		case 0:
			break;
		case 1:
			ParamViewFactory.setEndDateValue(postion, "终身");
			break;
		case 2:
			result = DateUtils.addYears(startDate, num);
			ParamViewFactory.setEndDateValue(postion, formatDate(result));
			break;
		case 3:
			// 判断投被保人关系
			ParamVO birthdayP = InsuranceDetailsActivity.productDefine
					.getInsurantParamByName("birthday");
			String rela = InsuranceDetailsActivity.productDefine
					.getInsurantParamByName("relation").getParamValue();
			// With relation value 5, the age comes from the holder's birthday instead of the
			// insurant's.
			if ("5".equals(rela)) {
				 birthdayP = InsuranceDetailsActivity.productDefine.getHolderParamByName("birthday");
			}
			ParamVO birthdate = InsuranceDetailsActivity.productDefine
					.getProductParamByName("validateDate");
			try {
				int age = DateUtils.getAge(
						DateUtils.parseDate(birthdayP.getParamValue()),
						DateUtils.parseDate(birthdate.getParamValue()));
				Log.i("MDateUtil", age + " age");
				// The end date is num minus the age, in years, after the validate date: num 60 and
				// age 35 give validateDate plus 25 years. If parsing fails, the method returns
				// null.
				result = DateUtils.addYears(
						DateUtils.parseDate(birthdate.getParamValue()), num
								- age);
				ParamViewFactory.setEndDateValue(postion, formatDate(result));
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 4:
			result = DateUtils.addMonths(startDate, num);
			ParamViewFactory.setEndDateValue(postion, formatDate(result));
			break;
		case 5:
			result = DateUtils.addDays(startDate, num);
			ParamViewFactory.setEndDateValue(postion, formatDate(result));
			break;

		default:
			break;
		}
		return result;
	}
	
	public static String formatDate(Date d) {
		return new SimpleDateFormat("yyyy-MM-dd").format(d);
	}
}
