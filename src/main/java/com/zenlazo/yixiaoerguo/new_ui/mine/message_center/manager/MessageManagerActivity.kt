/*
 * Two switches mirror the view model's message settings, and each tap sends one setting back. The
 * observers push the loaded values into the switches. A click sends only that switch's new state
 * and passes null in the other slot. The loading dialog's show and dismiss calls go to the view
 * model as callbacks around the request.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.manager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.databinding.ActivityMessageManagerBinding
import com.zenlazo.yixiaoerguo.new_ui.mine.message_center.manager.viewmodel.MessageManagerViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Message settings: switches for the weekly study report and the document update pushes, read
 * from the user's message config and saved on each toggle.
 */
@AndroidEntryPoint
class MessageManagerActivity : Hilt_MessageManagerActivity<ActivityMessageManagerBinding>() {

    /**
     * The only entry point; it needs no extras.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MessageManagerActivity::class.java))
        }
    }

    /**
     * Scoped to this activity, so the switch states survive a configuration change.
     */
    private val viewModel: MessageManagerViewModel by viewModels()

    override val contentLayoutId: Int get() = R.layout.activity_message_manager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mOpenBinding.ivBack.setOnClickListener { finish() }
        // Setting isChecked in code does not fire the click listeners below, so a loaded value is
        // shown without being saved again.
        viewModel._WeeklyReportState.observe(this) { mOpenBinding.switchWeeklyReport.isChecked = it }
        viewModel._DocumentMessageState.observe(this) { mOpenBinding.switchDocumentMessage.isChecked = it }
        mOpenBinding.switchWeeklyReport.setOnClickListener {
            // The switch has already flipped when its click listener runs, so isChecked is the
            // state the user just chose.
            viewModel.putMessageConfig(mOpenBinding.switchWeeklyReport.isChecked, null, { showLoading2() }, { dismissLoading() })
        }
        mOpenBinding.switchDocumentMessage.setOnClickListener {
            viewModel.putMessageConfig(null, mOpenBinding.switchDocumentMessage.isChecked, { showLoading2() }, { dismissLoading() })
        }
        // The observers are already attached, so the loaded config reaches both switches.
        viewModel.loadMessageConfig()
    }
}
