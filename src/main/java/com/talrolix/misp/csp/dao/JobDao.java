/*
 * Looks up common jobs for a given age in T_TOP_JOB of the separate misp_top_job.db file, not
 * misp.db. It returns them as JobPo code and description pairs in LIST_ORDER, through one helper
 * cached by getInstance.
 */
package com.talrolix.misp.csp.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.talrolix.misp.csp.po.JobPo;

import java.util.ArrayList;
import java.util.List;

public class JobDao extends SQLiteOpenHelper{
	private static String JOB_DB_NAME = "misp_top_job.db";
	private static int JOB_DB_VERSION = 1;
	private static JobDao dao;
	
	private JobDao(Context context) {

		super(context, JOB_DB_NAME, null, JOB_DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	public static JobDao getInstance(Context context){
		if(dao == null){
			dao = new JobDao(context);
		}
		return dao;
	}
	
	/**
	 * 按年龄查询常用职业
	 */
	public List<JobPo> getTopJob(int validAge){
		Log.i("JobDao", "age: " + validAge);
		List<JobPo> list= new ArrayList<JobPo>();
		// Both bounds are inclusive: age 30 matches a row with MIN_AGE 30 and MAX_AGE 40, and also
		// one with 18 and 30; the age is bound once per placeholder.
		String sql="select * from T_TOP_JOB t where  ? >= t.[MIN_AGE] and ? <= t.[MAX_AGE] " +
				"order by LIST_ORDER asc";
		Cursor cr=this.getWritableDatabase().rawQuery(sql, new String[]{validAge+"",validAge+""});
		if(null!= cr){
			// The finally block closes the cursor even if reading a row throws.
			try{
				while(cr.moveToNext()){
					String jobDesc = cr.getString(cr.getColumnIndex("JOB_DESC"));
					String jobCode = cr.getString(cr.getColumnIndex("JOB_CODE"));
					JobPo po = new JobPo(jobCode, jobDesc);
					list.add(po);
				}
			}finally{
				cr.close();
			}
		}
		return list;
	}
}
