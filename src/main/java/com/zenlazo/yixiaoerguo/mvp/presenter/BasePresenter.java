package com.zenlazo.yixiaoerguo.mvp.presenter;

import android.content.Context;

import com.zenlazo.yixiaoerguo.download.ContextView;

/**
 * Same attach and detach rules as MvpPresenter, with the view read through getView2.
 */
public abstract class BasePresenter<V extends ContextView> {

    protected Context context;

    private V view;

    /**
     * Set the Presenter View reference.
     *
     * @param view The MVP IView associated to the Presenter.
     */
    public void attachView(V view) {
        // View must not be null; context is taken from it here and stays until detachView.
        this.view = view;
        this.context = view.getContext2();
    }

    /**
     * Sets the MVP View reference to null (avoid memory leak)
     */
    public void detachView() {
        this.view = null;
        this.context = null;
    }

    /**
     * Get the MVP View.
     *
     * @return MVP IView associated to the Presenter.
     */
    public V getView2() {
        return view;
    }

    /**
     * Get the Context associated to the Presenter.
     *
     * @return Context MVP Presenter context.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Checks if a reference to the View is active
     *
     * @return Boolean
     */
    public boolean isViewAttached() {
        // False before attachView and after detachView.
        return view != null;
    }

}
