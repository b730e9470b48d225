/*
 * Each public method builds a fastjson JSONObject and returns its string form. Shape JSON comes
 * from toJsonObject, which leaves the per-type data object to data(). Stroke messages start from
 * stroke(), which sets id and type, and rect() adds the rect's x, y, w and h.
 */
package com.tortavo.classboardsdk.format;

import android.graphics.RectF;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.module.BitmapInfo;
import com.tortavo.classwhiteboardview.doodle.module.DrawType;
import com.tortavo.classwhiteboardview.doodle.module.PointInfo;
import com.tortavo.classwhiteboardview.doodle.module.PostPointInfo;
import com.tortavo.classwhiteboardview.doodle.module.TextInfo;

import java.util.List;

/**
 * Turns drawing models into the board's JSON, the form DataFormatToModeUtils reads back: a shape
 * (id, type code, rect x/y/w/h, layer, done, event, user, opType, its data and its move), a list
 * of shapes ({"shapes": [...]}), and the stroke messages sent while drawing (type 11 a point, 12
 * the end rect, 101 a move, 102 a scale).
 */
public class DataFormToJsonUtils {

    /**
     * The shape is written with the event value it already holds.
     */
    public static String convertModuleToJson(BaseLineInfo info) {
        return toJsonObject(info).toJSONString();
    }

    /** The shape as a delete (event 2), which receivers take off their page. */
    public static String convertDelModuleToJson(BaseLineInfo info) {
        JSONObject json = toJsonObject(info);
        // This overwrites the event that toJsonObject wrote.
        json.put("event", 2);
        return json.toJSONString();
    }

    /**
     * A null list gives {"shapes":[]}, and null entries are skipped, so the array can be shorter
     * than the list.
     */
    public static String converModuleListToJson(List<BaseLineInfo> infos) {
        JSONArray shapes = new JSONArray();
        if (infos != null) {
            for (BaseLineInfo info : infos) {
                if (info != null) shapes.add(toJsonObject(info));
            }
        }
        JSONObject json = new JSONObject();
        json.put("shapes", shapes);
        return json.toJSONString();
    }

    /**
     * x and y are cast to int, which truncates toward zero, so 12.7 becomes 12; i is the point's
     * own value.
     */
    public static String toDrawIngJson(PostPointInfo point) {
        JSONObject json = stroke(point);
        json.put("x", (int) point.getX());
        json.put("y", (int) point.getY());
        json.put("i", point.getI());
        return json.toJSONString();
    }

    /**
     * Writes id, type and the rect's x, y, w and h as the getters return them.
     */
    public static String toDrawEndJson(PostPointInfo point) {
        return rect(point).toJSONString();
    }

    /**
     * A move carries only the rect's x and y, not its size.
     */
    public static String toMoveJson(PostPointInfo point) {
        JSONObject json = stroke(point);
        json.put("x", point.getRectX());
        json.put("y", point.getRectY());
        return json.toJSONString();
    }

    /**
     * Writes the same fields as toDrawEndJson; only the type taken from point tells the two apart.
     */
    public static String toScaleJson(PostPointInfo point) {
        return rect(point).toJSONString();
    }

    private static JSONObject stroke(PostPointInfo point) {
        JSONObject json = new JSONObject();
        json.put("id", point.getId());
        json.put("type", point.getType());
        return json;
    }

    private static JSONObject rect(PostPointInfo point) {
        JSONObject json = stroke(point);
        json.put("x", point.getRectX());
        json.put("y", point.getRectY());
        json.put("w", point.getW());
        json.put("h", point.getH());
        return json;
    }

    private static JSONObject toJsonObject(BaseLineInfo info) {
        JSONObject json = new JSONObject();
        json.put("id", info.getId());
        // type is written as the int code from DataFormatToModeUtils, not the enum name.
        json.put("type", DataFormatToModeUtils.getIntTypeByDrawType(info.getType()));
        // A shape without a rect is written with an empty RectF, so x, y, w and h are all 0.
        RectF rect = info.getRectF() != null ? info.getRectF() : new RectF();
        json.put("x", rect.left);
        json.put("y", rect.top);
        json.put("w", rect.width());
        json.put("h", rect.height());
        // layer is sent as a string, while the other numeric fields are sent as numbers.
        json.put("layer", String.valueOf(info.getLayer()));
        json.put("done", info.isDrawDone() ? 1 : 0);
        json.put("event", info.getEvent());
        json.put("user", info.getOperatorName());
        json.put("opType", info.getOpType());
        json.put("data", data(info));
        // The move key is present only when the shape has move info.
        if (info.getMoveInfo() != null) {
            JSONObject move = new JSONObject();
            move.put("mode", info.getMoveInfo().getMode());
            move.put("states", info.getMoveInfo().getStates());
            move.put("bkmusic", info.getMoveInfo().getBkmusicUrl());
            move.put("diffx", info.getMoveInfo().getEndAnimationX());
            move.put("diffy", info.getMoveInfo().getEndAnimationY());
            json.put("move", move);
        }
        return json;
    }

    private static JSONObject data(BaseLineInfo info) {
        JSONObject data = new JSONObject();
        // A null type is treated as HAND_WRITE, so it takes the default branch and writes all its
        // points.
        DrawType type = info.getType() == null ? DrawType.HAND_WRITE : info.getType();
        if (type == DrawType.TEXT) {
            // A TEXT shape that is not a TextInfo gets an empty text.
            data.put("text", info instanceof TextInfo ? ((TextInfo) info).getTextContent() : "");
            return data;
        }
        if (type == DrawType.Bitmap) {
            // The cast is unchecked, so a Bitmap-type shape must be a BitmapInfo, or this throws
            // ClassCastException.
            BitmapInfo bitmap = (BitmapInfo) info;
            data.put("url", bitmap.getImageUrl());
            data.put("lock", bitmap.getLock());
            return data;
        }
        // The alpha byte is masked off, so 0xFF336699 is written as 0x336699, which is 3368601.
        data.put("color", info.getColor() & 0xFFFFFF);
        // The width is truncated, so 2.9 becomes 2.
        data.put("thick", (int) info.getLineWidth());
        List<PointInfo> points = info.getPointList();
        // With no points, first and last are the same default PointInfo.
        PointInfo first = points.isEmpty() ? new PointInfo() : points.get(0);
        PointInfo last = points.isEmpty() ? first : points.get(points.size() - 1);
        switch (type) {
            // Lines and arrows keep only their two end points; a one-point list writes that point
            // twice.
            case StraightLine:
            case Arrow:
                data.put("x1", first.x);
                data.put("y1", first.y);
                data.put("x2", last.x);
                data.put("y2", last.y);
                break;
            // An oval writes only its first point.
            case Oval:
                data.put("x1", first.x);
                data.put("y1", first.y);
                break;
            // A rect writes only colour and thickness, with no points.
            case Rect:
                break;
            // Freehand and any other type write alpha and every point with its x, y and i.
            default:
                data.put("alpha", info.getAlpha());
                JSONArray array = new JSONArray();
                for (PointInfo point : points) {
                    JSONObject p = new JSONObject();
                    p.put("x", point.x);
                    p.put("y", point.y);
                    p.put("i", point.getI());
                    array.add(p);
                }
                data.put("points", array);
        }
        return data;
    }
}
