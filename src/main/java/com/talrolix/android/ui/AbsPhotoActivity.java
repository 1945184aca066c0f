/*
 * Base activity that gets a photo from the camera or the gallery and crops or downsamples it to a
 * requested size. It can then overlay a watermark resource, save the image into a module folder
 * under the app image directory, and hand the bitmap to onPhotoBack. Each start method stores the
 * size, watermark id, names and save path in fields, then launches an activity with a request
 * code. onActivityResult reads those fields back, so only one request may be pending at a time. A
 * camera shot taken for cropping chains into cropPhoto, which comes back as CROP_PICTURE. That
 * result is accepted only at the exact requested size, with a downsampling fallback.
 */
package com.talrolix.android.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.talrolix.android.util.FileUtils;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.utils.BitmapUtils;
import com.talrolix.android.utils.StorageUtils;

import java.io.File;

/**
 * 拍摄照
 */
public abstract class AbsPhotoActivity extends AbsActivity {
	
	/**
	 * Log tag used for the error and info messages in the result handling.
	 */
	private static final String tag = AbsPhotoActivity.class.getSimpleName();
	
	/** 照片系统拍摄后等比例缩放 */
	protected static final int TAKE_PICTURE_NO_CROP = 103;
	
	/** 照片系统拍摄后裁剪 */
	protected static final int TAKE_PICTURE = 100;
	
	/** 裁剪照片 */
	protected static final int CROP_PICTURE = 102;
	
	/** 点击相册等比缩放 */
	protected static final int CLICK_ALBUM_ZOOM = 104;
	
	/** 拍摄成功后需要裁剪或等比例缩放的照片存储路径 */
	private String picSavePath;
	
	/** 裁剪时长度 */
	private int cropX;
	
	/** 裁剪时宽度 */
	private int cropY;
	
	/** 完成裁剪时拍摄照片要加水印时水印资源id */
	private int waterMarkPicResId;
	
	/** 模块名称 */
	private String moduleName;
	
	/** 拍摄照片的名称 */
	private String photoName;
	
	/**
	 * 照片更新成功后的回调
	 * @param picbtmp 完成更新的位图
	 * @param moduleName  模块名
	 * @param photoName 照片名
	 */
	public abstract void onPhotoBack(Bitmap picbtmp,String moduleName,String photoName,String picSavePath);
	
	/**
	 * 拍摄照片并裁剪
	 * @param moduleName 模块名
	 * @param photoName 照片名
	 * @param cropX 裁剪时的长度
	 * @param cropY 裁剪时的高度
	 * @param waterMarkPicResId 裁剪完成后增加的水印资源id,不大于0时不加水印
	 */
	public void takePhotoAndCrop(String moduleName,String photoName, int cropX, int cropY, int waterMarkPicResId) {
		// These fields are overwritten on every call; starting a second request before the first
		// returns would change where the first result is read and saved.
		this.cropX = cropX;
		this.cropY = cropY;
		this.waterMarkPicResId = waterMarkPicResId;
		this.moduleName = moduleName;
		this.photoName = photoName;
		// The path is imageDir/moduleName/photoName; for example, module "avatar" and photo
		// "a.jpg" give imageDir + "/avatar/a.jpg".
		picSavePath = new StringBuffer(StorageUtils.getImageDirPath(this)).append("/")
				.append(moduleName).append("/").append(photoName).toString();
		File saveFile = new File(StorageUtils.getImageDirPath(this)+"/"+moduleName);
		// Creates the module folder so the camera can write the file; the mkdirs result is not
		// checked.
		if(!saveFile.exists()){
			saveFile.mkdirs();
		}
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes the full-size image to this file instead of returning it in the result
		// intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.parse("file://" + picSavePath));
		startActivityForResult(intent, TAKE_PICTURE);
	}
	
