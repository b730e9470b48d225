@file:JvmName("HighEndReportBindingAdapters")

package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.zenlazo.yixiaoerguo.new_beans.vip_server.HighEndInfo
import com.zenlazo.yixiaoerguo.new_beans.vip_server.HighEndReportInfo
import com.zenlazo.yixiaoerguo.new_beans.vip_server.VipChildTask

/** Stage name of a service stage row. */
@BindingAdapter("stageName")
fun bindName(view: TextView, name: String?) {
    view.text = name ?: ""
}

/** Finished and total tasks of a stage, as "finished/total". */
@BindingAdapter("stageTotal", "stageFinished")
fun bindProgress(view: TextView, total: Int?, finished: Int?) {
    view.text = "${finished ?: 0}/${total ?: 0}"
}

private fun HighEndInfo?.count(selector: (Int?, Int?) -> Int): Int =
    this?.stages?.sumOf { selector(it.totalNumber, it.completedNumber) } ?: 0

/** Number of tasks over all stages. */
@BindingAdapter("taskAll")
fun bindTaskAllText(view: TextView, info: HighEndInfo?) {
    view.text = info.count { total, _ -> total ?: 0 }.toString()
}

/** Number of completed tasks over all stages. */
@BindingAdapter("taskComp")
fun bindTaskCompText(view: TextView, info: HighEndInfo?) {
    view.text = info.count { _, done -> done ?: 0 }.toString()
}

/** Number of tasks still to do over all stages. */
@BindingAdapter("taskUndone")
fun bindTaskUndoneText(view: TextView, info: HighEndInfo?) {
    view.text = info.count { total, done -> (total ?: 0) - (done ?: 0) }.toString()
}

private fun TextView.showReportEntry(info: HighEndReportInfo?, index: Int) {
    val entry = info?.homeworkMap?.entries?.elementAtOrNull(index)
    text = entry?.let { "${it.key} ${it.value}" } ?: ""
}

/** The report's homework counts, one entry a row. */
@BindingAdapter("reportFirst")
fun bindFirstText(view: TextView, info: HighEndReportInfo?) = view.showReportEntry(info, 0)

@BindingAdapter("reportSecond")
fun bindSecondText(view: TextView, info: HighEndReportInfo?) = view.showReportEntry(info, 1)

@BindingAdapter("reportThird")
fun bindThirdText(view: TextView, info: HighEndReportInfo?) = view.showReportEntry(info, 2)

@BindingAdapter("taskName")
fun setTaskName(view: TextView, task: VipChildTask?) {
    view.text = task?.name ?: ""
}

/** A finished task shows its icon selected. */
@BindingAdapter("taskIcon")
fun setTaskIcon(view: ImageView, task: VipChildTask?) {
    view.isSelected = (task?.status ?: 0) != 0
}

@BindingAdapter("taskStatus")
fun setTaskStatus(view: TextView, task: VipChildTask?) {
    view.text = if ((task?.status ?: 0) != 0) "已完成" else "未完成"
}

/** The report action shows only for a task that has a report. */
@BindingAdapter("taskAction")
fun setTaskAction(view: TextView, task: VipChildTask?) {
    view.visibility = if (task?.report == true) View.VISIBLE else View.GONE
}
