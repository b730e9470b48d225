package com.tortavo.classwhiteboardview.doodle.module;

/**
 * What a touch on the board draws.
 */
public enum DrawType {
    HAND_WRITE, Fluorescent, StraightLine, Arrow, Rect, Oval, TEXT, Bitmap
}
