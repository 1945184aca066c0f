package com.talrolix.misp.csp.ui.selfservice.ps.change.adapter;

import com.talrolix.misp.csp.product.vo.SelectItemVO;

/**
 * 下拉框选择监听器
 */
public interface SelectItemListener {

    /**
     * 选择项被单击
     * @param position 下标
     * @param item 选择项
     */
    void onItemSelected(int position, SelectItemVO item);
}
