package kotlinx.android.synthetic.main.activity_assignment_task_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zenlazo.yixiaoerguo.R

/** The views of activity_assignment_task_list, looked up by id (the layout names them recyclerView and refreshLayout). */
val Activity.srlAssignmentTask: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!

val Activity.rvAssignmentTask: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
