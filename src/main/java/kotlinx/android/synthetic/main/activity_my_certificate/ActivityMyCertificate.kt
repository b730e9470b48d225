package kotlinx.android.synthetic.main.activity_my_certificate

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zenlazo.yixiaoerguo.R

/**
 * The views of activity_my_certificate.xml by id, as the screen that shows the layout reads them.
 */
val Activity.srlMyCertificate: SmartRefreshLayout get() = findViewById(R.id.srlMyCertificate)
val Activity.rvMyCertificate: RecyclerView get() = findViewById(R.id.rvMyCertificate)
