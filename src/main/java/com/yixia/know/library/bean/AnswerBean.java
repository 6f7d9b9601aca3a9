/*
 * Carries one answer, as Gson reads it from the server's JSON, and passes it between screens as a
 * Parcelable. The Parcel constructor reads the four fields in the same order writeToParcel writes
 * them, and the nested media and question travel as their own Parcelables.
 */
package com.yixia.know.library.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.yixia.module.common.bean.ContentMediaVideoBean;

/**
 * 回答: an answer video to a question.
 */
public class AnswerBean implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("questionId")
    private String questionId;

    @SerializedName("media")
    private ContentMediaVideoBean media;

    @SerializedName("questionInfo")
    private QuestionInfoBean questionInfo;

    public AnswerBean() {
    }

    /**
     * Reads in the write order: id, questionId, media, questionInfo. The class loaders let the
     * nested Parcelables be found, and a null written for either comes back as null.
     */
    protected AnswerBean(Parcel in) {
        id = in.readString();
        questionId = in.readString();
        media = in.readParcelable(ContentMediaVideoBean.class.getClassLoader());
        questionInfo = in.readParcelable(QuestionInfoBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(questionId);
        dest.writeParcelable(media, flags);
        dest.writeParcelable(questionInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnswerBean> CREATOR = new Creator<AnswerBean>() {
        @Override
        public AnswerBean createFromParcel(Parcel in) {
            return new AnswerBean(in);
        }

        @Override
        public AnswerBean[] newArray(int size) {
            return new AnswerBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public ContentMediaVideoBean getMedia() {
        return media;
    }

    public QuestionInfoBean getQuestionInfo() {
        return questionInfo;
    }
}
