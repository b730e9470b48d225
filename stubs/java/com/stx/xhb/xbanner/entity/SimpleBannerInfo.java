// Stand-in for XBanner's banner item base class, written from the app's calls: an item names the
// image it shows.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
