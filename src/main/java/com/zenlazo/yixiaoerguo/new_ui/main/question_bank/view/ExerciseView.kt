/*
 * A header view that shows one exercise set's name and counts and reports taps through a single
 * OnExerciseActionListener. Its reset text calls onReset, and the note, favourite and wrong
 * entries call onTypeSelected with the matching ExerciseEnum. bindExercise only writes texts, so
 * it can run again whenever new counts arrive.
 */
package com.zenlazo.yixiaoerguo.new_ui.main.question_bank.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_enum.ExerciseEnum
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.bean.ExerciseEntity

/**
 * Header of an exercise list: the set's name and progress, a reset action, and entries for its
 * notes, favourites and wrong questions.
 */
class ExerciseView(context: Context) : FrameLayout(context) {

    interface OnExerciseActionListener {
        fun onReset()
        fun onTypeSelected(type: ExerciseEnum)
    }

    private var listener: OnExerciseActionListener? = null
    private val name: TextView
    private val progress: TextView
    private val note: TextView
    private val collect: TextView
    private val wrong: TextView

    init {
        // Inflating with attachToRoot true places the layout inside this FrameLayout, so the
        // findViewById calls below find its children.
        LayoutInflater.from(context).inflate(R.layout.view_exercise, this, true)
        name = findViewById(R.id.tvExerciseName)
        progress = findViewById(R.id.tvExerciseProgress)
        note = findViewById(R.id.tvExerciseNote)
        collect = findViewById(R.id.tvExerciseCollect)
        wrong = findViewById(R.id.tvExerciseWrong)
        findViewById<TextView>(R.id.tvExerciseReset).setOnClickListener { listener?.onReset() }
        note.setOnClickListener { listener?.onTypeSelected(ExerciseEnum.NOTE) }
        collect.setOnClickListener { listener?.onTypeSelected(ExerciseEnum.COLLECT) }
        wrong.setOnClickListener { listener?.onTypeSelected(ExerciseEnum.WRONG_QUESTION) }
    }

    /**
     * Takes the action listener rather than a View.OnClickListener; taps before it is set do
     * nothing, since each call is null-safe.
     */
    fun setOnClickListener(listener: OnExerciseActionListener) {
        this.listener = listener
    }

    fun bindExercise(entity: ExerciseEntity) {
        name.text = entity.name
        progress.text = "已做${entity.doneNum}题"
        note.text = "笔记 ${entity.noteNum}"
        collect.text = "收藏 ${entity.collectNum}"
        wrong.text = "错题 ${entity.wrongNum}"
    }
}
