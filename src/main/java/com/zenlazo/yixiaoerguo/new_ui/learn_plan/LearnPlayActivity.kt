/*
 * Shows a course's learning plans for one picked day and lets the user add, edit, tick or delete
 * them. The calendar's change listener stores the picked day in selectedDate and calls loadDay.
 * loadDay puts that day's plans into the adapter and the month's completion days onto the calendar
 * as marks. Each change made through LearnPlanViewModel (status, delete, create, update) passes
 * loadDay as its callback, so the list and marks are fetched again rather than edited locally.
 * editingPlan is shared by openCreateBox, closeCreateBox and submitPlan and decides whether the
 * box creates a plan or updates one.
 */
package com.zenlazo.yixiaoerguo.new_ui.learn_plan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.LearnPlanActivityBinding
import com.zenlazo.yixiaoerguo.new_ui.learn_plan.data.LearnPlanOneVo
import com.zenlazo.yixiaoerguo.utils.TimeUtils
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import dagger.hilt.android.AndroidEntryPoint
import org.joda.time.LocalDate

/**
 * A course's learning plan: a calendar whose days with plans carry a mark, the plans of the day
 * picked (tick one done or not done, edit or delete it), and a box to write a new plan for that day.
 */
@AndroidEntryPoint
class LearnPlayActivity : Hilt_LearnPlayActivity<LearnPlanActivityBinding>() {

    private val viewModel: LearnPlanViewModel by viewModels()

    /**
     * Read from the "courseId" extra in onCreate; a missing extra leaves it empty, and that empty
     * id is still sent with every request.
     */
    private var courseId = ""

    /**
     * Starts as today and is replaced only when the calendar reports a non-null date.
     */
    private var selectedDate = LocalDate()

    /** The plan being edited in the box, or null when the box writes a new one. */
    private var editingPlan: LearnPlanOneVo? = null

    private val adapter = object : BaseQuickAdapter<LearnPlanOneVo, BaseViewHolder>(R.layout.item_learn_plan, mutableListOf()) {
        override fun convert(helper: BaseViewHolder, item: LearnPlanOneVo) {
            helper.setText(R.id.tvPlan, item.content)
            // The due time shows hours and minutes only; a null due time leaves the field blank.
            helper.setText(R.id.tvCompTime, item.timeToComplete?.let { TimeUtils.formatTime(it, "HH:mm") } ?: "")
            // Status 1 means done and selects the icon; any other value, null included, shows it
            // as not done.
            helper.getView<View>(R.id.ivPlanCompStatus).isSelected = item.status == 1
            helper.getView<View>(R.id.ivPlanCompStatus).setOnClickListener {
                // Sends the opposite status (1 becomes 0, anything else becomes 1), then reloads
                // the day through the callback; a null id is sent as an empty string.
                viewModel.updateStatus(courseId, item.id ?: "", if (item.status == 1) 0 else 1) { loadDay() }
            }
            helper.getView<View>(R.id.ivUpdatePlan).setOnClickListener { openCreateBox(item) }
            helper.getView<View>(R.id.ivDeletePlan).setOnClickListener {
                viewModel.deleteOne(item.id ?: "") { loadDay() }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, courseId: String?) {
            val intent = Intent(context, LearnPlayActivity::class.java)
            intent.putExtra("courseId", courseId)
            context.startActivity(intent)
        }
    }

    override val contentLayoutId: Int get() = R.layout.activity_learn_plan

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        courseId = intent.getStringExtra("courseId") ?: ""
        val binding = mOpenBinding
        binding.ivBack.setOnClickListener { finish() }
        binding.recyler.layoutManager = LinearLayoutManager(this)
        binding.recyler.adapter = adapter
        // Every change updates the month header, but only a non-null date moves the selection,
        // updates the view model's date and triggers a reload.
        binding.miui10Calendar.setOnCalendarChangedListener { _, year, month, localDate ->
            binding.tvMonth.text = getString(R.string.learn_plan_month, year, month)
            if (localDate != null) {
                selectedDate = localDate
                viewModel.setCurrentSelectDate(localDate.toString())
                loadDay()
            }
        }
        binding.tvToToday.setOnClickListener { binding.miui10Calendar.toToday() }
        binding.ivCreatePlan.setOnClickListener { openCreateBox(null) }
        binding.clCreatePlanBg.setOnClickListener { closeCreateBox() }
        binding.llPush.setOnClickListener { submitPlan() }
        // Starts with the box hidden and editingPlan cleared, so the first submit creates a plan.
        closeCreateBox()
        // Sets the header from the initial selectedDate (today); loadDay then fetches today's
        // plans and this month's marks.
        binding.tvMonth.text = getString(R.string.learn_plan_month, selectedDate.year, selectedDate.monthOfYear)
        loadDay()
    }

    /** The plans of the picked day, and the marks of its month. */
    private fun loadDay() {
        // Joda's LocalDate.toString gives yyyy-MM-dd, so the day is queried from its 00:00:00 to
        // its 23:59:59.
        val day = selectedDate.toString()
        viewModel.getList(courseId, "$day 00:00:00", "$day 23:59:59") {
            adapter.setNewData(it.toMutableList())
            viewModel.setHavePlan(it.isNotEmpty())
        }
        // first is day 1 of the picked month; adding a month and taking off a day gives the
        // month's last day. For a day in February of a leap year, first is the 1st and last is the
        // 29th.
        val first = selectedDate.withDayOfMonth(1)
        val last = first.plusMonths(1).minusDays(1)
        // Only the keys of the returned map are used; each key becomes a string and a marked day
        // on the calendar.
        viewModel.getCompInfo(courseId, "$first 00:00:00", "$last 23:59:59") { points ->
            mOpenBinding.miui10Calendar.getCalendarPainter().setPointList(points.keys.map { it.toString() })
        }
    }

    /**
     * Null opens an empty box for a new plan; a plan fills the box with its content and is
     * remembered for submitPlan.
     */
    private fun openCreateBox(plan: LearnPlanOneVo?) {
        editingPlan = plan
        mOpenBinding.etCreatePlan.setText(plan?.content ?: "")
        mOpenBinding.clCreatePlanBg.visibility = View.VISIBLE
        mOpenBinding.clCreatePlan.visibility = View.VISIBLE
    }

    private fun closeCreateBox() {
        editingPlan = null
        mOpenBinding.clCreatePlanBg.visibility = View.GONE
        mOpenBinding.clCreatePlan.visibility = View.GONE
    }

    /** Writes the box's text as a new plan due at the picked day's end, or into the plan being edited. */
    private fun submitPlan() {
        // The text is trimmed, so input of only spaces counts as empty: a toast is shown and
        // nothing is sent.
        val content = mOpenBinding.etCreatePlan.text.toString().trim()
        if (content.isEmpty()) {
            ToastUtils2.show(getString(R.string.learn_plan_empty))
            return
        }
        val plan = editingPlan
        // An edited plan keeps its current due time, sent as its millisecond value in string form.
        // A new plan, or an edited one with no due time, is due at 23:59:59 on the picked day.
        val timeToComp = plan?.timeToComplete?.toString() ?: "$selectedDate 23:59:59"
        // Passed to the view model as its callback; it hides the box, which also clears
        // editingPlan, then reloads the day.
        val done = {
            closeCreateBox()
            loadDay()
        }
        if (plan != null) {
            viewModel.updateOne(plan.id ?: "", content, timeToComp) { done() }
        } else {
            viewModel.createOne(content, courseId, timeToComp) { done() }
        }
    }
}
