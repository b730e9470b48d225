/*
 * Shared state and data loading for a course detail screen. Each piece of state is a private
 * MutableLiveData exposed as a read-only LiveData, except the course detail, whose mutable field
 * is public. Most fetch methods turn a repository Flow of Resource into a fresh liveData block; on
 * Success they both write the shared field and emit to the caller's LiveData, and on Failure they
 * mostly emit nothing. Some calls need setup first: setCourseId before fetchTryListen and
 * getShareInfo, and fromCourseId before getShareInfo, or they throw. fetchCourseDetail merges each
 * new detail into the previous one before replacing it, while refreshCash prices the order through
 * orderRepository on viewModelScope.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.analytics.StatisticsAction
import com.zenlazo.yixiaoerguo.analytics.StatisticsQualifier
import com.zenlazo.yixiaoerguo.api3.OrderRepository
import com.zenlazo.yixiaoerguo.global.ScApplication
import com.zenlazo.yixiaoerguo.home.moudle.LocalOrderEntity
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity
import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity
import com.zenlazo.yixiaoerguo.home.moudle.TryListenEntity
import com.zenlazo.yixiaoerguo.mine.moudle.ShareLinkEntity
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.new_enum.OrderType
import com.zenlazo.yixiaoerguo.new_enum.ProductType
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils.OrientationUtils2
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.CourseDetailRepository
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.ItemAssembleDataVo
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.result.DetailCallback
import com.zenlazo.yixiaoerguo.utils.LogUtils2
import com.zenlazo.yixiaoerguo.utils.SpUtils
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.video.moudle.PlayEntity
import com.zenlazo.yixiaoerguo.video.moudle.RecordEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class CourseDetailShareViewModel @Inject constructor(
    private val repository: CourseDetailRepository
) : ViewModel() {

    @Inject
    lateinit var orderApiActionImpl: OrderApiActions // 订单 api

    @Inject
    lateinit var orderRepository: OrderRepository

    /**
     * The qualifier picks which StatisticsAction binding is injected.
     */
    @Inject
    @StatisticsQualifier
    lateinit var statisticsAction: StatisticsAction


    // 商品类型
    var productType: Int = ProductType.Course.getType()


    /**
     * Price to pay from the latest preview; only refreshCash writes it.
     */
    private var _cash = MutableLiveData<Double>()

    // 对外提供不可变的 LiveData
    val cashData: LiveData<Double> = _cash

    // 课程ID
    private var _courseId = MutableLiveData<String>()

    // 对外提供不可变的 LiveData
    val courseIdData: LiveData<String> = _courseId

    // 章节展示方式
    private val _chapterShowTypeData = MutableLiveData<Int>()

    // 对外提供不可变的 LiveData
    val chapterShowTypeData: LiveData<Int> get() = _chapterShowTypeData

    /**
     * Written only through setPromotionId.
     */
    private val _promotionId = MutableLiveData<String>()

    // 对外提供不可变的 LiveData
    val promotionIdData: LiveData<String> get() = _promotionId


    /**
     * True once a try-listen booking succeeded.
     */
    private val _beSpeakResultData = MutableLiveData<Boolean>()
    /**
     * Written with .value in getInitiativeLiveData, which is allowed because a liveData block runs
     * on the main dispatcher by default.
     */
    val beSpeakResultData: LiveData<Boolean> get() = _beSpeakResultData

    //课程详情
    val _courseDetailData = MutableLiveData<NewCourseDetailEntity>()
    /**
     * The mutable field is public, so code outside this class can replace the detail;
     * fetchCourseDetail reads its previous value when merging.
     */
    val courseDetailData: LiveData<NewCourseDetailEntity> get() = _courseDetailData

    //额外赠送
    private val _additionalBenefitsData = MutableLiveData<List<NewCourseDetailEntity.AdditionalBenefit>>()
    val additionalBenefitsData: LiveData<List<NewCourseDetailEntity.AdditionalBenefit>> get() = _additionalBenefitsData

    //试听列表
    private val _tryListenData = MutableLiveData<TryListenEntity>()
    /**
     * Written only by fetchTryListen.
     */
    val tryListenData: LiveData<TryListenEntity> get() = _tryListenData

    private val _loadingData = MutableLiveData<Boolean>()
    val loadingData: LiveData<Boolean> get() = _loadingData

    //视频播放参数对象
    private val _playInfo = MutableLiveData<PlayEntity>()

    // 对外提供不可变的 LiveData
    val playInfoData: LiveData<PlayEntity> get() = _playInfo

    //视频播放参数对象
    private val _fLivePlayData = MutableLiveData<PlayEntity>()

    // 对外提供不可变的 LiveData
    val livePlayData: LiveData<PlayEntity> get() = _fLivePlayData

    //视频回看对象
    private val _recordInfo = MutableLiveData<RecordEntity>()

    // 对外提供不可变的 LiveData
    val recordInfoData: LiveData<RecordEntity> get() = _recordInfo

    //订单信息
    private var _orderInfo = MutableLiveData<LocalOrderEntity>()

    // 对外提供不可变的 LiveData
    val orderInfoData: LiveData<LocalOrderEntity> = _orderInfo

    //订阅结果
    private val _subscribeResult = MutableLiveData<Boolean>()

    // 对外提供不可变的 LiveData
    val subscribeResultData: LiveData<Boolean> get() = _subscribeResult

    //分享信息
    private val _shareInfo = MutableLiveData<ShareLinkEntity>()

    // 对外提供不可变的 LiveData
    val shareInfoData: LiveData<ShareLinkEntity> get() = _shareInfo


    /**
     * Outside code can change it only through setEntranceTypeVar.
     */
    var _entranceTypeVar: String? = null
        private set

    // 选择的优惠券
    var selectedCouponId: String? = null

    var expansionGoldId: String? = null

    // 横竖屏幕
    var orientationUtils: OrientationUtils2? = null
    var jointId: String? = null
    var productId: String? = null
    var sellName: Any? = null

    //服务包selectId列表
    val servicePacketIds = ArrayList<String>()
    /**
     * Must be assigned before getShareInfo runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fromCourseId: String

    //以服务包方式支付
    var isPayWithServicePack: Boolean? = null
        private set
    var isLogin = false
        private set


    fun setEntranceTypeVar(entranceTypeVar: String?) {
        _entranceTypeVar = entranceTypeVar
    }

    /**
     * Runs on viewModelScope, so the request is cancelled when the ViewModel is cleared; the
     * callback fires only on Success, and a failure invokes no callback at all.
     */
    fun fetchOtherAssembleList(
        map: HashMap<String, Any>,
        callback: ((List<ItemAssembleDataVo>?) -> Unit)? = null
    ) {
        viewModelScope.launch {
            repository.fetchOtherAssembleList(map).collect { result ->
                if (result is Resource.Success) {
                    // The list passed on may be null.
                    callback?.invoke(result.data)
                }
                if (result is Resource.Failure) {
                    result.throwable
                }
            }
        }
    }


    /**
     * 获取视频播放对象
     */
    fun getPlayBackParam(sectionId: String): LiveData<PlayEntity> =
        liveData {
            // The block starts when the returned LiveData gets an active observer, and each call
            // makes a new LiveData and a new request.
            repository.fetchPlayBackParam(sectionId).collect { result ->
                if (result is Resource.Failure) {
                    // The toast text is the throwable's message, which can be null.
                    ToastUtils2.show(result.throwable?.message)
                }
                if (result is Resource.Success) {
                    // Posting to the shared field as well lets observers of playInfoData see the
                    // same entity as this caller.
                    _playInfo.postValue(result.data)
                    emit(result.data)
                }
            }
        }

    /**
     * 获取视频回放对象
     */
    fun getRecordParam(sectionId: String): LiveData<RecordEntity> =
        liveData {
            // Same flow as getPlayBackParam, but a failure shows no toast.
            repository.fetchRecordParam(sectionId).collect { result ->
                if (result is Resource.Failure) {
                    result.throwable
                }
                if (result is Resource.Success) {
                    _recordInfo.postValue(result.data)
                    emit(result.data)
                }
            }
        }

    /**
     * 获取订单实例对象
     * map 下单参数
     */
    fun getSingleOrder(map: HashMap<String, Any>): LiveData<LocalOrderEntity> =
        liveData {
            repository.singleOrder(map).collect { result ->
                if (result is Resource.Failure) {
                    result.throwable
                }
                if (result is Resource.Success) {
                    // The order is kept in orderInfoData as well as emitted.
                    _orderInfo.postValue(result.data)
                    emit(result.data)
                }
            }
        }

    /**
     * 获取分享实体类
     */
    fun getShareInfo(): LiveData<ShareLinkEntity> =
        liveData {
            // Request body: type DETAIL, courseId from fromCourseId and tagId from the current
            // course id.
            val map = hashMapOf<String, Any>()
            map["type"] = "DETAIL"
            map["courseId"] = fromCourseId
            // Throws a NullPointerException if setCourseId was never called.
            map["tagId"] = courseIdData.value!!
            // Only Success is handled, so on failure the returned LiveData never gets a value.
            repository.fetchShareInfo(map).collect { result ->
                if (result is Resource.Success) {
                    _shareInfo.postValue(result.data)
                    emit(result.data)
                }
            }
        }

    /**
     * 预约
     */
    fun subscribeCourse(promotionId: String): LiveData<Boolean> =
        liveData {
            // A failure only shows a toast; the returned LiveData and subscribeResultData only
            // ever receive true.
            repository.subscribeCourse(promotionId).collect { result ->
                if (result is Resource.Failure) {
                    ToastUtils2.show(result.throwable?.message)
                }
                if (result is Resource.Success) {
                    _subscribeResult.postValue(true)
                    emit(true)
                }
            }
        }

    /**
     * 获取直播实体类
     * @param sectionId 视频id
     * @return 返回直播实体类
     */
    fun fetchLiveParam(sectionId: String): LiveData<PlayEntity> =
        liveData {
            repository.fetchLiveParam(sectionId).collect { result ->
                if (result is Resource.Failure) {
                    result.throwable
                }
                if (result is Resource.Success) {
                    // Kept in livePlayData, apart from the play-back entity in playInfoData.
                    _fLivePlayData.postValue(result.data)
                    emit(result.data)
                }
            }
        }

    fun checkLogin() {
        SpUtils[ScApplication.appContext, "isLogin", 0] as Int
    }


    /**
     * Example request body with two selected packs: courseId="c1", servicePackIds=["p1","p2"],
     * autoSelectCoupon=true, autoSelectRedpack=true.
     */
    fun refreshCash(loadingCallBack: DetailCallback, priced: ((PricePreviewEntity) -> Unit)? = null) {
        val map = HashMap<String, Any?>()
        // The map allows null values, so an unset course id goes into the body as null.
        map["courseId"] = _courseId.value
        //服务包selectId列表
        if (servicePacketIds.isNotEmpty()) map["servicePackIds"] = servicePacketIds
        // the price to pay takes off the user's best coupon and red pack, as the purchase does
        map["autoSelectCoupon"] = true
        map["autoSelectRedpack"] = true
        // The flow is started with launchIn(viewModelScope), so this method returns at once and
        // results arrive later.
        orderRepository.getCommonPrice(
            OrderType.SINGLE,
            RequestBodyFactory.mapJsonBody(map)
        ).onStart {
            // Loading is shown when collection starts and hidden on the first result or on an
            // exception.
            loadingCallBack.showLoading()
        }.catch {
            // The exception is swallowed here, so only the loading indicator reacts to it.
            loadingCallBack.hideLoading()
        }.onEach { result ->
            loadingCallBack.hideLoading()
            val courseDetail = _courseDetailData.value
            // Only Success with non-null data updates cashData and calls priced; a Failure just
            // hides loading.
            if (result is Resource.Success) {
                result.data?.let { preview ->
                    _cash.postValue(preview.cash)
                    priced?.invoke(preview)

                }
            }

        }.launchIn(viewModelScope)

    }


    /**
     * 设置章节展示方式
     */
    fun setChapterShowType(type: Int) {
        // Assigning .value requires the main thread, as in the other setters below.
        _chapterShowTypeData.value = type
    }

    fun setCourseId(courseId: String) {
        _courseId.value = courseId
    }

    fun setPromotionId(promotionId: String) {
        _promotionId.value = promotionId
    }

    fun setProductTypeCode(type: Int) {
        productType = type
    }

    /**
     * Unlike the other fetches, this one emits false on Failure and true on Success.
     */
    fun cancelAll(courseIds: List<String>): LiveData<Boolean> =
        liveData {
            repository.cancelAll(courseIds).collect { result ->
                if (result is Resource.Failure) {
                    emit(false)
                }
                if (result is Resource.Success) {
                    emit(true)
                }
            }
        }

    /**
     * 构建课程id参数对象
     */
    fun buildCourseIdParams(courseId: String): HashMap<String, Any> {
        // Puts one id as a string under the plural key, for example "42" becomes {courseIds="42"}.
        val params = HashMap<String, Any>()
        params["courseIds"] = courseId
        return params
    }

    fun getInitiativeLiveData(
        interceptTask: Boolean
    ): LiveData<Any?> = liveData {
        // An unset course id is sent as an empty string.
        repository.bespeakListen(_courseId.value ?: "", interceptTask).collect { result ->
            if (result is Resource.Failure) {
                result.throwable
            }
            if (result is Resource.Success) {
                _beSpeakResultData.value = true
                emit(result.data)

            }
        }
    }

    fun fetchTryListen(): LiveData<TryListenEntity> =
        liveData {
            // Throws a NullPointerException if setCourseId was never called.
            repository.fetchListener(_courseId.value!!).collect { result ->
                if (result is Resource.Failure) {
                    result.throwable
                }
                if (result is Resource.Success) {
                    _tryListenData.value = result.data//不检查是否有效，直接赋值
                    emit(result.data)
                }
            }
        }

    fun fetchCourseDetail(
        courseId: String,
        loadingCallBack: DetailCallback?,
        isInsideChange: Boolean
    ): LiveData<NewCourseDetailEntity> =
        liveData {
            // Loading is shown on start and hidden on Failure, on Success or on an exception
            // caught below.
            repository.fetchCourseDetail(courseId)
                .onStart {
                    loadingCallBack?.showLoading()
                }
                .catch { error ->
                    loadingCallBack?.hideLoading()
                    // 在内部消费错误, 防止上游消费
                    error
                }
                .collect { result ->
                    if (result is Resource.Failure) {
                        // A Failure emits nothing, so the caller's LiveData keeps no value.
                        loadingCallBack?.hideLoading()
                        result.throwable
                    }
                    if (result is Resource.Success) {
                        val detail = result.data
                        loadingCallBack?.hideLoading()
                        // A non-null new sellName is copied onto the previous entity; a null one
                        // is filled from it, for example old "A" and new null gives
                        // detail.sellName = "A".
                        detail.sellName?.let { name ->
                            _courseDetailData.value?.sellName = name
                        }
                        detail.sellName = detail.sellName ?: _courseDetailData.value?.sellName
                        // These writes change the previous entity in place, so anyone still
                        // holding it sees the new promotion, pack, auth and price fields; on the
                        // first load the previous value is null and every ?. write is skipped.
                        _courseDetailData.value?.promotionStatus = detail.promotionStatus
                        _courseDetailData.value?.promotionStartTime = detail.promotionStartTime
                        _courseDetailData.value?.activityEndTime = detail.activityEndTime
                        // 附加包是否被选中
                        _courseDetailData.value?.packChecked = detail.packChecked
                        _courseDetailData.value?.hasAuth = detail.hasAuth
                        // 处理promotions
                        _courseDetailData.value?.promotions = detail.promotions
                        // expenses on the previous entity is copied only when it is exactly 0.0.
                        if (_courseDetailData.value?.expenses == 0.0) {
                            _courseDetailData.value?.expenses = detail.expenses
                        }
                        _courseDetailData.value?.cash = detail.cash
                        _courseDetailData.value?.serviceCash = detail.serviceCash
                        _courseDetailData.value?.servicePackets = detail.servicePackets

                        // The new entity replaces the old one, which notifies observers of
                        // courseDetailData; it is then emitted to this caller.
                        _courseDetailData.value = detail
                        emit(detail)
                    }
                }
        }

    fun logCourseId() {
        // Writes a fixed message under the tag CourseDetailShareViewModelTag; the course id value
        // itself is not part of it.
        LogUtils2.log("CourseDetailShareViewModelTag", "courseId\uff1a:::-------")
    }
}
