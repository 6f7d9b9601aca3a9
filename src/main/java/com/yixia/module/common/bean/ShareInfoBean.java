/*
 * Groups three share payloads, for answer, invite and question, each held in a ShareBean. Gson
 * fills them from the matching JSON keys, and the group passes between components as a Parcelable.
 */
package com.yixia.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShareInfoBean implements Parcelable {
    @SerializedName("answer")
    private ShareBean answer;

    @SerializedName("invite")
    private ShareBean invite;

    @SerializedName("question")
    private ShareBean question;


    /**
     * Reads the three beans in the order answer, invite, question, the same order writeToParcel
     * writes them. Each one uses ShareBean's class loader so that its CREATOR can be found.
     */
    public ShareInfoBean(Parcel in) {
        answer = in.readParcelable(ShareBean.class.getClassLoader());
        invite = in.readParcelable(ShareBean.class.getClassLoader());
        question = in.readParcelable(ShareBean.class.getClassLoader());
    }

    public ShareBean getAnswer() {
        return answer;
    }

    public ShareBean getInvite() {
        return invite;
    }

    public ShareBean getQuestion() {
        return question;
    }

    public void setAnswer(ShareBean answer) {
        this.answer = answer;
    }

    public void setInvite(ShareBean invite) {
        this.invite = invite;
    }

    public void setQuestion(ShareBean question) {
        this.question = question;
    }

    public static final Creator<ShareInfoBean> CREATOR = new Creator<ShareInfoBean>() {
        @Override
        public ShareInfoBean createFromParcel(Parcel in) {
            return new ShareInfoBean(in);
        }

        @Override
        public ShareInfoBean[] newArray(int size) {
            return new ShareInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null entry is written as a null marker and reads back as null, so any of the three may
        // be absent.
        dest.writeParcelable(this.answer, flags);
        dest.writeParcelable(this.invite, flags);
        dest.writeParcelable(this.question, flags);
    }
}
