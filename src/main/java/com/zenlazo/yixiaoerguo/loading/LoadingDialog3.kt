/*
 * Shows and hides one blocking loading dialog through a lazily created singleton. showLoading
 * builds and shows a non-cancelable AlertDialog unless the loading flag is already set, and
 * dismissLoading closes it and clears the flag, so the calls are meant to alternate. The dialog
 * and the flag live in the companion, so every caller shares them.
 */
package com.zenlazo.yixiaoerguo.loading

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.zenlazo.yixiaoerguo.R

class LoadingDialog3 private constructor() {

    fun dismissLoading() {
        alertDialog?.run {
            // Exceptions from dismiss are swallowed, so the flag below is reset even then.
            kotlin.runCatching {
                this.dismiss()
            }
        }
        isLoading=false
    }

    fun showLoading(context: Context?){
        // The cast is unchecked, so the context must be an Activity.
        if (context ==null || (context as Activity).isFinishing){
            return
        }

        if (isLoading){
            return
        }
        alertDialog = AlertDialog.Builder(context,R.style.loading_progressBar_style).create()
        val rootView:View = LayoutInflater.from(context).inflate(R.layout.dialog_loading,null)

        alertDialog?.run {
            // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
            window?.setBackgroundDrawable(ColorDrawable(0))
            this.show()
            VdsAgent.showDialog(this)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setContentView(rootView)

        }
        isLoading = true
    }

    companion object {
        var mInstance: LoadingDialog3? = null

        @JvmStatic
        val instance: LoadingDialog3?
            get() {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (mInstance==null){
                    synchronized(LoadingDialog3::class.java){
                        if (mInstance==null){
                            mInstance = LoadingDialog3()
                            return mInstance
                        }
                    }
                }
                return mInstance
            }

        // Shared by all instances
        private var alertDialog:AlertDialog? = null

        private var isLoading = false


    }

}
