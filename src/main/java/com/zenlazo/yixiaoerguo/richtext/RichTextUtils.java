/*
 * Turns a JSON array of content segments into the tag markup that FlexibleRichTextView renders,
 * and separately appends query parameters to a URL. render parses the array with Gson into
 * ContentEntity beans and maps each segment type to a tag: colored or underlined text, a sized
 * image, latex, a numbered blank or a centered curtain box. It joins the tags and sets them on the
 * view, but any exception discards the partial markup and shows the raw input instead.
 * ContentStyle carries caller formatting, of which render reads only the bold flag.
 */
package com.zenlazo.yixiaoerguo.richtext;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.google.gson.Gson;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.question.moudle.ContentEntity;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class RichTextUtils {
    private static final String colorPattern = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$";

    /**
     * The method builds key=value pairs joined by '&' and appends them after '?', or after '&'
     * when the URI already holds a '?'. For example, "a/b" with {x=1} gives "a/b?x=1", and
     * "a/b?y=2" gives "a/b?y=2&x=1". Values must be non-null because toString() is called on each
     * one, nothing is URL-encoded, and pair order follows the map's key iteration.
     */
    public static String appendQuery(String uri, Map<String, Object> params) {
        if (params.size() == 0) {
            return uri;
        } else {
            StringBuffer tmp = new StringBuffer();

            for (String k : params.keySet()) {
                tmp.append(k + "=" + params.get(k).toString() + "&");
            }

            String newApp = tmp.toString();
            // This drops the trailing '&' from the loop. The cut is valid because the map is
            // non-empty here, so at least one pair was written.
            newApp = newApp.substring(0, newApp.length() - 1);
            if (uri.indexOf("?") >= 0) {
                return uri + "&" + newApp;
            } else {
                return uri + "?" + newApp;
            }
        }
    }

    /**
     * index labels the first type-5 blank and counts up per blank within this call. The caller's
     * variable is not changed, so a caller that renders several fields keeps the numbering itself.
     */
    public static void render(Context context, String ss, int index, ContentStyle style, FlexibleRichTextView editText) {
        try {
            Gson gson = new Gson();
            // Wrap the JSON array in an object so it parses as ContentEntity
            String temp = "{\"content\":" + ss + "}";
            // A null content list, or a null element in attributes, throws inside the try and
            // sends control to the raw-text fallback below.
            List<ContentEntity.ContentBean> contents = gson.fromJson(temp, ContentEntity.class).getContent();
            SpannableStringBuilder b = new SpannableStringBuilder();

            for (int i = 0; i < contents.size(); ++i) {
                ContentEntity.ContentBean content = contents.get(i);
                if (content != null) {
                    content.getSequence();
                    String link = content.getLink();
                    String text = content.getContent();
                    int type = content.getType();
                    List<Integer> att = content.getAttributes();
                    String color = content.getColor();
                    int question;
                    int screenWidth;
                    int margin;
                    int maxWidth;
                    int width;
                    int height;

                    // A color must be #RGB or #RRGGBB hex. Anything else, including null or empty,
                    // becomes black, so the color tag never carries an unchecked value.
                    if (TextUtils.isEmpty(color) || !Pattern.matches("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$", color)) {
                        color = "black";
                    }

                    // Types 0 and 1 are plain text, 3 is an image, 4 is LaTeX, 5 is a numbered
                    // blank and 6 is a centered boxed line. Type 2 and unknown types emit nothing.
                    switch (type) {
                        case 0:
                        case 1:
                            if (!TextUtils.isEmpty(text)) {
                                question = 0;
                                if (att != null) {
                                    for (int j = 0; j < att.size(); ++j) {
                                        // An attribute value of 1 switches the text to underlined,
                                        // and bold from the style is then not applied.
                                        if (att.get(j) == 1) {
                                            b.append("<color ").append(color).append("><underline>").append(text).append("</underline></color>");
                                            question = 1;
                                        }
                                    }
                                }

                                if (question == 0) {
                                    if (style != null && style.isBold()) {
                                        b.append("<color ").append(color).append("><bold>").append(text).append("</bold></color>");
                                    } else {
                                        b.append("<color ").append(color).append(">").append(text).append("</color>");
                                    }
                                }
                            }
                            break;
                        case 2:
                        default:
                            break;
                        case 3:
                            // context must be a BaseActivity, or the cast throws and the fallback
                            // runs. Width and height are converted from dp to px, and only images
                            // wider than the screen are shrunk to maxWidth, with height scaled in
                            // proportion. For example, with screenWidth 1080 and margin 60,
                            // maxWidth is 960, and a 1200x600 image becomes 960x480. Multiplying
                            // before dividing keeps the integer result accurate.
                            screenWidth = ViewUtils.getScreenWidth((BaseActivity) context);
                            margin = ViewUtils.dp2px(20.0F);
                            // Screen width minus both margins
                            maxWidth = ViewUtils.getScreenWidth((BaseActivity) context) - margin * 2;
                            width = ViewUtils.dp2px((int) content.getWidth());
                            height = ViewUtils.dp2px((int) content.getHeight());
                            if (width > screenWidth) {
                                height = maxWidth * height / width;
                                width = maxWidth;
                            }

                            Log.i("StringUtils", "screenWidth:" + screenWidth + "width: " + width + "height:" + height + "---link:" + link);
                            b.append("<img width=").append(String.valueOf(width)).append(" height=").append(String.valueOf(height)).append(">").append(link).append("</img>");
                            break;
                        case 4:
                            if (!TextUtils.isEmpty(text)) {
                                b.append("<latex>" + text + "</latex>");
                            }
                            break;
                        case 5:
                            // This emits an underlined, space-padded label such as "(3)" from the
                            // current index.
                            b.append("<color black><underline>   (" + index + ")   </underline></color>");
                            ++index;
                            break;
                        case 6:
                            if (!TextUtils.isEmpty(text)) {
                                question = 0;
                                if (att != null) {
                                    for (int j = 0; j < att.size(); ++j) {
                                        // Type 6 always uses black text. The underline comes from
                                        // attribute 1, shown on a gray background, or from the
                                        // bold style, shown inside a curtain tag.
                                        if (att.get(j) == 1) {
                                            b.append("<background gray><color black><underline><center> " + text + " </center></underline></color></background>");
                                            question = 1;
                                        }
                                    }
                                }

                                if (question == 0) {
                                    if (style != null && style.isBold()) {
                                        b.append("<curtain><color black><underline><center> " + text + " </center></underline></color></curtain>");
                                    } else {
                                        b.append("<curtain><color black><center> " + text + " </center></color></curtain>");
                                    }
                                }
                            }
                    }
                }
            }

            // Control reaches this line only when every segment converted without an exception,
            // and the return skips the fallback.
            editText.setText(b.toString());
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (style != null && style.isBold()) {
            editText.setText("<color black><bold>" + ss + "</bold></color>");
        } else {
            editText.setText("<color black>" + ss + "</color>");
        }
    }

    /**
     * Holds formatting options passed to render. Only bold changes its output; size and color are
     * not read there.
     */
    public static class ContentStyle {
        private int size;
        private String color;
        private boolean bold;

        public String getColor() {
            return this.color;
        }

        public int getSize() {
            return this.size;
        }

        public boolean isBold() {
            return this.bold;
        }

        public void setBold(boolean b) {
            this.bold = b;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setSize(int size) {
            this.size = size;
        }

    }
}
