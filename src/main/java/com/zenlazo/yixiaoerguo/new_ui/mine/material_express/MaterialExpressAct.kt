package com.zenlazo.yixiaoerguo.new_ui.mine.material_express

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter
import com.zenlazo.yixiaoerguo.new_ui.mine.material_express.frag.MaterialExpressFrag
import dagger.hilt.android.AndroidEntryPoint

/**
 * "My materials": the parcels of the user's gift packs and exchanges, all of them or those of one
 * order, in MaterialExpressFrag.
 */
@AndroidEntryPoint
class MaterialExpressAct : Hilt_MaterialExpressAct<MvpPresenter<MaterialExpressView>>(), MaterialExpressView {

    companion object {
        const val KEY_ORDER_ID = "orderId"
        const val KEY_CURRENT_TAB = "currentTab"

        @JvmStatic
        fun start(activity: Activity, orderId: String?) {
            val intent = Intent(activity, MaterialExpressAct::class.java)
            intent.putExtra(KEY_ORDER_ID, orderId)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, flags: Int, currentTab: Int) {
            val intent = Intent(context, MaterialExpressAct::class.java)
            intent.addFlags(flags)
            intent.putExtra(KEY_CURRENT_TAB, currentTab)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_material_express

    override fun createPresenter(): MvpPresenter<MaterialExpressView>? = null

    override fun onViewsBound() {
        setTitleText("我的资料")
    }

    override fun initView() {
    }

    override fun initPresenterData() {
        if (findFragment(MaterialExpressFrag::class.java) == null) {
            loadRootFragment(R.id.container, MaterialExpressFrag.newInstance(intent.getStringExtra(KEY_ORDER_ID)))
        }
    }
}
