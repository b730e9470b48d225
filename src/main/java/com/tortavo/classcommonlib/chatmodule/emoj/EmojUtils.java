package com.tortavo.classcommonlib.chatmodule.emoj;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the faces typed in the chat input ("[smile.png]") into the text that is sent ("[微笑]").
 */
public class EmojUtils {
    private static final Pattern FACE = Pattern.compile("\\[([^\\[\\]]+?)\\.png\\]");

    /** File name to sent text, from a face table like Constant.EmojJSon1; null if it is not one. */
    public static HashMap<String, String> SaveEmojStr(String json) {
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONArray dict = new JSONObject(json).getJSONObject("array").getJSONArray("dict");
            for (int i = 0; i < dict.length(); i++) {
                JSONArray pair = dict.getJSONObject(i).getJSONArray("string");
                map.put(pair.getString(0), pair.getString(1));
            }
        } catch (Exception e) {
            return null;
        }
        return map;
    }

    /** Each known "[name.png]" becomes "[text]"; unknown faces stay as they are. */
    public static String replaceToStr(HashMap map, String text) {
        Matcher matcher = FACE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            Object value = map.get(matcher.group(1));
            matcher.appendReplacement(sb, Matcher.quoteReplacement(value == null ? matcher.group() : "[" + value + "]"));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /** The name an animated face is sent under: its file name without the extension. */
    public static String getSendGifName(String iconName) {
        int dot = iconName.lastIndexOf('.');
        return dot < 0 ? iconName : iconName.substring(0, dot);
    }
}
