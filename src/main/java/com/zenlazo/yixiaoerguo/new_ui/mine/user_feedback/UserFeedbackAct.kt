/*
 * Collects a feedback report and submits it through the presenter: a text of up to 200 characters,
 * up to three pictures and, when the presenter asks for it, a question-type label. Pictures come
 * from the camera or album in onActivityResult and go to the presenter for compression. They come
 * back through saveImage, which shows them in a draggable grid and queues their files in
 * pendingUploadFiles. Label lists arrive through updateQuesLabels and are chosen in a popup that
 * is built on first need. On submit the inputs are checked, the queued files are uploaded and
 * buildImageUrls turns the results into imgUrls before submitFeedback is called.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.user_feedback

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_beans.AnsQuestionLabel
import com.zenlazo.yixiaoerguo.new_beans.answer_question.SelectPicMultiTypeDelegate
import com.zenlazo.yixiaoerguo.new_pop.question_label.AnsQuesLabelPopup
import com.zenlazo.yixiaoerguo.new_pop.question_label.OnQuesLabelListener
import com.zenlazo.yixiaoerguo.new_pop.question_label.QuestionLabelFilterAdapter
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.commitquestion.ItemDragColorListener
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.commitquestion.SelectedQuesPicAdapter
import com.zenlazo.yixiaoerguo.upload.ImageUploadManager
import com.zenlazo.yixiaoerguo.upload.model.UploadResult
import com.zenlazo.yixiaoerguo.utils.FileUtils2
import com.zenlazo.yixiaoerguo.utils.KeyboardUtils
import com.zenlazo.yixiaoerguo.utils.LogUtils
import com.zenlazo.yixiaoerguo.utils.PhotoPicker
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.ViewUtils

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_user_feedback.*

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

@AndroidEntryPoint
class UserFeedbackAct : Hilt_UserFeedbackAct<FeedbackPresenter>(), FeedbackView {
    /**
     * Built on first need by updateQuesLabels or showQuesLabelContainer, so it stays null until
     * one of them has run.
     */
    private var quesLabelPopup: AnsQuesLabelPopup? = null

    /**
     * Set to true only by showQuesLabelContainer; while false, a missing label does not block
     * submit and tagId is left out of the request.
     */
    private var isShowQuesType = false//是否展示问题类型,默认不展示

    /**
     * Injected uploader returned by getTask and used to upload the queued pictures on submit.
     */
    @Inject
    lateinit var executor: ImageUploadManager
    //图片
    private val selectedImgUrls: MutableList<String> = ArrayList()
    /**
     * Assigned in initCommitViews, so methods that touch the grid must not run before initView.
     */
    private lateinit var picAdapter: SelectedQuesPicAdapter
    /**
     * Counts grid items with the add slot included: when a third picture is added the add slot is
     * dropped, so three pictures fill the grid.
     */
    private val maxSelectPicCount = 3

    /**
     * Enforced in afterTextChanged by cutting the text back, not by an input filter.
     */
    private val maxTextLength = 200 // 设置最大输入字数限制

    /**
     * Also stores the instance in the lateinit presenter field, which every later presenter call
     * reads.
     */
    override fun createPresenter(): FeedbackPresenter {
        presenter = FeedbackPresenter()
        return presenter
    }

    /**
     * Holds content, imgUrls and tagId; the values seeded in initPresenterData are overwritten on
     * each submit.
     */
    private val submitParams: HashMap<String, Any> = HashMap<String, Any>()

    override fun initPresenterData() {
        submitParams?.apply {
            put("content", "")//文本内容
            put("imgUrls", selectedImgUrls)//图片
            put("tagId", "")//问题标签
        }
        // Prefetches the labels with the popup flag false, so a later tap on tvQuesLabel can show
        // them from the cache.
        presenter.loadQuestionLabels(this, false)
    }

    private lateinit var presenter: FeedbackPresenter


    override fun onViewsBound() {
        setTitleText("填写反馈")
    }

    /**
     * Empty until a label is clicked; an empty value blocks submit while the label row is shown.
     */
    private var selectedQuesLabelId: String = ""//选中问题标签id
    /**
     * Cache of the last label list; when it is empty, tapping tvQuesLabel starts a load that opens
     * the popup itself.
     */
    private val quesLabels: ArrayList<AnsQuestionLabel> = ArrayList()

    private fun initQuesLabelPopup() {
        quesLabelPopup = (AnsQuesLabelPopup(this)).apply {
            setOnQuesLabelListener(object : OnQuesLabelListener {
                // Replaces the cache with the popup's current list, so the next open shows the
                // same labels.
                override fun onLabelsChanged(ansQuesLabels: MutableList<AnsQuestionLabel>) {

                    //赋值
                    quesLabels?.apply {
                        clear()
                    }
                    ansQuesLabels.forEach { ansQuesLabel ->
                        quesLabels?.add(
                            ansQuesLabel
                        )
                    }
                }

                override fun onLabelClick(quesLabelAdapter: QuestionLabelFilterAdapter, i: Int) {
                    quesLabelAdapter.getItem(i)?.apply {
                        // A label without an id stores an empty string, which the submit check
                        // treats as nothing selected.
                        selectedQuesLabelId = this.id ?: ""
                        tvQuesLabel.text = this.name
                        tvQuesLabel.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_ff7f46))
                        LogUtils.log("选择问题标签--" + this.name + "返回id=" + selectedQuesLabelId)
                        // Passes the selection to the presenter, which may push an updated label
                        // back through refreshQuesLabel.
                        presenter.selectLabel(quesLabelAdapter, i)
                    }
                }

            })
        }
    }

    /**
     * The label row starts hidden and appears only if the presenter calls showQuesLabelContainer.
     */
    override fun initView() {
        clQuesLabelContainer.visibility =
            View.GONE//默认不展示问题类型
        initCommitViews()
    }

    private fun initCommitViews() {
        tvCommitQuestion.text = "提交"
        rvSelectedPic.layoutManager = GridLayoutManager(hostActivity, 3)
        rvSelectedPic.isNestedScrollingEnabled = false
        // 1002: 添加图片项, 1001: 已选图片项
        val pics: MutableList<SelectPicMultiTypeDelegate> = ArrayList()
        // The grid starts with only the add slot; pictures are inserted before it.
        pics.add(SelectPicMultiTypeDelegate(1002))
        picAdapter = SelectedQuesPicAdapter(pics)
        rvSelectedPic.adapter = picAdapter
        // Enables long-press dragging of grid items; ItemDragColorListener reacts to the drag
        // events.
        val dragCallback = ItemDragAndSwipeCallback(picAdapter)
        val dragHelper = ItemTouchHelper(dragCallback)
        dragHelper.attachToRecyclerView(rvSelectedPic)
        picAdapter.enableDragItem(dragHelper)
        picAdapter.setOnItemDragListener(ItemDragColorListener())
        picAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder?>, view: View, i: Int) {
                // Fast repeated taps are ignored, so a double tap cannot delete two items at once.
                if (!ViewUtils.isFastClick()) {
                    when (view.id) {
                        // Only closes the keyboard and calls presenter.showLoading here; the photo
                        // chooser appears when the presenter calls showPhotoPicker.
                        R.id.ivAddPic -> {
                            hideKeyboard()//隐藏软键盘
                            presenter.showLoading()
                        }

                        R.id.ivDelete -> {
                            val size = picAdapter.itemCount
                            // The type of the last item shows whether the add slot is still there;
                            // when the grid is full it is not.
                            val sizeItemViewType = picAdapter.getItemViewType(size - 1)
                            //删除上传的图片
                            picAdapter.getItem(i)?.imgUrl?.apply {
                                // Removes the queue entry keyed by the item's imgUrl, so only a
                                // match on that key stops the file from being uploaded.
                                pendingUploadFiles.remove(this)
                            }
                            // Example: with three pictures and no add slot, deleting one leaves
                            // two pictures and the add slot is appended again. With one picture
                            // plus the add slot, the picture is simply removed.
                            if (1002 == sizeItemViewType) {
                                picAdapter.remove(i)
                            } else if (1001 == sizeItemViewType) {
                                picAdapter.remove(i)
                                picAdapter.addData(SelectPicMultiTypeDelegate(1002))
                            }
                        }
                    }
                }
            }
        })

        // 初始化输入框和计数器
        tvInputNumCommitTask.text = "0/$maxTextLength"
        etCommitTask.setHint("宝，请输入您的详细问题，尽量表述完整，我们会尽快为您解决")

        // 限制最大输入字数
        etCommitTask.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

            }

            // Deleting the overflow edits the Editable again and re-enters this method, which then
            // finds 200 characters and only updates the counter. Example: pasting 250 characters
            // keeps the first 200, shows the toast and the counter reads 200/200.
            override fun afterTextChanged(editable: Editable?) {
                editable?.apply {
                    if (length > maxTextLength) {
                        // 限制超出的部分
                        delete(maxTextLength, length)
                        ToastUtils2.show("已超出最大字数限制")
                    }

                    // 更新字数显示
                    val inputText = "${length}/$maxTextLength"
                    tvInputNumCommitTask.text = inputText
                }
            }
        })

        // While the text box can scroll, the parent is told not to take the gesture, so the text
        // scrolls instead of the page; the block is lifted on ACTION_UP. Returning false leaves
        // focus and click handling to the view.
        etCommitTask.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (v != null) {
                    if (v.id == R.id.etCommitTask) {
                        if (ViewUtils.canVerticalScroll(etCommitTask)) {
                            v.parent.requestDisallowInterceptTouchEvent(true)
                            if (event?.action == MotionEvent.ACTION_UP) {
                                v.parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
                return false
            }
        })
        clFeedback.setOnClickListener(this)
        tvQuesLabel.setOnClickListener(this)//点击选择问题类型
        etCommitTask.setOnClickListener(this)//点击文本框 使其弹出输入法
        tvCommitQuestion.setOnClickListener(this)//去提交 校验文本输入 校验 有没有选中问题标签调用接口
    }

    private fun showCommitKeyboard() {
        etCommitTask.requestFocus()//获取焦点
        KeyboardUtils.showSoftInput(hostActivity, etCommitTask)
    }


    private fun hideKeyboard() {
        LogUtils.log("隐藏软键盘")
        // Focus is cleared before hiding, so the text box does not keep the keyboard open.
        etCommitTask.clearFocus()
        KeyboardUtils.hideSoftInput(hostActivity, etCommitTask)
    }

    /**
     * Called with a prepared picture. The file is queued under its absolute path, which
     * buildImageUrls later matches against upload results.
     */
    override fun saveImage(imgUrl: String, file: File) {//预览
        pendingUploadFiles[file.absolutePath] = file
        val multiTypeDelegate = SelectPicMultiTypeDelegate(1001)
        multiTypeDelegate.imgUrl = imgUrl
        // Inserting at itemCount minus one keeps the add slot last.
        picAdapter.addData(picAdapter.itemCount - 1, multiTypeDelegate)
        // Example: two pictures plus the add slot make three items; adding a third gives four,
        // over the limit, so the add slot at the end is removed and three pictures remain.
        if (picAdapter.itemCount > maxSelectPicCount) {
            picAdapter.remove(picAdapter.itemCount - 1)
        }
    }

    override fun getTask(): ImageUploadManager = executor

    /**
     * mutableMapOf keeps insertion order, so submitted URLs follow the order in which pictures
     * were added, not the order they were dragged into.
     */
    private var pendingUploadFiles: MutableMap<String, File> = mutableMapOf()

    /**
     * Shows a centered dialog at most 302 dp wide. The camera and album buttons hand the request
     * to the presenter, and each button closes the dialog.
     */
    override fun showPhotoPicker() {
        QuickPopupBuilder.with(hostActivity)
            .contentView(R.layout.view_hint_go)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.CENTER)
                    .maxWidth(ViewUtils.dp2px(302f))
                    .withClick(R.id.tv_camera, object : View.OnClickListener {
                        @Instrumented
                        override fun onClick(v: View) {
                            VdsAgent.onClick(this, v)
                            presenter.openCamera(this@UserFeedbackAct)
                        }
                    }, true)
                    .withClick(R.id.tv_album, object : View.OnClickListener {
                        @Instrumented
                        override fun onClick(v: View) {
                            VdsAgent.onClick(this, v)
                            presenter.openAlbum(this@UserFeedbackAct)
                        }
                    }, true)
                    .withClick(R.id.tv_cancel, { }, true)
            )
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker results are ignored.
        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {
                PhotoPicker.REQUEST_CAPTURE -> {
                    LogUtils.logTag(tag, "从相机获取图片")
                    presenter.compressImage(this, 1002)
                }

                PhotoPicker.REQUEST_PICK -> {
                    LogUtils.logTag(tag, "从相册获取图片")
                    data?.let {
                        val uri = it.data
                        uri?.let {
                            // Album results carry a content URI, which is turned into a file path;
                            // if no path can be found, the picture is dropped without a message.
                            val path = FileUtils2.getPathFromUri(hostActivity, it)
                            LogUtils.log("图片路径$path")
                            path?.let {
                                presenter.compressImage(this, 1001, it)
                            }
                        }
                    }
                }

            }
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.btnBack -> {
                hideKeyboard()//隐藏软键盘
            }

            // Uses the cached labels when there are any; otherwise it loads them with the popup
            // flag true, so updateQuesLabels opens the popup once they arrive.
            R.id.tvQuesLabel -> {//点击选择问题类型 先查询 再展示
                hideKeyboard()
                if (quesLabels.size > 0) {
                    quesLabelPopup?.setLabels(quesLabels)
                    quesLabelPopup?.showPopupWindow()
                } else {
                    presenter.loadQuestionLabels(this@UserFeedbackAct, true)
                }
            }

            R.id.tvCommitQuestion -> {
                hideKeyboard()
                // The label check runs before the text check, so when both are missing only the
                // label toast appears.
                if (isShowQuesType && TextUtils.isEmpty(selectedQuesLabelId)) {
                    ToastUtils2.show("请选择问题类型")
                    return
                }

                // Text made only of spaces counts as empty, and the trimmed text is what gets
                // sent.
                val text = etCommitTask.text.toString()
                val trim = text.trim()
                if (TextUtils.isEmpty(trim)) {
                    ToastUtils2.show("文字输入不能为空")
                    return
                }
                // Cleared so that a repeated submit does not append a second set of URLs.
                selectedImgUrls.clear()

                // Every queued file is uploaded, and the request is sent only from inside this
                // callback, after the uploads report back.
                getTask().uploadFiles(this, ArrayList(pendingUploadFiles.values)) { returnImgData ->
                    val uploadedUrls = buildImageUrls(returnImgData)

                    selectedImgUrls.addAll(uploadedUrls)
                    submitParams?.apply {
                        put("content", trim)//文本内容
                        put("imgUrls", selectedImgUrls)//上传后的图片地址，上传失败的为空
                        if (isShowQuesType) {
                            put("tagId", selectedQuesLabelId)//问题标签
                        } else {
                            // With the label row hidden, the key is removed rather than sent as an
                            // empty string.
                            remove("tagId")
                        }
                    }
                    LogUtils.log("提交问题参数=${submitParams}")
                    presenter.submitFeedback(this@UserFeedbackAct, submitParams)
                }

            }

            R.id.etCommitTask -> {
                showCommitKeyboard()
            }
        }
    }

    /**
     * Starts every queued local path at an empty string, then fills in the network URL of each
     * result whose localPath matches. Example: three queued files where the second fails give a
     * URL, an empty string and a URL, in queue order. A result whose localPath is not queued adds
     * a new entry at the end.
     */
    private fun buildImageUrls(returnImageDataList: List<UploadResult>): MutableList<String> {
        // 使用 Map 来保持原始顺序
        val urlMap = mutableMapOf<String, String>()

        // 初始化所有本地路径
        pendingUploadFiles.keys.forEach { localPath ->
            urlMap[localPath] = ""
        }

        // 更新成功的 URL
        returnImageDataList.forEach { resultItem ->
            val localPath = resultItem.localPath
            val networkUrl = resultItem.networkUrl
            // Results missing either the path or the URL are skipped, so their entries stay empty.
            if (localPath != null && networkUrl != null) {
                urlMap[localPath] = networkUrl
            }
        }

        // 转换为列表，保持顺序
        return urlMap.values.toMutableList()
    }

    override fun refreshQuesLabel(ansQuestionLabel: AnsQuestionLabel, pos: Int) {
        quesLabelPopup?.refreshLabel(ansQuestionLabel, pos)
    }

    override fun updateQuesLabels(
        questionLabels: MutableList<AnsQuestionLabel>,
        isShouldShowPop: Boolean
    ) {
        if (quesLabelPopup == null) {
            initQuesLabelPopup()
        }
        //赋值
        quesLabels.clear()
        questionLabels.forEach { ansQuesLabel ->
            quesLabels.add(
                ansQuesLabel
            )
        }
        // Only a load started by tapping the label row asks for the popup; the prefetch in
        // initPresenterData just fills the cache.
        if (isShouldShowPop) {
            quesLabelPopup?.setLabels(quesLabels)
            quesLabelPopup?.showPopupWindow()
        }
    }


    /**
     * Called by the presenter to turn on the label requirement; it also resets the prompt text and
     * the grey color.
     */
    override fun showQuesLabelContainer() {
        clQuesLabelContainer.visibility = View.VISIBLE
        isShowQuesType = true
        tvQuesLabel.text = "点击选择问题类型"
        tvQuesLabel.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_999999))
        if (quesLabelPopup == null) {
            initQuesLabelPopup()
        }
    }


    protected override fun getLayoutId(): Int {
        return R.layout.activity_user_feedback
    }

    override fun dismissQuesLabelPopup() {
        quesLabelPopup?.dismiss()
    }

    /**
     * Closes the screen after the toast, so the entered data is not kept.
     */
    override fun onSubmitSuccess() {//提交成功逻辑
        ToastUtils2.show("提交成功")
        finish()
    }
}
