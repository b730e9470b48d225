/*
 * View extension properties for the children of view_analysis, looked up on the receiver view on
 * every read. The answer, analysis, points and video sections each pair a LinearLayout with a
 * content view. Two of those content views are FlexibleRichTextView, one is a TextView and one is
 * a SimpleQuestionVideo.
 */
package kotlinx.android.synthetic.main.view_analysis.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.daquexian.flexiblerichtextview.FlexibleRichTextView
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.question.view.SimpleQuestionVideo

/**
 * The views of view_analysis.xml by id, as the view that inflates the layout reads them.
 */
val View.ll_answer: LinearLayout get() = findViewById(R.id.ll_answer)
val View.tv_answer_des: FlexibleRichTextView get() = findViewById(R.id.tv_answer_des)
val View.ll_analysis: LinearLayout get() = findViewById(R.id.ll_analysis)
val View.tv_analysis: FlexibleRichTextView get() = findViewById(R.id.tv_analysis)
val View.ll_points: LinearLayout get() = findViewById(R.id.ll_points)
val View.tv_points: TextView get() = findViewById(R.id.tv_points)
val View.ll_video: LinearLayout get() = findViewById(R.id.ll_video)
val View.simpleQuestionVideo: SimpleQuestionVideo get() = findViewById(R.id.simpleQuestionVideo)
