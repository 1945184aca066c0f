/*
 * Shows the insurance declaration screen. It sets the page title, then turns each string in the
 * intent's clauses list into an indented black TextView and stacks it in the clause container.
 * Server messages are ignored.
 */
package com.talrolix.misp.csp.ui.insure;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.widget.CommonTitleBar;

import java.util.List;

public class InsuranceStatementActivity extends AbsActivity {

    private LinearLayout clauseContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.insurance_statement);
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleName("投保声明");
        titleBar.showBackButton();
        clauseContainer = (LinearLayout) findViewById(R.id.statement_clause_container);
        
        // The intent must carry a clauses string list. The for loop uses it directly, so a missing
        // extra throws NullPointerException.
        List<String> clauses = getIntent().getStringArrayListExtra("clauses");
        // Margins are in pixels: left 8, top 6, right 3, bottom 6. A single LayoutParams object is
        // shared by every clause view.
        int margin = 8, margin1 = 6, margin2 = 3, margin3 = 6;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(margin, margin1, margin2, margin3);
        for (String clause : clauses) {
            TextView textView = new TextView(this);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(15);
            // Adds 2.2 pixels of extra line spacing with multiplier 1. The four leading spaces
            // indent each clause's first line.
            textView.setLineSpacing(2.2f, 1);
            textView.setText("    " + clause);
            clauseContainer.addView(textView, lp);
        }
        
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onServerMessage(Message msg) {

    }

}
