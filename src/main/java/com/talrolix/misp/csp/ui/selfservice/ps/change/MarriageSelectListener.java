package com.talrolix.misp.csp.ui.selfservice.ps.change;

import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ui.selfservice.ps.change.adapter.SelectItemListener;

/**
 * Fills the same-person marriage field but writes the chosen key to applicantEdited's marriage id.
 */
class MarriageSelectListener
    implements SelectItemListener
{
    final ChangeInfoActivity activity;

    MarriageSelectListener(ChangeInfoActivity changeinfoactivity)
    {
        activity = changeinfoactivity;
    }

    @Override
    public void onItemSelected(int position, SelectItemVO vo)
    {
        activity.sameApplicantMarriage.setText(vo.getValue());
        activity.applicantEdited.setMarriageId(vo.getKey());
    }
}
