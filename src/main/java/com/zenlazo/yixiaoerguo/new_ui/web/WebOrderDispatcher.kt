package com.zenlazo.yixiaoerguo.new_ui.web

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.Gson
import com.umeng.socialize.media.UMImage
import com.zenlazo.yixiaoerguo.MainActivity
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.ScApplication
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent
import com.zenlazo.yixiaoerguo.home.activity.LinkActivity
import com.zenlazo.yixiaoerguo.home.moudle.CommenEntity
import com.zenlazo.yixiaoerguo.home.moudle.WebOrderEntity
import com.zenlazo.yixiaoerguo.home.moudle.WebShareEntity
import com.zenlazo.yixiaoerguo.home.moudle.WebVideoCourseDetailEntity
import com.zenlazo.yixiaoerguo.mine.activity.CoinOrderActivity
import com.zenlazo.yixiaoerguo.new_beans.Draft
import com.zenlazo.yixiaoerguo.new_beans.ExaminationPaper
import com.zenlazo.yixiaoerguo.new_beans.MiniProgram
import com.zenlazo.yixiaoerguo.new_beans.Publish
import com.zenlazo.yixiaoerguo.new_beans.WebPageConfig
import com.zenlazo.yixiaoerguo.new_enum.ConfigPageType
import com.zenlazo.yixiaoerguo.new_enum.HostTab
import com.zenlazo.yixiaoerguo.new_enum.PaperDoType
import com.zenlazo.yixiaoerguo.new_enum.WebOrder
import com.zenlazo.yixiaoerguo.new_ui.appconfig.page.ConfigPageActivity
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity
import com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.HeadPendantActivity
import com.zenlazo.yixiaoerguo.question.activity.ChaptersActivity
import com.zenlazo.yixiaoerguo.question.activity.ExerciseActivity
import com.zenlazo.yixiaoerguo.question.activity.SimulationActivity
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.SpUtils
import com.zenlazo.yixiaoerguo.social.QqGroupHelper
import com.zenlazo.yixiaoerguo.session.ActivityRouter
import org.greenrobot.eventbus.EventBus
import java.net.URLDecoder
import java.util.HashMap

/**
 * Holds no fields of its own. The only state it touches is the preferences it reads and writes
 * through SpUtils, and the events it posts on the default EventBus.
 */
object WebOrderDispatcher {
  /**
   * The Bundle key "type" for ExerciseActivity gets 1 from the section-real command and 3 from the
   * section-exercise command.
   */
  private val TYPE_OVER_YEAR_TEST: Int = 1
  private val TYPE_MOCK: Int = 2
  private val TYPE_EXERCISE: Int = 3

  /**
   * Opens the login screen through ActivityRouter with the tag "InternalActivity". The LOGIN
   * command uses it, and so does every login-gated branch when the stored state is not 2.
   */
  private fun openInternalActivity(activity: BaseActivity) {
    //打开内部Activity
    ActivityRouter.getInstance().toLogin(activity, "InternalActivity")
  }

  /**
   * 如果是scinside协议返回对应的命令
   * 否则返回null
   */
  fun getOrderType(uri: Uri): String? {
    if (uri.getScheme() == "scinside" && uri.getAuthority() == "bridge2.native") {
      // getQueryParameter returns the decoded value, or null when the URL has no "type" parameter.
      // That makes a bridge URL without a command look the same as a non-bridge URL.
      return uri.getQueryParameter("type")
    }

    return null
  }

