/*
 * Shows a read-only summary of a policy-change application (reinstatement, premium addition or
 * surrender) and submits it after SMS verification. onCreate reads the intent extras, then
 * fillDetails builds the detail list from the passed PsDataResponseVO. onServerMessage drives the
 * submission as a chain of responses. A successful 0141 response starts one upload per image in
 * imageList. Each upload that succeeds with a matching size adds a PagerVO and increments
 * uploadCount. When every image has arrived, submitRequest sends request 0118, and its response
 * shows a closing dialog or an error toast.
 */
package com.talrolix.misp.csp.ui.selfservice.ps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.response.BigFileUploadResponseVO;
import com.talrolix.android.util.FileUtils;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.utils.StorageUtils;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.QuestionAnswerVO;
import com.talrolix.misp.csp.ps.vo.AccountInfo;
import com.talrolix.misp.csp.ps.vo.PagerVO;
import com.talrolix.misp.csp.ps.vo.PsDataRequestVO;
import com.talrolix.misp.csp.ps.vo.PsDataResponseVO;
import com.talrolix.misp.csp.ps.vo.PsPagerVO;
import com.talrolix.misp.csp.util.DialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.vo.RowGroupVO;
import com.talrolix.misp.pub.vo.RowVO;
import com.talrolix.misp.pub.web.request.MapRequestVO;
import com.talrolix.misp.pub.web.response.MapResponseVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The application kind is chosen in the same order everywhere. A non-empty answerList means
 * reinstatement; otherwise a from value of "ap" means premium addition; anything else means
 * surrender.
 */
public class SurrenderDetailActivity extends AbsActivity{
	
	private String caseId;
	
	
	
	private LinearLayout detailContainer;
	private PsDataResponseVO psDataResponse;

	private String serviceId;
	
	private List<QuestionAnswerVO> answerList;

	/**
	 * Collects one entry per verified upload; submitRequest passes this list to the server as the
	 * uploaded papers.
	 */
	private List<PagerVO> pagerList = new ArrayList<PagerVO>();
	
	private String from;
	String telephone;
	/**
	 * Read from the "AddAmount" extra with a default of -1. It is shown and sent only on the "ap"
	 * path.
	 */
	private int addAmount;
	private long productId;
	
	/**
	 * Only the value "Y" adds the account-change note in fillDetails. Any non-empty value is sent
	 * with the request.
	 */
	private String changeAccountFlag;
	
	private boolean isShouldShowInstruction;
	
	/**
	 * Image names without the ".jpg" suffix. Its size is the number of successful uploads needed
	 * before submitRequest runs.
	 */
	ArrayList<String> imageList;
	EditText verifyCodeInput;
	TextView getCodeView;
	
	private boolean isReProduct;//是否复效相关信息
	
	Timer timer;
	TimerTask countdownTask;
	/**
	 * 3 * 60 gives a countdown length of 180 seconds.
	 */
	int countdownSeconds = 3 * 60, countdownCounter = 0;
	
	private String uploadType = "03";

	/**
	 * Maps "name.jpg" to the local file size in bytes. An upload response counts only when its
	 * reported length equals the stored size.
	 */
	private Map<String, Long> fileSizeMap;
	/**
	 * Counts uploads accepted in the current round. It is reset on any failed upload and after the
	 * 0118 request is sent.
	 */
	private int uploadCount = 0;
	
	boolean isSending = false;
	/**
	 * Receives the response to the verification-code request sent below.
	 */
	Handler messageHandler = new CountdownHandler(this);
	
	/**
	 * Shows the loading dialog and sends the phone number as request 0130.
	 */
	final void requestVerifyCode(String telphone) {
		LoadingDialog.showCustomLayout(this, null);
		MapRequestVO requestVO = new MapRequestVO();
		requestVO.put("telphone", telphone);
		NetApi.sendEncryptedRequest(this, messageHandler, "0130", requestVO);
	}
	
