/*
 * Bitmap helpers that draw one image over another, decode a file at a reduced resolution, and
 * encode an image as a Base64 string; the methods share no state.
 */
package com.talrolix.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtils {
	private static final String TAG = BitmapUtils.class.getSimpleName();

	public static Bitmap overlayBitmap(Bitmap baseBitmap, Bitmap overlayBitmap) {
        int baseWidth = baseBitmap.getWidth();
        int baseHeight = baseBitmap.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(baseWidth, baseHeight, Bitmap.Config.ARGB_8888);

		// The overlay is cropped from its top-left corner to at most the base size, e.g. 300x200
		// over 200x300 gives 200x200, so it never extends past the result.
		Bitmap overlayed = Bitmap.createBitmap(overlayBitmap, 0, 0,
				baseWidth > overlayBitmap.getWidth()?overlayBitmap.getWidth():baseWidth,
						baseHeight > overlayBitmap.getHeight()?overlayBitmap.getHeight():baseHeight);//裁剪合适大小的叠层图片

        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(baseBitmap, 0, 0, null);
        canvas.drawBitmap(overlayed, 0, 0, null);

        return bitmap;
    }

	public static Bitmap decodeSampledBitmap (String imgPath, int reqWidth, int reqHeight){
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true ;
		options.inSampleSize = 1;
		// This first pass only fills outWidth and outHeight and returns no pixels, which lets the
		// second decode choose its sample size.
		BitmapFactory.decodeFile(imgPath, options);

		//计算图片要压缩的比例
		int ratio = Math.max((options.outWidth/reqWidth),(options.outHeight/reqHeight));
		// E.g. a 4000x3000 image with 1000x1000 requested gives max(4, 3) = 4, or about 1000x750;
		// reqWidth and reqHeight must be nonzero because they are divisors.
		options.inSampleSize = ratio;

		//使用压缩比例解析图片
		options.inJustDecodeBounds = false;
		Log.i(TAG, "options.outWidth:" + options.outWidth + "options.outHeight:"
				+ options.outHeight);
		return BitmapFactory.decodeFile(imgPath, options);
	}

	/**
	 * 对 bitmap	使用 Base64 进行编码
	 * */
	public static String encodeToBase64(Bitmap bitmap, Bitmap.CompressFormat compressFormat) {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// Quality 100 is passed; lossless formats such as PNG ignore it.
		bitmap.compress(compressFormat, 100, os);
		String encodedImage = Base64.encodeToString(os.toByteArray(), Base64.DEFAULT);
		try {
			os.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return encodedImage;
	}
}
