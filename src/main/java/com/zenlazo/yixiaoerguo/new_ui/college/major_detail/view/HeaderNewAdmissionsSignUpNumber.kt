/*
 * Custom FrameLayout that inflates its header layout into itself when constructed and shows
 * whatever string is passed to setNumber; only the code-only constructor exists.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.major_detail.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenlazo.yixiaoerguo.binding.HeaderNewAdmissionsNumberBinding

//招生人数
class HeaderNewAdmissionsSignUpNumber : FrameLayout {

    private val binding: HeaderNewAdmissionsNumberBinding =
        HeaderNewAdmissionsNumberBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    fun setNumber(number: String) {
        binding.tvSignUpNumber.text = number
    }
}
