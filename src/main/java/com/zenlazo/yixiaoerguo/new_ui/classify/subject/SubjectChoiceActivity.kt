/*
 * Shows a grid of subjects loaded by SubjectPresenter, lets the user toggle up to
 * DefaultCount.SUBJECT_COUNT of them, and submits the chosen ids through the shared ChoiceRequest
 * object. initView must run before any data arrives, because it builds the adapter that
 * onSubjectListLoaded and the selection listener both use. The selection lives in categoryIds and
 * categoryNames, which the listener keeps in step. The submit button is clickable only while
 * categoryIds is non-empty. A logged-in user's submission goes through the presenter, whose
 * callbacks hide the loading group and leave the screen. Otherwise the user goes straight to
 * MainActivity.
 */
package com.zenlazo.yixiaoerguo.new_ui.classify.subject

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenlazo.yixiaoerguo.MainActivity
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.analytics.EventReporter
import com.zenlazo.yixiaoerguo.event.EmptyModel
import com.zenlazo.yixiaoerguo.global.ScApplication
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity
import com.zenlazo.yixiaoerguo.new_enum.ChoiceType
import com.zenlazo.yixiaoerguo.new_enum.DefaultCount
import com.zenlazo.yixiaoerguo.new_enum.GrideConfig
import com.zenlazo.yixiaoerguo.new_enum.ViewType
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceAdapter
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceItem
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceNavigator
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceRequest
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceResponse
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceTracker
import com.zenlazo.yixiaoerguo.new_ui.classify.DividerDecoration
import com.zenlazo.yixiaoerguo.prefs.AppPrefs
import com.zenlazo.yixiaoerguo.utils.SpUtils
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class SubjectChoiceActivity : MvpActivity<SubjectPresenter>(), SubjectChoiceView,
    View.OnClickListener {

    /**
     * Built in initAdapter. The span lookup in initRecyclerView reads showList, which is the list
     * later passed to this adapter's setNewData.
     */
    private lateinit var adapter: ChoiceAdapter
    /**
     * Each load appends its named entries here, and showList is then refilled from this list.
     */
    var subjectList: MutableList<ChoiceItem> = ArrayList()
    var showList: MutableList<ChoiceItem> = ArrayList()
    /**
     * Kept parallel to categoryNames. A selection appends to both lists. A deselection removes the
     * id and the first equal name.
     */
    var categoryIds: ArrayList<String> = ArrayList()
    var categoryNames: ArrayList<String> = ArrayList()

    override fun finish() {
        super.finish()
    }

    private fun initAdapter() {
        adapter = ChoiceAdapter(true)

        adapter.setItemSelectListener(object : ChoiceAdapter.ItemSelectListener {
            // Flips the tapped item's selection. For example, if the cap is already reached, a
            // further tap sets isSelected to true, hits the cap check, flips it back and returns
            // before notifyDataSetChanged, so nothing is added or redrawn.
            override fun onItemSelected(position: Int, id: String) {
                val item = adapter.getItem(position)
                item?.let {
                    it.isSelected = !it.isSelected
                    if (it.isSelected) {
                        val classifyItem = it.classifyItem
                        classifyItem?.let { classifyItem ->
                            // at most SUBJECT_COUNT subjects may be selected; undo the toggle
                            if (categoryIds.size >= DefaultCount.SUBJECT_COUNT.count) {
                                ToastUtils2.show("最多只能选三科")
                                it.isSelected = !it.isSelected
                                return
                            }
                            // The first accepted selection makes submit clickable and switches it
                            // to the active style.
                            categoryIds.add(id)
                            classifyItem.name?.let { name -> categoryNames.add(name) }
                            findViewById<TextView>(R.id.submit).isClickable = true
                            ViewUtils.setTextStyle(findViewById(R.id.submit), "#FF7F46", 23f)
                        }
                    } else {
                        categoryIds.remove(id)
                        it.classifyItem?.name?.let { name -> categoryNames.remove(name) }
                        // Submit is disabled again only once the last selected id has been
                        // removed.
                        if (categoryIds.size == 0) {
                            findViewById<TextView>(R.id.submit).isClickable = false
                            ViewUtils.setTextStyle(findViewById(R.id.submit), "#DDDDDD", 23f)
                        }
                    }
                    // Redraws every item so that the flipped isSelected state shows.
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
        val decoration = DividerDecoration()
        decoration.init(resources.getColor(R.color.green), this)
        findViewById<RecyclerView>(R.id.rv).addItemDecoration(decoration)
        val layoutManager = GridLayoutManager(this, GrideConfig.SPANCOUNT.config)
        // Items take one span and titles take three. Any other view type returns 0.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = showList.get(position)
                if (item.viewType == ViewType.ITEM) {
                    return 1
                }

                if (item.viewType == ViewType.TITLE) {
                    return 3
                }

                return 0
            }

        }
        findViewById<RecyclerView>(R.id.rv).layoutManager = layoutManager
    }

    private fun isLoggedIn(): Boolean {
        // Returns true only when the stored "isLogin" value equals 2. A missing key reads as the
        // default 0, so it returns false.
        return SpUtils.get(ScApplication.getAppContext(), "isLogin", 0) as Int == 2
    }

    private fun submitSelection() {
        // ChoiceRequest is shared state. The ids are stored first so that getIdsString and the
        // presenter both see this selection.
        ChoiceRequest.setSelectedIds(categoryIds)

        val crtype = ChoiceRequest.getIdsString()
        val crname = categoryNames.joinToString()

        EventReporter.trackFilterSelect(crtype, crname)

        // A logged-in user waits on the presenter, which answers through onSubmitSuccess,
        // hideLoadingView or onSkip. Other users skip the network call and leave at once.
        if (isLoggedIn()) {
            findViewById<View>(R.id.loading_group).visibility = View.VISIBLE
            presenter.submitSubject(this, ChoiceRequest)
        } else {
            EventReporter.trackVisitor(crtype, crname)
            EmptyModel().post()
            navigateTo(MainActivity::class.java)
            // Closes the activities registered through ChoiceNavigator.addActivity, including this
            // one from initView.
            ChoiceNavigator.finishAll()
        }
    }

    /**
     * Hides the loader and reports grade, ids and major read back from ChoiceRequest. It then
     * posts EmptyModel and leaves the way the visitor path does.
     */
    override fun onSubmitSuccess() {
        findViewById<View>(R.id.loading_group).visibility = View.GONE
        ChoiceTracker.trackSubmit(
            ChoiceRequest.getGradeId(),
            ChoiceRequest.getIdsString(),
            ChoiceRequest.getMajorId()
        )
        EmptyModel().post()
        navigateTo(MainActivity::class.java)
        ChoiceNavigator.finishAll()
    }

    override fun hideLoadingView() {
        findViewById<View>(R.id.loading_group).visibility = View.GONE
    }

    /**
     * Leaves for MainActivity without tracking or posting EmptyModel.
     */
    override fun onSkip() {
        findViewById<View>(R.id.loading_group).visibility = View.GONE
        navigateTo(MainActivity::class.java)
        ChoiceNavigator.finishAll()
    }

    override fun initPresenterData() {
        findViewById<View>(R.id.loading_group).visibility = View.VISIBLE
        presenter.loadSubject(this)
    }

    override fun onViewsBound() {
        toolbar.visibility = View.GONE
    }

    /**
     * Entries with a null name are dropped. The rest become unselected subject items.
     */
    override fun onSubjectListLoaded(entity: ChoiceResponse) {
        findViewById<View>(R.id.loading_group).visibility = View.GONE
        entity.classifyEntries?.forEach {
            if (it.name != null) {
                val item = ChoiceItem(ViewType.ITEM, null, it, false, ChoiceType.SUBJECT)
                subjectList.add(item)
            }
        }
        showList.clear()
        showList.addAll(subjectList)
        adapter.setNewData(showList)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_classify
    }

    override fun createPresenter(): SubjectPresenter {
        return SubjectPresenter()
    }

    override fun initView() {
        // Registering here lets a later ChoiceNavigator.finishAll close this screen.
        AppPrefs.setChoiceAct(true)
        ChoiceNavigator.addActivity(this)
        initAdapter()
        initRecyclerView()
        findViewById<TextView>(R.id.mainhead).text = "选择你的目标学科"
        findViewById<TextView>(R.id.subhead).text = "最多可选择3科"
        ViewUtils.setTextStyle(findViewById(R.id.submit), "#DDDDDD", 23f)
        findViewById<TextView>(R.id.submit).setOnClickListener(this)
        findViewById<TextView>(R.id.jump).setOnClickListener(this)
        // Submit starts unclickable, in the disabled style set above, until the first selection is
        // made.
        findViewById<TextView>(R.id.submit).isClickable = false
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The views are matched by identity, and both submit and jump run submitSelection.
        when (v) {
            findViewById<TextView>(R.id.submit) -> submitSelection()
            findViewById<TextView>(R.id.jump) -> submitSelection()
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(
                Intent(activity, SubjectChoiceActivity::class.java)
            )
        }
    }

}
