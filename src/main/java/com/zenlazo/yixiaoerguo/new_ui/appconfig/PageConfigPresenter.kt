/*
 * Fetches data for a configurable page and hands each result to the view held in view2. Every load
 * method builds a service through ApiClient, passes the response through ResultCheckTransformer
 * and subscribes with an ApiSubscriber bound to the given activity. It then registers the
 * subscription with activity.addSubscription, so the activity owns its lifetime. Component lists
 * are expanded by ComponentFactory before the view sees them. The stage banner shares two pieces
 * of state, the view's stage list and currentStagePosition: loadExamTime rewrites slots 1 and 2 of
 * that list, and startPoll reads one slot every three seconds and then advances the position.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.DeviceUtils
import com.zenlazo.yixiaoerguo.di.ChoiceCache
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.api2.ApiService as GroupApiService
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.home.moudle.LocalOrderEntity
import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity
import com.zenlazo.yixiaoerguo.mvp.ApiService
import com.zenlazo.yixiaoerguo.mvp.presenter.BasePresenter
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_beans.ComponentData
import com.zenlazo.yixiaoerguo.new_beans.ComponentEntity
import com.zenlazo.yixiaoerguo.new_beans.DataSourceEntity
import com.zenlazo.yixiaoerguo.new_beans.ExamTime
import com.zenlazo.yixiaoerguo.new_beans.HomePageStageStr
import com.zenlazo.yixiaoerguo.new_beans.RedPacketData
import com.zenlazo.yixiaoerguo.new_beans.SearchShowEntity
import com.zenlazo.yixiaoerguo.new_beans.StageEntity
import com.zenlazo.yixiaoerguo.new_beans.UserSectionLives
import com.zenlazo.yixiaoerguo.new_enum.ComponentType
import com.zenlazo.yixiaoerguo.new_enum.ConfigPageType
import com.zenlazo.yixiaoerguo.new_enum.DataSourceIndex
import com.zenlazo.yixiaoerguo.new_enum.HomePageStageType
import com.zenlazo.yixiaoerguo.new_enum.ListStyle
import com.zenlazo.yixiaoerguo.new_enum.ShowType
import com.zenlazo.yixiaoerguo.new_ui.adapter.RecentLiveAdapter
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceRequest
import com.zenlazo.yixiaoerguo.new_utils.EventStatistics
import com.zenlazo.yixiaoerguo.api.ApiService as OrderApiService
import com.zenlazo.yixiaoerguo.utils.DateUtils2
import com.zenlazo.yixiaoerguo.video.moudle.SignInfoEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi

class PageConfigPresenter : BasePresenter<PageConfigView>() {

    /**
     * Index into view2.getHomePageStages() that the next poll tick reads.
     * refreshCurrentStagePosition advances it and wraps it to 0 once it reaches the list size.
     */
    var currentStagePosition = 0

    /**
     * Replaces the entries at fixed slots with countdowns: slot 1 holds the CET time and slot 2
     * the postgraduate time, so the view's list must already hold those indices. A null time
     * leaves its slot unchanged. Later poll ticks pick up the new text without any further call.
     */
    private fun applyExamTime(examTime: ExamTime) {
        examTime.getCetTime()?.toLong()?.let {
            view2.getHomePageStages()
                .set(
                    1,
                    HomePageStageStr(
                        HomePageStageType.CET,
                        DateUtils2.getDaysUntil(it)
                    )
                )
        }
        examTime.getPostgraduateTime()?.toLong()?.let {
            view2.getHomePageStages()
                .set(
                    2,
                    HomePageStageStr(
                        HomePageStageType.POSTGRADUATE,
                        DateUtils2.getDaysUntil(it)
                    )
                )
        }
    }

    /**
     * Turns one data-source page into view rows. A null style is treated as CARD. COMPACT groups
     * the items into grid rows, three per row on a tablet and two otherwise. Every other style
     * gives one row per item, each followed by a gap row, so 3 items become 6 entries.
     * needChageData is forwarded unchanged to showDataSource.
     */
    fun loadComponentList(
        activity: BaseActivity,
        request: HashMap<String, Any>,
        needChageData: Int,
        style: ListStyle?,
    ) {
        val apiService =
            ApiClient.getInstance().createService(ApiService::class.java)
        val subscription = apiService.getDataSource(request)
            .compose(ResultCheckTransformer.create<DataSourceEntity?>())
            .subscribe(object : ApiSubscriber<BaseEntity<DataSourceEntity?>?>(activity, false) {
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // Transport and result-check failures end here. A successful response with no
                    // entity ends in onNext and never reaches this call.
                    view2?.onDataSourceLoadFailed()
                }
                override fun onNext(t: BaseEntity<DataSourceEntity?>?) {
                    val dataSourceEntity = t?.getObjectData(
                        DataSourceEntity::class.java
                    )
                    dataSourceEntity?.let { entity ->
                        val cardStyle = style ?: ListStyle.CARD
                        val componentDataList = ArrayList<ComponentData>()

                        // Only COMPACT takes the grid path. All other styles, including the CARD
                        // default, build one component per item.
                        if (style == ListStyle.COMPACT) {
                            componentDataList.addAll(
                                ComponentFactory.groupItemsIntoRows(
                                    entity.list,
                                    if (DeviceUtils.isTablet()) ShowType.GRID_RECYCLER_COURSE_THREE else ShowType.GRID_RECYCLER_COURSE_TWO
                                )
                            )
                        } else {
                            // A null list produces an empty componentDataList, but that list is
                            // still delivered if a timestamp is present.
                            entity.list?.forEachIndexed { index, item ->
                                val component = ComponentFactory.createListItemComponent(
                                    item,
                                    ComponentFactory.checkStyle(cardStyle),
                                    DataSourceIndex.FIRST,
                                    index,
                                    null
                                )
                                componentDataList.add(component)

                                // A gap row follows every item, including the last one, and its
                                // height comes from ChoiceCache.defaultGapHeight().
                                val gapComponent = ComponentData().apply {
                                    type = ComponentType.GAP.type
                                    showType = ShowType.GAP
                                    gapHeight = ChoiceCache.defaultGapHeight()
                                }
                                componentDataList.add(gapComponent)
                            }
                        }
                        // The rows reach the view only when the entity carries a timestamp.
                        // Without one, neither showDataSource nor the failure callback is called.
                        entity.timestamp?.toInt()?.let { timestamp ->
                            view2?.showDataSource(componentDataList, timestamp, needChageData)
                        }
                    }
                }
            })
        // Registering with the activity ties the request to that activity. Every loader below
        // repeats this step.
        activity.addSubscription(subscription)
    }

    /**
     * The view always gets exactly one showRedPacket call per request. It receives the data on
     * success and null both on a transport error and on a response without data, so showRedPacket
     * must accept null.
     */
    fun fetchRedPacket(activity: BaseActivity){
        val apiService = ApiClient.getInstance().createService(ApiService::class.java)
        val subscription = apiService.getRedPacket()
            .compose(ResultCheckTransformer.create())
            .subscribe(object : ApiSubscriber<BaseEntity<RedPacketData>>(activity,false){
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    view2?.showRedPacket(null)
                }

                override fun onNext(t: BaseEntity<RedPacketData>?) {
                    val data = t?.getObjectData(RedPacketData::class.java)
                    if(data != null){
                        view2?.showRedPacket(data)
                    }else{
                        view2?.showRedPacket(null)
                    }
                }
            })
        activity.addSubscription(subscription)
    }

    // Every 3 seconds hands the stage text at the current position to the block.
    private suspend fun fetchStage(block: (HomePageStageStr?) -> Unit) {
        // The loop never ends by itself. It stops only when the collecting coroutine is cancelled
        // at delay. The first value is sent 3 seconds after collection starts.
        while (true) {
            delay(3000)
            val currentList = view2?.getHomePageStages()
            // A null stage list gives the block null, which startPoll filters out. The position is
            // not bounds-checked here and depends on refreshCurrentStagePosition keeping it below
            // the list size.
            block(currentList?.get(currentStagePosition))
        }
    }

    // Advances the stage position, wrapping to the start, and emits the given text.
    private fun refreshCurrentStagePosition(showData: HomePageStageStr?) = flow<HomePageStageStr?> {
        val currentList = view2.getHomePageStages()
        // The text to show was already read at the old position, so advancing here prepares the
        // next tick. With a list of size 3, the ticks read positions 0, 1, 2, 0 and so on.
        currentStagePosition++
        if (currentStagePosition >= currentList.size) {
            currentStagePosition = 0
        }
        this.emit(showData)
    }

    /**
     * Posts the request map as a JSON body to create a single order. Any non-null response reports
     * success, and position and course are passed back untouched so the view knows which row it
     * concerns. Errors are left to ApiSubscriber's own handling.
     */
    fun loadCourseOrder(
        request: HashMap<String, Any>,
        activity: BaseActivity,
        position: Int,
        course: CourseEntity.ListBean
    ) {
        val apiService =
            ApiClient.getInstance().createService(OrderApiService::class.java)
        val subscription = apiService.createSingleOrder(
            RequestBodyFactory.mapJsonBody(
                request
            )
        )
            .compose(ResultCheckTransformer.create<LocalOrderEntity>())
            .subscribe(object :
                ApiSubscriber<BaseEntity<LocalOrderEntity?>?>(activity, true) {
                override fun onNext(t: BaseEntity<LocalOrderEntity?>?) {
                    if (t != null) {
                        view2?.onCourseOrderCreated(position, course)
                    }
                }
            })
        activity.addSubscription(subscription)
    }

    /**
     * Shows the stage data only when the response carries it. Otherwise the view is not notified.
     */
    fun loadStage(activity: BaseActivity) {
        val subscription = ApiClient.getInstance().createService(ApiService::class.java)
            .getStage()
            .compose(ResultCheckTransformer.create<StageEntity>())

            .subscribe(object : ApiSubscriber<BaseEntity<StageEntity?>?>(activity, false) {
                override fun onNext(t: BaseEntity<StageEntity?>?) {
                    super.onNext(t)
                    val data = t?.getObjectData(StageEntity::class.java)
                    if (data != null) {
                        view2?.showStage(data)
                    }
                }

            })
        activity.addSubscription(subscription)
    }

    fun loadQqGroup(activity: BaseActivity,courseId:String){
        // courseId is inserted directly into the path segment. The same id is passed back to
        // showQqGroup alongside the result.
        val url = "/api/qqgroups/${courseId}/v2"
        val subscription = ApiClient.getInstance()
            .createService(GroupApiService::class.java)
            .getGroupList(url)
            .compose(ResultCheckTransformer.create())
            .subscribe(object : ApiSubscriber<BaseEntity<GroupEntity.ListBean>>(activity,false){
                override fun onNext(t: BaseEntity<GroupEntity.ListBean>?) {
                    super.onNext(t)
                    val data = t?.getObjectData(GroupEntity.ListBean::class.java)
                    if (data != null) {
                        view2?.showQqGroup(data,courseId)
                    }
                }
            })
        activity.addSubscription(subscription)
    }

    /**
     * Only the isTodaySigned flag of the sign info is forwarded to the view. A response without
     * data produces no call.
     */
    fun loadSignInfo(activity: BaseActivity){
        val subscription = ApiClient.getInstance()
            .createService(com.zenlazo.yixiaoerguo.api5.ApiService::class.java)
            .getSignInfo()
            .compose(ResultCheckTransformer.create())
            .subscribe(object : ApiSubscriber<BaseEntity<SignInfoEntity>>(activity,false){
                override fun onNext(t: BaseEntity<SignInfoEntity>?) {
                    super.onNext(t)
                    val data = t?.getObjectData(SignInfoEntity::class.java)
                    if(data != null){
                        view2?.showSignState(data.isTodaySigned)
                    }
                }
            })
        activity.addSubscription(subscription)
    }

    /**
     * Joins the selected category ids with commas and no trailing separator, so ids 4, 7 and 9
     * become "4,7,9". A null request or an empty selection still sends the key, with an empty
     * string as its value.
     */
    fun loadCategoryComponents(activity: BaseActivity, choiceRequest: ChoiceRequest?){
        val requestBoay = hashMapOf<String,Any>()
        val selectedCourseCategoryIds = StringBuilder()
        choiceRequest?.getSelectedCourseCategoryIds()?.forEach { categoryId ->
            if (selectedCourseCategoryIds.isNotEmpty()) {
                selectedCourseCategoryIds.append(",")
            }
            selectedCourseCategoryIds.append(categoryId)
        }
        requestBoay["selectedCourseCategoryIds"] = selectedCourseCategoryIds.toString()
        val apiService = ApiClient.getInstance().createService(ApiService::class.java)
        val subscription = apiService.getCategoryComponents(requestBoay)
            .compose(ResultCheckTransformer.create())
            .subscribe(object:ApiSubscriber<BaseEntity<ComponentEntity>>(activity,false){
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    view2?.onComponentsLoadFailed()
                }
                override fun onNext(entity: BaseEntity<ComponentEntity>) {
                    val componentEntity = entity.getObjectData(ComponentEntity::class.java)
                    // Both a missing entity and a missing component list are reported through the
                    // same failure callback as a network error.
                    if (componentEntity != null && componentEntity.getComponets() != null) {
                        val rawComponents = componentEntity.getComponets()!!
                        // The expanded list replaces the raw one on the same entity before it is
                        // shown, so showComponents only ever sees expanded components.
                        val expandedComponents = ComponentFactory.expandComponents(rawComponents!!)
                        componentEntity.setComponets(expandedComponents)
                        view2?.showComponents(componentEntity)
                    } else {
                        view2.onComponentsLoadFailed()
                    }
                }
            })
        activity.addSubscription(subscription)
    }

    /**
     * Only records a statistics event with the section id and a fixed source label. Nothing is
     * opened or loaded here.
     */
    fun openSectionVideo(activity: BaseActivity, sectionId: String) {
        EventStatistics.openSection(
            activity,
            sectionId,
            "首页立即观看入口"
        )
    }

    /**
     * A successful result does not notify the view directly. It rewrites the stage list through
     * applyExamTime, and the next startPoll tick shows the new text.
     */
    fun loadExamTime(activity: BaseActivity){
        val subscription = ApiClient.getInstance().createService(ApiService::class.java)
            .getExamTime()
            .compose(ResultCheckTransformer.create())
            .subscribe(object:ApiSubscriber<BaseEntity<ExamTime>>(activity,false){
                override fun onNext(t: BaseEntity<ExamTime>?) {
                    super.onNext(t)
                    val data = t?.getObjectData(ExamTime::class.java)
                    if(data != null){
                        applyExamTime(data)
                    }
                }
            })
        activity.addSubscription(subscription)
    }

    /**
     * DRAFT pages are read from the draft endpoint and every other type from the regular one. Both
     * then go through the same expansion and failure handling as loadCategoryComponents.
     */
    fun loadPageConfig(activity: BaseActivity,pageId:String,configPageType: ConfigPageType) {
        val apiService = ApiClient.getInstance().createService(ApiService::class.java)

        val observable = when (configPageType) {
            ConfigPageType.DRAFT -> apiService.getDraftPageConfig(pageId)
            else -> apiService.getPageConfig(pageId)
        }
        val subscription = observable
            .compose(ResultCheckTransformer.create())
            .subscribe(object:ApiSubscriber<BaseEntity<ComponentEntity>>(activity,false){
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    view2?.onComponentsLoadFailed()
                }
                override fun onNext(entity: BaseEntity<ComponentEntity>) {
                    val componentEntity = entity.getObjectData(ComponentEntity::class.java)
                    if (componentEntity != null && componentEntity.getComponets() != null) {
                        val rawComponents = componentEntity.getComponets()!!
                        val expandedComponents = ComponentFactory.expandComponents(rawComponents!!)
                        componentEntity.setComponets(expandedComponents)
                        view2?.showComponents(componentEntity)
                    } else {
                        view2.onComponentsLoadFailed()
                    }
                }
            })
        activity.addSubscription(subscription)
    }

    /**
     * The search data is read as an array, so showSearchShows receives a list. A missing array
     * produces no call.
     */
    fun loadSearchShows(activity: BaseActivity) {
        val subscription = ApiClient.getInstance().createService(ApiService::class.java)
            .getSearchShows()
            .compose(ResultCheckTransformer.create())
            .subscribe(object :
                ApiSubscriber<BaseEntity<SearchShowEntity?>?>(activity, false) {
                override fun onNext(t: BaseEntity<SearchShowEntity?>?) {
                    super.onNext(t)
                    val data = t?.getArrayData(SearchShowEntity::class.java)
                    if (data != null) {
                        view2?.showSearchShows(data)
                    }
                }
            })
        activity.addSubscription(subscription)
    }

    /**
     * channelFlow lets the fetchStage loop send values from its callback. trySend does not
     * suspend, so a value that finds the buffer full is dropped instead of delaying the loop.
     */
    @ExperimentalCoroutinesApi
    private fun observeStage() = channelFlow<HomePageStageStr?> {
        this@PageConfigPresenter.fetchStage {
            this.trySend(it)
        }
    }

    /**
     * Starts the three-second stage rotation and returns the Job that launchIn creates in
     * lifecycleScope, so it ends with that scope. Each call starts its own loop that also advances
     * currentStagePosition. Two active calls would therefore move the position twice per period.
     */
    @SuppressLint("NotifyDataSetChanged")
    @ExperimentalCoroutinesApi
    fun startPoll(lifecycleScope: LifecycleCoroutineScope) = observeStage().flatMapLatest {

            // flatMapLatest cancels any unfinished inner flow when a new value arrives. The inner
            // flow emits at once, so each tick's text still passes through.
            refreshCurrentStagePosition(it)

        }
            .filter {
                it != null
            }
            .run {
                this
                    .flowOn(Dispatchers.Default)
                    .run {
                        this
                            .onEach {
                                // The non-null assertion holds because of the filter above. The
                                // later flowOn(Main) means this call to the view runs on the main
                                // thread.
                                view2?.showHomePageStage(it!!)
                            }
                            .run {
                                this
                                    .flowOn(Dispatchers.Main)
                            }
                    }
            }
            .run {
                this.launchIn(lifecycleScope)
            }

    /**
     * Creates a single order through the same endpoint and body format as loadCourseOrder. On any
     * non-null response, it hands position, the live entry and the caller's adapter back to
     * onLiveOrderCreated so the view can update that row.
     */
    fun loadRecentLives(
        request: HashMap<String, Any>,
        activity: BaseActivity,
        position: Int,
        userSectionLives: UserSectionLives,
        recentLiveAdapter: RecentLiveAdapter
    ) {
        val apiService =
            ApiClient.getInstance().createService(OrderApiService::class.java)
        val subscription = apiService.createSingleOrder(
            RequestBodyFactory.mapJsonBody(
                request
            )
        )
            .compose(ResultCheckTransformer.create<LocalOrderEntity>())
            .subscribe(object :
                ApiSubscriber<BaseEntity<LocalOrderEntity?>?>(activity, true) {
                override fun onNext(t: BaseEntity<LocalOrderEntity?>?) {
                    if (t != null) {
                        view2?.onLiveOrderCreated(position, userSectionLives, recentLiveAdapter)
                    }
                }
            })
        activity.addSubscription(subscription)
    }

}
