/*
 * A dialog that lists SelectItemVO choices. Its package-private fields are shared with the adapter
 * and listeners, which read items, context and listener and write selectedValue. onCreate wires
 * the close image, the row-click handler and the adapter, so it must run before setItems.
 */
package com.talrolix.misp.csp.ui.insure.fields.select;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.SelectItemVO;

import java.util.List;

/**
 * 下拉选择列表控件。
 * 
 * 
 */
public class SelectListDialog extends Dialog {

	private static String TAG = SelectListDialog.class.getSimpleName();
	private ListView listView;
	private ImageView closeButton;
	String selectedValue;
	SelectItemListener listener;
	private SelectItemAdapter adapter;
	/**
	 * The adapter reads this list on every call, so replacing it should go through setItems so
	 * that the list redraws.
	 */
	List<SelectItemVO> items;
	Context context;

	public SelectListDialog(Context context, int theme, List<SelectItemVO> items,
			SelectItemListener listener) {
		super(context, theme);
		this.items = items;
		this.context = context;
		this.listener = listener;
	}

	public void setItems(List<SelectItemVO> list) {
		items = list;
		// adapter is created only in onCreate, so before the dialog has been created it is still
		// null here.
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.insurance_list_dialog);
		listView = (ListView) findViewById(R.id.listView);
		closeButton = (ImageView) findViewById(R.id.imageClose);
		closeButton.setOnTouchListener(new ListDismissListener(this));
		listView.setOnItemClickListener(new ListItemClickListener(this));
		adapter = new SelectItemAdapter(this);
		listView.setAdapter(adapter);
		super.onCreate(savedInstanceState);
	}

}
