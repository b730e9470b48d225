package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.zenlazo.yixiaoerguo.jetpack_mvvm.activity.BaseMvvmActivity
import com.zenlazo.yixiaoerguo.utils.EventBusHelper
import me.yokeyword.fragmentation.anim.FragmentAnimator
import me.yokeyword.fragmentation.b
import me.yokeyword.fragmentation.d_2
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.f_2
import me.yokeyword.fragmentation.h_2

abstract class BaseSupportActivity<DB: ViewDataBinding> : BaseMvvmActivity<DB>(),
    d_2  {
    /** Fragmentation 接口 d_2 的实现都委托给该 Delegate */
    private val delegate = f_2(this)

    override fun E() {
        delegate.p()
    }

    override fun I(runnable: Runnable?) {
        delegate.y(runnable)
    }

    override fun J(): f_2? {
        return delegate
    }

    /**
     * super.onBackPressed is never called, so every back press goes to the delegate alone.
     */
    override fun onBackPressed() {
        delegate.o()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The delegate gets savedInstanceState only after super.onCreate has run.
        delegate.q(savedInstanceState)
        // This registration is paired with unregisterSafely in onDestroy; move both together, or
        // the activity stays registered after it is destroyed.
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
    override fun B(): FragmentAnimator? {
        return delegate.g()
    }

    override fun R(fragmentAnimator: FragmentAnimator?) {
        delegate.B(fragmentAnimator)
    }

    override fun n(): FragmentAnimator? {
        return delegate!!.r()
    }

    override fun P(): b {
        return delegate!!.e()
    }

    /**
     * 查找指定类的Fragment
     */
    open fun <T : ISupportFragment> findFragment(fragmentClass: Class<T>?): T?
    {
        // The search runs on the activity's supportFragmentManager, the same one findTopFragment
        // uses.
        return h_2.b(supportFragmentManager,fragmentClass)
    }

    /**
     * Returns the same instance as J(), but typed non-null for Kotlin callers.
     */
    fun getSupportDelegate():f_2 
    {
        return delegate
    }

    /**
     * 得到位于栈顶Fragment
     */
    open fun findTopFragment(): ISupportFragment?
    {
        return h_2.j(supportFragmentManager)
    }

    open fun showHideFragments(containerId: Int, showPosition: Int, vararg toFragments: ISupportFragment?)
    {
        // The spread operator passes toFragments on as a vararg array, and showPosition is
        // forwarded unchanged.
        delegate.k(containerId,showPosition,*toFragments)
    }

    /**
     * 加载根Fragment
     */
    open fun loadRootFragment(containerId: Int, toFragment: ISupportFragment)
    {
        delegate.l(containerId,toFragment)
    }


    open fun loadRootFragmentWithOptions(
        containerId: Int,
        toFragment: ISupportFragment?,
        addToBackStack: Boolean,
        allowAnimation: Boolean
    )
    {
        delegate.m(containerId,toFragment,addToBackStack,allowAnimation)
    }
    open fun pop()
    {
        delegate.u()
    }
    open fun popTo(fragmentClass: Class<*>?, includeTargetFragment: Boolean)
    {
        delegate.v(fragmentClass,includeTargetFragment)

    }
    open fun popToWithCallback(
        fragmentClass: Class<*>?,
        includeTargetFragment: Boolean,
        afterPopTransactionRunnable: Runnable?
    )
    {
        delegate.w(fragmentClass,includeTargetFragment,afterPopTransactionRunnable)
    }
    open fun popToWithCallbackAndAnim(
        fragmentClass: Class<*>?,
        includeTargetFragment: Boolean,
        afterPopTransactionRunnable: Runnable?,
        popAnim: Int
    )
    {
        delegate.x(fragmentClass,includeTargetFragment,afterPopTransactionRunnable,popAnim)
    }
    open fun showFragment(fragment: ISupportFragment?)
    {
        delegate.D(fragment)
    }
    open fun showHideFragment(showFragment: ISupportFragment?, hideFragment: ISupportFragment?)
    {
        delegate.E(showFragment,hideFragment)
    }
    open fun hideFragment(fragment: ISupportFragment?)
    {
        delegate.F(fragment)
    }
    open fun startWithLaunchMode(fragment: ISupportFragment?, launchMode: Int)
    {
        delegate.G(fragment,launchMode)
    }
    open fun popToChild(
        fragment: ISupportFragment?, targetFragmentClass: Class<*>?,
        includeTargetFragment: Boolean
    )
    {
        delegate.J(fragment,targetFragmentClass,includeTargetFragment)
    }

    /**
     * This only forwards to the inherited manager.
     */
    override fun getSupportFragmentManager(): FragmentManager {
        return super.getSupportFragmentManager()
    }


}
