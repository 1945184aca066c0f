/*
 * File helpers that report a file's size, write a Bitmap as PNG, delete files and directory trees,
 * and test whether a path built from concatenated pieces exists. Deletion runs through
 * deleteFiles(List), which recurses into directories through deleteFile; errors are printed and
 * turned into default return values instead of being thrown.
 */
package com.talrolix.android.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {
	/**
	 * 获取文件大小
	 * @param filePath
	 * @return
	 */
	public static long getFileSize(String filePath) {
		long size = 0;
		File file = new File(filePath);
		if (file != null && file.exists()) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(file);
				// The size comes from available() on a freshly opened stream; a missing file or an
				// IOException leaves it at 0.
				size = fis.available();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			}
		}
		return size;
	}

	/**
	 * 将bitmap保存到图片文件
	 * @param bmp
	 * @param dir
	 * @param fileName
	 * @return
	 */
	public static boolean saveBitmap(Bitmap bmp, String dir, String fileName) {
		boolean result = false;
		FileOutputStream fos = null;
		try {
			File fileDir = new File(dir);
			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}
			File file = new File(dir, fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
			// Opening with append set to false truncates any previous contents, and result only
			// becomes true once compress and flush finish without an exception.
			fos = new FileOutputStream(file, false);
			bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			result = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * 删除文件
	 * @param file
	 */
	public static boolean deleteFile(File file) {
		return deleteFiles(ListUtils.asList(file));
	}

	public static boolean deleteFiles(List<File> files) {
		boolean bRet = false;
		// Returns false at the first entry that does not exist, leaving later entries untouched;
		// otherwise returns true whatever each delete() call reports.
		for (File f : files) {
			if (f.exists()) {
				if (f.isFile()) {
					f.delete();
				} else if (f.isDirectory()) {
					// 如果是文件夹，递归删除该文件夹下所有文件
					File files2[] = f.listFiles();
					// Children are removed first, depth-first, so the directory is empty when it
					// is deleted below.
					for (int i = 0; i < files2.length; i++) {
						deleteFile(files2[i]);
					}
				}
				f.delete();
			} else {
				return bRet;
			}
		}
		return true;
	}

	public static boolean fileExists(Object... arrayObj) {
		boolean bRet = false;
		try {
			// Any exception while building or checking the path is reported as false.
			String path = StringUtils.concat(arrayObj);
			File fileSrc = new File(path);
			bRet = fileSrc.exists();
		} catch (Exception e) {
			bRet = false;
		}
		return bRet;
	}
	
	public static boolean deleteFiles(String...pathNames){
		List<File> list = new ArrayList<File>();
		for(String strPath : pathNames){
			list.add(new File(strPath));
		}
		return deleteFiles(list);
	}
}
