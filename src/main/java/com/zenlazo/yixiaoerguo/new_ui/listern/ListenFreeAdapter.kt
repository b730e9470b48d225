/*
 * Renders a list of titled sections, each holding its own nested vertical list. Binding a row sets
 * its title, picks an icon by item type and, when the row's inner list has items, attaches a new
 * ListenFreeChildRvAdapter and feeds it that list. Clicks on inner rows are looked up in the child
 * adapter and passed to whatever ItemChildClickListener is registered when the click happens.
 */
package com.zenlazo.yixiaoerguo.new_ui.listern

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.growingio.android.sdk.autoburry.VdsAgent
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_beans.ListListenData

class ListenFreeAdapter(list: ArrayList<ListListenData>?, context: Context) : BaseQuickAdapter<ListListenData, BaseViewHolder>(list) {
private val context: Context

private var itemChildClickListener: ItemChildClickListener? = null

init {
this.context = context
// Types 2, 3 and 4 share one layout and differ only in the icon that convert chooses for them.
multiTypeDelegate = ItemTypeDelegate()
multiTypeDelegate.registerItemType(2, R.layout.item_listen_def)
.registerItemType(3, R.layout.item_listen_def)
.registerItemType(4, R.layout.item_listen_def)
}

/**
 * Receives the inner row's holder and the entity at the clicked position of the nested list.
 */
interface ItemChildClickListener {
fun onItemChildClick(helper: BaseViewHolder, multiItemEntity: MultiItemEntity)
}

override fun convert(helper: BaseViewHolder, data: ListListenData?) {
if(data != null) {
val itemView = helper.getView<View>(R.id.listen_title_txt) as TextView
itemView.setText(data.itemTitleName)

// Type 2 is the live section, 3 the free trial section and 4 the reviews section, matching the
// titles the presenter pairs with these numbers.
when (data.itemType) {
2 -> {
val ivIcon = helper.getView<View>(R.id.listen_title_icon) as ImageView
ivIcon.setImageResource(R.drawable.icon_listen_title_live)
}
3 -> {
val ivIcon = helper.getView<View>(R.id.listen_title_icon) as ImageView
ivIcon.setImageResource(R.drawable.icon_listen_title_bunch)
}
4 -> {
val ivIcon = helper.getView<View>(R.id.listen_title_icon) as ImageView
ivIcon.setImageResource(R.drawable.icon_listen_title_eva)
}
}

val llTitle = helper.getView<View>(R.id.item_listen_title) as ViewGroup
// A null or empty inner list hides the whole title group and skips building the nested list, and
// the return ends binding for this row.
if (null == data.getData() || data.getData()?.size == 0) {
llTitle.visibility = View.GONE
// The same visibility change is also reported to VdsAgent.
VdsAgent.onSetViewVisibility(llTitle, View.GONE)
return
} else {
llTitle.visibility = View.VISIBLE
VdsAgent.onSetViewVisibility(llTitle, View.VISIBLE)
val itemListenRv = helper.getView<RecyclerView>(R.id.item_listen_rv)
itemListenRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
// A new child adapter is created on each bind, starting empty and filled by setNewData below, so a
// recycled holder does not keep the previous row's items.
val listenFreeChildRvAdapter = ListenFreeChildRvAdapter(ArrayList(), context)
itemListenRv.adapter = listenFreeChildRvAdapter
listenFreeChildRvAdapter.setChildItemClickListener(object : ListenFreeChildRvAdapter.ChildItemClickListener {
override fun onChildClick(helper: BaseViewHolder, i: Int) {
val multiItemEntity = listenFreeChildRvAdapter.getItem(i)
if (null != multiItemEntity) {
// The field is read when the click happens, so a listener set after binding still receives the
// click.
if (null != itemChildClickListener) {
itemChildClickListener!!.onItemChildClick(helper, multiItemEntity)
}
}
}
})

listenFreeChildRvAdapter.setNewData(data.getData())
}
}
}

fun setOnItemChildViewClickListener(onItemChildViewClickListener: ItemChildClickListener) {
this.itemChildClickListener = onItemChildViewClickListener
}

/**
 * Makes the multi-type delegate use each entity's own item type as its view type.
 */
private class ItemTypeDelegate : MultiTypeDelegate<ListListenData>() {

override fun getItemType(entity: ListListenData): Int {
return entity.getItemType()
}
}


}
