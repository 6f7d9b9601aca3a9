/*
 * Plain data holder for one mask item: an icon int, a display name, size, rotation, offsets,
 * centre, corner rate, feather width, shape type and an inversion flag. Every field starts at
 * zero, null or false and changes only through its setter, with no range checks.
 */
package app.mask.model;

public class MaskItemData {
    private int drawableIcon;
    private String itemName;
    private int maskWidth;
    private int mashHeight;
    private int rotation;
    /**
     * Offsets are floats here, while MaskInfoData keeps them as ints. Copying from this class into
     * that one needs a cast, which in Java drops the fractional part.
     */
    private float translationX;
    private float translationY; //图层y轴的偏移量
    /**
     * The centre is two separate floats here, whereas MaskInfoData keeps a PointF window centre.
     */
    private float centerX;
    private float centerY;
    private float roundCornerRate; //圆角的弧度
    private float featherWidth; //这个是图层轮廓可视区域的宽
    /**
     * Any int is stored as given. MaskItemType lists the numbered shapes.
     */
    private int type;
    private boolean reverse;

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public int getDrawableIcon() {
        return drawableIcon;
    }

    public float getFeatherWidth() {
        return featherWidth;
    }

    public String getItemName() {
        return itemName;
    }

    public int getMashHeight() {
        return mashHeight;
    }

    public int getMaskWidth() {
        return maskWidth;
    }

    public int getRotation() {
        return rotation;
    }

    public float getRoundCornerRate() {
        return roundCornerRate;
    }

    public float getTranslationX() {
        return translationX;
    }

    public float getTranslationY() {
        return translationY;
    }

    public int getType() {
        return type;
    }



    public boolean getReverse() {
        return reverse;
    }



    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }


    public void setDrawableIcon(int drawableIcon) {
        this.drawableIcon = drawableIcon;
    }

    public void setFeatherWidth(float featherWidth) {
        this.featherWidth = featherWidth;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setMashHeight(int mashHeight) {
        this.mashHeight = mashHeight;
    }

    public void setMaskWidth(int maskWidth) {
        this.maskWidth = maskWidth;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setRoundCornerRate(float roundCornerRate) {
        this.roundCornerRate = roundCornerRate;
    }

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
    }

    public void setTranslationY(float translationY) {
        this.translationY = translationY;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Labels 0 to 5 match MaskInfoData.MaskType. Here 6 is the A-border, which that table numbers
     * 7, and this table has no diagonal fade.
     */
    public class MaskItemType {
        public static final int TYPE_0 = 0; //代表无蒙版
        public static final int TYPE_1 = 1; //圆形
        public static final int TYPE_2 = 2; //矩形
        public static final int TYPE_3 = 3; //文字
        public static final int TYPE_4 = 4; //五角星
        public static final int TYPE_5 = 5; //爱心
        public static final int TYPE_6 = 6; //A-边框
    }


}
