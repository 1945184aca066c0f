/*
 * Lists insurance companies to choose from. onCreate starts a CompanyLoadThread that receives this
 * activity, then sets the title and list and routes taps to CompanyItemClickListener.
 * onServerMessage does nothing, because no network request is sent from here.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.JPListView;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.po.CompanyPo;
import com.talrolix.misp.csp.widget.CommonTitleBar;

import java.util.List;

public class CompanyListActivity extends AbsActivity {
    JPListView listView;
    List<CompanyPo> companies;
    /**
     * Built when the activity object is created, so it already exists before loadCompanies starts
     * the thread.
     */
    Handler handler = new CompanyListHandler(this);

    private void loadCompanies() {
        CompanyLoadThread thread = new CompanyLoadThread(this);
        thread.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otherpolicy_companylist);
        
        // The thread starts before listView is looked up a few lines below.
        loadCompanies();
        
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.company_list_common_title);
        titleBar.setTitleName("公司名称");
        titleBar.showBackButton();
        listView = (JPListView) findViewById(R.id.company_list_listview);
        listView.setOnItemClickListener(new CompanyItemClickListener(this));

    }

    @Override
    public void onServerMessage(Message message) {
    }
}
