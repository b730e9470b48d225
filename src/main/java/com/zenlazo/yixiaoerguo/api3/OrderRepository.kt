/*
 * Order and coupon requests to the injected OrderApi are wrapped here as cold Kotlin flows, so
 * nothing is sent until a collector starts collecting. Each flow awaits the API result and decodes
 * its payload into an entity or a list. It then emits Resource.Success when the response reports
 * success, or Resource.Failure carrying the server message otherwise. Exceptions from the request,
 * the await or decoding are caught inside the flow and emitted as Failure instead of being thrown
 * to the collector. The three order methods share one dispatch pattern, where the OrderType picks
 * which of six endpoints handles confirm, create or price preview.
 */
package com.zenlazo.yixiaoerguo.api3

import com.zenlazo.yixiaoerguo.home.moudle.CodeEntity
import com.zenlazo.yixiaoerguo.home.moudle.CouponsEntity
import com.zenlazo.yixiaoerguo.home.moudle.LocalOrderEntity
import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity
import com.zenlazo.yixiaoerguo.home.moudle.SaleDescEntity
import com.zenlazo.yixiaoerguo.mine.moudle.OrderOkEntity
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.network.ServerException
import com.zenlazo.yixiaoerguo.new_enum.OrderType
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ExtraData2
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ExtraGroups
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.JointCouponDataFo
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.JointImgAdData
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ServicePacketBean
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ValidRedPacksFo
import com.zenlazo.yixiaoerguo.result.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

/**
 * The repository holds no state besides the api reference, so every method call builds an
 * independent flow, and collecting the same flow twice sends the request twice.
 */
class OrderRepository @Inject constructor(var api:OrderApi) {

