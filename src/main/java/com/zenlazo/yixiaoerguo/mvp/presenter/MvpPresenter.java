package com.zenlazo.yixiaoerguo.mvp.presenter;

import android.content.Context;

import com.zenlazo.yixiaoerguo.download.ContextView;

public abstract class MvpPresenter<V extends ContextView> {

    private V view;
    protected Context context;

    /**
     * View must not be null; context is read from it once here and kept.
     */
    public void attachView(V view) {
        this.view = view;
        this.context = view.getContext2();
    }

    /**
     * Set the MVP View reference to null (avoid memory leak)
     */
    public void detachView() {
        view = null;
        context = null;
    }

    public V getView() {
        return view;
    }

    public Context getContext3() {
        return context;
    }

    /**
     * Checks if a reference to the View is active
     */
    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Set MVP view.
     *
     * @param view the view associated to the Presenter.
     */
    public void setView(V view) {
        // Unlike attachView, this leaves context as it was.
        this.view = view;
    }

    /**
     * Lets context be set apart from the view.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
