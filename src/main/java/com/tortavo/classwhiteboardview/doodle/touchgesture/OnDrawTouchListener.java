/*
 * Turns touch gestures on a DoodleView into whiteboard items, in one of two modes read from
 * PublicData.isCanEdit at each callback. In drawing mode, onScrollBegin creates a line, onScroll
 * adds or moves its points, and onScrollEnd fixes its bounding rect. A single tap with the text
 * tool creates a TextInfo that an EditDialog then fills. In edit mode, a tap selects the hit item,
 * a drag draws a marquee or moves or rotates the selected item, and a pinch scales it around its
 * centre. Touch positions in view pixels are multiplied by the image-to-canvas width ratio before
 * storing, and changes go to an optional DrawPointListener as PostPointInfo typed 11 (point), 12
 * (stroke end), 101 (move) or 102 (scale).
 */
package com.tortavo.classwhiteboardview.doodle.touchgesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.tortavo.classwhiteboardview.doodle.core.DoodleView;
import com.tortavo.classwhiteboardview.doodle.core.DrawPointListener;
import com.tortavo.classwhiteboardview.doodle.draw.DrawText;
import com.tortavo.classwhiteboardview.doodle.draw.PaintDrawFactory;
import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.module.BitmapInfo;
import com.tortavo.classwhiteboardview.doodle.module.DrawType;
import com.tortavo.classwhiteboardview.doodle.module.PointInfo;
import com.tortavo.classwhiteboardview.doodle.module.PostPointInfo;
import com.tortavo.classwhiteboardview.doodle.module.TextAttribute;
import com.tortavo.classwhiteboardview.doodle.module.TextInfo;
import com.tortavo.classwhiteboardview.doodle.utils.ConvertUtils;
import com.tortavo.classwhiteboardview.doodle.utils.DrawItemUtil;
import com.tortavo.classwhiteboardview.doodle.utils.XmlUtil;
import com.tortavo.classwhiteboardview.doodle.view.EditDialog;
import com.tortavo.classwhiteboardview.event.MyEvent;
import com.tortavo.classwhiteboardview.whiteboard.core.OnViewClickListener;
import com.tortavo.classwhiteboardview.whiteboard.data.PublicData;

import java.util.HashMap;

/**
 * One instance serves one page of one document: docId and pageId tag every outgoing PostPointInfo
 * and name the event that clears the selection.
 */
public class OnDrawTouchListener extends TouchGestureDetector.OnTouchGestureListener{
    private BaseLineInfo currentLine;
    private String currentMyShapeId;    //当前item的EntityId
    /**
     * Sequence number of the current stroke's points. It is reset to 1 in onScrollBegin and raised
     * by one on each drawing move callback (even one later ignored for an Oval) and on the lift,
     * and it is sent with every point.
     */
    private int currentPointNum;

    private Paint drawPaint;
    private Paint selectAllPaint;
    /**
     * View-pixel position where the current drag started; it is the Oval centre, the fixed corner
     * of plain shapes and the marquee anchor.
     */
    private float downX,downY;
    /**
     * View-pixel position of the last text-tool tap; onTextChange scales it to place a new text
     * item.
     */
    private float TapUpX,TapUpY;

    private EditDialog editDialog;
    /**
     * Both ratios are re-read at each drag start, each tap and each text change, so a canvas
     * resize between gestures is picked up.
     */
    private float changeSizeTb,changeSizeHTb;  //图片大小与view大小的比值
    private TextAttribute currentTextAttribute;
    private RectF currentRectF; //当前形状的Rect
    /**
     * mRotateDiff is the gap between the item's rotation and the finger's angle when rotation
     * starts. centreX, centreY, disX and disY are the selected rect's centre and half-extents,
     * captured once in onScaleBegin.
     */
    private float mRotateDiff,centreX,centreY,disX,disY;
    private HashMap<String,BaseLineInfo> selectMap;    //选中的形状的Map
    private boolean isDrawSelectRect = false;   //当前是否显示框选的Rect
    private BaseLineInfo selectLine;    //当前选中的行
    private float scrollLastX,scrollLastY;  //滚动画布时之前的坐标
    private RectF drawSelectRect;   //画笔选择的Rect
    private DrawPointListener drawPointListener;
    private DoodleView doodleView;
    /**
     * View-space canvas bounds kept by viewSizeChange; while it is still empty, RectF.contains is
     * false for every point, so each drawing move would count as leaving the canvas.
     */
    private RectF canvasRect = new RectF();
    private float rectFLeft, rectFRight,rectFTop,rectFBottom; //当前画的形状的大小
    private Rect textRect = new Rect();
    /**
     * Measured size of the text being typed, in view pixels, rebuilt by onTextChange.
     */
    private int textRectWidth, textRectHeight;
    private boolean scrollDownInRect = false; //滚动开始时点击处是否在选中形状的外接Rect内
    private boolean isScaling = false;      //缩放正在进行
    private boolean isRotating = false;//选中形状是否正在旋转
    private OnViewClickListener onViewClickListener;    //当view点击时的回调
    private String docId,pageId;
    /**
     * Set when a drawing stroke leaves canvasRect; onScroll and onScrollEnd then ignore the rest
     * of that drag until onScrollBegin clears it.
     */
    private boolean isTouchOut = false;

