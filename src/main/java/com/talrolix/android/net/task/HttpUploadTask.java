/*
 * Uploads one local file on a shared pool of five threads and always sends exactly one
 * BigFileUploadResponseVO to the handler, if one is given. The VO carries the caller's file name,
 * so the receiver can match each result to its file. A null result or an exception is reported as
 * a VO with code "201".
 */
package com.talrolix.android.net.task;

import android.os.Handler;
import android.os.Message;

import com.talrolix.android.net.cache.HttpUtil;
import com.talrolix.android.net.response.BigFileUploadResponseVO;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUploadTask extends HttpNetTask {


	String mFilePath;
	String mFileName;
	Handler mHandler;
	
    public HttpUploadTask(Handler handler, String filepath, String fileName){
    	mHandler=handler;
    	mFilePath=filepath;
    	mFileName=fileName;
    }
    
    /**
     * Static, so all upload tasks in the process share these five threads.
     */
    private static final ExecutorService EXECUTOR_SERVICE_UPLOAD = Executors .newFixedThreadPool(5);
    
	@Override
	public void execute(String endpointUrl) {
		EXECUTOR_SERVICE_UPLOAD.submit(wapperTask(endpointUrl));
	}

	@Override
	public Runnable wapperTask(final String endpointUrl) {
		return new Runnable(){
			@Override
			public void run() {
				try {
					BigFileUploadResponseVO vo=HttpUtil.uploadFile(endpointUrl, mFilePath);
					if(vo!=null){
						// The caller's name replaces whatever name the upload result held.
						vo.setFileName(mFileName);
					}else{
						// A null result becomes a VO with code "201" so the handler gets the same
						// type on every path.
						vo=new BigFileUploadResponseVO();
						vo.setCode("201");
						vo.setFileName(mFileName);
					}
					if(mHandler!=null){
						// what is left at its default of 0; the outcome is read from the VO's
						// code.
						Message msg=mHandler.obtainMessage();
						msg.obj=vo;
						mHandler.sendMessage(msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Exceptions produce the same "201" VO as a null result, so receivers see one
					// failure form.
					BigFileUploadResponseVO vo=new BigFileUploadResponseVO();
					vo.setCode("201");
					vo.setFileName(mFileName);
					if(mHandler!=null){
						Message msg=mHandler.obtainMessage();
						msg.obj=vo;
						mHandler.sendMessage(msg);
					}
				}
			}
		};
	}
	
}
