/*
 * Creates form rows from ParamVO records and keeps a static registry of every BaseParamView, keyed
 * by group id plus parameter name. buildParamLayout inflates the row and createParamView picks the
 * widget class from viewType; each widget's constructor registers itself. Results from other
 * screens (address, job, ID number, end date) later find their target view through the registry
 * and call setValue. Views stay registered until clearParamViews runs.
 */
package com.talrolix.misp.csp.ui.insure.support;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolix.android.util.DateUtils;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.ParamVO;
import com.talrolix.misp.csp.ui.insure.fields.AddressParamView;
import com.talrolix.misp.csp.ui.insure.fields.BaseParamView;
import com.talrolix.misp.csp.ui.insure.fields.CheckBoxWidget;
import com.talrolix.misp.csp.ui.insure.fields.DateParamView;
import com.talrolix.misp.csp.ui.insure.fields.EditWidget;
import com.talrolix.misp.csp.ui.insure.fields.JobWidget;
import com.talrolix.misp.csp.ui.insure.fields.ParamFieldView;
import com.talrolix.misp.csp.ui.insure.fields.SelectWidget;
import com.talrolix.misp.csp.ui.insure.fields.TextInputWidget;
import com.talrolix.misp.csp.ui.insure.fields.ValidateDateParamView;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;

public class ParamViewFactory {
    private static String TAG = ParamViewFactory.class.getSimpleName();

    /**
     * Static and shared by all forms; it holds each registered view, and through it that view's
     * context, until cleared.
     */
    private static HashMap<String, BaseParamView> paramViews = new HashMap<String, BaseParamView>();

    public static LinearLayout createParamLayout(Context context, ParamVO param, int groupId) {
        return buildParamLayout(context, param, groupId);
    }

    private static BaseParamView createParamView(Context context, int groupId, ParamVO param) {
        BaseParamView paramView = null;
        String viewType = param.getViewType();
        if (viewType != null) {
            Log.i(TAG, "创建新的组建： " + viewType + " : " + param.getParamNameDesc() + param.getParamName());
        } else {
            Log.e(TAG, "viewTpye 为空");
        }
        // Each known code maps to one widget class, and constructing it already registers it.
        // Codes 05 and 06, unknown codes and a null viewType return null, so buildParamLayout then
        // returns the inflated row with nothing added and no tag.
        if ("01".equals(viewType)) {
            paramView = new TextInputWidget(context, groupId, param);
        } else if ("02".equals(viewType)) {
            paramView = new SelectWidget(context, groupId, param);
        } else if ("03".equals(viewType)) {
            paramView = new ParamFieldView(context, groupId, param);
        } else if ("04".equals(viewType)) {
            paramView = new ValidateDateParamView(context, groupId, param);
        } else if ("07".equals(viewType)) {
            paramView = new AddressParamView(context, groupId, param);
        } else if ("08".equals(viewType)) {
            paramView = new JobWidget(context, groupId, param);
        } else if ("09".equals(viewType)) {
            paramView = new CheckBoxWidget(context, groupId, param);
        } else if ("10".equals(viewType)) {
            paramView = new EditWidget(context, groupId, param);
        } else if ("05".equals(viewType) || "06".equals(viewType)) {
            // 05、06 不创建控件
        } else if ("11".equals(viewType)) {
            Log.e(TAG,"身份证有效期控件");
            paramView = new DateParamView(context, groupId, param);
        }else{
            Log.e(TAG,"未定义的控件类型");
        }
        return paramView;
    }

    public static BaseParamView getParamView(String key) {
        return paramViews.get(key);
    }

    public static String keyOf(int groupId, String paramName) {
        // The key is plain concatenation: group 2 and name "gender" give "2gender". Group 1 with
        // "2x" and group 12 with "x" both give "12x", and the later registration replaces the
        // earlier one.
        return new StringBuilder().append(groupId).append(paramName).toString();
    }

    public static void clearParamViews() {
        paramViews.clear();
    }

    public static void setAddressValue(int groupId, String addr, String addrCode) {
        // Builds the same key as keyOf(groupId, "address"); a missing view is ignored.
        BaseParamView paramView = getParamView(new StringBuilder()
                .append(groupId).append("address").toString());
        if (paramView != null) {
            paramView.setValue(addr, addrCode);
        }
    }

