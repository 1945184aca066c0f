/*
 * Caches a row's label TextView in the view's tag so ItemAdapter can skip the lookup.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.change.adapter;

import android.widget.TextView;

class ItemViewHolder {

    final SelectItemDialog dialog;


    ItemViewHolder(SelectItemDialog dialog) {
        this.dialog = dialog;
    }

    TextView label;
}
