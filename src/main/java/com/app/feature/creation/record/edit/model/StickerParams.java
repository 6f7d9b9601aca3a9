/*
 * Holds where a cover sticker sits in the video preview window: its image path and size, its
 * offsets from the centre line, its corner points and scale and position as fractions of the
 * window, and the window size. Either constructor fills the layout fields; scale, transX and
 * transY stay 0 until their setters run. The getters for the path and the corner list turn null
 * into an empty value, and an optional watermark item rides along.
 */
package com.app.feature.creation.record.edit.model;

import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class StickerParams {

    /**封面贴纸——贴纸路径 */
    private String picPath; //getter && setter

    /**
     * 封面贴纸——贴纸X相对中轴线偏移量
     */
    private int excursionX; //getter && setter

    /**
     * 封面贴纸——贴纸Y相对中轴线偏移量
     */
    private int excursionY;

    /**缩放比例 */
    private float scale;

    /** 贴纸在预览窗口内的坐标X坐标(预览窗口宽度比例) */
    private float transX;

    /** 贴纸在预览窗口内的坐标Y坐标(预览窗口高度比例) */
    private float transY;

    /**
     * Width and height default to 0 when nothing sets them.
     */
    private int picWidth = 0;

    private int picHeight = 0;

    private List<PointF> pointsInLiveWindow;//封面贴纸——贴纸四个角在预览窗口内的坐标位置(预览窗口高宽比例)

    private Point pointOfLiveWindow;//编辑视频预览窗口大小

    private WaterMarkItem waterMarkItemData;

    /**
     * The corner list and the window size are stored by reference, not copied. picPath is stored
     * as given, including null, and getPicPath maps null to an empty string on read.
     */
    public StickerParams(List<PointF> pointFInLiveWindow, int excursionX, int excursionY, int picWidth, int picHeight, String picPath, Point pointOfLiveWindow, WaterMarkItem item) {
        this.pointsInLiveWindow = pointFInLiveWindow;
        this.excursionX = excursionX;
        this.excursionY = excursionY;
        this.picWidth = picWidth;
        this.picHeight = picHeight;
        this.picPath = picPath;
        this.waterMarkItemData = item;
        this.pointOfLiveWindow = pointOfLiveWindow;
    }

    public int getExcursionX() {
        return excursionX;
    }

    public int getExcursionY() {
        return excursionY;
    }

    public int getPicHeight() {
        return picHeight;
    }

    public String getPicPath() {
        return picPath == null ? "" : picPath;
    }

    public int getPicWidth() {
        return picWidth;
    }

    public List<PointF> getPointsInLiveWindow() {
        // The empty list is created on each call and never stored, so anything added to it is
        // lost.
        return pointsInLiveWindow == null ? new ArrayList<PointF>() : pointsInLiveWindow;
    }

    public Point getPointOfLiveWindow() {
        return pointOfLiveWindow;
    }

    public float getScale() {
        return scale;
    }

    public float getTransX() {
        return transX;
    }

    public float getTransY() {
        return transY;
    }

    public WaterMarkItem getWaterMarkItemData() {

        return waterMarkItemData;
    }

    public void setExcursionX(int excursionX) {
        this.excursionX = excursionX;
    }

    public void setExcursionY(int excursionY) {
        this.excursionY = excursionY;
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
    }

    public void setPicPath(String picPath) {
        // Unlike the constructors, this setter stores an empty string in place of null.
        this.picPath =  picPath == null ? "" : picPath;
    }

    public void setPicWidth(int picWidth) {
        this.picWidth = picWidth;
    }

    public void setPointsInLiveWindow(List<PointF> pointFInLiveWindow) {
        this.pointsInLiveWindow = pointFInLiveWindow;
    }

    public void setPointOfLiveWindow(Point pointOfLiveWindow) {
        this.pointOfLiveWindow = pointOfLiveWindow;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setTransX(float transX) {
        this.transX = transX;
    }

    public void setTransY(float transY) {
        this.transY = transY;
    }

    public void setWaterMarkItemData(WaterMarkItem waterMarkItemData) {
        this.waterMarkItemData = waterMarkItemData;
    }

    /**
     * This form leaves waterMarkItemData null, so getWaterMarkItemData returns null for stickers
     * built this way.
     */
    public StickerParams(List<PointF> pointFInLiveWindow, int excursionX, int excursionY, int picWidth, int picHeight, String picPath, Point pointOfLiveWindow) {
        this.pointsInLiveWindow = pointFInLiveWindow;
        this.excursionX = excursionX;
        this.excursionY = excursionY;
        this.picWidth = picWidth;
        this.picHeight = picHeight;
        this.picPath = picPath;
        this.pointOfLiveWindow = pointOfLiveWindow;
    }
}
