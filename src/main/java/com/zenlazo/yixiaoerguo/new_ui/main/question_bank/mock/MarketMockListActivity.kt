/*
 * Shows the mock-exam screen, backed by MockExamPresenter. The screen is a RecyclerView of
 * question groups with an ExerciseView header whose shortcuts open the notes, favorites and
 * wrong-question screens. initPresenterData requests the header exercise data and the current
 * page. Each showQuestions reply advances the page and appends the groups, or switches the footer
 * to no-more-data when the list is empty. Load-more requests the next page, onRestart refreshes
 * only the header, and views are looked up through a lazily built id-to-view cache.
 */
package com.zenlazo.yixiaoerguo.new_ui.main.question_bank.mock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity
import com.zenlazo.yixiaoerguo.new_enum.ExerciseEnum
import com.zenlazo.yixiaoerguo.new_enum.NoteQueryType
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.bean.ExerciseEntity
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.bean.QuestionGroup
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.view.ExerciseView
import com.zenlazo.yixiaoerguo.new_ui.notes.show.NotesActivity
import com.zenlazo.yixiaoerguo.new_ui.question.wrong.WrongQuestionActivity
import com.zenlazo.yixiaoerguo.question.activity.FavoritesQuestionsActivity
import com.zenlazo.yixiaoerguo.question.activity.SimulationActivity
import com.zenlazo.yixiaoerguo.utils.RefreshHelper

class MarketMockListActivity : MvpActivity<MockExamPresenter>(), MockExamView {

    /**
     * This is the next page to request. It starts at 1 and advances only in showQuestions, so a
     * request that never reaches showQuestions leaves it unchanged and the next load-more asks for
     * the same page again.
     */
    var page = 1
    private var adapter: MarketMockAdapter? = null
    private var exerciseView: ExerciseView? = null
    private lateinit var smartRefreshUtils: RefreshHelper

    companion object {
        @JvmStatic
        fun start(activity: Activity){ // 启动
            activity.startActivity(Intent(activity, MarketMockListActivity::class.java))
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_mocklist
    }

    /**
     * The order matters because the adapter is created in initRefreshAndRecycler. If that ran
     * later, the null-safe adapter calls in initHeaderView and setListeners would silently do
     * nothing.
     */
    override fun initView() {
        initRefreshAndRecycler()
        initHeaderView()
        setListeners()
    }

    override fun onViewsBound() {
        setTitleText("万人模考")
    }

    private fun initHeaderView(){
        exerciseView = ExerciseView(this)
        // The header's title_group is hidden on this screen.
        exerciseView?.findViewById<ConstraintLayout>(R.id.title_group)?.visibility = View.GONE
        adapter?.addHeaderView(exerciseView)
    }

    private fun setListeners() {
        exerciseView?.setOnClickListener(object : ExerciseView.OnExerciseActionListener {
            override fun onReset() {}
            override fun onTypeSelected(type: ExerciseEnum) {
                when (type) {
                    ExerciseEnum.NOTE -> NotesActivity.launch(this@MarketMockListActivity, NoteQueryType.MOCK)
                    ExerciseEnum.COLLECT -> {
                        val bundle = Bundle().apply {
                            putString("subjectId", "")
                            putString("subjectName", "")
                            putSerializable("queryType", FavoritesQuestionsActivity.QueryType.MOCK)
                        }
                        navigateToWithBundle(FavoritesQuestionsActivity::class.java, bundle)
                    }
                    ExerciseEnum.WRONG_QUESTION -> {
                        val bundle = Bundle().apply {
                            putString("subjectId", "")
                            putString("subjectName", "万人模考")
                            putInt("type", 103)
                        }
                        WrongQuestionActivity.launch(this@MarketMockListActivity, bundle)

                    }
                    else -> {}
                }
            }
        })
        // The tapped group's id is sent as mockId, with type 2 and this screen's title, to
        // SimulationActivity.
        adapter?.setOnItemChildClickListener(object : MarketMockAdapter.OnItemChildClickListener{
            override fun onItemChildClick(bean: QuestionGroup) {
                val bundle = Bundle()
                bundle.putString("title", "万人模考")
                bundle.putInt("type", 2)
                bundle.putString("mockId", bean.id)
                navigateToWithBundle(SimulationActivity::class.java, bundle)
            }
        })
    }

    private fun initRefreshAndRecycler() {
        (getCachedView(R.id.srl) as SmartRefreshLayout).setRefreshFooter(ClassicsFooter(this))
        (getCachedView(R.id.srl) as SmartRefreshLayout).setRefreshHeader(ClassicsHeader(this))
        smartRefreshUtils = RefreshHelper.with(getCachedView(R.id.srl) as SmartRefreshLayout)
        smartRefreshUtils.setup()
        // Only load-more is wired here, and it fetches whatever page currently holds.
        smartRefreshUtils.setOnLoadMoreListener(object : RefreshHelper.OnLoadMoreListener {
            override fun onLoadMore() {
                loadPage()
            }
        })

        val recyclerView = getCachedView(R.id.rv) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MarketMockAdapter()
        recyclerView.adapter = adapter
    }


    private fun loadPage() {
        // The request parameters contain only the page key.
        val map = HashMap<String,Any>()
        map["page"] = page
        presenter.loadQuestionList(this, map)
    }


    private fun loadData() {
        presenter.loadMockExam(this)
    }


    override fun showLoading4() {
    }

    /**
     * Loads the header's exercise info and the page number currently held. onRestart reloads only
     * the exercise info.
     */
    override fun initPresenterData() {
        loadData()
        loadPage()
    }

    override fun showError() {
    }

    override fun showQuestions(entity: List<QuestionGroup>) {
        // The page advances even when the result is empty. For example, if pages 1 and 2 return
        // groups and page 3 is empty, page becomes 4 and noMoreData stops further load-more.
        page++
        if (entity.isEmpty()) smartRefreshUtils.noMoreData()
        else adapter?.addData(entity)
    }

    override fun showExercise(entity: ExerciseEntity) {
        exerciseView?.bindExercise(entity)
    }

    override fun onRestart() {
        super.onRestart()
        // Refetches the exercise info when returning from a launched screen. The group list is
        // left as it is; further pages come only from load-more.
        loadData()
    }



    override fun createPresenter(): MockExamPresenter {
        // The presenter is stored in the base field and also returned.
        this.presenter = MockExamPresenter()
        return presenter
    }

    /**
     * 清除缓存的 View
     */
    fun clearViewCache() {
        // After clearing, the next getCachedView call for each id runs findViewById again.
        viewCache?.clear()
    }

    /**
     * 获取缓存后的 View
     */
    fun getCachedView(id: Int) :View?{
        // The map is created on first use.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null findViewById result is stored but still fails the null check, so a missing id is
        // looked up again on every call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
