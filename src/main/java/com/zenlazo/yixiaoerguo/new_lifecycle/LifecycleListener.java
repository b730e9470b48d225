package com.zenlazo.yixiaoerguo.new_lifecycle;

import android.content.Intent;
import android.os.Bundle;

//页面或者activity的生命周期监听
public interface LifecycleListener {

    /**
     * 页面创建的时候
     */
    void onCreated(Bundle savedInstanceState);

    /**
     * 页面发生了响应的时候调用
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 页面销毁的时候被调用
     */
    void onDestroy();

    /**
     * 页面被暂停调用
     */
    void onPause();

    /**
     * 页面被启动的时候
     */
    void onResume();

    /**
     * 页面被启动
     */
    void onStart();

    /**
     * 页面被停止
     */
    void onStop();
}
