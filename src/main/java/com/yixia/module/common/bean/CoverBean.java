/*
 * Keeps up to four image addresses for one cover, one per size, and picks a usable one when some
 * are missing. Each picking getter walks a fixed preference list and returns the first non-null
 * address, or null when all four are null. Gson converts JSON through the adapter named in
 * @JsonAdapter rather than through field reflection. The Parcel form writes the four strings in
 * declaration order.
 */
package com.yixia.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.feed.model.CoverBeanAdapter;
import com.google.gson.annotations.JsonAdapter;

/**
 * 封面对象
 * <br>
 * 视频的封面一般存在多种分辨率
 */
@JsonAdapter(CoverBeanAdapter.class)
public class CoverBean implements Parcelable {

    /**
     * 原始封面
     */
    private String originalUrl;

    /**
     * 大封面
     */
    private String largeUrl;

    /**
     * 中封面
     */
    private String mediumUrl;

    /**
     * 小封面
     */
    private String smallUrl;

    /**
     * Leaves all four addresses null, so every getter returns null until a setter fills one.
     */
    public CoverBean() {
    }

    /**
     * 获取封面
     *
     * @return 按原图、小图、大图、中图顺序获取一张可用的封面地址
     */
    public String getUrl() {
        // Only null counts as missing. Example: with originalUrl and smallUrl null and largeUrl
        // "L", the third check returns "L" and mediumUrl is never looked at.
        if (originalUrl != null) return originalUrl;
        if (smallUrl != null) return smallUrl;
        if (largeUrl != null) return largeUrl;
        if (mediumUrl != null) return mediumUrl;
        return null;
    }

    /**
     * 获取大封面，
     *
     * @return 按大图, 小图, 中图, 原图顺序获取
     */
    public String getBestLargeUrl() {
        // Example: largeUrl null, smallUrl "S" and mediumUrl "M" gives "S", because small comes
        // before medium in this list.
        if (largeUrl != null) return largeUrl;
        if (smallUrl != null) return smallUrl;
        if (mediumUrl != null) return mediumUrl;
        if (originalUrl != null) return originalUrl;
        return null;
    }

    /**
     * 获取中等封面
     *
     * @return 按中图, 大图, 小图, 原图顺序获取
     */
    public String getBestMediumUrl() {

        // Example: only smallUrl and originalUrl set gives smallUrl, since small is checked before
        // original here.
        if (mediumUrl != null) return mediumUrl;
        if (largeUrl != null) return largeUrl;
        if (smallUrl != null) return smallUrl;
        if (originalUrl != null) return originalUrl;
        return null;
    }

    /**
     * 获取小封面
     *
     * @return 按小图, 大图, 中图, 原图顺序获取
     */
    public String getBestSmallUrl() {
        // Example: smallUrl null, largeUrl "L" and mediumUrl "M" gives "L", because large is
        // checked before medium.
        if (smallUrl != null) return smallUrl;
        if (largeUrl != null) return largeUrl;
        if (mediumUrl != null) return mediumUrl;
        if (originalUrl != null) return originalUrl;
        return null;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setLargeUrl(String largeUrl) {
        this.largeUrl = largeUrl;
    }

    public void setMediumUrl(String mediumUrl) {
        this.mediumUrl = mediumUrl;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    /**
     * Puts the same address in all four sizes, so every getter returns it whatever its preference
     * order.
     */
    public CoverBean(String url) {
        this.originalUrl = url;
        this.largeUrl = url;
        this.mediumUrl = url;
        this.smallUrl = url;
    }

    /**
     * Any argument may be null; the getters then fall back as their orders describe.
     */
    public CoverBean(String originalUrl, String largeUrl, String mediumUrl, String smallUrl) {
        this.originalUrl = originalUrl;
        this.largeUrl = largeUrl;
        this.mediumUrl = mediumUrl;
        this.smallUrl = smallUrl;
    }

    /**
     * Reads in the order original, large, medium, small, which is the same order writeToParcel
     * writes.
     */
    public CoverBean(Parcel in) {
        this.originalUrl = in.readString();
        this.largeUrl = in.readString();
        this.mediumUrl = in.readString();
        this.smallUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.originalUrl);
        dest.writeString(this.largeUrl);
        dest.writeString(this.mediumUrl);
        dest.writeString(this.smallUrl);
    }

    public static final Creator<CoverBean> CREATOR = new Creator<CoverBean>() {
        @Override
        public CoverBean createFromParcel(Parcel source) {
            return new CoverBean(source);
        }

        @Override
        public CoverBean[] newArray(int size) {
            return new CoverBean[size];
        }
    };
}
