/*
 * The activity shows two NotesListFragment pages, the user's own notes and the collected ones,
 * both filtered by the NoteQueryType passed to launch. The title and subtitle texts act as the tab
 * headers. Tapping one moves the pager, and every page change recolours both headers and switches
 * their dividers through selectTab. The activity has no presenter; the pages load their own notes.
 */
package com.zenlazo.yixiaoerguo.new_ui.notes.show

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.ActivityNotesBinding
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter
import com.zenlazo.yixiaoerguo.download.ContextView
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity
import com.zenlazo.yixiaoerguo.new_enum.NoteListType
import com.zenlazo.yixiaoerguo.new_enum.NoteQueryType
import com.zenlazo.yixiaoerguo.new_ui.notes.show.fragment_note.NotesListFragment

/**
 * The user's notes and the notes they collected, one page each, of the question bank or of the
 * mock exams.
 */
class NotesActivity : MvpActivity<MvpPresenter<ContextView>>() {

    companion object {
        /**
         * The key for the NoteQueryType extra; only launch writes it and only initView reads it.
         */
        private const val KEY_QUERY_TYPE = "noteQueryType"

        @JvmStatic
        fun launch(activity: Activity, queryType: NoteQueryType) {
            val intent = Intent(activity, NotesActivity::class.java)
            intent.putExtra(KEY_QUERY_TYPE, queryType)
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityNotesBinding

    override fun getLayoutId(): Int = R.layout.activity_notes

    /**
     * No presenter is created, which is why initPresenterData is empty.
     */
    override fun createPresenter(): MvpPresenter<ContextView>? = null

    override fun onViewsBound() {
        setTitleText("我的笔记")
    }

    override fun initView() {
        val content = inflatedView as ViewGroup
        // The binding is attached to the last child of the inflated content, so the notes layout
        // must be the final child of that container.
        binding = ActivityNotesBinding.bind(content.getChildAt(content.childCount - 1))
        // A missing extra falls back to NoteQueryType.DEFAULT.
        val queryType = intent.getSerializableExtra(KEY_QUERY_TYPE) as NoteQueryType? ?: NoteQueryType.DEFAULT
        val pages = listOf<Fragment>(
            NotesListFragment.newInstance(NoteListType.MINE.type, queryType),
            NotesListFragment.newInstance(NoteListType.COLLECT.type, queryType)
        )
        // Only the page on screen reaches the resumed state; the other stays started.
        binding.notesPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]
        }
        binding.notesPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })
        // The title goes to page 0 (own notes) and the subtitle to page 1 (collected notes).
        binding.titleText.setOnClickListener { binding.notesPager.currentItem = 0 }
        binding.subtitleText.setOnClickListener { binding.notesPager.currentItem = 1 }
        // The pager does not report page 0 at setup, so the first tab state is set by hand.
        selectTab(0)
    }

    override fun initPresenterData() {
    }

    /**
     * Position 0 darkens the title and shows the first divider, and position 1 does the same for
     * the subtitle. Any other value greys both headers and hides both dividers.
     */
    private fun selectTab(position: Int) {
        val selected = ContextCompat.getColor(this, R.color.color_111111)
        val normal = ContextCompat.getColor(this, R.color.color_999999)
        binding.titleText.setTextColor(if (position == 0) selected else normal)
        binding.subtitleText.setTextColor(if (position == 1) selected else normal)
        binding.firstDivider.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
        binding.secondDivider.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
    }
}
