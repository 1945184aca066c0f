/*
 * Shows the text of one message in one of two modes, chosen by the launching intent. Without a
 * non-empty comFrom extra, it titles the screen from the title extra, routes the back button home
 * and fetches the content by newsId with request code 0064. The reply comes back through
 * onServerMessage, which fills the text view or toasts the server's message. With comFrom set, the
 * messageContent extra is shown at once and no request is made.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.pub.vo.NewsDetailResponseVO;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;

/**
 * 消息中心
 */
public class MessageCenterActivity extends AbsActivity {
    private CommonTitleBar titleBar;
    private TextView contentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_center);
        titleBar = (CommonTitleBar) findViewById(R.id.message_center_common_title);
        titleBar.showBackButton();
        contentText = (TextView) findViewById(R.id.content_text);

        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        String title = intent.getStringExtra("title");
        String messageContent = intent.getStringExtra("messageContent");
        String comFrom = intent.getStringExtra("comFrom");

        // An empty comFrom counts as absent. NewsItemClickListener always sets it, so taps from
        // the message list take the local branch.
        if (comFrom == null || comFrom.equals("")) {
            titleBar.setTitleName(title);
            titleBar.setBackbtnOnClickListener(new BackToHomeListener(this));

            LoadingDialog.showCustomLayout(this, null);
            MapRequestVO requestVo = new MapRequestVO();
            requestVo.put("newsId", id);
            NetApi.sendEncryptedRequest(this, requestHandler, "0064", requestVo);
        } else {
            contentText.setText(messageContent);
            titleBar.setTitleName("消息详情");
        }

    }

    @Override
    public void onServerMessage(Message message) {
        // The dialog is dismissed before the reply is checked, so it closes even when message.obj
        // is null and nothing else happens.
        LoadingDialog.dismiss();
        if (message.obj != null) {
            NewsDetailResponseVO responseVO = (NewsDetailResponseVO) message.obj;
            // Only code "200" fills the text; any other code shows the server's message as a long
            // toast and leaves the text unchanged.
            if (responseVO.getCode().equals("200")) {
                String content = responseVO.getContent();
                contentText.setText(content);
            } else {
                ToastUtil.showLong(this, responseVO.getMessage());
            }
        }
    }

}
