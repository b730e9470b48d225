/*
 * Activity extension properties for the refresh layout and list of activity_recent_learn. Each
 * read calls findViewById again, and !! throws when the content view lacks the id.
 */
package kotlinx.android.synthetic.main.activity_recent_learn

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zenlazo.yixiaoerguo.R

/** The views of activity_recent_learn, looked up by id. */
val Activity.srlRecentLearn: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.srlRecentLearn)!!

val Activity.rvRecentLearn: RecyclerView get() = findViewById<RecyclerView>(R.id.rvRecentLearn)!!
