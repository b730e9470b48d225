/*
 * Zip function that merges the product-detail response and the price-preview response into one
 * DepositDetailWrapperBean.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_detail

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity
import com.zenlazo.yixiaoerguo.new_beans.mine.DepositDetailWrapperBean
import com.zenlazo.yixiaoerguo.new_beans.mine.DepositProductDetailEntity
import rx.functions.Func2

/**
 * Combines the deposit product detail and the price preview responses into one bean.
 */
object DepositDetailZipper : Func2<BaseEntity<DepositProductDetailEntity>, BaseEntity<PricePreviewEntity>, DepositDetailWrapperBean> {

    /**
     * Either response may be null. The safe calls then give a null entity instead of throwing, and
     * a wrapper is still returned with that field null, so the view must cope with a missing part.
     */
    override fun call(detailBean: BaseEntity<DepositProductDetailEntity>?, previewBean: BaseEntity<PricePreviewEntity>?): DepositDetailWrapperBean {
        val detailEntity = detailBean?.getObjectData(DepositProductDetailEntity::class.java)
        val pricePreviewEntity = previewBean?.getObjectData(PricePreviewEntity::class.java)

        return DepositDetailWrapperBean(detailEntity, pricePreviewEntity)
    }

}
