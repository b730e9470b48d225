/*
 * Loads a paged certificate list and opens a share popup for one certificate. loadList builds the
 * query from the presenter's paging state and calls the certificate list API. It sends each
 * response to the view's refresh or load-more callbacks and moves the page forward only when items
 * arrive. The timestamp and total from the first page are reused on later pages, so load-more
 * calls depend on an earlier first-page response.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.my_certificate

import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.mvp.ApiService
import com.zenlazo.yixiaoerguo.mvp.presenter.BaseListPresenter2
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_beans.CertificateEntity
import com.zenlazo.yixiaoerguo.new_beans.CertificateListBean
import com.zenlazo.yixiaoerguo.new_enum.SCShareType
import com.zenlazo.yixiaoerguo.new_utils.ShareImageHelper
import com.zenlazo.yixiaoerguo.question.moudle.ShareEntity

class MyCertificatePresenter : BaseListPresenter2<CertificateEntity, MyCertificateView<CertificateEntity>>() {
    fun loadList(baseActivity: BaseActivity, queryMap: MutableMap<String, Any>, pullToRefresh: Boolean) {
        // A refresh resets the page to firstPage before the page number is written into the query.
        if (pullToRefresh) {
            setCurrentPage(firstPage)
            queryMap.put("timestamp", "")
            queryMap.put("total", 0)
        } else {
            // Only load-more requests carry the stored timestamp and total. A refresh sends them
            // empty, so the first response can set new ones.
            queryMap.put("timestamp", timestamp)
            queryMap.put("total", total)
        }
        // The page is read after any reset, so a refresh always asks for firstPage.
        queryMap.put("page", currentPage)
        baseActivity.addSubscription(ApiClient.getInstance().createService(ApiService::class.java).certificateList(queryMap)
                .compose(ResultCheckTransformer.create<CertificateListBean>())
                .subscribe(object : ApiSubscriber<BaseEntity<CertificateListBean>>(baseActivity, true) {
                    override fun onNext(entity: BaseEntity<CertificateListBean>?) {
                        super.onNext(entity)
                        // When there is no entity or no data object, the response falls through to
                        // handleEmpty with isEnd set to false.
                        if (entity?.getObjectData(CertificateListBean::class.java) != null) {
                            val listBean = entity.getObjectData(CertificateListBean::class.java)
                            val isEnd = listBean.end
                            // The first page fixes the timestamp and total used for the following pages.
                            if (currentPage == firstPage) {
                                setTimestamp(listBean.timestamp)
                                setTotal(listBean.total)
                            }
                            val list = listBean.list
                            // The page advances only on a non-empty list. For example, page 2 with
                            // 10 items moves to page 3, while an empty page stays at 2, so the
                            // next load-more asks for it again.
                            if (list != null && !list.isEmpty()) {
                                setCurrentPage(currentPage + 1)
                                // The four view callbacks split on refresh versus load-more and on
                                // whether the server marks the last page.
                                if (pullToRefresh) {
                                    if (isEnd)
                                        view.showRefreshDataEnd(list)
                                    else
                                        view.showRefreshData(list)
                                } else {
                                    if (isEnd)
                                        view.showMoreDataEnd(list)
                                    else
                                        view.showMoreData(list)
                                }
                            } else {
                                handleEmpty(pullToRefresh, isEnd)
                            }
                        } else {
                            handleEmpty(pullToRefresh, false)
                        }
                    }

                    // The empty override never calls super, so the base subscriber's completion
                    // handling does not run.
                    override fun onCompleted() {
                    }
                }))

    }

    /**
     * Nothing is shown when adapter.getItem returns null for pos; otherwise the item is wrapped
     * and shared as a graduation certificate.
     */
    fun shareCertificate(activity: BaseActivity, adapter: MyCertificateAdapter, pos: Int) {
        val certificate = adapter.getItem(pos)
        if (certificate != null) {
            val shareEntity = ShareEntity()
            shareEntity.certificate = certificate
            ShareImageHelper.showSharePopup(activity, shareEntity, SCShareType.GRADUATION_CERTIFICATE.value)
        }
    }
}
