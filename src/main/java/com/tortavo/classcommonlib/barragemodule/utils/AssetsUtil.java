/*
 * Reads files from the app's assets, either as a Drawable for emoji images or as UTF-8 text, which
 * can also be split into CRLF lines. readAssetsData opens the asset and passes the stream to
 * readDataFromInputStream, which gathers every byte before decoding. getAssetsEmojArray builds on
 * readAssetsData.
 */
package com.tortavo.classcommonlib.barragemodule.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class AssetsUtil {

	/**
	 * 从Assets里读取 Emoj 表情图片;
	 */
	public static Drawable getEmojDrawable(Context context, String imgName){
		AssetManager assets = context.getAssets();
		// Stays null when the asset cannot be opened, so callers have to check the result.
		Drawable d = null;
		try {
			//io流
			InputStream is = assets.open(imgName);
			d =Drawable.createFromStream(is, imgName);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return d;
	}

	/**
	 * 从Assets 儿里读文件 [str]
	 * Assets文件名
	 */
	public static String readAssetsData(Context context, String fileName) {

		AssetManager assets = context.getAssets();
		InputStream inputStream = null;
		try {
			inputStream = assets.open(fileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		String result="";
		result += readDataFromInputStream(inputStream);
		try {
			if (inputStream != null) {
				inputStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 从Assets 儿里读文件  获取 Emoj 表情 [str[]]
	 * Assets文件名
	 */
	public static String[] getAssetsEmojArray(Context context, String emojAssetsName) {
		String result=readAssetsData(context,emojAssetsName);
		// Only CRLF separates entries, so a file with bare LF line ends comes back as a single
		// element.
		String[] strings = result.split("\r\n");
		return strings;
	}


	/**
	 * 从InputStream读数据
	 * InputStream
	 */
	public static String readDataFromInputStream(InputStream inputStream) {
		String oneLine = "";
		String result = "";
		BufferedInputStream bis = new BufferedInputStream(inputStream);
		int len = 0;
		byte buffer[] = new byte[64];
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		while (true) {
			try {
				len = bis.read(buffer);
			} catch (IOException e2) {
				e2.printStackTrace();
				// 读取失败时结束读取
				len = -1;
			}

			if (len == -1) {
				break;
			}
			out.write(buffer, 0, len);
		}
		// Decoding once, instead of per 64-byte chunk, keeps intact a multi-byte UTF-8 character
		// that straddles two chunks. After a read error, the bytes read so far are still decoded.
		try {
			// The collected bytes are decoded together once the stream ends.
			oneLine = new String(out.toByteArray(), "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		result += oneLine;
		try {
			// Closing the buffered wrapper also closes the wrapped stream.
			bis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}


}
