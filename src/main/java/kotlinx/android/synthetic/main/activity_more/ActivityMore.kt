package kotlinx.android.synthetic.main.activity_more

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zenlazo.yixiaoerguo.R

/**
 * The views of activity_more.xml by id, as the screen that shows the layout reads them.
 */
val Activity.srl: SmartRefreshLayout get() = findViewById(R.id.srl)
val Activity.rv: RecyclerView get() = findViewById(R.id.rv)
val Activity.loading_group: View get() = findViewById(R.id.loading_group)
val Activity.toolbarTitle: TextView get() = findViewById(R.id.toolbarTitle)
