package com.tortavo.classcommonlib.barragemodule.utils;

import android.graphics.Color;
import android.graphics.Point;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 链接解析工具,匹配 {http:xxx} 一个网址链接,设置点击回调
 */

public class UrlLinkUtil {

    /***
     * 匹配 {http(s)://xxx} 格式的链接
     */
    public final static String PATTEN_STR = "\\{(https?://.+?)\\}";

    /**
     * 解析弹幕,url出链接转义,这里不做链接,因为要在弹幕实现链接解析 ,去掉{}
     * (弹幕接口: 这里传进来的是带{http:}格式的数据,需要剔除格式)
     */
    public static String formatChatForDanmu(String datalbNames) {
        String url=datalbNames;
        try {
            StringBuilder a = new StringBuilder(url);
            Pattern sina_topic = Pattern.compile(PATTEN_STR, Pattern.CASE_INSENSITIVE);
            Matcher matcher = sina_topic.matcher(url);
            while (matcher.find()) {
                String group = matcher.group();
                int i = a.indexOf(group);
                if (i >= 0) {
                    String substring = group.substring(1, group.length() - 1);
                    a.replace(i, i + group.length(), substring);
                }
            }
            return a.toString();
        } catch (Exception e) {
            // Any failure returns the input unchanged.
            return url;
        }

    }

    public interface OnUrlLinkUtilListener {
        void onUrlClick(String url);
    }

    /**
     * 获取String - url
     */
    public static SpannableString getLinkString(String msgStr, OnUrlLinkUtilListener onUrlLinkUtilListener) {
        //匹配创建数据.
        StringBuilder stringBuilder = new StringBuilder(msgStr);
        List<Point> pointList = new ArrayList<Point>();
        Pattern sina_topic = Pattern.compile(PATTEN_STR, Pattern.CASE_INSENSITIVE);
        Matcher matcher = sina_topic.matcher(msgStr);
        while (matcher.find()) {
            String group = matcher.group();
            // Earlier braced links are already stripped, so indexOf finds the current match. Later
            // replacements lie after the recorded range, so the range stays valid. The Point holds
            // the start in x and the end in y.
            int index = stringBuilder.indexOf(group);
            if (index >= 0) {
                String substring = group.substring(1, group.length() - 1);
                stringBuilder.replace(index, index + group.length(), substring);
                pointList.add(new Point(index, index + substring.length()));
            }
        }
        final SpannableString ss = new SpannableString(stringBuilder);
        for (int i = 0; i < pointList.size(); i++) {
            Point point = pointList.get(i);
            if (point.x >= stringBuilder.length()) continue;
            if (point.y > stringBuilder.length()) continue;
            String url = stringBuilder.substring(point.x, point.y);
            ss.setSpan(new MyClickSpan(url, onUrlLinkUtilListener), point.x, point.y, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * 继承ClickableSpan的类
     */
    public static class MyClickSpan extends ClickableSpan {
        private String url;
        private OnUrlLinkUtilListener onUrlLinkUtilListener;

        public MyClickSpan(String url, OnUrlLinkUtilListener onUrlLinkUtilListener) {
            this.url = url;
            this.onUrlLinkUtilListener = onUrlLinkUtilListener;
        }

        @Override
        @Instrumented
        public void onClick(View widget) {
            VdsAgent.onClick(this, widget);
            // With a null listener, the click does nothing after the VdsAgent call.
            if (onUrlLinkUtilListener != null) {
                onUrlLinkUtilListener.onUrlClick(url);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // linkColor is set before super.updateDrawState, which paints the text with it, so
            // links show blue and underlined.
            ds.linkColor = Color.parseColor("#4078f2");
            super.updateDrawState(ds);
            ds.setUnderlineText(true);//下划线
        }
    }


    public static void main(String[] args) {


    }

}
