/*
 * The activity reads the extras set by start: the create parameters, add or edit type, the
 * existing note and its list position. It keeps a live count of the text against MAX_LENGTH. On
 * save the trimmed text must be non-empty and at most MAX_LENGTH characters. In EDIT mode with a
 * note, only noteId and content are sent; otherwise the text goes into the create model as a new
 * note. On success a RefreshNoteEvent carries the note, the edit flag and the position back to the
 * list, and the activity closes.
 */
package com.zenlazo.yixiaoerguo.new_ui.notes.write

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.event.RefreshNoteEvent
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity
import com.zenlazo.yixiaoerguo.new_beans.CreateNoteParamModel
import com.zenlazo.yixiaoerguo.new_beans.NoteDetailData
import com.zenlazo.yixiaoerguo.new_enum.NoteAddOrEditType
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import org.greenrobot.eventbus.EventBus

/**
 * Writes a new note on a question, or edits the text of an existing one; the list row that
 * opened it is told of the saved text.
 */
class WriteNoteActivity : MvpActivity<NoteWritePresenter>(), NoteWriteView {

    companion object {
        private const val KEY_PARAM = "createNoteParam"
        private const val KEY_TYPE = "noteType"
        private const val KEY_NOTE = "note"
        private const val KEY_POSITION = "position"
        /**
         * Used both in the counter and in the length check in save.
         */
        private const val MAX_LENGTH = 500

        @JvmStatic
        fun start(activity: Activity, model: CreateNoteParamModel, type: NoteAddOrEditType, note: NoteDetailData?, position: Int) {
            val intent = Intent(activity, WriteNoteActivity::class.java)
            intent.putExtra(KEY_PARAM, model)
            intent.putExtra(KEY_TYPE, type)
            intent.putExtra(KEY_NOTE, note)
            intent.putExtra(KEY_POSITION, position)
            activity.startActivity(intent)
        }
    }

    private lateinit var etNote: EditText
    private lateinit var tvCount: TextView
    /**
     * These defaults apply when an extra is missing.
     */
    private var type = NoteAddOrEditType.ADD
    private var note: NoteDetailData? = null
    /**
     * Replaced by the passed model when one is present; the add path fills its content.
     */
    private var model = CreateNoteParamModel()

    override fun getLayoutId(): Int = R.layout.activity_write_note

    override fun createPresenter(): NoteWritePresenter = NoteWritePresenter()

    override fun onViewsBound() {
        setTitleText("写笔记")
    }

    override fun initView() {
        type = intent.getSerializableExtra(KEY_TYPE) as NoteAddOrEditType? ?: NoteAddOrEditType.ADD
        // Null for a new note; in EDIT mode it supplies the starting text and the noteId.
        note = intent.getSerializableExtra(KEY_NOTE) as NoteDetailData?
        (intent.getSerializableExtra(KEY_PARAM) as CreateNoteParamModel?)?.let { model = it }
        etNote = findViewById(R.id.etNote)
        tvCount = findViewById(R.id.tvNoteCount)
        etNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Counts the untrimmed text: "  abc " shows 6/500, but save sends "abc".
                tvCount.text = "${s?.length ?: 0}/$MAX_LENGTH"
            }
        })
        // The text is set after the watcher is attached, so the counter also shows the length of
        // the prefilled note.
        if (type == NoteAddOrEditType.EDIT) etNote.setText(note?.content)
        findViewById<TextView>(R.id.tvSaveNote).setOnClickListener {
            // Fast repeated taps are dropped so that one tap sends one request.
            if (!ViewUtils.isFastClick()) save()
        }
    }

    override fun initPresenterData() {
    }

    private fun save() {
        // Trimmed first, so text made only of spaces counts as empty.
        val content = etNote.text.toString().trim()
        if (content.isEmpty()) {
            ToastUtils2.show("笔记内容不能为空")
            return
        }
        // Checked on the trimmed text: 501 characters are rejected, and 500 pass.
        if (content.length > MAX_LENGTH) {
            ToastUtils2.show("笔记内容不能超过${MAX_LENGTH}字")
            return
        }
        val current = note
        // EDIT without a note falls through to the add branch.
        if (type == NoteAddOrEditType.EDIT && current != null) {
            val map = HashMap<String, Any>()
            // A null noteId is left out of the map rather than sent as null.
            current.noteId?.let { map["noteId"] = it }
            map["content"] = content
            presenter.updateNoteContent(map, this, current)
        } else {
            model.content = content
            presenter.addNote(model, this)
        }
    }

    override fun onNoteSucceeded(noteDetailData: NoteDetailData, type: NoteAddOrEditType) {
        // The position defaults to -1 when missing; start always puts one.
        EventBus.getDefault().post(RefreshNoteEvent(noteDetailData, type == NoteAddOrEditType.EDIT, intent.getIntExtra(KEY_POSITION, -1)))
        ToastUtils2.show("保存成功")
        finish()
    }

    /**
     * The editor stays open with its text, so the user can retry.
     */
    override fun onNoteFailed(type: NoteAddOrEditType) {
        ToastUtils2.show("保存失败")
    }
}
