/*
 * Makes a run of text act as a link, drawn in a fixed blue without underline, that opens its url
 * in the app's web screen through WebLauncher when tapped.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.new_enum.WebReFreshType;
import com.zenlazo.yixiaoerguo.new_utils.intent.WebLauncher;

public class UrlClickableSpan extends ClickableSpan {


    private Context context;
    private String url;

    public UrlClickableSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    @Instrumented
    public void onClick(View widget) {
        // The click is passed to VdsAgent first. Taps for which ViewUtils.isFastClick returns true
        // do nothing more.
        VdsAgent.onClick(this, widget);
        if (!ViewUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            // context is cast to BaseActivity, so the span must be created with an Activity of
            // that type. The url is sent both in the bundle and as an argument.
            WebLauncher.open(false, bundle, (BaseActivity) context, url, WebReFreshType.NONE.getType(), false, "", null);

        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Sets the link colour and removes the default underline that ClickableSpan would draw.
        ds.setColor(Color.parseColor("#448DDF"));
        ds.setUnderlineText(false);
    }


}
