/*
 * Inflates a data-binding layout and gives subclasses hooks for view setup, data loading and one
 * delayed lazy load, and forwards hidden, visibility, pause and resume events to VdsAgent.
 * onCreateView builds the binding and calls initView, then loadData. onResume posts lazyLoad on a
 * handler, and onDestroy cancels pending posts and ends event bus registration. A small id-to-view
 * cache serves view lookups and is cleared when the view is destroyed.
 */
package com.zenlazo.yixiaoerguo.jetpack_mvvm.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.zenlazo.yixiaoerguo.utils.EventBusHelper

@Instrumented
abstract class BaseMvvmFragment<DB : ViewDataBinding> : Fragment() {

    private lateinit var binding: DB
    private val handler = Handler()

    private var mFirst: Boolean = true

    /**
     * Reading this before onCreateView has run throws, because binding is lateinit.
     */
    val mOpenBinding: DB
        get() = binding

    protected open fun useEventBus(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (useEventBus()) {
            EventBusHelper.registerIfAbsent(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the returned root is attached by the fragment
        // manager; initView and loadData therefore run before onViewCreated.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = this
        initView()
        loadData()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any lazy load still waiting out its delay, so it cannot run on a destroyed
        // fragment.
        handler?.removeCallbacksAndMessages(null)
        if (useEventBus()) {
            EventBusHelper.unregisterSafely(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun loadData()

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        VdsAgent.onFragmentHiddenChanged(this, hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser)
    }

    override fun onPause() {
        VdsAgent.onFragmentPause(this)
        super.onPause()
    }

    override fun onResume() {
        VdsAgent.onFragmentResume(this)
        super.onResume()
        scheduleLazyLoad()
    }

    private fun scheduleLazyLoad() {
        // 页面首次处于STARTED状态时，延迟触发一次懒加载
        if (lifecycle.currentState == Lifecycle.State.STARTED && mFirst) {
            handler?.postDelayed(
                {
                    this@BaseMvvmFragment.lazyLoad()
                    this@BaseMvvmFragment.mFirst = false
                }, getLoadDelay()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFirst = true
    }

    open fun getLoadDelay(): Long {
        return 0L
    }

    abstract fun lazyLoad()

    private var viewCache: HashMap<Int, View>? = null

    open fun clearViewCache() {
        viewCache?.clear()
    }

    open fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!!.get(id)
        if (view == null) {
            // Returns null when there is no view yet or it was destroyed; ids that are not found
            // are not cached, so later calls search again.
            view = this.view ?: return null
            view = view.findViewById<View>(id)
            if (view != null) viewCache!!.put(id, view)
        }
        return view
    }
}
