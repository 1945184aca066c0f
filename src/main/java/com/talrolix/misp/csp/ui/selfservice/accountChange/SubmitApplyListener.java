/*
 * Submits the account change. It shows a loading dialog and builds a request from the chosen
 * account, the telephone, the trimmed verification code, the policy codes and the real name. It
 * then sends the request encrypted under code "0118"; the reply goes to the activity's request
 * handler.
 */
package com.talrolix.misp.csp.ui.selfservice.accountChange;

import android.view.View;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.net.NetApi;
import com.talrolix.misp.csp.ps.vo.PsDataRequestVO;

/**
 * 描述：提交申请button点击事件
 */
class SubmitApplyListener implements View.OnClickListener{

    final ChangeConfirmActivity activity;

    SubmitApplyListener(ChangeConfirmActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoadingDialog.showCustomLayout(activity, "正在上传申请信息,请稍候...");
        PsDataRequestVO requestVO = new PsDataRequestVO();
        requestVO.setAccountInfo(activity.accountInfo);
        requestVO.setServiceId("200");
        requestVO.setApplyCeller(activity.telephone);
        requestVO.setVerifyCode(activity.verifyCodeInput.getText().toString().trim());
        requestVO.setPolicyCodeList(activity.policyCodes);
        requestVO.setAppRealName(activity.appRealName);
        // The loading dialog stays open here; closing it is left to whatever handles the reply.
        NetApi.sendEncryptedRequest(activity.getApplicationContext(),activity.requestHandler,"0118",requestVO);
    }
}
