/*
 * Turns whiteboard data into lists of WbInvokeBean entries, each keyed by a timestamp, and helps
 * with page numbers and page ids. Shape lists can be wrapped as they come, or with a per-entry
 * delay measured from the first shape and scaled by playback speed. Operations, shapes and a page
 * switch are combined either by plain appending (mergeWbData) or by a timestamp merge
 * (mergeWbData1). All methods are static and share no state.
 */
package com.tortavo.xyandroidplayskd.data;

import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.xyandroidplayskd.data.bean.PageBean;
import com.tortavo.xyandroidplayskd.data.bean.ShapeBean;
import com.tortavo.xyandroidplayskd.data.bean.WbInvokeBean;
import com.tortavo.xyandroidplayskd.data.bean.WbOpBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WbDataUtils {
    public static int getPageByScrollPos(Map<String, WbOpBean> pageMap, String pageId, double pos) {
        if (pageMap.containsKey(pageId)) {
            WbOpBean wbOpBean = pageMap.get(pageId);
            // The page count is read from the stored operation under the "pageNum" key.
            int pageNum = wbOpBean.getIntegerValue("pageNum");
            // Scales the page count by the position and rounds up, so pageNum 10 with pos 0.25
            // gives ceil(2.5) = 3, and pos 0 gives 0. A pageId not in the map gives -1 instead.
            return (int) Math.ceil(pageNum * pos);
        }
        return -1;
    }

    // Zero-pads the page number to four digits
    public static String getPageId(int pageNum) {
        String pageNumString = String.valueOf(pageNum);

        // Numbers with four or more digits skip every branch and come back unchanged. For example,
        // 7 becomes "0007", 42 becomes "0042" and 12345 stays "12345".
        if (pageNumString.length() == 1) {
            pageNumString = "000" + pageNumString;
        } else if (pageNumString.length() == 2) {
            pageNumString = "00" + pageNumString;
        } else if (pageNumString.length() == 3) {
            pageNumString = "0" + pageNumString;
        }
        return pageNumString;
    }

    /**
     * A null list gives null rather than an empty list. Otherwise each shape is wrapped with its
     * own timestamp, and input order is kept.
     */
    public static List<WbInvokeBean> initWbInvokeBeanList(List<ShapeBean> shapeBeanList) {
        if (shapeBeanList == null) {
            return null;
        }
        List<WbInvokeBean> wbInvokeBeanList = new ArrayList<>();
        for (int i = 0; i < shapeBeanList.size(); i++) {
            ShapeBean shapeBean = shapeBeanList.get(i);
            WbInvokeBean wbInvokeBean = new WbInvokeBean(shapeBean.getTs(), shapeBean);
            wbInvokeBeanList.add(wbInvokeBean);
        }
        return wbInvokeBeanList;
    }

    /**
     * Delays are measured from the first element in list order, not from the smallest timestamp.
     * Null input gives null.
     */
    public static List<WbInvokeBean> initDelayForShapeBeanList(List<ShapeBean> shapeBeanList, boolean isNeedDelay, double speed) {
        if (shapeBeanList == null) {
            return null;
        }
        int firstTs = 0;
        List<WbInvokeBean> wbInvokeBeanList = new ArrayList<>();
        for (int i = 0; i < shapeBeanList.size(); i++) {
            ShapeBean shapeBean = shapeBeanList.get(i);
            if (i == 0) {
                firstTs = shapeBean.getTs();
            }
            WbInvokeBean wbInvokeBean = new WbInvokeBean(shapeBean.getTs(), shapeBean);
            if (isNeedDelay) {
                int delayTs = shapeBean.getTs() - firstTs;
                // With a first ts of 1000, a shape at ts 1600 and speed 2.0, the delay is 600 and
                // the real delay is 300. The cast to int drops any fraction.
                int realDelayTs = (int) (delayTs / speed);
                KLog.d("initDelayForShapeBeanList delay = " + delayTs + " realDelay = " + realDelayTs
                        + " speed = " + speed);
                wbInvokeBean.setDelayTs(realDelayTs);
            } else {
                // Without delay, every entry fires at once, with delay 0.
                wbInvokeBean.setDelayTs(0);
            }
            wbInvokeBeanList.add(wbInvokeBean);
        }
        return wbInvokeBeanList;
    }

    /**
     * Nothing is sorted here: operations keep their list order and the page switch, if any, is
     * appended last. wbOpList must not be null.
     */
    public static List<WbInvokeBean> mergeWbData(List<WbOpBean> wbOpList, PageBean pageBean) {
        List<WbInvokeBean> wbInvokeBeanList = new ArrayList<>(); // 合并后的结果
        for (int i = 0; i < wbOpList.size(); i++) {
            wbInvokeBeanList.add(new WbInvokeBean(wbOpList.get(i).getTs(), wbOpList.get(i)));
        }
        if (pageBean != null) {
            wbInvokeBeanList.add(new WbInvokeBean(pageBean.getTs(), pageBean));
        }
        return wbInvokeBeanList;
    }

    public static List<WbInvokeBean> mergeWbData1(List<WbOpBean> wbOpList, List<ShapeBean> shapeBeanList, PageBean pageBean) {
        List<WbInvokeBean> wbInvokeBeanList = new ArrayList<>(); // 合并后的结果
        int i, j;
        // Two-pointer merge of two lists, each assumed sorted by ts. On equal timestamps the
        // operation goes before the shape because of the <= test. For example, ops [10, 30] and
        // shapes [20, 30] give 10, 20, 30(op), 30(shape).
        for (i = 0, j = 0; i < wbOpList.size() && j < shapeBeanList.size(); ) {
            WbOpBean wbOpBean = wbOpList.get(i);
            ShapeBean shapeBean = shapeBeanList.get(j);
            if (wbOpBean.getTs() <= shapeBean.getTs()) {
                wbInvokeBeanList.add(new WbInvokeBean(wbOpBean.getTs(), wbOpBean));
                i++;
            } else {
                wbInvokeBeanList.add(new WbInvokeBean(shapeBean.getTs(), shapeBean));
                j++;
            }
        }
        // Only one list can have entries left once the loop ends, so just that list's tail is
        // copied.
        if (i != wbOpList.size()) {
            for (; i < wbOpList.size(); i++) {
                WbOpBean wbOpBean = wbOpList.get(i);
                wbInvokeBeanList.add(new WbInvokeBean(wbOpBean.getTs(), wbOpBean));
            }
        } else {
            for (; j < shapeBeanList.size(); j++) {
                ShapeBean shapeBean = shapeBeanList.get(j);
                wbInvokeBeanList.add(new WbInvokeBean(shapeBean.getTs(), shapeBean));
            }
        }

        if (pageBean != null) {
            for (i = 0; i < wbInvokeBeanList.size(); i++) {
                WbInvokeBean wbInvokeBean = wbInvokeBeanList.get(i);
                // The page is placed before the first entry with a strictly greater ts, which puts
                // it after entries with the same ts. For example, page ts 25 in [10, 20, 30] lands
                // at index 2.
                if (pageBean.getTs() < wbInvokeBean.getTs()) {
                    wbInvokeBeanList.add(i, new WbInvokeBean(pageBean.getTs(), pageBean));
                    break;
                }
            }
            // If no later entry was found, including when the list is empty, the loop ran to the
            // end with i equal to the size and the page is appended. After a break, i is smaller
            // than the grown size, so the page is not added twice.
            if (i == wbInvokeBeanList.size()) {
                wbInvokeBeanList.add(new WbInvokeBean(pageBean.getTs(), pageBean));
            }
        }
        return wbInvokeBeanList;

    }
}
