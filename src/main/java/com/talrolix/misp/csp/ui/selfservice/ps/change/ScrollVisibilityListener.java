/*
 * Shows applicantSectionHeader when the vertical scroll offset grows and hides it when the offset
 * shrinks.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.change;

import com.talrolix.misp.csp.widget.ScrollListener;

class ScrollVisibilityListener
    implements ScrollListener
{
    final ChangeInfoActivity activity;

    ScrollVisibilityListener(ChangeInfoActivity changeinfoactivity)
    {
        activity = changeinfoactivity;
    }

    @Override
    public void onScrolled(int i, int y, int i1, int oldY)
    {
        if(y > oldY && !activity.applicantSectionHeader.isShown())
            activity.applicantSectionHeader.setVisibility(0);
        if(y < oldY && activity.applicantSectionHeader.isShown())
            activity.applicantSectionHeader.setVisibility(4);
    }
}
