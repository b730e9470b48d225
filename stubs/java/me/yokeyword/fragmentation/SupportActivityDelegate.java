// Stand-in for Fragmentation's SupportActivityDelegate, written from the app's calls: manages an
// activity's fragments (root fragments, show/hide, a stack of started fragments, popping) and its
// back key: the visible fragment may take it, else the stack pops, else the activity finishes.
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivityDelegate {
    private final ISupportActivity mSupport;
    private final FragmentActivity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FragmentAnimator mFragmentAnimator;

    public SupportActivityDelegate(ISupportActivity support) {
        if (!(support instanceof FragmentActivity)) {
            throw new RuntimeException("Must extends FragmentActivity/AppCompatActivity");
        }
        mSupport = support;
        mActivity = (FragmentActivity) support;
    }

    private FragmentManager fm() {
        return mActivity.getSupportFragmentManager();
    }

    /**
     * This stub hands back an empty ExtraTransaction that carries no options, whereas
     * Fragmentation's extra transaction holds settings such as a tag and custom animations for its
     * own start.
     */
    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction();
    }

    public void onCreate(android.os.Bundle savedInstanceState) {
        mFragmentAnimator = mSupport.onCreateFragmentAnimator();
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

    public void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    public void onBackPressed() {
        ISupportFragment active = SupportHelper.getActiveFragment(fm());
        if (active != null && dispatchBackPressed(active)) {
            return;
        }
        mSupport.onBackPressedSupport();
    }

    /** The deepest visible child fragment is asked first, then its parents. */
    private static boolean dispatchBackPressed(ISupportFragment fragment) {
        ISupportFragment child = SupportHelper.getActiveFragment(((Fragment) fragment).getChildFragmentManager());
        if (child != null && dispatchBackPressed(child)) {
            return true;
        }
        return fragment.onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        if (fm().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(mActivity);
        }
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    /**
     * The allowAnimation argument is ignored, so a root fragment never animates in this stub; in
     * Fragmentation it decides whether the root fragment plays its enter animation.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        SupportHelper.loadRoot(fm(), containerId, toFragment, addToBackStack);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportHelper.loadMultiple(fm(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        SupportHelper.showHide(fm(), showFragment, hideFragment);
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        SupportHelper.start(fm(), toFragment, launchMode, -1);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportHelper.start(fm(), toFragment, ISupportFragment.STANDARD, requestCode);
    }

    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        fm().popBackStackImmediate(targetFragmentClass.getName(), includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        start(toFragment);
    }

    public void pop() {
        fm().popBackStack();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null, 0);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, 0);
    }

    /**
     * The popAnim argument is ignored here, so the pop plays no animation; Fragmentation uses it
     * as the custom animation for the pop.
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        fm().popBackStack(targetFragmentClass.getName(), includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        if (afterPopTransactionRunnable != null) {
            mHandler.post(afterPopTransactionRunnable);
        }
    }
}
