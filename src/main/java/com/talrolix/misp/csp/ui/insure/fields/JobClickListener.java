/*
 * Opens TopSearchJobActivity when a JobWidget's value is clicked, passing the widget's group id
 * and, for groups 1 and 2, an age computed from a birthday parameter. Group 1 uses the holder's
 * birthday. Group 2 uses the holder's birthday when the insurant's relation parameter is "5", and
 * the insurant's own birthday otherwise. An empty birthday shows a toast and returns before the
 * activity starts. A birthday that fails to parse is only logged, and the activity opens without
 * jobAge. Any other group starts the activity with groupId alone.
 */
package com.talrolix.misp.csp.ui.insure.fields;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.talrolix.android.util.DateUtils;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.product.vo.ParamVO;
import com.talrolix.misp.csp.ui.insure.InsuranceDetailsActivity;
import com.talrolix.misp.csp.widget.job.TopSearchJobActivity;

import java.text.ParseException;

class JobClickListener implements View.OnClickListener {
    final JobWidget owner;

    JobClickListener(JobWidget owner) {
        this.owner = owner;
    }


    /**
     * The value is recoloured before any check, so it keeps the selected colour even when a
     * missing birthday aborts the click.
     */
    @Override
    public void onClick(View v) {
        // 点击进入搜索职业页
        owner.valueView.setTextColor(owner.selectedColor);
        Intent intent = new Intent(owner.context, TopSearchJobActivity.class);
        ParamVO param;
        intent.putExtra("groupId", owner.groupId);
        if (owner.groupId == 1) {// 如果是投保人的话获取投保人的生日
            param = InsuranceDetailsActivity.productDefine
                    .getHolderParamByName("birthday");
            if(TextUtils.isEmpty(param.getParamValue())) {
                ToastUtil.showLong(owner.context, "您未录入身份证号,或录入的身份证号不正确");
                return;
            }
            try {// 计算投保人年龄
                int age = DateUtils.getAge(DateUtils.parseDate(param
                        .getParamValue()), null);//获取投保人的年龄
                intent.putExtra("jobAge", age);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        } else if (owner.groupId == 2) {// 判断是否是主被保人，如果是主被保人就需要和投保人关系来决定使用那个年龄段
            ParamVO relation = InsuranceDetailsActivity.productDefine
                    .getInsurantParamByName("relation");// 获取关系
            // 获取投保人和主被保人的关系判断和主被保人关系是否为本人
            if ("5".equals(relation.getParamValue())) {
                param = InsuranceDetailsActivity.productDefine
                        .getHolderParamByName("birthday");
            } else {
                // 如果不是本人就去主被保人的生日计算规则职业
                param = InsuranceDetailsActivity.productDefine
                        .getInsurantParamByName("birthday");
            }
            if (TextUtils.isEmpty(param.getParamValue())) {
                ToastUtil.showLong(owner.context, "您未录入身份证号,或录入的身份证号不正确");
                return;
            } else {
                try {// 获取主被保人年龄
                    int age = DateUtils.getAge(DateUtils.parseDate(param
                            .getParamValue()), null);
                    intent.putExtra("jobAge", age);
                } catch (ParseException e) {

                    e.printStackTrace();
                }
            }
        }
        // Reached for every group unless an empty birthday returned early.
        owner.context.startActivity(intent);
    }
}