    public OnDrawTouchListener(DoodleView view, Context context,String docId,String pageId){
        this.doodleView = view;
        this.docId = docId;
        this.pageId = pageId;
        selectMap = new HashMap<>();
        initDefaultPaint();
        initTextDialog(context);
        // The event name joins docId and pageId, so raising it clears selections only on this
        // document page.
        MyEvent.registEvent(docId+"-"+pageId+"-cancelAllSelect", new MyEvent.IMyEvent() {
            @Override
            public Object callback(Object parameter) {
                cancelAllSelect();
                return null;
            }
        });
    }

    /**
     * Deselects the single selected item and every marquee-selected item, and redraws only when at
     * least one of them existed.
     */
    private void cancelAllSelect() {
        boolean needUpdate = false;
        if (selectLine != null){
            setSelectState(selectLine,false);
            selectLine = null;
            needUpdate = true;
        }
        for (BaseLineInfo item:selectMap.values()){
            setSelectState(item,false);
            needUpdate = true;
        }
        if (needUpdate){
            selectMap.clear();
            doodleView.refresh();
        }
    }

    /**
     * 修改选择的矩形区域
     */
    private  void changeSelectRect(RectF rectF, float x1,float x2,float y1,float y2){
        // Orders two corners so that left <= right and top <= bottom whatever the drag direction:
        // x1=300, x2=100, y1=50, y2=200 gives (100,50,300,200). A null rect is left untouched.
        if (rectF!=null){
            if (x1>x2){
                if (y1>y2){
                    rectF.set(x2,y2,x1,y1);
                }else {
                    rectF.set(x2,y1,x1,y2);
                }
            }else {
                if (y1>y2){
                    rectF.set(x1,y2,x2,y1);
                }else {
                    rectF.set(x1,y1,x2,y2);
                }
            }
        }
    }
    /**
     * Height ratio of the image to the canvas; in this class it only scales measured text height.
     */
    private float changeSizeHToB(){
        return doodleView.getImageTrueH()/doodleView.getCanvasHeight();
    }
    /**
     * Converts view pixels to image units by width: an image 1920 wide on a canvas 960 wide gives
     * 2, so a touch at x=100 is stored as 200.
     */
    private float changeSizeToB(){
        return doodleView.getImageTrueW()/doodleView.getCanvasWidth();
    }
    private  Rect testR = new Rect();
    /**
     * Height of a fixed two-character sample at drawPaint's current text size; onTextChange uses
     * it for blank lines.
     */
    private float getPerHeight(){
        drawPaint.getTextBounds("测试",0,2,testR);
        return testR.height();
    }
    /**
     * The dialog is also published in PublicData.editDialog. Its callbacks act on currentLine and
     * currentTextAttribute, which the text branch of onSingleTapUp sets before showing it.
     */
    private void initTextDialog(Context context){
        editDialog = new EditDialog(context);
        PublicData.editDialog = editDialog;
        editDialog.setEditTextListener(new EditDialog.EditTextListener() {
            @Override
            public void onPitchButton(String content) {
                // Null content does nothing. Empty content deletes the text item: it is looked up
                // by id in the shape map and removed from both the map and the paint list.
                if (content != null) {
                    if (TextUtils.isEmpty(content)) {
                        String id = currentLine.getId();
                        if (doodleView.getShapeMap() != null && doodleView.getPaintDataList() != null) {
                            BaseLineInfo baseLineInfo = doodleView.getShapeMap().get(id);
                            doodleView.getShapeMap().remove(id);
                            doodleView.getPaintDataList().remove(baseLineInfo);
                        }
                    } else {
                        // Confirmed text is kept as one entry holding the whole content, newlines
                        // included, while onTextChange keeps one entry per line. Event code 3 is
                        // set here, whereas creation used 1.
                        currentTextAttribute.getTextList().clear();
                        currentTextAttribute.addTextList(content);
                        currentLine.setEvent(3);
                        String s = XmlUtil.generateXml(currentTextAttribute);
                        ((TextInfo) currentLine).setTextContent(s);
                        if (drawPointListener != null) {
                            drawPointListener.drawText((TextInfo) currentLine);
                        }
                    }
                    doodleView.refresh();
                }
            }

            @Override
            public void onCancelButton() {

            }

            @Override
            public void onTextChange(String content,boolean isEdited) {
                // Each keystroke rebuilds the line list and re-measures it in view pixels with
                // drawPaint.
                currentTextAttribute.getTextList().clear();
                changeSizeTb = changeSizeToB();
                changeSizeHTb = changeSizeHToB();
                textRectWidth = 0;
                textRectHeight = 0;
                if (content.contains("\n")){
                    String[] strings = content.split("\n");
                    for (int i = 0; i < strings.length; i++) {
                        drawPaint.getTextBounds(strings[i],0,strings[i].length(),textRect);
                        if (textRect.width() >= textRectWidth){
                            textRectWidth = textRect.width();
                        }
                        textRectHeight += (textRect.height() + textRect.height()*0.18);
                        if (strings[i].length() == 0){
                            textRectHeight += getPerHeight() * 1.2;
                        }
                        currentTextAttribute.addTextList(strings[i]);
                    }
                }else {
                    drawPaint.getTextBounds(content,0,content.length(),textRect);
                    if (textRect.width() >= textRectWidth){
                        textRectWidth = textRect.width();
                    }
                    textRectHeight += (textRect.height() + textRect.height()*0.18);
                    currentTextAttribute.addTextList(content);
                }
                // A new item is placed at the tap point in image units, while an edited one keeps
                // its left and top. In both cases width is scaled by the width ratio and height by
                // the height ratio.
                if (!isEdited) {
                    currentLine.setRectF(TapUpX * changeSizeTb, TapUpY * changeSizeTb,
                            textRectWidth * changeSizeTb, textRectHeight * changeSizeHTb);
                }else {
                    currentLine.setRectF(currentLine.getRectF().left,currentLine.getRectF().top,
                            textRectWidth * changeSizeTb, textRectHeight * changeSizeHTb);
                }
                currentLine.setEvent(3);
                String s = XmlUtil.generateXml(currentTextAttribute);
                ((TextInfo) currentLine).setTextContent(s);
                if (drawPointListener != null) {
                    drawPointListener.drawText((TextInfo) currentLine);
                }
                doodleView.refresh();
            }
        });
    }

