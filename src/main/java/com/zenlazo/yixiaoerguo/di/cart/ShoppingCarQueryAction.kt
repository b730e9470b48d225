package com.zenlazo.yixiaoerguo.di.cart

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zenlazo.yixiaoerguo.api3.OrderRepository
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.new_ui.shopping.data.ShoppingCarDataFro
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The signed-in user's shopping cart over the cart API: adds courses, counts them, loads the cart
 * and checks or removes its goods. Each change reloads the cart for the listener; a failed request
 * shows its message. Work runs in the scope of the screen that holds it.
 */
class ShoppingCarQueryAction @Inject constructor(@ActivityContext context: Context) {

    @set:Inject
    lateinit var shoppingCarRepository: ShoppingCarRepository

    @set:Inject
    lateinit var orderRepository: OrderRepository

    private val scope: CoroutineScope = (context as? LifecycleOwner)?.lifecycleScope ?: MainScope()

    private var onCartLoaded: ((List<ShoppingCarDataFro>) -> Unit)? = null

    fun setOnCartLoadedListener(listener: (List<ShoppingCarDataFro>) -> Unit) {
        onCartLoaded = listener
    }

    /** Puts the courses in the cart (with the joint offer they came from, if any). */
    fun addCourses(jointId: String?, source: String?, ids: Array<String>, onAdded: () -> Unit) {
        val body = hashMapOf<String, Any?>("jointId" to jointId, "source" to source, "courseIds" to ids.toList())
        run(shoppingCarRepository.postShopGoodAsync(RequestBodyFactory.mapJsonBody(body))) { onAdded() }
    }

    /** Loads the cart and hands its groups to the listener. */
    fun refresh() {
        run(shoppingCarRepository.shoppingCarGoodsAsync(hashMapOf())) { onCartLoaded?.invoke(it ?: emptyList()) }
    }

    fun queryCount(onCount: (Int?) -> Unit) {
        run(shoppingCarRepository.getGoodsCountAsync()) { onCount(it?.num) }
    }

    fun check(goodId: String?, checked: Boolean) {
        val body = hashMapOf<String, Any?>("id" to goodId, "checked" to checked)
        run(shoppingCarRepository.updateGoodsCheckAsync(RequestBodyFactory.mapJsonBody(body))) { refresh() }
    }

    fun checkAll(checked: Boolean) {
        val body = hashMapOf<String, Any?>("checked" to checked)
        run(shoppingCarRepository.updateAllGoodsCheckAsync(RequestBodyFactory.mapJsonBody(body))) { refresh() }
    }

    fun delete(goodId: String?) {
        val body = hashMapOf<String, Any?>("ids" to listOfNotNull(goodId))
        run(shoppingCarRepository.deleteGoodsAsync(RequestBodyFactory.mapJsonBody(body))) { refresh() }
    }

    fun deleteAll() {
        run(shoppingCarRepository.deleteAllGoodsAsync()) { refresh() }
    }

    private fun <T> run(flow: Flow<Resource<T>>, onSuccess: (T) -> Unit) {
        scope.launch {
            flow.collect {
                when (it) {
                    is Resource.Success -> onSuccess(it.data)
                    is Resource.Failure -> ToastUtils2.show(it.error?.message)
                    else -> {}
                }
            }
        }
    }

    companion object {
        /** Where the courses were put in the cart from: this app. */
        @JvmStatic
        fun getCartSource(): String = "APP"
    }
}
