/*
 * Click handler for the message detail screen's back button: it starts the home screen, then
 * finishes the detail activity so it leaves the task instead of staying behind home.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.message;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.ui.home.HomeActivity;

class BackToHomeListener implements View.OnClickListener
{
    final MessageCenterActivity activity;
    
    BackToHomeListener(MessageCenterActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity , HomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
