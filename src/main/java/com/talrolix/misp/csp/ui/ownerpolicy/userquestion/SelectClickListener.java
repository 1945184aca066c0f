/*
 * Opens the owner's select dialog on tap, after restoring the hint color that showError may have
 * replaced.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.userquestion;

import android.view.View;

 class SelectClickListener implements View.OnClickListener {

    final SelectQuestionView owner;

    SelectClickListener(SelectQuestionView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.valueView.setTextColor(owner.hintColor);
        if (!owner.selectDialog.isShowing()) {
            owner.selectDialog.show();
        }
    }

}
