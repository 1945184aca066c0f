/*
 * Four-tab strip whose FlowLine marks the chosen tab. A tab click stores its index in selection,
 * moves the line and tells the optional PageSelectListener; setSelectTab does the same from code
 * but notifies only on a real change. Clicks set indexes 0 to 3.
 */
package com.talrolix.misp.csp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolix.android.ui.widget.FlowLine;
import com.talrolix.misp.csp.R;

/**
 * 带滑动条的TabWidget
 *
 */
public class MTabWidget extends LinearLayout implements View.OnClickListener{
	
	private LayoutInflater inflater;
	private FlowLine flowLine;
	private TextView tabOne;
	private TextView tabTwo;
	private TextView tabThree;
	private TextView tabFour;
	private ImageView indicator;
	private Context context;
	/**
	 * Starts at 0, the first tab, until a click or setSelectTab changes it.
	 */
	private int selection;
	
	public MTabWidget(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public MTabWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	
	void initViews() {
		inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.tabwidget, this, true);
		flowLine = (FlowLine) findViewById(R.id.flow_line);
		flowLine.setLineColor(0xff8ac243, 0xffc9c8c8);
		// Four segments, one per tab, with no gap between them.
		flowLine.setCount(4);
		flowLine.setSpaceWidth(0);
		flowLine.isDrawUnSelection(false);
		tabOne = (TextView) findViewById(R.id.tab_one);
		tabTwo = (TextView) findViewById(R.id.tab_two);
		tabThree = (TextView) findViewById(R.id.tab_three);
		tabFour = (TextView) findViewById(R.id.tab_four);
		tabOne.setOnClickListener(this);
		tabTwo.setOnClickListener(this);
		tabThree.setOnClickListener(this);
		tabFour.setOnClickListener(this);
		indicator = (ImageView) findViewById(R.id.indicator);
	}
	
	public int getSelection() {
		return this.selection;
	}

	@Override
	public void onClick(View v) {
		// Each branch notifies even when the clicked tab is already selected.
		if(v.getId() == tabOne.getId()) {
			selection = 0;
			flowLine.setSelection(selection);
			// The listener is optional; without one a click only updates selection and the line.
			if(tabChangeListener != null) {
				tabChangeListener.onPageSelected(0);
			}
		}else if(v.getId() == tabTwo.getId()) {
			selection = 1;
			flowLine.setSelection(selection);
			if(tabChangeListener != null) {
				tabChangeListener.onPageSelected(1);
			}
		}else if(v.getId() == tabThree.getId()) {
			selection = 2;
			flowLine.setSelection(selection);
			if(tabChangeListener != null) {
				tabChangeListener.onPageSelected(2);
			}
		}else if(v.getId() == tabFour.getId()) {
			selection = 3;
			flowLine.setSelection(selection);
			if(tabChangeListener != null) {
				tabChangeListener.onPageSelected(3);
			}
		}
	}
	
	public void setOnTabChangeListener(PageSelectListener tabChangeListener) {
		this.tabChangeListener = tabChangeListener;
	}
	
	private PageSelectListener tabChangeListener;
	
	public void setSelectTab(int i) {
		flowLine.setSelection(i);
		// selection changes only when a listener is set: with none, setSelectTab(2) moves the line
		// to 2 yet getSelection still returns the old index.
		if((tabChangeListener != null) 
				&& (i != selection)) {	
			selection = i;
			tabChangeListener.onPageSelected(selection);
		}
	}
}
