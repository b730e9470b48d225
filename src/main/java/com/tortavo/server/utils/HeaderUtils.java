/*
 * Reads an HTTP-style request from a stream and takes the method and target path from its request
 * line. parse must run before getMethodName and getUrl, which return null until a read succeeds.
 * parseRequest2 reads line by line until end of stream, a blank line or a line ending in "/End".
 * getUrl and getMethodName then split the first line on single spaces.
 */
package com.tortavo.server.utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

public class HeaderUtils {

	private String methodName; // GET 请求方式
	private String[] headers; // 解析过后的请求头数组
	private String url; // 请求的URL，主机：口之后的路径

	private String[] parseRequest(InputStream is) {
		try {
			// 一次性读取最多1MB的请求数据
			byte[] buffer = new byte[1024 * 1024];
			int len = is.read(buffer, 0, 1024 * 1024);
			if (len == -1) {
				return null;
			}
			String request = new String(buffer, 0, len);
			if ("".equals(request)) {
				return null;
			}
			// 用于切割每行请求头
			String[] split = request.split("\r\n");
			System.out.println(request);
			return split;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private String[] parseRequest2(InputStream is) {
		try {
			// 用于拼接请求行和请求头
			StringBuilder sb = new StringBuilder();

			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			// 读取请求行
			String line = br.readLine();
			while (line != null && !("".equals(line))) {
				sb.append(line);
				// 以"/End"结尾的行为结束标记
				if (line.length() > 4 && line.substring((line.length() - 4)).equals("/End")) {
					br.readLine();
					break;
				}
				sb.append("\r\n");
				line = br.readLine();
			}

			// 用于切割每行请求头
			String[] split = sb.toString().split("\r\n");
			Log.d(sb.toString());
			return split;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getMethodName() {
		return methodName;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * 解析请求头，获取请求的URL和请求方式
	 */
	public void parse(InputStream is) {
		headers = parseRequest2(is);
		// When the read fails, headers is null and url and methodName keep whatever values they
		// had before.
		if (headers == null) {
			return;
		}
		url = getUrl(headers);
		methodName = getMethodName(headers);
	}

	/**
	 * 获取请求方式
	 * 
	 * @param strings
	 *            每行的请求头组成的String数组
	 */
	private String getMethodName(String[] strings) {
		String[] split;
		if (strings == null || strings.length == 0) {
			return null;
		}
		split = strings[0].split(" "); // 得到数组中的第一个元素，GET
										// /download?filename=05.png&filesize=512
										// HTTP/1.1
		if (split.length > 0) {
			// The first space-separated token, such as "GET", is returned even when the line has
			// no spaces at all.
			return split[0];
		}
		return null;
	}

	/**
	 * 获取URL
	 * 
	 */
	private String getUrl(String[] strings) {
		String url = null;
		String[] split;
		if (strings == null || strings.length == 0) {
			return null;
		}
		split = strings[0].split(" "); // 得到数组中的第一个元素，GET
										// /download?filename=05.png&filesize=512
										// HTTP/1.1
		if (split.length == 3) {
			url = split[1];
			return url;
		}
		return null;
	}

	private Map<String, String> params;
}
