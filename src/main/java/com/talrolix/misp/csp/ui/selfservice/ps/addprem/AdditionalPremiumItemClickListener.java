/*
 * Handles a tap on a policy list row. It copies the row's identifiers into the activity's fields
 * and picks a server code from the row's sourceId. It then sends an encrypted request whose reply
 * goes to the activity's requestHandler.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.addprem;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.misp.csp.order.vo.PolicyListItemVO;
import com.talrolix.misp.pub.web.request.MapRequestVO;

class AdditionalPremiumItemClickListener implements AdapterView.OnItemClickListener {

    final AdditionalPremiumActivitty activity;

    AdditionalPremiumItemClickListener(final AdditionalPremiumActivitty activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Assumes the adapter holds PolicyListItemVO rows; a null item does nothing.
        final PolicyListItemVO item = (PolicyListItemVO) ((Adapter) parent.getAdapter()).getItem(position);
        if (null != item) {
            activity.policyCode = item.getPolicyCode();
            activity.productId = item.getProductId();
            final MapRequestVO map = new MapRequestVO();
            Logger.debug(getClass(), " sourceId " + item.getSourceId());
            String serverCode;
            // 没有 sourceId 时按 policyId 查询
            if (item.getSourceId() == null) {
                // Without a sourceId, the activity's sourceId gets a fixed value and the query is
                // keyed by policyId instead of policyCode.
                serverCode = "0114";
                activity.sourceId = 10002;
                activity.policyId = item.getPolicyId();
                map.put("policyId", item.getPolicyId());
            } else {
                // A sourceId equal to AdditionalPremiumActivitty.pageSize selects "0113" and any
                // other value selects "0112"; both send policyCode.
                if (item.getSourceId().intValue() == AdditionalPremiumActivitty.pageSize) {
                    serverCode = "0113";
                } else {
                    serverCode = "0112";
                }
                map.put("policyCode", item.getPolicyCode());
                activity.sourceId = item.getSourceId();
            }
            LoadingDialog.showCustomLayout(activity, null);
            NetApi.sendEncryptedRequest(activity, activity.requestHandler, serverCode, map);
        }
    }
}
