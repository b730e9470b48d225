/*
 * Passes the major ids from the intent to MajorCompareViewModel and renders its two LiveData: the
 * heads as fixed-width text columns inside scrollView, and the compared rows through
 * MajorCompareInfoAdapter. The activity is itself the adapter's MajorCompareCallback, so link
 * cells open MajorDetailsAct either as a plain major or as an adjusted major. setMajorIds has to
 * come before fetchMajorCompareInfo, which is called last, once both observers are registered.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.follow.compare

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.ActivityMajorCompareBinding
import com.zenlazo.yixiaoerguo.new_ui.college.major_detail.MajorDetailsAct
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Compares the chosen majors side by side: a head per major (its university and name), then one
 * row per compared item with a cell per major.
 */
@AndroidEntryPoint
class MajorCompareAct : Hilt_MajorCompareAct<ActivityMajorCompareBinding>(), MajorCompareCallback {

    private val viewModel: MajorCompareViewModel by viewModels()

    private val adapter = MajorCompareInfoAdapter(mutableListOf())

    companion object {
        @JvmStatic
        fun start(context: Context, majorIds: ArrayList<String>) {
            val intent = Intent(context, MajorCompareAct::class.java)
            intent.putStringArrayListExtra("majorIds", majorIds)
            context.startActivity(intent)
        }
    }

    override val contentLayoutId: Int get() = R.layout.activity_major_compare

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty list rather than null.
        viewModel.setMajorIds(intent.getStringArrayListExtra("majorIds") ?: arrayListOf())
        mOpenBinding.horizontalRecycler.layoutManager = LinearLayoutManager(this)
        // Registers this activity for the onMajorIdClick and onAdjustClick calls below.
        adapter.setOnMajorItemChildClickCallback(this)
        mOpenBinding.horizontalRecycler.adapter = adapter

        viewModel.majorHeaderTitleModels.observe(this) { heads ->
            mOpenBinding.titleText.text = getString(R.string.college_compare_major_count, heads.size)
            // Old columns are removed first so each emission rebuilds the heads instead of
            // appending to them.
            mOpenBinding.scrollView.removeAllViews()
            heads.forEach { head ->
                val text = TextView(this)
                text.text = "${head.universityName}\n${head.majorName}"
                // 110dp per column, converted to pixels for the current screen; the height follows
                // the two lines of text.
                text.layoutParams = ViewGroup.LayoutParams(ViewUtils.dp2px(110f), ViewGroup.LayoutParams.WRAP_CONTENT)
                mOpenBinding.scrollView.addView(text)
            }
        }
        // A copy is handed over, so the adapter's list is separate from the list held in the
        // LiveData.
        viewModel.majorCompareModels.observe(this) { adapter.setNewData(it.toMutableList()) }
        viewModel.fetchMajorCompareInfo()
    }

    override fun onMajorIdClick(majorId: String?) {
        // Type "major" with no adjust id; MajorHomeFrag passes this type on to AdmissionsInfoFrag.
        MajorDetailsAct.start(this, "major", majorId, null)
    }

    override fun onAdjustClick(majorId: String?, adjustId: String?) {
        // Type "adjust" carries both the major id and the adjust id.
        MajorDetailsAct.start(this, "adjust", majorId, adjustId)
    }
}
