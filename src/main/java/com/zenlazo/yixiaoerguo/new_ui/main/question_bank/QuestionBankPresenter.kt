/*
 * Fetches question-bank data over the network and hands each result to the attached view, and also
 * builds the grouped option lists for a subject and course picker. Every loader follows the same
 * chain: create a service from ApiClient, pass the stream through ResultCheckTransformer,
 * subscribe with an ApiSubscriber bound to the activity, then give the subscription to the
 * activity with addSubscription. Results and failures reach the view through view2.
 * groupClassifications and fillCourseItems share one LinkedHashMap: the first creates it with the
 * SUBJECT entry and the second adds COURSE, so subjects come before courses in iteration order.
 */
package com.zenlazo.yixiaoerguo.new_ui.main.question_bank

import com.zenlazo.yixiaoerguo.api4.QuestionService
import com.zenlazo.yixiaoerguo.di.ChoiceCache
import com.zenlazo.yixiaoerguo.mvp.ApiService
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.mvp.presenter.BasePresenter
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_enum.ChoiceStatus
import com.zenlazo.yixiaoerguo.new_enum.ChoiceType
import com.zenlazo.yixiaoerguo.new_enum.ViewType
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceItem
import com.zenlazo.yixiaoerguo.new_ui.classify.ClassifyEntry
import com.zenlazo.yixiaoerguo.new_ui.classify.ClassifyItem
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.model.ExerciseEntity
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.model.QuestionBankSummary
import com.zenlazo.yixiaoerguo.question.moudle.BannerAdEntity
import com.zenlazo.yixiaoerguo.question.moudle.ClassificationsEntity
import com.zenlazo.yixiaoerguo.question.moudle.ExercisesExisEntity

class QuestionBankPresenter : BasePresenter<QuestionBankView>() {

    /** 加载分类数据 */
    fun loadClassifications(activity: BaseActivity) {
        // Only onNext is overridden, so errors fall through to ApiSubscriber's own handling and
        // the view gets no failure callback.
        val subscription = ApiClient.getInstance()
            .createService(QuestionService::class.java)
            .classifications
            .compose(ResultCheckTransformer.create())
            .subscribe(object : ApiSubscriber<BaseEntity<ClassificationsEntity>>(activity, false) {
                override fun onNext(baseEntity: BaseEntity<ClassificationsEntity>?) {
                    super.onNext(baseEntity)

                    // If baseEntity is null or getArrayData returns null, the let block is skipped
                    // and showClassifications is not called.
                    val classificationsList = baseEntity?.getArrayData(ClassificationsEntity::class.java)
                    classificationsList?.let {
                        view2?.showClassifications(it)
                    }
                }
            })
        activity.addSubscription(subscription)
    }

