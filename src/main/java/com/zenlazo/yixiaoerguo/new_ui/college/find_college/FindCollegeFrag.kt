/*
 * Shows the filtered, paged college list. Pulling down asks for the first page, pulling up asks
 * for the next, and three injected popups pick provinces, levels and types. A tap in a popup
 * toggles an id in this fragment's sets and redraws that item. Confirming hands the set to
 * FindCollegeViewModel and refetches from the first page, while resetting only clears the set.
 * Filter options come from CollegeFilterViewModel, and both view models start loading in lazyLoad.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_college

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.CollegeFilterMenuBinding
import com.zenlazo.yixiaoerguo.binding.FindCollegeFragmentBinding
import com.zenlazo.yixiaoerguo.binding.HeaderFindCollegeBinding
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.CollegeFilterViewModel
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.CollegeHomePageAct
import com.zenlazo.yixiaoerguo.new_ui.college.find_college.adapter.FindCollegeAdapter
import com.zenlazo.yixiaoerguo.new_ui.college.popup.address.AddressFilterAdapter
import com.zenlazo.yixiaoerguo.new_ui.college.popup.address.CollegeAddressFilterPopup
import com.zenlazo.yixiaoerguo.new_ui.college.popup.college_level.CollegeLevelFilterPopup
import com.zenlazo.yixiaoerguo.new_ui.college.popup.college_level.LevelFilterAdapter
import com.zenlazo.yixiaoerguo.new_ui.college.popup.college_type.CollegeTypeFilterPopup
import com.zenlazo.yixiaoerguo.new_ui.college.popup.college_type.TypeFilterAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.zenlazo.yixiaoerguo.new_ui.college.popup.address.PopupChildClickCallback as AddressCallback
import com.zenlazo.yixiaoerguo.new_ui.college.popup.college_level.PopupChildClickCallback as LevelCallback
import com.zenlazo.yixiaoerguo.new_ui.college.popup.college_type.PopupChildClickCallback as TypeCallback

/**
 * The colleges a page at a time, filtered by province, level and type; the header tells how many
 * were found, and a row opens the college's home.
 */
@AndroidEntryPoint
class FindCollegeFrag : Hilt_FindCollegeFrag<FindCollegeFragmentBinding>() {

    private val viewModel: FindCollegeViewModel by viewModels()

    private val filterViewModel: CollegeFilterViewModel by viewModels()

    /**
     * The popups are field-injected by Hilt, so they are ready by the time initView uses them.
     */
    @Inject
    lateinit var addressFilterPopup: CollegeAddressFilterPopup

    @Inject
    lateinit var levelFilterPopup: CollegeLevelFilterPopup

    @Inject
    lateinit var typeFilterPopup: CollegeTypeFilterPopup

    private val adapter = FindCollegeAdapter(R.layout.item_rv_find_college, mutableListOf())

    /** The chosen filters, by id, until the popup's confirmation applies them. */
    private val addressIds = linkedSetOf<String>()
    private val levelIds = linkedSetOf<String>()
    /**
     * Type ids must be numeric, because on confirmation each one is turned into an Int with toInt.
     */
    private val typeIds = linkedSetOf<String>()

    override fun getLayoutId(): Int = R.layout.frag_find_college

