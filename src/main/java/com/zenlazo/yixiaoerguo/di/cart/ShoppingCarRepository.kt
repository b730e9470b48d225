/*
 * Wraps each shopping-cart API call in a cold Flow that emits a single Resource per collection.
 * Every method follows the same path: it awaits the api call, checks isSuccess on the returned
 * BaseEntity, and emits Success with the decoded payload or Failure built from the server message.
 * Any exception thrown by the call or the decoding is caught and emitted as Failure, so collectors
 * see errors as values rather than thrown exceptions. flowOn(Dispatchers.IO) moves the request and
 * decoding off the collector's dispatcher. Because the flows are cold, no request is sent until
 * collect is called, and each new collection sends it again.
 */
package com.zenlazo.yixiaoerguo.di.cart

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.new_ui.shopping.data.ShoppingCarDataFro
import com.zenlazo.yixiaoerguo.new_ui.shopping.data.ShoppingGoodsNum
import com.zenlazo.yixiaoerguo.result.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

/**
 * The api instance is supplied through the injected constructor and shared by every flow this
 * repository creates.
 */
class ShoppingCarRepository @Inject constructor(var api: ShoppingCartApi) {
    //添加购物车
    fun postShopGoodAsync(requestBody: RequestBody?) = flow<Resource<Any?>> {
        try {
            // await suspends until the call finishes; a failure there skips the isSuccess check
            // and goes to the catch below.
            val response: BaseEntity<*> = api.addToCart(requestBody).await()
            if (response.isSuccess()) {
                val objectData = response.getObjectData(Any::class.java)
                emit(Resource.Success(objectData))
            } else {
                // A rejected response becomes a Throwable carrying the server's message, so the
                // collector handles it the same way as a network error.
                emit(Resource.Failure(Throwable(response.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    //全部购物车商品数量
    fun getGoodsCountAsync() = flow<Resource<ShoppingGoodsNum?>> {
        try {
            val response: BaseEntity<*> = api.getCartGoodsCount().await()
            if (response.isSuccess()) {
                val objectData =
                    response.getObjectData(ShoppingGoodsNum::class.java)
                // The cast matches the flow's declared type; a non-null payload of another type
                // would throw ClassCastException inside the try and be emitted as Failure.
                emit(Resource.Success(objectData as ShoppingGoodsNum?))
            } else {
                emit(Resource.Failure(Throwable(response.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    //查询商品
    fun shoppingCarGoodsAsync(map: HashMap<String, Any?>) = flow<
            Resource<List<ShoppingCarDataFro>>> {
        try {
            val response: BaseEntity<*> = api.getCart(map).await()
            if (response.isSuccess()) {
                // getArrayData is used here because this flow's element type is a list of cart
                // entries rather than a single object.
                val objectData = response.getArrayData(
                    ShoppingCarDataFro::class.java
                )
                emit(Resource.Success(objectData))
            } else {
                emit(Resource.Failure(Throwable(response.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    //更新勾选
    fun updateGoodsCheckAsync(requestBody: RequestBody?) = flow<Resource<Any?>> {
        try {
            val response: BaseEntity<*> = api.checkCartItem(requestBody).await()
            if (response.isSuccess()) {
                val objectData = response.getObjectData(Any::class.java)
                emit(Resource.Success(objectData))
            } else {
                emit(Resource.Failure(Throwable(response.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    //全选
    fun updateAllGoodsCheckAsync(requestBody: RequestBody?) = flow<Resource<Any?>> {
        try {
            val response: BaseEntity<*> = api.checkAllCartItems(requestBody).await()
            if (response.isSuccess()) {
                val objectData = response.getObjectData(Any::class.java)
                emit(Resource.Success(objectData))
            } else {
                emit(Resource.Failure(Throwable(response.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    //全删
    fun deleteAllGoodsAsync() = flow<Resource<Any?>> {
        try {
            // clearCart takes no request body, unlike the other write calls in this repository.
            val response: BaseEntity<*> = api.clearCart().await()
            if (response.isSuccess()) {
                val objectData = response.getObjectData(Any::class.java)
                emit(
                    Resource.Success(
                        objectData
                    )
                )
            } else {
                emit(Resource.Failure(Throwable(response.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)
    //删除商品
    fun deleteGoodsAsync(requestBody: RequestBody?) = flow<Resource<Any?>> {
        try {
            val response: BaseEntity<*> = api.deleteCartItems(requestBody).await()
            if (response.isSuccess()) {
                val objectData = response.getObjectData(Any::class.java)
                emit(Resource.Success(objectData))
            } else {
                emit(Resource.Failure(Throwable(response.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)
}