	// 验证码验证后的处理
	public void clickOK(View view){
		// The confirmation dialog opens only when a verification code has been typed; an empty
		// field just shows a toast.
		if(verifyCodeInput.getText().toString()!=null 
				&& !"".equals(verifyCodeInput.getText().toString())){
			
			String message = "";
			// The confirmation text names the application kind, using the same precedence as
			// fillDetails and submitRequest.
			if(answerList!=null && answerList.size() > 0){
				message = "请您确认是否提交本次复效申请";
			}else if("ap".equals(from)){
				message="请您确认是否提交本次保费追加申请";
			}else{
				message="请您确认是否提交本次解约申请";
			}
			
			DialogHelper.showDualButtonDialog(this, message, "确定", "取消", new SubmitVerifyListener(this), null);
		}else{
			ToastUtil.showLong(this, "请输入验证码");
		}
	}
	
	
	
	/** 填充数据（保险单号、保险险种） */
	private void fillDetails(PsDataResponseVO psResponseVO) {

		// Appends views in display order, starting with every server-supplied row group: a title,
		// then one key/value row per row.
		for (RowGroupVO rowGroup : psResponseVO.getDetailVO().getRowGroup()) {
			detailContainer.addView(createSectionTitle(rowGroup.getGroupTitle()));

			for (RowVO row : rowGroup.getRows()) {
				LinearLayout line = createKeyValueRow(row.getRowName(), row.getRowValue());
				detailContainer.addView(line);
			}
		}
		
		if(answerList!=null && answerList.size() > 0){
			detailContainer.addView(createSectionTitle("申请项目-复效"));
		}else if("ap".equals(from)){
			detailContainer.addView(createSectionTitle("申请项目（万能追加保费）"));
		}else{
			detailContainer.addView(createSectionTitle("申请项目-解约"));
		}

		AccountInfo accountInfo = psResponseVO.getAccountInfo();

		if (psResponseVO.getInsuranceNames() != null) {
			// Only the first insurance name carries the label; later names get an empty key so
			// they line up under it.
			for (int i = 0; i < psResponseVO.getInsuranceNames().size(); i++) {
				if (i == 0) {
					LinearLayout line = createKeyValueRow("保险种类", psResponseVO.getInsuranceNames().get(i));
					detailContainer.addView(line);
				}else{
					LinearLayout line = createKeyValueRow("", psResponseVO.getInsuranceNames().get(i));
					detailContainer.addView(line);
				}
			}
		}
		if("ap".equals(from)){
			detailContainer.addView(createKeyValueRow("追加保费", addAmount+""));
		}
		// The cost row is skipped when the cost is null, empty or exactly "0". A value such as
		// "0.00" still shows a row.
		if (psResponseVO.getCost() != null && !psResponseVO.getCost().equals("") && !"0".equals(psResponseVO.getCost())) {
			detailContainer.addView(createKeyValueRow("扣除工本费", psResponseVO.getCost()));
		}

		LinearLayout accountNameLine = createKeyValueRow("账户名", accountInfo.getAccountName());
		LinearLayout bankNameLine = createKeyValueRow("开户银行", accountInfo.getBankName());
		
		detailContainer.addView(accountNameLine);
		detailContainer.addView(bankNameLine);
		if(answerList!=null && answerList.size() > 0){
			LinearLayout accountTypeLine = createKeyValueRow("账户类型", accountInfo.getAccountType());
			detailContainer.addView(accountTypeLine);
		}
		
		// 银行账号脱敏
		if (accountInfo.getBankAccount() != null && accountInfo.getBankAccount().length() > 8) {

			String bankNo = accountInfo.getBankAccount();
			// Masks all but the first and last four characters. For example, "6222020200112233"
			// becomes "6222****2233". Accounts of eight characters or fewer are shown in full.
			String bankNoEscaped = bankNo.substring(0, 4) + "****" + bankNo.substring(bankNo.length() - 4, bankNo.length());
			LinearLayout bankAccountLine = createKeyValueRow("银行账号", bankNoEscaped);
			detailContainer.addView(bankAccountLine);

		} else {

			LinearLayout bankAccountLine = createKeyValueRow("银行账号", accountInfo.getBankAccount());
			detailContainer.addView(bankAccountLine);
		}

		LinearLayout accountLine = createKeyValueRow("账户归属地", accountInfo.getBankProvince() + " " + accountInfo.getBankCity());
		detailContainer.addView(accountLine);
		
		// On the "ap" path the note confirms the renewal-account change. Every other path gets the
		// reinstatement wording, even for a surrender.
		if("Y".equals(changeAccountFlag)){
			
			if("ap".equals(from)){
				detailContainer.addView(createNoteText("  续期交费账户变更为本次交费账户：是"));
			}else{
				detailContainer.addView(createNoteText("  您已申请本次复效交费账号作为本保单续期交费账号，复效成功后，我们将及时为您更改"));
			}
		}
		
		if(isShouldShowInstruction){
			//显示保全遗失说明
			detailContainer.addView(createSectionTitle("保全遗失说明"));
			detailContainer.addView(createNoteText("本人保单已丢失，现声明作废，由此引发的责任由本人承担，与示例集团无关."));
		}

		if(answerList!=null && answerList.size() > 0){
			detailContainer.addView(createSectionTitle("申请提示-复效"));
			
			if(isReProduct){
				String text = "  1.本次保险合同变更申请须由投保人本人操作。\n" +
						"  2.请如实填写个人告知申明内容，因未履行如实告知义务引起的责任，将由您本人承担。\n" +
						"  3.默认您投保时的交费账户（变更过账户的为最后一次变更后的账户）作为本次复效交费账户。如需修改，请提供您本人的活期账号作为本次复效的交费账号，并授权示例集团进行转账处理，请保持账户可以正常转账，有足额费用，以免影响本次复效申请。\n" +
						"  4.若您同意将本次复效的交费账户作为本保单今后续期交费账户，我们将在本次复效成功后自动为您变更本单续期交费账号，并视为您授权示例集团转账处理。\n" +
						" 5.本次复效费用优先从万能账户划转且不收取复效利息，账户不足时，剩余部分从您提取的账户中划转并收取复效利息。\n" +
						" 6.如有疑问，请您联系保单服务人员、所在地客服中心或拨打00000咨询。";
				detailContainer.addView(createNoteText(text));
			}else{
				String text = "  1.本次保险合同变更申请须由投保人本人操作。\n" +
						"  2.请如实填写个人告知申明内容，因未履行如实告知义务引起的责任，将由您本人承担。\n" +
						"  3.默认您投保时的交费账户（变更过账户的为最后一次变更后的账户）作为本次复效交费账户。如需修改，请提供您本人的活期账号作为本次复效的交费账号，并授权示例集团进行转账处理，请保持账户可以正常转账，有足额费用，以免影响本次复效申请。\n" +
						"  4.若您同意将本次复效的交费账户作为本保单今后续期交费账户，我们将在本次复效成功后自动为您变更本单续期交费账号，并视为您授权示例集团转账处理。\n" +
						"  5.如有疑问，请您联系保单服务人员、所在地客服中心或拨打00000咨询。";
				detailContainer.addView(createNoteText(text));
			}
		}else {
				
			  if("ap".equals(from)){
				detailContainer.addView(createSectionTitle("申请提示"));
				detailContainer.addView(createNoteText("  1.本次保险合同变更申请须由投保人本人操作。 \n" +
							"  2.默认您投保时的交费账户（变更过账户的为最后一次变更后的账户）作为本次申请的交费账户。如需修改，"
							+ "请提供您本人的活期账号，并授权示例集团进行转账处理，请保持账户可以正常转账，"
							+ "有足额费用，以免影响本次申请。\n" +
							"  3.若您同意将本次申请的交费账户作为本保单今后续期交费账户，我们将在本次申请办理成功后自动"
							+ "为您变更本单续期交费账号，并视为您授权示例集团转账处理。\n" +
							"  4.如有疑问，请您联系保单服务人员、所在地客服中心或拨打00000咨询。"));
		    	}else{
				detailContainer.addView(createSectionTitle("申请提示-解约"));
						// The surrender notice includes the processing-fee item only when the cost
						// parses to a number above zero. With cost "10" the six-item text is
						// shown; with cost "0" or "0.00" the five-item text is shown. A
						// non-numeric cost makes parseFloat throw.
						if(psResponseVO.getCost()!=null && !"".equals(psResponseVO.getCost()) && Float.parseFloat(psResponseVO.getCost())>0){
							String text2 = "  1.本次保险合同变更申请须由投保人本人操作。\n" +
									"  2.自您提交解约申请之日起，保险合同即被解除，我公司不再承担保险责任。\n" +
									"  3.为保障您资金的安全性，解约金将支付到您投保时的交费账户，请保持账户可以正常转账。\n" +
									"  4.如果您的保单有未清偿的保单贷款，我们将从解约金中直接扣除贷款本金和利息。\n" +
									" 5.犹豫期内申请解约的保单，解约时须扣除10元工本费，另有约定除外 。\n" +
									" 6.如有疑问，请您联系保单服务人员、所在地客服中心或拨打00000咨询。";
							detailContainer.addView(createNoteText(text2));
						}else{
							String text2 = "  1.本次保险合同变更申请须由投保人本人操作。\n" +
									"  2.自您提交解约申请之日起，保险合同即被解除，我公司不再承担保险责任。\n" +
									"  3.为保障您资金的安全性，解约金将支付到您投保时的交费账户，请保持账户可以正常转账。\n" +
									"  4.如果您的保单有未清偿的保单贷款，我们将从解约金中直接扣除贷款本金和利息。\n" +
									" 5.如有疑问，请您联系保单服务人员、所在地客服中心或拨打00000咨询。";
							detailContainer.addView(createNoteText(text2));
						}
				 }
			}
	}

	

