/*
 * Shows a two-pane major picker: broad disciplines on the left, and first-level disciplines with
 * their majors on the right. Both lists come from FindMajorsViewModel's LiveData, while taps and
 * the Academic/Professional tabs call back into the view model. When a major is tapped, the screen
 * walks up the right list to find that major's group. In "getMajor" mode it then posts the chosen
 * major and closes. In every other mode it opens MajorUniversityAct.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_majors

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.analytics.EventReporter
import com.zenlazo.yixiaoerguo.binding.BaseDisciplinesBinding
import com.zenlazo.yixiaoerguo.event.SelectMajorEvent
import com.zenlazo.yixiaoerguo.new_beans.college_repos.AdmissionsMajor
import com.zenlazo.yixiaoerguo.new_beans.college_repos.Disciplines
import com.zenlazo.yixiaoerguo.new_beans.college_repos.FirstDisciplines
import com.zenlazo.yixiaoerguo.new_beans.college_repos.MajorParams
import com.zenlazo.yixiaoerguo.new_enum.CollegeSearchType
import com.zenlazo.yixiaoerguo.new_enum.DisciplinesItemType
import com.zenlazo.yixiaoerguo.new_enum.MasterType
import com.zenlazo.yixiaoerguo.new_ui.college.find_majors.find.MajorUniversityAct
import com.zenlazo.yixiaoerguo.new_ui.college.serch.CollegeSearchActivity
import com.zenlazo.yixiaoerguo.utils.ViewUtils

@dagger.hilt.android.AndroidEntryPoint
class FindMajorsAct : Hilt_FindMajorsAct<BaseDisciplinesBinding>() {

    private val binding get() = mOpenBinding

    /**
     * Set from the launching intent in onCreate. Only "getMajor" changes behaviour; any other
     * value keeps the search bar and opens the university screen when a major is tapped.
     */
    private var pageType = ""

    private val viewModel: FindMajorsViewModel by viewModels()

    private lateinit var disciplinesAdapter: FindMajorsAdapter // 大类学科
    private lateinit var firstDisciplinesAdapter: FindMajorsAdapter // 一级学科

    private var currentDisciplines: Disciplines? = null // disciplinesAdapter中选中的大类学科
    private var currentFirstDisciplines: FirstDisciplines? = null // firstDisciplinesAdapter中选中的一级学科

    companion object {
        @JvmStatic
        fun start(context: Context, type: String) {
            val intent = Intent(context, FindMajorsAct::class.java)
            val bundle = Bundle()
            // Stored under "type", the key that onCreate reads back into pageType.
            bundle.putString("type", type)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The search view cannot take focus, so a tap does not start typing. The tap goes to
        // onClick, which opens CollegeSearchActivity.
        binding.searchBar.searchView.isFocusable = false
        binding.searchBar.searchView.isFocusableInTouchMode = false
        binding.searchBar.searchView.hint = "搜索专业"

        intent?.extras?.apply {
            // If the extra is missing, the page falls back to "filterMajor" and behaves as the
            // default mode.
            pageType = getString("type", "filterMajor")
        }
        initViews()
        // Must run before observeViewModel. The observers use the lateinit adapters, and touching
        // them before they are assigned would throw.
        setupRecyclerViews()
        observeViewModel()
        // The observers are already registered when this first fetch starts.
        viewModel.fetchDisciplinesMajor()
        EventReporter.instance.trackLibraryHomepage("专业列表页面")
    }

    private fun initViews() {
        com.leaf.library.StatusBarUtil.setLightMode(this)
        binding.searchBar.ivBack.setOnClickListener(this)
        binding.searchBar.searchView.setOnClickListener(this)
        ViewUtils.setRoundBackground(binding.searchBar.searchView, "#F4F6FA", 18f)
        // In "getMajor" mode the screen is used only to pick a major, so the search bar is hidden.
        when (pageType) {
            "getMajor" -> {
                binding.searchBar.root.visibility = View.GONE
            }
        }

        // The Academic tab is drawn as selected at start. onClick later redraws both tabs
        // together, so exactly one stays highlighted.
        updateTabState(binding.tvAcademic, binding.ivIndicator1, true)
        updateTabState(binding.tvProfessional, binding.ivIndicator2, false)
        binding.clAcademic.setOnClickListener(this)
        binding.clProfessional.setOnClickListener(this)
    }

    /**
     * Marks the selected tab with bold, dark text and a visible indicator. Unselected tabs get
     * normal grey text, and their indicator is made INVISIBLE rather than GONE, so it still takes
     * up its space.
     */
    private fun updateTabState(tv: TextView, iv: ImageView, isSelected: Boolean) {
        val typeface = if (isSelected) {
            Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        tv.setTextColor(
            ContextCompat.getColor(
                this,
                if (isSelected) R.color.color_14161D else R.color.color_898991
            )
        )
        tv.typeface = typeface
        iv.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }

    private fun setupRecyclerViews() {
        // 设置大类学科的RecyclerView
        disciplinesAdapter = FindMajorsAdapter(arrayListOf()).apply {
            setOnItemClickListener { adapter, view, position ->
                val itemData = (adapter as? FindMajorsAdapter)?.getItem(position)
                itemData?.let {
                    when (it.itemType) {
                        // Only items of the DISCIPLINES type react here. Any other item type in
                        // the left list is ignored.
                        DisciplinesItemType.DISCIPLINES.value -> {
                            (it as? Disciplines)?.let { disciplines ->
                                viewModel.selectDisciplines(disciplines, position)
                            }
                        }
                    }
                }
            }
        }
        binding.rvDisciplines.layoutManager = LinearLayoutManager(this@FindMajorsAct)
        binding.rvDisciplines.adapter = disciplinesAdapter;

        // 设置一级学科和入围专业的RecyclerView
        firstDisciplinesAdapter = FindMajorsAdapter(arrayListOf()).apply {
            setOnItemClickListener { adapter, view, position ->
                val itemData = (adapter as? FindMajorsAdapter)?.getItem(position)
                itemData?.let {
                    when (it.itemType) {
                        DisciplinesItemType.FIRST_DISCIPLINES.value -> {
                            // This tap only records the choice; opening a major uses the group
                            // listed above that major.
                            currentFirstDisciplines = it as? FirstDisciplines
                        }

                        DisciplinesItemType.ADMISSIONS_MAJORS.value -> {
                            // A row marked ADMISSIONS_MAJORS that is not an AdmissionsMajor is
                            // ignored.
                            val majors = it as? AdmissionsMajor
                            if (majors != null) {
                                // Found again on every major tap, so an earlier header tap cannot
                                // send the wrong group name.
                                currentFirstDisciplines = findFirstDisciplines(position)
                                when (pageType) {
                                    "getMajor" -> {
                                        // Hands the major's id and name to whatever listens for
                                        // SelectMajorEvent, then closes this picker.
                                        SelectMajorEvent(majors.id, majors.name).post()
                                        finish()
                                    }

                                    else -> {
                                        // If currentDisciplines or its masters list is null, the
                                        // master value sent is 0.
                                        MajorUniversityAct.start(
                                            this@FindMajorsAct, majors.id, MajorParams(
                                                currentDisciplines?.name,
                                                currentFirstDisciplines?.name,
                                                currentDisciplines?.masters?.get(0) ?: 0,
                                                majors.id,
                                                majors.name,
                                                majors.code
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        binding.rvFirstDisciplines.layoutManager = LinearLayoutManager(this@FindMajorsAct)
        binding.rvFirstDisciplines.adapter = firstDisciplinesAdapter;
    }

    /**
     * Walks backwards from the tapped row, starting with that row, and returns the nearest
     * FIRST_DISCIPLINES header. For example, with [header A, m1, m2, header B, m3], tapping
     * position 4 checks 4 and then finds B at 3. Returns null if no header comes before the row.
     */
    private fun findFirstDisciplines(position: Int): FirstDisciplines? {
        for (i in position downTo 0) {
            val item = firstDisciplinesAdapter.getItem(i)
            if (item?.itemType == DisciplinesItemType.FIRST_DISCIPLINES.value) {
                return item as? FirstDisciplines
            }
        }
        return null
    }

    private fun observeViewModel() {
        viewModel.disciplines.observe(this, Observer { disciplines ->
            disciplines?.let {
                // Null emissions are skipped. A non-null list replaces the whole left list.
                disciplinesAdapter.setNewData(it)
            }
        })
        viewModel.disciplinesMultiItemModel.observe(this, Observer { item ->
            item?.let {
                // Replaces only the row at pos with the new model, without reloading the rest of
                // the left list.
                disciplinesAdapter.setData(it.pos, it.itemModel)
            }
        })

        viewModel.firstDisciplines.observe(this, Observer { items ->
            items?.let {
                // Replaces the whole right list, headers and majors together, which is why
                // findFirstDisciplines can rely on row order.
                firstDisciplinesAdapter.setNewData(it)
            }
        })

        viewModel.defSelectedDisciplines.observe(this, Observer { model ->
            currentDisciplines = model
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }

            R.id.searchView -> {
                CollegeSearchActivity.start(this, CollegeSearchType.MAJOR)
            }

            R.id.clAcademic -> {
                // Tapping the tab that is already selected does nothing, so no second fetch is
                // made. The type is stored before fetching, so this check sees the new tab on the
                // next tap.
                if (viewModel.getMasterType() != MasterType.ACADEMIC.value) {
                    viewModel.setMasterType(MasterType.ACADEMIC.value)
                    viewModel.fetchDisciplinesMajor()
                    updateTabState(binding.tvAcademic, binding.ivIndicator1, true)
                    updateTabState(binding.tvProfessional, binding.ivIndicator2, false)
                }
            }

            R.id.clProfessional -> {
                if (viewModel.getMasterType() != MasterType.PROFESSIONAL.value) {
                    viewModel.setMasterType(MasterType.PROFESSIONAL.value)
                    viewModel.fetchDisciplinesMajor()
                    updateTabState(binding.tvAcademic, binding.ivIndicator1, false)
                    updateTabState(binding.tvProfessional, binding.ivIndicator2, true)
                }
            }
        }
    }

    /**
     * The layout resource for this screen, given to the base class through this property.
     */
    override val contentLayoutId: Int get() = R.layout.activity_find_majors
}
