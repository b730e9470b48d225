/*
 * Wraps text for the socket by Base64-encoding its UTF-8 bytes between a 5-character random prefix
 * and an 8-character random suffix. Decoding reverses this by dropping those characters and
 * decoding the rest. Both methods return null on failure.
 */
package com.tortavo.classchatproto;


import java.util.Random;

import org.java_websocket.util.Base64;

public class MsgBase64Utils {

	public static String Base64encode(String arg)  {
		String data = null;
		try {
			data = arg;
			byte[] dataByte = data.getBytes("UTF-8");
			String randomString = getRandomString(5);
			String randomSuffix = getRandomString(8);
			String base64String = Base64.encodeBytes(dataByte);
			String result = randomString + base64String + randomSuffix;
			return result;
		} catch (Exception e) {
			return null;
		}
	}



	public static String getRandomString(int length) {
		String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		Random random = new Random();
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < length; i++) {
			int number = random.nextInt(base.length());
			buffer.append(base.charAt(number));
		}
		return buffer.toString();
	}

	public static String Base64decode(String inputString) {
		String decodeStr = null;
		try {
			String str = inputString.substring(5);
			// For "Hi", encoding gives 5 random characters, then SGk=, then 8 random ones, 17 in
			// all; input shorter than 13 characters throws here and yields null.
			byte[] data = com.alibaba.fastjson.util.Base64.decodeFast(str.substring(0, str.length() - 8));
			decodeStr = new String(data);

			return decodeStr;
		} catch (Exception e) {
			return null;
		}
	}
}
