/*
 * Base for one input row of an insurance form built from a ParamVO. The constructor registers the
 * instance in ParamViewFactory under keyOf(groupId, paramName) and picks the starting text colour.
 * Subclasses then call buildLabelLayout from createView and add their own value view to its right.
 * Text size and margins are static, chosen once per process from screen width.
 */
package com.talrolix.misp.csp.ui.insure.fields;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.util2.ScreenMetrics;
import com.talrolix.misp.csp.product.vo.ParamVO;
import com.talrolix.misp.csp.ui.insure.support.ParamViewFactory;

public abstract class BaseParamView {
    protected static float textSize;
    protected int labelColor = 0xff7d8972;
    protected int selectedColor = 0xff98cc1b;
    protected int readonlyColor = 0xff777d6f;
    protected int errorColor = 0xfffe0000;
    protected int requiredColor = 0xfffe0000;
    /**
     * Set by resetToToday before createView runs; subclasses apply it to their value views.
     */
    protected int currentTextColor;      // 当前字体颜色

    /**
     * Static and shared by every instance; the static block raises it to 14 on wide screens.
     */
    protected static int labelMargin = 12;
    protected static int valueMargin = 12;
    protected TextView requiredMarkerView;

    static {
        // Example: width 720 gives 15f with margins 14, 650 gives 14f, 540 gives 15f, and 480
        // gives 13.5f with margins left at 12.
        int widthPixels = ScreenMetrics.getScreenWidth();
        if (widthPixels > 700) {
            textSize = 15f;
            labelMargin = 14;
            valueMargin = 14;
        } else if (widthPixels > 600) {
            textSize = 14f;
        } else if(widthPixels > 500){
            textSize = 15f;
        }else{
            textSize = 13.5f;
        }
    }

    protected ParamVO param;
    protected TextView labelView;
    protected Context context;
    protected int groupId;

    public BaseParamView(Context context, int groupId, ParamVO param) {
        this.groupId = groupId;
        this.param = param;
        // groupId and param must already be set, since the registry key is built from them; a
        // later view with the same key replaces this one.
        registerSelf();
        this.context = context;
        resetToToday();
    }

    protected void resetToToday() {
        // Read-only takes precedence over validity: a read-only param gets readonlyColor even when
        // isTrue is false, and otherwise an invalid one starts in errorColor.
        if ("Y".equals(param.getIsReadonly())) {
            currentTextColor = readonlyColor;
        } else if (!param.isTrue()) {
            currentTextColor = errorColor;
        } else {
            currentTextColor = selectedColor;
        }
    }

    /**
     * 设置选择内容后的值
     */
    public abstract void setValue(String paramValueDesc, Object paramValue);

    /**
     * 返回ParamVO
     */
    public ParamVO getParam() {
        return param;
    }

    /**
     * 是否要必填的提示*
     */
    public TextView getRequiredMarkerView() {
        return requiredMarkerView;
    }

    public abstract View getValueView();

    protected RelativeLayout buildLabelLayout() {
        RelativeLayout rl = new RelativeLayout(context);
        rl.setBackgroundColor(0x00000000);

        requiredMarkerView = new TextView(context);
        // The marker takes id hashCode()+1 and the label takes hashCode(), so the label's RIGHT_OF
        // rule and each subclass value view's RIGHT_OF rule can find them inside this layout.
        requiredMarkerView.setId(param.hashCode() + 1);
        requiredMarkerView.setTextSize(textSize);
        requiredMarkerView.setTextColor(requiredColor);
        requiredMarkerView.setGravity(Gravity.CENTER);
        requiredMarkerView.setText("*");

        RelativeLayout.LayoutParams markerLp
                = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        markerLp.setMargins(labelMargin, 0, labelMargin, 0);

        labelView = new TextView(context);
        labelView.setId(param.hashCode());
        labelView.setTextSize(textSize);
        labelView.setTextColor(readonlyColor);
        labelView.setGravity(Gravity.CENTER);
        labelView.setText(param.getParamNameDesc());

        RelativeLayout.LayoutParams labelLp
                = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        labelLp.addRule(RelativeLayout.RIGHT_OF, param.hashCode() + 1);

        // INVISIBLE rather than GONE keeps the marker's space, so labels of optional and required
        // rows line up.
        if (!"Y".equals(param.getIsMust())) {
            requiredMarkerView.setVisibility(View.INVISIBLE);
        }

        rl.addView(requiredMarkerView, markerLp);
        rl.addView(labelView, labelLp);

        return rl;
    }

    protected void registerSelf() {
        ParamViewFactory.registerParamView(
                ParamViewFactory.keyOf(groupId, param.getParamName()), this);
    }

    public abstract View createView();

    public abstract String getValue();

    public abstract String getDisplayText();

    public abstract boolean hasValue();

    public abstract void showError();

    public abstract boolean isVisibleOnScreen();

}
