/*
 * Lists the companies in T_OTHER_COMPANY of misp.db as CompanyPo objects, ordered by
 * OTHER_COMPANY_ID ascending, through a helper shared via getInstance. Since onCreate and
 * onUpgrade are empty, the table must already be present in the database file.
 */
package com.talrolix.misp.csp.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talrolix.misp.csp.po.CompanyPo;

import java.util.ArrayList;
import java.util.List;

public class CompanyDao extends SQLiteOpenHelper{
	private static String COMPANY_DB_NAME = "misp.db";
	private static int COMPANY_DB_VERSION = 1;
	/**
	 * Set by the first getInstance call; later calls return it and ignore their Context.
	 */
	private static CompanyDao dao;
	
	private CompanyDao(Context context) {
		super(context, COMPANY_DB_NAME, null, COMPANY_DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	public static CompanyDao getInstance(Context context){
		if(dao == null){
			dao = new CompanyDao(context);
		}
		return dao;
	}
	/**
	 * T_OTHER_COMPANY
	 */
	public List<CompanyPo> getCompany(){
		List<CompanyPo> list= new ArrayList<CompanyPo>();
		String sql="select * from T_OTHER_COMPANY t order by OTHER_COMPANY_ID asc";
		Cursor cr=this.getWritableDatabase().rawQuery(sql, null);
		if(null!=cr){
			while(cr.moveToNext()){
				// The id is read as an int; an empty table gives an empty list rather than null.
				int companyId= cr.getInt(cr.getColumnIndex("OTHER_COMPANY_ID"));
				String companyName=cr.getString(cr.getColumnIndex("OTHER_COMPANY_NAME"));
				list.add(new CompanyPo(companyId, companyName));
			}
			cr.close();
		}
		return list;
	}
}
