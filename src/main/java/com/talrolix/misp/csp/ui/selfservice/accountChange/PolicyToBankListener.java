/*
 * Opens the bank account list screen. It takes the policy code list and telephone from the server
 * map response captured when the listener was built, and passes both on as intent extras.
 */
package com.talrolix.misp.csp.ui.selfservice.accountChange;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.pub.web.response.MapResponseVO;

import java.util.ArrayList;

/**
 * 描述：跳转到银行账户列表页面
 */
class PolicyToBankListener implements View.OnClickListener{

    final ChangePolicyListActivity activity;
    private final MapResponseVO response;

    PolicyToBankListener(ChangePolicyListActivity activity,MapResponseVO response){
        this.activity = activity;
        this.response =response;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> policyCodeList;
        String telephone;
        // The "policyCodeList" entry must be an ArrayList of strings. The "telephone" entry must
        // be present, because toString is called on it directly.
        policyCodeList= (ArrayList<String>) response.get("policyCodeList");
        telephone=response.get("telephone").toString();
        Intent intent = new Intent(activity, BankListActivity.class);
        intent.putStringArrayListExtra("policyCodeList",policyCodeList);
        intent.putExtra("telephone",telephone);
        activity.startActivity(intent);
    }
}
