/*
 * Turns whiteboard JSON messages, parsed with fastjson, into drawing model objects.
 * convertJsonToModule and toModeBaseShapeList both go through convertJsonObjectToModule, which
 * picks a shape class from the numeric "type", fills the fields every shape shares, hands the
 * "data" object to the warp helper for that type, and then applies an optional "move" block. The
 * to*Mode methods turn single pointer, move, scale and laser events into PostPointInfo objects.
 * Most parse or missing-field errors are caught and turned into a null result. The static roomtype
 * is read during each conversion, so it must be set before shapes are converted.
 */
package com.tortavo.classboardsdk.format;

import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.module.BitmapInfo;
import com.tortavo.classwhiteboardview.doodle.module.DrawType;
import com.tortavo.classwhiteboardview.doodle.module.PointInfo;
import com.tortavo.classwhiteboardview.doodle.module.PostPointInfo;
import com.tortavo.classwhiteboardview.doodle.module.TextInfo;
import com.tortavo.classwhiteboardview.doodle.utils.ConvertUtils;
import com.tortavo.classwhiteboardview.whiteboard.data.PublicData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DataFormatToModeUtils {
    public static final String TAG = "DataFormatToModeUtils";
    /**
     * Shared by every conversion: a shape gets its name shown only while this is 0 and the user
     * type taken from the shape id is also 0.
     */
    public static int roomtype=0;

    /**
     * Only the "id" field is copied into a plain BaseLineInfo. A malformed string, or one that
     * parses to null, raises inside the try and gives null.
     */
    public static BaseLineInfo convertDelJsonToModule(String jsonStr) {
        try {
            JSONObject jsonObject = JSON.parseObject(jsonStr);
            BaseLineInfo baseLineInfo = new BaseLineInfo();
            baseLineInfo.setId(jsonObject.getString("id"));
            return baseLineInfo;
        } catch (Exception e) {
            return null ;
        }
    }

    /**
     * A required field that is missing ("type", "x", "y", "w", "h", "done", or the "data" object
     * its type needs) fails when it is unboxed or read, and the whole shape becomes null. Nothing
     * partly filled is returned.
     */
    public static BaseLineInfo convertJsonObjectToModule(JSONObject jsonObject) {
        try {
            BaseLineInfo baseLineInfo ;
            // The class is chosen from the mapped DrawType, not from the raw number, so the casts
            // to TextInfo and BitmapInfo further down always match the instance built here.
            if (getDrawTypeByInt(jsonObject.getInteger("type"))== DrawType.TEXT) {
                baseLineInfo = new TextInfo();
            } else if (getDrawTypeByInt(jsonObject.getInteger("type"))==DrawType.Bitmap) {
                baseLineInfo = new BitmapInfo();
            } else {
                baseLineInfo = new BaseLineInfo();
            }
            baseLineInfo.setId(jsonObject.getString("id"));
            baseLineInfo.setType(getDrawTypeByInt(jsonObject.getInteger("type")));
            // A shape is selectable when the user part of its id matches the current USER_ID, or
            // for any shape when PublicData.USER_TYPE is 1.
            if(PublicData.USER_ID.equals(IDUtils.getUserId(baseLineInfo.getId()))||PublicData.USER_TYPE==1){
                baseLineInfo.setCanBeSelect(true);
            } else {
                baseLineInfo.setCanBeSelect(false);
            }
            if(IDUtils.getUserType(baseLineInfo.getId())==0&&roomtype==0){
                baseLineInfo.setNeedShowName(true);
            } else {
                baseLineInfo.setNeedShowName(false);
            }
            float x = jsonObject.getFloat("x");
            float y = (float) jsonObject.getFloat("y");
            float w = (float) jsonObject.getFloat("w");
            float h = (float) jsonObject.getFloat("h");
            // The layer is read as a string and parsed, so a non-numeric value throws
            // NumberFormatException and the shape becomes null.
            int zIndex = Integer.parseInt(jsonObject.getString("layer"));
            // Only a value of exactly 1 marks the shape as finished. Any other number leaves it
            // unfinished.
            if(jsonObject.getInteger("done")==1){
                baseLineInfo.setDrawDone(true);
            } else {
                baseLineInfo.setDrawDone(false);
            }
            baseLineInfo.setLayer(zIndex);
            baseLineInfo.setRectF(x, y, w, h);
            baseLineInfo.setEvent(jsonObject.getInteger("event"));
            baseLineInfo.setOperatorName(jsonObject.getString("user"));
            // If "opType" is absent it falls back to 0.
            if (jsonObject.containsKey("opType")) {
                baseLineInfo.setOpType(jsonObject.getInteger("opType"));
            } else {
                baseLineInfo.setOpType(0);
            }
            // Every DrawType that getDrawTypeByInt can return has a branch here. Each helper reads
            // its own fields from the "data" object.
            if (baseLineInfo.getType() == DrawType.HAND_WRITE) {
                warpHandWriteData(baseLineInfo, jsonObject.getJSONObject("data"));
            } else if (baseLineInfo.getType() == DrawType.StraightLine) {
                warpLineData(baseLineInfo, jsonObject.getJSONObject("data"), jsonObject.getJSONObject("move"));
            } else if (baseLineInfo.getType() == DrawType.Rect) {
                // For a rectangle the shape's own x,y is stored as its only point before color and
                // thickness are read, because the rectangle data holds no coordinates of its own.
                baseLineInfo.addPoint(new PointInfo(x, y));
                warpRectData(baseLineInfo, jsonObject.getJSONObject("data"));
            } else if (baseLineInfo.getType() == DrawType.Arrow) {
                warpArrowData(baseLineInfo, jsonObject.getJSONObject("data"));
            } else if (baseLineInfo.getType() == DrawType.Oval) {
                warpOvalData(baseLineInfo, jsonObject.getJSONObject("data"));
            } else if (baseLineInfo.getType() == DrawType.TEXT) {
                warpTextData((TextInfo) baseLineInfo, jsonObject.getJSONObject("data"));
            } else if (baseLineInfo.getType() == DrawType.Bitmap) {
                warpImageData((BitmapInfo) baseLineInfo, jsonObject.getJSONObject("data"));
            }
            //处理移动或是播放音乐的逻辑
            if (jsonObject.containsKey("move")) {
                JSONObject moveObject = jsonObject.getJSONObject("move");
                int mode = (int) moveObject.getInteger("mode");
                int states = (int) moveObject.getInteger("states");
                String url = moveObject.getString("bkmusic");
                double x1=moveObject.getDouble("diffx");
                double y1=moveObject.getDouble("diffy");
                baseLineInfo.setMoveInfo(baseLineInfo.buildMoveInfo().setMode(mode).setStates(states).setEndAnimationX((float) x1).setEndAnimationY((float) y1).setBkmusicUrl(url));
            }
            return baseLineInfo;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses the text and delegates. A string that does not parse, or that parses to null, ends up
     * as null through the caught exception.
     */
    public static BaseLineInfo convertJsonToModule(String jsonStr) {
        try {
            JSONObject jsonObject = JSON.parseObject(jsonStr);
            return convertJsonObjectToModule(jsonObject);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies the image URL and lock flag from the shape's "data" object. Position and size were
     * already set from the outer object.
     */
    public static void warpImageData(BitmapInfo bitmapInfo, JSONObject jsonObject) {
        String url = jsonObject.getString("url");
        bitmapInfo.setLock((jsonObject.getInteger("lock")));
        bitmapInfo.setImageUrl(url);
    }

    public static void warpTextData(TextInfo textInfo, JSONObject jsonObject) {
        textInfo.setTextContent(jsonObject.getString("text"));
    }


    /**
     * Same as the two-argument toColor with full opacity (alpha 1).
     */
    public static int toColor(int color) {
        return toColor(1f, color);
    }

    /**
     * "alpha" defaults to 1.0 when absent. That value is used both to build the color and as the
     * separate stored alpha. Each point keeps its "i" value as its order. Without "points" the
     * stroke is left with no points.
     */
    private static void warpHandWriteData(BaseLineInfo baseLineInfo, JSONObject jsonObject) {
        int colorInt = jsonObject.getInteger("color");
        float alpha  = 1.0f;
        if(jsonObject.containsKey("alpha")){
            alpha = (float) jsonObject.getFloat("alpha");
        }
        int androidColor = toColor(alpha,colorInt);
        baseLineInfo.setColor(androidColor);
        baseLineInfo.setAlpha(alpha);
        baseLineInfo.setLineWidth(jsonObject.getInteger("thick"));
        if(jsonObject.containsKey("points")){
            JSONArray pointArray = jsonObject.getJSONArray("points");
            int length = pointArray.size();
            for (int i = 0; i < length; i++) {
                JSONObject point = pointArray.getJSONObject(i);
                double x = point.getDouble("x");
                double y = point.getDouble("y");
                int orde = point.getInteger("i");
                baseLineInfo.addPoint(new PointInfo(x, y,orde));
            }
        }

    }

    /**
     * Only color and thickness are read here. The rectangle's geometry comes from the outer x, y,
     * w, h.
     */
    public static void warpRectData(BaseLineInfo baseLineInfo, JSONObject jsonObject) {
        baseLineInfo.setColor(toColor(jsonObject.getInteger("color")));
        baseLineInfo.setLineWidth(jsonObject.getInteger("thick"));
    }

    /**
     * The oval gets one extra point (x1, y1) from its data, on top of the outer rectangle set
     * earlier.
     */
    public static void warpOvalData(BaseLineInfo baseLineInfo, JSONObject jsonObject) {
        baseLineInfo.setColor(toColor(jsonObject.getInteger("color")));
        baseLineInfo.setLineWidth(jsonObject.getInteger("thick"));
        double x1 = jsonObject.getDouble("x1");
        double y1 = jsonObject.getDouble("y1");
        baseLineInfo.addPoint(new PointInfo(x1, y1));
    }

    /**
     * A straight line stores its two endpoints (x1, y1) and (x2, y2) as points, both with order 0.
     */
    private static void warpLineData(BaseLineInfo baseLineInfo, JSONObject jsonObject, JSONObject moveObject) {
        int androidColor = toColor(jsonObject.getInteger("color"));
        baseLineInfo.setColor(androidColor);
        int thick = jsonObject.getInteger("thick");
        double x1 = jsonObject.getDouble("x1");
        double x2 = jsonObject.getDouble("x2");
        double y1 = jsonObject.getDouble("y1");
        double y2 = jsonObject.getDouble("y2");
        baseLineInfo.setColor(androidColor);
        baseLineInfo.setLineWidth(thick);
        baseLineInfo.addPoint(new PointInfo(x1, y1, 0));
        baseLineInfo.addPoint(new PointInfo(x2, y2, 0));

    }

    /**
     * An arrow is built the same way as a straight line: color, thickness and two endpoints with
     * order 0, starting from (x1, y1).
     */
    public static void warpArrowData(BaseLineInfo baseLineInfo, JSONObject jsonObject) {
        int androidColor = toColor(jsonObject.getInteger("color"));
        baseLineInfo.setColor(androidColor);
        baseLineInfo.setLineWidth(jsonObject.getInteger("thick"));
        double x1 = jsonObject.getDouble("x1");
        double y1 = jsonObject.getDouble("y1");
        double x2 = jsonObject.getDouble("x2");
        double y2 = jsonObject.getDouble("y2");
        baseLineInfo.addPoint(new PointInfo(x1, y1, 0));
        baseLineInfo.addPoint(new PointInfo(x2, y2, 0));
    }

    /**
     * The raw text is logged first. The return depends on the input: text that parses to null
     * gives null; a missing "shapes" array gives an empty list; any other exception is printed and
     * gives null.
     */
    public static List<BaseLineInfo> toModeBaseShapeList(String jsonStr) {
        try {
            KLog.d(  "history data :"+jsonStr);
            List<BaseLineInfo> list = new ArrayList<>();
            JSONObject dataJsonObj = JSON.parseObject(jsonStr);
            if (dataJsonObj == null)
                return null;
            JSONArray jsonArray = dataJsonObj.getJSONArray("shapes");
            if (jsonArray == null)
                return list;
            int jsonArraySize = jsonArray.size();
            for (int i = 0; i < jsonArraySize; i++) {
                JSONObject childDataJsonObj = jsonArray.getJSONObject(i);
                // A shape that fails to convert is skipped, so the list holds only converted
                // shapes.
                BaseLineInfo baseLineInfo = convertJsonObjectToModule(childDataJsonObj);
                if (baseLineInfo != null) {
                    list.add(baseLineInfo);
                }
            }
            // 将list集合按照Layer升序排序
            Collections.sort(list, new Comparator<BaseLineInfo>() {
                @Override
                public int compare(BaseLineInfo o1, BaseLineInfo o2) {
                    // Only the sign of the difference is used, and it is reduced to -1, 0 or 1.
                    int i = o1.getLayer() - o2.getLayer();
                    if (i > 0) {
                        return 1;
                    }
                    if (i < 0) {
                        return -1;
                    }
                    return 0;
                }
            });
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The mapping is many-to-one: 0 and 4 both give Arrow, and 3, 11 and every unlisted number
     * give HAND_WRITE. An unknown type is therefore drawn as handwriting, not rejected.
     */
    public static DrawType getDrawTypeByInt(int type) {
        switch (type) {
            case 0:
                return DrawType.Arrow;
            case 1:
                return DrawType.StraightLine;
            case 2:
                return DrawType.Rect;
            case 3:
                return DrawType.HAND_WRITE;
            case 4:
                return DrawType.Arrow;
            case 5:
                return DrawType.Oval;
            case 6:
                return DrawType.TEXT;
            case 7:
                return DrawType.Bitmap;
            case 11:
                return DrawType.HAND_WRITE;
            default:
                return DrawType.HAND_WRITE;
        }

    }

    /**
     * Partial inverse of getDrawTypeByInt. Arrow always maps back to 4 and HAND_WRITE to 3, so a
     * round trip from 0, 11 or an unknown number does not return the starting value. Any other
     * DrawType, including null, gives -1.
     */
    public static int getIntTypeByDrawType(DrawType drawType) {
        if (drawType == DrawType.HAND_WRITE) {
            return 3;
        } else if (drawType == DrawType.Arrow) {
            return 4;
        } else if (drawType == DrawType.Oval) {
            return 5;
        } else if (drawType == DrawType.Rect) {
            return 2;
        } else if (drawType == DrawType.StraightLine) {
            return 1;
        } else if (drawType == DrawType.TEXT) {
            return 6;
        } else if (drawType == DrawType.Bitmap) {
            return 7;
        }
        return -1;
    }

    /**
     * "x" and "y" are required for every type because they are read before the branch. Type 11
     * stores them as a point. Type 12 stores them as a rectangle origin and also needs "w" and
     * "h". Other types keep only id and type.
     */
    public static PostPointInfo toDwawMode(String jsonStr){
        try {
            PostPointInfo classMode = new PostPointInfo();
            JSONObject jsonObject = JSON.parseObject(jsonStr);
            String id = jsonObject.getString("id");
            int type = (int) jsonObject.getInteger("type");
            int x = (int) jsonObject.getInteger("x");
            int y = (int) jsonObject.getInteger("y");
            classMode.setId(id);
            classMode.setType(type);
            if(type == 11){
                classMode.setXY(x, y);
            }else if(type == 12){
                classMode.setRectX(x);
                classMode.setRectY(y);
                int w = (int) jsonObject.getInteger("w");
                int h = (int) jsonObject.getInteger("h");
                classMode.setH(h);
                classMode.setW(w);
            }
            return classMode;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * All of id, type, x, y, w and h are read. A missing number fails on unboxing and gives null.
     */
    public static PostPointInfo toDrawEndMode(String jsonStr){
        try {
            PostPointInfo classMode = new PostPointInfo();
            JSONObject jsonObject = JSON.parseObject(jsonStr);
            String id = jsonObject.getString("id");
            int type = (int) jsonObject.getInteger("type");
            int x = (int) jsonObject.getInteger("x");
            int y = (int) jsonObject.getInteger("y");
            int w = (int) jsonObject.getInteger("w");
            int h = (int) jsonObject.getInteger("h");
            classMode.setId(id);
            classMode.setType(type);
            classMode.setXY(x, y);
            classMode.setH(h);
            classMode.setW(w);
            return classMode;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only id, type and the current point are filled.
     */
    public static PostPointInfo toDrawIngMode(String jsonStr){
        try {
            PostPointInfo classMode = new PostPointInfo();
            JSONObject jsonObject = JSON.parseObject(jsonStr);
            String id = jsonObject.getString("id");
            int type = (int) jsonObject.getInteger("type");
            int x = (int) jsonObject.getInteger("x");
            int y = (int) jsonObject.getInteger("y");
            classMode.setId(id);
            classMode.setType(type);
            classMode.setXY(x, y);
            return classMode;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A scale event carries a full rectangle, stored as origin (rect x/y) plus width and height,
     * unlike the point fields used by the drawing events.
     */
    public static PostPointInfo toScaleMode(String jsonStr){
        try {
            PostPointInfo classMode = new PostPointInfo();
            JSONObject jsonObject = JSON.parseObject(jsonStr);
            String id = jsonObject.getString("id");
            int type = (int) jsonObject.getInteger("type");
            int x = (int) jsonObject.getInteger("x");
            int y = (int) jsonObject.getInteger("y");
            classMode.setId(id);
            classMode.setType(type);
            classMode.setRectX(x);
            classMode.setRectY(y);
            int w = (int) jsonObject.getInteger("w");
            int h = (int) jsonObject.getInteger("h");
            classMode.setH(h);
            classMode.setW(w);
            return classMode;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A move event fills only the rectangle origin. Width and height are left unset.
     */
    public static PostPointInfo toMoveMode(String jsonStr){
        try {
            PostPointInfo classMode = new PostPointInfo();
            JSONObject jsonObject = JSON.parseObject(jsonStr);
            String id = jsonObject.getString("id");
            int type = (int) jsonObject.getInteger("type");
            int x = (int) jsonObject.getInteger("x");
            int y = (int) jsonObject.getInteger("y");
            classMode.setId(id);
            classMode.setType(type);
            classMode.setRectX(x);
            classMode.setRectY(y);
            return classMode;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The result is typed as PointInfo but is built as a PostPointInfo. No id is read. "lastype"
     * defaults to 0 when absent.
     */
    public static PointInfo toLaserPenMode(String jsonStr){
        try {
            PostPointInfo classMode = new PostPointInfo();
            JSONObject jsonObject = JSON.parseObject(jsonStr);
            int type = jsonObject.getInteger("type");
            int x = jsonObject.getInteger("x");
            int y = jsonObject.getInteger("y");
            int lastype = 0;
            if(jsonObject.containsKey("lastype")) {
                lastype = jsonObject.getInteger("lastype");
            }
            KLog.d(  "DataFormatToModeUtils-toLaserPenMode- x="+x+" y="+y);
            classMode.setType(type);
            classMode.setXY(x, y);
            classMode.setLastype(lastype);
            return classMode;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The actual alpha and color conversion happens in ConvertUtils.toAndroidColorInt. Every color
     * read in this class passes through here.
     */
    public static int toColor(float alpha, int color) {
        return ConvertUtils.toAndroidColorInt(alpha, color);
    }
}
