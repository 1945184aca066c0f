/*
 * Handler base class that shows a toast for message codes 291 to 294, then passes every message to
 * the subclass's onServerMessage and finally to Handler's default handling.
 */
package com.talrolix.android.net.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.talrolix.android.util2.ToastUtil;

/**
 * 服务器消息处理回调类
 */
public abstract class ServerMessageHandler extends Handler {

    private Context context;

    public ServerMessageHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        /* 失败 */
        switch (msg.what) {
            case 291:
                ToastUtil.showShort(context, "网络异常,请稍候重试");
                break;
            case 292:
                // For 292 and 293 a String in obj is shown, and obj is then cleared whatever it
                // held, so onServerMessage receives it as null.
                if ((msg.obj != null) && (msg.obj instanceof String)) {
                    ToastUtil.showLong(context, (String) msg.obj);
                }
                msg.obj = null;
                break;
            case 293:
                if ((msg.obj != null) && (msg.obj instanceof String)) {
                    ToastUtil.showLong(context, (String) msg.obj);
                }
                msg.obj = null;
                break;
            case 294:
                ToastUtil.showShort(context, "服务数据异常");
                break;
            default:
                break;
        }
        // Subclasses get every message, including those already toasted here, and always after the
        // toast.
        onServerMessage(msg);
        super.handleMessage(msg);
    }

    /**
     * 构建UI消息处理器
     * 
     * @param message
     */
    public abstract void onServerMessage(Message message);

}
