/*
 * Click handler that sends a tap on its view to PayResultAcitvity's own back-press handling, so
 * the button and the system back key act the same.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

import android.view.View;

class BackClickListener  implements View.OnClickListener {

	private final PayResultAcitvity activity;
	BackClickListener(PayResultAcitvity acitvity) {
		this.activity = acitvity;
	}

	@Override
	public void onClick(View v) {
		this.activity.onBackPressed();
	}

}
