/*
 * Builds read-only name/value rows into a LinearLayout, one RelativeLayout per CommonVO, with
 * sizes picked once from screen width. It sets no text itself. Instead it returns a map from each
 * created TextView to the row name or value that view should show, and the caller fills the views
 * from that map.
 */
package com.talrolix.misp.csp.ui.insure.support;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.util2.ScreenMetrics;
import com.talrolix.misp.pub.vo.CommonVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoRowBuilder {
    private static String TAG = InfoRowBuilder.class.getSimpleName();

    /**
     * Set once by the static block. For example, width 720 gives margin 7 with sizes 14.5f and
     * 15f, and width 480 gives margin 5 with 14f and 14f.
     */
    private static float topMargin;   // 上边距
    private static float rowPadding;  // 条目间距
    private static float textSize;    //  条目内容字号
    private static float valueTextSize;  //  值部分字号
    private static float titleTextSize; //标题文字号

    static {
        int widthPixels = ScreenMetrics.getScreenWidth();
        if (widthPixels > 700) {
            topMargin = 7;
            rowPadding = 10;
            textSize = 14.5f;
            valueTextSize = 15f;
            titleTextSize = 19f;
        } else if (widthPixels > 600) {
            topMargin = 5;
            rowPadding = 8;
            textSize = 13f;
            valueTextSize = 13f;
            titleTextSize = 12f;
        } else if (widthPixels > 500) {
            topMargin = 5;
            rowPadding = 8;
            textSize = 15f;
            valueTextSize = 15f;
            titleTextSize = 12f;
        } else {
            topMargin = 5;
            rowPadding = 6;
            textSize = 14f;
            valueTextSize = 14f;
            titleTextSize = 10f;
        }
    }

    public static Map<TextView, Object> buildInfoRows(Context context, LinearLayout container, List<CommonVO> infoRows) {
        // Null or empty input returns null rather than an empty map, so callers must check before
        // reading the result.
        if (infoRows == null || infoRows.size() < 1) {
            return null;
        }
        // Keys are the TextView objects themselves, so rows with equal names or values never
        // collide.
        Map<TextView, Object> created = new HashMap<TextView, Object>();
        LinearLayout.LayoutParams rowLayout;
        TextView title;
        TextView value;
        RelativeLayout.LayoutParams p;
        for (CommonVO row : infoRows) {
            rowLayout = new LinearLayout.
                    LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only the top margin separates rows.
            rowLayout.setMargins(0, (int) topMargin, 0, 0);
            title = new TextView(context);
            title.setTextSize(textSize);
            title.setTextColor(0xff7d8972);
            // The title's id is the row's hashCode, so the value's RIGHT_OF rule below points at
            // it; each row has its own RelativeLayout, so ids only need to differ within a row.
            title.setId(row.hashCode());
            created.put(title, row.getName());

            value = new TextView(context);
            value.setPadding(6, 0, 0, 0);
            value.setTextSize(valueTextSize);
            value.setTextColor(0xffd1530b);
            value.setGravity(5);
            created.put(value, row.getValue());

            p = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            p.addRule(RelativeLayout.RIGHT_OF, row.hashCode());

            RelativeLayout rowLayoutContainer = new RelativeLayout(context);
            rowLayoutContainer.addView(title);
            rowLayoutContainer.addView(value, p);

            container.addView(rowLayoutContainer, rowLayout);
        }
        return created;
    }

}
