/*
 * Reads the follow type from the intent, titles the screen for majors or colleges, and puts a
 * FollowCollegeMajorsFrag built for that same type into flContainer.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.follow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.AbstractTitleBarBinding
import com.zenlazo.yixiaoerguo.new_enum.CollegeFollowType
import dagger.hilt.android.AndroidEntryPoint

/** All followed colleges, or all followed majors (with their comparison), by the "type" extra. */
@AndroidEntryPoint
class CollegeFollowAct : Hilt_CollegeFollowAct<AbstractTitleBarBinding>() {

    companion object {
        /** [type] is a CollegeFollowType value. */
        @JvmStatic
        fun start(context: Context, type: Int) {
            val intent = Intent(context, CollegeFollowAct::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override val contentLayoutId: Int get() = R.layout.activity_college_follow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra means the school list.
        val type = intent.getIntExtra("type", CollegeFollowType.SCHOOL.value)
        // Any value other than MAJOR, unknown ones included, gets the colleges title.
        title = getString(if (type == CollegeFollowType.MAJOR.value) R.string.college_follow_majors else R.string.college_follow_colleges)
        // Only on first creation; after recreation the fragment manager restores the fragment it
        // already holds, and replacing it would discard that state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContainer, FollowCollegeMajorsFrag.newInstance(type))
                .commitNow()
        }
    }
}
