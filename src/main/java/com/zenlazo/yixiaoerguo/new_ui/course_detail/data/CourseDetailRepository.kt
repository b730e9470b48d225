/*
 * Wraps the course detail screen's calls to CourseApiService in cold flows. Each flow awaits one
 * service call and reads the payload with getObjectData or getArrayData, or skips reading it. It
 * then emits a Resource: Success with the data or a constant, or Failure. A failed isSuccess gives
 * a ServerException with the response code and message, and a thrown exception is passed on as it
 * is. flowOn moves all the upstream work onto Dispatchers.IO, and because these flows are cold,
 * each collect sends the request again. Evaluations use a Paging Pager sized by the companion
 * constants instead, and the injected service is the only state the repository holds.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.common.api.CourseApiService
import com.zenlazo.yixiaoerguo.home.moudle.LocalOrderEntity
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity
import com.zenlazo.yixiaoerguo.home.moudle.TryListenEntity
import com.zenlazo.yixiaoerguo.mine.moudle.MyCouponsEntity
import com.zenlazo.yixiaoerguo.mine.moudle.ShareLinkEntity
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.network.ServerException
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.video.moudle.PlayEntity
import com.zenlazo.yixiaoerguo.video.moudle.RecordEntity
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no cache or mutable state of its own, so one instance can back any number of collectors;
 * all results come straight from the injected service.
 */
class CourseDetailRepository @Inject constructor(val service: CourseApiService) {

    /**
     * Paging sizes used only by fetchCourseEvas.
     */
    companion object {
        /**
         * Used twice by fetchCourseEvas: as the Pager page size, and written into the caller's map
         * under "length" each time a new paging source is created. Because that write mutates the
         * passed-in HashMap, the caller sees the key too. The first load asks Paging for 10 items,
         * while later pages use this 20.
         */
        private const val PAGE_SIZE = 20

        /**
         * Prefetch distance: Paging asks for the next page once the UI comes within 5 items of the
         * end of what has been loaded.
         */
        private const val PRE_SIZE = 5

    }

