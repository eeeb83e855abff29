/*
 * Describes one line of an incoming-stock entry: color, size, quantity, price and picture, plus a
 * local path kept on the device side. Getters and setters just read or assign fields, and
 * isIncomplete checks the four values an entry needs before it counts as filled in.
 */
package com.fennovo.fish.sharkapp.models.reqs;

public final class StorageItem {

    /**
     * 颜色ID
     */
    public Integer colorId;

    /**
     * 入货单条目价格
     */
    public Long price;

    /**
     * 入货单条目颜色名称
     */
    public String colorName;

    public final String getLocalPath() {
        return localPath;
    }

    public final Integer getProductNum() {
        return productNum;
    }

    public final void setLocalPath(String str) {
        localPath = str;
    }

    public final void setProductNum(Integer i) {
        productNum = i;
    }

    public final void setSizeId(Integer i) {
        sizeId = i;
    }

    public final void setProductPic(String str) {
        productPic = str;
    }

    /**
     * 入货单条目货品图
     */
    public String productPic;

    /**
     * 入货单条目尺寸名称
     */
    public String sizeName;

    /**
     * 入货单条目尺寸ID
     */
    public Integer sizeId;

    public final String getSizeName() {
        return sizeName;
    }

    public final void setSizeName(String str) {
        sizeName = str;
    }

    public final void setPrice(Long l) {
        price = l;
    }

    public final void setColorName(String str) {
        colorName = str;
    }

    /**
     * 货品数量
     */
    public Integer productNum;

    public final String getColorName() {
        return colorName;
    }

    public final void setColorId(Integer i) {
        colorId = i;
    }

    /**
     * 入货单条目是否缺少颜色、尺寸、数量或本地路径
     */
    public final boolean isIncomplete() {
        // True when any of color ID, size ID, quantity or local path is null. Price, names and
        // picture are not checked, so an item with colorId 3, sizeId 5, productNum 2 and a local
        // path passes even with a null price.
        return (colorId == null ||
                sizeId == null ||
                productNum == null ||
                localPath == null);
    }

    /**
     * 本地路径
     * <p>
     * transient 不参与 Object <-> JSON 转换
     */
    public transient String localPath;
}
