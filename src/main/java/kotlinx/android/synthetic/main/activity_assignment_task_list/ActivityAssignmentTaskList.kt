package kotlinx.android.synthetic.main.activity_assignment_task_list

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zenlazo.yixiaoerguo.R

/** The views of activity_assignment_task_list, looked up by id. */
val Activity.srlAssignmentTask: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.srlAssignmentTask)!!

val Activity.rvAssignmentTask: RecyclerView get() = findViewById<RecyclerView>(R.id.rvAssignmentTask)!!
