/*
 * Handles the back button on InsuranceDetermineActivity. If the activity was opened from
 * OrderManagerActivity it returns to that screen, and in every case it finishes the current
 * activity.
 */
package com.talrolix.misp.csp.ui.insure;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.ui.ownerpolicy.OrderManagerActivity;

class DetermineBackListener implements View.OnClickListener {
    final InsuranceDetermineActivity determineActivity;

    DetermineBackListener(InsuranceDetermineActivity determineActivity) {
        this.determineActivity = determineActivity;
    }

    public void onClick(View v) {
        // className holds the simple name of the opening screen. FLAG_ACTIVITY_CLEAR_TOP brings an
        // existing OrderManagerActivity forward and drops the activities above it.
        if (determineActivity.className != null && determineActivity.className.equals(OrderManagerActivity.class.getSimpleName())) {
            Intent intent = new Intent(determineActivity, OrderManagerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            determineActivity.startActivity(intent);
        }
        determineActivity.finish();
    }
}
