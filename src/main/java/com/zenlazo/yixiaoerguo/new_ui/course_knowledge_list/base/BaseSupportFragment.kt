/*
 * Adapts the Fragmentation library to the app's data-binding BaseFragment. A
 * SupportFragmentDelegate created with the fragment receives the lifecycle callbacks it tracks,
 * and every ISupportFragment method forwards to it. The delegate keeps support visibility, lazy
 * initialisation, enter animations, fragment results and back handling. Subclasses can override
 * hooks such as onLazyInitView or onSupportVisible and get the library's behaviour.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base

import android.app.Activity
import android.os.Bundle
import android.view.animation.Animation
import androidx.databinding.ViewDataBinding
import com.zenlazo.yixiaoerguo.jetpack_mvvm.fragment.BaseFragment
import me.yokeyword.fragmentation.ExtraTransaction
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragmentDelegate
import me.yokeyword.fragmentation.anim.FragmentAnimator

/**
 * A data-binding fragment of a BaseSupportActivity: the Fragmentation calls of ISupportFragment
 * (visibility, lazy start, results, back key) are handed to its delegate, as BaseSupportActivity
 * does for the activity.
 */
abstract class BaseSupportFragment<DB : ViewDataBinding> : BaseFragment<DB>(), ISupportFragment {
    /**
     * There is one delegate per fragment. It is created at construction, so it exists before
     * onAttach forwards to it.
     */
    private val delegate = SupportFragmentDelegate(this)

    override fun getSupportDelegate(): SupportFragmentDelegate = delegate

    override fun extraTransaction(): ExtraTransaction = delegate.extraTransaction()

    /**
     * The delegate takes the Activity overload. AndroidX still calls this overload from
     * onAttach(Context) when the host is an activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        delegate.onAttach(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate.onCreate(savedInstanceState)
    }

    /**
     * Returns the delegate's animation instead of calling super, so the library controls enter and
     * exit transitions.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? =
        delegate.onCreateAnimation(transit, enter, nextAnim)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        delegate.onActivityCreated(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        delegate.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        delegate.onResume()
    }

    override fun onPause() {
        super.onPause()
        delegate.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        delegate.onDestroyView()
    }

    /**
     * The delegate is torn down before super.onDestroy, the reverse of the other callbacks, which
     * call super first.
     */
    override fun onDestroy() {
        delegate.onDestroy()
        super.onDestroy()
    }

    /**
     * Hide and show, and the older visible-hint callback below, both feed the delegate's
     * visibility tracking that drives onSupportVisible and onSupportInvisible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        delegate.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        delegate.setUserVisibleHint(isVisibleToUser)
    }

    override fun enqueueAction(runnable: Runnable?) = delegate.enqueueAction(runnable)

    override fun post(runnable: Runnable?) = delegate.post(runnable)

    /**
     * Subclasses override these hooks to react to the enter animation ending, the first visible
     * start, or visibility changes. Here they only pass to the delegate.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) = delegate.onEnterAnimationEnd(savedInstanceState)

    override fun onLazyInitView(savedInstanceState: Bundle?) = delegate.onLazyInitView(savedInstanceState)

    override fun onSupportVisible() = delegate.onSupportVisible()

    override fun onSupportInvisible() = delegate.onSupportInvisible()

    override fun isSupportVisible(): Boolean = delegate.isSupportVisible

    override fun onCreateFragmentAnimator(): FragmentAnimator? = delegate.onCreateFragmentAnimator()

    override fun getFragmentAnimator(): FragmentAnimator? = delegate.fragmentAnimator

    /**
     * The animator is stored on the delegate, so getFragmentAnimator returns what was set here.
     */
    override fun setFragmentAnimator(fragmentAnimator: FragmentAnimator?) {
        delegate.fragmentAnimator = fragmentAnimator
    }

    /**
     * Results set here reach the earlier fragment's onFragmentResult through the library's
     * start-for-result calls.
     */
    override fun setFragmentResult(resultCode: Int, bundle: Bundle?) = delegate.setFragmentResult(resultCode, bundle)

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) =
        delegate.onFragmentResult(requestCode, resultCode, data)

    override fun onNewBundle(args: Bundle?) = delegate.onNewBundle(args)

    override fun putNewBundle(newBundle: Bundle?) = delegate.putNewBundle(newBundle)

    /**
     * A subclass returns true to consume the back press; by default the delegate answers.
     */
    override fun onBackPressedSupport(): Boolean = delegate.onBackPressedSupport()
}
