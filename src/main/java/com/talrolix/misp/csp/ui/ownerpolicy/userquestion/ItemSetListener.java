/*
 * Records a choice from the select dialog on its owning SelectQuestionView.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.userquestion;

import com.talrolix.misp.csp.ui.insure.fields.select.SelectItemListener;

 class ItemSetListener implements SelectItemListener {

    final SelectQuestionView owner;

    ItemSetListener(SelectQuestionView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int index, String value) {
        // The display text is the picked label and the answer is the key at that index in
        // owner.items. The index must fall within that list.
        owner.setValue(value, owner.items.get(index).getKey());
        owner.setAnswerId(owner.question.getAnsID());
    }

}
