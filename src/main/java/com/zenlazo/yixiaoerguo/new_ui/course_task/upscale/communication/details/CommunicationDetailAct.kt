/*
 * Loads one communication record by the id in its intent through its presenter, and fills its
 * views when showRecordDetail is called. The subtitle action asks the presenter to delete the
 * record and then closes the screen. initView sets the picture grid's layout before any data
 * loads. The grid's adapter is set only once a record arrives.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.upscale.communication.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity
import com.zenlazo.yixiaoerguo.new_beans.CommunicationEntity
import com.zenlazo.yixiaoerguo.new_ui.course_task.commit_task.CourseTaskPicAdapter
import com.zenlazo.yixiaoerguo.utils.DateUtils2

/**
 * One communication record of a VIP course: its title, the assistant who wrote it, when, the text
 * and its pictures. The record can be deleted from here.
 */
class CommunicationDetailAct : MvpActivity<CommunicationDetailPresenter>(), CommunicationDetailView {

    /**
     * Empty until initPresenterData reads the intent. An intent without an id leaves it empty.
     */
    private var recordId: String = ""

    override fun getLayoutId() = R.layout.activity_communication_detail

    override fun createPresenter() = CommunicationDetailPresenter()

    override fun onViewsBound() {
        setTitleText("沟通记录")
        // The red subtitle is the delete action, handled in onSubtitleClick.
        setSubtitleText("删除", Color.parseColor("#FF6046"))
    }

    override fun initView() {
        // Pictures are laid out three to a row.
        findViewById<RecyclerView>(R.id.rvCommunicationPics)!!.layoutManager = GridLayoutManager(this, 3)
    }

    override fun initPresenterData() {
        recordId = intent.getStringExtra(KEY_ID) ?: ""
        // The record id is sent as the only request parameter.
        presenter.loadRecordList(this, mutableMapOf("id" to recordId))
    }

    override fun onSubtitleClick() {
        presenter.deleteRecord(this, recordId)
        // The screen closes right after asking for the delete, without waiting for its result.
        finish()
    }

    override fun showRecordDetail(communicationEntity: CommunicationEntity) {
        findViewById<TextView>(R.id.tvCommunicationTitle)!!.text = communicationEntity.title
        findViewById<TextView>(R.id.tvCommunicationAssistant)!!.text = communicationEntity.assistant?.name ?: ""
        findViewById<TextView>(R.id.tvCommunicationDate)!!.text =
            DateUtils2.formatTimestamp(communicationEntity.created, "yyyy.MM.dd HH:mm")
        findViewById<TextView>(R.id.tvCommunicationContent)!!.text = communicationEntity.content
        // Null urls are dropped, and a null list gives an empty grid.
        val pictures = communicationEntity.imageUrls?.filterNotNull()?.toMutableList() ?: mutableListOf()
        findViewById<RecyclerView>(R.id.rvCommunicationPics)!!.adapter =
            CourseTaskPicAdapter(R.layout.item_rv_course_task_pic, pictures)
    }

    companion object {
        const val KEY_ID = "id"

        @JvmStatic
        fun start(activity: Activity, id: String) {
            activity.startActivity(Intent(activity, CommunicationDetailAct::class.java).putExtra(KEY_ID, id))
        }

        /**
         * Lets any context start the screen with extra intent flags. A null id arrives as null and
         * becomes an empty recordId.
         */
        @JvmStatic
        fun start(context: Context, flags: Int, id: String?) {
            context.startActivity(Intent(context, CommunicationDetailAct::class.java).addFlags(flags).putExtra(KEY_ID, id))
        }
    }
}
