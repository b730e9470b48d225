package com.zenlazo.yixiaoerguo.new_ui.shopping.pop

import android.content.Context
import razerdp.basepopup.BasePopupWindow

/** The cart's joint-offer popup of the course page (its injector hands it to the page; nothing shows it yet). */
class ShoppingCarJointPop(context: Context) : BasePopupWindow(context)
