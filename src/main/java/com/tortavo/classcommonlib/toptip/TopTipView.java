/*
 * Shows a notice banner built from JSON. setJsonData turns each entry of the "msg" array into an
 * HTML fragment, either plain text or a link, and joins them. buildMsgText then renders that HTML
 * into the text view and swaps every link span for a MyClickSpan, so a tapped link is passed to
 * OnTopTipViewListener.onUrlClick instead of being opened. The close icon hides the banner and
 * then calls closeClick. setJsonData needs topTipTv, so it only works after initView has bound the
 * views.
 */
package com.tortavo.classcommonlib.toptip;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 描    述：公告栏
 */
public class TopTipView extends BaseLayout {


    private TextView topTipTv;
    private AppCompatImageView closeIV;
    private OnTopTipViewListener onTopTipViewListener;

    /**
     * The HTML string that setJsonData assembles and buildMsgText renders.
     */
    private String msg;
    /**
     * Stays 0 until setJsonData runs; it is kept only so callers can read it back through
     * getMsgId.
     */
    private long msgId = 0;

    public TopTipView(Context context) {
        super(context);
    }

    public TopTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopTipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_toptip;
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
        closeIV.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The banner is hidden before the listener runs, so closeClick sees it already
                // GONE.
                setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(TopTipView.this, View.GONE);
                if (onTopTipViewListener != null) onTopTipViewListener.closeClick();
            }
        });
    }


    /**
     * Parses msg as HTML and replaces each URLSpan with a MyClickSpan over the same character
     * range. LinkMovementMethod is needed for ClickableSpan taps to be delivered at all, and the
     * transparent highlight stops a coloured box showing while a link is pressed.
     */
    private void buildMsgText() {
        Spanned sp = Html.fromHtml(msg);
        topTipTv.setText(sp);

        topTipTv.setTextColor(Color.parseColor("#2A4350"));
        topTipTv.setMovementMethod(LinkMovementMethod.getInstance());
        topTipTv.setHighlightColor(Color.TRANSPARENT);

        TextView tv = topTipTv;
        // Only a Spannable result can have its link spans read and replaced; any other text is
        // left exactly as Html.fromHtml produced it.
        if (tv.getText() instanceof Spannable) {
            int end = tv.getText().length();
            Spannable sptext = (Spannable) tv.getText();
            URLSpan[] spans = sptext.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder ssb = new SpannableStringBuilder(tv.getText());
            // clearSpans drops every span the copy carries, not just the links, so only the click
            // spans added below stay on the text.
            ssb.clearSpans();

            // 用自定义的点击 span 替换链接
            for (URLSpan span : spans) {
                String url = span.getURL();
                MyClickSpan myspan = new MyClickSpan(url);
                ssb.setSpan(myspan, sptext.getSpanStart(span),
                        sptext.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv.setText(ssb);
        }
    }


    /**
     * Expects input like
     * {"msg":[{"type":"1","content":"Hi"},{"type":"2","content":"more","url":"u"}]}, which yields
     * <span>Hi</span><a href="u"><span>more</span></a>. Entries whose type is not 1 or 2 are
     * skipped. A type that is not numeric makes Integer.parseInt throw NumberFormatException, and
     * a missing "msg" array leaves arr null, so arr.size() throws.
     */
    public void setJsonData(long msgId, String jsonData) {
        this.msgId = msgId;
        JSONArray arr = JSON.parseObject(jsonData).getJSONArray("msg");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arr.size(); i++) {
            JSONObject a = arr.getJSONObject(i);
            int type = Integer.parseInt(a.getString("type"));
            if (type == 1) {
                sb.append(getSpan(a.getString("content")));
            } else if (type == 2) {
                sb.append(getAHref(a.getString("content"), a.getString("url")));

            }
        }
        msg = sb.toString();
        // htmlEncode leaves newline characters in place, so they survive to this step and become
        // <br/> here. Html.fromHtml would otherwise fold them into spaces.
        msg = msg.replaceAll("\\n", "<br/>"); // 替换换行
        buildMsgText();
    }


    private String getSpan(String txt) {
        // Escaping the text keeps characters such as < and & in the content from being read as
        // markup, and a null content gives an empty span.
        return "<span>" + TextUtils.htmlEncode(txt == null ? "" : txt) + "</span>";
    }

    private String getAHref(String txt, String url) {
        // The URL is escaped in the same way so that a quote in it cannot end the href attribute
        // early.
        return "<a href=\"" + TextUtils.htmlEncode(url == null ? "" : url) + "\">" + getSpan(txt) + "</a>";
    }

    public long getMsgId() {
        return msgId;
    }

    /**
     * 回调
     */
    public void setOnTopTipViewListener(OnTopTipViewListener onTopTipViewListener) {
        this.onTopTipViewListener = onTopTipViewListener;
    }

    /**
     * 回调 接口
     */
    public interface OnTopTipViewListener {
        /**
         * 关闭点击事件
         */
        void closeClick();

        /**
         * url 链接点击
         */
        void onUrlClick(String url);
    }


    /**
     * Click span that holds the URL of the link it replaces and passes it to the listener on a
     * tap.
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
            if (onTopTipViewListener != null) onTopTipViewListener.onUrlClick(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // linkColor must be set before super.updateDrawState, because that call paints the
            // text in ds.linkColor. Underlining is forced on afterwards.
            ds.linkColor = Color.parseColor("#FF6800");
            super.updateDrawState(ds);
            ds.setUnderlineText(true);
        }
    }
}
