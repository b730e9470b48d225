/*
 * A whiteboard item that carries a string of text on top of the inherited line-item fields. copy
 * builds a new TextInfo with the same text and field values, except that the copy is always marked
 * not selectable, not selected and finished drawing, whatever the source's flags were.
 */
package com.tortavo.classwhiteboardview.doodle.module;

public class TextInfo extends BaseLineInfo {
    /**
     * Starts as an empty string rather than null, so a fresh item, or a copy of one, reads back an
     * empty string until the setter is called.
     */
    private String textContent = "";

    @Override
    public BaseLineInfo copy() {
        TextInfo textInfo = new TextInfo();
        textInfo.setTextContent(this.textContent);

        textInfo.setPageid(this.getPageid());
        textInfo.setDocId(this.getDocId());
        textInfo.setAlpha(this.getAlpha());
        textInfo.setCanBeSelect(false);
        textInfo.setColor(this.getColor());
        textInfo.setDrawDone(true);
        textInfo.setEvent(this.getEvent());
        textInfo.setId(this.getId());
        textInfo.setItemRotate(this.getItemRotate());
        textInfo.setLayer(this.getLayer());
        textInfo.setLineWidth(this.getLineWidth());

        textInfo.setMoveInfo(this.getMoveInfo());

        textInfo.setNeedShowName(this.isNeedShowName());
        textInfo.setOperatorName(this.getOperatorName());

        textInfo.setPivotX(this.getPivotX());
        textInfo.setPivotY(this.getPivotY());
        textInfo.setPointsList(this.getPointList());
        textInfo.setRectF(this.getRectF());
        textInfo.setRotationRectF(this.getRotationRectF());

        textInfo.setSelected(false);
        textInfo.setType(this.getType());
        textInfo.setOpType(this.getOpType());

        return textInfo;
    }

    public String getTextContent() {
        return textContent;
    }

    /**
     * Returns this so that calls can be chained after construction, as in new
     * TextInfo().setTextContent(s).
     */
    public TextInfo setTextContent(String textContent) {
        this.textContent = textContent;
        return this;
    }


}
