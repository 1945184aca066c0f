/*
 * Dialog that lists strings and reports the tapped one to an OnItemPickedListener. The constructor
 * only stores the items, context and listener. onCreate inflates the layout and then wires a
 * dismiss image, item clicks and a ListAdapter, all of which read those package-private fields
 * directly.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.notice.picker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.talrolix.misp.csp.R;

import java.util.List;

/**
 * 
 * 弹出选择列表对话框
 * 
 */
public class ListPickerDialog extends Dialog {
    @SuppressWarnings("unused")
    private static String   TAG = ListPickerDialog.class.getSimpleName();

    /**
     * Read by ListAdapter for every count and row request, so it must be non-null before the list
     * is shown.
     */
    List<String>            items;

    /**
     * May be null; item clicks then only dismiss the dialog.
     */
    OnItemPickedListener    listener;

    private ListView        listView;

    private ImageView       dismissView;

    private ListAdapter     adapter;

    Context                 context;

    public ListPickerDialog(Context context, int theme, List<String> items, OnItemPickedListener listener) {
        super(context, theme);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the views below are looked up.
        setContentView(R.layout.dialog_picker_list);
        listView = (ListView) findViewById(R.id.listView);
        dismissView = (ImageView) findViewById(R.id.dismissVIew);
        dismissView.setOnTouchListener(new DismissTouchListener(this));
        listView.setOnItemClickListener(new ItemClickListener(this));
        adapter = new ListAdapter(this);
        listView.setAdapter(adapter);
        super.onCreate(savedInstanceState);
    }
}
