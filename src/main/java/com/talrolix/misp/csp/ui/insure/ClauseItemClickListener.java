/*
 * Opens a product attachment when a row of InsuranceClauseActivity's clause list is tapped. It
 * builds a servlet URL from the row's attach id and hands it to the system viewer.
 */
package com.talrolix.misp.csp.ui.insure;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.talrolix.android.net.NetApi;
import com.talrolix.misp.csp.product.vo.AttachVO;

class ClauseItemClickListener implements AdapterView.OnItemClickListener {
    final InsuranceClauseActivity clauseActivity;

    ClauseItemClickListener(InsuranceClauseActivity clauseActivity) {
        this.clauseActivity = clauseActivity;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        // The adapter's items must be AttachVO. A null item leaves attachId at -1, and -1 means
        // nothing is opened.
        AttachVO attachVO = (AttachVO) adapter.getItem(position);
        long attachId = -1;
        if (attachVO != null) {
            attachId = attachVO.getAttachId();
        }
        if (attachId != -1) {
            StringBuilder url = new StringBuilder(String.valueOf(NetApi.buildUrl(clauseActivity, "/mcp/servlet/getProductAttachServlet?")));
            url.append("attachId=").append(attachId);
            // For attach id 42 the URI is the built base followed by attachId=42. If no app can
            // VIEW it, startActivity throws ActivityNotFoundException.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url.toString()));
            clauseActivity.startActivity(intent);
        }
    }
}
