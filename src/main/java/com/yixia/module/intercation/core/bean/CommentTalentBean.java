/*
 * Holds an icon string plus two integers, type and version, filled by Gson from the JSON keys
 * icon, type and v. The fields are parceled in the order type, icon, version, which differs from
 * the order they are declared in.
 */
package com.yixia.module.intercation.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommentTalentBean implements Parcelable {


    @SerializedName("icon")
    private String icon;
    @SerializedName("type")
    private int type;
    /**
     * The JSON key is v, not version, so renaming this annotation would stop Gson from filling the
     * field.
     */
    @SerializedName("v")
    private int version;

    /**
     * Reads type, icon, version in the same order writeToParcel writes them. Following the
     * declaration order instead would read the int as the string.
     */
    public CommentTalentBean(Parcel in) {
        type = in.readInt();
        icon = in.readString();
        version = in.readInt();
    }

    public static final Creator<CommentTalentBean> CREATOR = new Creator<CommentTalentBean>() {
        @Override
        public CommentTalentBean createFromParcel(Parcel in) {
            return new CommentTalentBean(in);
        }

        @Override
        public CommentTalentBean[] newArray(int size) {
            return new CommentTalentBean[size];
        }
    };


    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public CommentTalentBean() {

    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(icon);
        dest.writeInt(version);
    }
}
