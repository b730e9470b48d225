/*
 * Binds note rows in a list. Every row in one adapter uses the view type given to the constructor,
 * and all three types map to the same layout. convert fills in the author, the time, the capped
 * counters, the favourite and like icons and the expandable text. It shows the detail area only
 * for the MINE and COLLECT types. Clicks on the drawer, the detail area and the favourite and like
 * icons go to the single OnItemChildViewClickListener, with the row position read when the click
 * happens. Favourite and like clicks also say whether to add or cancel, based on the row's current
 * flag.
 */
package com.zenlazo.yixiaoerguo.new_ui.notes

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_beans.NoteDetailData
import com.zenlazo.yixiaoerguo.new_enum.CancelOrAddType
import com.zenlazo.yixiaoerguo.new_enum.NoteListType
import com.zenlazo.yixiaoerguo.new_widget.expand.ExpandableTextView
import com.zenlazo.yixiaoerguo.utils.CircleTransform
import com.zenlazo.yixiaoerguo.utils.DateUtils2
import com.zenlazo.yixiaoerguo.utils.ImageLoader

/**
 * 笔记列表的适配器
 *
 */
class NotesListAdapter(context: Context, noteListType: Int) :
    BaseQuickAdapter<NoteDetailData, BaseViewHolder>(null) {
    /** 详情、抽屉、收藏或赞点击的监听器  */
    private var mOnItemChildViewClickListener: OnItemChildViewClickListener? = null

    /**
     * Runs for each bound row; a null item returns early and leaves the recycled views showing
     * whatever they held before.
     */
    override fun convert(helper: BaseViewHolder, data: NoteDetailData?) {
        if (data == null) return

        // The type comes from ItemTypeDelegate, so every row in one adapter takes the same branch.
        if (helper.itemViewType == NoteListType.MINE.type ||
            helper.itemViewType == NoteListType.COLLECT.type) {// 自己或者收藏列表展开笔记内容
            helper.getView<ConstraintLayout>(R.id.detail_lay).visibility = View.VISIBLE
        } else {
            // OTHER and any unregistered type hide the detail area.
            helper.getView<ConstraintLayout>(R.id.detail_lay)?.visibility = View.GONE
        }


        ImageLoader.loadImage(
            data.userImageUrl,
            helper.getView(R.id.user_head_img), CircleTransform(mContext)
        )

        helper.getView<TextView>(R.id.user_name)?.text = data.userName
        // The time comes from data.created. The two counters below use opposite tests that agree:
        // favourites check >= 999 and likes check < 999, so 999 or 1200 shows "999+" and 998 shows
        // "998".
        helper.getView<TextView>(R.id.time)?.text =
            DateUtils2.formatTimestamp(data.created, "yyyy-MM-dd HH:mm:ss")
        // 收藏数
        helper.getView<TextView>(R.id.collect)?.text =
            if (data.favoritesNumber >= 999) "999+" else data.favoritesNumber.toString()
        // 赞
        helper.getView<TextView>(R.id.zan)?.text =
            if (data.likeNumber < 999) data.likeNumber.toString() else "999+"
        // 收藏状态图标
        if (data.favorites) {
            // Both branches must set an image because views are recycled; otherwise a row could
            // keep the previous note's icon.
            helper.getView<ImageView>(R.id.collect_img)?.setImageResource(R.drawable.icon_collect_selected)
        } else {
            helper.getView<ImageView>(R.id.collect_img)?.setImageResource(R.drawable.icon_collect)
        }
        // 赞状态图标
        if (data.like) {
            helper.getView<ImageView>(R.id.zan_img)?.setImageResource(R.drawable.icon_zan_selected)
        } else {
            helper.getView<ImageView>(R.id.zan_img)?.setImageResource(R.drawable.icon_zan)
        }
        // 可展开的笔记内容
        val text = helper.getView<ExpandableTextView>(R.id.detail_text)
        // The expandable text is optional in the layout; without it, the rest of the row still
        // binds.
        if (text != null) {
            text.bind(data)
            text.expandTextColor = text.context.resources.getColor(R.color.orange_text)
            text.contractTextColor = text.context.resources.getColor(R.color.orange_text)
            text.content = data.content
        }
        // 展开抽屉
        helper.getView<TextView>(R.id.drawer)?.setOnClickListener {
            // adapterPosition is read at click time, so the position follows the row after items
            // move; with no listener set, the click is dropped.
            if (mOnItemChildViewClickListener != null) mOnItemChildViewClickListener!!.onItemChildClick(
                helper.adapterPosition,
                R.id.drawer
            )
        }
        // 收藏或取消收藏
        helper.getView<ImageView>(R.id.collect_img)
            ?.setOnClickListener(CollectClickListener(data, this@NotesListAdapter, helper))
        // 赞
        helper.getView<ImageView>(R.id.zan_img)
            ?.setOnClickListener(LikeClickListener(data, this@NotesListAdapter, helper))
        // 笔记点击
        helper.getView<ConstraintLayout>(R.id.detail_lay)?.setOnClickListener {
            if (mOnItemChildViewClickListener != null) mOnItemChildViewClickListener!!.onItemChildClick(
                helper.adapterPosition,
                R.id.detail_lay
            )
        }
    }

    /**
     * Replaces any earlier listener; only one is kept, and it serves all four clickable views.
     */
    fun setOnItemChildViewClickListener(onItemChildViewClickListener: OnItemChildViewClickListener) {
        mOnItemChildViewClickListener = onItemChildViewClickListener
    }

    /**
     * The position and the clicked view's id together tell the receiver which row and which
     * control were used.
     */
    interface OnItemChildViewClickListener {
        /**
         * 点击子View的事件
         *
         * @param position 位置
         * @param id       子View的Id
         */
        fun onItemChildClick(position: Int, id: Int)

        /**
         * 点击子View的事件-收藏或赞
         *
         * @param position    位置
         * @param id          子View的Id
         * @param cancelOrAdd 取消或者添加类型
         */
        fun onItemChildCancelOrAdd(position: Int, id: Int, cancelOrAdd: CancelOrAddType)
    }

    /**
     * Returns the constructor's type for every entity, so the note's content never changes its
     * layout.
     */
    private class ItemTypeDelegate(private val noteListType: Int) :
        MultiTypeDelegate<NoteDetailData>() {
        override fun getItemType(entity: NoteDetailData): Int {
            return noteListType
        }
    }

    /** 取消或者添加收藏的实现  */
    private class CollectClickListener(
        private val data: NoteDetailData, private val adapter: NotesListAdapter,
        private val holder: BaseViewHolder
    ) : View.OnClickListener {
        /**
         * Reads data.favorites when the click happens, not when the row is bound: a favourited
         * note sends CANCEL and any other note sends ADD. Nothing in this adapter changes the
         * flag, so the icon stays the same until the row is bound again with changed data.
         */
        override fun onClick(v: View) {
            if (data.favorites) {
                if (adapter.mOnItemChildViewClickListener != null) {
                    adapter.mOnItemChildViewClickListener!!.onItemChildCancelOrAdd(
                        holder.adapterPosition,
                        R.id.collect_img, CancelOrAddType.CANCEL
                    )
                }
            } else {
                if (adapter.mOnItemChildViewClickListener != null) {
                    adapter.mOnItemChildViewClickListener!!.onItemChildCancelOrAdd(
                        holder.adapterPosition,
                        R.id.collect_img, CancelOrAddType.ADD
                    )
                }
            }
        }
    }

    /** 取消或者添加赞的实现  */
    private class LikeClickListener(
        private val data: NoteDetailData, private val adapter: NotesListAdapter,
        private val holder: BaseViewHolder
    ) : View.OnClickListener {
        /**
         * Same rule as favourites, keyed on data.like and reported with the zan_img id.
         */
        override fun onClick(v: View) {
            if (data.like) {
                if (adapter.mOnItemChildViewClickListener != null) {
                    adapter.mOnItemChildViewClickListener!!.onItemChildCancelOrAdd(
                        holder.adapterPosition,
                        R.id.zan_img, CancelOrAddType.CANCEL
                    )
                }
            } else {
                if (adapter.mOnItemChildViewClickListener != null) {
                    adapter.mOnItemChildViewClickListener!!.onItemChildCancelOrAdd(
                        holder.adapterPosition,
                        R.id.zan_img, CancelOrAddType.ADD
                    )
                }
            }
        }
    }

    /**
     * The delegate has to be assigned before registerItemType is called on it. All three types use
     * item_notes_note, so they differ only through the branches in convert.
     */
    init {
        // 设置多个不同类型的布局在一个列表里展示
        multiTypeDelegate = ItemTypeDelegate(noteListType)

        // 项目不同布局设置 ViewType，多布局的时候才需要设置
        multiTypeDelegate.registerItemType(NoteListType.MINE.type, R.layout.item_notes_note)
            .registerItemType(NoteListType.COLLECT.type, R.layout.item_notes_note)
            .registerItemType(NoteListType.OTHER.type, R.layout.item_notes_note)
    }
}