  /**
   * The command comes from the type argument, not from uri, so the caller decides which branch
   * runs. uri only supplies "params". Either callback may be null. In that case a branch that
   * would use it skips the call, but any navigation in the same branch still happens.
   */
  fun dispatchOrder(
    type: String,
    uri: Uri,
    mOnResultExecuteCallback: WebBridge.OrderResultCallback?,
    mOnConfigCallback: WebBridge.ConfigCallback?,
    activity: BaseActivity
  ) {

    // An empty command, or one that matches no WebOrder value below, does nothing.
    if (!TextUtils.isEmpty(type)) {
      if (type == WebOrder.LOGIN.getOrder()) {
        val params = uri.getQueryParameter("params")
        // getQueryParameter has already decoded the value once, and URLDecoder decodes it again.
        // So "%257B" in the URL arrives as "{" and a literal "+" becomes a space. Gson returns
        // null for an empty JSON string.
        val loginWebParams: CommenEntity = Gson().fromJson(
          URLDecoder.decode(params, "UTF-8"),
          CommenEntity::class.java
        )

        // Clears the stored token, userId and findYouId before the callback runs, so onLogin sees
        // the cleared session.
        SpUtils.put(
          ScApplication.getAppContext(), "token",
          ""
        )
        // Writes 1 here, while the gated branches below proceed only on 2. After this command they
        // send the user to the login screen until something else stores 2.
        SpUtils.put(
          ScApplication.getAppContext(), "isLogin",
          1
        )
        SpUtils.put(
          ScApplication.getAppContext(), "userId",
          ""
        )
        SpUtils.put(
          ScApplication.getAppContext(), "findYouId",
          ""
        )
        // Do Login in this page
        if (loginWebParams != null) {
          // Runs only when both the parsed entity and the callback are present. The login screen
          // opens afterwards in every case.
          if (mOnResultExecuteCallback != null) {
            mOnResultExecuteCallback.onLogin(loginWebParams)
          }
        }

        //直接唤起 登录 Activity
        openInternalActivity(activity)
      } else if (type == WebOrder.PAY.getOrder()) {
        val params = uri.getQueryParameter("params")
        // Parses the payload as WebOrderEntity and hands it to onPay. Nothing happens when the
        // payload parses to null or no callback is set.
        val webOrderEntity = Gson().fromJson(
          URLDecoder.decode(params, "UTF-8"),
          WebOrderEntity::class.java
        )

        if (webOrderEntity != null) {
          if (mOnResultExecuteCallback != null) {
            mOnResultExecuteCallback.onPay(webOrderEntity)
          }
        }
      } else if (type == WebOrder.SHARE.getOrder()) {
        val params = uri.getQueryParameter("params")
        val webShareEntity = Gson().fromJson(
          URLDecoder.decode(params, "UTF-8"),
          WebShareEntity::class.java
        )

        if (webShareEntity != null) {
          // The image is built only for a non-empty imgUrl. Otherwise onShare receives a null
          // image together with the entity.
          val imageUrl = webShareEntity.imgUrl
          var image: UMImage? = null
          if (!TextUtils.isEmpty(imageUrl)) {
            image = UMImage(activity, imageUrl)
          }

          if (mOnResultExecuteCallback != null) {
            mOnResultExecuteCallback.onShare(
              image,
              webShareEntity
            )
          }
        }
      } else if (type == WebOrder.QUICK_SHARE.getOrder()) {
        val params = uri.getQueryParameter("params")
        // Same parsing and image rule as SHARE, but the result goes to onQuickShare.
        val webShareEntity = Gson().fromJson(
          URLDecoder.decode(params, "UTF-8"),
          WebShareEntity::class.java
        )

        if (webShareEntity != null) {
          val imageUrl = webShareEntity.imgUrl
          var image: UMImage? = null
          if (!TextUtils.isEmpty(imageUrl)) {
            image = UMImage(activity, imageUrl)
          }

          if (mOnResultExecuteCallback != null) {
            mOnResultExecuteCallback.onQuickShare(
              image,
              webShareEntity
            )
          }
        }
      } else if (type == WebOrder.NO_SHARE.getOrder()) {
        // The decoded value is thrown away, and onNoShare takes no arguments.
        URLDecoder.decode(uri.getQueryParameter("params"), "UTF-8")
        if (mOnResultExecuteCallback != null) {
          mOnResultExecuteCallback.onNoShare()
        }
      } else if (type == WebOrder.GO_HOME_PAGE.getOrder() || type == WebOrder.GO_DETAIL.getOrder()) {
        // go to home page
        activity.navigateTo(MainActivity::class.java)
        // GO_HOME_PAGE and GO_DETAIL both land on the home tab. The tab switch does not travel
        // through navigateTo; it goes out as a "change_tab" MessageEvent carrying the HostTab
        // index.
        EventBus.getDefault().post(
          MessageEvent(
            "change_tab",
            HostTab.HOME_PAGE.getIndex()
          )
        )
      } else if (type == WebOrder.GO_VIDEO_PAGE.getOrder()) {
        // go to video page
        activity.navigateTo(MainActivity::class.java)
        // The same navigate-then-post pattern as the home branch; only the HostTab index differs
        // here and in the two branches that follow.
        EventBus.getDefault().post(
          MessageEvent(
            "change_tab",
            HostTab.LISTEN_TO_LESSON.getIndex()
          )
        )
      } else if (type == WebOrder.GO_QUESTION_BANK_PAGE.getOrder()) {
        // go to question bank page
        activity.navigateTo(MainActivity::class.java)
        EventBus.getDefault().post(
          MessageEvent(
            "change_tab",
            HostTab.QUESTION_BANK.getIndex()
          )
        )
      } else if (type == WebOrder.GO_MINE_PAGE.getOrder()) {
        // go to mine page
        activity.navigateTo(MainActivity::class.java)
        EventBus.getDefault().post(
          MessageEvent(
            "change_tab",
            HostTab.MINE.getIndex()
          )
        )
      } else if (type == WebOrder.GO_INTERNAL_LINK.getOrder()) {
        val params = uri.getQueryParameter("params")
        // Only the link field reaches the callback, through onInternalLink. The rest of the entity
        // is dropped.
        val commenEntity = Gson().fromJson(
          URLDecoder.decode(params, "UTF-8"),
          CommenEntity::class.java
        )

        if (commenEntity != null) {
          if (mOnResultExecuteCallback != null) {
            mOnResultExecuteCallback.onInternalLink(commenEntity.link)
          }
        }
      } else if (type == WebOrder.GO_EXTERNAL_LINK.getOrder()) {
        val params = uri.getQueryParameter("params")
        val commenEntity = Gson().fromJson(
          URLDecoder.decode(params, "UTF-8"),
          CommenEntity::class.java
        )

        // Do we need verify the URL?
        // if YES, consider using String.matches()
        val bundle = Bundle()
        // LinkActivity reads the target under "url". The concatenation with "" turns whatever link
        // holds into a String.
        bundle.putString("url", "" + commenEntity.link)
        activity.navigateToWithBundle(
          LinkActivity::class.java,
          bundle
        )
      } else if (type == WebOrder.COURSE_DETAIL.getOrder()) {
        val params = uri.getQueryParameter("params")
        val commenEntity = Gson().fromJson(
          URLDecoder.decode(params, "UTF-8"),
          CommenEntity::class.java
        )
        // Starts the course screen directly with the parsed courseId; no login check is done.
        CourseDetailActivity.start(activity, commenEntity.courseId)
      } else if (type == WebOrder.ADD_QQ_GROUP.getOrder()) {
        // Add QQ group
        val params = uri.getQueryParameter("params")
        val commenEntity = Gson().fromJson(
          URLDecoder.decode(params, "UTF-8"),
          CommenEntity::class.java
        )
        // A non-null key goes to QqGroupHelper. A null key only shows a toast.
        val key = commenEntity.key
        if (key != null) {
          QqGroupHelper.joinQqGroup(activity, key)
        } else {
          ToastUtils2.show("key为空")
        }
      } else if (type == WebOrder.GO_VIDO_COURSE_DETAIL.getOrder()) {
        // The preference is read with default 0 and cast to Int, so a missing value counts as not
        // logged in.
        val loginState = SpUtils.get(
          ScApplication.getAppContext(),
          "isLogin",
          0
        ) as Int
        if (loginState == 2) {
          val params = uri.getQueryParameter("params")
          val vtobeEntity = Gson().fromJson(
            URLDecoder.decode(params, "UTF-8"),
            WebVideoCourseDetailEntity::class.java
          )
          if (vtobeEntity != null) {
            val courseId = vtobeEntity.courseId
            // The course id is turned into text by concatenation before it reaches
            // KnowledgeActivity.
            KnowledgeActivity.start(activity, "" + courseId, false)
          }
        } else {
          //直接唤起 登录 Activity
          openInternalActivity(activity)
        }
      } else if (type == WebOrder.GO_EXAMINATION_PAPER.getOrder() || type == WebOrder.GO_EXAMINATION_GUIDER.getOrder() || type == WebOrder.GO_EXAMINATION_RESULT.getOrder()) {
        // 进入试卷
        // 登录信息
        val loginState = SpUtils.get(
          ScApplication.getAppContext(),
          "isLogin",
          0
        ) as Int
        // GO_EXAMINATION_PAPER, GO_EXAMINATION_GUIDER and GO_EXAMINATION_RESULT share this gate,
        // the parsing and the map. They differ only in which callback receives the result.
        if (loginState == 2) {

          val params = uri.getQueryParameter("params")
          val commenEntity = Gson().fromJson(
            URLDecoder.decode(params, "UTF-8"),
            CommenEntity::class.java
          )
          if (commenEntity != null) {
            val map: MutableMap<String, Any> = HashMap()
            map["paperId"] = commenEntity.paperId
            // An empty or null disciplineId is stored as "". For example, a payload without that
            // field puts disciplineId = "" in the map.
            val disciplineId = if (TextUtils.isEmpty(commenEntity.disciplineId)) "" else commenEntity.disciplineId
            map["disciplineId"] = disciplineId
            // 唤起 试卷 页面
            map["type"] = PaperDoType.NORMAL_DO.getType()
            // Each test checks type on its own. The callback whose WebOrder value equals the
            // command receives the same map and entity.
            if (type == WebOrder.GO_EXAMINATION_PAPER.getOrder()) {
              if (mOnResultExecuteCallback != null) {
                mOnResultExecuteCallback.onExaminationPaper(
                  map,
                  commenEntity
                )
              }
            }
            if (type == WebOrder.GO_EXAMINATION_GUIDER.getOrder()) {
              if (mOnResultExecuteCallback != null) {
                mOnResultExecuteCallback.onExaminationGuider(
                  map,
                  commenEntity
                )
              }
            }
            if (type == WebOrder.GO_EXAMINATION_RESULT.getOrder()) {
              if (mOnResultExecuteCallback != null) {
                mOnResultExecuteCallback.onExaminationResult(
                  map,
                  commenEntity
                )
              }
            }
          }
        } else {
          //直接唤起 登录 Activity
          openInternalActivity(activity)
        }
      } else if (type == WebOrder.GO_EXAMINATION_SECTION_EXERCISE.getOrder() || type == WebOrder.GO_EXAMINATION_SECTION_REAL.getOrder() || type == WebOrder.GO_EXAMINATION_SECTION_LIST.getOrder()) {
        // 进入试卷
        // 登录信息
        val loginState = SpUtils.get(
          ScApplication.getAppContext(),
          "isLogin",
          0
        ) as Int
        if (loginState == 2) {
          val params = uri.getQueryParameter("params")
          val commenEntity = Gson().fromJson(
            URLDecoder.decode(params, "UTF-8"),
            CommenEntity::class.java
          )

          // title sets the screen heading. code carries majorExerciseId, which only the
          // chapter-list command reads.
          val title = commenEntity.title
          val code = commenEntity.majorExerciseId
          val bundle = Bundle()
          // The exercise and real-paper commands both open ExerciseActivity, with type 3 and type
          // 1. Their default titles are "练习刷题" and "历年真题" when the title is empty.
          if (WebOrder.GO_EXAMINATION_SECTION_EXERCISE.getOrder() == type) {
            bundle.putString("title", if (TextUtils.isEmpty(title)) "练习刷题" else title)
            bundle.putInt("type", TYPE_EXERCISE)
            activity.navigateToWithBundle(ExerciseActivity::class.java, bundle)
          } else if (WebOrder.GO_EXAMINATION_SECTION_REAL.getOrder() == type) {
            bundle.putString("title", if (TextUtils.isEmpty(title)) "历年真题" else title)
            bundle.putInt("type", TYPE_OVER_YEAR_TEST)
            activity.navigateToWithBundle(ExerciseActivity::class.java, bundle)
          } else if (WebOrder.GO_EXAMINATION_SECTION_LIST.getOrder() == type) {
            // The chapter list gets "" as its fallback title and receives majorExerciseId under
            // "exerciseId".
            bundle.putString("title", if (TextUtils.isEmpty(title)) "" else title)
            bundle.putString("exerciseId", code)
            activity.navigateToWithBundle(ChaptersActivity::class.java, bundle)
          }
        } else {
          // Same fallback as the other gated branches: logged-out users get the login screen and
          // nothing is parsed.
          openInternalActivity(activity)
        }
      } else if (type == WebOrder.GO_EXAMINATION_MORE.getOrder()) {
        val loginState = SpUtils.get(
          ScApplication.getAppContext(),
          "isLogin",
          0
        ) as Int
        if (loginState == 2) {
          val params = uri.getQueryParameter("params")
          val commenEntity = Gson().fromJson(
            URLDecoder.decode(params, "UTF-8"),
            CommenEntity::class.java
          )
          val mockId = commenEntity.mockId
          val bundle = Bundle()
          // The title is fixed whatever the payload says. Only mockId comes from the parsed
          // entity.
          bundle.putString("title", "万人模考")
          bundle.putString("mockId", mockId)
          activity.navigateToWithBundle(SimulationActivity::class.java, bundle)
        } else {
          //直接唤起 登录 Activity
          openInternalActivity(activity)
        }
      } else if (type == WebOrder.GO_EXAMINATION_PAPER_DEAL.getOrder()) {
        val loginState = SpUtils.get(
          ScApplication.getAppContext(),
          "isLogin",
          0
        ) as Int
        if (loginState == 2) {
          val params = uri.getQueryParameter("params")
          val commenEntity = Gson().fromJson(
            URLDecoder.decode(params, "UTF-8"),
            CommenEntity::class.java
          )
          if (commenEntity != null) {
            val map: MutableMap<String, Any> = HashMap()
            // mockId is always stored. paperId is added only when present, so a payload without it
            // yields a map holding only mockId.
            map["mockId"] = commenEntity.mockId
            // mock的试卷id
            if (commenEntity.paperId != null) {
              map["paperId"] = commenEntity.paperId
            }
            if (mOnResultExecuteCallback != null) {
              mOnResultExecuteCallback.onExaminationPaperDeal(
                map,
                commenEntity
              )
            }
          }
        } else {
          //直接唤起 登录 Activity
          openInternalActivity(activity)
        }
      } else if (type == WebOrder.MEMBER_CARD_RECORD.getOrder()) {
        val params = uri.getQueryParameter("params")
        // Parses the payload as CommenEntity and hands it to onMemberCardRecord. Nothing happens
        // when it parses to null or no callback is set.
        val commenEntity = Gson().fromJson(
          URLDecoder.decode(params, "UTF-8"),
          CommenEntity::class.java
        )
        if (commenEntity != null) {
          if (mOnResultExecuteCallback != null) {
            mOnResultExecuteCallback.onMemberCardRecord(commenEntity)
          }
        }
      } else if (type == WebOrder.MYCORN_EXCHANGE_CONFIRM_ORDER.getOrder()) {
        val params = uri.getQueryParameter("params")
        val commenEntity = Gson().fromJson(
          URLDecoder.decode(params, "UTF-8"),
          CommenEntity::class.java
        )
        if (commenEntity != null) {
          // Without a goodsId no screen opens. Otherwise CoinOrderActivity reads it under "id".
          val id = commenEntity.goodsId
          if (id != null) {
            val bundle = Bundle()
            bundle.putString("id", id)
            activity.navigateToWithBundle(
              CoinOrderActivity::class.java,
              bundle
            )
          }
        }
      } else if (type == WebOrder.FINISH.getOrder()) {
        // Closes the activity hosting the page; no parameters are read.
        activity.finish()
      } else if (type == WebOrder.PUBLISH.getOrder()) {
        val params = uri.getQueryParameter("params")
        val publish = Gson().fromJson(
          URLDecoder.decode(params, "UTF-8"),
          Publish::class.java
        )
        // PUBLISH, DRAFT and EXAMINATION report through ConfigCallback rather than
        // OrderResultCallback. They pass the parsed object on without a null check.
        if (mOnConfigCallback != null) {
          mOnConfigCallback.onPublish(publish)
        }
      } else if (type == WebOrder.DRAFT.getOrder()) {
        val params = uri.getQueryParameter("params")
        val draft = Gson().fromJson(
          URLDecoder.decode(params, "UTF-8"),
          Draft::class.java
        )
        // Parses the payload as Draft and hands it to onDraft when a ConfigCallback is set.
        if (mOnConfigCallback != null) {
          mOnConfigCallback.onDraft(draft)
        }
      } else if (type == WebOrder.EXAMINATION.getOrder()) {
        // 开试卷
        val params = uri.getQueryParameter("params")
        val examinationPaper = Gson().fromJson(
          URLDecoder.decode(params, "UTF-8"),
          ExaminationPaper::class.java
        )
        // Parses the payload as ExaminationPaper and hands it to onExamination when a
        // ConfigCallback is set.
        if (mOnConfigCallback != null) {
          mOnConfigCallback.onExamination(examinationPaper)
        }
      } else if (type == WebOrder.PAGE_CONFIG.getOrder()) {
        // 打开配置页
        val params = uri.getQueryParameter("params")
        val webPageConfig = Gson().fromJson(
          URLDecoder.decode(params, "UTF-8"),
          WebPageConfig::class.java
        )
        if (webPageConfig != null) {
          val pageId = webPageConfig.pageId
          if (pageId != null) {
            ConfigPageActivity.openWithoutNav(
              activity,
              pageId, ConfigPageType.PAGE
            )
            // The config page is started first and the current activity is finished afterwards.
            // Going back from the config page therefore skips this web page.
            activity.finish()
          }
        }
      } else if (type == WebOrder.GO_PENDANT.getOrder()) {
        // 头像框
        HeadPendantActivity.start(activity)
      } else if (type == WebOrder.WX_SHARE_IMG.getOrder()) {
        val params = uri.getQueryParameter("params")
        val webShareEntity = Gson().fromJson(
          URLDecoder.decode(params, "UTF-8"),
          WebShareEntity::class.java
        )

        if (webShareEntity != null) {
          val imageUrl = webShareEntity.imgUrl
          var image: UMImage? = null
          if (!TextUtils.isEmpty(imageUrl)) {
            image = UMImage(activity, imageUrl)
            // Unlike SHARE, this adds a thumbnail, built as a second UMImage from the same URL.
            image.setThumb(
              UMImage(
                activity, imageUrl
              )
            )
          }

          if (mOnResultExecuteCallback != null) {
            mOnResultExecuteCallback.onWxShareImage(
              image,
              webShareEntity
            )
          }
        }
      } else if (type == WebOrder.WX_SHARE_MOMENTS.getOrder()) {
        val params = uri.getQueryParameter("params")
        val webShareEntity = Gson().fromJson(
          URLDecoder.decode(params, "UTF-8"),
          WebShareEntity::class.java
        )

        if (webShareEntity != null) {
          val imageUrl = webShareEntity.imgUrl
          var image: UMImage? = null
          if (!TextUtils.isEmpty(imageUrl)) {
            image = UMImage(activity, imageUrl)
            // Same image and thumbnail rule as WX_SHARE_IMG, reported through onWxShareMoments.
            image.setThumb(
              UMImage(
                activity,
                imageUrl
              )
            )
          }
          if (mOnResultExecuteCallback != null) {
            mOnResultExecuteCallback.onWxShareMoments(
              image,
              webShareEntity
            )
          }
        }
      } else if (type == WebOrder.XHS_TO_POST.getOrder()) {
        val params = uri.getQueryParameter("params")
        val webShareEntity = Gson().fromJson(
          URLDecoder.decode(params, "UTF-8"),
          WebShareEntity::class.java
        )
        if (webShareEntity != null) {
          // Only the parsed entity reaches onXhsToPost. No image is built in this branch.
          if (mOnResultExecuteCallback != null) {
            mOnResultExecuteCallback.onXhsToPost(webShareEntity)
          }
        }
      } else if (type == WebOrder.CLOSE_ORDER_LOTTERY.getOrder()) {
        if (mOnResultExecuteCallback != null) {
          // Takes no parameters and only forwards to onCloseOrderLottery when a callback is set.
          mOnResultExecuteCallback.onCloseOrderLottery()
        }
      } else if (type == WebOrder.NOTICE_PERMISSION.getOrder()) {
        val params = uri.getQueryParameter("params")
        val commonEntity = Gson().fromJson(
          URLDecoder.decode(params, "UTF-8"),
          CommenEntity::class.java
        )
        if (mOnResultExecuteCallback != null) {
          // Only the entity's callback field is passed on to onNoticePermission.
          mOnResultExecuteCallback.onNoticePermission(commonEntity.callback)
        }
      } else if (type == WebOrder.NOTICE_CONFIGURE_PAGE.getOrder()) {
        if (mOnResultExecuteCallback != null) {
          // Takes no parameters and only forwards to onNoticeConfigurePage when a callback is set.
          mOnResultExecuteCallback.onNoticeConfigurePage()
        }
      } else if (type == WebOrder.LAUNCH_MINI_PROGRAM.getOrder()) {
        val params = uri.getQueryParameter("params")
        val miniProgram = Gson().fromJson(
          URLDecoder.decode(params, "UTF-8"),
          MiniProgram::class.java
        )
        // The parsed MiniProgram is passed on without a null check.
        if (mOnResultExecuteCallback != null) {
          mOnResultExecuteCallback.onLaunchMiniProgram(miniProgram)
        }
      }
    }
  }

}
