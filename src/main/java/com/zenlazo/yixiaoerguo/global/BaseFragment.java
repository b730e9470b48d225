/*
 * Fragment base that inflates getLayoutId() without attaching it and binds ButterKnife to the root
 * view. It then runs afterViewCreated, initView and initData in that order before returning the
 * view, and releases the binding in onDestroyView.
 */
package com.zenlazo.yixiaoerguo.global;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends BaseVisibilityFragment {

    private View rootView;
    private Context context;
	private Activity activity;
    private Unbinder unbinder;

	public Context getFragmentContext() {
		return context;
	}

	public View getRootView() {
		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept for getHostActivity; it stays null until the fragment is attached.
		this.activity = activity;
	}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(),container,false);
        unbinder = ButterKnife.bind(this, rootView);
        // Cached when the view is created, so getFragmentContext returns null before the first
        // onCreateView.
        context = getContext();
        afterViewCreated();
        initView();
        initData();
        return rootView;
    }

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// unbinder is assigned in onCreateView, so this relies on that having run.
		unbinder.unbind();
	}

	public Activity getHostActivity() {
        return activity;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected void afterViewCreated() {

    }
}
