/*
 * Fragment base class that inflates the layout a subclass names in getLayoutId() once, caches it
 * in mRootView, and hands the same view back whenever the framework asks for the view again. On
 * the first onCreateView, initView() and then initData() run, so views are looked up before data
 * is filled in. Later calls only detach the cached view from its old parent. mContext is kept from
 * onAttach until onDetach. Resume, pause, hidden-state, visibility-hint and toast events are also
 * passed on to VdsAgent.
 */
package com.tortavo.classcommonlib.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 基础Fragment,子类继承后需要复写getLayoutId()方法,由父类加载布局并返回生成的view
 */
@Instrumented
public abstract class BaseFragment extends Fragment {
    /**
     * 上下文
     */
    protected Context mContext;

    /**
     * Fragment的View加载器
     */
    protected LayoutInflater mInflater;

    /***
     * 父View,在展现后不为null
     */
    protected View mRootView;

    /**
     * The context is stored before the framework call, so subclass code reached from
     * super.onAttach can already read mContext.
     */
    @Override
    public void onAttach(Context mContext) {
        this.mContext = mContext;
        super.onAttach(mContext);
    }

    /**
     * 针对继承于BaseFragment的子类,若其中的控件想要实现不同状态,不同布局时,复写该方法,inflater.inflate中加载不同的布局id
     *
     * @param inflater           LayoutInflater
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A reused view can still be attached to the container of an earlier view lifecycle.
        // Android throws if a view that already has a parent is added again, so it is removed
        // first.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        } else {
            // attachToRoot is false because the framework adds the returned view to container
            // itself; container only supplies the layout params.
            mRootView = inflater.inflate(getLayoutId(), container, false);
            mInflater = inflater;
            // initView and initData run only on this first inflation. When the cached view is
            // returned later they are skipped, and the views keep their earlier state.
            initView();
            initData();
        }
        return mRootView;
    }


    /**
     * 复写该方法,将父View上各组件的id设置完毕
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 注入id
     */
    protected abstract int getLayoutId();

    @Override
    public void onDetach() {
        // After detach mContext is null, so subclasses must not use it once the fragment has left
        // its host.
        mContext = null;
        super.onDetach();
    }

    /**
     * 简化Toast
     */
    public void showToast(String text) {
        Toast toast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
        toast.show();
        // The toast is shown first and then handed to VdsAgent.
        VdsAgent.showToast(toast);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged( this, hidden );
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint( this, isVisibleToUser );
    }
}
