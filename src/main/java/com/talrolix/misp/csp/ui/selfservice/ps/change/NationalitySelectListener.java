/*
 * Shows the picked value in sameApplicantNationality and stores its key as applicantEdited's
 * nationality id, the same id CountrySelectListener writes.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.change;

import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ui.selfservice.ps.change.adapter.SelectItemListener;

class NationalitySelectListener implements SelectItemListener {
    final ChangeInfoActivity activity;

    NationalitySelectListener(ChangeInfoActivity changeinfoactivity)
    {
        activity = changeinfoactivity;
    }

    @Override
    public void onItemSelected(int position, SelectItemVO vo)
    {
        activity.sameApplicantNationality.setText(vo.getValue());
        activity.applicantEdited.setNationalityId(vo.getKey());
    }
}
