/*
 * For the insured, shows the picked value in insuredMarriage and stores its key as insuredEdited's
 * marriage id, so both come from one SelectItemVO.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.change;

import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ui.selfservice.ps.change.adapter.SelectItemListener;

class SecondMarriageSelectListener
    implements SelectItemListener
{
    final ChangeInfoActivity activity;

    SecondMarriageSelectListener(ChangeInfoActivity changeinfoactivity)
    {
        activity = changeinfoactivity;
    }

    @Override
    public void onItemSelected(int position, SelectItemVO vo)
    {
        activity.insuredMarriage.setText(vo.getValue());
        activity.insuredEdited.setMarriageId(vo.getKey());
    }
}
