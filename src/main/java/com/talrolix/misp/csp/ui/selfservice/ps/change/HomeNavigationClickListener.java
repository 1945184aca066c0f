/*
 * On click, starts HomeActivity from the detail activity and then finishes the detail activity,
 * removing it from the back stack.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.change;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.ui.home.HomeActivity;

class HomeNavigationClickListener
    implements android.view.View.OnClickListener
{
    final ChangeInfoDetailActivity activity;

    HomeNavigationClickListener(ChangeInfoDetailActivity changeinfodetailactivity)
    {
        activity = changeinfodetailactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
