/*
 * An abstract base activity that sends Fragmentation's ISupportActivity contract, back handling
 * and fragment navigation through one SupportActivityDelegate, which is created together with the
 * activity. The delegate must get onCreate with the same saved state right after the base class
 * has run it. Back presses go to the delegate rather than to the default activity handling. The
 * other helpers pass their arguments to the delegate or to SupportHelper unchanged, so subclasses
 * only pick a container id and fragments. The activity is also handed to EventBusHelper in
 * onCreate and handed back in onDestroy.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zenlazo.yixiaoerguo.jetpack_mvvm.activity.BaseMvvmActivity
import com.zenlazo.yixiaoerguo.utils.EventBusHelper
import me.yokeyword.fragmentation.anim.FragmentAnimator
import me.yokeyword.fragmentation.ExtraTransaction
import me.yokeyword.fragmentation.ISupportActivity
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportActivityDelegate
import me.yokeyword.fragmentation.SupportHelper

/**
 * DB is the data binding type that BaseMvvmActivity uses for the layout; this class adds fragment
 * navigation on top of it.
 */
abstract class BaseSupportActivity<DB: ViewDataBinding> : BaseMvvmActivity<DB>(),
    ISupportActivity  {
    /** Fragmentation 接口 ISupportActivity 的实现都委托给该 Delegate */
    private val delegate = SupportActivityDelegate(this)

    /**
     * Whatever the delegate does for a back press that no fragment handles is decided inside the
     * delegate.
     */
    override fun onBackPressedSupport() {
        delegate.onBackPressedSupport()
    }

    override fun post(runnable: Runnable?) {
        delegate.post(runnable)
    }

    /**
     * super.onBackPressed is never called here, so the delegate alone decides whether to pop a
     * fragment or finish.
     */
    override fun onBackPressed() {
        delegate.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // It runs after super.onCreate and gets the same bundle, so the delegate can restore its
        // state when the activity is recreated.
        delegate.onCreate(savedInstanceState)
        // This pairs with unregisterSafely in onDestroy, so one register and one unregister happen
        // per activity instance.
        EventBusHelper.registerIfAbsent(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregisterSafely(this)
    }

    /**
     * 空实现, 供子类重写
     */
    open fun findFragmentResult(fragment: ISupportFragment?) {}

    /**
     * 获取设置的全局动画
     */
    override fun getFragmentAnimator(): FragmentAnimator? {
        return delegate.getFragmentAnimator()
    }

    override fun setFragmentAnimator(fragmentAnimator: FragmentAnimator?) {
        delegate.setFragmentAnimator(fragmentAnimator)
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator? {
        return delegate!!.onCreateFragmentAnimator()
    }

    override fun extraTransaction(): ExtraTransaction {
        return delegate!!.extraTransaction()
    }

    /**
     * 查找指定类的Fragment
     */
    open fun <T : ISupportFragment> findFragment(fragmentClass: Class<T>?): T?
    {
        return SupportHelper.findFragment(supportFragmentManager,fragmentClass)
    }

    /**
     * The delegate, typed non-null for Kotlin callers.
     */
    override fun getSupportDelegate():SupportActivityDelegate 
    {
        return delegate
    }

    /**
     * 得到位于栈顶Fragment
     */
    open fun findTopFragment(): ISupportFragment?
    {
        return SupportHelper.getTopFragment(supportFragmentManager)
    }

    /**
     * showPosition is an index into toFragments; for example, 1 with three fragments shows the
     * second one and loads the others hidden.
     */
    open fun showHideFragments(containerId: Int, showPosition: Int, vararg toFragments: ISupportFragment?)
    {
        delegate.loadMultipleRootFragment(containerId,showPosition,*toFragments)
    }

    /**
     * 加载根Fragment
     */
    open fun loadRootFragment(containerId: Int, toFragment: ISupportFragment)
    {
        delegate.loadRootFragment(containerId,toFragment)
    }


    open fun loadRootFragmentWithOptions(
        containerId: Int,
        toFragment: ISupportFragment?,
        addToBackStack: Boolean,
        allowAnimation: Boolean
    )
    {
        // Unlike loadRootFragment above, this lets the caller choose whether to push onto the back
        // stack and whether to animate.
        delegate.loadRootFragment(containerId,toFragment,addToBackStack,allowAnimation)
    }
    open fun pop()
    {
        delegate.pop()
    }
    /**
     * When includeTargetFragment is true, the fragment of fragmentClass is popped as well, not
     * only the ones above it.
     */
    open fun popTo(fragmentClass: Class<*>?, includeTargetFragment: Boolean)
    {
        delegate.popTo(fragmentClass,includeTargetFragment)

    }
    open fun popToWithCallback(
        fragmentClass: Class<*>?,
        includeTargetFragment: Boolean,
        afterPopTransactionRunnable: Runnable?
    )
    {
        delegate.popTo(fragmentClass,includeTargetFragment,afterPopTransactionRunnable)
    }
    open fun popToWithCallbackAndAnim(
        fragmentClass: Class<*>?,
        includeTargetFragment: Boolean,
        afterPopTransactionRunnable: Runnable?,
        popAnim: Int
    )
    {
        delegate.popTo(fragmentClass,includeTargetFragment,afterPopTransactionRunnable,popAnim)
    }
    open fun showFragment(fragment: ISupportFragment?)
    {
        delegate.showHideFragment(fragment)
    }
    open fun showHideFragment(showFragment: ISupportFragment?, hideFragment: ISupportFragment?)
    {
        delegate.showHideFragment(showFragment,hideFragment)
    }
    open fun hideFragment(fragment: ISupportFragment?)
    {
        // This skips the delegate and commits even after the state is saved. The argument must be
        // a non-null Fragment, or the cast throws.
        supportFragmentManager.beginTransaction().hide(fragment as Fragment).commitAllowingStateLoss()
    }
    open fun startWithLaunchMode(fragment: ISupportFragment?, launchMode: Int)
    {
        // launchMode is expected to be one of ISupportFragment's launch mode constants.
        delegate.start(fragment,launchMode)
    }
    open fun popToChild(
        fragment: ISupportFragment?, targetFragmentClass: Class<*>?,
        includeTargetFragment: Boolean
    )
    {
        // This starts fragment and pops back to targetFragmentClass, with includeTargetFragment
        // deciding whether the target goes too.
        delegate.startWithPopTo(fragment,targetFragmentClass,includeTargetFragment)
    }

    override fun getSupportFragmentManager(): FragmentManager {
        return super.getSupportFragmentManager()
    }


}
