/*
 * Mutable holder that carries a share request's Context, texts, image URL and, once downloaded,
 * its Bitmap through the share pipelines. Callers fill it through one of three constructors, and
 * later steps read it back through getters. Each constructor sets a different subset of fields and
 * leaves the rest null, so which getters return data depends on the constructor used.
 */
package app.share;

import android.content.Context;
import android.graphics.Bitmap;

public class ShareParams {
    private String name;
    private String subtitle;
    private String content;
    private Context context;
    private String imageUrl;
    private String link;
    private String title;
    /**
     * Single bitmap slot: getBitmap/setBitmap and getBitmapValue/setBitmapValue read and write
     * this same field, so either pair sees the other's writes.
     */
    private Bitmap bitmap;
    private String shareText;

    public ShareParams(){

    }

    public String getShareText() {
        return shareText;
    }

    public String getContent() {
        return content;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Context getContext() {
        return context;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Bitmap getBitmapValue() {
        return bitmap;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setBitmapValue(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Leaves content, title, shareText and bitmap null; e.g. (ctx, url, "A", "B", "L") gives name
     * A, subtitle B and link L.
     */
    public ShareParams(Context context, String imageUrl, String name, String subtitle, String link){
        this.context = context;
        this.imageUrl = imageUrl;
        this.name = name;
        this.subtitle = subtitle;
        this.link = link;
    }
    /**
     * Same as the five-argument form, plus content placed between name and subtitle; title and
     * shareText stay null.
     */
    public ShareParams(Context context, String imageUrl, String name,String content, String subtitle, String link){
        this.context = context;
        this.imageUrl = imageUrl;
        this.name = name;
        this.content = content;
        this.subtitle = subtitle;
        this.link = link;
    }
    /**
     * Fills subtitle, link, title and shareText; name and content stay null.
     */
    public ShareParams(Context context, String imageUrl, String subTitle, String link, String title, String shareText,int index){
        this.context = context;
        this.imageUrl = imageUrl;
        this.subtitle = subTitle;
        this.link = link;
        this.title = title;
        this.shareText = shareText;
    }
}
