/*
 * Shows a closable notice whose text comes from a JSON list of plain-text and link segments.
 * setJsonData turns the segments into an escaped HTML string. buildMsgText parses that string into
 * spans and replaces each link span with a MyClickSpan. Taps on a link or on the close icon go to
 * the listener set through setOnTopTipViewListener, and msgId records which message is currently
 * shown.
 */
package com.tortavo.classcommonlib.ui.publisher;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.toptip.TopTipView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class PublishShowView extends BaseLayout {

    public interface OnTopTipViewListener {

        void closeClick();

        void onUrlClick(String url);
    }

    /**
     * Id passed to the last setJsonData call; it stays 0 until that call is made.
     */
    private long msgId = 0;

    private TextView topTipTv;
    private AppCompatImageView closeIV;
    private TopTipView.OnTopTipViewListener onTopTipViewListener;

    /**
     * HTML built by setJsonData and parsed by buildMsgText; segment text is escaped, so only the
     * span, a and br tags added here act as markup.
     */
    private String msg;

    public PublishShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PublishShowView(Context context) {
        super(context);
    }

    public PublishShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_publishshow_view;
    }

    @Override
    protected void initView() {
        topTipTv = bindViewId(R.id.toptip_tv);
        closeIV = bindViewId(R.id.close_iv);

        initEvent();
    }

    @Override
    protected void initData() {

    }

    private void initEvent() {
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The view is hidden before the listener is told, so a close still happens when no
                // listener is set.
                setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(PublishShowView.this, View.GONE);
                if (onTopTipViewListener != null) {
                    onTopTipViewListener.closeClick();
                }
            }
        });
    }

    public long getMsgId() {
        return msgId;
    }

    public void setJsonData(long id, String jsonData) {
        this.msgId = id;
        // each segment is either plain text (type 1) or a link (type 2)
        JSONArray jsonArray = JSON.parseObject(jsonData).getJSONArray("msg");
        StringBuilder sb = new StringBuilder();
        int size = jsonArray.size();
        for (int i = 0; i < size; i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            // type arrives as a string; a non-numeric value throws here, and numeric types other
            // than 1 and 2 add nothing.
            int type = Integer.parseInt(item.getString("type"));
            if (type == 1) {
                sb.append(getSpan(item.getString("content")));
            } else if (type == 2) {
                sb.append(getAHref(item.getString("content"), item.getString("url")));
            }
        }
        this.msg = sb.toString();
        // Newlines survive htmlEncode but would fold into spaces in HTML, so they become br tags;
        // content "a\nb" ends up as <span>a<br/>b</span>.
        this.msg = msg.replaceAll("\\n", "<br/>");
        buildMsgText();
    }

    public void setOnTopTipViewListener(TopTipView.OnTopTipViewListener l) {
        this.onTopTipViewListener = l;
    }

    private void buildMsgText() {
        Spanned spanned = Html.fromHtml(msg);
        topTipTv.setText(spanned);
        topTipTv.setTextColor(Color.parseColor("#B18839"));
        // LinkMovementMethod makes the link spans react to taps, and the transparent highlight
        // keeps a pressed link from being shaded.
        topTipTv.setMovementMethod(LinkMovementMethod.getInstance());
        topTipTv.setHighlightColor(Color.TRANSPARENT);
        CharSequence text = topTipTv.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) topTipTv.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // clearSpans drops every span, including the URLSpans that would open the link on
            // their own. Only the MyClickSpans set below remain, at the start and end of the spans
            // they replace.
            style.clearSpans();
            // replace the link spans with ones that report clicks to the listener
            for (URLSpan url : urls) {
                String domain = url.getURL();
                MyClickSpan myURLSpan = new MyClickSpan(domain);
                style.setSpan(myURLSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            topTipTv.setText(style);
        }
    }

    private String getSpan(String content) {
        // String.valueOf turns a null content into the text "null"; htmlEncode escapes characters
        // such as < and &, so the text shows as written.
        return "<span>" + TextUtils.htmlEncode(String.valueOf(content)) + "</span>";
    }

    private String getAHref(String content, String href) {
        // The href is escaped as well, so a quote in the URL cannot end the attribute.
        return "<a href=\"" + TextUtils.htmlEncode(String.valueOf(href)) + "\">" + getSpan(content) + "</a>";
    }

    /**
     * Passes the tapped URL to the listener instead of opening it; a tap with no listener set does
     * nothing.
     */
    private class MyClickSpan extends ClickableSpan {
        private String url;

        public MyClickSpan(String url) {
            this.url = url;
        }

        @Override
        @Instrumented
        public void onClick(View widget) {
            VdsAgent.onClick(this, widget);
            if (onTopTipViewListener != null) {
                onTopTipViewListener.onUrlClick(url);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // linkColor is set before super, which copies it into the paint and turns underline
            // on; the underline is then turned off, so links draw blue without an underline.
            ds.linkColor = Color.parseColor("#5598E3");
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
