/*
 * Pairs a DepositProductDetailEntity with a PricePreviewEntity; both are nullable and set through
 * the constructor.
 */
package com.zenlazo.yixiaoerguo.new_beans.mine

import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity
import java.io.Serializable

class DepositDetailWrapperBean(
    var productDetail: DepositProductDetailEntity? = null,
    var pricePreview: PricePreviewEntity? = null
) : Serializable
