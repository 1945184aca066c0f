/*
 * Shows the picked value in applicantMarriage and stores its key as applicantEdited's marriage id,
 * the same id MarriageSelectListener writes.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.change;

import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ui.selfservice.ps.change.adapter.SelectItemListener;

class PrimaryMarriageSelectListener
    implements SelectItemListener
{
    final ChangeInfoActivity activity;

    PrimaryMarriageSelectListener(ChangeInfoActivity changeinfoactivity)
    {
        activity = changeinfoactivity;
    }

    @Override
    public void onItemSelected(int position, SelectItemVO vo)
    {
        activity.applicantMarriage.setText(vo.getValue());
        activity.applicantEdited.setMarriageId(vo.getKey());
    }
}
