/*
 * Mutable width and height pair that BitmapLoader turns into resize options. Neither value is
 * range-checked.
 */
package app.image2;

/**
 * 图片大小
 */
public class ImageSize {
    private int width;
    private int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
