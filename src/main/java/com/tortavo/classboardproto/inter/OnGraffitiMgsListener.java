/*
 * Every callback gets the user id and the page id. The shape and clear callbacks also carry a data
 * string, and the sync-all callback adds a shape id and a count, both as strings.
 */
package com.tortavo.classboardproto.inter;

/**
 * Doodle requests and broadcasts of one board page.
 */
public interface OnGraffitiMgsListener {
    public void GraffitiUserRq(String userId, String pageId);

    public void GraffitiUserShapeRq(String userId, String pageId, String data);

    public void GraffitiUserShapeSyncAllBC(String userId, String pageId, String shapeId, String shapeCount, String data);

    public void GraffitiClearUserShape(String userId, String pageId, String data);
}
