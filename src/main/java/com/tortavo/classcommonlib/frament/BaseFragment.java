/*
 * Abstract base for fragments. It inflates the layout named by getLayoutId once, keeps that view
 * and hands the same view back on later view creations. After each view creation it calls initView
 * and then initData. It keeps the attached Context between onAttach and onDetach, and it reports
 * hidden, pause, resume, visibility-hint and toast events to the GrowingIO VdsAgent.
 */
package com.tortavo.classcommonlib.frament;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public abstract class BaseFragment extends Fragment {
    /**
     * Valid only between onAttach and onDetach; it is null after detach.
     */
    protected Context mContext;
    /**
     * Kept for the fragment's lifetime so that the view is reused instead of inflated again when
     * the fragment's view is recreated.
     */
    protected View mRootView;
    protected LayoutInflater mInflater;

    @Override
    public void onAttach(Context context) {
        mContext = context;
        super.onAttach(context);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so a reused root is first removed from its old
        // container; otherwise, adding it again would throw IllegalStateException.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) parent.removeView(mRootView);
        } else {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            mRootView = inflater.inflate(getLayoutId(), container, false);
            // mInflater is recorded only on the first inflation, along with the root view.
            mInflater = inflater;
        }

        return mRootView;
    }
    protected abstract int getLayoutId();

    @Override
    public void onDetach() {
        mContext = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    protected abstract void initData();

    protected abstract void initView();
    /**
     * Uses getContext() rather than mContext, then hands the shown toast to VdsAgent.
     */
    public void showToast(String msg) {
        Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

}
