/*
 * Holds one cached bitmap plus a size value; the constructor is private, so entries are made
 * through create(), which presets size to 16, and the setters return the entry for chaining.
 */
package com.talrolix.android.net.cache;

import android.graphics.Bitmap;

/**
 * 位图缓存内置Entry类。
 */
public class CacheEntry {
	private int size;
	private Bitmap bitmap;
	private CacheEntry(){}
	public static CacheEntry create(){
		CacheEntry entry = new CacheEntry();
		entry.setSize(16);
		return entry;
	}
	
	
	public CacheEntry setSize(int size){
		this.size = size;
		return this;
	}
	
	
	public CacheEntry setBitmap(Bitmap bitmap){
		this.bitmap = bitmap;
		return this;
	}
	
	public Bitmap getBitmap() {
		return bitmap;
	}
}
