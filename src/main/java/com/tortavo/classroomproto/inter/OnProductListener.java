/*
 * Callbacks for product events: one product's fields on the up notice, a product id on the down
 * notice, and protobuf lists for the full and the up product sets.
 */
package com.tortavo.classroomproto.inter;

import java.util.List;

import proto.ClassroomProtos;

public interface OnProductListener {
    public void onProductUpBC(String id, String pic, String name, String oldPrice, String newPrice, String htmlUrl, String appUrl);

    public void onProductDownBC(String productId);

    public void onProductList(List<ClassroomProtos.ProductListRs.ProductInfo> productList);

    public void onUpProductListBC(List<ClassroomProtos.UpProductListBC.UpProductInfo> upProductList);
}
