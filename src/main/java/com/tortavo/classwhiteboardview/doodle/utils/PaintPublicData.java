package com.tortavo.classwhiteboardview.doodle.utils;

/**
 * Sizes of the frame drawn around a selected item, in canvas pixels: its gap to the item, the
 * handle line beside it and the handle's circle.
 */
public class PaintPublicData {
    public static float rectDistance = 10;
    public static float lineDistance = 30;
    public static float circleRadius = 12;
}
