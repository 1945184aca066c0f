/*
 * Collects an ID card number, an ID expiry date and one photo per required image type, then
 * submits them in two stages. onCreate picks the mode from the "orderId" extra: with an order it
 * requests "0076", otherwise "0073". onServerMessage fills the form from the reply and builds one
 * row per ImageVO, indexing each row's ImageView by image type. A result under request code 400 is
 * cropped to 450×300 under code 401, then watermarked and stored in bitmapMap and uploadedTypeMap
 * under currentImageType. clickOK sends the form as "0074"; on success each captured bitmap goes
 * out as "0075", and the screen finishes once uploadedCount reaches totalUploadCount.
 */
package com.talrolix.misp.csp.ui.more;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util.DateUtils;
import com.talrolix.android.util.FileUtils;
import com.talrolix.android.util.TextUtils2;
import com.talrolix.android.utils.BitmapUtils;
import com.talrolix.android.utils.StorageUtils;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.OrderImageResponseVO;
import com.talrolix.misp.csp.ui.insure.InsuranceDetermineActivity;
import com.talrolix.misp.csp.user.vo.IdentityInfoResponseVO;
import com.talrolix.misp.csp.user.vo.IdentityInfoUploadRequestVO;
import com.talrolix.misp.csp.user.vo.ImageUploadRequestVO;
import com.talrolix.misp.csp.user.vo.ImageVO;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.csp.widget.DateSelectDialog;
import com.talrolix.misp.pub.web.request.MapRequestVO;
import com.talrolix.misp.pub.web.response.MapResponseVO;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 身份信息 （或 影像录入)
 */
public class IdentityAuthenticationActivity extends AbsActivity {
    final static String TAG = IdentityAuthenticationActivity.class.getSimpleName();
    EditText certiCodeInput;//身份证号
    TextView endDateView;
    private TextView statementView;
    private LinearLayout imageContainer;
    private DateSelectDialog dateSelectDialog;
    private RelativeLayout tipLayout;
    private int imageWidth;//imageView的宽
    private int imageHeight;//imageView的高
    private Bitmap placeholderBitmap;//占位图
    private Bitmap watermarkBitmap;//水印图片
    /**
     * Static, so every instance shares it; onCreate sets it. The same file is the capture target,
     * the crop input and output (through imageUri), and what loadPhotoBitmap reads back.
     */
    static String photoPath;//拍摄照片路径
    Uri imageUri;//拍摄照片uri
    private String className;//跳转的类的名称
    /**
     * onActivityResult files the 401 result under this key, so it has to name the row being
     * captured before that result arrives.
     */
    String currentImageType;//当前拍摄影像类型
    /**
     * Replaced wholesale by the image list in the server reply; createImageItem, uploadImage and
     * clickOK all address rows by index into it.
     */
    List<ImageVO> imageList = new ArrayList<ImageVO>();
    Map<String, ImageView> imageViewMap = new HashMap<String, ImageView>();//影像类型加入
    Map<String, Bitmap> bitmapMap = new HashMap<String, Bitmap>();//影像类型加入
    /**
     * A key is present only for types photographed on this screen; clickOK refuses to submit until
     * every type in imageList has one, and the value is only a marker.
     */
    Map<String, String> uploadedTypeMap = new HashMap<String, String>();//影像类型加入
    /**
     * Shown in order mode; identityStatement below is shown otherwise.
     */
    private String orderStatement = "声明： \n 1）本人知晓：拍摄并上传的有效身份证正面、反面照片需清晰、完整，如不满足所" +
            "产生的后果及损失由本人负责；\n 2）本人同意收费后贵公司进行身份校验，如不通过将退回所交保费，本次投保失效。";
    private String identityStatement = "声明： \n     本人知晓：拍摄并上传的有效身份证正面、反面照片需清晰、" +
            "完整，如不满足所产生的后果及损失由本人负责.";
    /**
     * Counts "0075" successes against totalUploadCount; both are reset before each upload round.
     */
    private int uploadedCount = 0;//已上传成功的图片数量
    private int totalUploadCount = 0;//总计需要上传图片的数量
    /**
     * -1 is the sentinel for "no order", meaning the plain identity mode; title, request codes,
     * statement and the finish path all branch on it.
     */
    private Long orderId = -1L;
    private IdentityInfoResponseVO identityInfo;
    private OrderImageResponseVO orderImageInfo;
    /**
     * Number of images with a non-null, non-zero picture id, i.e. those with a stored picture;
     * when it is 0 the loading dialog is dismissed at once. Both counters are reset for each
     * reply.
     */
    int pictureCount = 0;
    int loadedCount = 0;

