/*
 * Reads lookup data for account setup from the misp.db SQLite file through one shared helper:
 * account types, banks, transfer limits and area records. Each query method opens the database and
 * runs one raw SQL statement. It then either maps every row into a value object or keeps the last
 * matching column value, closes the cursor and returns the result. onCreate and onUpgrade do
 * nothing, so every queried table must already exist in the file, and a missing table makes
 * rawQuery throw. Callers obtain the helper through getInstance, since the constructor is private.
 */
package com.talrolix.misp.csp.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talrolix.android.util2.Logger;
import com.talrolix.misp.csp.po.AccountType;
import com.talrolix.misp.csp.po.BankCode;
import com.talrolix.misp.csp.po.UlArea;

import java.util.ArrayList;
import java.util.List;

public class AccountInfoDao extends SQLiteOpenHelper{

	private static String ACCOUNT_DB_NAME = "misp.db";
	private static int ACCOUNT_DB_VERSION = 1;
	/**
	 * Cached by getInstance: created on the first call and returned unchanged afterwards, so the
	 * Context passed on later calls is ignored.
	 */
	private static AccountInfoDao dao;
	
	private AccountInfoDao(Context context) {
		super(context, ACCOUNT_DB_NAME, null, ACCOUNT_DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	public static AccountInfoDao getInstance(Context context){
		if(dao == null){
			dao = new AccountInfoDao(context);
		}
		return dao;
	}
	
	/**
	 * 拼接帐号类型列表
	 */
	public List<AccountType> getAccountTypeList(){
		List<AccountType> list = new ArrayList<AccountType>();
		// Rows come back sorted by code ascending; an empty table yields an empty list, never
		// null.
		String sql = "select * from t_sc_account_type  t order by t.code asc";
		Cursor cursor = this.getWritableDatabase().rawQuery(sql, null);
		if(cursor != null){
			while(cursor.moveToNext()){
				String code = cursor.getString(cursor.getColumnIndex("CODE"));
				String description = cursor.getString(cursor.getColumnIndex("DESCRIPTION"));
				String ul_account_type = cursor.getString(cursor.getColumnIndex("UL_ACCOUNT_TYPE"));
				AccountType type = new AccountType(code, description, ul_account_type);
				list.add(type);
			}
			cursor.close();
		}
		Logger.info(this.getClass(), " list.size () is " + list.size());
		return list;
	}
	/**
	 * 拼接开户银行列表
	 */
	public List<BankCode> getAllBankList(){
		List<BankCode> list = new ArrayList<BankCode>();
		String sql = "select * from T_SC_APP_BANK t ";
		Cursor cursor = this.getWritableDatabase().rawQuery(sql, null);
		if(cursor != null){
			while(cursor.moveToNext()){
				String bank_code = cursor.getString(cursor.getColumnIndex("BANK_CODE"));
				String bank_name = cursor.getString(cursor.getColumnIndex("BANK_NAME"));
				// Banks from T_SC_APP_BANK carry no start or end point, so both are 0, and
				// bank_code is passed again as the last argument, in the place getBankList fills
				// from UL_BANK_CODE.
				BankCode bankCode = new BankCode(bank_code, bank_name, 0, 0, bank_code);
				list.add(bankCode);
			}
			cursor.close();
		}
		Logger.info(this.getClass(), " list.size () is " + list.size());
		return list;
	}
	/**
	 * 拼接开户银行列表
	 */
	public List<BankCode> getBankList(String ulBankCode){
		List<BankCode> list = new ArrayList<BankCode>();
		Cursor cursor = null;
		// A null or empty ulBankCode returns every T_SC_BANK row; any other value is bound as a
		// parameter, so only rows whose UL_BANK_CODE equals it are returned.
		if(ulBankCode != null && !("").equals(ulBankCode)){
			String sql = "select * from T_SC_BANK t ";
			sql += " where UL_BANK_CODE = ?";
			cursor = this.getWritableDatabase().rawQuery(sql, new String[]{ulBankCode});
		}else{
			String sql = "select * from T_SC_BANK t ";
			cursor = this.getWritableDatabase().rawQuery(sql, null);
		}
		
		if(cursor != null){
			while(cursor.moveToNext()){
				String code = cursor.getString(cursor.getColumnIndex("CODE"));
				String description = cursor.getString(cursor.getColumnIndex("DESCRIPTION"));
				String ul_bank_code = cursor.getString(cursor.getColumnIndex("UL_BANK_CODE"));
				int start_point = cursor.getInt(cursor.getColumnIndex("START_POINT"));
				int end_point = cursor.getInt(cursor.getColumnIndex("END_POINT"));
				BankCode bankCode = new BankCode(code, description, start_point, end_point, ul_bank_code);
				list.add(bankCode);
			}
			cursor.close();
		}
		Logger.info(this.getClass(), " list.size () is " + list.size());
		return list;
	}
	
	/**
	 * 查询银行转账限额
	 * @param accountType
	 * @param coreBankCode
	 */
	public String getLimitAmount(String accountType,String coreBankCode){
		// Stays the empty string when no row matches, so callers get "" rather than null in that
		// case.
		String limitAmount = "";
		Logger.info(this.getClass(), " coreBankCode is " + coreBankCode + "  accountType is " + accountType);
		String sql = "select * from T_BANK_CARD_LIMIT where BANK_CODE = ? and ACCOUNT_TYPE = ?";
		Cursor cursor = this.getWritableDatabase().rawQuery(sql, new String[]{coreBankCode,accountType});
		if(cursor != null){
			while(cursor.moveToNext()){
				Logger.info(this.getClass(), "cursor " + cursor);
				for (String key : cursor.getColumnNames()){
					Logger.info(this.getClass(), " key is " + key);
				}
				// Overwritten on each row, so when several rows match the same bank and account
				// type the last row read wins; a NULL column value yields null.
				limitAmount = cursor.getString(cursor.getColumnIndex("LIMIT_AMOUNT"));
			}
			cursor.close();
		}
		Logger.info(this.getClass(), " limitAmount is " + limitAmount);
		return limitAmount;
	}
	
	/**
	 * 查询省份区域
	 * @param areaId
	 */
	public UlArea getUlArea(String areaId){
		Logger.info(this.getClass(), " areaId is " + areaId);
		
		// Returned even when no row matches, with its name and parent id left unset; when several
		// rows match, the last row's values remain.
		UlArea area = new UlArea();
		String sql = "select * from ul_t_pay_area where area_id =?";
		// Concatenation turns a null areaId into the text "null" instead of binding null.
		Cursor cursor = this.getWritableDatabase().rawQuery(sql, new String[]{areaId+""});
		if(cursor != null){
			while(cursor.moveToNext()){
				Logger.info(this.getClass(), "cursor " + cursor);
				for (String key : cursor.getColumnNames()){
					Logger.info(this.getClass(), " key is " + key);
				}
				String areaName = cursor.getString(cursor.getColumnIndex("AREA_NAME"));
				String parentId = cursor.getString(cursor.getColumnIndex("PARENT_ID"));
				area.setAreaName(areaName);
				area.setParentId(parentId);
			}
			cursor.close();
		}
		return area;
	}
	
	/**
	 * 查询开户地
	 * @param areaId
	 */
	public String getBankArea(String areaId){
		String bankArea = "";
		Logger.info(this.getClass(), " areaId is " + areaId);
		String sql = "select * from UL_T_PAY_AREA where AREA_ID = ?";
		Cursor cursor = this.getWritableDatabase().rawQuery(sql, new String[]{areaId});
		if(cursor != null){
			while(cursor.moveToNext()){
				Logger.info(this.getClass(), "cursor " + cursor);
				for (String key : cursor.getColumnNames()){
					Logger.info(this.getClass(), " key is " + key);
				}
				
				// Same last-row-wins rule as getLimitAmount: the BANK_AREA of the final matching
				// row, or "" when none matches.
				bankArea = cursor.getString(cursor.getColumnIndex("BANK_AREA"));
			}
			cursor.close();
		}
		Logger.info(this.getClass(), " bankArea is " + bankArea);
		return bankArea;
	}
	
}
