/*
 * Abstract base fragment built on RxFragment that manages a presenter and ButterKnife bindings and
 * forwards Fragmentation's ISupportFragment calls and lifecycle callbacks to a
 * SupportFragmentDelegate. onAttach caches the host as a BaseActivity, and onCreateView inflates
 * getLayoutId and binds views. onViewCreated runs initView, then creates and attaches the
 * presenter, then calls initAfterViewCreated. Teardown is split: onDestroyView unbinds views and
 * detaches the presenter, while onDestroy unregisters from the event bus that onActivityCreated
 * registered with. Where an override calls both super and the delegate, super runs first.
 */
package com.zenlazo.yixiaoerguo.new_base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.mvp.presenter.BasePresenter;
import com.zenlazo.yixiaoerguo.download.ContextView;
import com.zenlazo.yixiaoerguo.utils.EventBusHelper;

import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;

/**
 * 基类的Fragment
 */
public abstract class MvpFragment<T extends BasePresenter> extends RxFragment
        implements ContextView, ISupportFragment {
    /**
     * activity
     */
    protected BaseActivity activity;
    /**
     * presenter
     */
    private T presenter;
    /**
     * Set in onCreateView and used in onDestroyView without a null check. A subclass that replaces
     * onCreateView must still set it, or onDestroyView throws NullPointerException.
     */
    private Unbinder unbinder;

    /**
     * Created in the field initializer with this, so it exists before onAttach, the first
     * lifecycle call this class forwards to it.
     */
    final SupportFragmentDelegate fragmentDelegate = new SupportFragmentDelegate(this);

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return fragmentDelegate.getFragmentAnimator();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returns whether the delegate consumed the back press; false lets the host handle it.
        return fragmentDelegate.onBackPressedSupport();
    }

    @Override
    public void post(Runnable runnable) {
        fragmentDelegate.post(runnable);
    }

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return fragmentDelegate;
    }

    @Override
    public void setFragmentResult(int reqCode, Bundle bundle) {
        fragmentDelegate.setFragmentResult(reqCode, bundle);
    }

    @Override
    public ExtraTransaction extraTransaction() {
        return fragmentDelegate.extraTransaction();
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        fragmentDelegate.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public boolean isSupportVisible() {
        return fragmentDelegate.isSupportVisible();
    }

    @Override
    public Context getContext2() {
        // Returns the activity cached in onAttach, so it is null before attach.
        return activity;
    }

    @Override
    public void onNewBundle(Bundle bundle) {
        fragmentDelegate.onNewBundle(bundle);
    }

    @Override
    public void putNewBundle(Bundle bundle) {
        fragmentDelegate.putNewBundle(bundle);
    }

    @Override
    public void enqueueAction(Runnable runnable) {
        fragmentDelegate.enqueueAction(runnable);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return fragmentDelegate.onCreateFragmentAnimator();
    }

    /**
     * 加载多个根Fragment
     *
     * @param containerId 容器id
     * @param showPosition 初始显示的Fragment的下标
     * @param toFragments 目标Fragments
     */
    public void loadRootFragments(int containerId, int showPosition, ISupportFragment... toFragments) {
        // showPosition indexes into toFragments, choosing which child root is shown first.
        fragmentDelegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    @Override
    public void onEnterAnimationEnd(Bundle bundle) {
        fragmentDelegate.onEnterAnimationEnd(bundle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentDelegate.onActivityCreated(savedInstanceState);
        if (isRegisterEventBus()) {
            // Registration happens here but unregistration happens in onDestroy, not
            // onDestroyView, so it lasts across view recreation. isRegisterEventBus must give the
            // same answer in both places.
            EventBusHelper.registerIfAbsent(this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Only the Activity overload of onAttach is overridden, so the host is cached only when
        // this overload is invoked.
        super.onAttach(activity);
        fragmentDelegate.onAttach(activity);
        // The host is read from the delegate after its onAttach. The cast throws
        // ClassCastException if the host activity isn't a BaseActivity.
        this.activity = (BaseActivity) fragmentDelegate.getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentDelegate.onCreate(savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The animation comes only from the delegate; super's result is not consulted.
        return fragmentDelegate.onCreateAnimation(transit, enter, nextAnim);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before onViewCreated, so bound views are ready when initView runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragmentDelegate.onDestroy();
        if (isRegisterEventBus()) {
            EventBusHelper.unregisterSafely(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view creation makes a new binding, so the old one is released here, before the
        // delegate's teardown.
        unbinder.unbind();
        fragmentDelegate.onDestroyView();
        // The presenter is detached together with the view, not in onDestroy; the next
        // onViewCreated creates a fresh one.
        if (presenter != null)
            presenter.detachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        fragmentDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        fragmentDelegate.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        fragmentDelegate.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        fragmentDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the presenter exists. The presenter field is private with no getter, so
        // subclasses keep their own reference to what createPresenter returned.
        initView();
        // Called on every onViewCreated, so a fragment whose view is rebuilt gets a new presenter
        // in place of the one detached in onDestroyView.
        presenter = createPresenter();
        if (presenter != null)
            presenter.attachView(this);
        // Runs last, after both the views and the attached presenter are in place.
        initAfterViewCreated();
    }

    @Override
    public void onLazyInitView(Bundle bundle) {
        // The Fragmentation callbacks below only forward to the delegate; subclasses that override
        // them can call super to keep the delegate informed.
        fragmentDelegate.onLazyInitView(bundle);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        fragmentDelegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onSupportVisible() {
        fragmentDelegate.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        fragmentDelegate.onSupportInvisible();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        fragmentDelegate.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * default = false
     * if true use EventBusHelper
     *
     * @return boolean
     */
    protected boolean isRegisterEventBus() {
        // Default false, so neither onActivityCreated nor onDestroy touches the event bus unless a
        // subclass overrides this.
        return false;
    }

    /**
     * @return 布局ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 当视图已经加载完毕
     */
    public abstract void initAfterViewCreated();

    /**
     * @return creat Presenter
     */
    public abstract T createPresenter();
}
