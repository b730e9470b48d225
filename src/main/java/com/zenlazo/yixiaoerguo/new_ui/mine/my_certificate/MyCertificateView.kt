/*
 * Certificate list view contract that adds nothing to BaseListView.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.my_certificate

import com.zenlazo.yixiaoerguo.download.BaseListView

interface MyCertificateView<T> : BaseListView<T>
