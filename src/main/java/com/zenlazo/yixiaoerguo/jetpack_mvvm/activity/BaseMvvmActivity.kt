/*
 * Inflates the data-binding layout named by contentLayoutId in onCreate and exposes it through
 * mOpenBinding. Loading calls go to a ProgressDialogHolder that is obtained once, acquired to show
 * and released to hide. Looked-up views are cached by id. EventBus registration in onCreate and
 * removal in onDestroy both follow useEventBus.
 */
package com.zenlazo.yixiaoerguo.jetpack_mvvm.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.loading.ProgressDialogHolder
import com.zenlazo.yixiaoerguo.utils.EventBusHelper

/**
 * [DB]则为你布局所对应的类名
 */
abstract class BaseMvvmActivity<DB : ViewDataBinding> : BaseActivity() {
    /**
     * Set only in onCreate, so reading it or mOpenBinding any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: DB

    val mOpenBinding: DB
        get() = mBinding

    private var loadingDialog: ProgressDialogHolder? = null

    private var viewCache: HashMap<Int, View?>? = null

    override fun showLoading2() {
        // Does nothing for a dying activity, and any failure while obtaining or acquiring the
        // dialog is swallowed.
        if (isDestroyed || isFinishing) {
            return
        }
        try {
            if (loadingDialog == null) {
                loadingDialog = ProgressDialogHolder.obtain(this)
            }
            loadingDialog?.acquire()
        } catch (e: Exception) {
        }
    }

    override fun onViewsBound() {

    }

    override fun isLayoutSkipped(): Boolean {
        return true
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun showLoading() {
        super.showLoading()
        showLoading2()
    }

    override fun dismissLoading() {
        if (!isDestroyed && !isFinishing) {
            loadingDialog?.release()
        }
    }

    override fun hideLoading() {
        dismissLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is passed only to resolve layout params. attachToRoot is false because
        // setContentView attaches the root on the next line.
        mBinding = DataBindingUtil.inflate(layoutInflater, contentLayoutId, findViewById<View>(android.R.id.content) as ViewGroup, false)
        mBinding.lifecycleOwner = this
        setContentView(mBinding.root)
        if (useEventBus()) {//如果要使用eventbus请将此方法返回true
            EventBusHelper.registerIfAbsent(this)
        }

    }

    fun clearViewCache() = viewCache?.clear()

    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(viewId)
        // An id that is not found stores null, which reads back as null, so that lookup calls
        // findViewById every time.
        if (view == null) {
            view = findViewById(viewId)
            viewCache?.put(viewId, view)
        }
        return view
    }

    abstract val contentLayoutId: Int

    /**
     * 如果要使用eventbus请将此方法返回true
     */
    protected open fun useEventBus(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // useEventBus must return the same value here as it did in onCreate, or registration and
        // unregistration will not pair up.
        if (useEventBus()) {//如果要使用eventbus请将此方法返回true
            EventBusHelper.unregisterSafely(this)
        }
    }
}