    /**
     * 课程详情需要的数据
     * @param courseId String
     * @return Flow<Resource<NewCourseDetailEntity>>
     */
    fun fetchCourseDetail(courseId: String) = flow {
        try {
            // await suspends the flow until the deferred call finishes, on the IO dispatcher set
            // by flowOn below; a network or parsing exception thrown here jumps to the catch.
            val resDetail = service.fetchCourseDetail(courseId).await()
            // The payload is parsed before isSuccess is checked, so anything this parse throws on
            // an error response ends in the catch, not in the ServerException branch.
            val obj = resDetail.getObjectData(NewCourseDetailEntity::class.java)
            // The server's own failure flag takes priority over the parsed object; code and
            // message are kept in a ServerException so collectors can tell server errors from
            // transport errors.
            if (!resDetail.isSuccess) {
                emit(Resource.Failure(ServerException(resDetail.code, resDetail.message)))
                // Returning here stops the flow after the single Failure so that Success is never
                // emitted as well.
                return@flow
            }
            emit(Resource.Success(obj))
        } catch (e: Exception) {
            // Any exception, including one from the call or the parse, is turned into a Failure
            // value rather than thrown to the collector.
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 试听链接
     * @param courseId String
     * @return Flow<Resource<TryListenEntity>>
     */
    fun fetchListener(courseId: String) = flow {
        try {
            // Trial-listen data comes from fetchReservations; apart from the endpoint and
            // TryListenEntity, this follows the same steps as fetchCourseDetail.
            val resTryListen = service.fetchReservations(courseId).await()
            val obj = resTryListen.getObjectData(TryListenEntity::class.java)
            if (!resTryListen.isSuccess) {
                emit(Resource.Failure(ServerException(resTryListen.code, resTryListen.message)))
                return@flow
            }
            emit(Resource.Success(obj))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 课程购买须知
     * @param map HashMap<String, Any>
     * @return Flow<Resource<List<CoursePurchaseNoteVO>>>
     */
    fun queryPurchaseNoteAsync(map: HashMap<String, Any>): Flow<Resource<List<CoursePurchaseNoteVO>>> = flow {
        // Returns a list: getArrayData parses the payload as an array of CoursePurchaseNoteVO, and
        // the map is passed to the service as given.
        try {
            val response = service.fetchPurchaseNote(map).await()
            val obj = response.getArrayData(CoursePurchaseNoteVO::class.java)
            if (!response.isSuccess) {
                emit(Resource.Failure(ServerException(response.code, response.message)))
                return@flow
            }
            emit(Resource.Success(obj))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 该课程的评价列表
     * @param courseId String
     * @param map HashMap<String, Any>
     * @return Flow<PagingData<EvaluateEntity.ListBean>>
     */
    fun fetchCourseEvas(courseId: String, map: HashMap<String, Any>) = Pager(
        config = PagingConfig(
            pageSize = PAGE_SIZE,
            prefetchDistance = PRE_SIZE,
            enablePlaceholders = false,
            initialLoadSize = 10
        ),
        pagingSourceFactory = {
            map["length"] = PAGE_SIZE
            CourseEvaPagingSource(service, courseId, map)
        }
    ).flow

    /**
     * 课程详情组团拼单
     * @param map HashMap<String, Any>
     * @return List<ItemAssembleDataVo>
     */
    fun fetchOtherAssembleList(map: HashMap<String, Any>): Flow<Resource<List<ItemAssembleDataVo>?>> =
        flow {
            try {
                val response = service.fetchAssemble(map).await()
                // Parses the wrapper ItemAssembleDataEntity, but only its list field is emitted
                // below, which is why the declared Success type is nullable.
                val obj = response.getObjectData(ItemAssembleDataEntity::class.java)
                if (!response.isSuccess) {
                    emit(Resource.Failure(ServerException(response.code, response.message)))
                    return@flow
                }
                // If the wrapper's list is null, this still emits Success carrying null, not a
                // Failure.
                emit(Resource.Success(obj.list))
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * 获取直播播放参数
     * @param sectionId String
     * @return Flow<Resource<PlayEntity>>
     */
    fun fetchLiveParam(sectionId: String) = flow {
        try {
            // Same steps as fetchPlayBackParam, but this one reads live parameters from
            // fetchLiveInfo; both parse PlayEntity.
            val liveInfo = service.fetchLiveInfo(sectionId).await()
            val obj = liveInfo.getObjectData(PlayEntity::class.java)
            if (!liveInfo.isSuccess) {
                emit(Resource.Failure(ServerException(liveInfo.code, liveInfo.message)))
                return@flow
            }
            emit(Resource.Success(obj))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)


    /**
     * 获取回放播放参数
     * @param sectionId String
     * @return Flow<Resource<PlayEntity>>
     */
    fun fetchPlayBackParam(sectionId: String) = flow {
        try {
            // Playback uses fetchPlaybackInfo with the same PlayEntity result type as the live
            // call above.
            val liveInfo = service.fetchPlaybackInfo(sectionId).await()
            val obj = liveInfo.getObjectData(PlayEntity::class.java)
            if (!liveInfo.isSuccess) {
                emit(Resource.Failure(ServerException(liveInfo.code, liveInfo.message)))
                return@flow
            }
            emit(Resource.Success(obj))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Recorded-section parameters: the same steps as the live and playback calls, but the payload
     * is parsed into RecordEntity, not PlayEntity.
     */
    fun fetchRecordParam(sectionId: String) = flow {
        try {
            val liveInfo = service.fetchRecordInfo(sectionId).await()
            val obj = liveInfo.getObjectData(RecordEntity::class.java)
            if (!liveInfo.isSuccess) {
                emit(Resource.Failure(ServerException(liveInfo.code, liveInfo.message)))
                return@flow
            }
            emit(Resource.Success(obj))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 领取课程福利接口
     */
    fun getPresentedDiscount(map: HashMap<String, Any>) = flow {
        try {
            val response = service.fetchPurchaseCourses(map).await()
            // Parses the benefit list as an array of ItemReceiveDiscountFo and emits it as it is,
            // which may be an empty list.
            val arrayData = response.getArrayData(ItemReceiveDiscountFo::class.java)
            if (!response.isSuccess) {
                emit(Resource.Failure(ServerException(response.code, response.message)))
                return@flow
            }
            emit(Resource.Success(arrayData))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 领取课程详情优惠券
     */
    fun getCourseDetailCouponAsync(map: HashMap<String, Any>): Flow<Resource<Any?>> = flow {
        try {
            // For write calls, the map goes through RequestBodyFactory.mapJsonBody as the request
            // body, while read calls such as fetchPurchaseNote take the map directly.
            val response = service.createActivityCoupon(RequestBodyFactory.mapJsonBody(map)).await()
            if (!response.isSuccess) {
                emit(Resource.Failure(ServerException(response.code, response.message)))
                return@flow
            }
            // No payload is read; Success(null) only signals that the server accepted the request.
            emit(Resource.Success(null))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 取消全部
     * @param courseIds List<String>
     * @return Flow<Resource<Any>>
     */
    fun cancelAll(courseIds: List<String>): Flow<Resource<Any>> = flow {
        try {
            val map = HashMap<String, Any>()
            // The caller's ids are sent under the single key "courseIds"; an empty list is still
            // sent, and the server's answer decides the result.
            map["courseIds"] = courseIds
            val response = service.cancelAllOrders(RequestBodyFactory.mapJsonBody(map)).await()
            if (!response.isSuccess) {
                emit(Resource.Failure(ServerException(response.code, response.message)))
                return@flow
            }
            // A fixed true stands for success, since nothing is parsed from the response.
            emit(Resource.Success(true))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 预约试听
     * @param courseId String
     * @return Flow<Resource<Any>>
     */
    fun bespeakListen(courseId:String,initiative:Boolean): Flow<Resource<Any>> = flow{
        try{
            val map=HashMap<String,Any>()
            map["courseId"]=courseId
            // The initiative flag is forwarded as given next to the course id in the reservation
            // body.
            map["initiative"]=initiative
            val response = service.createReservation(RequestBodyFactory.mapJsonBody(map)).await()
            if (!response.isSuccess) {
                emit(Resource.Failure(ServerException(response.code, response.message)))
                return@flow
            }
            emit(Resource.Success(true))
        }catch (e:Exception){
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 领取优惠券
     */
    fun getCouponAsync(map: HashMap<String, Any>): Flow<Resource<Any?>> = flow {
        try {
            val response = service.receiveCourseCoupon(RequestBodyFactory.mapJsonBody(map)).await()
            if (!response.isSuccess) {
                // Unlike the other methods, this one shows the server message to the user before
                // emitting the Failure, so collectors should not show it a second time.
                ToastUtils2.show(response.message)
                emit(Resource.Failure(ServerException(response.code, response.message)))
                return@flow
            }
            emit(Resource.Success(null))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 课程分享获取课程信息
     * @param map HashMap<String, Any>
     * @return Flow<Resource<ShareLinkEntity>>
     */
    fun fetchShareInfo(map: HashMap<String, Any>) = flow {
        try {
            val shareInfo = service.fetchShareLink(map).await()
            val obj = shareInfo.getObjectData(ShareLinkEntity::class.java)
            if (!shareInfo.isSuccess) {
                emit(Resource.Failure(ServerException(shareInfo.code, shareInfo.message)))
                return@flow
            }
            emit(Resource.Success(obj))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 查询课程可用优惠券
     * @param courseId String
     * @return Flow<Resource<List<MyCouponsEntity.ListBean.CouponBean>>>
     */
    fun queryCourseDetailCouponAsync(courseId: String): Flow<Resource<List<MyCouponsEntity.ListBean.CouponBean>>> = flow {
        try {
            // The course id is passed straight to fetchCourseCoupon, and the available coupons are
            // parsed as an array of CouponBean.
            val response = service.fetchCourseCoupon(courseId).await()
            val arrayData = response.getArrayData(MyCouponsEntity.ListBean.CouponBean::class.java)
            if (!response.isSuccess) {
                emit(Resource.Failure(ServerException(response.code, response.message)))
                return@flow
            }
            emit(Resource.Success(arrayData))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 开售订阅
     * @param promotionId String
     * @return Flow<Resource<Boolean>>
     */
    fun subscribeCourse(promotionId:String) = flow {
        try {
            // Only the promotion id is sent, and the response body is ignored; the result is just
            // whether the server reported success.
            val response = service.reserveMarketPromotion(promotionId).await()
            if (!response.isSuccess) {
                emit(Resource.Failure(ServerException(response.code, response.message)))
                return@flow
            }
            emit(Resource.Success(true))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 获取下各个课程的课程表
     */
    fun fetchCourseChapter(courseId:String) = flow {
        try {
            val response = service.fetchProductChapters(courseId).await()
            // Chapters are parsed into one NewChaptersEntity object, not a list.
            val objectData = response.getObjectData(NewChaptersEntity::class.java)
            if (!response.isSuccess) {
                emit(Resource.Failure(ServerException(response.code, response.message)))
                return@flow
            }
            emit(Resource.Success(objectData))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 单科报名
     * @param map HashMap<String, Any>
     * @return Flow<Resource<LocalOrderEntity>>
     */
    fun singleOrder(map: HashMap<String, Any>) = flow{
        try {
            // Creates the order from the caller's map, sent as a request body, and emits the
            // LocalOrderEntity from the response for the next steps of the purchase.
            val response = service.createSingleOrder(RequestBodyFactory.mapJsonBody(map)).await()
            val objectData = response.getObjectData(LocalOrderEntity::class.java)
            if (!response.isSuccess) {
                emit(Resource.Failure(ServerException(response.code, response.message)))
                return@flow
            }
            emit(Resource.Success(objectData))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)
}
