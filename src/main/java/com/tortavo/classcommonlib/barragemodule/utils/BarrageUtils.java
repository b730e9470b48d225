/*
 * Helpers for danmaku text. One part turns Chinese bracket emoticons into image markers, using a
 * name table parsed from JSON. The other lays out horizontal lanes from the text size and window
 * height. addBarrageY gets the lane count from showBarrageLineNum and the spacing from
 * getFontHeight, and the two public fields scale and cap that count.
 */
package com.tortavo.classcommonlib.barragemodule.utils;

import android.graphics.Paint;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 弹幕相关工具方法
 */
public class BarrageUtils {


	/**
	 * 中文表情匹配正则(如[哈哈])
	 */
	public static final String PATTEN_TOEMOJ = "\\[([\\u4e00-\\u9fa5]+?)]";

	/**
	 * 弹幕在屏幕范围内出现的百分比[弹幕行数接口调用或者传入的值先乘于这个系数,默认是全屏(0至1之间取值,如0.3仅显示上部分的30%)
	 */
	public double barragePercentage = 1;

	/**
	 * 设置弹幕显示行数(默认是0自动计算/庶则输入values>0的正整数)
	 */
	public int showLineNum = 0;

	/**
	 * The argument is JSON text shaped as array.dict[], where each entry holds a string array.
	 * Element 1 is mapped to element 0. Any parse failure returns null instead of a partial map.
	 */
	public static HashMap SaveEmojEng(String emojAssetsName) {
		HashMap hashMap = new HashMap();
		//JSON模型
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(emojAssetsName);
			JSONObject array = jsonObject.getJSONObject("array");
			JSONArray dict = array.getJSONArray("dict");
			for (int i = 0; i < dict.length(); i++) {
				JSONObject jsonData = dict.getJSONObject(i);
				JSONArray string = jsonData.getJSONArray("string");
				hashMap.put(string.get(1), string.get(0));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return hashMap;
	}

	/**
	 * 转换中文表情(将[哈哈]表情转换成[xx.png]标记)
	 * <p/>
	 * hashMap  emoj 表情与英文对应集合
	 *
	 * @param str 要转换的消息字串(如果有中文表情将其转换成[xx.png])
	 */
	public static String replaceToEmoj(HashMap hashMap, String str) {
		Pattern pattern = Pattern.compile(PATTEN_TOEMOJ);
		Matcher matcher = pattern.matcher(str);
		// The matcher keeps scanning the original text, so reassigning str below does not shift
		// later matches. For example, [哈哈] becomes the key 哈哈, and if the table maps it to 01,
		// every [哈哈] in str becomes [01.png].
		while (matcher.find()) {
			String key = matcher.group();
			if (key.length() > 2) {
				key = key.substring(1);
				key = key.substring(0, key.length() - 1);
			}
			String s = (String) hashMap.get(key);
			if (!TextUtils.isEmpty(s)) {
				str = str.replace(matcher.group(), "[" + s + ".png]");
			}
		}
		return str;
	}


	/**
	 * 返回弹幕的显示行数
	 * <p/>
	 * 根据弹幕字号(为空时取50)计算字高, 每行占1.5个字高,
	 * 行数 = 窗口高度 * barragePercentage / (字高 * 1.5);
	 * showLineNum 不为0时取两者中较小的值
	 */
	private int showBarrageLineNum(String textSize, int windowHeight) {
		// textSize is parsed as a float here, the same way addBarrageY parses it.
		float i = !TextUtils.isEmpty(textSize) ? Float.valueOf(textSize) : 50;
		float fontHeight = getFontHeight(Float.valueOf(i));
		// Example: a font height of 60 in a 900-pixel window at percentage 1 gives 900 / 90 = 10
		// lines. Then showLineNum 4 returns 4, and showLineNum 20 returns 10.
		int number = (int) (barragePercentage * windowHeight / (fontHeight * 1.5));
		if (showLineNum!= 0) {
			if (showLineNum >= number) {
				return number;
			} else {
				return showLineNum;
			}
		} else {
			return number;
		}
	}


	/**
	 * 初始化竖向坐标集合
	 * <p/>
	 * 1.先计算文字高度,算出总行数.
	 * 2.计算每行的Y值. 公式:字高*(行号*1.5+0.25)
	 * 3.赋值List
	 */
	public void addBarrageY(String textSize, List barrageY, Map<Integer, Boolean> showBarrageY, int windowHeight) {
		barrageY.clear();
		showBarrageY.clear();
		int i = showBarrageLineNum(textSize, windowHeight);
		for (int s = 0; s < i; s++) {
			float f = !TextUtils.isEmpty(textSize) ? Float.valueOf(textSize) : 50;
			float fontHeight = getFontHeight(f);
			int num = (int) (fontHeight * (s * 1.5 + 0.25));
			barrageY.add(num);
			showBarrageY.put(s, true);
		}

	}

	public float getCharacterWidth(String text, float textSize) {
		if (text == null || "".equals(text)) return 0;
		float width = 0;
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		width = paint.measureText(text);// 得到总体长度
		return width;
	}

	/******
	 * 根据字体大小计算行高
	 */
	public int getFontHeight(float fontSize) {
		Paint paint = new Paint();
		paint.setTextSize(fontSize);
		Paint.FontMetrics fm = paint.getFontMetrics();
		// The height runs from the font's top to its descent, rounded up, plus 2 pixels of
		// padding.
		return (int) Math.ceil(fm.descent - fm.top) + 2;
	}
}