    override fun initView() {
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { CollegeHomePageAct.start(requireContext(), it.id) }
        }
        mOpenBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mOpenBinding.setAdapter(adapter)
        mOpenBinding.setViewModel(viewModel)
        // A refresh asks with true for the first page, and a load more asks with false for the
        // next page.
        mOpenBinding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(context))
            setRefreshFooter(ClassicsFooter(context))
            setOnRefreshListener { viewModel.fetchUniversityList(true) }
            setOnLoadMoreListener { viewModel.fetchUniversityList(false) }
        }
        // The count of the colleges found stands beside the filter tabs (the rows' holders bind
        // only the college layout, so the list takes no header).
        val header = HeaderFindCollegeBinding.inflate(layoutInflater, mOpenBinding.tabLayout, false)
        // Each new count rewrites the header through the college_found_amount format.
        viewModel.foundCollegeAmount.observe(viewLifecycleOwner) {
            header.tvHeaderTitle.text = getString(R.string.college_found_amount, it)
        }
        viewModel.loadingEvent().observe(viewLifecycleOwner) {
            // getContentIfNotHandled lets each loading change act only once, so a value delivered
            // again does not show or hide the dialog a second time.
            it?.getContentIfNotHandled()?.let { isLoading -> if (isLoading) showLoading() else hideLoading() }
        }
        // The filter menu is attached inside initFilters before the header is added, so the count
        // comes after the filter tabs in tabLayout.
        initFilters()
        mOpenBinding.tabLayout.addView(header.root)
    }

    private fun initFilters() {
        val menu = CollegeFilterMenuBinding.inflate(layoutInflater, mOpenBinding.tabLayout, true)
        menu.tvFilter1.setText(R.string.college_filter_address)
        menu.tvFilter2.setText(R.string.college_filter_level)
        menu.tvFilter3.setText(R.string.college_filter_type)
        // Each popup opens anchored at tabLayout.
        menu.tabContainer1.setOnClickListener { addressFilterPopup.showPopupWindow(mOpenBinding.tabLayout) }
        menu.tabContainer2.setOnClickListener { levelFilterPopup.showPopupWindow(mOpenBinding.tabLayout) }
        menu.tabContainer3.setOnClickListener { typeFilterPopup.showPopupWindow(mOpenBinding.tabLayout) }

        // Address and level options arrive later and replace the popup's list on each change. The
        // type options are a fixed list, set right away.
        filterViewModel.addressList.observe(viewLifecycleOwner) { addressFilterPopup.setAddressEntities(it.toMutableList()) }
        filterViewModel.levelList.observe(viewLifecycleOwner) { levelFilterPopup.setLevelEntities(it.toMutableList()) }
        typeFilterPopup.setTypeEntities(filterViewModel.typeList().toMutableList())

        addressFilterPopup.setPopupChildClickCallback(object : AddressCallback {
            override fun onItemClick(adapter: AddressFilterAdapter, position: Int) {
                // A position with no item is ignored.
                val item = adapter.getItem(position) ?: return
                toggle(addressIds, item.id)
                // The popup receives a copy with the flag flipped, and the set is toggled to
                // match. For example, tapping an unselected province with id a adds a and redraws
                // the row as selected. Tapping it again removes a.
                addressFilterPopup.updateItem(item.copy(isSelected = !item.isSelected), position)
            }

            // Reset only empties the set. Nothing reaches the view model until onSure.
            override fun onReset() = addressIds.clear()

            override fun onSure() {
                // The ids go out in tap order, since the set is linked, as a copied list. The list
                // then reloads from the first page.
                viewModel.setPerformFilterAddressIds(addressIds.toList())
                viewModel.fetchUniversityList(true)
            }
        })
        levelFilterPopup.setPopupChildClickCallback(object : LevelCallback {
            override fun onItemClick(adapter: LevelFilterAdapter, position: Int) {
                val item = adapter.getItem(position) ?: return
                toggle(levelIds, item.id)
                levelFilterPopup.updateItem(item.copy(isSelected = !item.isSelected), position)
            }

            override fun onReset() = levelIds.clear()

            override fun onSure() {
                viewModel.setPerformFilterLevelIds(levelIds.toList())
                viewModel.fetchUniversityList(true)
            }
        })
        typeFilterPopup.setPopupChildClickCallback(object : TypeCallback {
            override fun onItemClick(adapter: TypeFilterAdapter, position: Int) {
                val item = adapter.getItem(position) ?: return
                toggle(typeIds, item.id)
                typeFilterPopup.updateItem(item.copy(isSelected = !item.isSelected), position)
            }

            override fun onReset() = typeIds.clear()

            override fun onSure() {
                viewModel.setPerformFilterTypeValues(typeIds.map { it.toInt() })
                viewModel.fetchUniversityList(true)
            }
        })
    }

    /**
     * Adds the id when it is absent and removes it when it is present. A null id changes nothing.
     */
    private fun toggle(ids: MutableSet<String>, id: String?) {
        id ?: return
        if (!ids.remove(id)) ids.add(id)
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The filter options and the first page load at the same time, so the list does not wait
        // for the filters.
        filterViewModel.fetchFilters()
        viewModel.fetchUniversityList(true)
    }
}
