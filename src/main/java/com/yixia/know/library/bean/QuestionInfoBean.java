/*
 * Holds the id and title of an answer's question, read by Gson and carried in a Parcel inside
 * AnswerBean.
 */
package com.yixia.know.library.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The question an answer belongs to.
 */
public class QuestionInfoBean implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    public QuestionInfoBean() {
    }

    /**
     * Reads id and then title, matching writeToParcel. Both are strings, so a swapped order would
     * not fail; it would swap the values.
     */
    protected QuestionInfoBean(Parcel in) {
        id = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * AnswerBean's Parcel constructor reaches this through the class loader it passes to
     * readParcelable.
     */
    public static final Creator<QuestionInfoBean> CREATOR = new Creator<QuestionInfoBean>() {
        @Override
        public QuestionInfoBean createFromParcel(Parcel in) {
            return new QuestionInfoBean(in);
        }

        @Override
        public QuestionInfoBean[] newArray(int size) {
            return new QuestionInfoBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