    public static void setJobCodeValue(int groupId, String jobName, String jobCode) {
        // Builds the same key as keyOf(groupId, "jobCode"); does nothing when no such view is
        // registered.
        BaseParamView paramView = getParamView(new StringBuilder()
                .append(groupId).append("jobCode").toString());
        if (paramView != null) {
            paramView.setValue(jobName, jobCode);
        }
    }

    public static void setPhoneRequired(int groupId, boolean required) {
        // Looks up "<groupId>phoneNumberstart", not keyOf's form, so a view must be registered
        // under that exact key. A missing one throws NullPointerException, and its value view must
        // be an EditText or the cast fails.
        BaseParamView p = getParamView(startKey(groupId, "phoneNumber"));
        TextView m = p.getRequiredMarkerView();
        ParamVO phone = p.getParam();
        EditText t = (EditText) p.getValueView();
        if (required) {
            m.setVisibility(View.VISIBLE);
            phone.setIsMust("Y");//必填项
        } else {
            m.setVisibility(View.INVISIBLE);
            phone.setIsMust("N");
            t.setTextColor(0xff98cc1b);
            t.setHintTextColor(0xff98cc1b);
        }
    }

    public static String applyIdNumber(int groupId, String idnum) {
        // idnum needs at least 17 characters. Characters 6-9 are read as the year, 10-11 as the
        // month, 12-13 as the day, and character 16 as a digit for gender.
        String year = idnum.substring(6, 10);
        String month = idnum.substring(10, 12);
        String day = idnum.substring(12, 14);

        // Both views must be registered for this group, since neither is null-checked.
        BaseParamView gender = getParamView(keyOf(groupId, "gender"));
        BaseParamView birthday = getParamView(keyOf(groupId, "birthday"));


        birthday.setValue(year + "-" + month + "-" + day,
                year + "-" + month + "-" + day);
        birthday.getParam().setParamValue(year + "-" + month + "-" + day);
        try {
            // Age 0-2 sets the preschool job entry and 3-17 the student entry; for example, age 5
            // selects code 0901002. Any other age leaves the job unchanged. A ParseException is
            // printed and skipped, with the birthday already set.
            int age = DateUtils.getAge(DateUtils.parseDate(year + "-" + month + "-" + day), (Date) null);
            if (age >= 0 && age <= 2) {
                ParamViewFactory.setJobCodeValue(groupId, "学龄前儿童", "1601005");
            } else if (age > 2 && age <= 17) {
                ParamViewFactory.setJobCodeValue(groupId, "学生（军警校除外）（17周岁以下）", "0901002");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An even digit means female (F) and an odd one male (M); for example, digit 3 gives "男"/M
        // and the result "1:<idnum>:<yyyy-MM-dd>:M".
        int gnum = Integer.parseInt(idnum.substring(16, 17));
        if (gnum % 2 == 0) {
            gender.setValue("女", "F");
            return "1" + ":" + idnum + ":" + (year + "-" + month + "-" + day) + ":" + "F";
        } else {
            gender.setValue("男", "M");
            return "1" + ":" + idnum + ":" + (year + "-" + month + "-" + day) + ":" + "M";
        }
    }

    public static void setEndDateValue(int groupId, String date) {
        BaseParamView paramView = getParamView(keyOf(groupId, "endDate"));
        if (paramView != null) {
            // Shows the date with " 24时" appended while storing it without that suffix.
            paramView.setValue(date + " 24时", date);
        }
    }

    public static String startKey(int groupId, String paramName) {
        // Works like keyOf with "start" appended: group 3 and "phoneNumber" give
        // "3phoneNumberstart".
        return new StringBuilder().append(groupId).append(paramName).append("start").toString();
    }

    public static void registerParamView(String key, BaseParamView paramView) {
        paramViews.put(key, paramView);
    }

    /**
     * @param param   控件的信息
     */
    private static LinearLayout buildParamLayout(Context context, ParamVO param, int groupId) {
        LinearLayout topLayout;
        LayoutInflater inflater = LayoutInflater.from(context);
        topLayout = (LinearLayout) inflater.inflate(R.layout.list_item_insured_info, null);
        LinearLayout body = (LinearLayout) topLayout.findViewById(R.id.item_left_input_layout);

        BaseParamView paramView = createParamView(context, groupId, param);
        if (paramView != null) {
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            // createView runs only here, after the constructor has registered the view, so any
            // registry lookup before this point finds a view whose value view is still null.
            body.addView(paramView.createView(), layout);
            // The row's tag carries its BaseParamView, so callers can reach the widget from the
            // view tree.
            topLayout.setTag(paramView);
        }
        return topLayout;
    }
}
