/*
 * Shows the smart college finder's cover with a start button that opens AiCollegeActivity. It
 * fills in the usage count once the view model's count request returns.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.databinding.ActivityCollegeCoverBinding
import dagger.hilt.android.AndroidEntryPoint

/** The smart college finder's cover: how many have used it, and the entry to its steps. */
@AndroidEntryPoint
class AiCollegeCoverActivity : Hilt_AiCollegeCoverActivity<ActivityCollegeCoverBinding>() {

    private val viewModel: AiCollegeCoverViewModel by viewModels()

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AiCollegeCoverActivity::class.java))
        }
    }

    override val contentLayoutId: Int get() = R.layout.activity_college_cover

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captured by the result callback below, which may run after the request finishes.
        val joinNum = findViewById<TextView>(R.id.tvAiJoinNum)
        findViewById<TextView>(R.id.tvStartAi).setOnClickListener { AiCollegeActivity.start(this) }
        // The count is formatted into ai_college_join_num. Until the callback runs, the text view
        // keeps its layout text.
        viewModel.useAISelectCount(onResult = { joinNum.text = getString(R.string.ai_college_join_num, it) })
    }
}
