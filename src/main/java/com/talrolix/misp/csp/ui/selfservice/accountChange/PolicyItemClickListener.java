/*
 * Toggles a policy's selection when its row is tapped. Based on the item's current flag, the
 * policy code is removed from or added to the activity's selected list, the flag is flipped, and
 * the adapter is refreshed with the activity's policy list.
 */
package com.talrolix.misp.csp.ui.selfservice.accountChange;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.talrolix.misp.csp.order.vo.PolicyListItemVO;
import com.talrolix.misp.csp.ui.adapter.PolicyHolder;

/**
 * 描述：保单列表item点击事件
 */
class PolicyItemClickListener implements AdapterView.OnItemClickListener{
    final ChangePolicyListActivity activity;

    PolicyItemClickListener(ChangePolicyListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //获取点击的item对应的实体
        PolicyListItemVO itemVO =(PolicyListItemVO) ((Adapter) parent.getAdapter()).getItem((position));
        PolicyHolder holder =(PolicyHolder) ((Adapter) parent.getAdapter()).getView(position,view,parent).getTag();
        // The selected list must be updated before the flag is flipped, because this check reads
        // the old selected state; reversing the order would add and remove the wrong codes.
        if( itemVO.isSelected() ){
            activity.selectedPolicyCodes.remove(itemVO.getPolicyCode());
        }else{
            activity.selectedPolicyCodes.add(itemVO.getPolicyCode());
        }
        itemVO.setSelected( !itemVO.isSelected() ) ;
        activity.policyAdapter.updateItems(activity.policyList,true);
    }
}
