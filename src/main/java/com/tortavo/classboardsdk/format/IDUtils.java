package com.tortavo.classboardsdk.format;

/**
 * Parts of a shape id ("userId#userType#millis#device", see DrawItemUtil.getShapeId).
 */
public class IDUtils {
    public static String getUserId(String shapeId) {
        if (shapeId == null) return null;
        return shapeId.split("#")[0];
    }

    /** 0 student, 1 teacher; -1 when the id carries no user type. */
    public static int getUserType(String shapeId) {
        if (shapeId == null) return -1;
        String[] parts = shapeId.split("#");
        try {
            return parts.length > 1 ? Integer.parseInt(parts[1]) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