    /** 检查练习是否存在 */
    fun checkExercisesExist(activity: BaseActivity, id: String) {
        // The id goes into the request path, not a query parameter; id "42" gives
        // "/api/question_banks/exercises/exist/42".
        val requestString = "/api/question_banks/exercises/exist/$id"
        val subscription = ApiClient.getInstance()
            .createService(QuestionService::class.java)
            .getExerciseExist(requestString)
            .compose(ResultCheckTransformer.create())
            .subscribe(object : ApiSubscriber<BaseEntity<ExercisesExisEntity>>(activity, false) {
                // A request error and a null payload both end in showExerciseExistFailed, so the
                // view gets one failure signal for either case.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    view2?.showExerciseExistFailed()
                }

                override fun onNext(baseEntity: BaseEntity<ExercisesExisEntity>?) {
                    super.onNext(baseEntity)

                    val entity = baseEntity?.getObjectData(ExercisesExisEntity::class.java)
                    if (entity == null) {
                        view2?.showExerciseExistFailed()
                        return
                    }

                    view2?.showExerciseExist(entity)
                }
            })
        activity.addSubscription(subscription)
    }

    /**
     * 处理分类数据
     */
    fun groupClassifications(list: List<ClassificationsEntity>): LinkedHashMap<ChoiceType, List<ChoiceItem>> {
        // Flattens all classifications into one SUBJECT list in input order. Example: [{name "A",
        // disciplines [x, y]}, {name null, disciplines [z]}] gives TITLE A, ITEM x, ITEM y, ITEM
        // z, so z has no heading of its own.
        val subjectMap: LinkedHashMap<ChoiceType, List<ChoiceItem>> = linkedMapOf()
        val subjectItems = mutableListOf<ChoiceItem>()
        list.forEach { type ->
            if (null != type.name) {
                subjectItems.add(ChoiceItem(ViewType.TITLE, title = type.name, subjectType = ChoiceType.SUBJECT))
            }
            type.disciplines?.forEach { sub ->
                subjectItems.add(ChoiceItem(ViewType.ITEM, subjectItem = sub, subjectType = ChoiceType.SUBJECT))
            }
        }
        // On return the map holds only the SUBJECT key; fillCourseItems adds COURSE later.
        subjectMap[ChoiceType.SUBJECT] = subjectItems
        return subjectMap
    }

    /**
     * 填充课程选项
     */
    fun fillCourseItems(list: List<ClassifyEntry>, subjectMap: LinkedHashMap<ChoiceType, List<ChoiceItem>>) {
        // The list always starts with a title row and an "all" row, followed by one row per entry.
        // A row is selected when its id equals ChoiceCache.selectedId.
        val courseItems = mutableListOf<ChoiceItem>()

        // 添加学科标题
        courseItems.add(ChoiceItem(ViewType.TITLE, title = "学科", subjectType = ChoiceType.COURSE))

        // The synthetic "all" option uses the enum constant's name as its id and its status as its
        // label, so its selection check compares against ChoiceStatus.ALL.name.
        val view = ClassifyItem().also {
            it.name = ChoiceStatus.ALL.status
            it.id = ChoiceStatus.ALL.name
        }
        courseItems.add(
            ChoiceItem(
                type = ViewType.ITEM,
                subjectItem = view,
                subjectType = ChoiceType.COURSE,
                isSelected = ChoiceCache.selectedId == ChoiceStatus.ALL.name
            )
        )
        // Every element must really be a ClassifyItem or the cast throws ClassCastException. The
        // two branches differ only in isSelected.
        list.forEach {
            courseItems.add(
                if (ChoiceCache.selectedId == it.id)
                    ChoiceItem(type = ViewType.ITEM, subjectItem = it as ClassifyItem, isSelected = true, subjectType = ChoiceType.COURSE)
                else ChoiceItem(type = ViewType.ITEM, subjectItem = it as ClassifyItem, isSelected = false, subjectType = ChoiceType.COURSE)
            )
        }

        // Re-putting COURSE replaces its list but keeps the key's original place in the
        // LinkedHashMap, so the SUBJECT-then-COURSE order holds across repeated calls.
        subjectMap[ChoiceType.COURSE] = courseItems
    }

    /**
     * 加载广告数据
     */
    fun loadBannerAds(activity: BaseActivity, requestMap: HashMap<String, Any>) {
        val subscription = ApiClient.getInstance()
            .createService(ApiService::class.java)
            .getBanners(requestMap)
            .compose(ResultCheckTransformer.create())
            .subscribe(object : ApiSubscriber<BaseEntity<BannerAdEntity.ListBean>>(activity, false) {
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    view2?.showBannerAdsFailed()
                }

                override fun onNext(baseEntity: BaseEntity<BannerAdEntity.ListBean>?) {
                    // A null list, from a null response or a null parse result, is reported as a
                    // failure. An empty list still goes to showBannerAds.
                    val list = baseEntity?.getArrayData(BannerAdEntity.ListBean::class.java)
                    if (list == null) {
                        view2?.showBannerAdsFailed()
                        return
                    }
                    view2?.showBannerAds(list)
                }
            })
        activity.addSubscription(subscription)
    }

    /**
     * Loads exercise details for one discipline id. An error calls showDisciplineDetailFailed,
     * while a null payload leaves the view untouched.
     */
    fun loadDisciplineDetail(activity: BaseActivity, disciplineId: String) {
        val subscription = ApiClient.getInstance()
            .createService(ApiService::class.java)
            .getDisciplineDetail(disciplineId)
            .compose(ResultCheckTransformer.create())
            .subscribe(object : ApiSubscriber<BaseEntity<ExerciseEntity>>(activity, false) {
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    view2?.showDisciplineDetailFailed()
                }

                override fun onNext(baseEntity: BaseEntity<ExerciseEntity>?) {
                    super.onNext(baseEntity)
                    baseEntity?.getObjectData(ExerciseEntity::class.java)?.let {
                        view2.showDisciplineDetail(it)
                    }
                }
            })
        activity.addSubscription(subscription)
    }

    /**
     * 加载汇总信息
     */
    fun loadSummary(activity: BaseActivity) {
        val subscription = ApiClient.getInstance()
            .createService(ApiService::class.java)
            .summary
            .compose(ResultCheckTransformer.create())
            .subscribe(object : ApiSubscriber<BaseEntity<QuestionBankSummary>>(activity, false) {
                // This override only delegates to super, so a failed summary request produces no
                // view callback.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                }

                override fun onNext(baseEntity: BaseEntity<QuestionBankSummary>?) {
                    super.onNext(baseEntity)
                    val summary = baseEntity?.getObjectData(QuestionBankSummary::class.java)
                    // A null summary is dropped silently; the view is called only with a parsed
                    // object.
                    if (summary != null) view2?.showSummary(summary)
                }
            })
        activity.addSubscription(subscription)
    }
}
