/*
 * Binds a list of recent live sessions made of title rows and course-section rows, choosing each
 * row's layout through ItemTypeDelegate and filling its views in convert. For a section row,
 * convert chooses between a live badge, a reserve or reminder button, or neither, based on the
 * section's live state and reservation flag. It also sets click listeners that pass the section's
 * ids and the row's current position to an OnRecentLiveListener.
 */
package com.zenlazo.yixiaoerguo.new_ui.recent_live

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.global.ScApplication
import com.zenlazo.yixiaoerguo.json.DensityUtils
import com.zenlazo.yixiaoerguo.new_beans.UserSectionLives
import com.zenlazo.yixiaoerguo.new_enum.LiveState
import com.zenlazo.yixiaoerguo.new_enum.RecentLiveItemType
import com.zenlazo.yixiaoerguo.new_ui.recent_live.data.RecentlyLiveVo
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.RoundedCornersTransform
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class RecentlyLiveAdapter : BaseQuickAdapter<RecentlyLiveVo, BaseViewHolder>(null) {
    /**
     * One transform is built per adapter and shared by every section row's avatar load; its corner
     * radius is 10F passed through DensityUtils.dp2px.
     */
    var transform: RoundedCornersTransform? = RoundedCornersTransform(
        ScApplication.getAppContext(),
        DensityUtils.dp2px(ScApplication.getAppContext(), 10F).toFloat()
    )

    init {
        // The delegate has to be assigned before types are registered; each registration ties a
        // RecentLiveItemType value to the layout that rows of that type inflate.
        multiTypeDelegate = ItemTypeDelegate()
        multiTypeDelegate
            .registerItemType(RecentLiveItemType.TITLE.type, R.layout.item_title)
            .registerItemType(RecentLiveItemType.SECTION.type, R.layout.item_course)
    }

    override fun convert(helper: BaseViewHolder, vo: RecentlyLiveVo?) {
        vo?.let {
            // Rows whose type is null or matches neither case get no binding.
            when (it.type?.type) {
                RecentLiveItemType.TITLE.type -> {
                    helper.getView<TextView>(R.id.tvTitle).text = it.titleVo?.title
                }
                RecentLiveItemType.SECTION.type -> {
                    // A section row with no section data returns here before any of its views is
                    // set.
                    val userSectionLive = it.userSectionLiveVo?.userSectionLive ?: return
                    userSectionLive?.let { userSectionLive ->
                        val courseId = userSectionLive.courseId
                        // courseId and sectionId are read once at bind time and the click handlers
                        // use these copies, while hasReservation is read from userSectionLive only
                        // when a click happens.
                        val sectionId = userSectionLive.id
                        // With no teacher, the name and avatar views are cleared.
                        helper.getView<TextView>(R.id.tvTeacherName).text =
                            userSectionLive.teacher?.name
                        ImageLoader.loadImage(userSectionLive.teacher?.avatarImageUrl,
                            helper.getView<ImageView>(R.id.ivImg), transform)
                        helper.getView<TextView>(R.id.tvKnowledgeName).text =
                            userSectionLive.name
                        helper.getView<TextView>(R.id.tvTime).text =
                            userSectionLive.timeDescription

                        val clSubscribeCourse =
                            helper.getView<ConstraintLayout>(R.id.clSubscribeCourse)
                        val clLiveing = helper.getView<ConstraintLayout>(R.id.clLiveing)
                        val tvGoLive = helper.getView<TextView>(R.id.tvGoLive)
                        val clContainer = helper.getView<ConstraintLayout>(R.id.clContainer)

                        // A section that is live shows the live badge and removes the subscribe
                        // button from the layout.
                        if (userSectionLive.liveState == LiveState.LIVEING.state) {//直播中
                            clLiveing.visibility = View.VISIBLE
                            clSubscribeCourse.visibility = View.GONE
                        } else {
                            helper.getView<ConstraintLayout>(R.id.clLiveing).visibility =
                                View.GONE
                            helper.getView<ConstraintLayout>(R.id.clSubscribeCourse).visibility =
                                View.VISIBLE
                            // Not started and already reserved shows a green reminder button; not
                            // started and not reserved, below, shows an orange reserve button.
                            if (userSectionLive.hasReservation == true && userSectionLive.liveState == LiveState.NOBEGIN.state) {//未开始 已预订
                                ViewUtils.setRoundedBackground(clSubscribeCourse, "#1DD889", 13f)
                                helper.getView<TextView>(R.id.tvAlertStatus).text =
                                    "上课提醒"

                            } else {
                                if (userSectionLive.hasReservation == false && userSectionLive.liveState == LiveState.NOBEGIN.state) {//未开始 未预订
                                    ViewUtils.setRoundedBackground(clSubscribeCourse, "#FE7F46", 13f)
                                    helper.getView<TextView>(R.id.tvAlertStatus).text =
                                        "预约直播"
                                } else {
                                    // Any other case, such as hasReservation being null or a state
                                    // other than live or not started, hides the button with
                                    // INVISIBLE, so it still takes up its space in the row.
                                    clLiveing.visibility = View.GONE
                                    clSubscribeCourse.visibility = View.INVISIBLE
                                }
                            }
                        }

                        // Listeners are set again on each bind, replacing those of whatever item
                        // the recycled view showed before. A click with hasReservation false
                        // reserves, true cancels, and null does nothing; both calls need courseId
                        // and sectionId to be non-null.
                        clSubscribeCourse.setOnClickListener {

                            if (courseId != null && sectionId != null) {
                                if (userSectionLive.hasReservation == false) {
                                    // adapterPosition is read when the click happens, so it
                                    // reflects the row's place after any inserts or removals since
                                    // binding.
                                    mOnRecentLiveListener?.onReserve(
                                        courseId,
                                        helper.adapterPosition,
                                        userSectionLive
                                    )
                                }
                            }

                            if (courseId != null && sectionId != null) {
                                if (userSectionLive.hasReservation == true) {
                                    mOnRecentLiveListener?.onCancelReservation(
                                        courseId,
                                        helper.adapterPosition,
                                        userSectionLive
                                    )
                                }
                            }
                        }

                        tvGoLive.setOnClickListener {
                            if (courseId != null && sectionId != null) {
                                // hasReservation is passed as it is, possibly null, and the
                                // listener decides what the tap means.
                                mOnRecentLiveListener?.onReservationClick(
                                    userSectionLive.hasReservation,
                                    sectionId,
                                    courseId,
                                    helper.adapterPosition,
                                    userSectionLive
                                )
                            }
                        }

                        // Tapping the row body needs only courseId, not sectionId.
                        clContainer.setOnClickListener {
                            if (courseId != null)
                                mOnRecentLiveListener?.onItemClick(courseId)
                        }
                    }
                }
            }
        }
    }

    class ItemTypeDelegate : MultiTypeDelegate<RecentlyLiveVo>() {
        /**
         * A null item, or one without a type, gets NONE's type value, for which this adapter
         * registers no layout.
         */
        override fun getItemType(vo: RecentlyLiveVo?): Int {
            return vo?.type?.type ?: RecentLiveItemType.NONE.type
        }
    }

    /**
     * Stays null until setOnRecentLiveListener is called; every handler uses a safe call, so
     * clicks before then are dropped.
     */
    private var mOnRecentLiveListener: OnRecentLiveListener? = null

    fun setOnRecentLiveListener(onRecentLiveListener: OnRecentLiveListener) {
        mOnRecentLiveListener = onRecentLiveListener
    }

    /**
     * Callbacks for section-row taps; position is the row's adapter position at the moment of the
     * click, and userSectionLives is the object bound to that row.
     */
    interface OnRecentLiveListener {
        fun onReservationClick(
            hasReservation: Boolean?,
            sectionId: String,
            courseId: String,
            position: Int,
            userSectionLives: UserSectionLives
        )

        fun onReserve(courseId: String, position: Int, userSectionLives: UserSectionLives)
        fun onCancelReservation(
            courseId: String,
            position: Int,
            userSectionLives: UserSectionLives
        )

        fun onItemClick(courseId: String)
    }
}
