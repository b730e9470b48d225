/*
 * Renders the college filter popup's option rows for nine item types on top of BaseQuickAdapter.
 * The init block installs a MultiTypeDelegate that reads each item's itemType and maps it to one
 * of three layouts. convert then reads the holder's view type and gets the matching ViewBinding
 * through BaseBindingUtils and one of the binder objects. It casts the item with as? to the
 * expected model class and hands both to a bind method. All five types on the disciplines layout
 * end in applyTextStyle, so their text, weight and color follow one rule, while address, level and
 * type rows set their own views.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.popup.common

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.growingio.android.sdk.autoburry.VdsAgent
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.databinding.ItemRvFilterCollegeAddressBinding
import com.zenlazo.yixiaoerguo.databinding.ItemRvFilterCollegeTypeBinding
import com.zenlazo.yixiaoerguo.binding.ItemRvFilterDisciplinesBinding
import com.zenlazo.yixiaoerguo.new_enum.CollegeFilterItemType
import com.zenlazo.yixiaoerguo.new_enum.UniversityAreaType
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.BaseBindingUtils
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.AddressFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.AiAddressFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.CollegeFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.DisciplinesFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.LevelFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.MasterFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.StudyFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.TypeFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.YearFilterModel
import com.zenlazo.yixiaoerguo.utils.ViewUtils

/**
 * 高校筛选页-通用筛选列表适配器
 *
 * 在 BaseQuickAdapter 上支持多种 ItemType，通过 bindAddress/bindLevel/bindType/bindDisciplines 等
 * 分别渲染地址/层级/类型/专业等筛选项。内部通过 BaseBindingUtils 获取 ViewBinding。
 *
 * @param T 筛选项模型，必须实现 [CollegeFilterModel]。
 * @param list 初始数据列表。
 */
