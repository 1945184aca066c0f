/*
 * Lets the user attach up to six photos to a claim's problem file and submit them. On creation it
 * sends request "0134" with the "fileNo" extra to fetch the file description. Each photo returned
 * to onPhotoBack is shown in photoContainer and recorded in bitmapMap, savedPaths and fileNames.
 * clickUpload sends each saved path as a separate upload, and onServerMessage counts the replies,
 * checking each reported length against fileSizes. Once every upload in the batch succeeds, it
 * sends the file ids with fileNo as request "0135", and a 200 reply to that finishes the activity;
 * PhotoPreviewListener and PhotoRemoveListener read and edit these package-visible collections
 * directly.
 */
package com.talrolix.misp.csp.ui.selfservice.claim;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.response.BigFileUploadResponseVO;
import com.talrolix.android.ui.AbsPhotoActivity;
import com.talrolix.android.ui.widget.FlowLayout;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.util.FileUtils;
import com.talrolix.android.utils.StorageUtils;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.claim.vo.ProblemFileInfoResponseVO;
import com.talrolix.misp.csp.claim.vo.ProblemImageRequsetVO;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;
import com.talrolix.misp.pub.web.response.MapResponseVO;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传资料页面
 */
public class CustomerDataUploadActivity extends AbsPhotoActivity {

    /**
     * Paths of the attached photos in the order they were added; its size is the number of
     * successful upload replies needed before request 0135 is sent.
     */
    List<String> savedPaths = new ArrayList<String>();
    //返回id存放集合
    List<Long> fileIds = new ArrayList<Long>();
    //保存中间处理文件名称集合
    Map<String, String> fileNames = new HashMap<String, String>();
    /**
     * Attached bitmaps keyed by the hashCode of the ImageView showing each one; its size enforces
     * the six-photo limit, and the listeners look up entries by the same key.
     */
    Map<Integer, Bitmap> bitmapMap = new HashMap<Integer, Bitmap>();
    // 文件描述
    private TextView fileDescriptionView;

    // 上传资料页面的布局
    FlowLayout photoContainer;
    /**
     * Decoded only for its width and height, which become the size of every thumbnail.
     */
    private Bitmap placeholderBitmap;
    private int placeholderWidth;
    private int placeholderHeight;
    /**
     * Problem-file number from the launching intent, sent with both request 0134 and request 0135.
     */
    private String fileNo;
    /**
     * Local byte size for each upload file name, filled in clickUpload and compared with the
     * length the server reports for that name.
     */
    private Map<String, Long> fileSizes;
    private String fileType = "02";
    /**
     * Successful upload replies in the current batch; reset to 0 on any failure or once request
     * 0135 has been sent.
     */
    private int uploadCount = 0;
    /**
     * Upload replies still expected from the current batch, counting both successes and failures.
     */
    private int pendingUploads = 0;
    /**
     * Set when any reply in the batch fails, so the loading dialog is dismissed only after the
     * last reply arrives.
     */
    private boolean uploadFailed = false;
    //图片保存路径
    String saveDirectory = "claim";

    /**
     * Called before the picker or camera opens, so it counts photos already attached: with 5
     * attached it returns true, and once the sixth is added, the next call shows a toast and
     * returns false.
     */
    boolean canAddPhoto() {
        boolean canAdd = true;
        if (bitmapMap.size() >= 6) {
            canAdd = false;
            ToastUtil.showShort(getApplicationContext(),
                    "最多选择6张影像");
        }
        return canAdd;
    }

    // 上传资料
    public void clickUpload(View view) {
        // The null test matters because onDestroy sets bitmapMap to null.
        if (bitmapMap == null || bitmapMap.size() <= 0) {
            ToastUtil.showLong(getApplicationContext(), "请上传资料后再提交");
            return;
        }
        LoadingDialog
                .showCustomLayout(this, "正在上传影像，可能需要一些时间，请稍候...");
        // Per-batch state is reset so that a retry after a failed batch counts from zero;
        // pendingUploads equals the number of requests sent by the loop.
        fileIds.clear();
        uploadCount = 0;
        uploadFailed = false;
        pendingUploads = savedPaths.size();
        for (String path : savedPaths) {
            Logger.debug(getClass(), "uploadCount is " + uploadCount);
            String fileName = fileNames.get(path);
            Logger.debug(getClass(), "fileName is " + fileName + "filesize is " + FileUtils.getFileSize(path));
            //获取大文件文件大小以便于返回时进行比较
            fileSizes.put(fileName, FileUtils.getFileSize(path));
            // Each reply comes back through requestHandler to onServerMessage as a
            // BigFileUploadResponseVO.
            NetApi.uploadFile(getApplicationContext(), requestHandler,
                    path, fileName, fileType);
        }
    }

