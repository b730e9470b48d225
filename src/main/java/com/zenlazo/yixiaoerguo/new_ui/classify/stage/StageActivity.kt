/*
 * Shows a grid of learning stages grouped under titles, lets the user pick one and then moves on
 * to subject choice. At start the presenter fetches stage groups. onStagesLoaded flattens them
 * into title and item rows, marks one item as selected from saved preferences, and hands the rows
 * to the adapter. A tap keeps only the tapped item selected, stores the choice in ChoiceRequest
 * and as temp-stage JSON in preferences, and opens SubjectChoiceActivity. The jump button records
 * that the choice screen was skipped, opens MainActivity and calls ChoiceNavigator.finishAll.
 */
package com.zenlazo.yixiaoerguo.new_ui.classify.stage

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zenlazo.yixiaoerguo.MainActivity
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity
import com.zenlazo.yixiaoerguo.new_enum.ChoiceType
import com.zenlazo.yixiaoerguo.new_enum.GrideConfig
import com.zenlazo.yixiaoerguo.new_enum.ViewType
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceAdapter
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceItem
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceNavigator
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceRequest
import com.zenlazo.yixiaoerguo.new_ui.classify.DividerDecoration
import com.zenlazo.yixiaoerguo.new_ui.classify.SavedSelection
import com.zenlazo.yixiaoerguo.new_ui.classify.SavedStage
import com.zenlazo.yixiaoerguo.new_ui.classify.StageGroup
import com.zenlazo.yixiaoerguo.new_ui.classify.subject.SubjectChoiceActivity
import com.zenlazo.yixiaoerguo.prefs.AppPrefs as AppPreferences
import com.zenlazo.yixiaoerguo.session.UserSession as LoginState

