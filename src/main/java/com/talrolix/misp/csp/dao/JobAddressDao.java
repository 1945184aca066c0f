/*
 * Serves two lookup families from misp.db: a province and city hierarchy, and a three-level job
 * category tree. The area methods read ul_t_new_area, while the variants ending in 2 read
 * ul_t_pay_area. Provinces are rows with no parent, and cities are rows whose parent_id equals a
 * province's AREA_ID. Province lists pass through sort, which reorders them and moves special
 * entries; city lists keep area_id order. The job methods chain: a CLASS_1 text from findAllClass1
 * feeds findAllClass2, and a CLASS_2 text from that feeds findAllClass3, which finally yields job
 * codes.
 */
package com.talrolix.misp.csp.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talrolix.misp.csp.po.AddressPo;
import com.talrolix.misp.csp.po.JobPo;
import com.talrolix.misp.csp.util.AddressAreaComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JobAddressDao extends SQLiteOpenHelper{
	
	/**
	 * Filled by the first getInstance call with misp.db version 1; the public constructor can
	 * still create other helpers.
	 */
	private static JobAddressDao dao;

	public JobAddressDao(Context context, String name, int version) {
		super(context, name, null, version);
	}
	
	public static JobAddressDao getInstance(Context context){
		if(dao == null){
			dao = new JobAddressDao(context, "misp.db", 1);
		}
		return dao;
	}
	/**
	 * 查找所有省
	 */
	public List<AddressPo> findAllProvinces(){
		List<AddressPo> list = new ArrayList<AddressPo>();
		// A province is any row whose parent_id is null or the empty string; there is no other
		// filter.
		String sql = "select * from ul_t_new_area t where t.parent_id is null or t.parent_id is '' order by t.area_id";
		Cursor cr = this.getWritableDatabase().rawQuery(sql, null);
		if(null != cr){
			while(cr.moveToNext()){
				String provinceId = cr.getString(cr.getColumnIndex("AREA_ID"));
				String provinceName = cr.getString(cr.getColumnIndex("AREA_NAME"));
				int classId = cr.getInt(cr.getColumnIndex("CLASS_ID"));
				list.add(new AddressPo(null, provinceId, provinceName, classId));
			}
			// sort rewrites the list in place, so the list returned below is already reordered.
			sort(list);
		}
		if(cr != null){
			cr.close();
		}
		return list;
	}
	
	/**
	 * 查找所有省
	 */
	public List<AddressPo> findAllProvinces2(){
		List<AddressPo> list = new ArrayList<AddressPo>();
		// The parent_id tests are grouped, so the class_id and area_id filters apply to every
		// top-level row, whether its parent_id is null or ''.
		String sql = "select * from ul_t_pay_area t where (t.parent_id is null or t.parent_id is '') and class_id  = 1 and area_id not in (710000,810000,820000)" +
				"  order by t.area_id";
		Cursor cr = this.getWritableDatabase().rawQuery(sql, null);
		if(null != cr){
			while(cr.moveToNext()){
				String provinceId = cr.getString(cr.getColumnIndex("AREA_ID"));
				String provinceName = cr.getString(cr.getColumnIndex("AREA_NAME"));
				int classId = cr.getInt(cr.getColumnIndex("CLASS_ID"));
				list.add(new AddressPo(null, provinceId, provinceName, classId));
			}
			sort(list);
		}
		if(cr != null){
			cr.close();
		}
		return list;
	}
	
	/**
	 * 排序后把直辖市放在最前，999998 和 999999 放在最后，000000 的其他项不保留。
	 * @param list
	 */
	public void sort(List<AddressPo> list){
		// Null or empty lists are left untouched.
		if(list !=null&&list.size()>0){
			AddressPo a = null;
			AddressPo b = null;
			AddressPo c = null;
			// The list is copied to an array first because it is cleared next and refilled in
			// place; callers keep the same list object.
			Object[] objArray=list.toArray();			
			Arrays.sort(objArray,new AddressAreaComparator());			
			list.clear();//已排序，清空list			
			for (int i=0; i < objArray.length; i++){ 
				AddressPo o = (AddressPo)objArray[i];
				String areaName = o.getAreaName();
				// Example: comparator order 110000, 000000 named 直辖市, 120000, 999999, 999998
				// becomes 000000, 110000, 120000, 999998, 999999. Among the three special ids, an
				// entry named 直辖市 goes first, then 999998 and 999999 go last in that order. A
				// 000000 row with any other name is dropped, and if several rows land in the same
				// slot only the last one seen is kept.
				if(!o.getAreaId().equals("000000")&&!o.getAreaId().equals("999998") && !o.getAreaId().equals("999999")){
					list.add(o);
				}else if(areaName.equals("直辖市")){ //直辖市
					a = o;
				}else if(o.getAreaId().equals("999998")){ //国外999998
					b = o;
				}else if(o.getAreaId().equals("999999")){ //其他999999
					c = o;
				}
			}			
			if(a!=null){
				// Inserted at index 0 after the loop, so it precedes every kept entry whatever the
				// comparator order.
				list.add(0, a);
			}
			if(b!=null){
				list.add(list.size(), b);
			}
			if(c!=null){
				list.add(list.size(), c);
			}			
		}		
	}
	
	/**
	 * 查找所有有机构的 省
	 */
	public List<AddressPo> findAllProvincesHaveOrgan() {
		List<AddressPo> list = new ArrayList<AddressPo>();
		// Only a null parent_id counts as a province here, unlike findAllProvinces, which also
		// accepts ''; rows must also have a non-null organ_id.
		String sql = "select * from ul_t_new_area t where t.parent_id is null and "
				+ "t.organ_id is not null  order by t.area_id";
		Cursor cr = this.getWritableDatabase().rawQuery(sql, null);
		if (null != cr) {
			while (cr.moveToNext()) {
				String provinceId = cr.getString(cr.getColumnIndex("AREA_ID"));
				String provinceName = cr.getString(cr
						.getColumnIndex("AREA_NAME"));
				int classId = cr.getInt(cr.getColumnIndex("CLASS_ID"));
				list.add(new AddressPo(null, provinceId, provinceName, classId));
			}
			sort(list);
		}
		if (cr != null) {
			cr.close();
		}
		return list;
	}
	
	/**
	 * 查找所有有机构的 省
	 */
	public List<AddressPo> findAllProvincesHaveOrgan2() {
		List<AddressPo> list = new ArrayList<AddressPo>();
		// Same filter as findAllProvincesHaveOrgan, but on ul_t_pay_area.
		String sql = "select * from ul_t_pay_area t where t.parent_id is null and "
				+ "t.organ_id is not null  order by t.area_id";
		Cursor cr = this.getWritableDatabase().rawQuery(sql, null);
		if (null != cr) {
			while (cr.moveToNext()) {
				String provinceId = cr.getString(cr.getColumnIndex("AREA_ID"));
				String provinceName = cr.getString(cr
						.getColumnIndex("AREA_NAME"));
				int classId = cr.getInt(cr.getColumnIndex("CLASS_ID"));
				list.add(new AddressPo(null, provinceId, provinceName, classId));
			}
			sort(list);
		}
		if (cr != null) {
			cr.close();
		}
		return list;
	}

	/**
	 * 根据省Id查到该省下的所有城市
	 * @param provinceId
	 */
	public List<AddressPo> findAllCitysByProvinceId(String provinceId){
		List<AddressPo> list = new ArrayList<AddressPo>();
		// No sort here, so cities stay in area_id order and the special ids get no treatment; each
		// AddressPo records provinceId as its parent.
		String sql = "select * from ul_t_new_area t where t.parent_id = ? order by t.area_id";
		String[] args={provinceId};
		Cursor cr = this.getWritableDatabase().rawQuery(sql, args);
		if(null != cr){
			while(cr.moveToNext()){
				String cityId = cr.getString(cr.getColumnIndex("AREA_ID"));
				String cityName = cr.getString(cr.getColumnIndex("AREA_NAME"));
				int classId = cr.getInt(cr.getColumnIndex("CLASS_ID"));
				list.add(new AddressPo(provinceId, cityId, cityName, classId));
			}
		}
		if(cr != null){
			cr.close();
		}
		return list;
	}
	
	/**
	 * 根据省Id查到该省下的所有城市
	 * @param provinceId
	 */
	public List<AddressPo> findAllCitysByProvinceId2(String provinceId){
		List<AddressPo> list = new ArrayList<AddressPo>();
		// The ul_t_pay_area counterpart of findAllCitysByProvinceId, with identical mapping.
		String sql = "select * from ul_t_pay_area t where t.parent_id = ? order by t.area_id";
		String[] args={provinceId};
		Cursor cr = this.getWritableDatabase().rawQuery(sql, args);
		if(null != cr){
			while(cr.moveToNext()){
				String cityId = cr.getString(cr.getColumnIndex("AREA_ID"));
				String cityName = cr.getString(cr.getColumnIndex("AREA_NAME"));
				int classId = cr.getInt(cr.getColumnIndex("CLASS_ID"));
				list.add(new AddressPo(provinceId, cityId, cityName, classId));
			}
		}
		if(cr != null){
			cr.close();
		}
		return list;
	}
	
	/**
	 * 根据省Id查到该省下的
	 * 有机构的城市
	 * @param provinceId
	 */
	public List<AddressPo> findAllCitysByProvinceIdHaveOrgan(String provinceId){
		List<AddressPo> list = new ArrayList<AddressPo>();
		// Adds the non-null organ_id filter to the city query on ul_t_new_area.
		String sql = "select * from ul_t_new_area t where t.parent_id = ? and t.organ_id is not null " +
				"order by t.area_id";
		String[] args={provinceId};
		Cursor cr = this.getWritableDatabase().rawQuery(sql, args);
		if(null != cr){
			while(cr.moveToNext()){
				String cityId = cr.getString(cr.getColumnIndex("AREA_ID"));
				String cityName = cr.getString(cr.getColumnIndex("AREA_NAME"));
				int classId = cr.getInt(cr.getColumnIndex("CLASS_ID"));
				list.add(new AddressPo(provinceId, cityId, cityName, classId));
			}
		}
		if(cr != null){
			cr.close();
		}
		return list;
	}
	
	/**
	 * 查找所有一级职业类型
	 */
	public List<JobPo> findAllClass1(){
		List<JobPo> list = new ArrayList<JobPo>();
		// DISTINCT leaves one row per first-level text; each JobPo gets only a description, no job
		// code.
		String sql = "select distinct CLASS_1 from t_job_category";
		Cursor cr = this.getWritableDatabase().rawQuery(sql, null);
		if(null != cr){
			while(cr.moveToNext()){
				String class1Des = cr.getString(cr.getColumnIndex("CLASS_1"));
				JobPo po = new JobPo();
				po.setJobDesc(class1Des);
				list.add(po);
			}
		}
		if(cr != null){
			cr.close();
		}
		return list;
	}
	
	
	/**
	 * 查找所有二级职业类型
	 * @param class1Des
	 */
	public List<JobPo> findAllClass2(String class1Des){
		List<JobPo> list = new ArrayList<JobPo>();
		// Bracketed names are SQLite quoted identifiers; the argument must match the CLASS_1 text
		// exactly as findAllClass1 returned it.
		String sql = "select distinct CLASS_2 from t_job_category as t where t.[CLASS_1]= ?";
		String[] args= {class1Des};
		Cursor cr = this.getWritableDatabase().rawQuery(sql, args);
		if(null != cr){
			while(cr.moveToNext()){
				String class2Des = cr.getString(cr.getColumnIndex("CLASS_2"));
				JobPo po = new JobPo();
				po.setJobDesc(class2Des);
				list.add(po);
			}
		}
		if(cr != null){
			cr.close();
		}
		return list;
	}
	
	/**
	 * 查找所有三级职业类型
	 * @param class2Des
	 */
	public List<JobPo> findAllClass3(String class2Des){
		List<JobPo> list = new ArrayList<JobPo>();
		// DISTINCT applies to the pair, so a CLASS_3 text tied to two job codes appears twice,
		// once per code.
		String sql = "select distinct CLASS_3,JOB_CODE from t_job_category as t where t.[CLASS_2] = ?";
		String[] args = {class2Des};
		Cursor cr = this.getWritableDatabase().rawQuery(sql, args);
		if(null != cr){
			while(cr.moveToNext()){
				String jobCode = cr.getString(cr.getColumnIndex("JOB_CODE"));
				String class3Des = cr.getString(cr.getColumnIndex("CLASS_3"));
				list.add(new JobPo(jobCode,class3Des));
			}
		}
		if(cr != null){
			cr.close();
		}
		return list;
	}
	
	
	
	/**
	 * Empty: the tables queried above must already exist in misp.db, so schema creation and
	 * upgrades do nothing.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
}