    /**
     * A rect that only touches an image edge counts as outside, since the tests use <= 0 and >=
     * the image size; onScale then rejects that scale.
     */
    private boolean isOutSide(RectF rectF){
        if (rectF.bottom >=doodleView.getImageTrueH() || rectF.top <= 0 || rectF.right >=doodleView.getImageTrueW() || rectF.left <=0){
            return true;
        }
        return false;
    }

    /**
     * Offsets the rect by dx, dy in image units, then slides it back inside the image at the same
     * width and height: a rect 100 wide at left 20 moved by -50 ends at 0..100. Right and bottom
     * are clamped last, so for a rect larger than the image those edges win and left or top goes
     * negative.
     */
    private void rectMoveCorrect(RectF rectF, float dx, float dy){
        float w = rectF.width();
        float h = rectF.height();
        rectF.offset(dx, dy);

        if (rectF.left < 0) {
            rectF.left = 0;
            rectF.right = w;
        }
        if (rectF.top < 0) {
            rectF.top = 0;
            rectF.bottom = h;
        }

        if (rectF.bottom > doodleView.getImageTrueH()) {
            rectF.bottom = doodleView.getImageTrueH();
            rectF.top = doodleView.getImageTrueH() - h;
        }

        if (rectF.right > doodleView.getImageTrueW()) {
            rectF.right = doodleView.getImageTrueW();
            rectF.left = doodleView.getImageTrueW() - w;
        }
    }

