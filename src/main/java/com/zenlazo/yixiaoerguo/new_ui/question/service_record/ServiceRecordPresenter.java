/*
 * Drives a paged list of service records for ServiceRecordView, with a filter by service type.
 * selectType keeps one filter item selected in the adapter and stores its value in type.
 * loadRecords sends that type and the page number. For later pages it also sends the timestamp and
 * total saved from the first page's response. Each response either hands records to the view and
 * advances page, or reports an empty, end or error state through showLoadState. A filter change
 * takes effect on the next loadRecords call, which restarts from page one only when isRefresh is
 * true.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.service_record;

import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.mvp.ApiService;
import com.zenlazo.yixiaoerguo.new_beans.service_record.CourseServiceTypeBean;
import com.zenlazo.yixiaoerguo.new_beans.service_record.CourseServiceTypeEntity;
import com.zenlazo.yixiaoerguo.new_beans.service_record.ServiceRecordListBean;
import com.zenlazo.yixiaoerguo.new_pop.service_filter.ServiceFilterAdapter;
import com.zenlazo.yixiaoerguo.utils.ListUtils;

import java.util.HashMap;
import java.util.List;

class ServiceRecordPresenter extends MvpPresenter<ServiceRecordView> {
    private final int FIRST_PAGE = 1;
    /**
     * Next page to request; it advances only after a response that carried records.
     */
    private int page = FIRST_PAGE;

    /**
     * Saved from the first page's response and resent unchanged with every load-more request; a
     * refresh sends an empty string instead.
     */
    private long lastTimestamp;

    private int total;

    //服务类型Unique Identifier 若为全部，则为空字符串
    private String type = "";

    /**
     * Adapter position of the selected filter item; starting at 0 means the first item counts as
     * selected before any tap.
     */
    private int selectedIndex=0;

    /**
     * Reports a response that carried no records. On the first page, a refresh shows the empty
     * state and any other load shows the error, and the refresh indicator is hidden; later pages
     * do not touch the indicator.
     */
    private void showLoadState(boolean isRefresh, boolean isEnd) {
        if (page == FIRST_PAGE) {
            if (isRefresh) {
                getView().showEmptyRecords();
            } else {
                getView().showLoadError();
            }
            getView().hideRefreshing();
        } else {
            if (isEnd) {
                getView().showLoadError();
            } else {
                getView().showNoMoreData();
            }
        }
    }

    public void selectType(ServiceFilterAdapter mAdapter, int position) {
        CourseServiceTypeEntity selectedItem = mAdapter.getItem(position);
        // Tapping the item that is already selected does nothing, so no state changes and the view
        // is not redrawn.
        if (null != selectedItem && !selectedItem.isSelected()) {
            // Deselects the previous item first, so only one item shows as selected.
            if (selectedIndex >= 0) {
                CourseServiceTypeEntity preItem = mAdapter.getItem(selectedIndex);
                if (null != preItem) {
                    preItem.setSelected(false);
                    getView().updateTypeItem(preItem, selectedIndex);
                }
            }
            int selectedValue = selectedItem.getValue();
            // A value of -1 stands for all types and is sent as an empty string; any other value
            // is sent as its decimal text, e.g. 3 becomes "3".
            if (-1 == selectedValue) {
                type = "";
            } else {
                type = String.valueOf(selectedValue);
            }
            selectedItem.setSelected(true);
            getView().updateTypeItem(selectedItem, position);
            String text = selectedItem.getName();
            getView().showSelectedType(text);
            // Remembered so the next tap can deselect this item.
            selectedIndex = position;
        }

    }

    /**
     * Writes its keys into the caller's map, overwriting earlier values, and adds the subscription
     * to the activity.
     */
    public void loadRecords(BaseActivity activity, HashMap<String, Object> options, final boolean isRefresh) {
        // A refresh restarts at page one with an empty timestamp and a zero total; a load-more
        // resends the values saved from the first page.
        if (isRefresh) {
            page = FIRST_PAGE;
            options.put("timestamp", "");
            options.put("total", 0);
        } else {
            options.put("timestamp", lastTimestamp);
            options.put("total", total);
        }
        options.put("type", type);
        options.put("page", page);
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .getServiceRecords(options)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<ServiceRecordListBean>>(activity, true) {

                    @Override
                    public void onNext(BaseEntity<ServiceRecordListBean> baseEntity) {
                        ServiceRecordView view = getView();
                        ServiceRecordListBean bean = baseEntity.getObjectData(ServiceRecordListBean.class);
                        // A missing body is treated like an empty page with isEnd false.
                        if (bean == null) {
                            showLoadState(isRefresh, false);
                            return;
                        }
                        boolean isEnd = bean.isEnd();
                        // page is checked before it is incremented below, so timestamp and total
                        // are captured only from a first-page response.
                        if (page == FIRST_PAGE) {
                            lastTimestamp = bean.getTimestamp();
                            total = bean.getTotal();
                        }
                        List<ServiceRecordListBean.ListBean> listBeans = bean.getList();
                        if (!ListUtils.isEmpty(listBeans)) {
                            // An empty response leaves the next request on the same page. Example:
                            // a refresh that returns records moves page from 1 to 2, so the next
                            // load-more asks for page 2.
                            page++;
                            // The view method is chosen by refresh versus load-more and by whether
                            // the server marked this as the last page.
                            if (isRefresh) {
                                if (isEnd) {
                                    view.refreshFinished(listBeans);
                                } else {
                                    view.refreshList(listBeans);
                                }
                            } else {
                                if (isEnd) {
                                    view.loadMoreFinished(listBeans);
                                } else {
                                    view.loadMoreList(listBeans);
                                }

                            }
                        } else {
                            showLoadState(isRefresh, isEnd);
                        }
                    }
                }));

    }

    public void loadServiceTypes(BaseActivity activity) {
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .getServiceTypes()
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<CourseServiceTypeBean>>(activity, false) {
                    @Override
                    public void onError(Throwable t) {
                        // Runs the base subscriber's error handling before telling the view that
                        // loading the types failed.
                        super.onError(t);
                        getView().showTypeError();
                    }

                    @Override
                    public void onNext(BaseEntity<CourseServiceTypeBean> baseEntity) {
                        CourseServiceTypeBean bean = baseEntity.getObjectData(CourseServiceTypeBean.class);
                        // A missing body or an empty type list is reported the same way as a
                        // failed request.
                        if (bean == null
                                || ListUtils.isEmpty(bean.getTypes())) {
                            getView().showTypeError();
                            return;
                        }
                        ServiceRecordView view = getView();
                        view.showTypes(bean.getTypes());
                    }
                }));
    }
}
