package com.zenlazo.yixiaoerguo.di

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.zenlazo.yixiaoerguo.api3.OrderRepository
import com.zenlazo.yixiaoerguo.di.cart.ShoppingCarRepository
import com.zenlazo.yixiaoerguo.di.grayscale.GrayscaleFilter
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.new_beans.TabImageUrlVo
import com.zenlazo.yixiaoerguo.new_beans.mine.message.UnreadMsgEntity
import com.zenlazo.yixiaoerguo.new_ui.mine.message.MessageApi
import com.zenlazo.yixiaoerguo.new_ui.mine.message.MessageReadAction
import com.zenlazo.yixiaoerguo.prefs.AppPrefs
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.section.SectionAction
import com.zenlazo.yixiaoerguo.session.UserSession
import com.zenlazo.yixiaoerguo.sign.SignUtil
import com.zenlazo.yixiaoerguo.upload.model.UploadResult
import com.zenlazo.yixiaoerguo.upload.model.UploadView
import com.zenlazo.yixiaoerguo.upload.oss.ImageUploader
import com.zenlazo.yixiaoerguo.upload.sts.StsCredential
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File

/**
 * The unread message count, read from the server; the callback runs on the main thread and gets
 * nothing when the request fails.
 */
fun checkNotificationUnread(callback: (Int) -> Unit) {
    ApiClient.getInstance().createService(MessageApi::class.java).observeUnreadCount()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ entity ->
            if (entity.isSuccess()) callback(entity.getObjectData(UnreadMsgEntity::class.java)?.number ?: 0)
        }, { })
}

/**
 * The actions that the main screen and several others share: the app's configuration (tab images,
 * gray mode, cart switch, configuration string), the signed-in state and unread count, the lottery
 * draws after a payment, the area list for addresses and image uploads.
 */
class ActionHandler @Inject constructor() {
    @set:Inject
    lateinit var session: CommonRepository

    @set:Inject
    lateinit var cartRepository: ShoppingCarRepository

    @set:Inject
    lateinit var orderRepository: OrderRepository

    @set:Inject
    lateinit var userSession: Lazy<SectionAction>

    @set:Inject
    lateinit var userCenter: Lazy<MessageReadAction>

    private val sessionLiveData = MutableLiveData<Boolean>()
    private val unreadLiveData = MutableLiveData<Int>()

    fun getSessionLiveData(): LiveData<Boolean> = sessionLiveData

    fun getUnreadLiveData(): LiveData<Int> = unreadLiveData

    /**
     * Reads the signed-in state again and, when signed in, the unread message count; fetches the
     * area list ahead of the address screens.
     */
    fun refreshData() {
        getAreaJson()
        val loggedIn = UserSession.isLoggedIn()
        sessionLiveData.value = loggedIn
        if (loggedIn) checkNotificationUnread { unreadLiveData.value = it }
    }

    /** The bottom tab images (stored under each tab's key for the tab bar) and the gray mode. */
    fun loadHomeData(activity: AppCompatActivity) {
        activity.lifecycleScope.launch {
            session.fetchTabBar(emptyMap()).collect { result ->
                if (result is Resource.Success) {
                    result.data?.forEach { tab ->
                        val name = tab.name ?: return@forEach
                        val stored = when (name) {
                            AppPrefs.LISTEN_COURSE_TAB_KEY -> AppPrefs.getVideoTabImageJson(name)
                            AppPrefs.QUESTION_BANK_TAB_KEY -> AppPrefs.getQuestionTabImageJson(name)
                            AppPrefs.UNIVERSITY_LIBRARY_TAB_KEY -> AppPrefs.getCollegeReposTabImageJson(name)
                            AppPrefs.MINE_TAB_KEY -> AppPrefs.getMineTabImageJson(name)
                            else -> AppPrefs.getHomeTabImageJson(name)
                        }
                        val images = Gson().fromJson(stored, TabImageUrlVo::class.java)
                        images.normalImageUrl = tab.normalImageUrl
                        images.selectedImageUrl = tab.selectedImageUrl
                        AppPrefs.putMainString(name, Gson().toJson(images))
                    }
                }
            }
            session.fetchAppGray().collect { result ->
                if (result is Resource.Success && result.data?.gray == true) {
                    GrayscaleFilter.getInstance().applyGrayscale(activity.window.decorView, 0f)
                }
            }
        }
    }

