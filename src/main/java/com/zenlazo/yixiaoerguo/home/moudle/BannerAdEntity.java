/*
 * Describes one banner advert and plugs it into the XBanner library by extending SimpleBannerInfo.
 * The banner gets its picture through getXBannerUrl, which unwraps image. The type, topic, link,
 * appId and course fields are plain data for whatever handles the item.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class BannerAdEntity extends SimpleBannerInfo {
    private ImageBean image;
    private String type;
    private String topic;
    private String link;
    private String appId;
    private CourseBean course;

    public ImageBean getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getTopic() {
        return topic;
    }

    public String getLink() {
        return link;
    }

    public String getAppId() {
        return appId;
    }

    public CourseBean getCourse() {
        return course;
    }

    /**
     * Returns null instead of throwing when image is missing, so an item with no picture hands the
     * banner a null url.
     */
    @Override
    public String getXBannerUrl() {
        return image == null ? null : image.getUrl();
    }
    
    public static class ImageBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class CourseBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
