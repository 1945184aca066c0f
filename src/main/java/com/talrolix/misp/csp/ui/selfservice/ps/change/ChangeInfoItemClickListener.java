package com.talrolix.misp.csp.ui.selfservice.ps.change;

import android.view.View;

/**
 * Keeps the item index given at construction and passes it to
 * ChangeInfoActivity.startAddressPicker on each click, so one listener instance serves one item.
 */
class ChangeInfoItemClickListener
    implements android.view.View.OnClickListener
{
    final ChangeInfoActivity activity;
    private final int itemIndex;

    ChangeInfoItemClickListener(ChangeInfoActivity changeinfoactivity, int i)
    {
        activity = changeinfoactivity;
        itemIndex = i;
    }

    @Override
    public void onClick(View view)
    {
        activity.startAddressPicker(itemIndex);
    }
}
