package com.talrolix.misp.csp.ui.selfservice.ps;

import android.view.View;

import com.talrolix.android.util.FileUtils;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ps.vo.PagerVO;

/**
 * Builds a cache key for the tapped paper slot and starts the activity's capture-and-crop flow
 * with that key as the file name.
 */
class TakePhotoListener implements View.OnClickListener {
	final ImageInputActivity activity;
	private final String suffix;// 作为缓存标示
	private final int index;

	TakePhotoListener(ImageInputActivity activity, String suffix, int index) {
		this.activity = activity;
		this.suffix = suffix;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// The file at ImageInputActivity.imagePath is deleted before every capture.
		FileUtils.deleteFiles(new String[] { ImageInputActivity.imagePath });
		// With a suffix the key is paperId + "-" + suffix, for example "P1-front" for paper "P1"
		// and suffix "front". Without one, that paper's description replaces the suffix. index
		// must be a valid position in the response's paper list.
		if (suffix != null) {
			this.activity.currentKey = ((PagerVO) this.activity.responseVO.getPaperList()
					.get(index)).getPaperId()
					+ "-" + suffix;
		} else {
			this.activity.currentKey = ((PagerVO) this.activity.responseVO.getPaperList()
					.get(index)).getPaperId()
					+ "-"
					+ ((PagerVO) this.activity.responseVO.getPaperList().get(index))
					.getPaperDesc();
		}

		// currentKey stays on the activity after this call, so the result handling there can find
		// which slot the photo belongs to. The file name adds ".jpg", and the fixed arguments 900,
		// 600 and the zoomer drawable are passed unchanged.
		this.activity.takePhotoAndCrop(this.activity.moduleName,
				this.activity.currentKey + ".jpg", 900, 600, R.drawable.zoomer);
	}
}
