/*
 * Activity extension properties for the views of activity_deposit_order_detail. Each one runs
 * findViewById on every read instead of caching the view. The ids cover the refresh layout, the
 * pay container and button, the payment and retainage amount and tip texts, and the stage-two
 * title, group, container, node and line.
 */
package kotlinx.android.synthetic.main.activity_deposit_order_detail

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zenlazo.yixiaoerguo.R

/**
 * The views of activity_deposit_order_detail.xml by id, as the screen that shows the layout reads them.
 */
val Activity.clDepositPayContainer: ConstraintLayout get() = findViewById(R.id.clDepositPayContainer)
/**
 * A ConstraintLayout Group applies its visibility to every view it references, so hiding
 * groupStageInfo2 hides all of them together.
 */
val Activity.groupStageInfo2: Group get() = findViewById(R.id.groupStageInfo2)
val Activity.llContainerStage2: LinearLayout get() = findViewById(R.id.llContainerStage2)
val Activity.llCourseContainer: LinearLayout get() = findViewById(R.id.llCourseContainer)
val Activity.llStage1nfoContainer1: LinearLayout get() = findViewById(R.id.llStage1nfoContainer1)
/**
 * node2 and nodeLine2 are plain Views, so only general View calls such as visibility or background
 * can be made on them without a cast.
 */
val Activity.node2: View get() = findViewById(R.id.node2)
val Activity.nodeLine2: View get() = findViewById(R.id.nodeLine2)
val Activity.srlDeposit: SmartRefreshLayout get() = findViewById(R.id.srlDeposit)
val Activity.tvPaidTips: TextView get() = findViewById(R.id.tvPaidTips)
val Activity.tvPayAmounts: TextView get() = findViewById(R.id.tvPayAmounts)
val Activity.tvPayBtn: TextView get() = findViewById(R.id.tvPayBtn)
val Activity.tvRetainageAmounts: TextView get() = findViewById(R.id.tvRetainageAmounts)
val Activity.tvRetainageTip: TextView get() = findViewById(R.id.tvRetainageTip)
val Activity.tvStageTitle2: TextView get() = findViewById(R.id.tvStageTitle2)
