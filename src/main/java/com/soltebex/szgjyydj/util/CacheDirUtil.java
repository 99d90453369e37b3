/*
 * Builds cache directory paths, under external storage when it counts as available and otherwise
 * under the app's internal cache dir, creating the directory before returning its path. Every
 * returned path ends with a separator, so callers can append file names directly.
 */
package com.soltebex.szgjyydj.util;

import android.os.Environment;
import android.text.TextUtils;

import com.soltebex.szgjyydj.MyApp;

import java.io.File;

public class CacheDirUtil {
	
	/**
	 * <p> 返回应用程序的缓存目录路径 
	 * <p> 有外部存储时位于 sdcard/slyydj/cache，否则位于应用内部缓存目录下的 cache
	 * 
	 * @return 缓存目录路径
	 */
	public static String getCachePath() {
		return getDirectory("cache");
	}
	
	public static String getDirectory(String dirName) {
		StringBuilder sb = new StringBuilder();
		// Both base paths end with a separator, so getDirectory("cache") gives <base>cache/; an
		// empty name returns the base itself, which is how getRootPath works.
		sb.append(isExternalStorageAvailable() ?  getExternalCachePath() : getInternalCachePath());
		if (!TextUtils.isEmpty(dirName)) {
			sb.append(dirName);
			sb.append(File.separator);
		}
		
		String path = sb.toString();
		try {
			File f = new File(path);
			// The mkdirs result is not checked and exceptions are only printed, so the path is
			// returned whether or not the directory exists.
			if (!f.exists() || !f.isDirectory()) {
				f.mkdirs();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return path;
	}
	
	public static String getRootPath() {
		return getDirectory("");
	}
	
	public static String getInternalCachePath() {
		return MyApp.getInstance().getCacheDir().getAbsolutePath() + File.separator;
	}
	
	/**
	 * <p> Check whether external storage is available 
	 * 
	 * @return True if external storage is available
	 */
	public static boolean isExternalStorageAvailable() {
		// True when primary storage is mounted, or when it is not removable even if it is not
		// reported as mounted.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) 
				|| !Environment.isExternalStorageRemovable();
	}
	
	private static String getExternalCachePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator 
			+ "slyydj" + File.separator;
	}

}
