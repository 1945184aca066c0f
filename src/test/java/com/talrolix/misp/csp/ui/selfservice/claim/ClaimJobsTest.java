/*
 * Follows the claim job through three screens. It opens one closed case's detail and its progress
 * timeline, then another case's document upload. The upload runs from the empty-submit refusal
 * through a camera photo, and a fresh list then shows the documents as sent.
 */
package com.talrolix.misp.csp.ui.selfservice.claim;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ListView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.selfservice.SelfServiceTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ClaimJobsTest extends SelfServiceTestSupport {

	@Test
	public void followsAClaimAndSendsTheDocumentsItAsksFor() throws Exception {
		ClaimListActivity list = start(ClaimListActivity.class, null);
		ListView lv = (ListView) list.findViewById(R.id.claim_list_list);
		waitUntil(() -> rowWith(lv, "张小明") >= 0);
		assertTrue(rowText(lv, rowWith(lv, "张明|")).contains("理赔进度：已结案"));

		clickRow(lv, rowWith(lv, "张明|"));
		Intent toDetail = nextStarted(list);
		// The detail screen is opened with the caseId extra the row click put on the intent.
		assertEquals(6101L, toDetail.getLongExtra("caseId", 0));
		ClaimDetailActivity detail = start(ClaimDetailActivity.class, toDetail);
		waitUntil(() -> "LP2016000101".equals(text(detail, R.id.claim_detail_case_no)));
		ViewGroup timeline = (ViewGroup) detail.findViewById(R.id.claim_detail_timeline_layout);
		assertEquals(3, timeline.getChildCount()); // both "已立案待审核" steps are left out
		assertFalse(texts(timeline).contains("已立案待审核"));

		clickRow(lv, rowWith(lv, "张小明"));
		CustomerDataUploadActivity upload = start(CustomerDataUploadActivity.class, nextStarted(list));
		waitUntil(() -> text(upload, R.id.file_description).contains("诊断证明"));
		clickText(upload, "提交");
		assertEquals("请上传资料后再提交", toast());
		clickText(upload, "拍照");
		Intent camera = nextStarted(upload);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The photo path is taken from the camera intent's EXTRA_OUTPUT, so the JPEG is written
		// where the upload screen will read it.
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		try (FileOutputStream out = new FileOutputStream(photo)) { // what the camera app saves
			// A blank 60 by 80 bitmap, compressed to JPEG at quality 90, is enough to count as a
			// picture.
			Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, null);
		// After the camera result, exactly one thumbnail should sit in the container.
		assertEquals(1, ((ViewGroup) upload.findViewById(R.id.upload_pic_container)).getChildCount());
		clickText(upload, "提交");
		waitToast("影像上传成功");
		// A successful upload closes the screen.
		assertTrue(upload.isFinishing());

		// A new list is started so the case's status is read again after the upload.
		ClaimListActivity again = start(ClaimListActivity.class, null);
		ListView lv2 = (ListView) again.findViewById(R.id.claim_list_list);
		waitUntil(() -> rowWith(lv2, "补充资料已提交") >= 0);
	}
}
