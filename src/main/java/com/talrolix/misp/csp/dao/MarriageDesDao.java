/*
 * Returns every row of T_MARRIAGE in misp.db as a MarriagePo, mapping MARRIAGE_ID to the code and
 * MARRIAGE to the description, in table order. getInstance caches one helper built for misp.db
 * version 1, and because onCreate is empty the table must already exist.
 */
package com.talrolix.misp.csp.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talrolix.misp.csp.po.MarriagePo;

import java.util.ArrayList;
import java.util.List;

public class MarriageDesDao extends SQLiteOpenHelper{
	
	/**
	 * Public, so direct construction with another name or version bypasses the cached instance.
	 */
	public MarriageDesDao(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	private static MarriageDesDao dao;
	public static MarriageDesDao getInstance(Context context){
		if(dao == null){
			dao = new MarriageDesDao(context, "misp.db", null, 1);
		}
		return dao;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	/**
	 * 查找所有的婚姻状况
	 */
	public List<MarriagePo> findAllMarriageType(){
		List<MarriagePo> list = new ArrayList<MarriagePo>();
		String sql = "select * from T_MARRIAGE";
		Cursor cr = this.getWritableDatabase().rawQuery(sql, null);
		if(null != cr){
			while(cr.moveToNext()){
				String marriageCode = cr.getString(cr.getColumnIndex("MARRIAGE_ID"));
				String marriageDes = cr.getString(cr.getColumnIndex("MARRIAGE"));
				list.add(new MarriagePo(marriageCode,marriageDes));
			}
			cr.close();
		}
		return list;
	}
	
}
