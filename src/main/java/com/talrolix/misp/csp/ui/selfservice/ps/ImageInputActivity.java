/*
 * Shows one tappable photo tile per required document of a surrender case, collects the photos,
 * and passes them on to the surrender detail screen. The paper list comes from the serialized
 * responseVO extra. Each tile gets a key of the form "paperId-title", and the same key is used in
 * paperKeys, imageViews, bitmaps and photoStatus. When a photo comes back through onPhotoBack, it
 * is stored under currentKey. clickOK refuses to continue while a required tile has no photo, then
 * forwards the keys of the tiles that have photos, together with the incoming extras.
 */
package com.talrolix.misp.csp.ui.selfservice.ps;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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

import com.talrolix.android.ui.AbsPhotoActivity;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.utils.StorageUtils;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.QuestionAnswerVO;
import com.talrolix.misp.csp.ps.vo.PagerVO;
import com.talrolix.misp.csp.ps.vo.PsDataResponseVO;
import com.talrolix.misp.csp.widget.CommonTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageInputActivity extends AbsPhotoActivity {
    /**
     * Static, so it is shared by every instance; onCreate sets it to one fixed PNG file under the
     * app root path, so each capture writes to the same file.
     */
    static String imagePath;

    private Uri imageUri;
    /**
     * Key of the tile whose photo is being awaited. onPhotoBack files the returned bitmap under
     * it, so it must equal a key in paperKeys and imageViews, e.g. "22-身份证件正面".
     */
    String currentKey;
    private LinearLayout container;
    /**
     * Filled in tile order by createItemView, so clickOK checks and reports the missing photos in
     * the order they appear on screen.
     */
    private ArrayList<String> paperKeys;
    private Bitmap placeholderBitmap;
    /**
     * Taken from the decoded placeholder bitmap in onCreate; every tile image is sized to this
     * width and itemHeight.
     */
    private int itemWidth;
    private int itemHeight;
    // 证件类型：01是身份证
    private TextView idCardView;
    private TextView tipView;

    PsDataResponseVO responseVO = null;
    private String caseId;
    private String from;
    private int addAmount;
    private long productId;
    protected String moduleName = "ps";
    private String serviceId;
    private Boolean isReProduct;
    private String telephone;
    private String createImage;
    private String changeAccount;
    private List<QuestionAnswerVO> answerList;

    private Map<String, ImageView> imageViews = new HashMap<String, ImageView>();
    private Map<String,Bitmap> bitmaps = new HashMap<String,Bitmap>();
    /**
     * A non-null value marks the key as photographed; onPhotoBack always writes "identification".
     */
    private Map<String,String> photoStatus = new HashMap<String,String>();

    /**
     * Inflates one tile for paper i. When titleStr is null, the paper's description is used as
     * both the label and the key suffix. The tile is registered in imageViews and paperKeys before
     * it is returned.
     */
    private View createItemView(int i, String titleStr) {
        View todayView = LayoutInflater.from(this).inflate(R.layout.ps_upload_photo_item, null);
        todayView.setClickable(true);
        todayView.setFocusable(true);

        Button titleView = (Button) todayView.findViewById(R.id.title);
        titleView.setFocusable(false);
        titleView.setClickable(false);
        ImageView imageView = (ImageView) todayView.findViewById(R.id.photo);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = itemHeight;
        layoutParams.width = itemWidth;
        imageView.setLayoutParams(layoutParams);
        // The default image is chosen by title first and then by paper id; any other paper keeps
        // whatever image the layout gives it.
        if ("身份证件背面".equals(titleStr)) {
            imageView.setImageResource(R.drawable.id_card_back);
        } else if ("身份证件正面".equals(titleStr)) {
            imageView.setImageResource(R.drawable.id_card_front);
        } else if ("证件与面部合照".equals(titleStr)) {
            imageView.setImageResource(R.drawable.id_card_add);
        } else if ("19".equals(responseVO.getPaperList().get(i).getPaperId())) {
            imageView.setImageResource(R.drawable.holder_picture);
        }  else if ("11".equals(responseVO.getPaperList().get(i).getPaperId())){
            imageView.setImageResource(R.drawable.order_photo_image);
        }

        // Key example: paper "19" with title null and desc "投保人账户" gives "19-投保人账户". clickOK later
        // splits on "-" and shows the part after the first dash.
        if (titleStr != null) {
            imageViews.put(responseVO.getPaperList().get(i).getPaperId() + "-" + titleStr, imageView);
        } else {
            imageViews.put(responseVO.getPaperList().get(i).getPaperId() + "-" + responseVO.getPaperList().get(i).getPaperDesc(), imageView);
        }

        if (titleStr != null) {
            titleView.setText(titleStr);
            paperKeys.add(responseVO.getPaperList().get(i).getPaperId() + "-" + titleStr);
        } else {
            titleView.setText(responseVO.getPaperList().get(i).getPaperDesc());
            paperKeys.add(responseVO.getPaperList().get(i).getPaperId() + "-" + responseVO.getPaperList().get(i).getPaperDesc());
        }

        // The listener receives the title and the index, so it can tell apart the three tiles
        // built from the same paper.
        todayView.setOnClickListener(new TakePhotoListener(this, titleStr, i));
        return todayView;
    }

    /**
     * Adds one tile per paper to the container. This has to run after paperKeys and the item size
     * are set in onCreate.
     */
    private void addPaperViews(String certificateType) {
        // A non-empty createImage appends a synthetic paper "19" to responseVO's own list. That
        // changed list is what clickOK later forwards, and clickOK requires a photo for it.
        if (createImage != null && !"".equals(createImage)) {
            PagerVO pvo = new PagerVO();
            pvo.setPaperId("19");
            pvo.setPaperDesc("投保人账户");
            responseVO.getPaperList().add(pvo);
        }

        // 需要上传证件照片的正反面
        for (int i = 0; i < responseVO.getPaperList().size(); i++) {
            // A paper id that "22" ends with, such as "22" itself, expands into three tiles
            // sharing index i: face-with-ID, ID front, ID back.
            if ("22".endsWith(responseVO.getPaperList().get(i).getPaperId())) {
                container.addView(createItemView(i, "证件与面部合照"));
                container.addView(createItemView(i, "身份证件正面"));
                container.addView(createItemView(i, "身份证件背面"));
            } else {
                container.addView(createItemView(i, null));
            }
        }
    }

    private void initViews() {
        CommonTitleBar commonTitleBar = (CommonTitleBar) findViewById(R.id.common_title_bar);
        commonTitleBar.showBackButton();
        commonTitleBar.setTitleName("资料上传");

        container = (LinearLayout) findViewById(R.id.container);
        idCardView = (TextView) findViewById(R.id.idCard);
        idCardView.setText("身份证");
        idCardView.setTag("01");
        tipView = (TextView) findViewById(R.id.tip);
        String msg = new StringBuilder("*提示")
                .append("：")
                .append(" 1.请您按要求上传资料，确认上传的资料真实有效，我们将对您上传资料的真实性进行核查，由此产生的责任由您本人承担。")
                .append("\n  2.请点击资料显示栏，即时拍照并上传申请资料，如需重新上传，点击资料显示栏，重新拍照上传后自动更新。")
                .append("\n  3.请注意所上传资料的清晰度，确保文字、图像等内容清晰可见，否则会影响审核结果。")
                .append("\n  4.如果您在解约时未上传保险单影像，我们将视为您的保单已遗失，默认您认可“保险单遗失申明”。（声明内容将在您提交申请确认前的《保险合同变更申请书》中呈现，请您注意阅读）")
                .toString();

        SpannableStringBuilder style = new SpannableStringBuilder(msg);
        // Colors only the first three characters, the "*提示" prefix, with the given ARGB int.
        style.setSpan(new ForegroundColorSpan(-228576), 0, "*提示".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipView.setText(style);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ps_upload_photo);

        // Must exist before addPaperViews, because createItemView appends to it.
        paperKeys = new ArrayList<String>();
        caseId = getIntent().getStringExtra("caseId");
        from = getIntent().getStringExtra("from");
        // Missing extras fall back to -1 for the amount and the product id, and to false for
        // isReProduct.
        addAmount = getIntent().getIntExtra("AddAmount", -1);
        productId = getIntent().getLongExtra("productId", -1);
        serviceId = getIntent().getStringExtra("serviceId");
        isReProduct = getIntent().getBooleanExtra("isReProduct", false);
        createImage = getIntent().getStringExtra("createImage");
        answerList = (List<QuestionAnswerVO>) getIntent().getSerializableExtra("answerList");
        telephone = getIntent().getStringExtra("telephone");
        changeAccount = getIntent().getStringExtra("isChangeAccout");

        responseVO = (PsDataResponseVO) getIntent().getSerializableExtra("responseVO");
        placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.loading_small_hong);

        // The file URI is built from the same path, so imagePath and imageUri always point to one
        // file.
        imagePath = StorageUtils.getAppRootPath(this) + "/PSUploadImage.png";
        imageUri = Uri.parse("file://" + imagePath);
        // Read before initViews and addPaperViews, because createItemView applies these sizes to
        // every tile.
        itemWidth = placeholderBitmap.getWidth();
        itemHeight = placeholderBitmap.getHeight();
        initViews();

        // Without responseVO no tiles are built and paperKeys stays empty, so clickOK passes its
        // checks and forwards an empty list.
        if (responseVO != null) {

            addPaperViews("01");
        }
    }

    @Override
    protected void onDestroy() {
        // Recycles the placeholder and every captured bitmap, then drops the maps. Any later
        // onPhotoBack or clickOK on this instance would find them null.
        if (placeholderBitmap != null) {
            placeholderBitmap.recycle();
            placeholderBitmap = null;
        }
        Logger.info(this, "onDestroy");
        if (bitmaps != null) {
            for (String key : bitmaps.keySet()) {
                Bitmap bitmap = bitmaps.get(key);
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
            bitmaps.clear();
            bitmaps = null;
        }
        if (imageViews != null) {
            imageViews.clear();
            imageViews = null;
        }
        super.onDestroy();
    }


    @Override
    public void onServerMessage(Message msg) {
    }

    public void clickOK(View v) {
        //判断需要的照片是否都已拍摄，如果没有，提示还差哪张照片
        for (int j = 0; j < paperKeys.size(); j++) {
            // Only missing photos on keys starting with "22" or "19" block moving on. Tiles for
            // other papers may stay empty.
            if (photoStatus.get(paperKeys.get(j)) == null) {
                if (paperKeys.get(j).startsWith("22")) {
                    ToastUtil.showLong(ImageInputActivity.this, "请拍摄" + paperKeys.get(j).split("-")[1]);
                    return;
                } else if (paperKeys.get(j).startsWith("19")) {
                    ToastUtil.showLong(ImageInputActivity.this, "请拍摄" + paperKeys.get(j).split("-")[1]);
                    return;
                }
            }
        }

        Intent intent = new Intent(this, SurrenderDetailActivity.class);
        boolean isShouldInstruction = false;
        for (String key : paperKeys) {
            // Set when any "11" tile has no bitmap; the flag is passed on as isShouldInstruction.
            if (key.startsWith("11") && bitmaps.get(key) == null) {
                isShouldInstruction = true;
            }
        }
        // The keys of the photos taken travel on in "paperId-title" form (the next screen uploads
        // each), together with the same responseVO.
        ArrayList<String> photographed = new ArrayList<String>();
        for (String key : paperKeys) {
            if (photoStatus.get(key) != null) {
                photographed.add(key);
            }
        }
        intent.putStringArrayListExtra("list", photographed);
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("caseId", caseId);
        intent.putExtra("from", from);
        intent.putExtra("AddAmount", addAmount);
        intent.putExtra("productId", productId);
        intent.putExtra("telephone", telephone);
        intent.putExtra("isReProduct", isReProduct);
        intent.putExtra("responseVO", responseVO);
        intent.putExtra("isShouldInstruction", isShouldInstruction);
        intent.putExtra("isChangeAccout", changeAccount);
        intent.putExtra("answerList", (Serializable) answerList);
        startActivity(intent);
    }

    @Override
    public void onPhotoBack(Bitmap bitmap, String paperId, String paperDesc,String picPath) {
        // A null bitmap changes nothing. Retaking a photo overwrites the same key, so each tile
        // keeps only its latest photo.
        if (bitmap != null) {
            ImageView currentImageView = imageViews.get(currentKey);
            if (currentImageView != null) {
                currentImageView.setImageBitmap(bitmap);
            }
            photoStatus.put(currentKey, "identification");
            bitmaps.put(currentKey, bitmap);
        }

    }

}
