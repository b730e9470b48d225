/*
 * Shows a configured page, either as one content fragment or as up to three tabbed sub-pages. A
 * launcher in the companion packs the page id, an optional navigation name and the page type into
 * the Intent. After the presenter exists, initAfterPresenter reads them back, and
 * initPresenterData then asks the presenter to load the page. The presenter answers through
 * showEntity, which labels the tabs and loads one PageConfigFragment per sub-page. Tab clicks
 * restyle the tab bar with selectTab and switch to the fragment at the same index.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig.page

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity
import com.zenlazo.yixiaoerguo.new_beans.ComponentEntity
import com.zenlazo.yixiaoerguo.new_beans.SubPageData
import com.zenlazo.yixiaoerguo.new_enum.ConfigPageType
import com.zenlazo.yixiaoerguo.new_enum.PageQueryType
import com.zenlazo.yixiaoerguo.new_ui.appconfig.PageConfigFragment
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_config.*
import me.yokeyword.fragmentation.ISupportFragment

@AndroidEntryPoint
class ConfigPageActivity : Hilt_ConfigPageActivity<PageConfigPresenter>(), PageConfigView, View.OnClickListener {

    private var pageId:String? = null
    private var navName:String? = null
    /**
     * Starts as PAGE but is replaced by the launch extra in initAfterPresenter, so the value
     * passed to the launcher is what the presenter and fragments receive.
     */
    private var configPageType = ConfigPageType.PAGE //页面类型


    companion object Launcher{

        /**
         * Kept in the companion, so one value is shared by every instance of this screen in the
         * process; it is 1-based like the indices selectTab takes.
         */
        private var currentTabIndex = 1

        /**
         * 获取当前页签
         */
        fun getCurrentTabIndex(): Int = currentTabIndex

        /**
         * 设置当前页签
         */
        fun setCurrentTabIndex(currentTabIndex: Int) {
            this.currentTabIndex = currentTabIndex
        }

        private const val KEY_PAGE_ID = "pageId"
        private const val KEY_NAV = "nav"
        private const val KEY_CONFIG_PAGE_TYPE = "configPageType"

        /**
         * 打开配置页面（传递导航名称）
         * @param activity Activity根容器
         * @param pageId 页面id
         * @param nav 导航名字
         * @param configPageType 页面类型
         */
        @JvmStatic
        fun openWithNav(activity: Activity, pageId: String, nav: String?, configPageType: ConfigPageType) {
            // nav may be null; then the extra holds null and navName later falls back to the
            // entity name in showEntity.
            val intent = Intent(activity, ConfigPageActivity::class.java)
            intent.putExtra(KEY_PAGE_ID, pageId)
            intent.putExtra(KEY_NAV, nav)
            intent.putExtra(KEY_CONFIG_PAGE_TYPE,configPageType)
            activity.startActivity(intent)
        }


        /**
         * 打开配置页面（不传递导航名称，使用页面返回名称）
         * @param activity Activity根容器
         * @param pageId 页面id
         * @param configPageType 页面类型
         */
        @JvmStatic
        fun openWithoutNav(activity: Activity, pageId: String, configPageType: ConfigPageType) {
            // Leaves the nav extra out entirely, so navName reads back as null and the tab title
            // comes from the loaded entity's name.
            val intent = Intent(activity, ConfigPageActivity::class.java)
            intent.putExtra(KEY_PAGE_ID, pageId)
            intent.putExtra(KEY_CONFIG_PAGE_TYPE,configPageType)
            activity.startActivity(intent)
        }
    }

    /**
     * 分页片段
     */
    private var fragments:Array<ISupportFragment?>? = null//分页片段

    override fun getLayoutId(): Int = R.layout.activity_config

    override fun initView() {
    }

    override fun initAfterPresenter() {
        super.initAfterPresenter()
        pageId = intent.getStringExtra(KEY_PAGE_ID)
        navName = intent.getStringExtra(KEY_NAV)
        // These extras are read here because initPresenterData relies on pageId and configPageType
        // being set.
        configPageType = intent.getSerializableExtra(KEY_CONFIG_PAGE_TYPE) as ConfigPageType

        back.setOnClickListener(this)
        tab_one_group.setOnClickListener(this)
        tab_two_group.setOnClickListener(this)
        tab_three_group.setOnClickListener(this)
    }

    override fun initPresenterData() {
        // Without a page id nothing is requested, so showEntity is never reached and only a toast
        // appears.
        pageId?.let {
            presenter.loadPage(this,it,configPageType)
        } ?:run{
            ToastUtils2.show("页面id为空")
        }
    }

    override fun onViewsBound() {
        // The inherited toolbar is hidden because this layout has its own back button and tab bar.
        toolbar.visibility = View.GONE
    }

    /**
     * 设置指定页签选中状态
     */
    fun selectTab(tabIndex:Int){
        tab_one.setTextColor(
            if (tabIndex == 1) {
                ResourcesCompat.getColor(resources,R.color.black,theme)
            } else {
                ResourcesCompat.getColor(resources,R.color.color_898991,theme)
            }
        )

        tab_two.setTextColor(
            if (tabIndex == 2) {
                ResourcesCompat.getColor(resources,R.color.black,theme)
            } else {
                ResourcesCompat.getColor(resources,R.color.color_898991,theme)
            }
        )

        tab_three.setTextColor(
            if (tabIndex == 3) {
                ResourcesCompat.getColor(resources,R.color.black,theme)
            } else {
                ResourcesCompat.getColor(resources,R.color.color_898991,theme)
            }
        )

        tab_one_bt_line.visibility =  if (tabIndex == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }

        tab_two_bt_line.visibility =  if (tabIndex == 2) {
            View.VISIBLE
        } else {
            View.GONE
        }

        tab_three_bt_line.visibility =  if (tabIndex == 3) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * 绑定Tab栏页签信息
     */
    private fun bindTabs(pages:List<SubPageData>?){
        //初始化标签列表
        pages?.forEachIndexed { index, subPageData ->
            when(index){

                //第一个标签
                0 -> {
                    tab_one_group.visibility = View.VISIBLE
                    tab_one.text = subPageData.name

                    // A single page needs no selection marker, while with several the first tab
                    // starts underlined to match the fragment shown first.
                    if (pages.size == 1){
                        tab_one_bt_line.visibility = View.GONE
                    }else{
                        tab_one_bt_line.visibility = View.VISIBLE
                    }
                }

                //第二个标签
                1->{
                    tab_two_group.visibility = View.VISIBLE
                    tab_two.text = subPageData.name
                    tab_two_bt_line.visibility = View.GONE
                    // The separator before a tab is shown only when that tab exists.
                    gapOne.visibility = View.VISIBLE

                }

                //第三个标签
                2->{
                    tab_three_group.visibility = View.VISIBLE
                    tab_three.text = subPageData.name
                    tab_three_bt_line.visibility = View.GONE
                    gapTwo.visibility = View.VISIBLE
                }
            }
        }

        //分页列表为空时只显示第一个页签，标题取导航名称
        if (pages == null || pages.isEmpty()){
            tab_one_group.visibility = View.VISIBLE
            navName?.let {
                tab_one.text = it
            }
            tab_one_bt_line.visibility = View.GONE
        }
    }

    override fun createPresenter(): PageConfigPresenter? = PageConfigPresenter()

    override fun showLoadError() {
    }

    override fun showEntity(entity: ComponentEntity) {
        val pages = entity.pages
        // Must run before bindTabs, because with no sub-pages the single tab takes its title from
        // navName, which falls back to the entity name when no launch extra was given.
        if (navName == null) navName = entity.name
        bindTabs(pages)
        if (pages == null || pages.isEmpty()){
            // The page itself becomes the only content, queried as a sub-page under its own id and
            // titled with the entity name.
            if (pageId != null) loadRootFragment(R.id.container, PageConfigFragment.newInstance(PageQueryType.SUBPAGE,pageId!!,configPageType,entity.name))
        }else{
            // From here pageId refers to the first sub-page, not the page that was opened.
            pageId = entity.pages?.get(0)?.id

            // Sized to every sub-page, so four pages give four fragments even though only three
            // tabs can reach them.
            fragments = arrayOfNulls<ISupportFragment>(pages.size)
            pages.forEachIndexed { index, subPageData ->
                subPageData.id?.let {
                    fragments?.set(index,PageConfigFragment.newInstance(PageQueryType.SUBPAGE,it,configPageType,subPageData.name))
                }
            }

            fragments?.let {
                if (it.isNotEmpty()){
                    // Passing index 0 shows the first fragment, which agrees with the first tab
                    // being underlined in bindTabs.
                    loadRootFragments(R.id.container,0,*it)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v){
            tab_one_group -> {
                selectTab(1)
                // When the page has no sub-pages, fragments is null, so null is handed to
                // showFragment.
                showFragment(fragments?.get(0))
            }
            tab_two_group -> {
                selectTab(2)
                showFragment(fragments?.get(1))
            }
            tab_three_group -> {
                selectTab(3)
                showFragment(fragments?.get(2))
            }
            back ->{
                // Closes this screen and returns to whichever activity started it.
                finish()
            }
        }
    }
}
