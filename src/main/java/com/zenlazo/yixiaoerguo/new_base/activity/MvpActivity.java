package com.zenlazo.yixiaoerguo.new_base.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.download.ContextView;
import com.zenlazo.yixiaoerguo.utils.EventBusHelper;

import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.b;
import me.yokeyword.fragmentation.d_2;
import me.yokeyword.fragmentation.e_2;
import me.yokeyword.fragmentation.f_2;
import me.yokeyword.fragmentation.h_2;

/**
 * describe: Activity的基类
 */
public abstract class MvpActivity<P extends MvpPresenter> extends BaseActivity implements ContextView, d_2 {

    /**
     * Holds the runtime subclass's simple name, not "MvpActivity".
     */
    protected final String tag = this.getClass().getSimpleName();

    public P presenter;

    /**
     * Built in the field initializer so the delegate exists before onCreate; every fragment
     * navigation method below forwards to it.
     */
    final f_2 fragmentDelegate = new f_2(this);

    @Override
    public FragmentAnimator B() {
        return fragmentDelegate.g();
    }

    @Override
    public void E() {
        fragmentDelegate.p();
    }

    @Override
    public void I(Runnable runnable) {
        fragmentDelegate.y(runnable);
    }

    public <T extends e_2> T findFragment(Class<T> fragmentClass) {
        return h_2.b(getSupportFragmentManager(), fragmentClass);
    }

    @Override
    public f_2 J() {
        return fragmentDelegate;
    }

    public e_2 getTopFragment() {
        return h_2.j(getSupportFragmentManager());
    }

    @Override
    public b P() {
        return fragmentDelegate.e();
    }

    public void loadRootFragments(int containerId, int showPosition, e_2... toFragments) {
        fragmentDelegate.k(containerId, showPosition, toFragments);
    }

    public void loadRootFragment(int containerId, @NonNull e_2 toFragment) {
        fragmentDelegate.l(containerId, toFragment);
    }

    @Override
    public void R(FragmentAnimator fragmentAnimator) {
        fragmentDelegate.B(fragmentAnimator);
    }

    public void replaceFragment(int containerId, e_2 fragment, boolean addToBackStack, boolean allowAnim) {
        fragmentDelegate.m(containerId, fragment, addToBackStack, allowAnim);
    }

    public void popChildFragment() {
        fragmentDelegate.u();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        fragmentDelegate.v(targetFragmentClass, includeTargetFragment);
    }

    public void popToWithCallback(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable callback) {
        fragmentDelegate.w(targetFragmentClass, includeTargetFragment, callback);
    }

    public void popToWithCallbackDelayed(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable callback, int delay) {
        fragmentDelegate.x(targetFragmentClass, includeTargetFragment, callback, delay);
    }

    public void showFragment(e_2 showFragment) {
        fragmentDelegate.D(showFragment);
    }

    public void showHideFragment(e_2 showFragment, e_2 hideFragment) {
        fragmentDelegate.E(showFragment, hideFragment);
    }

    public void hideFragment(e_2 hideFragment) {
        fragmentDelegate.F(hideFragment);
    }

    @Override
    public Context getContext2() {
        // Returns getHostActivity(), so a subclass that overrides that method also changes the
        // context handed to the presenter.
        return getHostActivity();
    }

    public void startFragmentForResult(e_2 toFragment, int requestCode) {
        fragmentDelegate.G(toFragment, requestCode);
    }

    public void startWithPopTo(e_2 toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        fragmentDelegate.J(toFragment, targetFragmentClass, includeTargetFragment);
    }

    @Override
    public FragmentAnimator n() {
        return fragmentDelegate.r();
    }

    /**
     * super.onBackPressed() is not called here, so any default back behaviour depends entirely on
     * the delegate.
     */
    @Override
    public void onBackPressed() {
        fragmentDelegate.o();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate restores its state only after super.onCreate, so the fragment manager is
        // ready first.
        fragmentDelegate.q(savedInstanceState);
        if (isRegisterEventBus()) {
            // Registration happens before the presenter exists, so events posted during presenter
            // setup can already reach this activity.
            EventBusHelper.registerIfAbsent(this);
        }
        // 根据需要初始化方法
        this.presenter = createPresenter();
        // createPresenter may return null; then no view is attached and both init hooks must cope
        // with a null presenter.
        if (this.presenter != null) this.presenter.attachView(this);
        // Both hooks run after attachView, so they can rely on a presenter that is already bound
        // to this view.
        initAfterPresenter();
        initPresenterData();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy, while the view is still whole; the
        // event bus is unregistered last.
        if (this.presenter != null) this.presenter.detachView();
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBusHelper.unregisterSafely(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    protected Activity getHostActivity() {
        return MvpActivity.this;
    }

    /**
     * default = false
     * if true use EventBusHelper
     *
     * @return boolean
     */
    protected boolean isRegisterEventBus() {
        // Return true to register in onCreate and unregister in onDestroy; both calls check this
        // same method, so it should return the same value each time.
        return false;
    }

    @Nullable
    protected abstract P createPresenter();

    protected void initAfterPresenter() {
    }

    protected abstract void initPresenterData();

    public void onFragmentEnter(e_2 fragment) {

    }

    @Override
    protected abstract int getLayoutId();

    @Override
    protected void initData() {
    }

    @Override
    protected abstract void initView();
}
