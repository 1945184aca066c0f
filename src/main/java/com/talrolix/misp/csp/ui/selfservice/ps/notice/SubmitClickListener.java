/*
 * On click, shows a loading dialog and builds a PsDataRequestVO from the detail activity's state:
 * policy code and account info from its response, telephone, send type, policies, service id, and
 * the code currently typed in the input. The pager list is wrapped in a PsPagerVO, and the request
 * is handed to NetApi.sendEncryptedRequest under code "0118".
 */
package com.talrolix.misp.csp.ui.selfservice.ps.notice;

import android.view.View;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.net.NetApi;
import com.talrolix.misp.csp.ps.vo.PsDataRequestVO;
import com.talrolix.misp.csp.ps.vo.PsPagerVO;

class SubmitClickListener implements View.OnClickListener {

    final NoticeAddressDetailActivity activity;

    SubmitClickListener(NoticeAddressDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoadingDialog.showCustomLayout(this.activity, "正在上传申请信息，可能需要一些时间，请稍候...");
        PsDataRequestVO reqvo = new PsDataRequestVO();
        reqvo.setPolicyCode(this.activity.response.getPolicyCode());
        reqvo.setApplyCeller(this.activity.telephone);
        reqvo.setSendType(this.activity.sendType);
        reqvo.setSyncPolicyApp(this.activity.policies);
        Logger.error(NoticeAddressDetailActivity.class, this.activity.sendType);
        // The code is read from the input at the moment of the click.
        reqvo.setVerifyCode(this.activity.codeInput.getText().toString());
        reqvo.setServiceId(this.activity.serviceId);
        reqvo.setAccountInfo(this.activity.response.getAccountInfo());
        PsPagerVO psPagerVO = new PsPagerVO();
        // The pagers travel in a PsPagerVO typed 577 that is attached to the request.
        psPagerVO.setPsType(577);
        psPagerVO.setPagerList(this.activity.pagers);
        reqvo.setPsPagerVO(psPagerVO);
        // The reply goes to the activity's requestHandler, not to this listener.
        NetApi.sendEncryptedRequest(this.activity, this.activity.requestHandler, "0118", reqvo);
    }

}
