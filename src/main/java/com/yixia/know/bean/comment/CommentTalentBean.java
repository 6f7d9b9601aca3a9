/*
 * Holds three values that Gson maps from the keys type, icon and v, and moves them between
 * components as a Parcelable.
 */
package com.yixia.know.bean.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommentTalentBean implements Parcelable {

    /**
     * type : 2
     * icon : icon
     * v : 1
     */
    @SerializedName("type")
    private int type;
    @SerializedName("icon")
    private String icon;
    /**
     * The field name differs from its one-letter JSON key, so only the annotation ties the two
     * together.
     */
    @SerializedName("v")
    private int verifyLevel;

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public int getVerifyLevel() {
        return verifyLevel;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets the field that Gson fills from the key "v"; the int is stored without any range check.
     */
    public void setVerifyLevel(int v) {
        this.verifyLevel = v;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as int, string, int; the Parcel constructor must read the same sequence, and a
        // null icon comes back as null.
        dest.writeInt(this.type);
        dest.writeString(this.icon);
        dest.writeInt(this.verifyLevel);
    }

    public CommentTalentBean() {}

    public CommentTalentBean(Parcel in) {
        this.type = in.readInt();
        this.icon = in.readString();
        this.verifyLevel = in.readInt();
    }

    public static final Creator<CommentTalentBean> CREATOR = new Creator<CommentTalentBean>() {
        @Override
        public CommentTalentBean createFromParcel(Parcel source) {
            return new CommentTalentBean(source);
        }

        @Override
        public CommentTalentBean[] newArray(int size) {
            return new CommentTalentBean[size];
        }
    };
}
