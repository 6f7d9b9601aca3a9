/*
 * Mutable record of one mask's settings on top of MaskInfoBase. It holds shape type, size,
 * rotation, scale, offsets, feather width, corner rate, cover id, an inversion flag, text fields,
 * and the SDK's NvsMaskRegionInfo with a window centre point. Fields are set and read through
 * plain accessors that do no checking, so keeping values consistent is up to the callers. clone
 * makes a field-by-field copy of the whole record, and MaskType numbers the shapes.
 */
package app.mask.model;

import androidx.annotation.NonNull;

import android.graphics.PointF;

import com.meicam.sdk.NvsMaskRegionInfo;

import app.video.studio.creator.core.editor.mask.MaskInfoBase;

public class MaskInfoData extends MaskInfoBase implements Cloneable{
    /**
     * Defaults are scale 1, no inversion, empty text and text size 100. Every other field starts
     * at Java's zero or null.
     */
    private float scale = 1;
    private int maskWidth;
    private int mashHeight;
    private int rotation;
    /**
     * Any int is accepted. Nothing here restricts it to the MaskType values.
     */
    private int type;
    private boolean reverse = false;
    private float featherWidth; //羽化
    private String name;
    /**
     * Starts as the empty string, so getText returns null only after setText(null).
     */
    private String text = "";
    private String textStoryboard;
    private float textSize = 100;
    private int translationX;
    private int translationY; //图层y轴的偏移量
    private float roundCornerWidthRate; //圆角的弧度
    private int coverId; //当前蒙版的遮挡类型
    private float textWidth;
    private float textPadding; //字体的左右padding
    /**
     * Both object references are shared, not duplicated, when the record is cloned.
     */
    private PointF windowCenter;
    private NvsMaskRegionInfo maskRegionInfo;
    private float singleTextHeight; //对于水平方向上的文字单个字符的高度


    public MaskInfoData() {
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMaskWidth(int maskWidth) {
        this.maskWidth = maskWidth;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setRoundCornerWidthRate(float roundCornerWidthRate) {
        this.roundCornerWidthRate = roundCornerWidthRate;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setSingleTextHeight(float singleTextHeight) {
        this.singleTextHeight = singleTextHeight;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextStoryboard(String textStoryboard) {
        this.textStoryboard = textStoryboard;
    }

    public void setTranslationX(int translationX) {
        this.translationX = translationX;
    }

    public void setTranslationY(int translationY) {
        this.translationY = translationY;
    }

    /**
     * Object.clone copies each field's value. Numbers and flags become independent in the copy and
     * strings are immutable. windowCenter and maskRegionInfo, however, point to the same objects,
     * so changing a clone's PointF also changes the original's.
     */
    @NonNull
    @Override
    public MaskInfoData clone()  {
        try {
            return (MaskInfoData) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getCoverId() {
        return coverId;
    }

    public float getFeatherWidth() {
        return featherWidth;
    }

    public PointF getWindowCenter() {
        return windowCenter;
    }

    public int getMashHeight() {
        return mashHeight;
    }

    public NvsMaskRegionInfo getMaskRegionInfo() {
        return maskRegionInfo;
    }

    public int getType() {
        return type;
    }

    public int getMaskWidth() {
        return maskWidth;
    }


    public String getName() {
        return name;
    }

    public int getRotation() {
        return rotation;
    }

    public float getRoundCornerWidthRate() {
        return roundCornerWidthRate;
    }

    public float getScale() {
        return scale;
    }

    public float getSingleTextHeight() {
        return singleTextHeight;
    }

    public String getText() {
        return text;
    }

    public float getTextSize() {
        return textSize;
    }

    public String getTextStoryboard() {
        return textStoryboard;
    }

    public int getTranslationX() {
        return translationX;
    }

    public int getTranslationY() {
        return translationY;
    }

    /**
     * Prints only scale, size, rotation, type, inversion, feather and the text fields. Offsets,
     * text size, corner rate, cover id, centre and region info are left out.
     */
    @Override
    public String toString() {
        return "MaskInfoData{" +
                "scale=" + scale +
                ", maskWidth=" + maskWidth +
                ", mashHeight=" + mashHeight +
                ", rotation=" + rotation +
                ", type=" + type +
                ", reverse=" + reverse +
                ", featherWidth=" + featherWidth +
                ", name='" + name + '\'' +
                ", text='" + text + '\'' +
                ", textStoryboard='" + textStoryboard + '\'' +
                '}';
    }

    public boolean getReverse() {
        return reverse;
    }

    public void setCoverId(int coverId) {
        this.coverId = coverId;
    }


    public void setFeatherWidth(float featherWidth) {
        this.featherWidth = featherWidth;
    }

    public void setWindowCenter(PointF windowCenter) {
        this.windowCenter = windowCenter;
    }

    public void setMashHeight(int mashHeight) {
        this.mashHeight = mashHeight;
    }

    public void setMaskRegionInfo(NvsMaskRegionInfo maskRegionInfo) {
        this.maskRegionInfo = maskRegionInfo;
    }

    /**
     * Values 0 to 5 carry the same labels as MaskItemData.MaskItemType. Here 6 is the diagonal
     * fade and 7 the A-border, while there 6 is the A-border, so the same number can name
     * different shapes.
     */
    public class MaskType {
        public static final int TYPE_0 = 0; //代表无蒙版
        public static final int TYPE_1 = 1; //圆形
        public static final int TYPE_2 = 2; //矩形
        public static final int TYPE_3 = 3; //文字
        public static final int TYPE_4 = 4; //五角星
        public static final int TYPE_5 = 5; //爱心
        public static final int TYPE_6 = 6; //对角线渐隐
        public static final int TYPE_7 = 7; //A-边框
    }
}
