/*
 * Renders the occupation field as a TextView to the right of the label, with the display name as
 * its text and the occupation code as its tag. createView shows the parameter's description and
 * seeds the tag from the parameter value. For the jobCode parameter it also wires
 * JobClickListener, which opens the occupation search. It then fills in an occupation from the age
 * of the relevant birthday, choosing that birthday as JobClickListener does. getValue reads the
 * tag, so hasValue is false only while no tag has been set.
 */
package com.talrolix.misp.csp.ui.insure.fields;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.util.DateUtils;
import com.talrolix.misp.csp.product.vo.ParamVO;
import com.talrolix.misp.csp.ui.insure.InsuranceDetailsActivity;

import java.text.ParseException;

public class JobWidget extends BaseParamView {

    TextView valueView;

    
    public JobWidget(Context context,int groupId,ParamVO paramVO) {
        super(context,groupId,paramVO);
    }

    @Override
    public void setValue(String text, Object obj) {
        // Text and tag change together, but the ParamVO itself is not updated here; only the view
        // changes.
        valueView.setText(text);
        valueView.setTag(obj);
    }

    @Override
    public View getValueView() {
        return valueView;
    }

    @Override
    public View createView() {
        RelativeLayout ly = buildLabelLayout();

        valueView = new TextView(context);
        valueView.setTextSize(textSize);
        valueView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // This text is replaced below for jobCode, and again if the age rule matches.
        valueView.setText(param.getParamValueDesc());
        valueView.setPadding(0, 0, 20, 0);
        valueView.setTextColor(currentTextColor);

        RelativeLayout.LayoutParams relp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        relp.addRule(RelativeLayout.RIGHT_OF, this.param.hashCode());  
        relp.setMargins(0,0,valueMargin,0);
        
        ly.addView(valueView, relp);

        // A null parameter value leaves the tag null, so hasValue reports false until a code is
        // chosen.
        if (param.getParamValue() != null) {
            valueView.setTag(param.getParamValue());
        }

        if ("jobCode".equals(param.getParamName())) {
            if (param.getParamValueDesc() != null
                    && !"".equals(param.getParamValueDesc())) {
                valueView.setText(param.getParamValueDesc());
            } else {
                // Shown when the description is null or empty; the tag may still hold the
                // parameter value.
                valueView.setText("请选择");
            }

            valueView.setOnClickListener(new JobClickListener(this));
        }
        
        // Must follow setOnClickListener, which makes the view clickable again. If run earlier,
        // the read-only field would still respond to clicks.
        if("Y".equals(param.getIsReadonly())) {
            makeReadOnly();
        }
        
        // 根据年龄自动设置职业信息
        if(groupId==1){//投保人参数
            ParamVO birthdayParam = InsuranceDetailsActivity.productDefine.getHolderParamByName("birthday");
            if(!TextUtils.isEmpty(birthdayParam.getParamValue())) {
                try {
                int age=DateUtils.getAge(DateUtils.parseDate(birthdayParam.getParamValue()), null);
                // Ages 0 to 2 and 3 to 17 replace both text and tag with fixed codes; for example,
                // age 10 gets tag "0901002". Age 18 or more, or a negative age, keeps whatever was
                // set above.
                if(age >= 0 && age <= 2) {
                    valueView.setText("学龄前儿童");
                    valueView.setTag("1601005");
                }else if(age > 2 && age <= 17){
                    valueView.setText("学生（军警校除外）（17周岁以下）");
                    valueView.setTag("0901002");
                }
                } catch (ParseException e) {
                  
                    e.printStackTrace();
                }
            }
        }else if(groupId==2){//主被保人参数
          // Relation "5" selects the holder's birthday, matching the choice JobClickListener makes
          // for group 2.
          ParamVO relationParm=InsuranceDetailsActivity.productDefine.getInsurantParamByName("relation");
          ParamVO birthdayParam ;
          //判断被保人是否与投保人关系为本人，如果是取投保人的生日，否取被保人的生日
                if("5".equals(relationParm.getParamValue())){
                    birthdayParam= InsuranceDetailsActivity.productDefine
                        .getHolderParamByName("birthday");
                }else{
                    birthdayParam =InsuranceDetailsActivity.productDefine
                    .getInsurantParamByName("birthday");
                } 
            if(!TextUtils.isEmpty(birthdayParam.getParamValue())) {
                try {
                    // Uses the same age bands as group 1. A parse failure is logged, and the field
                    // keeps its earlier text and tag.
                    int age=DateUtils.getAge(DateUtils.parseDate(birthdayParam.getParamValue()), null);
                    if(age >= 0 && age <= 2) {
                        valueView.setText("学龄前儿童");
                        valueView.setTag("1601005");
                    }else if(age > 2 && age <= 17){
                        valueView.setText("学生（军警校除外）（17周岁以下）");
                        valueView.setTag("0901002");
                    }
                    } catch (ParseException e) {
                      
                        e.printStackTrace();
                    }  
            }
        }
        return ly;
    }

    @Override
    public String getValue() {
        return valueView.getTag() != null ? valueView.getTag().toString()
                : null;
    }
    
    @Override
    public String getDisplayText() {
        return valueView.getText().toString();
    }
    
    @Override
    public boolean hasValue() {
        return getValue() != null;
    }
    @Override
    public void showError() {
        valueView.setTextColor(errorColor);
    }
    
    @Override
    public boolean isVisibleOnScreen() {
        return valueView.isShown();
    }
    
    protected void makeReadOnly() {
        valueView.setClickable(false);
        valueView.setFocusable(false);
    }
}
