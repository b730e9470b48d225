package com.tortavo.xyandroidplayskd.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tortavo.classcommonlib.utils.file.FileUtil;
import com.tortavo.classroomproto.inter.OnDataPlayListener;

import java.io.File;

/**
 * The data of a class downloaded for playing here: its room messages (room.qxc) and its board
 * messages (wb.qxc) in the class folder, read off the main thread and handed on as the room
 * connection hands on the server's.
 */
public class LocalData {
    private final String filePath;
    private OnDataPlayListener onDataPlayListener;

    public LocalData(String filePath) {
        this.filePath = filePath;
    }

    public void setOnDataPlayListener(OnDataPlayListener onDataPlayListener) {
        this.onDataPlayListener = onDataPlayListener;
    }

    public void roomInitDataRq() {
        read("room.qxc", new Result() {
            @Override
            public void on(JSONArray data) {
                onDataPlayListener.roomInitDataRs(data);
            }
        });
    }

    /** Playing the video of a downloaded class needs the room's questions; they come with its messages. */
    public void roomInitDataRqForOnlyQuestion() {
        roomInitDataRq();
    }

    public void wbInitDataRq() {
        read("wb.qxc", new Result() {
            @Override
            public void on(JSONArray data) {
                onDataPlayListener.wbInitDataRs(data);
            }
        });
    }

    /** The board messages of one page of one document (a message without a page is on page 0001). */
    public void wbPageDataRq(final String docId, final String pageId) {
        read("wb.qxc", new Result() {
            @Override
            public void on(JSONArray data) {
                JSONArray page = new JSONArray();
                for (int i = 0; i < data.size(); i++) {
                    JSONObject item = data.getJSONObject(i).getJSONObject("data");
                    if (item == null) {
                        continue;
                    }
                    String itemPage = item.getString("pageId") == null ? "0001" : item.getString("pageId");
                    if (docId.equals(item.getString("docId")) && pageId.equals(itemPage)) {
                        page.add(data.getJSONObject(i));
                    }
                }
                onDataPlayListener.wbPageDataRs(page);
            }
        });
    }

    private interface Result {
        void on(JSONArray data);
    }

    private void read(final String name, final Result result) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (onDataPlayListener == null) {
                    return;
                }
                try {
                    JSONArray data = FileUtil.readPlayDataFileForJsonArray(filePath + File.separator + name);
                    result.on(data == null ? new JSONArray() : data);
                } catch (Exception e) {
                    onDataPlayListener.onError(-1, "读取本地回放数据失败");
                }
            }
        }).start();
    }
}
