/*
 * Gives subclasses a fixed start-up order and a short toast helper. Each toast the helper shows is
 * also passed to VdsAgent.
 */
package com.tortavo.classcommonlib.base.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * A class library screen: shows getLayoutId(), then runs initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // initView runs after setContentView, so findViewById calls in it can reach the layout's
        // views. initData runs after initView, so it may use the views set up there.
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public void showToast(String text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }
}