    /** Whether the cart is shown, kept for isCartEnabled. */
    fun loadCourseData(activity: AppCompatActivity) {
        activity.lifecycleScope.launch {
            session.fetchShoppingCarShowStatus().collect { result ->
                if (result is Resource.Success) cartEnabled = result.data?.show == true
            }
        }
    }

    /** The configuration string of the app, kept in the preferences. */
    fun loadGifts(activity: AppCompatActivity) {
        activity.lifecycleScope.launch {
            session.fetchAppConfig().collect { result ->
                if (result is Resource.Success) AppPrefs.putMainString(CONFIG_KEY, result.data)
            }
        }
    }

    fun isCartEnabled(): Boolean = cartEnabled

    /** After a payment: whether the order earned lottery draws. */
    fun checkLottery(activity: AppCompatActivity, callback: (Boolean) -> Unit) {
        activity.lifecycleScope.launch {
            session.fetchOrderDrawCount().collect { result ->
                callback(result is Resource.Success && (result.data?.count ?: 0) > 0)
            }
        }
    }

    /** The provinces, cities and districts (JSON), loaded once from the server's file. */
    fun getAreaJson(): String? {
        areaJson?.let { return it }
        MainScope().launch {
            session.fetchPacInfo(AREA_URL).collect { result ->
                if (result is Resource.Success) areaJson = result.data
            }
        }
        return areaJson
    }

    /** The upload credential; the callback gets null when the request fails. */
    fun requestFileSts(callback: (StsCredential?) -> Unit) {
        val time = System.currentTimeMillis().toString()
        val nonce = SignUtil.randomString(6)
        MainScope().launch {
            session.fetchFilesSts(time, nonce, SignUtil.sign(time, nonce, "/api/files/sts")).collect { result ->
                callback((result as? Resource.Success)?.data)
            }
        }
    }

    /** Uploads each file through OSS; the callback gets the results once every file is done. */
    fun uploadWithOss(activity: Activity, uploader: ImageUploader, data: UploadView, callback: (List<UploadResult>) -> Unit) {
        val files = data.files.orEmpty()
        val results = ArrayList<UploadResult>()
        var done = 0
        if (files.isEmpty()) callback(results)
        for (file in files) {
            val one = UploadView().apply {
                sts = data.sts
                this.file = file
                localFilePath = file.absolutePath
            }
            uploader.upload(one, { url -> results.add(UploadResult(file.absolutePath, url)) }) {
                if (++done == files.size) activity.runOnUiThread { callback(results) }
            }
        }
    }

    /** Uploads each file to the app's own server; the callback gets the results of those sent. */
    fun uploadWithLegacy(activity: AppCompatActivity, files: List<File>, callback: (List<UploadResult>) -> Unit) {
        activity.lifecycleScope.launch {
            val results = ArrayList<UploadResult>()
            for (file in files) {
                val body = RequestBody.create(MediaType.parse("image/*"), file)
                val part = MultipartBody.Part.createFormData("file", file.name, body)
                session.uploadFile(part, emptyMap(), file.absolutePath).collect { result ->
                    if (result is Resource.Success) results.add(UploadResult(file.absolutePath, result.data.url))
                }
            }
            callback(results)
        }
    }

    companion object {
        const val CONFIG_KEY = "appConfig"
        const val AREA_URL = "/api/files/areas.json"

        @Volatile
        private var cartEnabled = false

        @Volatile
        private var areaJson: String? = null
    }
}
