/*
 * Clickable text span that opens the prompt screen when its text is tapped; no extras are passed
 * to the new activity.
 */
package com.talrolix.misp.csp.ui.selfservice.accountChange;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 描述：点击查看服务提示
 */
class PromptSpan extends ClickableSpan{

    final ChangeConfirmActivity activity;

    PromptSpan(ChangeConfirmActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity,PromptActivity.class);
        activity.startActivity(intent);
    }

}
