package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.view

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart

/** The bar chart of the VIP task report: how many tasks were done on each day. */
class BarChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BarChart(context, attrs)
