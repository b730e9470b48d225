package com.tortavo.classwhiteboardview.whiteboard.data;

import android.graphics.Color;

import com.tortavo.classwhiteboardview.doodle.module.DrawType;
import com.tortavo.classwhiteboardview.doodle.view.EditDialog;

/**
 * The drawing settings and the signed-in user that every board page reads: one set for the whole
 * class, set by the board SDK and its tool bar.
 */
public class PublicData {
    public static String USER_ID = "";
    public static String USER_NAME = "";
    /** 0 student, 1 teacher. */
    public static int USER_TYPE = 0;
    /** 0 draws while isCanTouchDrawView is set, 1 always draws, other values never. */
    public static int FORCE_DRAW_TYPE = 0;

    public static DrawType drawType = DrawType.HAND_WRITE;
    public static int lineColor = Color.RED;
    public static int lineWidth = 4;
    public static int textSize = 40;
    /** 0 draws shapes, 1 erases, 2 draws doodles that others may clear. */
    public static int curShapeOPType = 0;

    public static boolean isCanTouchDrawView = false;
    public static boolean isCanEdit = false;
    public static boolean canSelectMultiple = false;
    public static boolean isShowCloudNote = false;
    public static boolean isClean = false;

    public static EditDialog editDialog;
}
