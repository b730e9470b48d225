package com.tortavo.classboardsdk.format;

import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.module.BitmapInfo;
import com.tortavo.classwhiteboardview.doodle.module.DrawType;
import com.tortavo.classwhiteboardview.doodle.module.PointInfo;
import com.tortavo.classwhiteboardview.doodle.module.PostPointInfo;
import com.tortavo.classwhiteboardview.doodle.module.TextInfo;
import com.tortavo.classwhiteboardview.whiteboard.data.PublicData;

import f.a.a.a;
import f.a.a.b;
import f.a.a.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Turns whiteboard JSON into drawing models. Converters that return objects give back null on any
 * parse or field error instead of throwing.
 */
public class DataFormatToModeUtils {
    public static final String TAG = "DataFormatToModeUtils";
    public static int roomtype=0;

    public static BaseLineInfo convertDelJsonToModule(String jsonStr) {
        try {
            e_2 jsonObject = a.K(jsonStr);
            BaseLineInfo baseLineInfo = new BaseLineInfo();
            baseLineInfo.setId(jsonObject.y1("id"));
            return baseLineInfo;
        } catch (Exception e) {
            return null ;
        }
    }

    public static BaseLineInfo convertJsonObjectToModule(e_2 jsonObject) {
        try {
            BaseLineInfo baseLineInfo ;
            // The subclass has to be chosen before any field is set. The casts to TextInfo and
            // BitmapInfo further down depend on it.
            if (getDrawTypeByInt(jsonObject.n1("type"))== DrawType.TEXT) {
                baseLineInfo = new TextInfo();
            } else if (getDrawTypeByInt(jsonObject.n1("type"))==DrawType.Bitmap) {
                baseLineInfo = new BitmapInfo();
            } else {
                baseLineInfo = new BaseLineInfo();
            }
            baseLineInfo.setId(jsonObject.y1("id"));
            baseLineInfo.setType(getDrawTypeByInt(jsonObject.n1("type")));
            // A shape is selectable when the user part of its id matches the local user, or when
            // the local USER_TYPE is 1.
            if(PublicData.USER_ID.equals(IDUtils.getUserId(baseLineInfo.getId()))||PublicData.USER_TYPE==1){
                baseLineInfo.setCanBeSelect(true);
            } else {
                baseLineInfo.setCanBeSelect(false);
            }
            // The operator name is shown only when the id's user type is 0 and the static roomtype
            // is also 0.
            if(IDUtils.getUserType(baseLineInfo.getId())==0&&roomtype==0){
                baseLineInfo.setNeedShowName(true);
            } else {
                baseLineInfo.setNeedShowName(false);
            }
            float x = jsonObject.j1("x");
            float y = (float) jsonObject.j1("y");
            float w = (float) jsonObject.j1("w");
            float h = (float) jsonObject.j1("h");
            // The layer arrives as a string. A non-numeric value throws here, and the whole shape
            // converts to null.
            int zIndex = Integer.parseInt(jsonObject.y1("layer"));
            // Only done == 1 marks the shape finished. Any other value leaves it in progress.
            if(jsonObject.n1("done")==1){
                baseLineInfo.setDrawDone(true);
            } else {
                baseLineInfo.setDrawDone(false);
            }
            baseLineInfo.setLayer(zIndex);
            baseLineInfo.setRectF(x, y, w, h);
            baseLineInfo.setEvent((Integer) jsonObject.n1("event"));
            baseLineInfo.setOperatorName(jsonObject.y1("user"));
            // If opType is missing, it falls back to 0.
            if (jsonObject.containsKey("opType")) {
                baseLineInfo.setOpType((Integer) jsonObject.n1("opType"));
            } else {
                baseLineInfo.setOpType(0);
            }
            if (baseLineInfo.getType() == DrawType.HAND_WRITE) {
                warpHandWriteData(baseLineInfo, jsonObject.p1("data"));
            } else if (baseLineInfo.getType() == DrawType.StraightLine) {
                warpLineData(baseLineInfo, jsonObject.p1("data"), jsonObject.p1("move"));
            } else if (baseLineInfo.getType() == DrawType.Rect) {
                // For a rectangle, its top-left corner (x, y) is added as the first point, before
                // the style from data is applied.
                baseLineInfo.addPoint(new PointInfo(x, y));
                warpRectData(baseLineInfo, jsonObject.p1("data"));
            } else if (baseLineInfo.getType() == DrawType.Arrow) {
                warpArrowData(baseLineInfo, jsonObject.p1("data"));
            } else if (baseLineInfo.getType() == DrawType.Oval) {
                warpOvalData(baseLineInfo, jsonObject.p1("data"));
            } else if (baseLineInfo.getType() == DrawType.TEXT) {
                warpTextData((TextInfo) baseLineInfo, jsonObject.p1("data"));
            } else if (baseLineInfo.getType() == DrawType.Bitmap) {
                warpImageData((BitmapInfo) baseLineInfo, jsonObject.p1("data"));
            }
            //处理移动或是播放音乐的逻辑
            if (jsonObject.containsKey("move")) {
                e_2 moveObject = jsonObject.p1("move");
                int mode = (int) moveObject.n1("mode");
                int states = (int) moveObject.n1("states");
                String url = moveObject.y1("bkmusic");
                double x1=moveObject.h1("diffx");
                double y1=moveObject.h1("diffy");
                baseLineInfo.setMoveInfo(baseLineInfo.buildMoveInfo().setMode(mode).setStates(states).setEndAnimationX((float) x1).setEndAnimationY((float) y1).setBkmusicUrl(url));
            }
            return baseLineInfo;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses and converts in one step. A parse failure returns null, the same as a conversion
     * failure.
     */
    public static BaseLineInfo convertJsonToModule(String jsonStr) {
        try {
            e_2 jsonObject = a.K(jsonStr);
            return convertJsonObjectToModule(jsonObject);
        } catch (Exception e) {
            return null;
        }
    }

    public static void warpImageData(BitmapInfo bitmapInfo, e_2 jsonObject) {
        String url = jsonObject.y1("url");
        bitmapInfo.setLock((jsonObject.n1("lock")));
        bitmapInfo.setImageUrl(url);
    }

    public static void warpTextData(TextInfo textInfo, e_2 jsonObject) {
        textInfo.setTextContent(jsonObject.y1("text"));
    }


    /**
     * This overload assumes full opacity (alpha 1).
     */
    public static int toColor(int color) {
        return toColor(1f, color);
    }

    private static void warpHandWriteData(BaseLineInfo baseLineInfo, e_2 jsonObject) {
        int colorInt = jsonObject.n1("color");
        // If alpha is missing, the stroke is fully opaque. The same alpha goes into both the
        // packed colour and the separate alpha field.
        float alpha  = 1.0f;
        if(jsonObject.containsKey("alpha")){
            alpha = (float) jsonObject.j1("alpha");
        }
        int androidColor = toColor(alpha,colorInt);
        baseLineInfo.setColor(androidColor);
        baseLineInfo.setAlpha(alpha);
        baseLineInfo.setLineWidth((Integer) jsonObject.n1("thick"));
        // The points array is optional. Each point keeps its "i" value as its order index.
        if(jsonObject.containsKey("points")){
            b pointArray = jsonObject.o1("points");
            int length = pointArray.size();
            for (int i = 0; i < length; i++) {
                e_2 point = pointArray.u1(i);
                double x = point.h1("x");
                double y = point.h1("y");
                int orde = point.n1("i");
                baseLineInfo.addPoint(new PointInfo(x, y,orde));
            }
        }

    }

    /**
     * For a rectangle, data carries only style. Its geometry comes from the outer x, y, w, h and
     * the point added by the caller.
     */
    public static void warpRectData(BaseLineInfo baseLineInfo, e_2 jsonObject) {
        baseLineInfo.setColor(toColor(jsonObject.n1("color")));
        baseLineInfo.setLineWidth(jsonObject.n1("thick"));
    }

    /**
     * The oval gets a single point, (x1, y1), from data.
     */
    public static void warpOvalData(BaseLineInfo baseLineInfo, e_2 jsonObject) {
        baseLineInfo.setColor(toColor(jsonObject.n1("color")));
        baseLineInfo.setLineWidth(jsonObject.n1("thick"));
        double x1 = jsonObject.h1("x1");
        double y1 = jsonObject.h1("y1");
        baseLineInfo.addPoint(new PointInfo(x1, y1));
    }

    /**
     * The line's two endpoints are stored with order 0.
     */
    private static void warpLineData(BaseLineInfo baseLineInfo, e_2 jsonObject, e_2 moveObject) {
        int androidColor = toColor(jsonObject.n1("color"));
        baseLineInfo.setColor(androidColor);
        int thick = jsonObject.n1("thick");
        double x1 = jsonObject.h1("x1");
        double x2 = jsonObject.h1("x2");
        double y1 = jsonObject.h1("y1");
        double y2 = jsonObject.h1("y2");
        baseLineInfo.setColor(androidColor);
        baseLineInfo.setLineWidth(thick);
        baseLineInfo.addPoint(new PointInfo(x1, y1, 0));
        baseLineInfo.addPoint(new PointInfo(x2, y2, 0));

    }

    public static void warpArrowData(BaseLineInfo baseLineInfo, e_2 jsonObject) {
        int androidColor = toColor(jsonObject.n1("color"));
        baseLineInfo.setColor(androidColor);
        baseLineInfo.setLineWidth(jsonObject.n1("thick"));
        double x1 = jsonObject.h1("x1");
        double y1 = jsonObject.h1("y1");
        double x2 = jsonObject.h1("x2");
        double y2 = jsonObject.h1("y2");
        baseLineInfo.addPoint(new PointInfo(x1, y1, 0));
        baseLineInfo.addPoint(new PointInfo(x2, y2, 0));
    }

    /**
     * Returns null when the text does not parse. Returns an empty list when there is no "shapes"
     * array.
     */
    public static List<BaseLineInfo> toModeBaseShapeList(String jsonStr) {
        try {
            KLog.d(  "history data :"+jsonStr);
            List<BaseLineInfo> list = new ArrayList<>();
            e_2 dataJsonObj = a.K(jsonStr);
            if (dataJsonObj == null)
                return null;
            b jsonArray = dataJsonObj.o1("shapes");
            if (jsonArray == null)
                return list;
            int jsonArraySize = jsonArray.size();
            for (int i = 0; i < jsonArraySize; i++) {
                e_2 childDataJsonObj = jsonArray.u1(i);
                // A shape that fails to convert is added as null. The sort below then throws, and
                // the method returns null instead of a partial list.
                BaseLineInfo baseLineInfo = convertJsonObjectToModule(childDataJsonObj);
                list.add(baseLineInfo);
            }
            // 将list集合按照Layer升序排序
            Collections.sort(list, new Comparator<BaseLineInfo>() {
                @Override
                public int compare(BaseLineInfo o1, BaseLineInfo o2) {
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
     * Codes 0 and 4 both decode to Arrow. Codes 3, 11 and any unknown value decode to HAND_WRITE,
     * so an unrecognised type still yields a freehand shape.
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
     * This is not a full inverse of getDrawTypeByInt. Arrow always encodes as 4, so a shape read
     * with code 0 comes back as 4. Any other DrawType gives -1.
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
     * Type 11 fills the point x, y. Type 12 fills the rectangle x, y, w, h. For other types only
     * id and type are set.
     */
    public static PostPointInfo toDwawMode(String jsonStr){
        try {
            PostPointInfo classMode = new PostPointInfo();
            e_2 jsonObject = a.K(jsonStr);
            String id = jsonObject.y1("id");
            int type = (int) jsonObject.n1("type");
            int x = (int) jsonObject.n1("x");
            int y = (int) jsonObject.n1("y");
            classMode.setId(id);
            classMode.setType(type);
            if(type == 11){
                classMode.setXY(x, y);
            }else if(type == 12){
                classMode.setRectX(x);
                classMode.setRectY(y);
                int w = (int) jsonObject.n1("w");
                int h = (int) jsonObject.n1("h");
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
     * Unlike the drawing update, this always reads w and h and sets both the point and the size.
     */
    public static PostPointInfo toDrawEndMode(String jsonStr){
        try {
            PostPointInfo classMode = new PostPointInfo();
            e_2 jsonObject = a.K(jsonStr);
            String id = jsonObject.y1("id");
            int type = (int) jsonObject.n1("type");
            int x = (int) jsonObject.n1("x");
            int y = (int) jsonObject.n1("y");
            int w = (int) jsonObject.n1("w");
            int h = (int) jsonObject.n1("h");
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

    public static PostPointInfo toDrawIngMode(String jsonStr){
        try {
            PostPointInfo classMode = new PostPointInfo();
            e_2 jsonObject = a.K(jsonStr);
            String id = jsonObject.y1("id");
            int type = (int) jsonObject.n1("type");
            int x = (int) jsonObject.n1("x");
            int y = (int) jsonObject.n1("y");
            classMode.setId(id);
            classMode.setType(type);
            classMode.setXY(x, y);
            return classMode;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static PostPointInfo toScaleMode(String jsonStr){
        try {
            PostPointInfo classMode = new PostPointInfo();
            e_2 jsonObject = a.K(jsonStr);
            String id = jsonObject.y1("id");
            int type = (int) jsonObject.n1("type");
            int x = (int) jsonObject.n1("x");
            int y = (int) jsonObject.n1("y");
            classMode.setId(id);
            classMode.setType(type);
            classMode.setRectX(x);
            classMode.setRectY(y);
            int w = (int) jsonObject.n1("w");
            int h = (int) jsonObject.n1("h");
            classMode.setH(h);
            classMode.setW(w);
            return classMode;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static PostPointInfo toMoveMode(String jsonStr){
        try {
            PostPointInfo classMode = new PostPointInfo();
            e_2 jsonObject = a.K(jsonStr);
            String id = jsonObject.y1("id");
            int type = (int) jsonObject.n1("type");
            int x = (int) jsonObject.n1("x");
            int y = (int) jsonObject.n1("y");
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
     * The result is a PostPointInfo returned as its PointInfo supertype. No id is read, and
     * lastype is 0 when absent.
     */
    public static PointInfo toLaserPenMode(String jsonStr){
        try {
            PostPointInfo classMode = new PostPointInfo();
            e_2 jsonObject = a.K(jsonStr);
            int type = jsonObject.n1("type");
            int x = jsonObject.n1("x");
            int y = jsonObject.n1("y");
            int lastype = 0;
            if(jsonObject.containsKey("lastype")) {
                lastype = jsonObject.n1("lastype");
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

    public static int toColor(float alpha, int color) {
        return ConvertUtils.toAndroidColorInt(alpha, color);
    }
}