    /**
     * 设置当前画的形状的大小
     * @param currentX 当前触摸点的X坐标
     * @param currentY  当前触摸点的Y坐标
     */
    private void setCurrentRectFSize(float currentX, float currentY){
        // Widens the running bounds to include the point; they are seeded at the down point and
        // never shrink during a stroke.
        if (currentX >= rectFRight)
            rectFRight = currentX;
        if (currentX <= rectFLeft)
            rectFLeft = currentX;
        if (currentY <= rectFTop)
            rectFTop = currentY;
        if (currentY >= rectFBottom)
            rectFBottom = currentY;
    }
    /*************设置行选中状态************/
    private void setSelectState(BaseLineInfo item, boolean state){
        if (isCanSelected(item)){
            item.setSelected(state);
            if (state){
                doodleView.getSelectItemList().put(item.getId(),item);
            }else {
                doodleView.getSelectItemList().remove(item.getId());
            }
        }
    }
    /**
     * Only clears this listener's selection and redraws; no item is removed from the paint list
     * here.
     */
    public void deleteSelectItem(){
        if (selectLine!=null){
            setSelectState(selectLine,false);
            selectLine = null;
        }
        selectMap.clear();
        doodleView.refresh();
    }
    @Override
    public void doDraw(Canvas canvas){
        // Items are drawn first, so the marquee overlay lies on top of them.
        PaintDrawFactory.drawPaint(doodleView,canvas, doodleView.getPaintDataList(),drawPaint);
        if (isDrawSelectRect && PublicData.canSelectMultiple){
            canvas.drawRect(drawSelectRect,selectAllPaint);
        }
    }
    public void editStateChange(boolean canEdit){
        // Leaving edit mode drops the single selection; the marquee map is not touched here.
        if (!canEdit && selectLine!=null) {
            setSelectState(selectLine,false);
            selectLine = null;
            doodleView.refresh();
        }
    }
    //设置默认的参数
    public void initDefaultPaint() {
        // drawPaint also measures text for text items and supplies the 5 px stroke width that pads
        // handwriting bounds.
        drawPaint = new Paint();
        drawPaint.setColor(Color.BLACK);
        drawPaint.setStrokeWidth(5);
        drawPaint.setAntiAlias(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);

        // Translucent fill, alpha 50 of 255, used for the marquee box.
        selectAllPaint = new Paint();
        selectAllPaint.setColor(Color.BLACK);
        selectAllPaint.setAlpha(50);
        selectAllPaint.setStrokeWidth(1);
        selectAllPaint.setAntiAlias(false);
        selectAllPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public boolean isCanSelected(BaseLineInfo item){
        // Items flagged as not selectable are never selected; while curShapeOPType is 2 (cloud),
        // graffiti items are excluded as well.
        if (!item.isCanBeSelect()){
            return false;
        }
        if (PublicData.curShapeOPType ==2 && item.isGraffiti()) return false;
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Double taps are consumed without any action.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Scaling works only in edit mode with a selected item that is not text.
        if (!PublicData.isCanEdit){
            return true;
        }
        if (selectLine==null || selectLine.getType()==DrawType.TEXT) return true;
        isScaling = true;
        // After handling, onScale returns false, so ScaleGestureDetector keeps accumulating and
        // the factor stays relative to the span at scale begin, matching disX and disY. With
        // centre 200, disX 100 and factor 1.5, the rect spans 50..350.
        double scaleXY = detector.getScaleFactor();
        double disWidth = disX * scaleXY;
        double disHeight = disY * scaleXY;
        RectF rectF = new RectF((float)(centreX - disWidth),(float)(centreY - disHeight),(float)(centreX + disWidth),(float)(centreY+disHeight));
        // A scaled rect that would touch or cross an image edge is dropped, and the item keeps its
        // last accepted size.
        if (isOutSide(rectF)){
            return false;
        }
        selectLine.getRectF().right = (float) (centreX + disX * scaleXY);
        selectLine.getRectF().left = (float) (centreX - disX * scaleXY);
        selectLine.getRectF().top = (float) (centreY - disY * scaleXY);
        selectLine.getRectF().bottom = (float) (centreY + disY * scaleXY);
        if (drawPointListener != null) {
            // Type 102 reports the new left, top, width and height truncated to int.
            PostPointInfo postPointInfo = new PostPointInfo();
            postPointInfo.setRectX((int) selectLine.getRectF().left).setRectY((int) selectLine.getRectF().top).setW((int) selectLine.getRectF().width()).setH((int) selectLine.getRectF().height())
                    .setType(102).setId(selectLine.getId()).setPagerId(pageId).setDocId(docId);
            drawPointListener.moveAndScaling(postPointInfo);
        }
        doodleView.refresh();
        return false;
    }

    @Override
    public boolean onScaleBegin(final ScaleGestureDetector detector) {
        if (!PublicData.isCanEdit){
            return true;
        }
        // The centre and half-extents are captured once here, so every later onScale scales from
        // this same base.
        if (selectLine !=null && selectLine.getType()!=DrawType.TEXT) {
            isScaling = true;
            setSelectState(selectLine,true);
            centreX = selectLine.getRectF().centerX();
            centreY = selectLine.getRectF().centerY();
            disX = Math.abs(centreX - selectLine.getRectF().left);
            disY = Math.abs(centreY - selectLine.getRectF().top);
            doodleView.refresh();
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
        // scrollDownInRect is also cleared, so a drag that continues after the pinch does not move
        // the item.
        isScaling = false;
        scrollDownInRect = false;
        doodleView.refresh();
    }

    /**
     *
     * @param e1  已经废弃的参数
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        // Once a stroke has left the canvas, the remaining moves of this drag are ignored.
        if (isTouchOut){
            return true;
        }
        // Image-unit position; both axes are scaled by the width ratio.
        float x = e2.getX()*changeSizeTb;
        float y = e2.getY()*changeSizeTb;
        if (!PublicData.isCanEdit) {
             if (PublicData.drawType == DrawType.TEXT) {
                return true;
            }
            currentPointNum += 1;
            // Leaving the visible canvas ends the stroke at this point. onScrollEnd runs before
            // isTouchOut is set, because it returns at once when the flag is already true.
            if (!canvasRect.contains(e2.getX(), e2.getY())) {
                onScrollEnd(e2);
                isTouchOut = true;
                return true;
            }
            // An Oval is a circle centred at the down point, with its radius reaching the finger.
            // A move that would make it touch any canvas edge is ignored: down at (100,100) and
            // finger at (160,180) give radius 100, and 100 - 100 <= 0.
            if (PublicData.drawType == DrawType.Oval){
                float circleR = (float) Math.sqrt((downX - e2.getX())*(downX - e2.getX()) +
                        (downY - e2.getY())*(downY - e2.getY()));
                if (downX - circleR <= 0){
                    return true;
                }
                else if(downY - circleR <= 0|| downY + circleR >= doodleView.getCanvasHeight()){
                    return true;
                }
                else if(downX + circleR >= doodleView.getCanvasWidth()){
                    return true;
                }
            }
            //设置当前画的形状的大小
            setCurrentRectFSize(x, y);
            // Freehand tools append every point; other shapes keep only their start and the latest
            // end point.
            if (PublicData.drawType == DrawType.HAND_WRITE ||
                    PublicData.drawType == DrawType.Fluorescent) {
                if (currentLine != null)
                    currentLine.addPoint(new PointInfo(x,y,currentPointNum));
            } else {
                if (currentLine != null)
                    currentLine.setPointEnd(new PointInfo(x,y,currentPointNum));
            }
            // Type 11 streams each point with its sequence number, so listeners can follow the
            // stroke live.
            if (drawPointListener != null) {
                PostPointInfo postPointInfo = new PostPointInfo();
                postPointInfo.setId(currentMyShapeId).setType(11)
                        .setXY(x, y).setI(currentPointNum).setPagerId(pageId).setDocId(docId);
                drawPointListener.drawPoint(postPointInfo);
            }
        }else {  //编辑状态
            // Edit mode does a marquee, a move or a rotation, whichever onScrollBegin chose, in
            // that priority.
            if (isDrawSelectRect){
                //先修复矩形，
                changeSelectRect(downX,x/changeSizeTb,downY,y/changeSizeTb);
                RectF selectRectF = new RectF();
                changeSelectRect(selectRectF,downX*changeSizeTb,e2.getX()*changeSizeTb,downY*changeSizeTb,e2.getY()*changeSizeTb);
                if (doodleView.getPaintDataList() != null){
                    for (int i = 0; i < doodleView.getPaintDataList().size(); i++) {
                        // Every item is re-tested on each move, so shrinking the marquee deselects
                        // items it no longer touches.
                        boolean isIntersect = DrawItemUtil.isIntersect(selectRectF,doodleView.getPaintDataList().get(i).getRectF());
                        //如果i项被选中
                        if (isIntersect){
                            if (isCanSelected(doodleView.getPaintDataList().get(i))){
                                setSelectState(doodleView.getPaintDataList().get(i),true);
                                selectMap.put(doodleView.getPaintDataList().get(i).getId(),doodleView.getPaintDataList().get(i));
                            }
                        }else {
                            setSelectState(doodleView.getPaintDataList().get(i),false);
                            selectMap.remove(doodleView.getPaintDataList().get(i).getId());
                        }
                    }
                }
            }else if (selectLine!=null && !isScaling && scrollDownInRect){
                // The item moves by the finger's change since the last event, converted to image
                // units and clamped inside the image; type 101 reports the new top-left.
                float newX = e2.getX() - scrollLastX;
                float newY = e2.getY() - scrollLastY;
                rectMoveCorrect(selectLine.getRectF(),newX*changeSizeTb,newY*changeSizeTb);
                scrollLastX = e2.getX();
                scrollLastY = e2.getY();
                if (drawPointListener != null) {
                    PostPointInfo postPointInfo = new PostPointInfo();
                    postPointInfo.setRectX((int) selectLine.getRectF().left).setRectY((int) selectLine.getRectF().top).setId(selectLine.getId()).setType(101).setPagerId(pageId).setDocId(docId);
                    drawPointListener.moveAndScaling(postPointInfo);
                }
            }else if (selectLine!=null && !isScaling && !scrollDownInRect && isRotating){
                // Rotation follows the finger's angle around the pivot plus the offset captured at
                // start, so the item does not jump on the first move.
                float degree = DrawItemUtil.computeAngle(selectLine.getPivotX(),selectLine.getPivotY(), e2.getX(), e2.getY()) + mRotateDiff;
                selectLine.setItemRotate((int)degree);
            }
        }
        doodleView.refresh();
        return true;
    }

    @Override
    public void onScrollBegin(MotionEvent e) {
        // Every new drag clears the out-of-canvas flag, even when the event is null.
        isTouchOut = false;
        if (e == null) return;
        downX = scrollLastX = e.getX();
        downY = scrollLastY = e.getY();
        changeSizeTb = changeSizeToB();
        changeSizeHTb = changeSizeHToB();
        if (PublicData.isCanEdit) {
            // With a marquee selection present, only the first map entry in HashMap iteration
            // order whose rect contains the touch is kept; the others are deselected and the map
            // is rebuilt around selectLine. If no entry contains the touch, selectLine keeps its
            // earlier value.
            if (selectMap.size()>0){
                boolean isSelect = false;
                for (BaseLineInfo item:selectMap.values()){
                    if (!isSelect && item.getRectF().contains(e.getX()*changeSizeTb,e.getY()*changeSizeTb)){
                        selectLine = item;
                        isSelect = true;
                    }else {
                        setSelectState(item,false);
                    }
                }
                selectMap.clear();
                //选中了图元则加入到map中
                if (selectLine != null)
                    selectMap.put(selectLine.getId(),selectLine);
            }
            // With no selection, or during a pinch, the drag becomes a marquee when multiple
            // selection is allowed.
            if (selectLine == null || isScaling || selectLine.getRectF() ==null){
                if (PublicData.canSelectMultiple){
                    isDrawSelectRect = true;
                    drawSelectRect = new RectF();
                }
            }else {
                 // A touch inside the selected rect starts a move and at once reports the
                 // unchanged position as type 101.
                 if (selectLine.getRectF().contains(e.getX()*changeSizeTb, e.getY()*changeSizeTb)) {
                    scrollDownInRect = true;
                    scrollLastX = e.getX();
                    scrollLastY = e.getY();
                    if (drawPointListener != null) {
                        PostPointInfo postPointInfo = new PostPointInfo();
                        postPointInfo.setType(101).setRectX((int) selectLine.getRectF().left).setRectY((int) selectLine.getRectF().top).
                                setId(selectLine.getId()).setPagerId(pageId).setDocId(docId);
                        drawPointListener.moveAndScaling(postPointInfo);
                    }
                } else if (selectLine.isCanRotate() && DrawItemUtil.isCanRotate(selectLine.getRotationRectF(), selectLine.getItemRotate(), e.getX(), e.getY(), selectLine.getPivotX(), selectLine.getPivotY())) {
                     isRotating = true;
                    mRotateDiff = selectLine.getItemRotate() - DrawItemUtil.computeAngle(selectLine.getPivotX(),selectLine.getPivotY(), e.getX(), e.getY());
                     if (drawPointListener != null) {
                         drawPointListener.rotatDegree(selectLine.getItemRotate());
                     }
                } else {
                    // Any other touch starts a marquee when multiple selection is allowed.
                    if (PublicData.canSelectMultiple){
                        isDrawSelectRect = true;
                        drawSelectRect = new RectF();
                    }
                }
            }
        }else{
            // Text items are created by a tap, not by a drag.
            if (PublicData.drawType == DrawType.TEXT) {
                return;
            }
            // Drawing starts a new line with event 1, not yet done, holding the down point in
            // image units; the bounds begin as that single point.
            currentPointNum = 1;
            currentLine = new BaseLineInfo();
            currentMyShapeId = DrawItemUtil.getShapeId(PublicData.USER_ID);
            rectFLeft = rectFRight = e.getX()*changeSizeTb;
            rectFTop = rectFBottom = e.getY()*changeSizeTb;

            currentLine.setColor(PublicData.lineColor).setType(PublicData.drawType).setLineWidth(PublicData.lineWidth).setId(currentMyShapeId).setDrawDone(false).setCanRotate(false).setPageid(pageId).setDocId(docId).setEvent(1).addPoint(new PointInfo(e.getX()*changeSizeTb,e.getY()*changeSizeTb,currentPointNum));
            // curShapeOPType 2 marks a cloud line, 1 a graffiti line.
            if (PublicData.curShapeOPType == 2) {   //如果当前形状是云线
                currentLine.setCloudType(true);
            }else if (PublicData.curShapeOPType == 1){
                currentLine.setGraffiti(true);
            }
            if (drawPointListener!=null){
                // The Rect tool seeds its rect at the down point with zero extent, and other tools
                // get the whole image. This happens only when a listener is set, just before
                // drawPointStart.
                if (PublicData.drawType == DrawType.Rect) {
                    currentLine.setRectF(e.getX() *changeSizeTb, e.getY() *changeSizeTb,0, 0);
                }else {
                    currentLine.setRectF(0,0,doodleView.getImageTrueW(),doodleView.getImageTrueH());
                }
                drawPointListener.drawPointStart(currentLine);
            }
            // The line is added to the view at once, so it is drawn while still in progress.
            doodleView.addItemForIn(currentLine);
        }
        doodleView.refresh();
    }

    @Override
    public void onScrollEnd(MotionEvent e) {
        if (isTouchOut){
            return;
        }
        if (!PublicData.isCanEdit){
            if (PublicData.drawType == DrawType.TEXT) {
                return;
            }
            // The lift counts as one more point.
            currentPointNum += 1;
            float upX = e.getX();
            float upY = e.getY();
            // For an Oval whose lift point would make the circle touch a canvas edge, the radius
            // comes from the last stored point instead, converted back to view pixels. The rect is
            // the square around the circle, in image units.
            if (PublicData.drawType == DrawType.Oval){
                float circleR = (float) Math.sqrt((downX - upX)*(downX - upX) +
                        (downY - upY)*(downY - upY));
                if (downX - circleR <= 0){
                    upX = (float)currentLine.getPointList().get(currentLine.getPointList().size() - 1).x / changeSizeTb;
                    upY = (float)currentLine.getPointList().get(currentLine.getPointList().size() - 1).y / changeSizeTb;
                    circleR = (float) Math.sqrt((downX - upX)*(downX - upX) + (downY - upY)*(downY - upY));
                }
                else if(downY - circleR <= 0 || downY + circleR >= doodleView.getCanvasHeight()){
                    upX = (float)currentLine.getPointList().get(currentLine.getPointList().size() - 1).x / changeSizeTb;
                    upY = (float)currentLine.getPointList().get(currentLine.getPointList().size() - 1).y / changeSizeTb;
                    circleR = (float) Math.sqrt((downX - upX)*(downX - upX) + (downY - upY)*(downY - upY));
                }
                else if(downX + circleR >= doodleView.getCanvasWidth()){
                    upX = (float)currentLine.getPointList().get(currentLine.getPointList().size() - 1).x / changeSizeTb;
                    upY = (float)currentLine.getPointList().get(currentLine.getPointList().size() - 1).y / changeSizeTb;
                    circleR = (float) Math.sqrt((downX - upX)*(downX - upX) + (downY - upY)*(downY - upY));
                }
                currentRectF = new RectF((downX - circleR)*changeSizeTb,(downY - circleR)*changeSizeTb,(downX+circleR)*changeSizeTb,(downY+circleR)*changeSizeTb);
            } else if (PublicData.drawType == DrawType.HAND_WRITE ||
                    PublicData.drawType == DrawType.Fluorescent) {
                //设置当前画的形状大小的Rect的边界值
                setCurrentRectFSize(upX*changeSizeTb, upY*changeSizeTb);
                //手写 需要关注画笔宽度因素
                currentRectF = new RectF(
                        (rectFLeft - drawPaint.getStrokeWidth()),
                        rectFTop, (rectFRight +  drawPaint.getStrokeWidth()),
                        rectFBottom);

            } else {
                // Other shapes take the ordered box of the down and lift points: down (200,50) and
                // lift (100,150) with ratio 2 give (200,100,400,300).
                if (downX < upX) {
                    if (downY < upY)
                        currentRectF = new RectF(downX*changeSizeTb, downY*changeSizeTb, upX*changeSizeTb, upY*changeSizeTb);
                    else
                        currentRectF = new RectF(downX*changeSizeTb, upY*changeSizeTb, upX*changeSizeTb, downY*changeSizeTb);
                } else {
                    if (downY < upY)
                        currentRectF = new RectF(upX*changeSizeTb, downY*changeSizeTb, downX*changeSizeTb, upY*changeSizeTb);
                    else
                        currentRectF = new RectF(upX*changeSizeTb, upY*changeSizeTb, downX*changeSizeTb, downY*changeSizeTb);
                }
            }
            if (currentLine==null) return;
            currentLine.setRectF(currentRectF);
            if (PublicData.drawType == DrawType.HAND_WRITE ||
                    PublicData.drawType == DrawType.Fluorescent) {
                currentLine.addPoint(new PointInfo(upX*changeSizeTb,upY*changeSizeTb,currentPointNum));
            } else {
                currentLine.setPointEnd(new PointInfo(upX*changeSizeTb,upY*changeSizeTb,currentPointNum));
            }
            if (drawPointListener != null) {
                // The lift's point goes to the others as the points before it did (type 11); the
                // end message carries only the rect.
                PostPointInfo liftPoint = new PostPointInfo();
                liftPoint.setId(currentMyShapeId).setType(11)
                        .setXY(upX*changeSizeTb, upY*changeSizeTb).setI(currentPointNum).setPagerId(pageId).setDocId(docId);
                drawPointListener.drawPoint(liftPoint);
                PostPointInfo postPointInfo = new PostPointInfo();
                postPointInfo.setH((int) currentRectF.height()).setW((int) currentRectF.width()).
                        setRectX((int) currentRectF.left).setRectY((int) currentRectF.top)
                        .setType(12).setId(currentMyShapeId).setPagerId(pageId).setDocId(docId);
                drawPointListener.drawPointEnd(postPointInfo);
            }
            // setDrawDone(true) comes last; until then onSingleTapUp treats a hit on this line as
            // unfinished and only reports a click.
            DrawItemUtil.changeXY(currentLine);
            currentLine.setDrawDone(true);
        }
        // Ending a marquee only hides the box; the items it selected stay in selectMap for the
        // next drag.
        if (isDrawSelectRect && PublicData.canSelectMultiple){
            isDrawSelectRect = false;
            drawSelectRect = null;
        }
        // Move and rotate modes last for one drag only.
        isRotating = false;
        scrollDownInRect = false;
        doodleView.refresh();
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        boolean isSelect = false;
        //点中了不可选中的形状且未点中其他形状时不回调点击
        boolean touchedUnselectable = false;
        textRectWidth = 0;
        textRectHeight = 0;
        changeSizeTb = changeSizeToB();
        changeSizeHTb = changeSizeHToB();
        if (PublicData.isCanEdit){
            // Edit mode clears all selection first, then hit tests in image units from the last
            // paint-list item to the first.
            cancelAllSelect();
            if (doodleView.getPaintDataList() == null) {
                return true;
            }
            for (int i = doodleView.getPaintDataList().size()-1; i >=0; i--) {
                if (doodleView.getPaintDataList().get(i).getRectF().contains(e.getX()*changeSizeTb, e.getY()*changeSizeTb)) {
                    selectLine = doodleView.getPaintDataList().get(i);
                    if (isCanSelected(selectLine)) {
                        // A locked bitmap or an unfinished item reports a click and stops the
                        // search. A finished selectable item is selected and stops it. An
                        // unselectable hit is passed over, so an item beneath it can still be
                        // chosen.
                        if (selectLine instanceof BitmapInfo && ((BitmapInfo) selectLine).getLock() == 1) {
                            if (onViewClickListener != null) onViewClickListener.onClick();
                            selectLine = null;
                            touchedUnselectable = true;
                            break;
                        } else if (selectLine.isDrawDone()) {
                            setSelectState(selectLine,true);
                            isSelect = true;
                            selectMap.put(selectLine.getId(),selectLine);
                            break;
                        }else {
                            //点中的形状尚未绘制完成
                            if (onViewClickListener != null)
                                onViewClickListener.onClick();
                            selectLine = null;
                            touchedUnselectable = true;
                            break;
                        }
                    }else {
                        selectLine = null;
                        touchedUnselectable = true;
                    }
                }
            }
            // The plain click is reported only when nothing was selected and no unselectable item
            // was hit; the locked and unfinished branches have already reported theirs.
            if (!isSelect && !touchedUnselectable) {
                if (onViewClickListener != null) onViewClickListener.onClick();
            }
        } else {
            if (PublicData.drawType == DrawType.TEXT) {
                textRectHeight = 0;
                textRectWidth = 0;
                changeSizeTb = changeSizeToB();
                // The text size is divided by the width ratio, so measuring in view pixels and
                // multiplying back in onTextChange yields image units; DrawText.getScaleSize adds
                // its own factor.
                drawPaint.setTextSize((float) PublicData.textSize  / changeSizeTb * DrawText.getScaleSize(PublicData.textSize));
                currentTextAttribute = new TextAttribute();
                currentTextAttribute.setTextSize(String.valueOf(PublicData.textSize)).setTextColor(ConvertUtils.getStrColor(PublicData.lineColor));
                String s = XmlUtil.generateXml(currentTextAttribute);
                TapUpX = e.getX();
                TapUpY = e.getY();
                currentMyShapeId = DrawItemUtil.getShapeId(PublicData.USER_ID);
                // The item is added and sent at once with no text lines yet; the dialog then fills
                // it through onTextChange and onPitchButton.
                currentLine = new TextInfo();
                ((TextInfo)currentLine).setTextContent(s).setColor(PublicData.lineColor).setType(PublicData.drawType).setDrawDone(true).setEvent(1).setId(currentMyShapeId).setRectF(TapUpX,TapUpY,0,0).setPageid(pageId).setDocId(docId);
                doodleView.addItemForIn(currentLine);
                if (drawPointListener != null) {
                    drawPointListener.drawText((TextInfo) currentLine);
                }
                editDialog.show(false);
            }else {
                // Outside the text tool, a tap in drawing mode is reported only as a click.
                if (onViewClickListener != null) onViewClickListener.onClick();
            }
        }
        doodleView.refresh();
        return true;
    }

    /**
     * The listener is optional and each notification is skipped while it is null; in drawing mode,
     * a new line's rect is then also left unset at stroke start.
     */
    public void setDrawPointListener(DrawPointListener drawPointListener) {
        this.drawPointListener = drawPointListener;
    }

    public void setViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public void viewSizeChange(){
        // Call this after every canvas resize; the rect is rebuilt only when the size actually
        // differs.
        if (doodleView.getCanvasWidth() != canvasRect.width() || doodleView.getCanvasHeight() != canvasRect.height())
            canvasRect.set(0,0,doodleView.getCanvasWidth(),doodleView.getCanvasHeight());
    }

    private void changeSelectRect(float x1, float x2, float y1, float y2) {
        // Same ordering as the other overload, written into drawSelectRect; it does nothing while
        // no marquee is active.
        if (drawSelectRect != null) {
            if (x1 > x2) {
                if (y1 > y2) {
                    drawSelectRect.set(x2, y2, x1, y1);
                } else {
                    drawSelectRect.set(x2, y1, x1, y2);
                }
            } else {
                if (y1 > y2) {
                    drawSelectRect.set(x1, y2, x2, y1);
                } else {
                    drawSelectRect.set(x1, y1, x2, y2);
                }
            }
        }
    }
}
