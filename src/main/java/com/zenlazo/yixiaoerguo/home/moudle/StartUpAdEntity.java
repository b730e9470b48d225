/*
 * Holds an id and a nested image url, plus the fixed string LOCAL_PATH; a missing image leaves
 * getImage returning null.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

public class StartUpAdEntity {
    public static final String LOCAL_PATH = "startup_ad";
    private String id;
    private ImageBean image;

    public String getId() {
        return id;
    }

    public ImageBean getImage() {
        return image;
    }

    public static class ImageBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
