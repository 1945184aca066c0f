/*
 * Resets the code field's text and hint colors, then requests a new code for the activity's
 * telephone only when sendState is 0 or 2. In state 1, while the countdown runs, the click only
 * recolors the field.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.change;

import android.view.View;

class ResendCodeClickListener
    implements android.view.View.OnClickListener
{
    final ChangeInfoDetailActivity activity;

    ResendCodeClickListener(ChangeInfoDetailActivity changeinfodetailactivity)
    {
        activity = changeinfodetailactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.verifyCodeInput.setHintTextColor(0xffcbcbcb);
        activity.verifyCodeInput.setTextColor(0xffcbcbcb);
        switch(activity.sendState)
        {
        case 0:
            activity.sendVerifyCode(activity.telephone);
            break;
		case 2:
			activity.sendVerifyCode(activity.telephone);
			break;
		}
    }
}
