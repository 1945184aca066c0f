package com.talrolix.android.net.cache;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * 位图缓存类
 * 通过内存缓存加快位图显示。
 */
public class BitmapCache {
	private Map<Long, CacheEntry> cache;
	
	public BitmapCache(){
		cache = new HashMap<Long, CacheEntry>();
	}
	
	public static BitmapCache create(){
		return new BitmapCache();
	}
	
	/**
	 * 通过pointId获取Bitmap
	 * @param pointId
	 * @return
	 */
	public Bitmap get(long pointId) {
		
		if(cache.get(pointId) == null || cache.get(pointId).getBitmap() == null)
			return null;
		
		return cache.get(pointId).getBitmap();
	}
	
	/**
	 * 放入缓存中pointId和其对应Bitmap
	 * @param pointId
	 * @param bitmap
	 */
	public void put(long pointId, Bitmap bitmap) {
		
		CacheEntry item = cache.get(pointId);
		
		if(item == null){
			item = CacheEntry.create();
		}
		item.setBitmap(bitmap);
		cache.put(pointId, item);
	}
	
	
	/**
	 * 通过pointId判断是否有Bitmap
	 * @param pointId
	 * @return
	 */
	public boolean contains(long pointId) {
		return !(cache.get(pointId) == null || cache.get(pointId).getBitmap() == null);
	}
	
	
	
	
	/**
	 * 确保pointId在缓存中有对应的缓存项
	 * @param pointId
	 * @return : false if cache exists, true if none exists.
	 */
	public boolean ensureEntry(long pointId) {
		if(cache.get(pointId)==null){
			cache.put(pointId, CacheEntry.create());
			return true;
		}
		return false;
	}
}
