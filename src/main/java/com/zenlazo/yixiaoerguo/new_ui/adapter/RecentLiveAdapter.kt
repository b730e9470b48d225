/*
 * Binds each UserSectionLives entry into a recent-live list row and routes the row's taps to a
 * PageConfigAdapter.RecentLiveListener. onCreateDefViewHolder inflates the row through
 * ItemRecentLiveBinding, so convert can later fetch that same binding from the item view. convert
 * then fills the texts and teacher image, styles the subscribe button from the live state and
 * reservation flag, and attaches the click listeners. The listener is read only when a click
 * happens, so it can be set after rows are bound.
 */
package com.zenlazo.yixiaoerguo.new_ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.databinding.ItemRecentLiveBinding
import com.zenlazo.yixiaoerguo.new_beans.UserSectionLives
import com.zenlazo.yixiaoerguo.new_enum.LiveState
import com.zenlazo.yixiaoerguo.new_ui.appconfig.PageConfigAdapter
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.ViewUtils

/**
 * transform is passed unchanged to ImageLoader for the teacher image and may be null.
 */
class RecentLiveAdapter(var transform: BitmapTransformation?) :
    BaseQuickAdapter<UserSectionLives, BaseViewHolder>(null) {
    var onRecentLiveListener: PageConfigAdapter.RecentLiveListener? = null

    override fun convert(helper: BaseViewHolder, item: UserSectionLives?) {
        // getBinding finds a binding here because onCreateDefViewHolder built the view with the
        // generated inflate. A null item or binding leaves the row untouched.
        DataBindingUtil.getBinding<ItemRecentLiveBinding>(helper.itemView)?.let {
            item?.let { data ->
                val courseId = data.courseId
                val id = data.id
                if (data.teacher != null) {
                    it.tvTeacherName.text = data.teacher?.name
                    ImageLoader.loadImage(data.teacher?.figureImageUrl, it.imageThree, transform)
                }
                it.tvCourseName.text = data.name
                it.tvLiveTime.text = data.timeDescription

                // LIVEING shows only the live badge, and NOBEGIN and REPLAY show the subscribe
                // button. Any other state hides both, and the button keeps its space through
                // INVISIBLE.
                when (data.liveState) {
                    LiveState.LIVEING.state -> {
                        it.clLiveing.visibility = View.VISIBLE
                        it.clSubscribeCourse.visibility = View.GONE
                    }
                    LiveState.NOBEGIN.state -> {
                        it.clSubscribeCourse.visibility = View.VISIBLE
                        it.clLiveing.visibility = View.GONE
                        // Inside this branch the liveState test always holds, so only
                        // hasReservation decides. True gives the green reminder style, false gives
                        // the orange booking style, and null hides the button.
                        if (data.hasReservation == true && data.liveState == LiveState.NOBEGIN.state) {
                            ViewUtils.setRoundBackground(it.clSubscribeCourse, "#1DD889", 13f)
                            it.tvAlertStatus.text = "上课提醒"
                            it.ivRemind.visibility = View.VISIBLE
                            it.tvAlertStatus.setTextColor(Color.parseColor("#FFFFFF"))
                        } else if (data.hasReservation == false && data.liveState == LiveState.NOBEGIN.state) {
                            ViewUtils.setRoundBackground(it.clSubscribeCourse, "#FE7F46", 13f)
                            it.tvAlertStatus.text = "预约直播"
                            it.ivRemind.visibility = View.VISIBLE
                            it.tvAlertStatus.setTextColor(Color.parseColor("#FFFFFF"))
                        } else {
                            it.clLiveing.visibility = View.GONE
                            it.clSubscribeCourse.visibility = View.INVISIBLE
                        }
                    }
                    LiveState.REPLAY.state -> {
                        it.clLiveing.visibility = View.GONE
                        it.clSubscribeCourse.visibility = View.VISIBLE

                        // Replay uses an outlined style with stroke width 1 and reuses the stroke
                        // colour for the label text. It also hides the reminder icon.
                        ViewUtils.setRoundStrokeBackground(
                            it.clSubscribeCourse,
                            "#FFB08E",
                            1,
                            "#FFFFFF",
                            13f
                        )
                        it.tvAlertStatus.text = "看回放"
                        it.ivRemind.visibility = View.GONE
                        it.tvAlertStatus.setTextColor(Color.parseColor("#FFB08E"))
                    }
                    else -> {
                        it.clLiveing.visibility = View.GONE
                        it.clSubscribeCourse.visibility = View.INVISIBLE
                    }
                }

                // The three checks below exclude each other, so a click reaches at most one
                // callback: unreserved, reserved or replay. Nothing is sent if either id is null,
                // or if hasReservation is null outside replay.
                it.clSubscribeCourse.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (courseId != null&&id!=null) {
                            if (data.hasReservation == false && data.liveState != LiveState.REPLAY.state){
                                // absoluteAdapterPosition is read at click time, so it reflects
                                // the row's current position. RecyclerView reports NO_POSITION for
                                // this once the row is removed.
                                onRecentLiveListener?.onUnreservedClick(courseId,helper.absoluteAdapterPosition,data,this@RecentLiveAdapter)
                            }
                        }
                        if (courseId != null&&id!=null) {
                            if (data.hasReservation == true && data.liveState != LiveState.REPLAY.state){
                                onRecentLiveListener?.onReservedClick(courseId,helper.absoluteAdapterPosition,data,this@RecentLiveAdapter)
                            }
                        }
                        if (courseId != null&&id!=null) {
                            if (data.liveState == LiveState.REPLAY.state){
                                onRecentLiveListener?.onReplayClick(id,courseId,helper.absoluteAdapterPosition,data,data.hasReservation,this@RecentLiveAdapter)
                            }
                        }
                    }

                })

                // The section label needs both ids but forwards hasReservation as it is, even when
                // null.
                it.labelThree.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (id != null&&courseId!=null) {
                            onRecentLiveListener?.onSectionClick(data.hasReservation,id,courseId,helper.absoluteAdapterPosition,data,this@RecentLiveAdapter)
                        }
                    }

                })

                // A tap elsewhere on the row needs only courseId.
                it.rootLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (courseId != null) {
                            onRecentLiveListener?.onItemClick(courseId)
                        }
                    }

                })


            }
        }
    }

    override fun onCreateDefViewHolder(group: ViewGroup?, i: Int): BaseViewHolder {
        val binding = ItemRecentLiveBinding.inflate(
            LayoutInflater.from(mContext),
            group,
            false
        )
        // The holder wraps the binding root, which is the view that convert later passes to
        // getBinding.
        return BaseViewHolder(binding.root)
    }

    fun setRecentLiveListener(listener : PageConfigAdapter.RecentLiveListener?){
        this.onRecentLiveListener = listener
    }
}
