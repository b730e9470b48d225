/*
 * Keeps the known DocumentModule objects in a list with one module per doc id: add skips a module
 * whose id isExit already finds. Every lookup compares docId with each module's getDocID and stops
 * at the first match.
 */
package com.tortavo.classboardsdk;

import com.tortavo.classwhiteboardview.whiteboard.module.DocumentModule;

import java.util.ArrayList;
import java.util.List;

public class DocumentModuleListManager {
    private List<DocumentModule> documentModuleList = new ArrayList<DocumentModule>();

    public void add(DocumentModule documentModule) {
        if (isExit(documentModule.getDocID())) {
            return;
        }
        documentModuleList.add(documentModule);
    }

    public void del(String docId) {
        for (DocumentModule documentModule : documentModuleList) {
            if (docId.equals(documentModule.getDocID())) {
                documentModuleList.remove(documentModule);
                // The break ends the loop right after the removal, so the for-each never moves on
                // through the modified list.
                break;
            }
        }
    }

    public DocumentModule get(String docId) {
        for (DocumentModule documentModule : documentModuleList) {
            if (docId.equals(documentModule.getDocID())) {
                return documentModule;
            }
        }
        return null;
    }


    /**
     * Returns the live list itself, so any change a caller makes to it alters this manager's
     * contents.
     */
    public List<DocumentModule> getDocumentModuleList() {
        return documentModuleList;
    }

    public boolean isExit(String docId) {
        for (DocumentModule documentModule : documentModuleList) {
            if (docId.equals(documentModule.getDocID())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A doc id with no module counts as not static.
     */
    public boolean isStaticDoc(String docId) {
        DocumentModule documentModule = get(docId);
        if (null == documentModule) {
            return false;
        }
        return documentModule.isStatic();
    }
}
