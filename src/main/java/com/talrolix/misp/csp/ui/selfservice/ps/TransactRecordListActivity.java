/*
 * Lists the user's transaction records from an ApplyListResponseVO passed as the "responseVO"
 * extra. onCreate must read the extra before setupView, which reads the response to fill the list.
 * Tapping a row opens its details through ApplyItemClickListener.
 */
package com.talrolix.misp.csp.ui.selfservice.ps;

import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ps.vo.ApplyListResponseVO;
import com.talrolix.misp.csp.ui.adapter.ApplyInfoAdapter;
import com.talrolix.misp.csp.widget.CommonTitleBar;

public class TransactRecordListActivity extends AbsActivity {

	private  ApplyListResponseVO response=null;
	private ListView listView;

	@Override
	public void onServerMessage(Message msg) {
		
		
	}
	
	private void setupView(){
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titlelayout);
		titleBar.showBackButton();
		titleBar.setTitleName("办理记录");
		listView = (ListView) findViewById(R.id.listview);

		// An empty or null record list leaves the ListView without an adapter, so no rows are
		// shown.
		if (response.getApplyInfos() != null
				&& response.getApplyInfos().size() > 0) {

			ApplyInfoAdapter adapter = new ApplyInfoAdapter(
					TransactRecordListActivity.this, response.getApplyInfos());
			listView.setAdapter(adapter);
		}
		// The listener is attached even when no adapter was set, in which case there are no rows
		// to tap.
		listView.setOnItemClickListener(new ApplyItemClickListener(this)); // 设置listview每一项被点击后的响应
	}
	

	/**
	 * 重写oncreate() 
	 */
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applyquerylist);
		// If the extra is missing, response stays null and setupView fails when it reads the
		// record list.
		response = (ApplyListResponseVO) this.getIntent().getSerializableExtra(
				"responseVO");
		setupView();

	}

}
