/*
 * Loads every row of T_COUNTRY in misp.db as a CountryPo of code and name, in whatever order
 * SQLite returns them, since the query has no ORDER BY. getInstance hands out one cached helper
 * fixed to misp.db version 1.
 */
package com.talrolix.misp.csp.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talrolix.misp.csp.po.CountryPo;

import java.util.ArrayList;
import java.util.List;

public class CountryDesDao extends SQLiteOpenHelper{
	/**
	 * Public, so a caller can also build a helper for another file or version; getInstance always
	 * passes misp.db, no factory and version 1.
	 */
	public CountryDesDao(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {

		super(context, name, factory, version);
	}

	private static CountryDesDao dao;
	public static CountryDesDao getInstance(Context context){
		if(dao == null){
			dao = new CountryDesDao(context, "misp.db", null, 1);
		}
		return dao;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	public List<CountryPo> findAllCountry(){
		List<CountryPo> list = new ArrayList<CountryPo>();
		String sql = "select * from T_COUNTRY";
		Cursor cr = this.getWritableDatabase().rawQuery(sql, null);
		if(null != cr){
			while(cr.moveToNext()){
				String countryCode = cr.getString(cr.getColumnIndex("COUNTRY_CODE"));
				String countryName = cr.getString(cr.getColumnIndex("COUNTRY_NAME"));
				list.add(new CountryPo(countryCode,countryName));
			}
			cr.close();
			return list;
		}
		return list;
	}
}
