/*
 * Copies a database file bundled in the app's assets to the activity's database path on a
 * background thread. If no file is there, it is copied. If a file exists, isUpdate is true and the
 * IS_UPDATE preference is not yet set, the preference is set, the old file is deleted and the
 * asset is copied again. Later runs leave an existing file alone. Both branches stream the asset
 * in fixed-size chunks.
 */
package com.talrolix.misp.csp.ui.home;

import com.talrolix.android.utils.PrefsUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 从assets复制数据库文件到应用数据库目录.
 *
 */
class DatabaseCopyThread extends Thread {

    final HomeActivity activity; // 所属Activity
    private final String dbName; // 数据库名称
    /**
     * When true, an existing database may be replaced, but the IS_UPDATE preference limits this to
     * one time.
     */
    private final boolean isUpdate; // 是否必须更新数据库

    DatabaseCopyThread(HomeActivity activity, String dbName, boolean isUpdate) {
	this.activity = activity;
	this.dbName = dbName;
	this.isUpdate = isUpdate;
    }

    @Override
    public void run() {
	// A 4096-byte buffer shared by both branches: a 10,000-byte asset takes reads of 4096, 4096
	// and 1808 bytes.
	byte[] buffer = new byte[4096];
	int count;
	File databaseFile = activity.getDatabasePath(dbName);
	File dirFile = databaseFile.getParentFile();
	if (!databaseFile.exists()) {
	    // Creates the database directory if it does not exist, because the output stream below
	    // needs the parent directory.
	    dirFile.mkdirs();
	    FileOutputStream databaseOutFile = null;
	    InputStream databaseInFile = null;
	    try {
		databaseOutFile = new FileOutputStream(databaseFile);
		databaseInFile = activity.getAssets().open(dbName);
		// read returns -1 at the end of the asset. Only count bytes are written, since the last
		// chunk is usually shorter than the buffer.
		while ((count = databaseInFile.read(buffer)) != -1) {
		    databaseOutFile.write(buffer, 0, count);
		}
	    } catch (FileNotFoundException e) {
		e.printStackTrace();
		// Deletes the partly written file, so the next run finds it missing and copies again.
		databaseFile.delete();
	    } catch (IOException e) {
		e.printStackTrace();
		databaseFile.delete();
	    } finally {
		// Errors are printed and the partial file is removed; run() returns normally either way.
		if (databaseOutFile != null) {
		    try {
			databaseOutFile.close();
		    } catch (IOException e) {
			e.printStackTrace();
		    } finally {
			if (databaseInFile != null) {
			    try {
				databaseInFile.close();
			    } catch (IOException e) {
				e.printStackTrace();
			    }
			}
		    }
		}
	    }
	} else if (isUpdate && !PrefsUtils.getBooleanPref(activity, "IS_UPDATE")) {
	    // 标志位，仅第一次调用时执行
	    PrefsUtils.putBooleanPref(activity, "IS_UPDATE", true);
	    // Deletes the old file so the copy starts empty. If that copy fails, the file is deleted
	    // and a later run takes the missing-file branch.
	    databaseFile.delete();
	    dirFile.mkdirs();
	    FileOutputStream databaseOutFile = null;
	    InputStream databaseInFile = null;
	    try {
		databaseOutFile = new FileOutputStream(databaseFile);
		databaseInFile = activity.getAssets().open(dbName);
		while ((count = databaseInFile.read(buffer)) != -1) {
		    databaseOutFile.write(buffer, 0, count);
		}
	    } catch (FileNotFoundException e) {
		e.printStackTrace();
		databaseFile.delete();
	    } catch (IOException e) {
		e.printStackTrace();
		databaseFile.delete();
	    } finally {
		if (databaseOutFile != null) {
		    try {
			databaseOutFile.close();
		    } catch (IOException e) {
			e.printStackTrace();
		    } finally {
			if (databaseInFile != null) {
			    try {
				databaseInFile.close();
			    } catch (IOException e) {
				e.printStackTrace();
			    }
			}
		    }
		}
	    }
	}
	super.run();
    }
}
