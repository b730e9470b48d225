// Stand-in for FlexibleRichTextView, written from the app's calls: shows the tag markup that
// RichTextUtils builds. Text runs take <color c>, <bold>, <underline> and <background c>; <center>
// and <curtain> (text hidden until tapped) make their own lines; <img width= height=>url</img> is an
// image of that size loaded with Glide; <latex> shows its source text, as no formula renderer is
// part of this program.
package com.daquexian.flexiblerichtextview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rebuilds its children on each setText: a regex walks the tags, the text between them gathers in
 * one styled line, and open tags wait on a stack whose top any closing tag pops, whatever its
 * name, to style the text since it opened. An opening center, curtain or img tag first puts the
 * gathered text in a TextView of its own. An img takes everything up to its </img> as the address.
 * A closing tag with nothing open is skipped, and tags still open at the end style nothing.
 */
public class FlexibleRichTextView extends LinearLayout {
    private static final Pattern TAG = Pattern.compile("<(/?)(\\w+)([^>]*)>");
    private static final Pattern NUMBER = Pattern.compile("(\\w+)=(\\d+)");

    public FlexibleRichTextView(Context context) {
        this(context, null);
    }

    public FlexibleRichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** An open tag: its name, its argument, and where its text starts. */
    private static final class Open {
        final String name;
        final String arg;
        final int start;

        Open(String name, String arg, int start) {
            this.name = name;
            this.arg = arg;
            this.start = start;
        }
    }

    public void setText(String text) {
        removeAllViews();
        SpannableStringBuilder line = new SpannableStringBuilder();
        Deque<Open> open = new ArrayDeque<>();
        Matcher m = TAG.matcher(text == null ? "" : text);
        int last = 0;
        while (m.find()) {
            line.append(text, last, m.start());
            last = m.end();
            String name = m.group(2);
            String arg = m.group(3).trim();
            if (m.group(1).isEmpty()) {
                if (name.equals("img")) {
                    int end = text.indexOf("</img>", last);
                    String url = end < 0 ? text.substring(last) : text.substring(last, end);
                    last = end < 0 ? text.length() : end + "</img>".length();
                    m.region(last, text.length());
                    line = flush(line, Gravity.START, false);
                    addImage(url, arg);
                } else {
                    if (name.equals("center") || name.equals("curtain")) {
                        line = flush(line, Gravity.START, false);
                    }
                    open.push(new Open(name, arg, line.length()));
                }
            } else {
                Open tag = open.isEmpty() ? null : open.pop();
                if (tag == null) {
                    continue;
                }
                style(line, tag, line.length());
                if (tag.name.equals("center")) {
                    line = flush(line, Gravity.CENTER_HORIZONTAL, false);
                } else if (tag.name.equals("curtain")) {
                    line = flush(line, Gravity.CENTER_HORIZONTAL, true);
                }
            }
        }
        line.append(text == null ? "" : text.substring(last));
        flush(line, Gravity.START, false);
    }

    private static void style(SpannableStringBuilder line, Open tag, int end) {
        Object span = null;
        switch (tag.name) {
            case "color":
                span = new ForegroundColorSpan(parseColor(tag.arg, Color.BLACK));
                break;
            case "background":
                span = new BackgroundColorSpan(parseColor(tag.arg, Color.LTGRAY));
                break;
            case "bold":
                span = new StyleSpan(Typeface.BOLD);
                break;
            case "underline":
                span = new UnderlineSpan();
                break;
            default:
                break;
        }
        if (span != null && end > tag.start) {
            line.setSpan(span, tag.start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static int parseColor(String color, int fallback) {
        try {
            return Color.parseColor(color.equals("gray") ? "#D3D3D3" : color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /** Puts the text gathered so far on a line of its own; a curtain hides it until tapped. */
    private SpannableStringBuilder flush(SpannableStringBuilder line, int gravity, boolean curtain) {
        if (line.length() == 0) {
            return line;
        }
        final TextView view = new TextView(getContext());
        view.setText(line);
        view.setGravity(gravity);
        if (curtain) {
            final int color = view.getCurrentTextColor();
            view.setTextColor(Color.TRANSPARENT);
            view.setBackgroundColor(Color.LTGRAY);
            view.setOnClickListener(v -> {
                view.setTextColor(color);
                view.setBackgroundColor(Color.TRANSPARENT);
            });
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return new SpannableStringBuilder();
    }

    private void addImage(String url, String size) {
        int width = LayoutParams.WRAP_CONTENT;
        int height = LayoutParams.WRAP_CONTENT;
        Matcher m = NUMBER.matcher(size);
        while (m.find()) {
            if (m.group(1).equals("width")) {
                width = Integer.parseInt(m.group(2));
            } else if (m.group(1).equals("height")) {
                height = Integer.parseInt(m.group(2));
            }
        }
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setContentDescription(url);
        addView(image, new LayoutParams(width, height));
        Glide.with(getContext()).load(url.trim()).into(image);
    }
}
