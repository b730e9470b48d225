/*
 * Abstract base activity that ties a presenter to the activity lifecycle and hands fragment
 * navigation to a Fragmentation SupportActivityDelegate. onCreate first sets up the delegate and
 * optionally registers with the event bus. It then builds the presenter, attaches this activity as
 * its view, and runs initAfterPresenter and initPresenterData in that order. onDestroy detaches
 * the presenter before the super call and unregisters from the bus after it. Most fragment methods
 * are one-line forwards to the delegate, or to SupportHelper over the support fragment manager, so
 * their behaviour is the library's.
 */
package com.zenlazo.yixiaoerguo.new_base.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.download.ContextView;
import com.zenlazo.yixiaoerguo.utils.EventBusHelper;

import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.SupportHelper;

/**
 * describe: Activity的基类
 */
public abstract class MvpActivity<P extends MvpPresenter> extends BaseActivity implements ContextView, ISupportActivity {

    /**
     * Evaluated per instance, so it holds the simple name of the concrete subclass, not
     * "MvpActivity".
     */
    protected final String tag = this.getClass().getSimpleName();

    /**
     * Null until onCreate runs, and stays null when createPresenter returns null; every use in
     * this class checks for null first.
     */
    public P presenter;

    /**
     * Built in the field initializer with this, so it exists before onCreate forwards the saved
     * state to it; getSupportDelegate exposes this same instance.
     */
    final SupportActivityDelegate fragmentDelegate = new SupportActivityDelegate(this);

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return fragmentDelegate.getFragmentAnimator();
    }

    @Override
    public void onBackPressedSupport() {
        fragmentDelegate.onBackPressedSupport();
    }

    @Override
    public void post(Runnable runnable) {
        fragmentDelegate.post(runnable);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return fragmentDelegate;
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getSupportFragmentManager());
    }

    @Override
    public ExtraTransaction extraTransaction() {
        return fragmentDelegate.extraTransaction();
    }

    public void loadRootFragments(int containerId, int showPosition, ISupportFragment... toFragments) {
        // showPosition indexes into toFragments and picks which root is shown first; the others
        // are loaded but hidden by the delegate.
        fragmentDelegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    public void loadRootFragment(int containerId, @NonNull ISupportFragment toFragment) {
        fragmentDelegate.loadRootFragment(containerId, toFragment);
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        fragmentDelegate.setFragmentAnimator(fragmentAnimator);
    }

    public void replaceFragment(int containerId, ISupportFragment fragment, boolean addToBackStack, boolean allowAnim) {
        // Despite the name, this goes through the delegate's loadRootFragment, with the back-stack
        // and animation flags passed on.
        fragmentDelegate.loadRootFragment(containerId, fragment, addToBackStack, allowAnim);
    }

    public void popChildFragment() {
        fragmentDelegate.pop();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        fragmentDelegate.popTo(targetFragmentClass, includeTargetFragment);
    }

    public void popToWithCallback(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable callback) {
        fragmentDelegate.popTo(targetFragmentClass, includeTargetFragment, callback);
    }

    public void popToWithCallbackDelayed(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable callback, int delay) {
        fragmentDelegate.popTo(targetFragmentClass, includeTargetFragment, callback, delay);
    }

    public void showFragment(ISupportFragment showFragment) {
        fragmentDelegate.showHideFragment(showFragment);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        fragmentDelegate.showHideFragment(showFragment, hideFragment);
    }

    public void hideFragment(ISupportFragment hideFragment) {
        // Unlike showFragment, hiding bypasses the delegate and commits its own transaction.
        // commitAllowingStateLoss lets it run after state is saved, but then the hide may not
        // survive a restore. The cast requires an androidx Fragment, otherwise it throws
        // ClassCastException.
        getSupportFragmentManager().beginTransaction().hide((Fragment) hideFragment).commitAllowingStateLoss();
    }

    @Override
    public Context getContext2() {
        // Resolves through getHostActivity, which is this activity unless a subclass overrides it.
        return getHostActivity();
    }

    public void startFragmentForResult(ISupportFragment toFragment, int requestCode) {
        fragmentDelegate.start(toFragment, requestCode);
    }

    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        fragmentDelegate.startWithPopTo(toFragment, targetFragmentClass, includeTargetFragment);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return fragmentDelegate.onCreateFragmentAnimator();
    }

    @Override
    public void onBackPressed() {
        // Back presses go to the delegate instead of super, so the fragment stack decides what to
        // pop before the activity can finish.
        fragmentDelegate.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate with the same bundle so the delegate can restore its fragment
        // state.
        fragmentDelegate.onCreate(savedInstanceState);
        // isRegisterEventBus is read again in onDestroy; it must return the same value both times,
        // or registration and unregistration won't pair up.
        if (isRegisterEventBus()) {
            EventBusHelper.registerIfAbsent(this);
        }
        // 根据需要初始化方法
        this.presenter = createPresenter();
        // The presenter is created only after super and delegate setup. A null presenter skips
        // attaching, but both init hooks still run, so they must cope with a null presenter.
        if (this.presenter != null) this.presenter.attachView(this);
        initAfterPresenter();
        initPresenterData();
    }

    @Override
    protected void onDestroy() {
        // Detach comes before super.onDestroy, so the presenter drops its view while the activity
        // is still tearing down; unregistering from the bus follows the super call.
        if (this.presenter != null) this.presenter.detachView();
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBusHelper.unregisterSafely(this);
        }
    }

    /**
     * These four overrides only call super; a subclass overriding them should keep that call.
     */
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
        // MvpActivity.this is the outer instance; overriding this method changes what getContext2
        // hands out.
        return MvpActivity.this;
    }

    /**
     * default = false
     * if true use EventBusHelper
     *
     * @return boolean
     */
    protected boolean isRegisterEventBus() {
        // Default false, so neither onCreate nor onDestroy touches the event bus unless a subclass
        // overrides this.
        return false;
    }

    /**
     * May return null; onCreate then skips attachView, and onDestroy skips detachView.
     */
    @Nullable
    protected abstract P createPresenter();

    /**
     * Empty default, called right after the presenter is attached and before initPresenterData.
     */
    protected void initAfterPresenter() {
    }

    /**
     * Called last in onCreate, after the presenter exists and is attached.
     */
    protected abstract void initPresenterData();

    /**
     * Empty default; nothing in this class calls it.
     */
    public void onFragmentEnter(ISupportFragment fragment) {

    }

    /**
     * Redeclared abstract, so every concrete subclass must supply the layout and view setup
     * itself.
     */
    @Override
    protected abstract int getLayoutId();

    @Override
    protected void initData() {
    }

    @Override
    protected abstract void initView();
}
