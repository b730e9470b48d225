/*
 * Static helpers that cut slash-separated URL paths into file and folder names, join URL segments
 * onto a local directory while rejecting any ".." segment, test whether a file exists, and close
 * several Closeables in one call.
 */
package com.tortavo.server.utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class FileUtils {

	/**
	 * 获取URL中的最后的文件名，如 .../pageoffice/05.png 中的05.png
	 */
	public static String getFileName(String urlPath) {
		// lastIndexOf gives -1 when there is no slash, so the whole string comes back;
		// "a/b/05.png" gives "05.png".
		return urlPath.substring(urlPath.lastIndexOf("/") + 1);
	}

	/**
	 * 获取URL中的文件夹名字 pageoffice/download/05.png 这里的download
	 */
	public static String getDownFileDirName(String urlPath) {
		// The path needs at least one slash: with none, substring(0, -1) throws
		// StringIndexOutOfBoundsException.
		return getFileName(urlPath.substring(0, urlPath.lastIndexOf("/")));
	}

	/**
	 * dirPath is prepended as is, with no separator, so it must end with one; "x/y.png" under
	 * "/data/" becomes "/data/x" + separator + "y.png", and a leading "/" in urlPath adds an empty
	 * first segment.
	 */
	public static String getFilePath(String dirPath, String urlPath) {
		String[] paths = urlPath.split("/"); // 这里的index是不确定的，根据数组条件来的
		StringBuilder sb = new StringBuilder();
		sb.append(dirPath);
		for (int i = 0; i < paths.length; i++) {
			if (isParentSegment(paths[i])) {
				throw new IllegalArgumentException("Invalid path: " + urlPath);
			}
			sb.append(paths[i]);
			if (i < paths.length - 1)
				sb.append(File.separator);
		}
		String path = sb.toString();
		System.out.println(path);
		return path;
	}

	private static boolean isParentSegment(String segment) {
		// Splitting again on both slash and backslash catches a segment such as "a\..\b" that the
		// outer split on "/" left whole.
		for (String part : segment.split("[/\\\\]")) {
			if ("..".equals(part)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 去掉URL中最后一个"/"及其后的部分，如 .../pageoffice/test/05.png 得到的结果是：
	 * .../pageoffice/test
	 */
	public static String getUrlDirPath(String downUrl) {
		return downUrl.substring(0, downUrl.lastIndexOf("/"));
	}

	public static boolean isExists(String fileDirPath, String fileName) {
		File file = new File(fileDirPath, fileName);
		if (file.exists()) {
			return true;
		}
		return false;
	}

	public static void close(Closeable... closeables) {
		try {
			for (Closeable closeable : closeables) {
				try {
					if (closeable != null) {
						closeable.close();
					}
				} catch (IOException e) {
					// A failed close only prints its trace, so every non-null element still gets
					// its close attempt.
					e.printStackTrace();
				}
			}
		} finally {
			// 释放数组中的引用
			for (int i = 0; i < closeables.length; i++) {
				// This clears the slots of an array the caller passed in; for separate varargs
				// arguments the array is a new one.
				closeables[i] = null;
			}
		}
	}
}
