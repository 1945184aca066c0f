/*
 * Opens the confirmation screen for a tapped bank account. It first copies the real name typed on
 * the bank list screen into the account. It then forwards the account, that name, the detail
 * object, the telephone and the policy code list as intent extras.
 */
package com.talrolix.misp.csp.ui.selfservice.accountChange;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.ps.vo.AccountInfo;

/**
 * 描述：账户item点击事件(跳转到验证页)
 */
class BankAccountClickListener implements View.OnClickListener{

    final BankListActivity activity;

    BankAccountClickListener(BankListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's id is used as the adapter position, so each account item view must
        // carry its row position as its id.
        AccountInfo accountInfo = (AccountInfo) activity.accountAdapter.getItem(v.getId());
        accountInfo.setAccountName(activity.appRealNameView.getText().toString());
        Intent intent = new Intent(activity,ChangeConfirmActivity.class);
        intent.putExtra("accountInfo",accountInfo);
        intent.putExtra("appRealName", activity.appRealNameView.getText());
        intent.putExtra("detailVO", activity.detailVO);
        intent.putExtra("telephone", activity.telephone);
        intent.putStringArrayListExtra("policyCodeList", activity.policyCodes);
        activity.startActivity(intent);
    }
}
