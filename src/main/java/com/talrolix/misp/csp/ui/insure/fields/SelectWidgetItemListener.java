/*
 * Receives the position and name picked in a SelectWidget's dialog, stores the matching item key
 * through setValue, then applies side effects by parameter name. For relationToInsured, key "8"
 * hides groups in InsuranceDetailsActivity; for relation, key "5" does. Any other key for those
 * parameters shows the groups. A coverage choice updates insureTag, and when insureTagTwo is set,
 * insurance dates are recalculated from the day before it.
 */
package com.talrolix.misp.csp.ui.insure.fields;

import com.talrolix.android.util.DateUtils;
import com.talrolix.misp.csp.ui.insure.InsuranceDetailsActivity;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectItemListener;
import com.talrolix.misp.csp.util.DateUtil;

import java.text.ParseException;
import java.util.Date;

class SelectWidgetItemListener implements SelectItemListener {
    final SelectWidget owner;

    SelectWidgetItemListener(SelectWidget owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int which, String name) {
        // which is an index into owner.items, so it must refer to the same list the dialog
        // currently shows.
        owner.setValue(name, owner.items.get(which).getKey());

        if("relationToInsured".equals(owner.param.getParamName())){//判断与投保人关系
            if(owner.items.get(which).getKey().equals("8")){//当下拉框的键为8时隐藏分组
               InsuranceDetailsActivity.hideGroups();
            }else {
              InsuranceDetailsActivity.showGroups();
            }
         }else if("relation".equals(owner.param.getParamName())){//判断与主被保险人关系
            if(owner.items.get(which).getKey().equals("5")){//当下拉框的键为5时隐藏分组
               InsuranceDetailsActivity.hideGroups();
            }else {
               InsuranceDetailsActivity.showGroups();
            }
            
         }else if("coverage".equals(owner.param.getParamName())){
             if(InsuranceDetailsActivity.insureTagTwo!=null){
                 InsuranceDetailsActivity.insureTag=owner.items.get(which).getKey();
                 try {
                     // Steps back one day from insureTagTwo; for example, a parsed date on the
                     // 10th passes the 9th to calculateInsuranceDate. A parse failure is logged
                     // and no recalculation happens, though insureTag has already been updated.
                     Date insureDate=DateUtils.addDays(DateUtils.parseDate(InsuranceDetailsActivity.insureTagTwo), -1);
                     DateUtil.calculateInsuranceDate(insureDate, owner.groupId);
                 } catch (ParseException e) {
                     e.printStackTrace();
                 }
             }else{
                 InsuranceDetailsActivity.insureTag=owner.items.get(which).getKey();
             }
             
          }
    }
}
