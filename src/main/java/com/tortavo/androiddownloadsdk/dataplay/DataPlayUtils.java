/*
 * Loads the playback resource list for one id and turns it into an ordered URL list plus a total
 * byte size for the caller. getPlayData first tries the cached play data; otherwise it asks the
 * API for the room and wb data URLs, then the chat URL, and hands all three to DataPlayDown. When
 * that download finishes, the constructor's listener parses room data, then wb data. It then sums
 * media sizes, adds the sizes loaded by SizeJsonHandler, caches the result and calls handPlayData,
 * which reports to the stored listener. roomList, wbList, totalSize and dataPlayDownBeanList are
 * shared by both paths and stay empty until one of them completes, so getDataPlayBean,
 * getSizeByUrl and changeUrl depend on getPlayData having run first.
 */
package com.tortavo.androiddownloadsdk.dataplay;

import com.tortavo.androiddownloadsdk.logmodule.ErrorCode;
import com.tortavo.androiddownloadsdk.utils.JSONUtils;
import com.tortavo.classcommonlib.api.ApiUtils;
import com.tortavo.classcommonlib.cache.QXCCacheUtils;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classcommonlib.utils.file.FileUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DataPlayUtils {

    public interface OnDataPlayUtilsListener {
        void onDataResult(List<String> urlList, long totalSize);

        void onError(int errorCode, String errorMsg);
    }

    public interface OnDataPlayChangeUrlListener {
        void onResult(String url);
    }

    SizeJsonHandler sizeJsonHandler;

    /**
     * Rebuilt by handPlayData; null until the first result is handled.
     */
    private List<DataPlayDownBean> dataPlayDownBeanList;//全部资源（room + wb）

    OnDataPlayUtilsListener onDataPlayUtilsListener;

    private String id;

    private String fileDownToPath = "";

    private String roomUrl = null;
    private String wbUrl = null;
    private String chatUrl = null;

    List<DataPlayDownBean> roomList = null;
    List<DataPlayDownBean> wbList = null;

    private String token = null;

    /**
     * Sum of media sizes and size-JSON sizes; it stays 0 until a download or a cache read
     * completes.
     */
    long totalSize = 0;

    DataPlayDown dataPlayDown;


    public DataPlayUtils(String token, String fileDownBaseFath, String id) {
        this.token = token;
        // The id is appended directly to the base path, so the base path must already end with a
        // separator if one is wanted.
        fileDownToPath = fileDownBaseFath + id;
        this.id = id;
        dataPlayDown = new DataPlayDown(fileDownToPath, id);
        dataPlayDown.setOnDataPlayDownListener(new DataPlayDown.OnDataPlayDownListener() {
            @Override
            public void onDataPlayDownFinish() {
                // Exceptions thrown on this call path while reading the two downloaded files or
                // parsing them are reported to the listener as FILE_DOWN_IOERROR.
                try {
                    JSONArray roomJsonArray = FileUtil.readPlayDataFileForJsonArray(dataPlayDown.getRoomPath());
                    JSONArray wbJsonArray = FileUtil.readPlayDataFileForJsonArray(dataPlayDown.getWbPath());
                    // Room data is parsed first because computeMediaSize needs roomList before the
                    // wb result is used.
                    DataPlayParse.parseRoomData(roomJsonArray, new DataPlayParse.OnParseRoomDataListener() {
                        @Override
                        public void onFinish(List<DataPlayDownBean> roomList) {
                            DataPlayUtils.this.roomList = roomList;
                            DataPlayParse.parseWbData(wbJsonArray, new DataPlayParse.OnDataPlayParseListener() {
                                @Override
                                public void onParseWbResult(List<DataPlayDownBean> otherWbList, List<DataPlayDownBean> docPngList, List<DataPlayDownBean> sizeUrlList) {
                                    DataPlayUtils.this.wbList = otherWbList;
                                    // docPngList serves as the lookup list for play-media sizes.
                                    // This call also removes from roomList the live media already
                                    // in the media cache, so the file names saved next and the
                                    // cached play data cover only the remaining entries.
                                    totalSize = computeMediaSize(DataPlayUtils.this.roomList, docPngList);
                                    //生成并缓存文件名
                                    ToolUtils.saveFileNameToCache(DataPlayUtils.this.roomList, id);

                                    // Kept in a field so that pause can stop its result from
                                    // arriving.
                                    sizeJsonHandler = new SizeJsonHandler();
                                    sizeJsonHandler.loadSizeJson(sizeUrlList, otherWbList, new SizeJsonHandler.OnSizeJsonHandler() {
                                        @Override
                                        public void onResult(long size) {
                                            totalSize += size;
                                            // Caching the room list, the wb list and the final
                                            // size lets a later checkCache skip the whole download
                                            // and parse path.
                                            QXCCacheUtils.savePlayDataInfo(id, JSONUtils.playDataToJson(DataPlayUtils.this.roomList, wbList, totalSize));
                                            handPlayData();
                                        }
                                    });
                                }

                            });
                        }
                    });
                } catch (Exception ex) {
                    if (onDataPlayUtilsListener != null) {
                        onDataPlayUtilsListener.onError(ErrorCode.FILE_DOWN_IOERROR, "解析数据失败");
                    }
                    ex.printStackTrace();
                }
            }
        });
    }


    /**
     * 读缓存，获取回放数据
     *
     * @return
     */
    private boolean checkCache() {
        // Cached play data is keyed by the same id that names the download folder.
        String playDataInfo = QXCCacheUtils.getPlayDataInfo(id);
        if (!StringUtils.isEmpty(playDataInfo)) {
            JSONUtils.parsePlayDataInfo(playDataInfo, new JSONUtils.OnParsePlayDataListener() {
                @Override
                public void onResult(List<DataPlayDownBean> roomList, List<DataPlayDownBean> wbList, long totalSize) {
                    DataPlayUtils.this.roomList = roomList;
                    DataPlayUtils.this.wbList = wbList;
                    DataPlayUtils.this.totalSize = totalSize;
                    handPlayData();
                }
            });
            // Returns true as soon as a non-empty cached string exists; the data itself is
            // delivered through handPlayData from the parse callback, not through this return
            // value.
            return true;
        }
        return false;
    }


    final void handPlayData() {
        if (dataPlayDownBeanList == null) {
            dataPlayDownBeanList = new ArrayList<>();
        }
        // Clearing before adding keeps a repeated call from duplicating entries.
        dataPlayDownBeanList.clear();
        dataPlayDownBeanList.addAll(roomList);
        dataPlayDownBeanList.addAll(wbList);

        //按是否为文档图片排序
        sort(dataPlayDownBeanList);


        // Applies the cached generated file names to the room beans; the same bean objects are
        // held in dataPlayDownBeanList, so the names appear there too.
        ToolUtils.getFileNameFromCache(roomList, id);

        // The URL order follows the sorted list, so entries that are not doc PNGs come first.
        List<String> urlList = new ArrayList<>();
        for (int i = 0; i < dataPlayDownBeanList.size(); i++) {
            urlList.add(dataPlayDownBeanList.get(i).getUrl());
        }
        if (onDataPlayUtilsListener != null) {
            onDataPlayUtilsListener.onDataResult(urlList, totalSize);
        }
    }

    /**
     * 根据url获取播放器文件
     *
     * @param url
     * @return
     */
    public DataPlayDownBean getDataPlayBean(String url) {
        // Returns null before play data has been handled; otherwise returns the first bean whose
        // URL equals the given one.
        if (dataPlayDownBeanList == null) return null;
        for (DataPlayDownBean bean : dataPlayDownBeanList) {
            if (bean.getUrl() != null && bean.getUrl().equals(url)) {
                return bean;
            }
        }
        return null;
    }


    /**
     * 获取回放文件数据
     */
    public void getPlayData(final OnDataPlayUtilsListener onDataPlayUtils) {
        // Stored so that later errors from changeUrl and from download parsing also reach this
        // listener.
        this.onDataPlayUtilsListener = onDataPlayUtils;
        if (!checkCache()) {
            com.tortavo.androiddownloadsdk.api.ApiUtils.dataplaybackdownload(token, new com.tortavo.androiddownloadsdk.api.ApiUtils.ApiUtilsListener() {
                @Override
                public void onSuccess(Object obj) {
                    // The response is read as a map with "room" and "wb" entries. A missing room
                    // URL ends the flow with an error, while a missing wb URL is passed on as
                    // null.
                    Map map = (Map) obj;
                    roomUrl = (String) map.get("room");
                    if (StringUtils.isEmpty(roomUrl)) {
                        if (onDataPlayUtils != null) {
                            onDataPlayUtils.onError(ErrorCode.FILE_DOWN_IOERROR, "资源不存在");
                        }
                        return;
                    }
                    wbUrl = (String) map.get("wb");
                    // The chat URL is fetched second, and the download starts only after both
                    // requests have succeeded.
                    com.tortavo.androiddownloadsdk.api.ApiUtils.chatplaybackdownload(token, new com.tortavo.androiddownloadsdk.api.ApiUtils.ApiUtilsListener() {
                        @Override
                        public void onSuccess(Object obj) {
                            chatUrl = (String) obj;
                            dataPlayDown.start(roomUrl, wbUrl, chatUrl);
                        }

                        @Override
                        public void onError(int error, String errorMsg) {
                            if (onDataPlayUtils != null) {
                                onDataPlayUtils.onError(error, errorMsg);
                            }
                        }
                    });
                }

                @Override
                public void onError(int error, String errorMsg) {
                    if (onDataPlayUtils != null) {
                        onDataPlayUtils.onError(error, errorMsg);
                    }
                }
            });
        }

    }

    /**
     * 判断url是否已在媒体缓存中
     *
     * @param fileName
     * @return
     */
    public boolean isExistInUrlList(String fileName) {
        // Looks the name up in the media map cached for this id, whose keys are compared with bean
        // URLs by computeMediaSize; a null parse result gives false.
        Map map = (Map) JSON.parse(QXCCacheUtils.getMediamap(id));
        if (map == null) return false;
        return map.containsKey(fileName);
    }


    /**
     * 计算媒体文件总大小
     *
     * @param roomList
     * @return
     */
    public long computeMediaSize(List<DataPlayDownBean> roomList, List<DataPlayDownBean> wbList) {
        // Live media already in the media cache are collected here and removed after the loop,
        // because removing them inside the for-each would break the iteration.
        List<DataPlayDownBean> mediaUrl = new ArrayList<>();
        long totalSize = 0;
        DataPlayDownBean wbBean;
        long size = 0;
        // Example: live A of size 10 that is not cached, live B that is cached, play media C whose
        // id matches a wbList bean of size 5, and one entry of neither kind give 10 + 5 = 15, and
        // B is removed from roomList.
        for (DataPlayDownBean bean : roomList) {
            if (bean.isLiveMedia()) {
                if (isExistInUrlList(bean.getUrl())) {
                    mediaUrl.add(bean);
                    continue;
                }
                size = bean.getSize();
            } else if (!bean.isPlayMedia()) {
                continue;
            } else {
                // A play-media entry counts the size of the wbList bean with the same id; with no
                // match it adds nothing.
                wbBean = getDataPlayBeanById(wbList, bean.getId());
                if (wbBean == null) continue;
                size = wbBean.getSize();
            }
            totalSize += size;
        }
        //去掉已经存在的文件
        roomList.removeAll(mediaUrl);
        return totalSize;
    }


    public DataPlayDownBean getDataPlayBeanById(List<DataPlayDownBean> list, String id) {
        // Returns the first bean with an equal id, or null.
        for (DataPlayDownBean bean : list) {
            if (bean.getId().equals(id)) {
                return bean;
            }
        }
        return null;
    }


    public boolean isDonPng(String url) {
        return com.tortavo.classcommonlib.utils.ToolUtils.isDocPng(url);
    }

    /**
     * 排序,按是否为文档图片排列
     *
     * @param list
     */
    public void sort(List<DataPlayDownBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // Boolean.compare puts false before true, so entries that are not doc PNGs sort first;
        // Collections.sort is stable, so each group keeps its room-then-wb order.
        Collections.sort(list, new Comparator<DataPlayDownBean>() {
            @Override
            public int compare(DataPlayDownBean o1, DataPlayDownBean o2) {
                return Boolean.compare(isDonPng(o1.getUrl()), isDonPng(o2.getUrl()));
            }
        });
    }


    /**
     * 若是回放媒体文件，请求对应的url
     *
     * @param url
     */
    public void changeUrl(final String url, final OnDataPlayChangeUrlListener onDataPlayChangeUrlListener) {
        if (url.endsWith("mp3")) {
            KLog.d("----");
        }
        // PNG URLs, and any URL seen before room data exists, are returned unchanged.
        if (roomList == null || url.endsWith(".png")) {
            if (onDataPlayChangeUrlListener != null) {
                onDataPlayChangeUrlListener.onResult(url);
            }
            return;
        }
        // Only play-media room entries whose URL is exactly equal are swapped, using a download
        // URL requested with the bean's id.
        for (DataPlayDownBean bean : roomList) {
            if (bean.getUrl() != null && bean.isPlayMedia()) {
                if (bean.getUrl().equals(url)) {
                    String id = bean.getId();
                    ApiUtils.reqDownMediaUrl(token, id, new ApiUtils.ApiUtilsListener() {
                        @Override
                        public void onSuccess(Object obj) {
                            String url = (String) obj;
                            try {
                                // The returned URL is URL-decoded as UTF-8 before it is delivered.
                                url = URLDecoder.decode(url, "UTF-8");
                                if (onDataPlayChangeUrlListener != null) {
                                    onDataPlayChangeUrlListener.onResult(url);
                                }
                            } catch (Exception ex) {
                                // Failures go to the play-data listener, not to the change
                                // listener, so the change listener gets no call when the request
                                // fails.
                                if (onDataPlayUtilsListener != null) {
                                    onDataPlayUtilsListener.onError(-1, ex.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(int error, String errorMsg) {
                            if (onDataPlayUtilsListener != null) {
                                onDataPlayUtilsListener.onError(error, errorMsg);
                            }
                        }
                    });
                    // Returns right after starting the request; the result arrives later through
                    // the callback.
                    return;
                }
            }
        }
        //原路返回
        if (onDataPlayChangeUrlListener != null) {
            onDataPlayChangeUrlListener.onResult(url);
        }
    }

    /**
     * 根据url获取大小
     *
     * @param url
     * @return
     */
    public long getSizeByUrl(String url) {
        // An empty URL and a URL with no matching bean both give 0.
        if (StringUtils.isEmpty(url)) return 0;
        for (DataPlayDownBean bean : dataPlayDownBeanList) {
            if (url.equals(bean.getUrl())) {
                return bean.getSize();
            }
        }
        return 0;
    }

    public void pause() {
        if (sizeJsonHandler != null) {
            sizeJsonHandler.pause();
        }
        if (dataPlayDown != null) {
            dataPlayDown.pause();
        }
        // With the listener cleared, callbacks still in flight no longer reach the caller. Pausing
        // the size handler also stops its result, so the cache save and handPlayData do not run.
        onDataPlayUtilsListener = null;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