class StageActivity : MvpActivity<StagePresenter>(), StageView {
    private lateinit var adapter: ChoiceAdapter
    private lateinit var stagePresenter: StagePresenter
    var stageList: MutableList<ChoiceItem> = ArrayList()
    /**
     * The rows handed to the adapter; getSpanSize indexes this list by adapter position, so it
     * must hold the same rows in the same order as the adapter data.
     */
    var showList: MutableList<ChoiceItem> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.activity_classify
    }

    private fun initAdapter() {
        adapter = ChoiceAdapter(true)
        adapter.itemSelectListener = object :ChoiceAdapter.ItemSelectListener{
            // position indexes adapter data; id and name below come out null if that row has no
            // classifyItem, and are passed on as null.
            override fun onItemSelected(position: Int, id: String) {
                //先判断一遍，保证刷新时只有一个选中的item
                for (item in adapter.data) {
                    item.isSelected = false
                }
                adapter.getItem(position)?.isSelected = true
                adapter.notifyDataSetChanged()
                val stId = adapter.getItem(position)?.classifyItem?.id
                val stName = adapter.getItem(position)?.classifyItem?.name
                ChoiceRequest.setId(stId)
                ChoiceRequest.setName(stName)
                val stage = Gson().toJson(
                    SavedSelection(stName, stId)
                )
                // This JSON is what savedSubjectId reads back, so a logged-out user sees this
                // stage preselected on the next load.
                AppPreferences.setTempStage(stage)
                SubjectChoiceActivity.start(this@StageActivity)
            }
        }
    }

    override fun initPresenterData() {
        // The overlay stays visible until onStagesLoaded or hideLoading4 hides it.
        findViewById<View>(R.id.loading_group).visibility = View.VISIBLE
        presenter.loadStages(this)
    }

    private fun initRecyclerView() { //RecyclerView的item点击事件在适配器里

        findViewById<RecyclerView>(R.id.rv).adapter = adapter
        val dividerDecoration = DividerDecoration()
        dividerDecoration.init(
            resources.getColor(R.color.green),
            this
        )
        findViewById<RecyclerView>(R.id.rv).addItemDecoration(dividerDecoration)
        // Each item row takes one span and each title row takes three, so a title never shares a
        // line with items when the span count is three; any other view type gets zero.
        val grideLayoutManager = GridLayoutManager(this, GrideConfig.SPANCOUNT.getConfig())
        grideLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (showList != null) {
                    if (showList[position].viewType === ViewType.ITEM) {
                        1
                    } else if (showList[position].viewType === ViewType.TITLE) {
                        3
                    } else {
                        0
                    }
                } else {
                    0
                }
            }
        }
        findViewById<RecyclerView>(R.id.rv).layoutManager = grideLayoutManager
    }

    /**
     * Reads the stage id from the stored choice JSON; the safe call covers Gson returning null
     * when nothing has been stored.
     */
    private val savedStageId: String?
        get() {
            val choiceJson = AppPreferences.getChoiceJson()
            val savedStage =
                Gson().fromJson(choiceJson, SavedStage::class.java)
            return savedStage?.stageId
        }
    /**
     * Despite the name, this returns the id from the temp-stage JSON, which is written by a tap or
     * by the default selection below.
     */
    private val savedSubjectId: String?
        get() {
            val tempStageJson = AppPreferences.getTempStage()
            val savedSelection = Gson().fromJson(tempStageJson, SavedSelection::class.java)
            return savedSelection?.id
        }

    override fun onViewsBound() {
        toolbar.visibility = View.GONE
    }

    override fun initView() {
        ChoiceNavigator.addActivity(this)
        initAdapter()
        initRecyclerView()
        findViewById<TextView>(R.id.submit).visibility = View.GONE
        findViewById<TextView>(R.id.mainhead).text = "选择目前你的学习阶段"
        findViewById<TextView>(R.id.subhead).text =
            "请选择当下阶段，以后还可以更改哦"
        findViewById<TextView>(R.id.jump).setOnClickListener(this)
    }

    /**
     * Both saved ids are read once before the loop, so the default written inside the loop does
     * not change later checks in the same pass.
     */
    override fun onStagesLoaded(entitys: List<StageGroup>) {
        val stageId = savedStageId
        val subjectId = savedSubjectId
        findViewById<View>(R.id.loading_group).visibility = View.GONE
        for ((i, entity) in entitys.withIndex()) {
            // A group without a title adds no header row, and its items follow the previous
            // group's items directly.
            if (entity.title != null) {
                stageList.add(
                    ChoiceItem(
                        ViewType.TITLE, entity.title,
                        null, false, ChoiceType.STAGE
                    )
                )
            }
            val items = entity.items
            if (items != null) {
                // Selection rules: a logged-out user gets the temp-stage match, and a logged-in
                // user gets the saved-choice match. If a logged-out user has no temp stage, the
                // first item of the first group is selected. For example, a logged-out user with
                // no temp stage and groups [A:[a1,a2]] gets a1 selected and written as the temp
                // stage.
                for ((stageIndex, stage) in items.withIndex()) {
                    if (!LoginState.isLoggedIn() && subjectId != null && subjectId == stage.id
                    ) {
                        stageList.add(
                            ChoiceItem(
                                ViewType.ITEM, null,
                                stage, true, ChoiceType.STAGE
                            )
                        )
                    } else if (LoginState.isLoggedIn() && stageId != null && stageId == stage.id) {
                        stageList.add(
                            ChoiceItem(
                                ViewType.ITEM, null, stage, true, ChoiceType.STAGE
                            )
                        )
                    } else if (!LoginState.isLoggedIn() && subjectId == null
                        && i == 0 && stageIndex == 0
                    ) {
                        //设置初始值第一个
                        stageList.add(
                            ChoiceItem(
                                ViewType.ITEM, null,
                                stage, true, ChoiceType.STAGE
                            )
                        )
                        // Storing the default makes savedSubjectId non-null on the next load, so
                        // the same item stays selected instead of being chosen again by position.
                        AppPreferences.setTempStage(
                            Gson()
                                .toJson(SavedSelection(stage.name, stage.id))
                        )
                    } else {
                        stageList.add(
                            ChoiceItem(
                                ViewType.ITEM, null,
                                stage, false, ChoiceType.STAGE
                            )
                        )
                    }
                }
            }
        }
        // The adapter keeps a reference to showList, so it is refilled in place from stageList.
        showList.clear()
        showList.addAll(stageList)
        adapter.setNewData(showList)
    }

    override fun createPresenter(): StagePresenter {
        // Kept in its own field as well as returned, so the base class and this activity refer to
        // the same presenter.
        stagePresenter = StagePresenter()
        return stagePresenter
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Only the jump view is handled here; other clicks go to the base class handler above.
        if (v == findViewById<View>(R.id.jump)) {
            //跳过不再显示时记录为true
            AppPreferences.setChoiceAct(true)
            startActivity(
                Intent(
                    this,
                    MainActivity::class.java
                )
            )
            // MainActivity is started before the registered choice screens are finished, so the
            // app still has an activity to show.
            ChoiceNavigator.finishAll()
        }
    }

    /**
     * The presenter calls this when the request fails or returns no list, so the loading overlay
     * does not stay on screen.
     */
    override fun hideLoading4() {
        findViewById<View>(R.id.loading_group).visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, StageActivity::class.java))
        }
    }
}