    // 从相册选择图片
    public void onClickFromAlbum(View view) {
        // 本处只是为了对六张的限制进行提示消息显示用
        if (canAddPhoto()) {
            // SystemClock.currentThreadTimeMillis gives the calling thread's CPU time in
            // milliseconds and is used to vary the saved file name between picks.
            clickAlbumAndZoom(saveDirectory, "upload_pic"
                    + SystemClock.currentThreadTimeMillis()
                    + ".jpg",
                    600,
                    800,
                    R.drawable.btn_normal_x);
        }
    }

    // 用照相功能获取图片
    public void onClickTakePic(View view) {
        // 本处只是为了对六张的限制进行提示消息显示用
        if (canAddPhoto()) {
            // Uses the same naming and arguments as the album path, but captures the photo with
            // the camera.
            takePhotoAndZoom(saveDirectory, "upload_pic" + SystemClock.currentThreadTimeMillis()
                    + ".jpg",
                    600,
                    800,
                    R.drawable.btn_normal_x);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.claim_upload);
        CommonTitleBar title = (CommonTitleBar) findViewById(R.id.commonTitleBar);
        title.setTitleName("补充资料上传");
        title.showRightView();
        title.setRightText("跳过");
        title.setRightTextClickListener(new SkipToDetailListener(this));
        fileDescriptionView = (TextView) findViewById(R.id.file_description);
        // 获取fileNo
        Intent intent = getIntent();
        fileNo = intent.getStringExtra("fileNo");
        // This dialog is dismissed when the ProblemFileInfoResponseVO reply reaches
        // onServerMessage.
        LoadingDialog.showCustomLayout(this, "正在请求问题件信息，请稍后...");
        //发送0134接口请求问题件信息
        MapRequestVO vo = new MapRequestVO();
        vo.put("fileNo", fileNo);
        NetApi.sendEncryptedRequest(getApplicationContext(), requestHandler, "0134", vo);
        /**
         * 获取图片保存路径
         */
        File path = new File(StorageUtils.getAppRootPath(this) + "/" + saveDirectory);
        // The claim subdirectory under the app root is created here so that saved photos have a
        // directory to go into.
        if (!path.exists()) {
            path.mkdirs();
        }
        placeholderBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_claim_add);
        placeholderWidth = placeholderBitmap.getWidth();
        placeholderHeight = placeholderBitmap.getHeight();
        photoContainer = (FlowLayout) findViewById(R.id.upload_pic_container);
        // Created here, before the user can start any upload.
        fileSizes = new HashMap<String, Long>();
    }

    @Override
    protected void onDestroy() {
        // Every attached bitmap is recycled before the references are dropped.
        if (bitmapMap != null) {
            for (Integer key : bitmapMap.keySet()) {
                if (bitmapMap.get(key) != null) {
                    bitmapMap.get(key).recycle();
                }
            }
        }
        bitmapMap = null;
        placeholderBitmap.recycle();
        placeholderBitmap = null;
        photoContainer.removeAllViews();
        photoContainer = null;
        super.onDestroy();
    }

    @Override
    public void onPhotoBack(Bitmap cachedBitmap, String suffixPath,
                            String picName, String savedPath) {
        // A null bitmap means no photo came back, so nothing is added.
        if (cachedBitmap != null) {
            Logger.debug(getClass(), " width is "
                    + cachedBitmap.getWidth() + "  height is " + cachedBitmap.getHeight());
            // 每张图片的外面都附了个右上角有"X"的Layout
            FrameLayout picLayout = (FrameLayout) LayoutInflater.from(
                    getApplicationContext()).inflate(
                    R.layout.upload_pic_holder, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 这个就好像css的margin的效果
            params.setMargins(20, 10, 30, 10);
            // 把参数设置改去
            picLayout.setLayoutParams(params);
            final ImageView picView = (ImageView) picLayout
                    .findViewById(R.id.upload_pic_holder);
            // Keyed by this ImageView's hashCode so that the preview and remove listeners built
            // for the same view find this bitmap.
            bitmapMap.put(Integer.valueOf(picView.hashCode()), cachedBitmap);
            Logger.debug(getClass(), "savePath is " + savedPath);
            // savedPaths drives the uploads, and fileNames maps each path to the name sent with
            // its upload; that name is also the key for matching the reply in fileSizes.
            savedPaths.add(savedPath);
            fileNames.put(savedPath, picName);
            picView.setFocusable(true);
            picView.setClickable(true);

            picView.setOnClickListener(new PhotoPreviewListener(this, picView));

            // 设置缩略图大小
            FrameLayout.LayoutParams para = (FrameLayout.LayoutParams) picView.getLayoutParams();
            // Every thumbnail is given the placeholder icon's dimensions, whatever the size of the
            // photo itself.
            para.height = placeholderHeight;
            para.width = placeholderWidth;
            picView.setLayoutParams(para);
            picView.setImageBitmap(cachedBitmap);
            ImageView deleteButton = (ImageView) picLayout
                    .findViewById(R.id.delete_pic_bt);
            photoContainer.addView(picLayout);
            // "X"标志图片的监听
            deleteButton.setOnClickListener(new PhotoRemoveListener(this, picLayout, picView, savedPath));
        }

    }

    @Override
    public void onServerMessage(Message msg) {
        // Three reply types arrive through the same handler: the problem-file info, a
        // MapResponseVO whose success closes the screen, and one BigFileUploadResponseVO for each
        // uploaded file.
        if (msg.obj != null && msg.obj instanceof ProblemFileInfoResponseVO) {
            LoadingDialog.dismiss();
            ProblemFileInfoResponseVO vo = (ProblemFileInfoResponseVO) msg.obj;
            // Only code "200" counts as success; any other code shows the server's message.
            if ("200".equals(vo.getCode())) {
                String description = vo.getFileDescription();
                fileDescriptionView.setText(description);
            } else {
                ToastUtil.showLong(this, vo.getShowMessage());
            }
        } else if (msg.obj != null && msg.obj instanceof MapResponseVO) {
            LoadingDialog.dismiss();
            MapResponseVO vo = (MapResponseVO) msg.obj;
            if ("200".equals(vo.getCode())) {
                ToastUtil.showShort(this, "影像上传成功");
                finish();
            } else {
                ToastUtil.showLong(this, vo.getShowMessage());
            }
        } else if (msg.obj != null && msg.obj instanceof BigFileUploadResponseVO) {
            BigFileUploadResponseVO uploadVO = (BigFileUploadResponseVO) msg.obj;
            // Decremented for every upload reply, success or failure, so it reaches zero when the
            // whole batch has answered.
            pendingUploads--;
            Logger.debug(getClass(), " fileUploadVO " + uploadVO.getFileLength());
            Logger.debug(getClass(), " filename " + uploadVO.getFileName());
            // An upload counts only if its code is 200 and the reported length equals the local
            // size stored under the same file name: a 153600-byte file reported as 153600 counts,
            // but reported as 150000 it fails the batch.
            if ("200".equals(uploadVO.getCode()) && uploadVO.getFileLength() == fileSizes.get(uploadVO.getFileName()).longValue()) {
                uploadCount++;
                Long fileId = uploadVO.getFileId();
                fileIds.add(fileId);
                Logger.debug(getClass(), "uploadCount is " + uploadCount + "  list size is " + savedPaths.size());
                // For example, with three saved photos the third successful reply makes
                // uploadCount 3, equal to savedPaths.size(), so the ids are sent once as request
                // 0135 while the loading dialog stays up for that reply.
                if (uploadCount == savedPaths.size()) {
                    Logger.debug(getClass(), "fileNO" + fileNo);
                    ProblemImageRequsetVO vo = new ProblemImageRequsetVO();
                    vo.setFileIdList(fileIds);
                    vo.setFileNo(fileNo);
                    NetApi.sendEncryptedRequest(getApplicationContext(), requestHandler, "0135", vo);
                    uploadCount = 0;
                }
            } else {
                // A failure discards the ids collected so far, so the user has to press upload
                // again, which resends every file.
                uploadCount = 0;
                fileIds.clear();
                uploadFailed = true;
                ToastUtil.showLong(this, uploadVO.getMessage());
            }
            // After a failure, the dialog is closed only once the last outstanding reply of the
            // batch has arrived; on full success it stays open until the MapResponseVO reply.
            if (uploadFailed && pendingUploads <= 0) {
                LoadingDialog.dismiss();
            }
        }
    }
}
