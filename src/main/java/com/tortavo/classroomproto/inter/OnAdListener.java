package com.tortavo.classroomproto.inter;

/**
 * Callbacks for advertised products shown over the live class.
 */
public interface OnAdListener {
    public void onAdUpBC(String productId, String productName, String productUrl, String imageUrl, String price, String originalPrice, String description);

    public void onAdDownBC(String productId);
}
