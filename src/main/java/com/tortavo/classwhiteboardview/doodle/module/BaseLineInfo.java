/*
 * Holds one whiteboard item: its points, stroke width and color, bounding and rotation rects,
 * selection and rotation flags, layer, alpha, and optional movement info. Most setters return this
 * for chaining, but some (alpha, layer, flags, opType) return void and end a chain. The point list
 * and rects are held by reference, so callers and copies share them. MoveInfo groups an item's
 * movement parameters and the AnimatorSet that runs them.
 */
package com.tortavo.classwhiteboardview.doodle.module;

import android.animation.AnimatorSet;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class BaseLineInfo{

    /**
     * Starts empty. It is filled by addPoint or addPointInfos, or replaced wholesale by
     * setPointsList.
     */
    private List<PointInfo> pointInfos = new ArrayList<>();
    private float lineWidth;
    /**
     * Default is opaque black in ARGB form.
     */
    private int color = 0xff000000;
    private String pageid;
    private String docId;
    private String id;
    /**
     * Null until a setRectF overload is called. setRectF(x, y) depends on it being set first.
     */
    private RectF rectF;
    private DrawType type;
    private int event;
    private boolean drawDone;
    /**
     * Non-null by default, unlike rectF.
     */
    private RectF rotationRectF = new RectF();
    private boolean isSelected = false;
    private float pivotX;
    private float pivotY;
    private boolean isCanBeSelect = true;
    private int degree = 0;  //单独的图形角度（origional，矩形，圆）
    private boolean isCanRotate = false;
    private boolean isShowOperatorName = false; //是否显示操作者名字
    private String operatorName;
    private int layer = 0;
    /**
     * Defaults to fully opaque.
     */
    private float alpha = 1;  //透明度
    private MoveInfo moveInfo;   //移动轨迹信息
    private boolean isCloudType = false;  //是否是云图
    private boolean isGraffiti = false;
    private int opType = 0;
    private boolean isNeedShowName = false;

    public BaseLineInfo addPoint(PointInfo point) {
        pointInfos.add(point);
        return this;
    }

    public BaseLineInfo addPointInfos(List<PointInfo> pointInfos) {
        this.pointInfos.addAll(pointInfos);
        return this;
    }

    /**
     * Returns a fresh MoveInfo that is not attached. Call setMoveInfo to store it on this item.
     */
    public MoveInfo buildMoveInfo(){
        return new MoveInfo();
    }
    /**
     * A shallow copy. The point list, rectF, rotation rect and MoveInfo are the same objects as in
     * the source, so editing one item changes both. Rotate ability, cloud, graffiti and
     * show-operator-name flags are not copied and stay at their defaults.
     */
    public BaseLineInfo copy() {
        BaseLineInfo baseLineInfo = new BaseLineInfo();
        baseLineInfo.setPageid(this.getPageid());
        baseLineInfo.setDocId(this.getDocId());
        baseLineInfo.setAlpha(this.getAlpha());
        baseLineInfo.setCanBeSelect(this.isCanBeSelect);
        baseLineInfo.setColor(this.getColor());
        baseLineInfo.setDrawDone(this.drawDone);
        baseLineInfo.setEvent(this.getEvent());
        baseLineInfo.setId(this.getId());
        baseLineInfo.setItemRotate(this.getItemRotate());
        baseLineInfo.setLayer(this.getLayer());
        baseLineInfo.setLineWidth(this.getLineWidth());
        baseLineInfo.setMoveInfo(this.getMoveInfo());
        baseLineInfo.setNeedShowName(isNeedShowName());
        baseLineInfo.setOperatorName(this.getOperatorName());
        baseLineInfo.setPivotX(this.getPivotX());
        baseLineInfo.setPivotY(this.getPivotY());
        baseLineInfo.setPointsList(this.getPointList());
        baseLineInfo.setRectF(this.getRectF());
        baseLineInfo.setRotationRectF(this.getRotationRectF());
        baseLineInfo.setSelected(this.isSelected);
        baseLineInfo.setType(this.getType());
        baseLineInfo.setOpType(this.getOpType());
        return baseLineInfo;
    }
    public float getAlpha() {
        return alpha;
    }

    public int getColor() {
        return color;
    }

    public String getDocId() {
        return docId;
    }

    public int getEvent() {
        return event;
    }

    public String getId() {
        return id;
    }

    public int getItemRotate() {
        return degree;
    }

    public int getLayer() {
        return layer;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public MoveInfo getMoveInfo() {
        return moveInfo;
    }

    public int getOpType() {
        return opType;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getPageid() {
        return pageid;
    }

    public float getPivotX() {
        return pivotX;
    }

    public float getPivotY() {
        return pivotY;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<PointInfo> getPointList() {
        return pointInfos;
    }

    public RectF getRectF() {
        return rectF;
    }

    public RectF getRotationRectF() {
        return rotationRectF;
    }


    public DrawType getType() {
        return type;
    }

    public boolean isCanBeSelect() {
        return isCanBeSelect;
    }

    public boolean isCanRotate() {
        return isCanRotate;
    }

    public boolean isCloudType() {
        return isCloudType;
    }

    public boolean isDrawDone() {
        return drawDone;
    }

    public boolean isGraffiti() {
        return isGraffiti;
    }

    public boolean isNeedShowName() {
        return isNeedShowName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isShowOperatorName() {
        return isShowOperatorName;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public BaseLineInfo setCanBeSelect(boolean canBeSelect) {
        isCanBeSelect = canBeSelect;
        return this;
    }

    public BaseLineInfo setCanRotate(boolean canRotate) {
        isCanRotate = canRotate;
        return this;
    }

    public void setCloudType(boolean cloudType) {
        isCloudType = cloudType;
    }

    public BaseLineInfo setColor(int color) {
        this.color = color;
        return this;
    }

    public BaseLineInfo setDocId(String docId) {
        this.docId = docId;
        return this;
    }

    public BaseLineInfo setDrawDone(boolean drawDone) {
        this.drawDone = drawDone;
        return this;
    }

    public BaseLineInfo setEvent(int event) {
        this.event = event;
        return this;
    }


    public void setGraffiti(boolean graffiti) {
        isGraffiti = graffiti;
    }

    public BaseLineInfo setId(String id) {
        this.id = id;
        return this;
    }

    public BaseLineInfo setItemRotate(int degree) {
        this.degree = degree;
        return this;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public BaseLineInfo setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public BaseLineInfo setMoveInfo(MoveInfo moveInfo) {
        this.moveInfo = moveInfo;
        return this;
    }

    public void setNeedShowName(boolean needShowName) {
        isNeedShowName = needShowName;
    }

    public void setOpType(int opType) {
        this.opType = opType;
    }

    public BaseLineInfo setOperatorName(String operatorName) {
        this.operatorName = operatorName;
        return this;
    }

    public BaseLineInfo setPageid(String pageid) {
        this.pageid = pageid;
        return this;
    }

    public BaseLineInfo setPivotX(float pivotX) {
        this.pivotX = pivotX;
        return this;
    }

    public BaseLineInfo setPivotY(float pivotY) {
        this.pivotY = pivotY;
        return this;
    }

    /**
     * With fewer than two points, appends the point. With two or more, replaces the last point.
     * For example, the first call on one point gives two points, and each later call moves the
     * second point.
     */
    public BaseLineInfo setPointEnd(PointInfo point) {
        if (pointInfos.size() >= 2) {
            pointInfos.set(pointInfos.size() - 1,point);
        }else {
            pointInfos.add(point);
        }
        return this;
    }

    /**
     * Stores the caller's list itself, so later changes by either side are shared.
     */
    public void setPointsList(List<PointInfo> pointInfos) {
        this.pointInfos = pointInfos;
    }


    //后两个参数为宽高
    public BaseLineInfo setRectF(float x, float y, float width, float height) {
        // Converts width and height into right and bottom edges. For example, (10, 20, 30, 40)
        // gives right 40 and bottom 60.
        rectF = new RectF(x, y, x + width, y + height);
        return this;
    }

    /**
     * Moves the rect and keeps its size. For example, a rect of 30 by 40 moved to (5, 5) gives (5,
     * 5, 35, 45). rectF must already be set.
     */
    public BaseLineInfo setRectF(float x, float y) {
        float width = rectF.right - rectF.left;
        float height = rectF.bottom - rectF.top;
        rectF = new RectF(x, y, x + width, y + height);
        return this;
    }

    public BaseLineInfo setRectF(RectF rectF) {
        this.rectF = rectF;
        return this;
    }

    public BaseLineInfo setRotationRectF(RectF rotationRectF) {
        this.rotationRectF = rotationRectF;
        return this;
    }

    public BaseLineInfo setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    public BaseLineInfo setShowOperatorName(boolean showOperatorName) {
        // Stays false unless setNeedShowName(true) was called earlier, so call order matters.
        isShowOperatorName = showOperatorName && isNeedShowName;
        return this;
    }

    public BaseLineInfo setType(DrawType type) {
        this.type = type;
        return this;
    }


    /**
     * Movement parameters for an item: mode, duration, end coordinates, visibility state, an
     * AnimatorSet and a music URL. Every setter returns this for chaining.
     */
    public static class MoveInfo {
        private int mode;  //轨迹类型
        private long durationMillis;   //移动时长
        private float endAnimationX;  //终点坐标
        private float endAnimationY;  //终点坐标
        private int states;  //是否可见
        private AnimatorSet animatorSet;
        private String bkmusicUrl;

        public AnimatorSet getAnimatorSet() {
            return animatorSet;
        }

        public String getBkmusicUrl() {
            return bkmusicUrl;
        }

        public long getDurationMillis() {
            return durationMillis;
        }

        public float getEndAnimationX() {
            return endAnimationX;
        }

        public float getEndAnimationY() {
            return endAnimationY;
        }

        public int getMode() {
            return mode;
        }

        public int getStates() {
            return states;
        }

        public MoveInfo setAnimatorSet(AnimatorSet animatorSet) {
            this.animatorSet = animatorSet;
            return this;
        }

        public MoveInfo setBkmusicUrl(String bkmusicUrl) {
            this.bkmusicUrl = bkmusicUrl;
            return this;
        }

        public MoveInfo setDurationMillis(long durationMillis) {
            this.durationMillis = durationMillis;
            return this;
        }

        public MoveInfo setEndAnimationX(float endAnimationX) {
            this.endAnimationX = endAnimationX;
            return this;
        }

        public MoveInfo setEndAnimationY(float endAnimationY) {
            this.endAnimationY = endAnimationY;
            return this;
        }

        public MoveInfo setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public MoveInfo setStates(int states) {
            this.states = states;
            return this;
        }
    }
}