    /**
     * Builds one row: sizes its ImageView to the placeholder's dimensions, starts the
     * stored-picture load, registers the view by image type and wires the title button with the
     * row index.
     */
    private View createImageItem(final int index) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.layout_img_tak_item, null);
        Button titleView = (Button) itemView.findViewById(R.id.title);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.image);
        // The cast assumes the ImageView's parent in layout_img_tak_item is a RelativeLayout;
        // another parent would throw ClassCastException.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams(); //取控件imageView当前的布局参数
        linearParams.height = imageHeight;
        linearParams.width = imageWidth;
        imageView.setLayoutParams(linearParams);
        loadImage(index, imageView);
        // onActivityResult finds the view to update through this map; two images with the same
        // type would leave only the later row registered.
        imageViewMap.put(imageList.get(index).getImageType(), imageView);
        Logger.info(TAG, imageList.get(index).getImageType() + "put  type");
        // Hides the divider of the last row only; with 3 images, index 2 hides it.
        if (index == imageList.size() - 1)
            ((ImageView) itemView.findViewById(R.id.lineBottom)).setVisibility(View.INVISIBLE);
        titleView.setText(imageList.get(index).getImageDesc());
        titleView.setOnClickListener(new IdentityPhotoCaptureClickListener(this, index));
        return itemView;
    }

    private void loadImage(final int index, final ImageView imageView) {
        // A null or 0 picture id means nothing is stored for this image, so no network load is
        // made.
        if (imageList.get(index).getPictureId() == null) {
            return;
        }
        long picID = imageList.get(index).getPictureId();
        Logger.info(TAG, "picID..............  " + picID);
        if (picID == 0) {
            return;
        }
        NetApi.loadImage(this, new IdentityImageLoadCallback(this, index, imageView), picID);
    }

    /**
     * Launches the system crop action at a 3:2 aspect, which matches 450×300 (450/300 = 3/2).
     * EXTRA_OUTPUT is the same uri as the input, so the cropped image overwrites the photo file,
     * and return-data false keeps the image out of the result Intent.
     */
    private void cropImage(Uri uri, int width, int height, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 2);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, requestCode);
    }

    /**
     * Sends the bitmap held in bitmapMap for this row's type as Base64 PNG; the "0075" branch of
     * onServerMessage counts the replies.
     */
    private void uploadImage(int index) {
        Logger.info(TAG, imageList.get(index).getImageType() + "uploadImage   Type");
        ImageUploadRequestVO request = new ImageUploadRequestVO();
        request.setPageNo(1);
        request.setImageType(imageList.get(index).getImageType());
        request.setImageStream(BitmapUtils.encodeToBase64(bitmapMap.get(imageList.get(index).getImageType()), Bitmap.CompressFormat.PNG));
        // The relation id is set only in order mode, tying the image to that order.
        if (orderId != -1L) {
            request.setRelationId(orderId);
        }
        NetApi.sendEncryptedRequest(this, requestHandler, "0075", request);
    }

    private void loadOrderImages() {
        // The dialog stays up until onServerMessage dismisses it.
        LoadingDialog.showCustomLayout(this, null);
        MapRequestVO requestVO = new MapRequestVO();
        requestVO.setClientType("01");
        requestVO.setAppType("01");
        requestVO.put("orderId", orderId);
        NetApi.sendEncryptedRequest(this, requestHandler, "0076", requestVO);
    }

    private void loadIdentityInfo() {
        LoadingDialog.showCustomLayout(this, null);
        MapRequestVO requestVO = new MapRequestVO();
        requestVO.setClientType("01");
        requestVO.setAppType("01");
        NetApi.sendEncryptedRequest(this, requestHandler, "0073", requestVO);
    }

    private void initView() {
        // Keeps the keyboard hidden on entry and resizes the window when it does open.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titlebar);
        titleBar.showBackButton();
        // Relies on orderId already being read, which is why onCreate reads the extras before
        // calling initView.
        if (orderId != -1L) {
            titleBar.setTitleName("影像录入");
        } else {
            titleBar.setTitleName("身份认证");
        }
        imageContainer = (LinearLayout) findViewById(R.id.img_container);

        tipLayout = (RelativeLayout) findViewById(R.id.layout_stm);
        statementView = (TextView) findViewById(R.id.stm_declear);
        certiCodeInput = (EditText) findViewById(R.id.input_certi_code);
        certiCodeInput.setOnTouchListener(new IdentityFieldTouchListener(this));

        dateSelectDialog = new DateSelectDialog(this, R.style.processDialog, new IdentityValidityDateSetListener(this));
    }

    /**
     * Returns the photo only when it is exactly 450×300, the size cropImage requests; any other
     * size, or a missing file, gives null so onActivityResult falls back to a sampled decode.
     */
    private Bitmap loadPhotoBitmap() {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode reads the width and height without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);
        if (options.outWidth == 450 && options.outHeight == 300) {
            bitmap = BitmapFactory.decodeFile(photoPath);
        } else {
            Logger.info(TAG, "测量到的图片宽高： " + options.outWidth + " : " + options.outHeight);
        }
        return bitmap;
    }

    public void clickDate(View v) {
        // Changing the color here drops an error color clickOK may have set.
        endDateView.setTextColor(0xff86c540);
        // The guard stops a second tap from showing the dialog again while it is open.
        if (!dateSelectDialog.isShowing()) {
            dateSelectDialog.show();
            dateSelectDialog.showHint("长期有效");
        }
    }

    public void clickMiss(View v) {
        tipLayout.setVisibility(View.GONE);
    }

    /**
     * Validates the ID number (18 characters and TextUtils2.isIdCardNumber) and the date (not
     * still the "请选择" placeholder), marks failures with the error color, then checks every image
     * type and submits "0074".
     */
    public void clickOK(View v) {
        boolean formValid = true;
        if (certiCodeInput.getText().toString().length() != 18 || !TextUtils2.isIdCardNumber(certiCodeInput.getText().toString())) {
            certiCodeInput.setTextColor(0xfffe0000);
            certiCodeInput.setHintTextColor(0xfffe0000);
            formValid = false;
        }
        if ("请选择".equals(endDateView.getText().toString())) {
            endDateView.setTextColor(0xfffe0000);
            formValid = false;
        }
        if (formValid) {
            // Stops at the first image type with no photo taken on this screen and names it in the
            // toast.
            for (int i = 0; i < imageList.size(); i++) {
                if (uploadedTypeMap.get(imageList.get(i).getImageType()) == null) {
                    ToastUtil.showLong(this, "请拍摄" + imageList.get(i).getImageDesc());
                    return;
                }
            }
            Logger.info(TAG, formValid + "");
            // Nothing is sent until one of the "0073"/"0076" replies has been received, because
            // the certificate type is copied from it.
            if (formValid && (identityInfo != null || orderImageInfo != null)) {
                LoadingDialog.showCustomLayout(this, null);
                IdentityInfoUploadRequestVO requestVO = new IdentityInfoUploadRequestVO();
                requestVO.setAppType("01");
                requestVO.setClientType("01");
                if (orderId != -1L) {
                    if (orderImageInfo.getCertiType() != null) {
                        requestVO.setCertiType(orderImageInfo.getCertiType());
                    }
                } else {
                    if (identityInfo.getCertiType() != null) {
                        requestVO.setCertiType(identityInfo.getCertiType());
                    }
                }
                requestVO.setCertiCode(certiCodeInput.getText().toString());
                // "长期有效" is sent as the date 9999-09-09, the same value onServerMessage turns back
                // into "长期有效" when filling the form.
                if (endDateView.getText().toString().equals("长期有效")) {
                    try {
                        requestVO.setCertiEndDate(DateUtils.parseDate("9999-09-09"));
                        requestVO.setCertiEndDateStr("9999-09-09");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {

                    try {
                        requestVO.setCertiEndDate(DateUtils.parseDate(endDateView.getText().toString()));
                        requestVO.setCertiEndDateStr(endDateView.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                NetApi.sendEncryptedRequest(IdentityAuthenticationActivity.this, requestHandler, "0074", requestVO);
            }
        } else {
            ToastUtil.showLong(IdentityAuthenticationActivity.this, "请您正确填写红色字体标记的内容");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Whether a photo was taken is judged only by the file at photoPath existing; resultCode
        // is not read.
        switch (requestCode) {
            case 400:
                //原拍照操作
                if (FileUtils.fileExists(new Object[]{photoPath})) {
                    cropImage(imageUri, 450, 300, 401);
                } else {
                    Logger.info(TAG, photoPath + "  未拍照");
                }
                break;
            // The crop result is read from photoPath, because cropImage writes back to the same
            // file.
            case 401:
                //临时存储的裁剪后的图片
                String fileName = "uploadImage" + ".png";
                Bitmap bitmap = loadPhotoBitmap();
                if (bitmap != null) {
                    //叠加水印
                    Bitmap photoBitmap = BitmapUtils.overlayBitmap(bitmap, watermarkBitmap);
                    // A watermarked copy is saved as uploadImage.png in the image directory; the
                    // upload itself uses the bitmap kept in bitmapMap.
                    FileUtils.saveBitmap(photoBitmap, StorageUtils.getImageDirPath(IdentityAuthenticationActivity.this) + "/", fileName);
                    ImageView imageView = imageViewMap.get(currentImageType);
                    if (imageView != null) {
                        imageView.setImageBitmap(photoBitmap);
                    }
                    // Recording the type here is what lets clickOK pass its per-image check and
                    // lets the "0074" reply schedule an upload for it.
                    uploadedTypeMap.put(currentImageType, "identification");
                    bitmapMap.put(currentImageType, photoBitmap);
                } else {
                    ImageView imageView = imageViewMap.get(currentImageType);
                    // Fallback when the crop did not produce exactly 450×300: a sampled decode
                    // aimed at that size, shown in the row and stored like the main path.
                    Bitmap bitmap2 = BitmapUtils.decodeSampledBitmap(photoPath, 450, 300);
                    if (bitmap2 != null) {
                        Bitmap photoBitmap2 = BitmapUtils.overlayBitmap(bitmap2, watermarkBitmap);
                        if (photoBitmap2 != null) {
                            FileUtils.saveBitmap(photoBitmap2, StorageUtils.getImageDirPath(IdentityAuthenticationActivity.this) + "/", fileName);
                            imageView.setImageBitmap(photoBitmap2);
                            Logger.info(TAG, photoBitmap2.getWidth() + "" + photoBitmap2.getHeight());
                        }
                        uploadedTypeMap.put(currentImageType, "identification");
                        bitmapMap.put(currentImageType, photoBitmap2);
                        Logger.error(TAG, "裁剪返回的bitmap为null");
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the mode extras, prepares the placeholder and watermark bitmaps, builds the views,
     * fixes the photo path, then sends the mode's request last so the views exist when the reply
     * arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
        className = getIntent().getStringExtra("className");
        orderId = getIntent().getLongExtra("orderId", -1);
        placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_stub);
        // The placeholder's pixel size becomes the size of every row's ImageView.
        imageWidth = placeholderBitmap.getWidth();
        imageHeight = placeholderBitmap.getHeight();
        watermarkBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tmp2);
        Logger.info(TAG, "oncreate=======================");
        endDateView = (TextView) findViewById(R.id.input_indate);
        initView();
        // A single fixed file name, so each capture replaces the previous one.
        photoPath = StorageUtils.getAppRootPath(this) + "/" + "uploadImage" + ".png";
        imageUri = Uri.parse("file://" + photoPath);
        if (orderId != -1L) {
            loadOrderImages();
        } else {
            loadIdentityInfo();
        }
    }


    /**
     * Recycles the placeholder and every captured bitmap and drops both maps, so the bitmaps
     * stored for upload are no longer usable.
     */
    @Override
    protected void onDestroy() {
        // 关闭或回收图片
        if (null != placeholderBitmap) {
            placeholderBitmap.recycle();
            placeholderBitmap = null;
        }
        Logger.info(this, "onDestroy");
        if (null != bitmapMap) {
            Iterator<String> it = bitmapMap.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                Bitmap bitmap = bitmapMap.get(key);
                if (null != bitmap) {
                    bitmap.recycle();
                }
            }
            bitmapMap.clear();
            bitmapMap = null;
        }
        if (imageViewMap != null) {
            imageViewMap.clear();
            imageViewMap = null;
        }
        super.onDestroy();
    }

    @Override
    public void onServerMessage(Message msg) {
        if (msg.obj != null && msg.obj instanceof IdentityInfoResponseVO) {
            identityInfo = (IdentityInfoResponseVO) msg.obj;
            if ("200".equals(identityInfo.getCode())) {
                if (identityInfo.getCertiCode() != null) {
                    certiCodeInput.setText(identityInfo.getCertiCode());
                }
                if (identityInfo.getCertiEndDate() != null) {
                    if (identityInfo.getCertiEndDate().equals("9999-09-09")) {
                        endDateView.setText("长期有效");
                    } else {
                        endDateView.setText(identityInfo.getCertiEndDate());
                    }

                }
                // When the server says the ID cannot be changed, the input is locked and greyed.
                if (!identityInfo.isCanModify()) {
                    certiCodeInput.setFocusable(false);
                    certiCodeInput.setClickable(false);
                    certiCodeInput.setTextColor(0xff777d6f);
                }
                statementView.setText(identityStatement);
                imageList = identityInfo.getImages();
                pictureCount = 0;
                loadedCount = 0;
                // Counts the stored pictures; for ids null, 0 and 57 the count is 1, so the dialog
                // is not dismissed here.
                for (int i = 0; i < imageList.size(); i++) {
                    if (imageList.get(i).getPictureId() != null) {
                        if (imageList.get(i).getPictureId() == 0) {
                            continue;
                        } else {
                            pictureCount++;
                            Logger.info(TAG, "totalImageSize" + pictureCount);
                        }
                    } else {
                        continue;
                    }
                }
                if (pictureCount == 0) {
                    LoadingDialog.dismiss();
                }
                // Rows are appended to imageContainer in list order, so index i of imageList is
                // the i-th row.
                for (int i = 0; i < imageList.size(); i++) {
                    imageContainer.addView(createImageItem(i));
                }
            } else {
                LoadingDialog.dismiss();
                ToastUtil.showLong(IdentityAuthenticationActivity.this, identityInfo.getShowMessage());
            }
        } else if (msg.obj != null && msg.obj instanceof MapResponseVO) {
            MapResponseVO mapResponseVO = (MapResponseVO) msg.obj;
            // Reply to the "0074" form submit.
            if (mapResponseVO.getServerCode().equals("0074")) {
                if ("200".equals(mapResponseVO.getCode())) {
                    // Counts image types that have a captured bitmap; with two types and only one
                    // photographed, the total is 1 and one upload is sent.
                    totalUploadCount = 0;
                    for (int i = 0; i < imageList.size(); i++) {
                        if (bitmapMap.get(imageList.get(i).getImageType()) != null) {
                            totalUploadCount++;
                        }
                    }
                    if (imageList != null && imageList.size() != 0 && totalUploadCount != 0) {
                        uploadedCount = 0;
                        for (int i = 0; i < imageList.size(); i++) {
                            if (bitmapMap.get(imageList.get(i).getImageType()) != null) {
                                uploadImage(i);
                            }
                        }
                    } else {
                        LoadingDialog.dismiss();
                        if (orderId != -1L) {
                            Intent intent = new Intent(this, InsuranceDetermineActivity.class);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("className", className);
                            startActivity(intent);
                        } else {
                            ToastUtil.showLong(IdentityAuthenticationActivity.this, "身份资料上传成功");
                        }
                        finish();
                    }
                } else {
                    LoadingDialog.dismiss();
                    ToastUtil.showLong(IdentityAuthenticationActivity.this, mapResponseVO.getShowMessage());
                }

            } else if (mapResponseVO.getServerCode().equals("0075")) {
                if ("200".equals(mapResponseVO.getCode())) {
                    uploadedCount++;
                    // Finishes only after the last expected success; a failed upload shows the
                    // server message and closes the dialog.
                    if (uploadedCount >= totalUploadCount) {
                        LoadingDialog.dismiss();
                        if (orderId != -1L) {
                            Intent intent = new Intent(this, InsuranceDetermineActivity.class);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("className", className);
                            startActivity(intent);
                        } else {
                            ToastUtil.showLong(IdentityAuthenticationActivity.this, "身份资料上传成功");
                        }
                        finish();
                    }
                } else {
                    LoadingDialog.dismiss();
                    ToastUtil.showLong(IdentityAuthenticationActivity.this, mapResponseVO.getShowMessage());
                }
            }

        } else if (msg.obj != null && msg.obj instanceof OrderImageResponseVO) {
            orderImageInfo = (OrderImageResponseVO) msg.obj;
            if ("200".equals(orderImageInfo.getCode())) {
                if (orderImageInfo.getCertiCode() != null) {
                    certiCodeInput.setText(orderImageInfo.getCertiCode());
                    certiCodeInput.setFocusable(false);
                    certiCodeInput.setClickable(false);
                    certiCodeInput.setTextColor(0xff777d6f);
                }
                statementView.setText(orderStatement);
                if (orderImageInfo.getCertiEndDate() != null) {
                    if (orderImageInfo.getCertiEndDate().equals("9999-09-09")) {
                        endDateView.setText("长期有效");
                    } else {
                        endDateView.setText(orderImageInfo.getCertiEndDate());
                    }
                }
                imageList = orderImageInfo.getImages();
                pictureCount = 0;
                loadedCount = 0;
                for (int i = 0; i < imageList.size(); i++) {
                    if (imageList.get(i).getPictureId() != null) {
                        if (imageList.get(i).getPictureId() == 0) {
                            continue;
                        } else {
                            pictureCount++;
                            Logger.info(TAG, "totalImageSize" + pictureCount);
                        }
                    } else {
                        continue;
                    }
                }
                if (pictureCount == 0) {
                    LoadingDialog.dismiss();
                }
                for (int i = 0; i < imageList.size(); i++) {
                    imageContainer.addView(createImageItem(i));
                }
            } else {
                LoadingDialog.dismiss();
                ToastUtil.showLong(IdentityAuthenticationActivity.this, orderImageInfo.getShowMessage());
            }
        } else {
            LoadingDialog.dismiss();
        }
    }
}
