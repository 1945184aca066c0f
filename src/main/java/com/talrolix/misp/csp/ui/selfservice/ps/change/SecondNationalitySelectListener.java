/*
 * For the insured, shows the picked value in insuredNationality and stores its key as
 * insuredEdited's nationality id, so both come from one SelectItemVO.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.change;

import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ui.selfservice.ps.change.adapter.SelectItemListener;

class SecondNationalitySelectListener implements SelectItemListener {
    final ChangeInfoActivity activity;

    SecondNationalitySelectListener(ChangeInfoActivity changeinfoactivity)
    {
        activity = changeinfoactivity;
    }

    @Override
    public void onItemSelected(int position, SelectItemVO vo)
    {
        activity.insuredNationality.setText(vo.getValue());
        activity.insuredEdited.setNationalityId(vo.getKey());
    }
}
