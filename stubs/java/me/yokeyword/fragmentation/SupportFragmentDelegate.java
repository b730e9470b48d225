// Stand-in for Fragmentation's SupportFragmentDelegate, written from the app's calls: follows a
// fragment's resume, pause, hidden state and user-visible hint to tell it when it becomes visible or
// invisible to the user (lazily initialising it the first time), loads its child fragments, and
// hands a result set here back to the fragment that started this one when this one goes away.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentDelegate {
    private final ISupportFragment mSupportF;
    private final Fragment mFragment;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FragmentActivity mActivity;
    private FragmentAnimator mFragmentAnimator;
    private Bundle mSaveInstanceState;
    private Bundle mNewBundle;
    private boolean mResumed;
    private boolean mIsSupportVisible;
    private boolean mIsFirstVisible = true;
    private int mResultCode = ISupportFragment.RESULT_CANCELED;
    private Bundle mResultData;

    public SupportFragmentDelegate(ISupportFragment support) {
        if (!(support instanceof Fragment)) {
            throw new RuntimeException("Must extends Fragment");
        }
        mSupportF = support;
        mFragment = (Fragment) support;
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction();
    }

    public void onAttach(Activity activity) {
        mActivity = (FragmentActivity) activity;
    }

    public FragmentActivity getActivity() {
        return mActivity;
    }

    public void onCreate(Bundle savedInstanceState) {
        mSaveInstanceState = savedInstanceState;
        mFragmentAnimator = mSupportF.onCreateFragmentAnimator();
    }

    /**
     * This stub always returns null, so no fragment transition animates; Fragmentation builds the
     * enter and exit animations from the fragment's FragmentAnimator.
     */
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }

    /**
     * The end of the enter animation is reported at once because this stub plays none;
     * Fragmentation waits for the animation to finish first.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        mSupportF.onEnterAnimationEnd(savedInstanceState);
    }

    /**
     * Nothing is saved in this stub, so the visibility state, hidden flag and animator are lost
     * when the fragment is recreated; Fragmentation writes them to the bundle here.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
        mResumed = true;
        if (!mFragment.isHidden() && mFragment.getUserVisibleHint() && parentVisible()) {
            dispatchSupportVisible(true);
        }
    }

    public void onPause() {
        mResumed = false;
        dispatchSupportVisible(false);
    }

    public void onHiddenChanged(boolean hidden) {
        if (mResumed) {
            dispatchSupportVisible(!hidden && mFragment.getUserVisibleHint() && parentVisible());
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (mResumed && !mFragment.isHidden()) {
            dispatchSupportVisible(isVisibleToUser && parentVisible());
        }
    }

    private boolean parentVisible() {
        Fragment parent = mFragment.getParentFragment();
        return !(parent instanceof ISupportFragment) || ((ISupportFragment) parent).isSupportVisible();
    }

    void dispatchSupportVisible(boolean visible) {
        if (visible == mIsSupportVisible) {
            return;
        }
        mIsSupportVisible = visible;
        if (visible) {
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                mSupportF.onLazyInitView(mSaveInstanceState);
            }
            mSupportF.onSupportVisible();
        } else {
            mSupportF.onSupportInvisible();
        }
        if (mFragment.isAdded()) {
            for (Fragment child : mFragment.getChildFragmentManager().getFragments()) {
                if (child instanceof ISupportFragment && child.isResumed() && !child.isHidden() && child.getUserVisibleHint()) {
                    ((ISupportFragment) child).getSupportDelegate().dispatchSupportVisible(visible);
                }
            }
        }
    }

    public boolean isSupportVisible() {
        return mIsSupportVisible;
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public void onNewBundle(Bundle args) {
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    public void onDestroyView() {
        mIsFirstVisible = true;
        mIsSupportVisible = false;
    }

    /** A fragment started for a result hands it to the fragment that started it. */
    public void onDestroy() {
        Bundle args = mFragment.getArguments();
        Bundle record = args == null ? null : args.getBundle(SupportHelper.ARG_RESULT_RECORD);
        FragmentManager fm = mFragment.getFragmentManager();
        if (record == null || fm == null) {
            return;
        }
        final Fragment from = fm.findFragmentByTag(record.getString("fromTag"));
        final int requestCode = record.getInt("requestCode");
        final int resultCode = mResultCode;
        final Bundle data = mResultData;
        if (from instanceof ISupportFragment) {
            mHandler.post(() -> ((ISupportFragment) from).onFragmentResult(requestCode, resultCode, data));
        }
    }

    public void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    public void enqueueAction(Runnable runnable) {
        mHandler.post(runnable);
    }

    public FragmentAnimator getFragmentAnimator() {
        return mFragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    public void putNewBundle(Bundle newBundle) {
        mNewBundle = newBundle;
    }

    Bundle getNewBundle() {
        return mNewBundle;
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportHelper.loadMultiple(mFragment.getChildFragmentManager(), containerId, showPosition, toFragments);
    }
}
