/*
 * Checks the data bindings of list rows. The message row is inflated through DataBindingUtil, so
 * the generated mapper chooses its binding class. Four variables are set, executePendingBindings
 * applies them, and the texts and the tag's visibility are read back. A later change to the
 * description's visibility shows that the bindings run again on the next execute. College rows are
 * built by calling binding constructors on inflated views and are bound to one UniversityBean;
 * binding a row again with null must clear its address.
 */
package com.zenlazo.yixiaoerguo.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.CollegeItemBinding
import com.zenlazo.yixiaoerguo.binding.ItemMessageDetailBinding
import com.zenlazo.yixiaoerguo.new_beans.college_repos.AddressBean
import com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The message row's binding comes from DataBindingUtil, as its list adapter gets it (through the app's
 * DataBinderMapperImpl); the college rows' bindings are made the way that mapper makes them.
 */
@RunWith(RobolectricTestRunner::class)
class DataBindingsTest {
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    )

    /**
     * Inflates with no parent and without attaching, giving a detached root view to hand to the
     * binding constructors below.
     */
    private fun inflate(layout: Int): View = inflater.inflate(layout, null, false)

    @Test
    fun messageDetailRowShowsItsVariables() {
        val binding = DataBindingUtil.inflate<ItemMessageDetailBinding>(inflater, R.layout.item_message_detail, null, false)
        binding.setTitle("课程更新")
        binding.setDescribe("第三章已上线")
        binding.setCreateTime("2026.12.01")
        binding.setTagVisibility(View.GONE)
        // Data binding applies variables lazily; executePendingBindings runs them now so the views
        // can be read at once.
        binding.executePendingBindings()

        assertEquals("课程更新", binding.messageDetailTitle.text.toString())
        assertEquals("第三章已上线", binding.messageDetailDes.text.toString())
        assertEquals("2026.12.01", binding.messageDetailCreateTime.text.toString())
        assertEquals(View.GONE, binding.messageDetailTag.visibility)

        binding.setDescribeVisibility(View.GONE)
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.messageDetailDes.visibility)
    }

    @Test
    fun collegeRowsShowTheUniversity() {
        // Only address, name, type and followed are passed to the bean, by name.
        val university = UniversityBean(address = AddressBean(name = "北京"), name = "一所大学", type = 1, followed = false)

        // CollegeItemBinding gets a null component and the inflated major row; its address view
        // must show the name of the bean's address.
        val majorRow = CollegeItemBinding(null, inflate(R.layout.item_rv_major_university))
        majorRow.setUniversity(university)
        majorRow.executePendingBindings()
        assertEquals("北京", majorRow.tvAddress.text.toString())

        // The hot college row's generated Impl binding must show the university's own name in its
        // title.
        val hotRow = ItemRvHotCollegeBindingImpl(null, inflate(R.layout.item_rv_hot_college))
        hotRow.setUniversity(university)
        hotRow.executePendingBindings()
        assertEquals("一所大学", hotRow.title.text.toString())

        // A row bound again without a university shows no address.
        majorRow.setUniversity(null)
        majorRow.executePendingBindings()
        // A null university must give an empty address text, not the previous row's address.
        assertEquals("", majorRow.tvAddress.text.toString())
    }
}