	/**
	 * Builds and sends the final request 0118, carrying the typed verification code, the account
	 * info and the pager list filled by the uploads. Reinstatement sets psType 2 and attaches the
	 * answers, premium addition sets psType 3, and surrender sets psType 1.
	 */
	final void submitRequest() {
		PsDataRequestVO postRequestVO = new PsDataRequestVO();
		postRequestVO.setPolicyCode(psDataResponse.getPolicyCode());
		postRequestVO.setApplyCeller(telephone);
		postRequestVO.setServiceId(serviceId);
		postRequestVO.setVerifyCode(verifyCodeInput.getText().toString());
		postRequestVO.setCause(caseId);
		if(psDataResponse.getCost()!=null && !psDataResponse.getCost().equals("")){
			postRequestVO.setCost(psDataResponse.getCost());
		}
		postRequestVO.setAccountInfo(psDataResponse.getAccountInfo());
		
		// The account-change flag is attached only when present and non-empty.
		if(changeAccountFlag!=null && !"".equals(changeAccountFlag)){
			postRequestVO.setIsChangeAccout(changeAccountFlag);
		}
		
		PsPagerVO pagerVO = new PsPagerVO();
		// Premium addition also sends productId and addAmount below; both default to -1 if their
		// extras were missing.
		if(answerList!=null && answerList.size()>0){
			pagerVO.setAnswerList(answerList);
			pagerVO.setPsType(2);
		}else if("ap".equals(from)){
			pagerVO.setPsType(3);
		}else{
			pagerVO.setPsType(1);
		}
		
		if("ap".equals(from)){
			postRequestVO.setProductId(productId);
			postRequestVO.setAddPrem(addAmount);
		}
		
		pagerVO.setPolicyCode(psDataResponse.getPolicyCode());
		pagerVO.setPagerList(pagerList);
		postRequestVO.setPsPagerVO(pagerVO);
		
		NetApi.sendEncryptedRequest(this, requestHandler, "0118", postRequestVO);
		// Reset after sending, so a later upload round counts from zero again.
		uploadCount = 0;
	}

	
	
