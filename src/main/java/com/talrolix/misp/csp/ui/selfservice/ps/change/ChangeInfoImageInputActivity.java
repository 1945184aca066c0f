/*
 * Builds one tappable photo slot per required ID image, records which slots have been
 * photographed, and on confirmation passes the change data on to ChangeInfoDetailActivity.
 * onCreate reads the intent extras and the slot size, then initViews and loadPhotoSlots fill the
 * layout, and loadPhotoSlots also fills requiredPhotoKeys. Slot labels tie three collections
 * together: photoViews is keyed by the bare label, while requiredPhotoKeys and uploadedPhotos use
 * the label prefixed with 22- for the applicant or 24- for the insured. onPhotoBack marks a slot
 * as done, and clickOK continues only once each key in requiredPhotoKeys is marked.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.change;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.ui.AbsPhotoActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ps.vo.ApplicantVO;
import com.talrolix.misp.csp.ps.vo.InsuredVO;
import com.talrolix.misp.csp.ps.vo.PsDataResponseVO;
import com.talrolix.misp.csp.widget.CommonTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeInfoImageInputActivity extends AbsPhotoActivity {

	private String telephone;
	private String serviceId;
	private String samePersonFlag;
	private LinearLayout imageContainer;
	/**
	 * Keys of the form prefix-label, for example 22-投保人身份证件正面. Only loadPhotoSlots fills it, and
	 * clickOK passes it on under the list extra.
	 */
	private ArrayList<String> requiredPhotoKeys;
	/**
	 * Bare slot label that onPhotoBack files the returned photo under. It is package-private, so
	 * other classes in this package can set it, and it must hold a label before a photo returns or
	 * startsWith throws.
	 */
	String currentPhotoType;
	/**
	 * Maps a slot label to its ImageView, so a returned bitmap replaces the placeholder in the
	 * matching slot.
	 */
	private Map<String,ImageView> photoViews = new HashMap<String,ImageView>();
	/**
	 * Maps a prefixed key to a marker value; clickOK only tests whether an entry exists.
	 */
	private Map<String,String> uploadedPhotos = new HashMap<String,String>();
	private TextView tipText;// 提示内容
	private PsDataResponseVO psResponseVO=null;
	/**
	 * onCreate fills applicantChangedList only when samePersonFlag is 1, and the other two lists
	 * only otherwise. The unused lists stay null, so loadPhotoSlots and clickOK check the flag
	 * before touching them.
	 */
	private List<Map<String,String>> applicantChangedList;
	private List<Map<String,String>> applicantChangeList;
	private List<Map<String,String>> insuredChangeList;
	private TextView idTypeText;// 证件类型
	private ApplicantVO newApplicantVO;
	private InsuredVO newInsuredVO;
	/**
	 * Pixel size of the decoded slot drawable, applied to every slot image in createPhotoItem.
	 */
	private int photoHeight;
	private int photoWidth;

 	/**创建添加图片的view段
 	 * @param postion 在容器中第几个位置
 	 * @param name 要创建的照片的名称
 	 * @return 创建好的view段
 	 */
	private View createPhotoItem(int postion, String name) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.change_info_photo_item, null);
		view.setClickable(true);
		view.setFocusable(true);
		Button nameBtn = (Button) view.findViewById(R.id.photoItemNameBtn);
		// The button neither takes focus nor consumes clicks, so taps fall through to the item
		// view, which carries the click listener.
		nameBtn.setFocusable(false);
		nameBtn.setClickable(false);
		ImageView image = (ImageView) view.findViewById(R.id.photoItemImage);

		// Assumes the layout places the image inside a RelativeLayout; otherwise the cast throws.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) image
				.getLayoutParams();
		lp.height = photoHeight;
		lp.width = photoWidth;
		image.setLayoutParams(lp);

		// The placeholder is chosen by label: the two front labels get the front drawable, and
		// everything else, including 被保人身份证件反面, gets the back drawable.
		if ("投保人身份证件背面".equals(name)) {
			image.setImageResource(R.drawable.change_id_card_back);
		} else if ("投保人身份证件正面".equals(name)) {
			image.setImageResource(R.drawable.change_id_card_front);
		} else if ("被保人身份证件正面".equals(name)) {
			image.setImageResource(R.drawable.change_id_card_front);
		} else {
			image.setImageResource(R.drawable.change_id_card_back);
		}
		// A null name still gets a view but no photoViews entry, so a returned photo is never
		// shown in that view.
		if (name != null)
			photoViews.put(name, image);
		// Positions 0 to 3 show the label; any other position keeps the button's text from the
		// layout.
		switch (postion) {
		case 0:
			nameBtn.setText(name);
			break;
		case 1:
			nameBtn.setText(name);
			break;
		case 2:
			nameBtn.setText(name);
			break;
		case 3:
			nameBtn.setText(name);
			break;
		}

		// Each item gets its own listener, built with this activity, its position and its label.
		view.setOnClickListener(new ImagePickClickListener(this,postion,name));

		return view;

	}

	private void initViews() {

		CommonTitleBar t1 = (CommonTitleBar) findViewById(R.id.title_title_bar);
		t1.showBackButton();
		t1.setTitleName("资料上传");

		imageContainer = (LinearLayout) findViewById(R.id.container);

		idTypeText = (TextView) findViewById(R.id.selfservice_investigate_personcard_idTypetxt);

		idTypeText.setText("身份证");
		// The displayed ID type and its tag code 01 are both set here; nothing else in this class
		// changes them.
		idTypeText.setTag("01");

		tipText = (TextView) findViewById(R.id.selfservice_investigate_personcard_tip);

		StringBuilder content = new StringBuilder();
		content.append("*提示:")
				.append("\n 1.请点击资料显示栏，即时拍照并上传申请资料，如需重新上传，点击资料显示栏，重新拍照上传后自动更新。")
				.append("\n 2.请注意所上传资料的清晰度，确保文字、图像等内容清晰可见，否则会影响审核结果。")
				.append("\n 3.请您按要求上传资料，确认上传的资料真实有效，我们将对您上传资料的真实性进行核查，由此产生的责任由您本人承担。");

		// The span runs from 0 to the length of the *提示: prefix, so only that marker is colored.
		SpannableStringBuilder builder = new SpannableStringBuilder(
				content.toString());
		ForegroundColorSpan redSpan = new ForegroundColorSpan(0xfffc8320);
		builder.setSpan(redSpan, 0, "*提示:".length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		tipText.setText(builder);

	}

	/**
	 * Adds slot views and their required keys in matching order. For the same person, it adds two
	 * applicant slots if applicantChangedList is non-empty and none otherwise. For different
	 * persons, it adds four slots when insuredChangeList is non-empty and the two applicant slots
	 * otherwise.
	 */
	private void loadPhotoSlots(String idType) {
		if("1".equals(samePersonFlag)) {
			//投保人和被保人都是同一人
			if (applicantChangedList.size() > 0) {
				imageContainer.addView(createPhotoItem(0,"投保人身份证件正面"));
				imageContainer.addView(createPhotoItem(1,"投保人身份证件背面"));
				requiredPhotoKeys.add("22-投保人身份证件正面");
				requiredPhotoKeys.add("22-投保人身份证件背面");
			}
		} else {
			// This branch is taken whenever insuredChangeList is non-empty, whatever
			// applicantChangeList holds.
			if (insuredChangeList.size() > 0 || (insuredChangeList.size() > 0 && applicantChangeList.size() > 0) ) {
				//被保人资料有变更时，需拍摄投保人和被保人的证件照片
				imageContainer.addView(createPhotoItem(0,"投保人身份证件正面"));
				imageContainer.addView(createPhotoItem(1,"投保人身份证件背面"));
				imageContainer.addView(createPhotoItem(2,"被保人身份证件正面"));
				// The labels here and the 24- keys below must match character for character,
				// because onPhotoBack rebuilds the key from the label: 被保人身份证件反面 becomes
				// 24-被保人身份证件反面.
				imageContainer.addView(createPhotoItem(3,"被保人身份证件反面"));
				requiredPhotoKeys.add("22-投保人身份证件正面");
				requiredPhotoKeys.add("22-投保人身份证件背面");
				requiredPhotoKeys.add("24-被保人身份证件正面");
				requiredPhotoKeys.add("24-被保人身份证件反面");
			} else {
				imageContainer.addView(createPhotoItem(0,"投保人身份证件正面"));
				imageContainer.addView(createPhotoItem(1,"投保人身份证件背面"));
				requiredPhotoKeys.add("22-投保人身份证件正面");
				requiredPhotoKeys.add("22-投保人身份证件背面");
			}
		}
	}

	/**
	 * Walks requiredPhotoKeys in order and stops at the first key missing from uploadedPhotos,
	 * showing a toast with the text after the dash. For example, a missing 22-投保人身份证件背面 shows
	 * 请拍摄投保人身份证件背面. ChangeInfoDetailActivity starts only when no key is missing.
	 */
	public void clickOK(View view) {
		for (int i = 0; i < requiredPhotoKeys.size(); i++ ) {
			if(uploadedPhotos.get(requiredPhotoKeys.get(i)) == null) {
				if("1".equals(samePersonFlag)) {
					if(requiredPhotoKeys.get(i).startsWith("22") && applicantChangedList.size() > 0) {
						Logger.error(this, requiredPhotoKeys.get(i));
						ToastUtil.showLong(this, "请拍摄" + requiredPhotoKeys.get(i).split("-")[1]);
						return;
					}
				} else {
					// Both inner paths show a toast and return, so when there are insured changes,
					// any missing key blocks, whether applicant or insured.
					if(insuredChangeList.size() > 0 || (applicantChangeList.size() > 0 && insuredChangeList.size() > 0)) {
						if(requiredPhotoKeys.get(i).startsWith("22")) {
							ToastUtil.showLong(this, "请拍摄" + requiredPhotoKeys.get(i).split("-")[1]);
							return;
						}
						ToastUtil.showLong(this, "请拍摄" + requiredPhotoKeys.get(i).split("-")[1]);
						return;
					} else {
						if(requiredPhotoKeys.get(i).startsWith("22")) {
							Logger.error(this, requiredPhotoKeys.get(i));
							ToastUtil.showLong(this, "请拍摄" + requiredPhotoKeys.get(i).split("-")[1]);
							return;
						}
					}
				}
			}
		}

		// The extras use the same names onCreate read, plus the required keys under list. The
		// change lists go out under the names that match samePersonFlag.
		Intent it = new Intent(this,ChangeInfoDetailActivity.class);
		if("1".equals(samePersonFlag)) {
			it.putExtra("appLicantChanged", (Serializable)applicantChangedList);
		} else {
			it.putExtra("insuredChange", (Serializable)insuredChangeList);
			it.putExtra("applicantChange", (Serializable)applicantChangeList);
		}

		it.putExtra("newAppLicantVO", newApplicantVO);
		it.putExtra("newInsuredVO", newInsuredVO);
		it.putExtra("pSResponseVO", psResponseVO);
		it.putExtra("samePerson", samePersonFlag);
		it.putExtra("telephone", telephone);
		it.putExtra("serviceId", serviceId);
		it.putStringArrayListExtra("list", requiredPhotoKeys);
		it.putExtra("isShouldInstruction",  false);
		startActivity(it);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_info_image_input);
		// A samePersonFlag of 1 selects the single applicantChangedList; any other value,
		// including a missing extra, selects the insured and applicant pair.
		samePersonFlag = getIntent().getStringExtra("samePerson");
		telephone = getIntent().getStringExtra("telephone");
		serviceId = getIntent().getStringExtra("serviceId");
		if("1".equals(samePersonFlag)) {
			applicantChangedList = (List<Map<String, String>>) getIntent().getSerializableExtra("appLicantChanged");
		} else {
			insuredChangeList = (List<Map<String, String>>) getIntent().getSerializableExtra("insuredChange");
			applicantChangeList = (List<Map<String, String>>) getIntent().getSerializableExtra("applicantChange");
		}
		newApplicantVO = (ApplicantVO) getIntent().getSerializableExtra("newAppLicantVO");
		newInsuredVO = (InsuredVO) getIntent().getSerializableExtra("newInsuredVO");
		psResponseVO= (PsDataResponseVO)getIntent().getSerializableExtra("pSResponseVO");
		// Created before loadPhotoSlots, which appends to it.
		requiredPhotoKeys = new ArrayList<String>();

		// The slot drawable is decoded only to read its size; decodeResource scales it for the
		// screen density.
		Bitmap bm = BitmapFactory.decodeResource(getResources(),
				R.drawable.change_photo_slot);

		photoWidth = bm.getWidth();
		photoHeight = bm.getHeight();

		// initViews must run first, because loadPhotoSlots adds its views to the imageContainer
		// that initViews looks up.
		initViews();
		loadPhotoSlots("01");
	}

	@Override
	protected void onDestroy() {
		Logger.info(this, "onDestroy");

		// The maps are cleared and set to null, so no photo callback may arrive after this.
		if (uploadedPhotos != null) {
			uploadedPhotos.clear();
			uploadedPhotos = null;
		}

		if (photoViews != null) {
			photoViews.clear();
			photoViews = null;
		}

		super.onDestroy();
	}

	@Override
	public void onServerMessage(Message msg) {

	}

	/**
	 * Shows the bitmap in the slot for currentPhotoType, then marks the slot done by building its
	 * key from the label's prefix: 投保 gets 22- and 被保 gets 24-. A label with neither prefix shows
	 * the image but is never marked.
	 */
	@Override
	public void onPhotoBack(Bitmap bitmap, String imagePath,
			String photoInsideName, String imseq) {
		ImageView image = photoViews.get(currentPhotoType);

		if (image != null) {
			image.setImageBitmap(bitmap);
		}

		if(currentPhotoType.startsWith("投保")){
			uploadedPhotos.put("22-"+currentPhotoType, "identification");
		}
		if(currentPhotoType.startsWith("被保")){
			uploadedPhotos.put("24-"+currentPhotoType, "identification");
		}
	}



}
