/*
 * Sends the user to the home screen with the payment screen's simple class name as the "className"
 * extra, then finishes the result activity. It follows the same pattern as the home navigation
 * listener, only with a different target name.
 */
package com.talrolix.misp.csp.ui.selfservice.accountChange;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.ui.home.HomeActivity;
import com.talrolix.misp.csp.ui.insure.PayForActivity;

/**
 * 描述：点击立即缴费
 */
class ResultPayListener implements View.OnClickListener{

    final ChangeResultActivity activity;

    ResultPayListener(ChangeResultActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("className", PayForActivity.class.getSimpleName());
        activity.startActivity(intent);
        activity.finish();
    }
}
