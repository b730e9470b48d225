/*
 * Retrofit interface for the shopping-cart endpoints. It covers listing cart goods, counting them,
 * adding, deleting, checking one or all items, and clearing the cart. Each call returns a Deferred
 * BaseEntity that callers await for the server's wrapped result.
 */
package com.zenlazo.yixiaoerguo.di.cart

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.new_ui.shopping.data.ShoppingCarDataFro
import com.zenlazo.yixiaoerguo.new_ui.shopping.data.ShoppingGoodsNum
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import java.util.HashMap

interface ShoppingCartApi {
    /**
     * 查询购物车中的商品
     */

    @GET("/api/shopcars")
    fun getCart(@QueryMap params: HashMap<String, @JvmSuppressWildcards Any?>):
            Deferred<BaseEntity<ShoppingCarDataFro>>

    /**
     * 获取购物车中的商品的数量
     */
    @GET("/api/shopcars/count")
    fun getCartGoodsCount():
            Deferred<BaseEntity<ShoppingGoodsNum>>

    /**
     * 加入购物车
     */
    @POST("/api/shopcars")
    fun addToCart(@Body body: RequestBody?):
            Deferred<BaseEntity<Any>>

    /**
     *删除购物车中的商品
     */
    @PUT("/api/shopcars/delete")
    fun deleteCartItems(@Body body: RequestBody?):
            Deferred<BaseEntity<Any>>

    /**
     *启用购物车中选中的商品
     */
    @PUT("/api/shopcars/check")
    fun checkCartItem(@Body body: RequestBody?):
            Deferred<BaseEntity<Any>>

    /**
     *启用或者禁用购物车中所有的商品
     */
    @PUT("/api/shopcars/check_all")
    fun checkAllCartItems(@Body body: RequestBody?):
            Deferred<BaseEntity<Any>>

    /**
     * 清空购物车
     */
    @PUT("/api/shopcars/delete_all")
    fun clearCart():
            Deferred<BaseEntity<Any>>


}
