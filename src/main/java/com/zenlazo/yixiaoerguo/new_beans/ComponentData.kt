/*
 * One configurable component of a page: its id and type, show and more types, and one slot for
 * each detail kind (list, title, tab, live, ad, nav), each null unless filled. The selected flag
 * is private and is read and written only through isSelected and setSelected, starting false.
 */
package com.zenlazo.yixiaoerguo.new_beans

import com.zenlazo.yixiaoerguo.new_enum.ConfigAdType
import com.zenlazo.yixiaoerguo.new_enum.MoreType
import com.zenlazo.yixiaoerguo.new_enum.ShowType
import java.io.Serializable

class ComponentData : Serializable {
    var id: String? = null
    var type: String? = null
    var showType: ShowType? = null
    var moreType: MoreType? = null
    var list: ListDetail? = null
    var titleDetail: TitleDetail? = null
    var tab: TabDetail? = null
    var live: Live? = null
    var ad: Ad? = null
    var navDetail: NavDetail? = null
    /**
     * Nullable Ints, so an absent gap height or event position stays null rather than 0.
     */
    var gapHeight: Int? = null
    var eventPosition: Int? = null
    var eventAreaVar: String? = null
    private var selected: Boolean = false
    fun setSelected(selected: Boolean) { this.selected = selected }
    fun isSelected(): Boolean = selected

    /**
     * Live block: a name, hideHeader and hideMore switches left null when unset, a data source id
     * and a mutable list of UserSectionLives.
     */
    class Live : Serializable {
        var name: String? = null
        var hideHeader: Boolean? = null
        var hideMore: Boolean? = null
        var liveDataSourceId: String? = null
        var userSectionLives: MutableList<UserSectionLives>? = null
    }

    /**
     * Ad block, holding only its nullable list of AdItem entries.
     */
    class Ad : Serializable {
        var items: List<AdItem>? = null
    }

    /**
     * One ad: a ConfigAdType type with a name, an image URL, a link, a course id, an app id, a
     * path and topIc, all nullable.
     */
    class AdItem : Serializable {
        var id: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var type: ConfigAdType? = null
        var link: String? = null
        var courseId: String? = null
        var appId: String? = null
        var path: String? = null
        var topIc: String? = null
    }
}