class CollegeCommonFilterAdapter<T : CollegeFilterModel>(list: List<T>?) :
    BaseQuickAdapter<T, BaseViewHolder>(list) {

    /**
     * Assign the delegate first, because each registerItemType call below goes through this
     * property.
     */
    init {
        multiTypeDelegate = object : MultiTypeDelegate<T>() {
            /**
             * 返回筛选项自身的 ItemType，为空时返回 [CollegeFilterItemType.NONE]。
             */
            override fun getItemType(model: T?): Int {
                // A null item maps to NONE, whose layout is registered just below.
                return model?.itemType ?: CollegeFilterItemType.NONE.value
            }
        }
        // 注册默认项兜底布局
        multiTypeDelegate.registerItemType(
            CollegeFilterItemType.NONE.value, R.layout.item_rv_filter_college_address
        )
        // ADDRESS_FILTER and LEVEL_FILTER share the address row layout but stay separate view
        // types, so RecyclerView never recycles a row of one into the other.
        multiTypeDelegate.registerItemType(
            CollegeFilterItemType.ADDRESS_FILTER.value, R.layout.item_rv_filter_college_address
        )
        multiTypeDelegate.registerItemType(
            CollegeFilterItemType.LEVEL_FILTER.value, R.layout.item_rv_filter_college_address
        )
        // Only the university type filter uses the type layout, and convert binds it through
        // TypeViewBinder.
        multiTypeDelegate.registerItemType(
            CollegeFilterItemType.UNIVERSITY_TYPE_FILTER.value, R.layout.item_rv_filter_college_type
        )
        // DISCIPLINES_FILTER and the four registrations after it all use the disciplines layout,
        // and convert binds each of them through ItemRvFilterDisciplinesBinding.
        multiTypeDelegate.registerItemType(
            CollegeFilterItemType.DISCIPLINES_FILTER.value, R.layout.item_rv_filter_disciplines
        )
        // 注册硕士点筛选布局
        multiTypeDelegate.registerItemType(
            CollegeFilterItemType.MASTER_FILTER.value, R.layout.item_rv_filter_disciplines
        )
        // 注册 AI 地址筛选布局
        multiTypeDelegate.registerItemType(
            CollegeFilterItemType.AI_ADDRESS_FILTER.value, R.layout.item_rv_filter_disciplines
        )
        // 注册年筛选布局
        multiTypeDelegate.registerItemType(
            CollegeFilterItemType.YEAR_FILTER.value, R.layout.item_rv_filter_disciplines
        )
        // 注册学习筛选布局
        multiTypeDelegate.registerItemType(
            CollegeFilterItemType.STUDY_FILTER.value, R.layout.item_rv_filter_disciplines
        )
    }

    /**
     * 绑定地址筛选项。
     */
    private fun bindAddress(binding: ItemRvFilterCollegeAddressBinding, model: AddressFilterModel?) {
        // A null model returns before any view is touched, including the null that convert's as?
        // cast produces when the class does not match.
        model ?: return
        binding.tvAddressName.text = model.name?.takeIf { it.isNotBlank() } ?: ""
        // The tag color is picked from model.type, and an unmatched type falls back to the same
        // color as A_AREA; for example a model whose type equals B_AREA.value gets "#B7B7B7".
        val colorStr: String = when (model.type) {
            UniversityAreaType.A_AREA.value -> "#9FA0B5"
            UniversityAreaType.B_AREA.value -> "#B7B7B7"
            UniversityAreaType.OTHER_AREA.value -> "#FF7F46"
            else -> {
                "#9FA0B5"
            }
        }
        // A null or blank typeName shows "其他", so the tag always has text; the chosen color string
        // and 2.5f then go to ViewUtils.setRoundBackground for the tag.
        binding.tvAreaType.text = model.typeName?.takeIf { it.isNotBlank() } ?: "其他"
        ViewUtils.setRoundBackground(
            binding.tvAreaType,
            colorStr,
            2.5f,
        )

        // Selection drives both the check icon state and the name color: a selected row gets
        // color_ff7f46 text and an unselected one color_333333.
        binding.ivSelect.isSelected = model.isSelected
        val color = if (model.isSelected) R.color.color_ff7f46 else R.color.color_333333
        binding.tvAddressName.setTextColor(ContextCompat.getColor(mContext, color))
    }

    /**
     * 绑定层级筛选项。
     */
    private fun bindLevel(binding: ItemRvFilterCollegeAddressBinding, model: LevelFilterModel?) {
        model ?: return
        binding.tvAddressName.text = model.name?.takeIf { it.isNotBlank() } ?: ""
        // Level rows reuse the address layout without the area tag; INVISIBLE hides the tag but
        // keeps the space it takes in the layout.
        binding.tvAreaType.visibility = View.INVISIBLE
        // VdsAgent.onSetViewVisibility receives the same view and value right after the change.
        VdsAgent.onSetViewVisibility(binding.tvAreaType, View.INVISIBLE)

        binding.ivSelect.isSelected = model.isSelected
        val color = if (model.isSelected) R.color.color_ff7f46 else R.color.color_333333
        binding.tvAddressName.setTextColor(ContextCompat.getColor(mContext, color))
    }

    /**
     * 绑定学校类型筛选项。
     */
    private fun bindType(binding: ItemRvFilterCollegeTypeBinding, model: TypeFilterModel?) {
        model ?: return
        // The name is assigned as given, with no blank-to-empty fallback as the other bind methods
        // have.
        binding.tvTypeName.text = model.name
        // Selected rows get color_ff7f46 text and a "#FFFAF8" background, and unselected rows get
        // color_111111 and "#ffffff". Both are set on every bind, so a recycled row does not keep
        // the previous state.
        val textColor = when {
            model.isSelected -> R.color.color_ff7f46
            else -> R.color.color_111111
        }
        binding.tvTypeName.setTextColor(ContextCompat.getColor(mContext, textColor))
        val bgColor = when {
            model.isSelected -> "#FFFAF8"
            else -> "#ffffff"
        }
        ViewUtils.setRoundBackground(
            binding.tvTypeName,
            bgColor,
            15f,
        )

    }

    /**
     * 绑定专业筛选项。
     */
    private fun bindDisciplines(
        binding: ItemRvFilterDisciplinesBinding, model: DisciplinesFilterModel?
    ) {
        // Discipline rows turn color_333333 in bold when selected and stay color_999999 in normal
        // weight otherwise.
        model ?: return
        applyTextStyle(
            binding.tvTitle, model.name, model.isSelected, R.color.color_999999, R.color.color_333333
        )

    }

    /**
     * 绑定 AI 地址筛选项。
     */
    private fun bindAiAddress(
        binding: ItemRvFilterDisciplinesBinding, model: AiAddressFilterModel?
    ) {
        // Unlike the other disciplines-layout rows, a selected AI address uses color_ff7f46
        // instead of color_333333.
        model ?: return
        applyTextStyle(
            binding.tvTitle, model.name, model.isSelected, R.color.color_999999, R.color.color_ff7f46
        )
    }

    /**
     * Binds a master item the way bindDisciplines does: same layout, same two colors, bold when
     * selected, and an early return for a null or mismatched model.
     */
    private fun bindMaster(binding: ItemRvFilterDisciplinesBinding, model: MasterFilterModel?) {
        model ?: return
        applyTextStyle(
            binding.tvTitle, model.name, model.isSelected, R.color.color_999999, R.color.color_333333
        )
    }


    /**
     * Same rule as bindMaster, applied to a year item.
     */
    private fun bindYear(binding: ItemRvFilterDisciplinesBinding, model: YearFilterModel?) {
        model ?: return
        applyTextStyle(
            binding.tvTitle, model.name, model.isSelected, R.color.color_999999, R.color.color_333333
        )
    }

    /**
     * Same rule as bindMaster, applied to a study item.
     */
    private fun bindStudy(binding: ItemRvFilterDisciplinesBinding, model: StudyFilterModel?) {
        model ?: return
        applyTextStyle(
            binding.tvTitle, model.name, model.isSelected, R.color.color_999999, R.color.color_333333
        )
    }


    /**
     * 统一处理文本内容与选中态样式。
     */
    private fun applyTextStyle(
        view: TextView,
        text: String?,
        isSelected: Boolean,
        defColorRes: Int,
        selectedColorRes: Int
    ) {
        // Null or blank text shows as empty, so "  " becomes "".
        view.text = text.takeIf { !it.isNullOrBlank() } ?: ""
        // The weight is reset to normal first because holders are recycled. Without this, a row
        // that was bold for a selected item would stay bold after rebinding to an unselected one.
        view.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        if (isSelected) {
            view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        // Both color arguments are color resource ids resolved through mContext. For example, a
        // selected item with defaults color_999999 and color_ff7f46 gets color_ff7f46 text in
        // bold.
        val color = if (isSelected) selectedColorRes else defColorRes
        view.setTextColor(ContextCompat.getColor(mContext, color))
    }

    /**
     * 根据 ItemType 分派给具体绑定函数。
     */
    override fun convert(helper: BaseViewHolder, model: T?) {
        // The holder's view type comes from the delegate's getItemType, so it matches the item's
        // itemType. NONE has no branch here, so convert binds nothing for it.
        val itemType = helper.itemViewType
        when (itemType) {
            CollegeFilterItemType.ADDRESS_FILTER.value -> {
                // Each branch pairs a binder object with the layout registered for its type.
                // getBinding takes the holder and the binder, whose invoke calls the binding
                // class's bind on a view.
                val binding = BaseBindingUtils.getBinding(helper, AddressViewBinder)
                // as? yields null when the item is not the expected model class, and the bind
                // method then returns without changes.
                val address = model as? AddressFilterModel
                bindAddress(binding, address)
            }

            CollegeFilterItemType.LEVEL_FILTER.value -> {
                val binding = BaseBindingUtils.getBinding(helper, LevelViewBinder)
                val level = model as? LevelFilterModel
                bindLevel(binding, level)
            }

            CollegeFilterItemType.UNIVERSITY_TYPE_FILTER.value -> {
                val binding = BaseBindingUtils.getBinding(helper, TypeViewBinder)
                val type = model as? TypeFilterModel
                bindType(binding, type)
            }

            CollegeFilterItemType.DISCIPLINES_FILTER.value -> {
                val binding = BaseBindingUtils.getBinding(helper, DisciplinesViewBinder)
                val disciplines = model as? DisciplinesFilterModel
                bindDisciplines(binding, disciplines)
            }

            CollegeFilterItemType.MASTER_FILTER.value -> {
                val binding = BaseBindingUtils.getBinding(helper, MasterViewBinder)
                val master = model as? MasterFilterModel
                bindMaster(binding, master)
            }

            CollegeFilterItemType.AI_ADDRESS_FILTER.value -> {
                val binding = BaseBindingUtils.getBinding(helper, AiAddressViewBinder)
                val aiAddress = model as? AiAddressFilterModel
                bindAiAddress(binding, aiAddress)
            }

            CollegeFilterItemType.YEAR_FILTER.value -> {
                val binding = BaseBindingUtils.getBinding(helper, YearViewBinder)
                val year = model as? YearFilterModel
                bindYear(binding, year)
            }

            CollegeFilterItemType.STUDY_FILTER.value -> {
                val binding = BaseBindingUtils.getBinding(helper, StudyViewBinder)
                val study = model as? StudyFilterModel
                bindStudy(binding, study)
            }
        }
    }
}
