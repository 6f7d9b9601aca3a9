/*
 * Describes one watermark by a picture type, a watermark type, the source picture path and the
 * local watermark path. Two items count as equal when their watermark paths match, so the class
 * can be used as a key in hash-based collections. Getters and setters turn null paths into empty
 * strings.
 */
package com.app.feature.creation.record.edit.model;

public class WaterMarkItem {

    public static final int KIND_FIRST = 0;
    public static final int KIND_SECOND = 1;


    private int pictureType; //getter
    private int waterMarkType; //getter
    /**图片来源 */
    private String picturePath; //getter
    /**水印本地路径 */
    private String waterMarkPath; //getter

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public int getPictureType() {
        return pictureType;
    }

    public int getWaterMarkType() {
        return waterMarkType;
    }

    public String getWaterMarkPath() {
        return waterMarkPath == null ? "" : waterMarkPath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath == null ? "" : picturePath;
    }

    /**
     * Only the watermark path is compared, read through the getter, so a null path and an empty
     * path are equal. Any object that is not a WaterMarkItem falls back to Object.equals.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj instanceof WaterMarkItem) {
            WaterMarkItem item = (WaterMarkItem) obj;
            return getWaterMarkPath().equals(item.getWaterMarkPath());
        }

        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // This hash is built from the same normalized path as equals, so items that are equal also
        // hash alike.
        return getWaterMarkPath().hashCode();
    }

    public void setPictureType(int pictureType) {
        this.pictureType = pictureType;
    }

    public void setWaterMarkType(int waterMarkType) {
        this.waterMarkType = waterMarkType;
    }

    public void setWaterMarkPath(String waterMarkPath) {
        this.waterMarkPath = waterMarkPath == null ? "" : waterMarkPath;
    }

    /**
     * The paths are stored as given, including null; the getters turn null into an empty string on
     * read.
     */
    public WaterMarkItem(int pictureType, int waterStyle, String waterPath, String picturePath) {
        this.pictureType = pictureType;
        this.waterMarkType = waterStyle;
        this.waterMarkPath = waterPath;
        this.picturePath = picturePath;
    }

    public WaterMarkItem() {

    }
}
