/*
 * Activity extension properties for activity_config's views. Each read runs findViewById afresh,
 * so no view is cached between reads.
 */
package kotlinx.android.synthetic.main.activity_config

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenlazo.yixiaoerguo.R

/**
 * The views of activity_config.xml by id, as the screen that shows the layout reads them.
 */
val Activity.back: ImageView get() = findViewById(R.id.back)
/**
 * Each of the three tabs has a group, a title and a bottom line under separate ids. Code that
 * switches tabs has to update all three for every tab.
 */
val Activity.tab_one_group: View get() = findViewById(R.id.tab_one_group)
val Activity.tab_two_group: View get() = findViewById(R.id.tab_two_group)
val Activity.tab_three_group: View get() = findViewById(R.id.tab_three_group)
val Activity.tab_one: TextView get() = findViewById(R.id.tab_one)
val Activity.tab_two: TextView get() = findViewById(R.id.tab_two)
val Activity.tab_three: TextView get() = findViewById(R.id.tab_three)
val Activity.tab_one_bt_line: View get() = findViewById(R.id.tab_one_bt_line)
val Activity.tab_two_bt_line: View get() = findViewById(R.id.tab_two_bt_line)
val Activity.tab_three_bt_line: View get() = findViewById(R.id.tab_three_bt_line)
/**
 * Two gap views, separate from the tab triples.
 */
val Activity.gapOne: View get() = findViewById(R.id.gapOne)
val Activity.gapTwo: View get() = findViewById(R.id.gapTwo)
