/*
 * Opens the next screen when a claim row is tapped. A claim with a non-empty problem-file number
 * goes to CustomerDataUploadActivity with that number as "fileNo". Any other claim goes to
 * ClaimDetailActivity. Both intents carry the case id as "caseId".
 */
package com.talrolix.misp.csp.ui.selfservice.claim;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.talrolix.android.util2.Logger;
import com.talrolix.misp.csp.claim.vo.ClaimResponseVO;

class ClaimItemClickListener implements AdapterView.OnItemClickListener {
    final ClaimListActivity activity;

    ClaimItemClickListener(ClaimListActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The cast requires the adapter's items to be ClaimResponseVO objects, indexed directly by
        // the tapped position.
        ClaimResponseVO item = (ClaimResponseVO) ((Adapter) parent.getAdapter()).getItem(position);
        Intent intent;
        // Null and the empty string both count as having no problem file, so such claims go
        // straight to the detail screen.
        if (item.getProblemFileNo() != null
                && !item.getProblemFileNo().equals("")) {
            intent = new Intent(activity, CustomerDataUploadActivity.class);
            intent.putExtra("fileNo", item.getProblemFileNo());
        } else {
            intent = new Intent(activity, ClaimDetailActivity.class);
        }
        Long id2 = item.getCaseId();
        Logger.info("caseId", id2 + "caseIdcaseIdcaseIdcaseIdcaseId");
        // Stored as a Long extra; SkipToDetailListener reads it back with getLongExtra when the
        // user skips the upload screen.
        intent.putExtra("caseId", id2);
        activity.startActivity(intent);
    }
}
