/*
 * Gathers the change-of-information form from ChangeInfoDetailActivity into one PsDataRequestVO
 * when submit is clicked, and sends it as encrypted request 0118. The request carries the policy
 * code, phone, service id, applicant, optional insured, verification code, remark, cost, account
 * data and the attachment pager list. The reply is routed to the activity's requestHandler.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.change;

import android.view.View;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util.FileUtils;
import com.talrolix.android.utils.StorageUtils;
import com.talrolix.misp.csp.ps.vo.PsDataRequestVO;
import com.talrolix.misp.csp.ps.vo.PsPagerVO;

import java.io.File;

class SubmitClickListener implements View.OnClickListener {

	final ChangeInfoDetailActivity activity;

	
	SubmitClickListener(ChangeInfoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LoadingDialog.showCustomLayout(activity, "正在上传申请信息，可能需要一些时间，请稍候...");
		PsDataRequestVO  dataRequest = new PsDataRequestVO();
		dataRequest.setPolicyCode(activity.psResponseVO.getPolicyCode());
		dataRequest.setApplyCeller(activity.telephone);
		dataRequest.setServiceId(activity.serviceId);
		dataRequest.setSamePerson(activity.samePerson);
		dataRequest.setAppnt(activity.newApplicant);
		
		Logger.info(ChangeInfoDetailActivity.TAG, "key= "+activity.newApplicant.getMarriageId()+" and"+" value= "+activity.newApplicant.getNationalityId()
				+"samePerson="+activity.samePerson);
		// When samePerson is exactly 1, the insured is left unset. Any other value, null included,
		// attaches newInsured.
		if (!"1".equals(activity.samePerson)) {
			dataRequest.setInsured(activity.newInsured);
		}
		dataRequest.setVerifyCode(activity.verifyCodeInput.getText().toString());
		dataRequest.setCause(activity.remark);
		
		// Cost and the change-account flag are copied only when they are non-null and non-empty;
		// otherwise the request keeps its defaults.
		if(activity.psResponseVO.getCost()!=null&&!activity.psResponseVO.getCost().equals("")){
			dataRequest.setCost(activity.psResponseVO.getCost());
		}
		
		dataRequest.setAccountInfo(activity.psResponseVO.getAccountInfo());
		if(activity.isChangeAccount!=null&&!"".equals(activity.isChangeAccount)){
			dataRequest.setIsChangeAccout(activity.isChangeAccount);
		}
		
		
		/** 附件列表 */
		PsPagerVO psPagerVO = new PsPagerVO();
		psPagerVO.setPsType(4);
		psPagerVO.setPolicyCode(activity.psResponseVO.getPolicyCode());
		psPagerVO.setPagerList(activity.pagers);
		dataRequest.setPsPagerVO(psPagerVO);
		
		NetApi.sendEncryptedRequest(activity, activity.requestHandler, "0118", dataRequest);
		// Deletes the changeinfo image folder as soon as the send call returns. This is the same
		// folder name that is passed to takePhotoAndCrop.
		FileUtils.deleteFile(new File(StorageUtils.getImageDirPath(activity)+"/changeinfo"));
	}

}
