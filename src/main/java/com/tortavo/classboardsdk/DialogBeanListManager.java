/*
 * Tracks a list of DialogBean entries, each keyed by a tag and holding a view object, and sends
 * drawing settings and state codes to every entry's view. The broadcast and lookup methods cast
 * that object to DrawDataListener, DocPage or DragChildViewInter, so each stored object must
 * implement the interface a caller relies on, or the cast throws ClassCastException. Lookups scan
 * the list in order and return the first entry whose tag matches. A separate map records which doc
 * and page pairs have had their shapes loaded, and cleanAllShape empties it along with the drawn
 * content.
 */
package com.tortavo.classboardsdk;

import com.tortavo.classboardsdk.bean.DialogBean;
import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.module.DrawType;
import com.tortavo.classwhiteboardview.whiteboard.core.DocPage;
import com.tortavo.classwhiteboardview.whiteboard.core.DragChildViewInter;
import com.tortavo.classwhiteboardview.whiteboard.core.DrawDataListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnPaintDeleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogBeanListManager {

    public interface OnDelectPaintListener {
        public void onDelectedPaint(BaseLineInfo baseLinfInfo);
    }

    private List<DialogBean> dialogBeanList = new ArrayList<DialogBean>();

    /**
     * Records which doc and page pairs already had their shapes loaded. The key is the length of
     * docId, a colon, docId and then pageId.
     */
    private Map<String, String> loadShapeMap = new HashMap<String, String>();

    /**
     * String.valueOf turns a null docId into "null" instead of throwing. The length prefix keeps
     * apart pairs that would otherwise concatenate alike: docId "a" with pageId "bc" gives
     * "1:abc", while docId "ab" with pageId "c" gives "2:abc".
     */
    private static String loadShapeKey(String docId, String pageId) {
        String doc = String.valueOf(docId);
        return doc.length() + ":" + doc + pageId;
    }

    /**
     * An entry whose tag is already present is ignored, so the first bean added for a tag is the
     * one kept.
     */
    public void add(DialogBean dialogBean) {
        if (null == get(dialogBean.getTag())) {
            dialogBeanList.add(dialogBean);
        }
    }

    /**
     * The map is cleared first, so isLoadShape returns false for every pair until setLoadShapeMap
     * records that pair again.
     */
    public void cleanAllShape() {
        loadShapeMap.clear();
        if (null == dialogBeanList) {
            return;
        }

        for (int i = 0; i < dialogBeanList.size(); i++) {
            DialogBean dialogBean = dialogBeanList.get(i);
            DrawDataListener d = (DrawDataListener) dialogBean.getObject();
            d.deleteAll();

            // After its drawing is wiped, a DocPage view is told to show the page named by its own
            // tag again, with 0.0F as the second argument.
            if (dialogBean.getObject() instanceof DocPage) {
                DocPage dp = (DocPage) dialogBean.getObject();
                dp.showPage(dialogBean.getTag(), 0.0F);
            }
        }
    }

    public void deleSelectPaint(OnDelectPaintListener onDelectPaintListener) {
        for (int i = 0; i < dialogBeanList.size(); i++) {
            DialogBean dialogBean = dialogBeanList.get(i);
            DrawDataListener d = (DrawDataListener) dialogBean.getObject();
            // Each view reports every item it removes through OnPaintDeleteListener, and that
            // report is relayed to the caller's listener, so the caller gets one callback per
            // deleted item across all views.
            d.deleteAllSelectItem(dialogBean.getTag(),
                    new OnPaintDeleteListener() {

                        @Override
                        public void onDeleteItem(BaseLineInfo baseLinfInfo) {
                            onDelectPaintListener.onDelectedPaint(baseLinfInfo);
                        }
                    });
        }
    }

    /**
     * Returns null when no tag matches. The tag must not be null while the list has entries,
     * because equals is called on it.
     */
    public DialogBean get(String tag) {
        for (int i = 0; i < dialogBeanList.size(); i++) {
            DialogBean dialogBean = dialogBeanList.get(i);
            if (tag.equals(dialogBean.getTag())) {
                return dialogBean;
            }
        }
        return null;
    }

    /**
     * This and the other typed lookups return null for an unknown tag, but throw
     * ClassCastException when the matched object does not implement the requested type.
     */
    public DocPage getDocPageView(String tag) {
        for (int i = 0; i < dialogBeanList.size(); i++) {
            DialogBean dialogBean = dialogBeanList.get(i);
            if (tag.equals(dialogBean.getTag())) {
                return (DocPage) dialogBean.getObject();
            }
        }
        return null;
    }

    public DragChildViewInter getDragView(String tag) {
        for (int i = 0; i < dialogBeanList.size(); i++) {
            DialogBean dialogBean = dialogBeanList.get(i);
            if (tag.equals(dialogBean.getTag())) {
                return (DragChildViewInter) dialogBean.getObject();
            }
        }
        return null;
    }

    public DrawDataListener getDrawView(String tag) {
        for (int i = 0; i < dialogBeanList.size(); i++) {
            DialogBean dialogBean = dialogBeanList.get(i);
            if (tag.equals(dialogBean.getTag())) {
                return (DrawDataListener) dialogBean.getObject();
            }
        }
        return null;
    }

    public Object getView(String tag) {
        for (int i = 0; i < dialogBeanList.size(); i++) {
            DialogBean dialogBean = dialogBeanList.get(i);
            if (tag.equals(dialogBean.getTag())) {
                return dialogBean.getObject();
            }
        }
        return null;
    }

    public boolean isLoadShape(String docId, String pageId) {
        if (loadShapeMap.containsKey(loadShapeKey(docId, pageId))) {
            return true;
        }
        return false;
    }

    public void release() {
        if (null == dialogBeanList) {
            return;
        }
        for (int i = 0; i < dialogBeanList.size(); i++) {
            DrawDataListener d = (DrawDataListener) dialogBeanList.get(i).getObject();
            d.release();
        }
    }

    /**
     * Returning right after remove(i) means the shift of the later indices never affects the loop.
     */
    public DialogBean remove(String tag) {
        for (int i = 0; i < dialogBeanList.size(); i++) {
            DialogBean dialogBean = dialogBeanList.get(i);
            if (tag.equals(dialogBean.getTag())) {
                dialogBeanList.remove(i);
                return dialogBean;
            }
        }
        return null;
    }

    public void setCanChangePage() {
        for (int i = 0; i < dialogBeanList.size(); i++) {
            DrawDataListener d = (DrawDataListener) dialogBeanList.get(i).getObject();
            d.setStuState(1003);
        }
    }

    /**
     * setCanClick(false) sends the same code 1004 that setCanNotAll sends.
     */
    public void setCanClick(boolean flag) {
        for (int i = 0; i < dialogBeanList.size(); i++) {
            DrawDataListener d = (DrawDataListener) dialogBeanList.get(i).getObject();
            if (flag) {
                d.setStuState(1005);
            } else {
                d.setStuState(1004);
            }

        }
    }

    public void setCanNotAll() {
        for (int i = 0; i < dialogBeanList.size(); i++) {
            DrawDataListener d = (DrawDataListener) dialogBeanList.get(i).getObject();
            d.setStuState(1004);
        }
    }

    public void setDrawType(DrawType drawType) {
        for (int i = 0; i < dialogBeanList.size(); i++) {
            DrawDataListener d = (DrawDataListener) dialogBeanList.get(i).getObject();
            d.setDrawType(drawType);
        }
    }

    public void setLineColor(int curLineColor) {
        for (int i = 0; i < dialogBeanList.size(); i++) {
            DrawDataListener d = (DrawDataListener) dialogBeanList.get(i).getObject();
            d.setLineColor(curLineColor);
        }
    }

    public void setLineWidth(int curLineWidth) {
        for (int i = 0; i < dialogBeanList.size(); i++) {
            DrawDataListener d = (DrawDataListener) dialogBeanList.get(i).getObject();
            d.setLineWidth(curLineWidth);
        }
    }

    /**
     * Only the key is ever checked, and this class never reads the stored pageId value. A repeated
     * call for the same pair leaves the entry as it is.
     */
    public void setLoadShapeMap(String docId, String pageId) {
        if (loadShapeMap.containsKey(loadShapeKey(docId, pageId))) {
            return;
        }

        loadShapeMap.put(loadShapeKey(docId, pageId), pageId);
    }

    /**
     * Passes any state code the caller gives to every view, unlike the fixed codes sent by the
     * other setters.
     */
    public void setState(int state) {
        for (int i = 0; i < dialogBeanList.size(); i++) {
            DrawDataListener d = (DrawDataListener) dialogBeanList.get(i).getObject();
            d.setStuState(state);
        }
    }

    public void setWBEditState(boolean flag) {
        for (int i = 0; i < dialogBeanList.size(); i++) {
            DrawDataListener d = (DrawDataListener) dialogBeanList.get(i).getObject();
            if (flag) {
                d.setStuState(1002);
            } else {
                d.setStuState(1001);
            }

        }
    }

    public int size() {
        return dialogBeanList.size();
    }

    /**
     * Asks each view to redraw its current drawing, passing empty strings for both arguments.
     */
    public void updateShapes() {
        if (null == dialogBeanList) {
            return;
        }
        for (int i = 0; i < dialogBeanList.size(); i++) {
            DrawDataListener d = (DrawDataListener) dialogBeanList.get(i).getObject();
            d.refreshCurrentDrawView("", "");
        }
    }
}
