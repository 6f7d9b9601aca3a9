/*
 * Holds one question as Gson reads it, with its asker, counts and answers, and passes it between
 * screens as a Parcelable. The Parcel constructor and writeToParcel must walk the fields in one
 * shared order, and that order differs from the declaration order: askId, categoryName and
 * subscribe come after the answers list. Only exposed stays out of both the JSON and the parcel,
 * so it lasts only as long as this object.
 */
package com.yixia.know.library.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.yixia.module.common.bean.UserBean;

import java.util.List;

/**
 * 问题: a question with its asker, counts and the answers shown with it.
 */
public class AskBean implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("askId")
    private String askId;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("categoryId")
    private String categoryId;

    @SerializedName("status")
    private int status;

    @SerializedName("createTime")
    private long createTime;

    /**
     * 录制时的标题
     */
    @SerializedName("recordTitle")
    private String recordTitle;

    @SerializedName("answerType")
    private int answerType;

    @SerializedName("user")
    private UserBean user;

    @SerializedName("stats")
    private AskStatsBean stats;

    @SerializedName("answers")
    private List<AnswerBean> answers;

    @SerializedName("categoryName")
    private String categoryName;

    /**
     * Whether the caller subscribes to the question.
     */
    @SerializedName("subscribe")
    private boolean subscribe;

    /**
     * Set once the card has been reported as shown; not sent by the server.
     */
    private transient boolean exposed;

    public AskBean() {
    }

    /**
     * Reads in writeToParcel's order. Moving or adding a field on one side only would shift every
     * later read onto the wrong value.
     */
    protected AskBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        categoryId = in.readString();
        status = in.readInt();
        createTime = in.readLong();
        recordTitle = in.readString();
        answerType = in.readInt();
        user = in.readParcelable(UserBean.class.getClassLoader());
        stats = in.readParcelable(AskStatsBean.class.getClassLoader());
        // createTypedArrayList rebuilds the list that writeTypedList wrote, building each element
        // through AnswerBean.CREATOR; a null list that was written comes back as null.
        answers = in.createTypedArrayList(AnswerBean.CREATOR);
        askId = in.readString();
        categoryName = in.readString();
        // Any stored value other than 1 reads as false.
        subscribe = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(categoryId);
        dest.writeInt(status);
        dest.writeLong(createTime);
        dest.writeString(recordTitle);
        dest.writeInt(answerType);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(stats, flags);
        // Written as a typed list so the reader can rebuild each answer through its CREATOR,
        // without a class loader.
        dest.writeTypedList(answers);
        dest.writeString(askId);
        dest.writeString(categoryName);
        // The flag is stored as an int, 1 or 0, which matches the read side's comparison with 1.
        dest.writeInt(subscribe ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AskBean> CREATOR = new Creator<AskBean>() {
        @Override
        public AskBean createFromParcel(Parcel in) {
            return new AskBean(in);
        }

        @Override
        public AskBean[] newArray(int size) {
            return new AskBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getRecordTitle() {
        return recordTitle;
    }

    public void setRecordTitle(String recordTitle) {
        this.recordTitle = recordTitle;
    }

    public int getAnswerType() {
        return answerType;
    }

    public UserBean getUser() {
        return user;
    }

    public AskStatsBean getStats() {
        return stats;
    }

    public List<AnswerBean> getAnswers() {
        return answers;
    }

    public String getAskId() {
        return askId;
    }

    public void setAskId(String askId) {
        this.askId = askId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    /**
     * Starts false in every object that comes from Gson or from a Parcel, because neither of them
     * fills it; a copy passed through an Intent therefore starts unreported again.
     */
    public boolean isExposed() {
        return exposed;
    }

    public void setExposed(boolean exposed) {
        this.exposed = exposed;
    }
}
