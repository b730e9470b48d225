/*
 * Maps tags to WhiteBoardView instances in a plain list. add ignores a tag that is already
 * present, get returns the first match or null, and remove deletes only the first match.
 */
package com.tortavo.classboardsdk;

import com.tortavo.classwhiteboardview.whiteboard.WhiteBoardView;

import java.util.ArrayList;
import java.util.List;

public class DialogViewListManager {
    private List<DialogViewBean> dialogViewBeanList = new ArrayList<DialogViewBean>();

    public void add(String tag, WhiteBoardView whiteBoardView) {
        if (null == get(tag)) {
            DialogViewListManager.DialogViewBean dialogViewBean = new DialogViewListManager.DialogViewBean(tag, whiteBoardView);
            dialogViewBeanList.add(dialogViewBean);
        }
    }

    public WhiteBoardView get(String tag) {
        for (DialogViewListManager.DialogViewBean dialogViewBean : dialogViewBeanList) {
            if (dialogViewBean.tag.equals(tag)) {
                return dialogViewBean.whiteBoardView;
            }
        }
        return null;
    }

    public void remove(String tag) {
        for (DialogViewListManager.DialogViewBean dialogViewBean : dialogViewBeanList) {
            if (dialogViewBean.tag.equals(tag)) {
                dialogViewBeanList.remove(dialogViewBean);
                // Leaving the for-each loop right after the removal keeps it from using the
                // iterator of the modified list, which would throw
                // ConcurrentModificationException.
                break;
            }
        }
    }

    /**
     * Holds one tag and view pair. The stored tag has equals called on it, so it must not be null.
     */
    private class DialogViewBean {
        public String tag;
        public WhiteBoardView whiteBoardView;

        public DialogViewBean(String tag, WhiteBoardView whiteBoardView) {
            this.tag = tag;
            this.whiteBoardView = whiteBoardView;
        }
    }
}
