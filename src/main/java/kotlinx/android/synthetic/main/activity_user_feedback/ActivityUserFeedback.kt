/*
 * Activity extension properties for activity_user_feedback's views, each a fresh findViewById on
 * every read. They cover one ImageView, two ConstraintLayout containers, one EditText, one
 * RecyclerView and three TextViews. A caller that reads a property many times, such as inside a
 * text watcher, repeats the lookup each time.
 */
package kotlinx.android.synthetic.main.activity_user_feedback

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.yixiaoerguo.R

/**
 * The views of activity_user_feedback.xml by id, as the screen that shows the layout reads them.
 */
val Activity.btnBack: ImageView get() = findViewById(R.id.btnBack)
val Activity.clFeedback: ConstraintLayout get() = findViewById(R.id.clFeedback)
val Activity.clQuesLabelContainer: ConstraintLayout get() = findViewById(R.id.clQuesLabelContainer)
val Activity.etCommitTask: EditText get() = findViewById(R.id.etCommitTask)
val Activity.rvSelectedPic: RecyclerView get() = findViewById(R.id.rvSelectedPic)
val Activity.tvCommitQuestion: TextView get() = findViewById(R.id.tvCommitQuestion)
val Activity.tvInputNumCommitTask: TextView get() = findViewById(R.id.tvInputNumCommitTask)
val Activity.tvQuesLabel: TextView get() = findViewById(R.id.tvQuesLabel)
