/*
 * Converts a TextAttribute to and from a small HTML-like markup: a FONT element with SIZE and
 * COLOR attributes wrapping one P element per text line. generateXml writes it by string building,
 * escaping the three markup characters in each line. pullXml reads it back with an XmlPullParser,
 * so the size, color and lines round-trip, while FACE is written as a fixed value and ignored on
 * reading.
 */
package com.tortavo.classwhiteboardview.doodle.utils;

import com.tortavo.classwhiteboardview.doodle.module.TextAttribute;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlUtil {

    public static String generateXml(TextAttribute textAttribute) {
        StringBuffer xml = new StringBuffer();
        xml.append(" <FONT FACE=\"宋体\" SIZE=\"").append(textAttribute.getTextSize()).append("\" COLOR=\"").append(textAttribute.getTextColor()).append("\" > ");
        for (int i = 0; i < textAttribute.getTextList().size(); i++) {
            // Example: the single line a<b is written as <P>a&lt;b</P>, and the parser decodes it
            // back to a<b.
            xml.append("<P>");
            // The ampersand must be escaped first, or the "&lt;" and "&gt;" added after it would
            // be escaped again. None of the three characters is special in a regex.
            xml.append(textAttribute.getTextList().get(i).replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;"));
            xml.append("</P>");
        }
        // An empty list still yields one empty P, which pullXml reads back as a single empty line,
        // so an empty list comes back as a list holding one empty string.
        if (textAttribute.getTextList().size() == 0) {
            xml.append("<P>");
            xml.append("");
            xml.append("</P>");
        }
        xml.append("</FONT>");
        return xml.toString();
    }


    public static TextAttribute pullXml(String xml) {
        TextAttribute textAttribute = new TextAttribute();
        XmlPullParserFactory factory = null;
        try {
            factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(xml ));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is null for non-tag events, which the constant-first equals calls below
                // accept.
                String nodeName = parser.getName();
                switch (eventType) {
                    // 文档开始事件,可以进行数据初始化处理
                    case XmlPullParser.START_DOCUMENT:

                        break;
                    // 开始元素事件
                    case XmlPullParser.START_TAG:
                        if ("FONT".equals(nodeName)) {
                            int attributeCount = parser.getAttributeCount();
                            for (int i = 0; i < attributeCount; i++) {
                                String attributeName = parser.getAttributeName(i);
                                if ("FACE".equals(attributeName)) {

                                } else if ("SIZE".equals(attributeName)) {
                                    textAttribute.setTextSize(parser.getAttributeValue(i));
                                } else if ("COLOR".equals(attributeName)) {
                                    textAttribute.setTextColor(parser.getAttributeValue(i));
                                }
                            }
                        } else if ("P".equals(nodeName)) {
                            // nextText returns the element's text with entities decoded and leaves
                            // the parser on the P's END_TAG, so the loop's next() moves past it;
                            // nested tags inside a P make it throw, and the whole call then
                            // returns null.
                            textAttribute.addTextList(parser.nextText());
                        }

                        break;
                    // 结束元素事件
                    case XmlPullParser.END_TAG:
                        break;
                    default:
                        break;

                }
                eventType = parser.next();
            }
            return textAttribute;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after any parse failure, so the caller gets null rather than a partly filled
        // TextAttribute.
        return null;
    }


}
