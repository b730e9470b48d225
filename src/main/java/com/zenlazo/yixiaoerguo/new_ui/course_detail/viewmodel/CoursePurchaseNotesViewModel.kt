/*
 * Provides the purchase notes for a course as a list of strings, one string per note.
 * queryPurchaseNotes launches a coroutine in the view model scope and collects the repository flow
 * for the course id. On success it formats the data and passes it to an optional callback.
 * getPurchaseNotes instead returns a fixed list built in code, with no query. Every entry from
 * either path begins with the same 图标 prefix.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.CourseDetailRepository
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.CoursePurchaseNoteVO
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 购买须知
 */
@HiltViewModel
class CoursePurchaseNotesViewModel @Inject constructor(
    private val repository: CourseDetailRepository
) : ViewModel() {


    /**
     * Builds each string from the prefixed title, followed by each content item on its own line. A
     * null content list yields only the title line, and empty input returns an empty list. For
     * example, title A with contents [x, y] becomes "图标  A\nx\ny".
     */
    private fun formatPurchaseNotes(data: List<CoursePurchaseNoteVO>)
            : List<String> {
        val formatList = ArrayList<String>()
        data.forEach {
            val buffer = StringBuffer()
            buffer.append("图标  ${it.title}")
            it.content?.forEach { content ->
                buffer.append("\n${content}")
            }
            formatList.add(buffer.toString())
        }
        return formatList
    }

    /**
     * Builds a new list on each call, so a caller can change it without affecting later calls.
     */
    fun getPurchaseNotes(): MutableList<String> {
        return ArrayList<String>().apply {
            this.add("图标  1.如何报名：选择意向课程-点击立即购买-手机号注册/登录-直接支付。")
            this.add("图标  2.如何听课：手机下载“示例课堂”APP，点击听课-今日直播/全部课程，进行听课。")
            this.add(
                "图标  3.听课说明：i.建议课程开始前半小时进入课堂，等待上课。\nii.部分运营商网络不稳定，会造成课程卡顿，建议优选网络，\niii.已报名同学请严格遵守课程秩序，保证老师正常授课，如对老师授课、学生听课造成影响，助教有权禁言或取消听课资格，不予退费。"
            )
            this.add(
                "图标  4. 课程形式：大部分课程为直播，直播结束后，自动生成回放，有效期内可无限次反复观看；部分课程为录播或回放课程，以课程详情介绍为准~"
            )
            this.add(
                "图标  5. 有效期限：课程有效期内可无限次反复观看，请同学们在课程有效期内紧跟老师步伐，认真听课，过期不支持延期的哦~"
            )
            this.add("图标  6.课程说明：“本课程购买后末开课的，经同学申请可做退费处理。若本课程已开课的，则不支持退费，敬请谅解”。\n开课的定义：已点播、更新课程视频内容或接收内部课程讲义的，视为开课。\n严正说明：本站课程均为18岁以上同学适用。")
            this.add(
                "图标  7.答疑说明：部分含有答疑服务的课程，答疑范围限于示例课堂老师课程内容及配套资料相关问题。"
            )
            this.add(
                "图标  8.联系我们：在线客服：APP或官网右上角【客服】\n官方微博：@示例官方号一、@示例官方号二\n官方微信公众号：示例官方号一、示例官方号二"
            )
            this.add("图标  9.版权声明：本课程知识产品归示例课堂所有，严禁录音录像，所有课程资料严禁外传。未经授权许可，任何人，任何单位不得对以上内容实施复制、改编、传播、交易、借用、或上传至其他平台供他人使用（无论商业还是非商业途径）。一经发现，示例课堂有权禁止该账户登录，取消其听课资格，且不予退费，并追究侵权人的相关法律责任。我司有权要求侵权人承担示例课堂的所有损失。")
        }
    }

    /**
     * Only a success with non-null data reaches the callback. A failure or any other state
     * delivers nothing, and without a callback the query still runs but its result is dropped.
     */
    fun queryPurchaseNotes(
        courseId: String,
        notices: ((List<String>) -> Unit)? = null
    ) {
        viewModelScope.launch {
            val queryParams = hashMapOf<String, Any>(
                "id" to courseId
            )
            repository.queryPurchaseNoteAsync(queryParams).collectLatest { resource ->
                when (resource) {
                    is Resource.Success -> {
                        resource.data?.let { dataList ->
                            formatPurchaseNotes(dataList).apply {
                                // The callback runs in the view model scope's context, which is
                                // the main dispatcher by default. A caller can therefore update
                                // views directly from it.
                                notices?.invoke(this)
                            }
                        }
                    }
                    is Resource.Failure -> {
                        resource.exception
                    }
                    else -> {}
                }
            }
        }
    }

}
