/*
 * Downloads a bitmap on a shared pool of five threads and hands it to a BitmapCallback on the main
 * thread, optionally saving it to the image directory. The worker posts the result, or null on a
 * missing bitmap or an exception, through a Handler bound to the main looper.
 */
package com.talrolix.android.net.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.talrolix.android.utils.StorageUtils;
import com.talrolix.android.util.FileUtils;
import com.talrolix.android.net.bitmap.BitmapCallback;
import com.talrolix.android.net.cache.HttpUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpImageLoadTask extends HttpNetTask{

	static String tag = HttpImageLoadTask.class.getSimpleName();
	
	/**
	 * Static, so every image task in the process shares these five threads and extra tasks wait in
	 * the pool queue.
	 */
	private static final ExecutorService executorService = Executors
			.newFixedThreadPool(5);
	
	Context mContext;
	
	BitmapCallback loadListener;
	
	/**
	 * Passed as the second argument to HttpUtil.fetchBitmap and read when the task runs, not when
	 * it is submitted.
	 */
	String requesMean="post";
	
	String saveName;
	

	/**
	 * 
	 * @param mContext
	 * @param loadListener 
	 * @param saveName 保存的文件名字  不传，则默认不保存
	 */
	public HttpImageLoadTask(Context mContext, BitmapCallback loadListener, String... saveName) {
		super();
		this.mContext = mContext;
		this.loadListener = loadListener;
		// Only the first vararg is used; with no argument the bitmap is not saved.
		if (saveName != null && saveName.length > 0) {
			this.saveName = saveName[0];
		}
	}
	
	@Override
    public void execute(String endpointUrl) {
		executorService.submit(wapperTask(endpointUrl));
	}
	
	public void setRequestMean(String mean){
		requesMean=mean;
	}
	
	/**
	 * Bound to the main looper, so onBitmapReady always runs on the UI thread, whichever pool
	 * thread sent the message.
	 */
	Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
				if(loadListener!=null){
					if (msg.obj != null) {
						loadListener.onBitmapReady((Bitmap) msg.obj);
					} else {
						loadListener.onBitmapReady(null);
					}
				}
			};
		};
		
		
		@Override
		public Runnable wapperTask(final String endpointUrl) {
			return  new Runnable() {
				
				@Override
				public void run() {
					try {
						Log.d(tag, "ImageRequest: "+endpointUrl);
						Bitmap bitmap = HttpUtil.fetchBitmap(endpointUrl, requesMean);
						Log.i(tag, endpointUrl + " Response success");
						if (bitmap != null) {
							Message msg = handler.obtainMessage();
							msg.obj = bitmap;
							handler.sendMessage(msg);
						} else {
							handler.sendEmptyMessage(0);
						}
						// The bitmap is posted before it is saved, so the callback cannot assume
						// the file already exists.
						if(saveName!=null && bitmap!=null){
							FileUtils.saveBitmap(bitmap, StorageUtils.getImageDirPath(mContext), saveName);
						}
					} catch (Exception e) {
						e.printStackTrace();
						handler.sendEmptyMessage(0);
					}
				}
			};
		}
	
}
