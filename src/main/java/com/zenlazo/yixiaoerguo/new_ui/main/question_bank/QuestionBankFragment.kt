/*
 * The question bank tab. It loads the classifications and the user's summary, chooses a
 * discipline, then loads that discipline's exercise sets, banner ads and exercise counts. refresh
 * asks QuestionBankPresenter for the classifications and the summary. showClassifications picks
 * the saved discipline, or else the first one, and selectDiscipline sends three discipline
 * requests whose results come back through the QuestionBankView methods. The exercises field, set
 * by showExerciseExist, is what openExercise uses to tell past papers from practice sets. The
 * banner and ExerciseView headers are added in initView, before any data arrives.
 */
package com.zenlazo.yixiaoerguo.new_ui.main.question_bank

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.stx.xhb.androidx.XBanner
import com.zenlazo.yixiaoerguo.binding.QuestionBankBinding
import com.zenlazo.yixiaoerguo.home.activity.LinkActivity
import com.zenlazo.yixiaoerguo.loading.FilterDialog
import com.zenlazo.yixiaoerguo.new_enum.ChoiceType
import com.zenlazo.yixiaoerguo.new_enum.WebReFreshType
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceItem
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity
import com.zenlazo.yixiaoerguo.new_utils.intent.WebLauncher
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.ScApplication
import com.zenlazo.yixiaoerguo.new_base.fragment.MvpFragment
import com.zenlazo.yixiaoerguo.new_enum.ExerciseEnum
import com.zenlazo.yixiaoerguo.new_enum.NoteQueryType
import com.zenlazo.yixiaoerguo.new_ui.classify.ClassifyItem
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.mock.MarketMockListActivity
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.model.ExerciseEntity
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.model.QuestionBankSummary
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.view.ExerciseView
import com.zenlazo.yixiaoerguo.new_ui.notes.show.NotesActivity
import com.zenlazo.yixiaoerguo.new_ui.question.wrong.WrongQuestionActivity
import com.zenlazo.yixiaoerguo.question.activity.ChaptersActivity
import com.zenlazo.yixiaoerguo.question.activity.ExerciseActivity
import com.zenlazo.yixiaoerguo.question.activity.FavoritesQuestionsActivity
import com.zenlazo.yixiaoerguo.question.moudle.BannerAdEntity
import com.zenlazo.yixiaoerguo.question.moudle.ClassificationsEntity
import com.zenlazo.yixiaoerguo.question.moudle.ExercisesExisEntity
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.SpUtils
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.ViewUtils

/**
 * The question bank tab: the chosen discipline with its exercise counts, and its exercise, past
 * paper and mock exam sets.
 */
class QuestionBankFragment : MvpFragment<QuestionBankPresenter>(), QuestionBankView {

    /**
     * Set by createPresenter and used by every load request; it is null until createPresenter has
     * run.
     */
    private var presenter: QuestionBankPresenter? = null
    private var binding: QuestionBankBinding? = null
    private val adapter = QuestionBankAdapter()
    private var exerciseView: ExerciseView? = null
    private var banner: XBanner? = null
    private var classifications: List<ClassificationsEntity> = emptyList()
    private var disciplines: List<ClassifyItem> = emptyList()
    private var discipline: ClassifyItem? = null
    private var exercises: ExercisesExisEntity? = null

    /**
     * requireActivity throws if the fragment is not attached, and the cast expects the host to be
     * a BaseActivity.
     */
    private val host: BaseActivity
        get() = requireActivity() as BaseActivity

    override fun getLayoutId(): Int = R.layout.fragment_questionbank

    override fun createPresenter(): QuestionBankPresenter {
        presenter = QuestionBankPresenter()
        return presenter!!
    }

