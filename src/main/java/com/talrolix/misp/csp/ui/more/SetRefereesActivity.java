/*
 * Referrer screen. On creation it shows a progress dialog and asks for the user's current referrer
 * as request 0021, sending the stored user id and password. Both that request and clickOk's
 * request 0018 reply through requestHandler, so onServerMessage routes replies by type. A
 * RecommendInfoResponseVO goes to showRecommendInfo, and a MapResponseVO is the result of setting
 * a referrer. showRecommendInfo switches between hasCodeLayout and noCodeLayout depending on
 * whether a referrer code is present.
 */
package com.talrolix.misp.csp.ui.more;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.user.vo.RecommendInfoRequestVO;
import com.talrolix.misp.csp.user.vo.RecommendInfoResponseVO;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;
import com.talrolix.misp.pub.web.response.MapResponseVO;

public class SetRefereesActivity extends AbsActivity {
    private static String TAG = SetRefereesActivity.class.getSimpleName();
    private RelativeLayout missLayout;
    private LinearLayout hasCodeLayout;
    private LinearLayout noCodeLayout;
    private EditText recommendNameInput;
    private Button submitButton;
    private TextView recommendTypeText;
    EditText recommendCodeInput;
    private RecommendInfoResponseVO recommendInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.itineraryplan_refereesmanager);
        // The progress dialog opened here is closed by onServerMessage when any reply arrives.
        ProgressDialogHelper.showProgress(this, null);
        initViews();
        // The request is sent after initViews, so every view that showRecommendInfo touches is
        // already bound when the reply comes.
        requestRecommendInfo();
        super.onCreate(savedInstanceState);
    }

    public void initViews() {
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.ctb_referees);
        titleBar.setTitleName("设置推荐人");
        titleBar.showBackButton();
        missLayout = (RelativeLayout) findViewById(R.id.RefereesManage_MessageId);
        hasCodeLayout = (LinearLayout) findViewById(R.id.RefereesManage_ByRecommendNo);
        noCodeLayout = (LinearLayout) findViewById(R.id.RefereesManage_ByRecommendNo2);
        recommendNameInput = (EditText) findViewById(R.id.RefereesManage_RecommendName);
        submitButton = (Button) findViewById(R.id.RefereesManage_Submit);
        recommendTypeText = (TextView) findViewById(R.id.RefereesManage_RecommendType);
        recommendCodeInput = (EditText) findViewById(R.id.RefereesManage_RecommendNo);
        recommendCodeInput.setOnTouchListener(new RefereesTouchListener(this));
    }

    /**
     * 请求推荐人数据
     */
    public void requestRecommendInfo() {
        MapRequestVO mapRequestVO = new MapRequestVO();
        mapRequestVO.put("userId", UserSettings.getUserId(this));
        mapRequestVO.put("password", UserSettings.getPassword(this));
        NetApi.sendRequest(this, requestHandler, "0021", mapRequestVO);
    }

    /**
     * 实现界面上的推荐人数据显示
     */
    public void showRecommendInfo() {
        // A non-empty code means a referrer is already set. Type 1 shows "customer" and 2 shows
        // "salesperson"; any other value leaves recommendTypeText as it was.
        if (recommendInfo != null && !TextUtils.isEmpty(recommendInfo.getRecommendCode())) {
            int type = recommendInfo.getRecommendType();
            Log.i(TAG, "type: " + type);
            if (type == 1) {
                recommendTypeText.setText("客户");
            } else if (type == 2) {
                recommendTypeText.setText("业务员");
            }
            // Name and code are joined with one space, so name N and code C show "N C".
            recommendNameInput.setText(recommendInfo.getRecommendName() + " " + recommendInfo.getRecommendCode());
            // Turning off clickable and focusable makes the name field display-only.
            recommendNameInput.setClickable(false);
            recommendNameInput.setFocusable(false);
            hasCodeLayout.setVisibility(View.GONE);
            noCodeLayout.setVisibility(View.VISIBLE);
        }
        // An empty code shows hasCodeLayout and hides noCodeLayout, the reverse of the branch
        // above.
        if (TextUtils.isEmpty(recommendInfo.getRecommendCode())) {
            hasCodeLayout.setVisibility(View.VISIBLE);
            noCodeLayout.setVisibility(View.GONE);
        }
    }

    public void clickMiss(View v) {
        missLayout.setVisibility(View.GONE);
    }

    public void clickOk(View v) {
        boolean valid = true;
        // The only check is that the code is not empty. A failure just colours the field, with no
        // toast; RefereesTouchListener restores it on touch while the field is clickable.
        if (TextUtils.isEmpty(recommendCodeInput.getText().toString())) {
            recommendCodeInput.setTextColor(0xfffe0000);
            recommendCodeInput.setHintTextColor(0xfffe0000);
            valid = false;
        }
        if (valid) {
            ProgressDialogHelper.showProgress(this, "正在设置推荐人,请稍候...");
            RecommendInfoRequestVO entity = new RecommendInfoRequestVO();
            entity.setUserId(UserSettings.getUserId(this));
            entity.setPassword(UserSettings.getPassword(this));
            entity.setRecommendCode(recommendCodeInput.getText().toString());
            NetApi.sendRequest(this, requestHandler, "0018", entity);
        }
    }

    @Override
    public void onServerMessage(Message msg) {
        ProgressDialogHelper.dismissProgress();
        // Replies of any other type, or with a null obj, only close the progress dialog.
        if (msg.obj != null && msg.obj instanceof RecommendInfoResponseVO) {
            recommendInfo = (RecommendInfoResponseVO) msg.obj;
            showRecommendInfo();
        } else if (msg.obj != null && msg.obj instanceof MapResponseVO) {
            MapResponseVO response = (MapResponseVO) msg.obj;
            // On a 200 code the screen closes; otherwise the server's message is shown and the
            // form stays open for another try.
            if ("200".equals(response.getCode())) {
                ToastUtil.showLong(this,"推荐人设置成功");
                this.finish();
            } else {
                ToastUtil.showLong(this,response.getShowMessage());
            }
        }
    }
}
