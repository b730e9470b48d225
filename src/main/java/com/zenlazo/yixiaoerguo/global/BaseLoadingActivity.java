/*
 * AppCompat activity base that meets DetailCallback with empty showLoading and hideLoading.
 * Subclasses show no loading indicator unless they override these.
 */
package com.zenlazo.yixiaoerguo.global;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zenlazo.yixiaoerguo.result.DetailCallback;

public abstract class BaseLoadingActivity extends AppCompatActivity implements DetailCallback {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
