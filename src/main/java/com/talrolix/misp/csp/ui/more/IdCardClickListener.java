/*
 * Click handler on OwnerSetActivity that checks the ID number in certiCodeInput. If it is valid,
 * it opens TopSearchJobActivity for a result under request code 101, passing the holder's age as
 * jobAge; otherwise a toast asks the user to re-enter the number.
 */
package com.talrolix.misp.csp.ui.more;

import android.content.Intent;
import android.view.View;

import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.util.DateUtils;
import com.talrolix.android.common.util.IdCardUtils;
import com.talrolix.android.util.TextUtils2;
import com.talrolix.misp.csp.widget.job.TopSearchJobActivity;

import java.util.Date;

class IdCardClickListener implements View.OnClickListener {
    final OwnerSetActivity activity;

    IdCardClickListener(OwnerSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both the 18-character length and TextUtils2.checkIdCard must pass. The length test runs
        // first, so shorter input never reaches the full check.
        if(activity.certiCodeInput.getText().toString().length()==18&& TextUtils2.checkIdCard(activity.certiCodeInput.getText().toString())){
            Intent intent = new Intent(activity, TopSearchJobActivity.class);
            // The age is computed from the birthday parsed out of the ID number. The null is cast
            // to Date so the call binds to that overload.
            intent.putExtra("jobAge", DateUtils.getAge(IdCardUtils.parseBirthday(activity.certiCodeInput.getText().toString()),(Date) null));
            activity.startActivityForResult(intent, 101);
        }else{
            ToastUtil.showLong(activity, "您输入的身份证号不正确,请重新输入");
        }

    }
}
