/*
 * Carries a type and a major or adjusted-major id from the caller into a single MajorHomeFrag
 * placed in flContainer.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.major_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.BaseFrameBinding
import dagger.hilt.android.AndroidEntryPoint

/** One major of one college: holds MajorHomeFrag, which shows the major's header and its tabs. */
@AndroidEntryPoint
class MajorDetailsAct : Hilt_MajorDetailsAct<BaseFrameBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, type: String, majorId: String?, majorAdjustId: String?) {
            val intent = Intent(context, MajorDetailsAct::class.java)
            intent.putExtra("type", type)
            intent.putExtra("majorId", majorId)
            intent.putExtra("majorAdjustId", majorAdjustId)
            context.startActivity(intent)
        }
    }

    override val contentLayoutId: Int get() = R.layout.activity_major_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation so the restored fragment and its arguments are kept rather than
        // replaced.
        if (savedInstanceState == null) {
            // A missing type falls back to "major"; both ids pass through as they are, null
            // included.
            supportFragmentManager.beginTransaction().replace(
                R.id.flContainer,
                MajorHomeFrag.newInstance(
                    intent.getStringExtra("type") ?: "major",
                    intent.getStringExtra("majorId"),
                    intent.getStringExtra("majorAdjustId")
                )
            ).commitNow()
        }
    }
}
