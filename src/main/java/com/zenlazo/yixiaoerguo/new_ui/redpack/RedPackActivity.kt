/*
 * Lets the user pick one red pack for an order and returns the pick to the caller. The intent
 * carries the currently chosen id, the course ids and an optional amount, and the view model loads
 * the rows from them. Tapping a red-pack row marks it chosen, or clears the choice if it was
 * already chosen. The activity then sets the result under the same key it read the input from and
 * finishes at once.
 */
package com.zenlazo.yixiaoerguo.new_ui.redpack

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.RedpackBinding
import com.zenlazo.yixiaoerguo.new_enum.ItemRedpackType
import com.zenlazo.yixiaoerguo.new_ui.redpack.data.ItemRedPackVo
import dagger.hilt.android.AndroidEntryPoint

/**
 * The red packs usable for an order, grouped by whether they have a threshold; tapping one chooses
 * it (or clears the choice) and hands its id back to the order page.
 */
@AndroidEntryPoint
class RedPackActivity : Hilt_RedPackActivity<RedpackBinding>() {
    private val viewModel: RedPackViewModel by viewModels()
    private val adapter = RedPackAdapter()

    override val contentLayoutId: Int get() = R.layout.activity_redpack

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.newOrderToolbar)?.title = "选择红包"
        mOpenBinding.titleBar.closeImage.setOnClickListener { finish() }
        mOpenBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mOpenBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> onRedPackClick(adapter.getItem(position)) }
        // -1.0 stands for no amount, so any negative value is passed on as null, while 0 is passed
        // as 0.
        val amount = intent.getDoubleExtra(KEY_AMOUNT, -1.0)
        // If the callback gets null, the adapter is given null data.
        viewModel.loadRedPacks(intent.getStringExtra(KEY_SELECT_ID), intent.getStringArrayListExtra(KEY_COURSE_IDS), this,
            if (amount < 0) null else amount) { adapter.setNewData(it?.toMutableList()) }
    }

    private fun onRedPackClick(item: ItemRedPackVo?) {
        val redPack = item?.redpackVo ?: return
        // Only red-pack rows react; group header rows are ignored.
        if (item.type != ItemRedpackType.REDPACK) return
        // Tapping the pack already chosen clears the choice, and the caller gets a null id.
        val selectId = if (redPack.isSelect == true) null else redPack.id
        viewModel.markSelectedRedPack(adapter.data, selectId)
        adapter.notifyDataSetChanged()
        // KEY_SELECT_ID is used for both input and output, so a caller can pass the returned id
        // straight back in next time.
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_SELECT_ID, selectId))
        finish()
    }

    companion object {
        const val KEY_SELECT_ID = "selectRedPackId"
        private const val KEY_COURSE_IDS = "courseIds"
        private const val KEY_AMOUNT = "amount"

        /**
         * A null amount is stored as -1.0, which onCreate reads back as null.
         */
        fun intent(context: Context, selectId: String?, courseIds: ArrayList<String>, amount: Double?): Intent =
            Intent(context, RedPackActivity::class.java)
                .putExtra(KEY_SELECT_ID, selectId)
                .putStringArrayListExtra(KEY_COURSE_IDS, courseIds)
                .putExtra(KEY_AMOUNT, amount ?: -1.0)
    }
}
