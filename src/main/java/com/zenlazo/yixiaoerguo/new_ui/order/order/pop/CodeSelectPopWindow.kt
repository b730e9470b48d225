/*
 * Shows an activity-scoped popup where the user types a code and hands it to a registered
 * listener. The layout is set in init, and onViewCreated looks up the input field, close icon and
 * confirm button and routes both clicks to onClick. On confirm the popup closes first, then the
 * text is checked for being empty and for length before the listener receives it.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.pop

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject
import razerdp.basepopup.BasePopupWindow

@ActivityScoped
class CodeSelectPopWindow @Inject constructor(
    @ActivityContext context: Context
) : BasePopupWindow(context), View.OnClickListener {
    private var tvCode: EditText? = null
    private var clickListener: CodeEnterListener? = null

    /**
     * The injected context must be a BaseActivity, or construction throws a ClassCastException.
     */
    val activity: BaseActivity = context as BaseActivity

    init {
        setContentView(R.layout.view_school_invitation)
    }

    fun setClickListener(clickListener: CodeEnterListener) {
        this.clickListener = clickListener
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> dismiss()
            R.id.btn_ok -> {
                // Dismissal happens before validation, so an empty or wrong-length entry still
                // closes the popup and only shows a toast.
                dismiss()
                val content = tvCode?.text
                if (TextUtils.isEmpty(content)) {
                    ToastUtils2.showToast("输入不能为空")
                    return
                }
                // Only the character count is checked: "abc" has 3 characters and triggers the
                // toast, while any 6 characters pass, letters included.
                if (content?.length != 6) {
                    ToastUtils2.showToast("请输入6位邀请码")
                    return
                }

                // If no listener was set, a valid code is dropped without notice.
                clickListener?.onCodeEntered(content.toString())
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        tvCode = contentView.findViewById(R.id.et_code)
        val ivClose = contentView.findViewById<ImageView>(R.id.iv_close)
        val btnOk = contentView.findViewById<Button>(R.id.btn_ok)

        ivClose.setOnClickListener(this)
        btnOk.setOnClickListener(this)
    }

    interface CodeEnterListener {
        fun onCodeEntered(code: String)
    }
}
