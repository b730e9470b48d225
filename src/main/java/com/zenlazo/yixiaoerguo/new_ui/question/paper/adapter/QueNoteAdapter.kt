/*
 * Binds a list of notes into multi-type rows and turns taps on each note's collect, praise and
 * edit controls into calls on one listener. The base adapter inflates the layout registered for an
 * item's type, then calls convert, which fills only show-note rows from a NoteDetailData. Each
 * bind replaces the click handlers on the recycled row, so taps act on the note bound last.
 * Positions passed to the listener are indexes into the data list, with header rows removed.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.paper.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_beans.NoteDetailData
import com.zenlazo.yixiaoerguo.new_widget.expand.ExpandableTextView
import com.zenlazo.yixiaoerguo.utils.DateUtils2
import com.zenlazo.yixiaoerguo.utils.CircleTransform
import com.zenlazo.yixiaoerguo.utils.ImageLoader

/**
 * The base class gets a null list, so the adapter starts with no rows until data is supplied
 * through the base adapter.
 */
class QueNoteAdapter(private val context: Context) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    companion object {
        /**
         * Matched against each entity's itemType; only types 2 and 3 get a layout in init.
         */
        const val ITEM_NOTE_TITLE = 1
        const val ITEM_SHOW_NOTE = 2
        const val ITEM_WRITE_NOTE = 3
    }

    init {
        //添加子view类型
        addItemType(ITEM_SHOW_NOTE, R.layout.item_note)
        // Write-note rows are inflated from this layout, but convert binds nothing in them.
        addItemType(ITEM_WRITE_NOTE, R.layout.view_question_write_note)

    }



    /**
     * A null entity or any type other than ITEM_SHOW_NOTE leaves the row as inflated; the cast
     * holds only if show-note entities are NoteDetailData.
     */
    override fun convert(helper: BaseViewHolder, entity: MultiItemEntity?) {
        when (entity?.itemType) {
            ITEM_SHOW_NOTE -> bindNoteDetail(helper, entity as NoteDetailData)
        }
    }


    /**
     * 显示笔记解析
     */
    private fun bindNoteDetail(helper: BaseViewHolder,
                               noteDetailData: NoteDetailData) {
        val userHeadImg = helper.getView<ImageView>(R.id.user_head_img) as ImageView
        val userName = helper.getView<TextView>(R.id.user_name) as TextView
        val noteDate = helper.getView<TextView>(R.id.note_date) as TextView
        val collectNum = helper.getView<TextView>(R.id.collect_num) as TextView
        val zanNum = helper.getView<TextView>(R.id.praise_num) as TextView
        val notesContent = helper.getView<ExpandableTextView>(R.id.notes_content) as ExpandableTextView
        val collectIcon = helper.getView<ImageView>(R.id.collect_icon) as ImageView
        val zanIcon = helper.getView<ImageView>(R.id.praise_icon) as ImageView
        val editView = helper.getView<TextView>(R.id.edit_question) as TextView



        // With no URL the avatar view is not touched in this bind.
        if (noteDetailData.userImageUrl != null)
            ImageLoader.loadImage(noteDetailData.userImageUrl, userHeadImg, CircleTransform(context))
        userName.text = noteDetailData.userName
        noteDate.text = DateUtils2.formatTimestamp(noteDetailData.created, "yyyy-MM-dd HH:mm:ss")
        // Counts below 999 show as numbers, so 998 shows "998", while 999 and above show "999+".
        collectNum.text = if (noteDetailData.favoritesNumber < 999) noteDetailData.favoritesNumber.toString() else "999+"
        zanNum.text = if (noteDetailData.likeNumber < 999) noteDetailData.likeNumber.toString() else "999+"
        notesContent.setExpandTextColor(context.resources.getColor(R.color.orange_text))
        notesContent.setContractTextColor(context.resources.getColor(R.color.orange_text))
        notesContent.setContent(noteDetailData.content)

        // The icons show whether the current user has already collected or praised this note.
        if (noteDetailData.favorites) {
            collectIcon.setImageResource(R.drawable.icon_collect_selected)
        } else {
            collectIcon.setImageResource(R.drawable.icon_collect)
        }
        if (noteDetailData.like) {
            zanIcon.setImageResource(R.drawable.icon_zan_selected)
        } else {
            zanIcon.setImageResource(R.drawable.icon_zan)
        }


        collectIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val map = HashMap<String, Any>()
                // noteId is added only when present, while disciplineId is always sent, as an
                // empty string when it is null.
                noteDetailData.noteId?.let { map["noteId"] = it }
                map["disciplineId"] = if (noteDetailData.disciplineId == null) "" else noteDetailData.disciplineId!!

                if (noteDetailData.favorites)
                    // isCancel is true when the note is already collected, so the tap means
                    // un-collect; adapterPosition minus the header count gives the data index,
                    // e.g. 3 with one header becomes 2. With no listener set, the tap does
                    // nothing.
                    itemChildViewClickListener?.onCollectClick(map, true, helper.adapterPosition - headerLayoutCount)
                else
                    itemChildViewClickListener?.onCollectClick(map, false, helper.adapterPosition - headerLayoutCount)
            }
        })

        zanIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val map = HashMap<String, Any>()
                noteDetailData.noteId?.let { map["noteId"] = it }
                map["disciplineId"] = if (noteDetailData.disciplineId == null) "" else noteDetailData.disciplineId!!

                if (noteDetailData.like)
                    // As with collect, true means the praise is already set and the tap withdraws
                    // it.
                    itemChildViewClickListener?.onPraiseClick(map, true, helper.adapterPosition - headerLayoutCount)
                else
                    itemChildViewClickListener?.onPraiseClick(map, false, helper.adapterPosition - headerLayoutCount)
            }
        })

        editView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                itemChildViewClickListener?.onEditClick(helper.adapterPosition - headerLayoutCount)
            }
        })
    }

    /**
     * Null until setItemChildViewClickListener is called; each click handler reads it at tap time,
     * so a listener set after binding still receives taps.
     */
    private var itemChildViewClickListener: ItemChildViewClickListener? = null

    fun setItemChildViewClickListener(itemChildViewClickListener: ItemChildViewClickListener) {
        this.itemChildViewClickListener = itemChildViewClickListener
    }

    /**
     * Callbacks for row taps; position is the index into the adapter's data, not the raw adapter
     * position.
     */
    interface ItemChildViewClickListener {
        fun onEditClick(position:Int)

        fun onCollectClick(map: HashMap<String, Any>, isCancel: Boolean, position: Int)

        fun onPraiseClick(map: HashMap<String, Any>, isCancel: Boolean, position: Int)
    }


}