	/**
	 * 相册中选取照片并裁剪
	 * @param moduleName 模块名
	 * @param photoName 照片名
	 * @param cropX 裁剪时的长度
	 * @param cropY 裁剪时的高度
	 * @param waterMarkPicResId 裁剪完成后增加的水印资源id,不大于0时不加水印
	 */
	protected void clickAlbumAndCrop(String moduleName, String photoName, int cropX, int cropY, int waterMarkPicResId) {
		this.cropX = cropX;
		this.cropY = cropY;
		this.waterMarkPicResId = waterMarkPicResId;
		this.moduleName = moduleName;
		this.photoName = photoName;
		picSavePath = new StringBuffer(StorageUtils.getImageDirPath(this)).append("/")
				.append(moduleName).append("/").append(photoName).toString();
		File saveFile = new File(StorageUtils.getImageDirPath(this)+"/"+moduleName);
		if(!saveFile.exists()){
			saveFile.mkdirs();
		}
		// The picker crops the image itself to cropX by cropY and writes a JPEG to picSavePath.
		// The result comes back as CROP_PICTURE, so decodeBitmap then checks its size.
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(picSavePath)));
		intent.putExtra("crop", "true");
		intent.putExtra("scale", "true");
		intent.putExtra("outputX", cropX);
		intent.putExtra("outputY", cropY);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", "true");
		startActivityForResult(intent, CROP_PICTURE);
	}
	
	/**
	 * 获取照片保存的路径
	 */
	protected String getSavePath(String moduleName,String photoName){
		// Builds the same path the start methods use, without changing any field or creating
		// folders.
		return new StringBuffer(StorageUtils.getImageDirPath(this)).append("/")
				.append(moduleName).append("/").append(photoName).toString();
	}

	/**
	 * 拍摄照片并等比例缩放
	 * @param moduleName 模块名
	 * @param photoName 照片名
	 * @param cropX 缩放时的长度
	 * @param cropY 缩放时的高度
	 * @param waterMarkPicResId 缩放完成后增加的水印资源id,不大于0时不加水印
	 */
	protected void takePhotoAndZoom(String moduleName,String photoName, int cropX, int cropY, int waterMarkPicResId) {
		this.cropX = cropX;
		this.cropY = cropY;
		this.waterMarkPicResId = waterMarkPicResId;
		this.moduleName = moduleName;
		this.photoName = photoName;
		picSavePath = new StringBuffer(StorageUtils.getImageDirPath(this)).append("/")
				.append(moduleName).append("/").append(photoName).toString();
		File saveFile = new File(StorageUtils.getImageDirPath(this)+"/"+moduleName);
		if(!saveFile.exists()){
			saveFile.mkdirs();
		}
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
				.parse("file://" + picSavePath));
		// Uses its own request code, so the result is downsampled directly with no crop step.
		startActivityForResult(intent, TAKE_PICTURE_NO_CROP);
	}
	
	/**
	 * 相册中选取照片并等比例缩放
	 * @param moduleName 模块名
	 * @param photoName 照片名
	 * @param cropX 缩放时的长度
	 * @param cropY 缩放时的高度
	 * @param waterMarkPicResId 缩放完成后增加的水印资源id,不大于0时不加水印
	 */
	protected void clickAlbumAndZoom(String moduleName, String photoName, int cropX, int cropY, int waterMarkPicResId) {
		this.cropX = cropX;
		this.cropY = cropY;
		this.waterMarkPicResId = waterMarkPicResId;
		this.moduleName = moduleName;
		this.photoName = photoName;
		// Unlike the other start methods, this one does not create the module folder. The chosen
		// image is read from its own location through the returned URI.
		picSavePath = new StringBuffer(StorageUtils.getImageDirPath(this)).append("/")
				.append(moduleName).append("/").append(photoName).toString();
		// No output file is requested; onActivityResult resolves the returned URI to a file path.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, CLICK_ALBUM_ZOOM);
	}
	
	/**
	 * 拍摄完后裁剪
	 */
	private void cropPhoto() {
		
		// Crops the file the camera just wrote and writes the result back over that same file.
		// "return-data" is false, so the result is read from disk, not from the intent.
		Intent intent = new Intent("com.android.camera.action.CROP");
		Uri uri = Uri.parse("file://" + picSavePath);
		intent.setDataAndType(uri, "image/*");
		// 下面这个crop=true是设置在开启的Intent中设置可裁剪的旋转框，不设置则说明没有的可旋转的框
		intent.putExtra("crop", "true");
		intent.putExtra("outputX", cropX);
		intent.putExtra("outputY", cropY);
		intent.putExtra("scale", "true");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		intent.putExtra("return-data", "false");
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", "true");
		startActivityForResult(intent, CROP_PICTURE);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		Logger.debug(this,"AbsPhotoActivity onActivityResult:" + resultCode);
		// A result that is not OK is passed to super and ignored, except for CROP_PICTURE. A
		// cancelled crop still leaves the full photo at picSavePath, and the fallback below
		// downsamples it.
		if (resultCode != RESULT_OK && requestCode != CROP_PICTURE) {
			super.onActivityResult(requestCode, resultCode, data);
			return;
		}
		
		Bitmap bitmap;
		switch (requestCode) {
		case TAKE_PICTURE://拍摄照后裁剪
			// Cropping starts only if the camera actually wrote the file.
			if (FileUtils.fileExists(new Object[]{picSavePath})) {
				cropPhoto();
			}else{
				Logger.error(tag,"未找到拍摄完成的照片,无法进行裁剪!");
			}
			break;
		
		case TAKE_PICTURE_NO_CROP://拍摄完成直接进行等比缩放
			if (FileUtils.fileExists(new Object[]{picSavePath})) {
				Logger.warn(this,"调用等比缩放对图片进行处理!");
				// cropX and cropY act as the target size for downsampling here, not as exact
				// output dimensions.
				Bitmap result = BitmapUtils.decodeSampledBitmap(picSavePath, cropX, cropY);
				if (result != null) {
					Logger.error(tag, "等比缩放完的图片:"+result.getWidth()+" "+ result.getHeight());
					if (waterMarkPicResId > 0) {
						Bitmap waterMarkPicBitmap = BitmapFactory.decodeResource(this.getResources(), waterMarkPicResId);
						Bitmap newTmp = BitmapUtils.overlayBitmap(result, waterMarkPicBitmap);
						// The directory and name match the parts of picSavePath, so the processed
						// image is saved in place of the captured one.
						FileUtils.saveBitmap(newTmp, StorageUtils.getImageDirPath(this)+"/"+moduleName, photoName);
						onPhotoBack(newTmp,moduleName,photoName,picSavePath);
					}else{
						FileUtils.saveBitmap(result, StorageUtils.getImageDirPath(this)+"/"+moduleName, photoName);
						onPhotoBack(result,moduleName,photoName,picSavePath);
					}
				}else{
					Logger.error(tag,"拍摄完成进行等比缩放时,未找到图片,无法进行等比缩放!");
				}
			}else{
				Logger.error(tag,"拍摄完成进行等比缩放时,未找到图片,无法进行等比缩放!");
			}
			break;
		case CROP_PICTURE://裁剪完成后进行等比例缩放 如果有水印进行增加
			// Non-null only when the file on disk has exactly the requested crop size.
			bitmap = decodeBitmap();
			if (bitmap != null) {
				if (waterMarkPicResId > 0) {
					Bitmap waterMarkPicBitmap = BitmapFactory.decodeResource(this.getResources(), waterMarkPicResId);
					Bitmap newTmp = BitmapUtils.overlayBitmap(bitmap, waterMarkPicBitmap);
					FileUtils.saveBitmap(newTmp, StorageUtils.getImageDirPath(this)+"/"+moduleName, photoName);
					onPhotoBack(newTmp,moduleName,photoName,picSavePath);
				}else{
					// Without a watermark, the cropped file already on disk is used as-is and is
					// not saved again.
					onPhotoBack(bitmap,moduleName,photoName,picSavePath);
				}
				
			}else{
				// Reached when the crop was cancelled or produced another size. For example, a
				// 3000x4000 photo against a 200x200 request is downsampled from the original file.
				Logger.warn(this,"调用等比缩放对图片进行处理!");
				Bitmap result = BitmapUtils.decodeSampledBitmap(picSavePath, cropX, cropY);
				if (result != null) {
					Logger.error(tag, "等比缩放完的图片:"+result.getWidth()+" "+ result.getHeight());
					if (waterMarkPicResId > 0) {
						Bitmap waterMarkPicBitmap = BitmapFactory.decodeResource(this.getResources(), waterMarkPicResId);
						Bitmap newTmp = BitmapUtils.overlayBitmap(result, waterMarkPicBitmap);
						FileUtils.saveBitmap(newTmp, StorageUtils.getImageDirPath(this)+"/"+moduleName, photoName);
						onPhotoBack(newTmp,moduleName,photoName,picSavePath);
					}else{
						FileUtils.saveBitmap(result, StorageUtils.getImageDirPath(this)+"/"+moduleName, photoName);
						onPhotoBack(result,moduleName,photoName,picSavePath);
					}
				}else{
					Logger.error(tag,"等比缩放时未能找到正确的图片!");
				}
			}
			break;
		case CLICK_ALBUM_ZOOM://点击相册后进行等比例缩放
			// With no data, this returns before super.onActivityResult is called.
			if (data == null) {
				Logger.error(tag,"选择相册的图片进行等比缩放data为null!");
				return;
			}else {
				Uri uri = data.getData(); 
				// Resolves the picked URI to a file path through the media DATA column. A URI
				// without that column, or a cursor with no rows, gives no path.
				Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
				// path stays null when the cursor is null, has no DATA column or has no rows. That
				// leads to a null result and the error log below.
				String path = null;
				if (cursor != null) {
					int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
					if (column_index >= 0 && cursor.moveToFirst()) {
						path = cursor.getString(column_index);
					}
				}
				Bitmap result = path == null ? null : BitmapUtils.decodeSampledBitmap(path, cropX, cropY);
				if (result != null) { 
					Logger.info(tag, "点击相册等比缩放完的图片:"+result.getWidth()+" "+ result.getHeight());
					if (waterMarkPicResId > 0) {
						Bitmap waterMarkPicBitmap = BitmapFactory.decodeResource(this.getResources(), waterMarkPicResId);
						Bitmap newTmp = BitmapUtils.overlayBitmap(result, waterMarkPicBitmap);
						FileUtils.saveBitmap(newTmp, StorageUtils.getImageDirPath(this)+"/"+moduleName, photoName);
						// The last argument is the app save path, not the location of the picked
						// gallery image.
						onPhotoBack(newTmp,moduleName,photoName,picSavePath);
					}else{
						FileUtils.saveBitmap(result, StorageUtils.getImageDirPath(this)+"/"+moduleName, photoName);
						onPhotoBack(result,moduleName,photoName,picSavePath);
					}
				}else{
					Logger.error(tag,"选择相册的图片未找到,无法进行等比缩放!");
				}
			}
			break;
		default:
			break;
		}
		// Reached by every case except the null-data return above.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private Bitmap decodeBitmap(){
		Bitmap bitmap = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The bounds-only pass fills outWidth and outHeight without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(picSavePath, options); // 此时返回bm为空
		/** 当进行了裁剪请求后,默认未取消选择裁剪的图片大小 就是请求的裁剪的大小 有可能是错误的图片 */
		if (options.outWidth == cropX && options.outHeight == cropY) {
			// Both dimensions must match exactly; a 200x199 file against a 200x200 request is
			// rejected.
			bitmap = BitmapFactory.decodeFile(picSavePath);
		}else{
			Logger.error(tag,"裁剪要求:"+cropX+":"+cropY +" 裁剪完的图片:"+options.outWidth+":"+options.outHeight);
		}
		
		// A null result sends onActivityResult to its downsampling fallback.
		return bitmap;
	}
	
}
