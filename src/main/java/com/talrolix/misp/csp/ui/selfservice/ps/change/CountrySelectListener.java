/*
 * When a country is picked, shows its value in applicantNationality and stores its key as
 * applicantEdited's nationality id, so the display and the saved id come from the same item.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.change;

import com.talrolix.android.util2.Logger;
import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ui.selfservice.ps.change.adapter.SelectItemListener;

class CountrySelectListener implements SelectItemListener {
    final ChangeInfoActivity activity;

    CountrySelectListener(ChangeInfoActivity changeinfoactivity)
    {
        activity = changeinfoactivity;
    }

    @Override
    public void onItemSelected(int position, SelectItemVO vo)
    {
        activity.applicantNationality.setText(vo.getValue());
        activity.applicantEdited.setNationalityId(vo.getKey());
        // Logs the pick at error level.
        Logger.error(activity, (new StringBuilder("国籍：")).append(vo.getValue()).append("国籍id").append(vo.getKey()).toString());
    }
}
