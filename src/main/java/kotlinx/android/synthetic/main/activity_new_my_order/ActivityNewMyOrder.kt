package kotlinx.android.synthetic.main.activity_new_my_order

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator
import com.zenlazo.yixiaoerguo.R

/**
 * The views of activity_new_my_order.xml by id, as the screen that shows the layout reads them.
 */
val Activity.indicatorMyOrder: MagicIndicator get() = findViewById(R.id.indicatorMyOrder)
val Activity.vpMyOrder: ViewPager get() = findViewById(R.id.vpMyOrder)