    /**
     * Confirms an order of the given type; description is passed unchanged to the chosen endpoint,
     * so its body must match what that endpoint expects.
     */
    fun  setCommonOrderOk(type:OrderType,description:RequestBody?) =
        flow {
            try {
                // This when is an expression over the enum, so it must stay exhaustive: adding an
                // OrderType constant will not compile until a branch is added here and in the two
                // matching methods below.
                val entity  = when(type){
                    OrderType.SINGLE -> api.confirmSingleOrder(description)
                    OrderType.EXPAND_SINGLE_FRONT_MONEY_TYPE -> api.confirmDepositProductCourseOrder(description)
                    OrderType.JOINT -> api.confirmJointOrder(description)
                    OrderType.EXPAND_BALANCE_PAYMENT -> api.confirmDepositProductOrder(description)
                    OrderType.EXPAND_JOINT_FRONT_MONEY_TYPE -> api.confirmExpansionGoldJointOrder(description)
                    OrderType.SHOPPING_CART -> api.confirmCartOrder(description)
                }.await()
                // The payload is decoded before the success check, so a failure response whose
                // data cannot be decoded as OrderOkEntity ends in the catch block instead of the
                // message branch.
                val data = entity.getObjectData(OrderOkEntity::class.java)
                emit(
                    if (entity.isSuccess()){
                        Resource.Success(data)
                    }else{
                        // Only the message is kept here and the server code is dropped, unlike the
                        // ServerException branches further down.
                        Resource.Failure(Throwable(entity.message))
                    }
                )
            }catch (e:Exception){
                // Catching Exception means network errors, await failures and decoding errors all
                // reach the collector as a Failure value instead of an exception.
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Creates the order on the server using the same six-way type dispatch as the confirm call,
     * and decodes the result as a LocalOrderEntity.
     */
    fun getExpandFrontLocalOrder(type:OrderType,description:RequestBody?) =
        flow {
            try {
               val entry = when(type){
                   OrderType.SINGLE -> api.createSingleOrder(description)
                   OrderType.EXPAND_SINGLE_FRONT_MONEY_TYPE -> api.createDepositCourseOrder(description)
                   OrderType.JOINT -> api.createJointOrder(description)
                   OrderType.EXPAND_BALANCE_PAYMENT -> api.createDepositProductOrder(description)
                   OrderType.EXPAND_JOINT_FRONT_MONEY_TYPE -> api.createDepositJointOrder(description)
                   OrderType.SHOPPING_CART -> api.createCartOrder(description)
               }.await()
                val data = entry.getObjectData(LocalOrderEntity::class.java)
                emit(
                    if (entry.isSuccess()){
                        Resource.Success(data)
                    }else{
                        Resource.Failure(Throwable(entry.message))
                    }
                )
            }catch (e:Exception){
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)



    /**
     * Requests a price preview for the described order; as in the confirm call, PricePreviewEntity
     * is decoded before the success flag is checked.
     */
    fun getCommonPrice(type:OrderType,description:RequestBody?) =
        flow{
            try {
                val entity  =when(type){
                    OrderType.SINGLE -> api.previewSinglePrice(description)
                    OrderType.EXPAND_SINGLE_FRONT_MONEY_TYPE -> api.previewDepositCoursePrice(description)
                    OrderType.JOINT ->  api.previewJointPrice(description)
                    OrderType.EXPAND_BALANCE_PAYMENT -> api.previewDepositProductPrice(description)
                    OrderType.EXPAND_JOINT_FRONT_MONEY_TYPE -> api.previewDepositJointPrice(description)
                    OrderType.SHOPPING_CART -> api.previewCartPrice(description)
                }.await()
                val data = entity.getObjectData(PricePreviewEntity::class.java)
                emit(
                    if (entity.isSuccess()){
                        Resource.Success(data)
                    }else{
                        Resource.Failure(Throwable(entity.message))
                    }
                )
            }catch (e:Exception){ emit(Resource.Failure(e))}
        }.flowOn(Dispatchers.IO)


    /**
     * Fetches the red packets usable for the described order as a single ValidRedPacksFo object,
     * not as a list.
     */
    fun queryCanUserRedpack(description:RequestBody?)=flow {
        try {
            val entity = api.getValidRedPacks(description).await()
            val pack = entity.getObjectData(ValidRedPacksFo::class.java)
            emit(
                if (entity.isSuccess){ Resource.Success(pack)}else{Resource.Failure(Throwable(entity.message))}
            )
        }catch (e:Exception){
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    fun queryCanUserCoupon(description:RequestBody?)=flow {
        try {
            val entity =api.getUsableCoupons(description).await()
            // Usable coupons come back as a list through getArrayData, decoded before the success
            // flag is checked.
            val coupons = entity.getArrayData(CouponsEntity::class.java)
            emit(
                if (entity.isSuccess){ Resource.Success(coupons)}else Resource.Failure(Throwable(entity.message))
            )
        }catch (e:Exception){emit(Resource.Failure(e))}
    }.flowOn(Dispatchers.IO)


    /**
     * The explicit type parameter fixes the element type as Resource<CodeEntity>, and the two
     * outcomes are emitted from separate branches instead of through one emit.
     */
    fun getInvitationCode(code:String)= flow<Resource<CodeEntity>> {
        try {
            val entity  = api.checkInvitationCode(code).await()
            val data = entity.getObjectData(CodeEntity::class.java)
            if (entity.isSuccess()){
                emit(Resource.Success(data))
            }else{
                emit(Resource.Failure(Throwable(entity.message)))
            }
        }catch (e:Exception){
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Service packs are decoded only when the response succeeds; on failure the ServerException
     * keeps both code and message, so collectors can branch on the code.
     */
    fun fetchServicePacket(map: Map<String, Any>)= flow {
        try {
            val entity  = api.getServicePacks(map).await()
            emit(
                if (entity.isSuccess){Resource.Success(entity.getArrayData(ServicePacketBean::class.java))}else Resource.Failure(ServerException(entity.code,entity.message))
            )
        }catch (e:Exception){emit(Resource.Failure(e))}
    }.flowOn(Dispatchers.IO)

    //页面V2接口
    fun fetchExtraGroups2Async(map:Map<String,Any>)=flow<Resource<ExtraData2>>{
        // This flow and fetchExtraGroupsAsync have no flowOn, so the request and decoding run on
        // whatever dispatcher collects the flow, while the other methods here switch to
        // Dispatchers.IO.
        try {
            val entity = api.getExtrasV2(map).await()
            val data = entity.getObjectData(ExtraData2::class.java)
            emit(
                if (entity.isSuccess()){ Resource.Success(data)}else{
                    Resource.Failure(Throwable(entity.message))
                }
            )
        }catch (e:Exception){emit(Resource.Failure(e))}
    }

    //页面v1接口
    fun fetchExtraGroupsAsync(map:HashMap<String,Any>)=flow<Resource<ExtraGroups>>{
        // Follows the same pattern as the V2 call, but it reads getExtras into ExtraGroups and
        // takes a HashMap.
        try {
            val entity = api.getExtras(map).await()
            val data = entity.getObjectData(ExtraGroups::class.java)
            emit(
                if (entity.isSuccess()){ Resource.Success(data)}else{
                    Resource.Failure(Throwable(entity.message))
                }
            )
        }catch (e:Exception){emit(Resource.Failure(e))}
    }

    //拼团页面图片广告视图
    fun fetchJointImgAdAsync(jointId:String)=flow {
        // Image ad entries for the given joint id come back as a list of JointImgAdData, decoded
        // only on success.
        try {
            val entity = api.getJointImgConfig(jointId).await()
            emit(
                if (entity.isSuccess){
                Resource.Success(entity.getArrayData(JointImgAdData::class.java))}else Resource.Failure(ServerException(entity.code,entity.message))
            )
        }catch (e:Exception){ emit(Resource.Failure(e))}
    }.flowOn(Dispatchers.IO)


    //拼团页面 销售描述
    fun fetchJointSaleData(jointId:String) = flow{
        // Returns a single SaleDescEntity for the joint id; a failure keeps the server code inside
        // a ServerException.
        try {
            val entity = api.getJointSaleDesc(jointId).await()

            emit(
                if (entity.isSuccess){Resource.Success(entity.getObjectData(SaleDescEntity::class.java))}else Resource.Failure(ServerException(entity.code,entity.message))
            )
        }catch (e:Exception){ emit(Resource.Failure(e))}
    }.flowOn(Dispatchers.IO)


    //拼团页面  优惠券
    fun fetchCouponInfoAsync(map:Map<String,Any>) = flow<Resource<JointCouponDataFo>> {
        // The map goes to getActivityCouponInfo as it is, unlike drawCoupons and cancelAll, which
        // first turn their maps into a JSON body.
        try {
            val entity= api.getActivityCouponInfo(map).await()
            emit(
                if (entity.isSuccess){
                Resource.Success(entity.getObjectData(JointCouponDataFo::class.java))}else{
                Resource.Failure(ServerException(entity.code,entity.message))
            })
        }catch (e:Exception){emit(Resource.Failure(e))}
    }.flowOn(Dispatchers.IO)


    //领取页面优惠券   立即领取
    fun drawCoupons(map:HashMap<String,Any>)=flow<Resource<Any>> {
        try {
            // RequestBodyFactory serialises the HashMap to a JSON request body before sending; the
            // success payload is decoded as Any, so collectors get no typed result.
            val entity = api.bindActivityCoupon(RequestBodyFactory.mapJsonBody(map)).await()
            emit(
                if (entity.isSuccess()){
                    Resource.Success(entity.getObjectData(Any::class.java))
                }else{
                    Resource.Failure(ServerException(entity.code,entity.message))
                }
            )
        }catch(e:Exception){ emit(Resource.Failure(e))}
    }.flowOn(Dispatchers.IO)

    //取消全部订单
    fun cancelAll(courseIds:List<String>)= flow<Resource<Any>> {
        // Every id goes in one request under the courseIds key, and an empty list is still sent.
        try {
            val param = hashMapOf<String,Any>()
            param["courseIds"]= courseIds
            val entity = api.cancelAllOrders(RequestBodyFactory.mapJsonBody(param)).await()
                emit(
                    if(entity.isSuccess()){ Resource.Success(true)
                    }else{  Resource.Failure(ServerException(entity.code, entity.message))
                })
        }catch (e:Exception){
            // The exception's cause is emitted when it has one, so a wrapped error reaches the
            // collector as its underlying throwable; the other methods emit the caught exception
            // itself.
            emit(Resource.Failure(e.cause ?: e))
        }
    }.flowOn(Dispatchers.IO)


}
