/*
 * Fragment base that shows and hides a lazily obtained ProgressDialogHolder, showing it from
 * lazyLoad when shouldShowLoading is true, and caches looked-up views until onDestroyView clears
 * them.
 */
package com.zenlazo.yixiaoerguo.jetpack_mvvm.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import com.zenlazo.yixiaoerguo.loading.ProgressDialogHolder

abstract class BaseFragment<DB : ViewDataBinding> : BaseMvvmFragment<DB>() {

    private var loadingDialog: ProgressDialogHolder? = null
    private var viewCache: HashMap<Int, View>? = null

    /**
     *  隐藏加载中动画
     */
    fun hideLoading() {
        // activity is null if the fragment is not attached.
        val act = activity
        // Returns quietly when detached, so it can run after the fragment has left its activity.
        if (act == null || act.isDestroyed || act.isFinishing) {
            return
        }
        loadingDialog?.release()
    }

    /**
     *  显示加载中动画
     */
    fun showLoading() {
        // requireActivity sits outside the try and throws when the fragment is detached, so call
        // this only while attached.
        if (requireActivity().isDestroyed || requireActivity().isFinishing) {
            return
        }
        try {
            if (loadingDialog == null) {
                loadingDialog =  ProgressDialogHolder.obtain(activity)
            }
            loadingDialog?.acquire()
        } catch (e: Exception) {

        }

    }

    override fun lazyLoad() {
        if (shouldShowLoading()) {
            showLoading()
        }
    }

    override fun loadData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed view hierarchy, so keeping them would hand stale
        // views to a recreated view.
        clearViewCache()
    }

    open fun shouldShowLoading():Boolean = false

    override fun clearViewCache() { viewCache?.clear() }

    override fun getCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(viewId)
        // Only views that are found are stored, so a missing id is looked up again on each call.
        if (view == null) {
            view = getView()?.findViewById(viewId)
            view?.also {
                viewCache?.put(viewId, it)
            }
        }
        return view
    }

}
