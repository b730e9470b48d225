package com.zenlazo.yixiaoerguo.new_ui.shopping.pop

import android.content.Context
import dagger.hilt.android.qualifiers.ActivityContext
import razerdp.basepopup.BasePopupWindow
import javax.inject.Inject

/** The cart's joint-offer popup of the course page (its injector hands it to the page; nothing shows it yet). */
class ShoppingCarJointPop @Inject constructor(@ActivityContext context: Context) : BasePopupWindow(context)