	private LinearLayout createKeyValueRow(String key, String value) {
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated with no parent; the caller adds the row to detailContainer.
		LinearLayout line = (LinearLayout) inflater.inflate(R.layout.policy_detail_list_item, null);
		TextView nameTV = (TextView) line.findViewById(R.id.tvName);
		TextView valueTV = (TextView) line.findViewById(R.id.tvValue);
		nameTV.setText(key);
		valueTV.setText(value);
		return line;
	}

	/**
	 * Builds a section header: 18sp grey text on a white background with a small left and bottom
	 * margin.
	 */
	private TextView createSectionTitle(String title) {
		TextView tvType = new TextView(this);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		textParams.setMargins(5, 0, 0, 10);
		tvType.setLayoutParams(textParams);
		tvType.setText(title);
		tvType.setTextSize(18f);
		tvType.setPadding(12, 10, 12, 10);
		tvType.setGravity(Gravity.CENTER_VERTICAL);
		tvType.setTextColor(Color.parseColor("#808476"));
		tvType.setBackgroundColor(Color.parseColor("#FFFFFF"));
		return tvType;
	}

	/**
	 * Builds a block of 14sp note text. Embedded "\n" characters produce the numbered lines of the
	 * notices.
	 */
	private TextView createNoteText(String text) {
		TextView tvType = new TextView(this);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		textParams.setMargins(5, 0, 0, 10);
		tvType.setLayoutParams(textParams);
		tvType.setText(text);
		tvType.setTextSize(14f);
		tvType.setPadding(16, 10, 16, 10);
		tvType.setGravity(Gravity.CENTER_VERTICAL);
		tvType.setTextColor(Color.parseColor("#7d8972"));
		return tvType;
	}

