/*
 * Binds recent-learning section records to rows that all share one layout. ItemTypeDelegate maps
 * each record's section type and live state to a display type. convert() reads that type back
 * through itemViewType to pick the label text, the label color and whether the progress group
 * shows. It also styles the continue button from the record's current state and registers it as a
 * child click, which RecentLearnPresenter.continueLearning handles by row position.
 */
package com.zenlazo.yixiaoerguo.new_ui.course.recent_learn

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.global.ScApplication
import com.zenlazo.yixiaoerguo.new_beans.NSectionsData
import com.zenlazo.yixiaoerguo.new_enum.LiveState
import com.zenlazo.yixiaoerguo.new_enum.SectionCurrentState
import com.zenlazo.yixiaoerguo.new_enum.SectionDisplayType
import com.zenlazo.yixiaoerguo.new_enum.SectionType
import com.zenlazo.yixiaoerguo.utils.NumberUtils
import com.zenlazo.yixiaoerguo.utils.setColorText
import com.zenlazo.yixiaoerguo.utils.setRoundedBackground
import com.zenlazo.yixiaoerguo.utils.setShapeBackground
import me.jessyan.autosize.utils.AutoSizeUtils

// 最近在学的adapter
class RecentLearnAdapter(data: MutableList<NSectionsData>?)
    : BaseQuickAdapter<NSectionsData, BaseViewHolder>(data) {

    /**
     * All display types share one layout, so convert() tells them apart by itemViewType to
     * set the label text, its color and whether progress shows.
     */
    init {
        // The delegate is assigned before registration, because the let block below only runs on a
        // non-null delegate.
        multiTypeDelegate = ItemTypeDelegate()
        multiTypeDelegate?.let {
            it.registerItemType(SectionDisplayType.LIVE.value, R.layout.item_recent_learn)
            it.registerItemType(SectionDisplayType.PLAYBACK.value, R.layout.item_recent_learn)
            it.registerItemType(SectionDisplayType.RECORD.value, R.layout.item_recent_learn)
            it.registerItemType(SectionDisplayType.NONE.value, R.layout.item_recent_learn)
        }
    }

    /**
     * A null record returns before any view is touched, so the recycled row keeps whatever the
     * previous item bound.
     */
    override fun convert(helper: BaseViewHolder, data: NSectionsData?) {
        if (null == data)
            return

        // These defaults survive only for the NONE display type: the label is hidden, but it still
        // receives empty text and a white background.
        var label = ""
        var labelColor = "#ffffff"
        val tvLastLearnLabel = helper.getView<TextView>(R.id.tvLastLearnLabel).apply {
            if (data.last) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // Every visibility is reset on each bind because rows are recycled. A view left GONE by an
        // earlier item would otherwise stay hidden.
        val tvLabel = helper.getView<TextView>(R.id.tvLabel).apply {
            visibility = View.VISIBLE
        }

        val groupLearnProgress = helper.getView<Group>(R.id.groupLearnProgress).apply {
            // 默认隐藏
            visibility = View.GONE
        }

        // 不同直播类型显示的文案，标签背景颜色不同
        when(helper.itemViewType) {
            // 直播
            SectionDisplayType.LIVE.value -> {
                // Only LIVE and PLAYBACK rows show progress. RECORD and NONE keep the hidden
                // default set above.
                groupLearnProgress.visibility = View.VISIBLE
                label = "直播"
                labelColor = "#FF8C46"
            }
            // 回放
            SectionDisplayType.PLAYBACK.value -> {
                // displayRecord only swaps a playback row's label text and color; progress still
                // shows either way.
                if (data.displayRecord) {
                    label = "视频" ; labelColor = "#FF7F46"
                } else {
                    label = "回放" ; labelColor = "#0DCEFF"
                }
                groupLearnProgress.visibility = View.VISIBLE
            }
            // 录播
            SectionDisplayType.RECORD.value -> {
                label = "录播" ; labelColor = "#C18EFF"
            }

            else -> {
                tvLabel.visibility = View.GONE
            }
        }

        tvLabel.text = label
        // 设置背景颜色及圆角矩形
        val smallRadius = AutoSizeUtils.dp2px(ScApplication.getContext(), 3f).toFloat()
        // Both radii go from dp to pixels through AutoSizeUtils, so the corners scale with the
        // screen.
        val largeRadius = AutoSizeUtils.dp2px(ScApplication.getContext(), 7f).toFloat()
        tvLabel.setShapeBackground(
                labelColor,
                0,
                labelColor,
                smallRadius,
                smallRadius,
                largeRadius,
                largeRadius,
                0f, 0f,
                largeRadius,
                largeRadius
        )

        helper.setText(R.id.tvTitle, data.name)
                .setText(R.id.tvCourseName, data.course?.name ?: "")

        // The teacher name is cut to its first five characters, so a seven-character name keeps
        // five. A null teacher or name yields an empty string, and the line then reads just "讲师:
        // ".
        val teacherName: String = data.teacher?.name?.let { name ->
            var tName = name
            if (tName.length > 5) {
                tName = tName.substring(0, 5)
            }
            tName
        } ?: ""

        helper.setText(R.id.tvLectureName, "讲师: " + teacherName)
                .getView<TextView>(R.id.tvLearnProgress).let {
                    // A null process hides the progress group even for live or playback rows,
                    // overriding the visibility chosen earlier.
                    if (data.process != null) {
                        it.setColorText("已学习：",
                                "${NumberUtils.format(data.process!!, 100.0, 0)}%", "#FF7631")
                        if (data.process == null)
                            groupLearnProgress.visibility = View.GONE
                    } else
                        groupLearnProgress.visibility = View.GONE
                }

        // The child click reaches the adapter's item-child-click listener, where continueLearning
        // looks the record up by position.
        helper.addOnClickListener(R.id.tvContinueLearn)

        helper.getView<TextView>(R.id.tvContinueLearn).apply {
            // Only the LEARNING state gets the orange "继续学习" button. Every other state shows a
            // grey "已过期", and continueLearning also does nothing for those states.
            val color = if (data.currentState == SectionCurrentState.LEARNING.value) {
                this.text = "继续学习" ; "#FF7631"
            } else {
                this.text = "已过期" ; "#DDDDDD"
            }

            setRoundedBackground(
                    color,
                    14f
            )
        }
    }

    /**
     * A null record maps to NONE. A LIVE section in REPLAY state maps to PLAYBACK, any other live
     * state to LIVE, RECORD stays RECORD, and any other type becomes NONE, which hides the label.
     */
    class ItemTypeDelegate : MultiTypeDelegate<NSectionsData>() {
        override fun getItemType(data: NSectionsData?): Int {
            return if (null != data) {
                when(data.type) {
                    SectionType.LIVE.value    -> if (data.state == LiveState.REPLAY.state) SectionDisplayType.PLAYBACK.value else SectionDisplayType.LIVE.value
                    SectionType.RECORD.value  -> SectionDisplayType.RECORD.value
                    else                      -> SectionDisplayType.NONE.value
                }
            } else SectionDisplayType.NONE.value
        }
    }
}