    override fun initView() {
        val binding = QuestionBankBinding.bind(requireView())
        this.binding = binding
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // The banner is built in code at 120dp high and stays hidden until showBannerAds gets a
        // non-empty list.
        val banner = XBanner(requireContext())
        banner.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(120f))
        banner.visibility = View.GONE
        // Each banner model is cast to BannerAdEntity.ListBean, so setBannerData must be given
        // only that type.
        banner.loadImage { _, model, view, _ -> ImageLoader.load((model as BannerAdEntity.ListBean).image?.url, view as ImageView) }
        banner.setOnItemClickListener { _, model, _, _ -> if (!ViewUtils.isFastClick()) openBanner(model as BannerAdEntity.ListBean) }
        this.banner = banner
        // The banner is added first, so it sits above the ExerciseView header.
        adapter.addHeaderView(banner)
        val header = ExerciseView(requireContext())
        header.setOnClickListener(object : ExerciseView.OnExerciseActionListener {
            override fun onReset() {
                // Reset reloads the counts of the current discipline; before a discipline with an
                // id is chosen it does nothing.
                discipline?.id?.let { presenter?.loadDisciplineDetail(host, it) }
            }

            override fun onTypeSelected(type: ExerciseEnum) {
                openRecords(type)
            }
        })
        exerciseView = header
        adapter.addHeaderView(header)
        adapter.setOnItemChildClickListener(object : QuestionBankAdapter.OnItemChildClickListener {
            override fun onItemChildClick(bean: ExercisesExisEntity.BaseExercise) {
                if (!ViewUtils.isFastClick()) openExercise(bean)
            }
        })
        binding.firstText.setOnClickListener { chooseDiscipline() }
        binding.secondText.setOnClickListener {
            // Opening the mock exams requires the login flag checked by isLoggedIn; otherwise only
            // a toast is shown.
            if (!isLoggedIn()) ToastUtils2.show("请先登录") else MarketMockListActivity.start(host)
        }
        // Pull to refresh repeats the first loads; the spinner is stopped only in
        // showClassifications.
        binding.refreshLayout.setOnRefreshListener { refresh() }
    }

    override fun initAfterViewCreated() {
        refresh()
    }

    private fun refresh() {
        presenter?.loadClassifications(host)
        presenter?.loadSummary(host)
    }

    /**
     * The login state is an Int in SpUtils: only 2 counts as logged in, and the default 0 means
     * logged out.
     */
    private fun isLoggedIn() = SpUtils.get(ScApplication.getAppContext(), "isLogin", 0) as Int == 2

    /** The disciplines under their classifications' titles; ticking one chooses it. */
    private fun chooseDiscipline() {
        // No dialog opens until classifications have arrived with at least one discipline.
        if (disciplines.isEmpty()) return
        val dialog = FilterDialog(requireContext()).init().setTitle("选择科目")
        dialog.setListener(object : FilterDialog.FilterListener {
            override fun onCloseClick() {}
            override fun onItemSelected(classifyItem: ClassifyItem) {
                dialog.dismiss()
                selectDiscipline(classifyItem)
            }
            override fun onConfirm(selected: Map<ChoiceType, String>, choiceSelected: List<ChoiceItem>) {}
        })
        // The dialog's content comes from the presenter grouping the stored classifications;
        // presenter is set once createPresenter has run.
        dialog.setSelectedMap(presenter!!.groupClassifications(classifications))
    }

    /** Type 1 opens the link in the app, 2 as a web page, 3 the course. */
    private fun openBanner(item: BannerAdEntity.ListBean) {
        // Types other than 1, 2 and 3 do nothing, and type 3 does nothing when the banner has no
        // course id.
        when (item.type) {
            1 -> host.navigateToWithBundle(LinkActivity::class.java, Bundle().apply { putString("url", item.link) })
            2 -> WebLauncher.open(false, Bundle().apply { putString("url", item.link) }, host, item.link, WebReFreshType.NONE.type, false, "", null)
            3 -> item.course?.id?.let { CourseDetailActivity.start(host, it) }
        }
    }

    private fun selectDiscipline(item: ClassifyItem) {
        // An item with no id is ignored entirely, so the saved choice, the header and the loaded
        // data stay as they were.
        val id = item.id ?: return
        discipline = item
        // Saved as id + "_&_" + name, e.g. id "12" and name "Math" give "12_&_Math".
        // showClassifications restores the choice from the part before the separator.
        SpUtils.put(ScApplication.getAppContext(), "subjectInfo", id + "_&_" + item.name)
        binding?.firstText?.text = item.name
        // The three requests go out together, and each result comes back through its own view
        // method in whatever order it arrives.
        presenter?.checkExercisesExist(host, id)
        presenter?.loadBannerAds(host, hashMapOf("disciplineId" to id))
        presenter?.loadDisciplineDetail(host, id)
    }

    /** Exercises and past papers open at their chapters unless the set asks for the plain list. */
    private fun openExercise(bean: ExercisesExisEntity.BaseExercise) {
        if (!isLoggedIn()) {
            ToastUtils2.show("请先登录")
            return
        }
        // Until showExerciseExist has delivered the sets, or after it failed, taps on a set do
        // nothing.
        val current = exercises ?: return
        // A past paper is recognised by identity (===) with current.real; any other bean, even an
        // equal copy, is treated as a practice set.
        val title = if (bean === current.real) "历年真题" else "练习刷题"
        val bundle = Bundle()
        bundle.putString("title", title)
        if (bean.isAsShowExercise) {
            // The plain list gets type 1 for past papers and 3 for practice sets.
            bundle.putInt("type", if (bean === current.real) 1 else 3)
            host.navigateToWithBundle(ExerciseActivity::class.java, bundle)
        } else {
            // The chapter view gets the set's exerciseId and the title chosen above.
            bundle.putString("exerciseId", bean.exerciseId)
            host.navigateToWithBundle(ChaptersActivity::class.java, bundle)
        }
    }

    private fun openRecords(type: ExerciseEnum) {
        // With no discipline chosen, the record pages get an empty subject id and name.
        val subjectId = discipline?.id ?: ""
        val subjectName = discipline?.name ?: ""
        when (type) {
            ExerciseEnum.NOTE -> NotesActivity.launch(host, NoteQueryType.DEFAULT)
            ExerciseEnum.COLLECT -> host.navigateToWithBundle(FavoritesQuestionsActivity::class.java, Bundle().apply {
                putString("subjectId", subjectId)
                putString("subjectName", subjectName)
                putSerializable("queryType", FavoritesQuestionsActivity.QueryType.DEFAULT)
            })
            ExerciseEnum.WRONG_QUESTION -> WrongQuestionActivity.launch(host, Bundle().apply {
                putString("subjectId", subjectId)
                putString("subjectName", subjectName)
                // The wrong question page always gets type 101 from this tab.
                putInt("type", 101)
            })
            else -> {}
        }
    }

    override fun showClassifications(list: List<ClassificationsEntity>) {
        binding?.refreshLayout?.finishRefresh()
        classifications = list
        // All classifications' disciplines are flattened into one list; a null disciplines list
        // adds nothing.
        disciplines = list.flatMap { it.disciplines ?: emptyList() }
        val info = SpUtils.get(ScApplication.getAppContext(), "subjectInfo", "") as String
        // substringBefore returns the whole string when there is no separator, so such a value is
        // used whole as the id.
        val savedId = info.substringBefore("_&_")
        // The saved discipline is kept if it is still listed, otherwise the first one is used.
        // With no disciplines the header shows a placeholder and no discipline requests are sent.
        val chosen = disciplines.firstOrNull { it.id == savedId } ?: disciplines.firstOrNull()
        if (chosen == null) {
            binding?.firstText?.text = "暂无题库"
            return
        }
        selectDiscipline(chosen)
    }

    override fun showExerciseExist(entity: ExercisesExisEntity) {
        exercises = entity
        // Only the practice set and past papers, in that order, are listed, each only if present
        // and marked as existing.
        adapter.setNewData(listOfNotNull<ExercisesExisEntity.BaseExercise>(entity.exercise, entity.real).filter { it.isAsExist })
        // The mock exam entry is shown only when the mock set exists.
        binding?.secondText?.visibility = if (entity.mock?.isAsExist == true) android.view.View.VISIBLE else android.view.View.GONE
    }

    override fun showExerciseExistFailed() {
        exercises = null
        // On failure the list is cleared, the mock entry hidden, and exercises is set to null so
        // openExercise ignores taps.
        adapter.setNewData(null)
        binding?.secondText?.visibility = android.view.View.GONE
    }

    override fun showBannerAds(list: List<BannerAdEntity.ListBean>) {
        // An empty list hides the banner; a non-empty one shows it with that data.
        banner?.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        banner?.setBannerData(list)
    }

    override fun showBannerAdsFailed() {
        banner?.visibility = View.GONE
    }

    override fun showDisciplineDetail(entity: ExerciseEntity) {
        exerciseView?.bindExercise(entity)
    }

    override fun showDisciplineDetailFailed() {
        ToastUtils2.show("加载失败")
    }

    override fun showSummary(summary: QuestionBankSummary) {
        // Shows done over total questions; a null correct rate is shown as "0%".
        binding?.secondText?.text = "已做${summary.doneNum}/${summary.questionNum}题  正确率${summary.correctRate ?: "0%"}"
    }
}