	/**
	 * Must run before fillDetails, which reads psDataResponse, answerList, from,
	 * changeAccountFlag, isShouldShowInstruction and isReProduct.
	 */
	private void readIntentExtras() {
		psDataResponse = (PsDataResponseVO) getIntent().getSerializableExtra("responseVO");
		answerList = (List<QuestionAnswerVO>) getIntent().getSerializableExtra("answerList");
		serviceId = getIntent().getStringExtra("serviceId");
		caseId = getIntent().getStringExtra("caseId");
		// Primitive extras fall back to -1 or false when absent, while string and list extras
		// become null.
		addAmount = getIntent().getIntExtra("AddAmount", -1);
		productId = getIntent().getLongExtra("productId", -1);
		from  = getIntent().getStringExtra("from");
		telephone = getIntent().getStringExtra("telephone");
		changeAccountFlag = getIntent().getStringExtra("isChangeAccout");
		isShouldShowInstruction = getIntent().getBooleanExtra("isShouldInstruction",false);
		imageList = getIntent().getStringArrayListExtra("list");
		isReProduct = getIntent().getBooleanExtra("isReProduct", false);
		
		if(imageList!=null){
			Logger.info("-------", "imageList.size="+imageList.size());
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Keeps the keyboard hidden on entry and resizes the window when it opens for the code
		// field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);	
		
		setContentView(R.layout.activity_policy_detail_amend3);
		
		readIntentExtras();

		detailContainer = (LinearLayout) findViewById(R.id.llListGroup);

		// titleBar
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
		titleBar.showBackButton();
		
		titleBar.setTitleName("保险合同变更申请书");

		// The timer is cancelled in onDestroy.
		timer = new Timer();
		countdownTask = new CountdownTask(this);
		
		verifyCodeInput = (EditText)findViewById(R.id.test_edit);
		getCodeView = (TextView)findViewById(R.id.getCodeBt);
		getCodeView.setOnClickListener(new GetCodeListener(this));
		fileSizeMap = new HashMap<String, Long>();
		
		// Called last, because it needs detailContainer and the intent data set above.
		fillDetails(psDataResponse);
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown timer before the activity is torn down.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public void onServerMessage(Message msg) {
		
		
		// Messages come in two shapes. MapResponseVO carries the 0118 and 0141 replies;
		// BigFileUploadResponseVO carries one reply per uploaded file.
		if (msg.obj != null && msg.obj instanceof MapResponseVO) {
			
			final MapResponseVO responseVO = (MapResponseVO) msg.obj;
			Logger.debug(getClass(), "psResponseVO.getServerCode()" + responseVO.getServerCode());
			// The final submission reply dismisses the loading dialog in both cases. A "200" code
			// shows the kind-specific success dialog; any other code toasts the server message.
			if ("0118".equals(responseVO.getServerCode())) {
				
				// 提交
				LoadingDialog.dismiss();
				
				String message = "";
				if(answerList!=null && answerList.size() > 0){
					message = "您的本次复效申请已提交，我们将短信反馈您审核结果，请关注。谢谢！";
				}else if("ap".equals(from)){
					message="您的本次保费追加申请已提交，我们将短信反馈您审核结果，请关注。谢谢！";
				}else{
					message="您的本次解约申请已提交，我们将短信反馈您审核结果，请关注。谢谢！";
				}
				
				

				// Only "200" counts as success; the message text is chosen before the code is
				// checked.
				if ("200".equals(responseVO.getCode())) {
					
					DialogHelper.showTwoLineDialog(this,message, "温馨提示",  new GoHomeListener(this));

				} else {

					ToastUtil.showLong(this, responseVO.getMessage());
				}

			}else if("0141".equals(responseVO.getServerCode())){

        		// On success, the loading dialog stays open while the uploads run. The upload
        		// replies later dismiss it or lead to submitRequest. If imageList is null or
        		// empty, nothing further is sent from here.
        		if("200".equals(responseVO.getCode())){
        			
        			if(imageList!=null && imageList.size()>0){
        				Iterator iterator = imageList.iterator();
        				while(iterator.hasNext()){
        					String imagePath = (String)iterator.next();
        					//取得本地文件大小
        					long fileSize = FileUtils.getFileSize(StorageUtils.getImageDirPath(this)+"/ps/"+imagePath + ".jpg");
        					Logger.debug(getClass(), "local fileSize is "+fileSize);
        					// Each size is recorded before its upload starts, so the reply can be
        					// matched against it by file name.
        					fileSizeMap.put(imagePath+".jpg", fileSize);
        					Logger.debug(getClass(), " path is "+StorageUtils.getImageDirPath(this)+"/ps/"+imagePath);
            				// Each file is read from the "ps" folder under the image directory and
            				// uploaded under its own name with uploadType.
            				NetApi.uploadFile(this.getApplicationContext(), requestHandler, 
            						StorageUtils.getImageDirPath(this)+"/ps/"+imagePath + ".jpg", imagePath + ".jpg", uploadType);
            			}
        			}
        			
        		}else{
        			LoadingDialog.dismiss();
        			ToastUtil.showLong(this, responseVO.getMessage());
        		}
			}
			
		}else if(msg.obj != null && msg.obj instanceof BigFileUploadResponseVO) {

			BigFileUploadResponseVO fileUploadVO = (BigFileUploadResponseVO) msg.obj;
			Logger.debug(getClass(), " fileUploadVO.getFileLength() is "+fileUploadVO.getFileLength()
					+" file name "+fileUploadVO.getFileName().toString());
			Logger.debug(getClass(), " value "+String.valueOf(fileSizeMap.get(fileUploadVO.getFileName().toString())));
			for(Map.Entry entry : fileSizeMap.entrySet()){
				Logger.debug(getClass(), "  key is "+entry.getKey()+" value is "+entry.getValue());
			}
			
			// A reply is accepted only when the code is "200" and the server length matches the
			// size recorded for that file name. A mismatch is treated like a failure.
			if ("200".equals(fileUploadVO.getCode())
					&& fileSizeMap.get(fileUploadVO.getFileName())==fileUploadVO.getFileLength()) {
				
				uploadCount++;
				
				PagerVO pagerVO = new PagerVO();
				// The paper id is the first two characters of the file name; for "ab123.jpg" it is
				// "ab".
				pagerVO.setPaperId(fileUploadVO.getFileName().substring(0, 2));
				pagerVO.setImgeFileId(fileUploadVO.getFileId());
				pagerVO.setFileName(fileUploadVO.getFileName());
				pagerList.add(pagerVO);
				
				Logger.debug(getClass(), "uploadCount is " + uploadCount + "  list size is " + imageList.size()+"listPager .size()"+pagerList.size());
				
				// Submission happens once, when the accepted count reaches the number of images.
				// With three images, the third accepted reply triggers submitRequest.
				if(uploadCount==imageList.size()){submitRequest();}
			} else {
				
				// Any failed or mismatched upload discards the progress of this round, so the next
				// round starts with an empty pager list.
				uploadCount = 0;
				pagerList.clear();
				LoadingDialog.dismiss();
				ToastUtil.showLong(this, fileUploadVO.getMessage());

			}
		}
	}
}
