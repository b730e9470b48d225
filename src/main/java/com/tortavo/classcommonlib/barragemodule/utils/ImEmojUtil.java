/*
 * Turns markers such as [12_3.png] in chat text into inline images loaded from assets under
 * Constant.EMOJ_FILE, or splits text into plain and marker segments. Both getEmojString overloads
 * copy the input and run replaceStringWithImage from index 0. That method spans one marker per
 * call and recurses for the rest. Exceptions are logged, and the partly spanned copy is returned.
 */
package com.tortavo.classcommonlib.barragemodule.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;

import com.tortavo.classcommonlib.barragemodule.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***
 * 聊天消息文字emoji解析工具
 */

public class ImEmojUtil {

	/** 正则 */
	public final static String PATTEN_STR = "\\[([0-9_]+?)\\.png]";

	/**
	 * 替换指定的文字
	 */
	public static SpannableString getEmojString(Context context, String emoji, int emojLenght) {
		SpannableString msp = new SpannableString(emoji);
		Pattern sina_topic = Pattern.compile(PATTEN_STR, Pattern.CASE_INSENSITIVE);
		try {
			replaceStringWithImage(context, msp, emojLenght, sina_topic, 0);
		} catch (Exception e) {
			Log.e("replaceStringWithImage", e.getMessage());
		}
		return msp;
	}

	/**
	 * 匹配多个符号
	 *
	 * @param spannableString 要替换的文字
	 * @param emojLenght  emoji表情的大小
	 * @param forstartIndex 起始位置
	 */
	public static void replaceStringWithImage(Context context, SpannableString spannableString, int emojLenght, Pattern pattern, int forstartIndex) throws Exception {
		Matcher matcher = pattern.matcher(spannableString);
		while (matcher.find()) {
			String emoji = matcher.group();
			// Each recursive call rescans from the start of the text and skips matches that begin
			// before forstartIndex.
			if (matcher.start() < forstartIndex) {
				continue;
			}
			String emojiName = emoji;
			// Strips the leading [ and the trailing .png], so [12_3.png] becomes 12_3. The
			// shortest possible match, [0.png], is longer than 5, so this branch always applies.
			if (emoji.length() > 5) {
				emojiName = emoji.substring(1);
				emojiName = emojiName.substring(0, emojiName.length() - 5);
			}
			Drawable drawable = AssetsUtil.getEmojDrawable(context, Constant.EMOJ_FILE + "/" + emojiName + ".png");
			if (drawable == null) continue;
			// The image is emojLenght pixels square, offset 10 to the right and 4 down.
			drawable.setBounds(10, 4, emojLenght + 10, emojLenght + 4);
			ImageSpan imageSpan = new ImageSpan(drawable);
			int endIndex = matcher.start() + emoji.length();
			spannableString.setSpan(imageSpan, matcher.start(), endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			//endIndex 更新以方便下次起始位置查找
			if (endIndex < spannableString.length()) {
				//递归调用
				replaceStringWithImage(context, spannableString, emojLenght, pattern, endIndex);
			}
			// Ends this loop after one marker. For example, a[01.png]b[02.png] spans 1 to 9,
			// recurses from 9, spans 10 to 18 and stops at the end of the text. A missing image
			// moves on to the next match without recursing.
			break;
		}
	}

	public static List<List<String>> stringToList(String s) {
		List<List<String>> list = new ArrayList<List<String>>();
		Pattern pattern = Pattern.compile(PATTEN_STR, Pattern.CASE_INSENSITIVE);
		String[] split = s.split("\n");
		for (int i = 0; i < split.length; i++) {
			List<String> sList = new ArrayList<String>();
			String strs = split[i];
			Matcher matcher = pattern.matcher(strs);
			int pos = 0;
			while (matcher.find()) {
				String emoji = matcher.group();
				if (matcher.start() > strs.length()) continue;
				int index = matcher.start();
				if (index == 0) {
					sList.add(emoji);
					pos = matcher.end();
				} else {
					if (pos != index) {
						sList.add(strs.substring(pos, index));
					}
					sList.add(emoji);
					pos = matcher.end();
				}
			}
			// Example: hi[01.png]yo gives hi, [01.png] and yo. A line that is only a marker adds
			// no trailing piece, while an empty line yields one empty string.
			if (pos == 0 || pos < strs.length()) {
				sList.add(strs.substring(pos, strs.length()));
			}
			list.add(sList);
		}
		return list;
	}


    /**
     * 替换指定的文字
     */
    public static SpannableString getEmojString(Context context, SpannableString spans, int emojLenght) {
        SpannableString msp = new SpannableString(spans);
        Pattern sina_topic = Pattern.compile(PATTEN_STR, Pattern.CASE_INSENSITIVE);
        try {
            replaceStringWithImage(context, msp, emojLenght, sina_topic, 0);
        } catch (Exception e) {
            Log.e("replaceStringWithImage", e.getMessage());
        }
        return msp;
    }

}
