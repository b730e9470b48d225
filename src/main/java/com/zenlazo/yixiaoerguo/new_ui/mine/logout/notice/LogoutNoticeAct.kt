/*
 * Screen that shows the logout notice. It supplies its layout, sets the title text, and fills the
 * notice text view from a string resource. The initView override is empty.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.logout.notice

import android.widget.TextView
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.global.BaseActivity

class LogoutNoticeAct : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_logout_notice
    }

    override fun initView() {

    }

    override fun onViewsBound() {
        setTitleText("注销须知")
    }

    override fun initData() {
        // Read from resources, so the text follows the device's locale.
        val logoutNotice:String = resources.getString(R.string.logout_notice)
        // Declared non-null, so a layout without tv_notice throws here.
        val tvNoticeContent:TextView =findViewById(R.id.tv_notice);
        tvNoticeContent.text = logoutNotice
    }

}
