/*
 * Shows a closable list of SelectItemVO choices in a dialog. The list, context, listener and
 * selectedValue are package-visible so that ItemAdapter, ItemClickListener and
 * DismissTouchListener can read and update them. A row tap stores the value, calls the listener
 * and closes the dialog.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.change.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.SelectItemVO;

import java.util.List;

/**
 * 自定义对话框
 */
public class SelectItemDialog extends Dialog {


	private static String TAG = SelectItemDialog.class.getSimpleName();

	Context  context ;
	
	SelectItemListener listener;
	
	/**
	 * Held by reference, so changes to the caller's list show up in the adapter.
	 */
	List<SelectItemVO> items;
	
	private ImageView  closeImage;
	private ListView listView;
	private ItemAdapter adapter;
	
	/**
	 * Trimmed value of the last tapped row; null until a row is tapped.
	 */
	String selectedValue;
	
	
	/**
	 * 选择字典项
	 * @param context 环境
	 * @param theme 主题
	 * @param items 选择项
	 */
	public SelectItemDialog(Context context, int theme,List<SelectItemVO> items,SelectItemListener listener) {
		super(context, theme);
		this.items = items;
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.dialog_select_item);
		
		listView = (ListView)findViewById(R.id.list_view);
		closeImage = (ImageView)findViewById(R.id.img_close);
		closeImage.setOnTouchListener(new DismissTouchListener(this));
		listView.setOnItemClickListener(new ItemClickListener(this));
		adapter = new ItemAdapter(this);
		listView.setAdapter(adapter);
		
		super.onCreate(savedInstanceState);
	}
}
