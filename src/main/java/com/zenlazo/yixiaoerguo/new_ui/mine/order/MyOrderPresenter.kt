package com.zenlazo.yixiaoerguo.new_ui.mine.order

import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter

/**
 * The order tabs' host loads nothing itself; each tab's fragment loads its own orders.
 */
class MyOrderPresenter : MvpPresenter<MyOrderView>()
