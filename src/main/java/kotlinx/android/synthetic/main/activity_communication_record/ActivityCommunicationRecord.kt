/*
 * Activity extension properties for the refresh layout and list of activity_communication_record.
 * Each read runs findViewById again, and !! throws when the current content view lacks the id.
 */
package kotlinx.android.synthetic.main.activity_communication_record

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zenlazo.yixiaoerguo.R

/** The views of activity_communication_record, looked up by id. */
val Activity.srlCommunicationRecord: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.srlCommunicationRecord)!!

val Activity.rvCommunicationRecord: RecyclerView get() = findViewById<RecyclerView>(R.id.rvCommunicationRecord)!!
