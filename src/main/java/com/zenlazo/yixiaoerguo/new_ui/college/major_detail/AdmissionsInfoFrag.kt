/*
 * Shows one major's admissions details in a fragment backed by AdmissionsInfoSharedViewModel.
 * newInstance stores the type and ids in the arguments, and initView hands them to the view model.
 * initView also sets the default hidden states, builds the study-mode popup and registers LiveData
 * observers. lazyLoad then asks the view model to load data. The observers render the info rows,
 * fill and refresh the popup, and update the study-mode label. Clicking the label opens the popup,
 * and its selections go back to the view model through selectFilter.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.major_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.databinding.FragAdmissionsInfoBinding
import com.zenlazo.yixiaoerguo.new_beans.college_repos.MajorAdmissionsInfo
import com.zenlazo.yixiaoerguo.new_enum.MajorStudyType
import com.zenlazo.yixiaoerguo.new_enum.MasterType
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.BaseBindingUtils
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.InfoModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.MajorAdmissionsInfoModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.StudyFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.StudyItemModel
import com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel.AdmissionsInfoSharedViewModel
import com.zenlazo.yixiaoerguo.new_ui.college.popup.common.BottomCommonFilterPopup
import com.zenlazo.yixiaoerguo.new_ui.college.popup.common.PopupChildClickCallback
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AdmissionsInfoFrag : Hilt_AdmissionsInfoFrag<FragAdmissionsInfoBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * Stores the three values under "type", "majorId" and "majorAdjustId", the keys initView
         * reads back. Null ids are stored as null, and Bundle.getString with a default turns them
         * into "" when read.
         */
        fun newInstance(
            type: String,
            majorId: String?,
            majorAdjustId: String?
        ): AdmissionsInfoFrag {
            val bundle = Bundle().apply {
                this.putString("type", type)
                this.putString("majorId", majorId)
                this.putString("majorAdjustId", majorAdjustId)
            }
            val frag = AdmissionsInfoFrag()
            frag.arguments = bundle
            return frag
        }
    }


    //学习方式筛选面板
    private lateinit var mStudyPopup: BottomCommonFilterPopup<StudyFilterModel>

    /**
     * 初始化学习方式筛选弹窗
     */
    private fun initStudyPopup() {
        // mStudyPopup is assigned only when the fragment has a context. The observers and onClick
        // read it without a check, so they depend on this having run first.
        context?.run {
            val popup = BottomCommonFilterPopup<StudyFilterModel>(this, true).apply {
                setPopupGravity(0)
                isOutsideTouchDismiss = true
                setPopupHeight(120f)
                setBackground("#f6f6f6", 15f)
                setChildClickCallback(object : PopupChildClickCallback<StudyFilterModel> {
                    override fun onItemSelected(checked: Boolean, entity: StudyFilterModel?, position: Int) {
                        // Only item selection reaches the view model; reset and confirm do nothing
                        // in this fragment.
                        viewModel.selectFilter(checked, entity, position)
                    }

                    override fun onReset(entities: MutableList<StudyFilterModel>) {
                    }

                    override fun onSure() {
                    }
                })
            }
            mStudyPopup = popup
        }
    }


    // 录取信息视图
    private fun bindAdmissionsInfo(info: MajorAdmissionsInfo) {
        // Hides the empty placeholder once real info arrives; it stays visible until then.
        mOpenBinding.emptyView.root.visibility = View.GONE
        //当前页面信息列表
        val data = mutableListOf<InfoModel>()
        val schoolName = info.university?.name ?: ""
        val year = info.year.toString()
        // Any majorType other than the full-time value, including unknown ones, is shown as
        // part-time.
        val majorType = if (info.majorType == MajorStudyType.FULL_TIME.value)
            MajorStudyType.FULL_TIME.title
        else
            MajorStudyType.PART_TIME.title
        // Likewise, any master value other than academic shows the professional label.
        val majorApplyStyle = if (info.master == MasterType.ACADEMIC.value)
            "学术型"
        else
            "专业型"
        // Built as "[code]name", so code "A" and name "X" give "[A]X"; when discipline is null
        // this becomes "[]".
        val discipline = "[${info.discipline?.code ?: ""}]${info.discipline?.name ?: ""}"
        // The bracket joins the discipline code and the first-level code, so "A" and "B" with name
        // "Y" give "[AB]Y". A missing part simply drops out.
        val firstDiscipline = "[${info.discipline?.code ?: ""}${info.firstDiscipline?.code ?: ""}]${info.firstDiscipline?.name ?: ""}"
        val enrollmentNumbers = info.number.toString()
        // The type comes from the arguments. "major" and "collegeDepart" give six rows plus the
        // exam-subject card, and "adjust" gives eight rows plus the detail card. Any other type
        // adds no rows, but the list below is still shown, empty.
        when (viewModel.currentType()) {
            "major", "collegeDepart" -> {
                data.add(InfoModel("所属学校：", schoolName))
                data.add(InfoModel("招生年份：", year))
                data.add(InfoModel("学习方式：", majorType))
                data.add(InfoModel("所属学科门类：", discipline))
                data.add(InfoModel("所属一级学科：", firstDiscipline))
                data.add(InfoModel("统考计划招生人数：", enrollmentNumbers))
                // 填充信息
                mOpenBinding.clExaminationSubject.root.visibility = View.VISIBLE
                // A null direction clears the text rather than keeping the old value.
                mOpenBinding.clExaminationSubject.tvResearchDirection.text = info.direction ?: "" // 研究方向
                // Null subjects are passed to formatSubjects as "".
                mOpenBinding.clExaminationSubject.tvExaminationSubject.text = BaseBindingUtils.formatSubjects(info.subjects ?: "") // 考试科目
            }

            "adjust" -> {
                data.add(InfoModel("所属学校：", schoolName))
                data.add(InfoModel("所属学院：", info.department?.name ?: ""))
                data.add(InfoModel("所属地区：", info.address?.name ?: "")) // 所属省市
                data.add(InfoModel("学习方式：", majorType))
                data.add(InfoModel("招生年份：", year))
                data.add(InfoModel("专业类型：", majorApplyStyle))
                data.add(InfoModel("专业代码：", info.code.toString()))
                data.add(InfoModel("招生人数：", enrollmentNumbers))
                // 标题显示招生详情
                mOpenBinding.clAdjustAdmissionsDetail.root.visibility = View.VISIBLE
                mOpenBinding.clAdjustAdmissionsDetail.tvTitle.text = "招生详情"
                // A null remark shows the placeholder text instead.
                mOpenBinding.clAdjustAdmissionsDetail.tvContent.text =  info.remark ?: "内容持续更新中..."
            }
        }
        // 动态添加信息到布局
        mOpenBinding.llMajorInfo.visibility = View.VISIBLE
        // Clears earlier rows, so each new emission replaces the list instead of appending to it.
        mOpenBinding.llMajorInfo.removeAllViews()

        // Each row is inflated against llMajorInfo, so it gets that parent's layout params.
        // Because attachToRoot is false, it is then added by hand.
        data.forEach { item ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_major_detail_info, mOpenBinding.llMajorInfo, false)
            val title = view.findViewById<TextView>(R.id.tvMajorsInfoTitle)
            val content = view.findViewById<TextView>(R.id.tvMajorsInfoContent)
            title.text = item.title
            content.text = item.content
            mOpenBinding.llMajorInfo.addView(view)
        }
    }

    /**
     * Prefixes the selected study mode with its label before display.
     */
    private fun setMajorTypeText(majorStudyType: String) {
        val text =  "学习方式：$majorStudyType"
        mOpenBinding.tvMajorType.text = text
    }

    /**
     * 观察 ViewModel 中的 LiveData 数据变化
     */
    private fun observeViewModel() {
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // Null emissions are ignored.
        viewModel.majorInfoLiveData().observe(viewLifecycleOwner, object : Observer<MajorAdmissionsInfoModel> {
            override fun onChanged(model: MajorAdmissionsInfoModel?) {
                model ?: return
                // The label's visibility follows the model flag on every emission, even when
                // admissionsInfo is null.
                if (model.isShowMajorType) {
                    mOpenBinding.tvMajorType.visibility = View.VISIBLE
                } else {
                    mOpenBinding.tvMajorType.visibility = View.GONE
                }
                val info = model.admissionsInfo
                // With null info the rows are not touched, so whatever was shown before remains.
                if (info != null) {
                    bindAdmissionsInfo(info)
                }
            }
        })


        // 观察学习方式过滤列表 LiveData
        viewModel.studyListLiveData().observe(viewLifecycleOwner, object : Observer<List<StudyFilterModel>> {
            override fun onChanged(list: List<StudyFilterModel>?) {
                list?.let {
                    // Replaces the popup's whole list with the new one.
                    mStudyPopup.setData(it)
                }
            }
        })

        // 观察学习方式选择项 LiveData
        viewModel.studyItemLiveData().observe(viewLifecycleOwner, object : Observer<StudyItemModel> {
            override fun onChanged(model: StudyItemModel?) {
                model?.let {
                    // Refreshes only the single entry at pos, leaving the rest of the popup list
                    // as it was.
                    mStudyPopup.updateItem(it.itemModel, it.pos)
                }
            }
        })

        // 观察当前选择的学习方式文本
        viewModel.majorTypeLiveData().observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(s: String?) {
                s?.let {
                    // Null strings are skipped, so the label keeps its previous text.
                    setMajorTypeText(s)
                }
            }
        })
    }

    /**
     * 获取 SharedViewModel 实例
     */
    private val viewModel: AdmissionsInfoSharedViewModel by viewModels()

    /**
     * Supplies the layout resource used by the base class.
     */
    override fun getLayoutId(): Int = R.layout.frag_admissions_info

    /**
     * Fragment 初始化
     */
    override fun initView() {

        // 从 Bundle 中取出参数并赋值给 ViewModel
        arguments?.run {
            // If arguments are null, nothing is set. A missing or null value arrives as "".
            viewModel.setType(getString("type", ""))
            viewModel.setMajorId(getString("majorId", ""))
            viewModel.setMajorAdjustId(getString("majorAdjustId", ""))
        }
        // 设置 UI 背景和默认状态
        ViewUtils.setRoundBackground(mOpenBinding.llMajorInfo, "#ffffff", 10f)
        ViewUtils.setRoundBackground(mOpenBinding.clExaminationSubject.root, "#ffffff", 10f)
        ViewUtils.setRoundBackground(mOpenBinding.clAdjustAdmissionsDetail.root, "#ffffff", 10f)
        mOpenBinding.tvMajorType.visibility = View.GONE
        // Routes label clicks to onClick, which opens the popup.
        mOpenBinding.tvMajorType.setOnClickListener(this) // 点击学习方式文本打开筛选弹窗
        mOpenBinding.llMajorInfo.visibility = View.GONE
        mOpenBinding.clExaminationSubject.root.visibility = View.GONE
        mOpenBinding.clAdjustAdmissionsDetail.root.visibility = View.GONE
        // Every content section starts hidden and is revealed by bindAdmissionsInfo or the
        // majorInfo observer.
        mOpenBinding.emptyView.topPlaceholder.visibility = View.GONE
        ViewUtils.setRoundBackground(mOpenBinding.emptyView.root, "#f4f6fa", 0f)

        // 初始化弹窗和观察数据
        initStudyPopup()
        // Must follow initStudyPopup, because the popup observers use mStudyPopup.
        observeViewModel()
    }


    /**
     * 懒加载，请求数据
     */
    override fun lazyLoad() {
        super.lazyLoad()
        // The request starts here, not in initView; its results reach the screen only through the
        // observers registered there.
        viewModel.loadData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvMajorType -> {
                // 显示学习方式筛选弹窗
                if (!mStudyPopup.isShowing) {
                    mStudyPopup.showPopupWindow()
                }
            }
        }
    }
}
