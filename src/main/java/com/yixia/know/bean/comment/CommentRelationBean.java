/*
 * Holds a single liked flag for a comment, filled by Gson from the "like" key and parcelled as one
 * byte, so it can travel inside CommentBean.
 */
package com.yixia.know.bean.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommentRelationBean implements Parcelable {
    /**
     * like : false
     */
    @SerializedName("like")
    private boolean liked;

    public CommentRelationBean() {}

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean dig) {
        this.liked = dig;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as 1 or 0; the Parcel constructor reads any non-zero byte back as true.
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
    }

    public CommentRelationBean(Parcel in) {
        this.liked = in.readByte() != 0;
    }

    /**
     * CommentBean's readParcelable call uses this field to rebuild the nested relation.
     */
    public static final Creator<CommentRelationBean> CREATOR = new Creator<CommentRelationBean>() {
        @Override
        public CommentRelationBean createFromParcel(Parcel source) {
            return new CommentRelationBean(source);
        }

        @Override
        public CommentRelationBean[] newArray(int size) {
            return new CommentRelationBean[size];
        }
    };
}
