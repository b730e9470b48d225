/*
 * Default note manager whose hooks do nothing. CloudNote sends it the room id, the pages it
 * modifies and release calls, and gives it a listener for reading a page's shape JSON.
 */
package com.tortavo.classboardsdk.cloudnote;

public class NoteBaseManager {

    protected String roomId;

    protected OnNoteManagerListener onNoteManagerListener;


    public void addModifyShapeDocPage( DocPageBean docPageBean) {

    }

    /**
     * Answers onNoNewData synchronously, but only once the shape listener is set; until then the
     * request's listener is never called.
     */
    public void loadCloudNoteShape(final String docId, final String pageId, final OnRqCloudNoteListener listener){
        if(onNoteManagerListener==null){
            return;
        }
        listener.onNoNewData();
    }

    public void release() {


    }

    public void setRoomId(String roomId){
        this.roomId = roomId;
    }


    public void setOnNoteManagerListener(OnNoteManagerListener onNoteManagerListener) {
        this.onNoteManagerListener = onNoteManagerListener;
    }

    public interface OnNoteManagerListener {
        String onGetShapeByDocPage(String docId, String pageId);
    }

    public interface OnRqCloudNoteListener {
        void onHasNewData(String shapeJson);

        void onNoNewData();
    }
}
