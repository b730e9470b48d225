package com.zenlazo.yixiaoerguo.global;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: reads its arguments when created (readArguments) and reports when
 * it becomes visible to the user or stops being so (resumed, its page selected, not hidden).
 * Subclasses override onVisibilityChanged or onVisibleChanged; both hear every change.
 */
public abstract class BaseVisibilityFragment extends Fragment {
    private boolean visibleToUser;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    protected void readArguments() {
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    private void updateVisibility() {
        boolean now = isResumed() && getUserVisibleHint() && !isHidden();
        if (now != visibleToUser) {
            visibleToUser = now;
            onVisibilityChanged(now);
        }
    }

    protected void onVisibilityChanged(boolean visible) {
        onVisibleChanged(visible);
    }

    protected void onVisibleChanged(boolean isVisibleToUser) {
    }
}
