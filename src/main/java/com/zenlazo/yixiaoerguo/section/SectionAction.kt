/*
 * Turns repository flows for one section into callbacks. Each call launches a coroutine in the
 * activity's lifecycle scope on the main dispatcher and collects a repository flow. Only
 * successful results are passed on. The repository is set by injection after construction, and
 * each call does nothing while it is still null. The section query pairs the section flow with the
 * course flow, shows loading around the section flow and passes the course answer on as JSON built
 * by toJson2.
 */
package com.zenlazo.yixiaoerguo.section

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.new_beans.SectionPlayEntity
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.utils.LogUtils2
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@Singleton
class SectionAction @Inject constructor() {

    /**
     * Setter injection leaves this null until the injector runs, so every call below goes through
     * a safe call.
     */
    @set:Inject
    var repository: SectionRepository? = null

    fun querySectionComment(
        activity: AppCompatActivity,
        sectionId: String,
        onNotComment: () -> Unit
    ) {
        // The activity's lifecycle scope cancels collection when the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            repository?.querySectionComment(sectionId)?.collectLatest {
                when (it) {
                    is Resource.Success -> {
                        // Only a success with null data counts as having no comment; loading and
                        // error results are ignored.
                        if (it.data == null) {
                            onNotComment()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    fun querySectionAndCourseData(
        activity: BaseActivity,
        sectionId: String,
        result: (sectionData: SectionPlayEntity, courseDataJson: String?) -> Unit,
    ) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val sectionFlow =
                repository?.querySectionPlayInfo(sectionId)
            val courseFlow =
                repository?.queryCourseInfo(sectionId)
            // Loading is shown when the section flow starts and hidden once it ends
            sectionFlow?.onStart {
                LogUtils2.log("SectionAction", "showDialog")
                // onCompletion runs on a normal end, on error and on cancellation, so loading is
                // dismissed in each case.
                activity.showLoading2()
            }?.onCompletion {
                activity.dismissLoading()
            }?.combine(courseFlow!!) { sectionDataResult, courseDataEntityResult ->
                var sectionData: SectionPlayEntity? = null
                // combine emits only after both flows have emitted once, then again on every later
                // emission. A loading result followed by a success can therefore call result more
                // than once.
                if (sectionDataResult is Resource.Success) {
                    sectionData = sectionDataResult.data
                }
                // Stays null unless the course result is a success.
                var courseJSson: String? = null
                if (courseDataEntityResult is Resource.Success) {
                    val courseDataEntity = courseDataEntityResult.data
                    courseJSson = toJson2(courseDataEntity)
                }
                // result is called only when the section is a success with non-null data; the
                // course JSON may be null.
                sectionData?.run {
                    result(this, courseJSson)
                }
            }?.collect()
        }
    }

    fun postSectionComment(
        activity: AppCompatActivity, sectionId: String, score: Int, content: String,
        onCommentSuc: () -> Unit
    ) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            repository?.postSectionComment(
                sectionId, score, content
            )?.collectLatest {
                when (it) {
                    is Resource.Success -> {
                        // Called once for every success the flow emits.
                        onCommentSuc()
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {
        /** Writes a whole double (a price of 399) as the whole number it is, as the class library shows it. */
        private val GSON = GsonBuilder().registerTypeAdapter(Double::class.javaObjectType,
            JsonSerializer<Double> { value, _, _ -> if (value % 1 == 0.0) JsonPrimitive(value.toLong()) else JsonPrimitive(value) }).create()

        /**
         * The course answer as the class library's product list reads it: its data as the typed
         * CourseEntity (the envelope keeps it untyped, every number a double), its success code 0
         * (the app's is 200).
         */
        @JvmStatic
        fun toJson2(courseEntity: BaseEntity<CourseEntity>?): String {
            // A null envelope gives an empty string, so callers can receive an empty string
            // instead of null.
            return courseEntity?.run {
                GSON.toJsonTree(this).asJsonObject.apply {
                    add("data", GSON.toJsonTree(getObjectData(CourseEntity::class.java)))
                    // A successful answer is written with code 0, and any other answer keeps its
                    // own code.
                    addProperty("code", if (isSuccess) 0 else code)
                }.toString()
            }.orEmpty()
        }
    }
}
