/*
 * Describes one user with ids, account, nickname, an avatar CoverBean, birthday, sex and summary.
 * It also holds nested stats, talent, level and relation beans, two timestamps and a registration
 * flag. Gson maps it from JSON and it passes between components as a Parcelable. equals and
 * hashCode use only userId and ignore every other field, so two copies of the same user with
 * different nicknames are equal and collapse into one entry in a HashSet.
 */
package com.yixia.module.common.bean;

import androidx.annotation.Nullable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用户内容
 */
public class UserBean implements Parcelable {

    /**
     * 用户id
     */
    @Expose
    @SerializedName("userId")
    private String userId;

    /**
     * 用户账号
     */
    @Expose
    @SerializedName("account")
    private String account;

    /**
     * 用户分享id
     */
    @Expose
    @SerializedName("suid")
    private String shareId;

    /**
     * 用户昵称
     */
    @Expose
    @SerializedName("nickName")
    private String nickName;

    /**
     * 用户头像
     */
    @Expose
    @SerializedName("avatar")
    private CoverBean avatar;

    /**
     * 用户生日
     */
    @Expose
    @SerializedName("birthday")
    private long birthday;

    /**
     * 用户性别
     */
    @Expose
    @SerializedName("sex")
    private int sex;

    /**
     * 用户简介
     */
    @Expose
    @SerializedName("summary")
    private String summary;

    /**
     * 用户计数信息
     */
    @Expose
    @SerializedName("stats")
    private UserStatsBean stats;

    /**
     * 用户酋长信息
     */
    @Expose
    @SerializedName("talentInfo")
    private UserTalentBean talentInfo;

    /**
     * 用户等级信息
     */
    @Expose
    @SerializedName("levelInfo")
    private UserLevelBean levelInfo;

    /**
     * 用户关系链信息
     */
    @SerializedName("relation")
    private UserRelationBean relation;

    /**
     * 用户添加时间
     */
    @SerializedName("addTime")
    private long addTime;

    /**
     * 用户更新时间
     */
    @SerializedName("updateTime")
    private long updateTime;

    /**
     * 是否注册成功
     */
    @SerializedName("registerApp")
    private boolean registerApp;


    /**
     * Used by Gson; strings and nested beans stay null, numbers stay 0 and registerApp stays
     * false.
     */
    public UserBean() {

    }

    /**
     * Reads in the exact order writeToParcel writes. registerApp is a single byte here rather than
     * the int 1 or 0 used by the other beans in this package, so readByte and writeByte must stay
     * paired, and any nonzero byte reads as true.
     */
    public UserBean(Parcel in) {
        this.userId = in.readString();
        this.account = in.readString();
        this.shareId = in.readString();
        this.nickName = in.readString();
        this.avatar = in.readParcelable(CoverBean.class.getClassLoader());
        this.birthday = in.readLong();
        this.sex = in.readInt();
        this.summary = in.readString();
        this.stats = in.readParcelable(UserStatsBean.class.getClassLoader());
        this.talentInfo = in.readParcelable(UserTalentBean.class.getClassLoader());
        this.levelInfo = in.readParcelable(UserLevelBean.class.getClassLoader());
        this.relation = in.readParcelable(UserRelationBean.class.getClassLoader());
        this.addTime = in.readLong();
        this.updateTime = in.readLong();
        this.registerApp = in.readByte() != 0;
    }


    public void setAccount(String account) {
        this.account = account;
    }

    public void setRegisterApp(boolean registerApp) {
        this.registerApp = registerApp;
    }

    public void setRelation(UserRelationBean relation) {
        this.relation = relation;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public void setStats(UserStatsBean stats) {
        this.stats = stats;
    }


    public void setTalentInfo(UserTalentBean talentInfo) {
        this.talentInfo = talentInfo;
    }


    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


    public long getAddTime() {
        return addTime;
    }

    /**
     * May be null; callers choose a size through CoverBean's fallback getters.
     */
    public CoverBean getAvatar() {
        return avatar;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getSummary() {
        return summary;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // The same reference is always equal, even when userId is null.
        if (this == obj) {
            return true;
        }
        // instanceof rejects null and accepts subclasses. When this userId is null, the result is
        // false for any other object. Example: two distinct beans that both have a null userId are
        // unequal.
        if (!(obj instanceof UserBean)) {
            return false;
        }
        //相等的条件为 用户ID相等
        return userId != null && userId.equals(((UserBean) obj).getUserId());
    }

    @Override
    public int hashCode() {
        // Matches equals, so equal userIds give equal hashes, and a null userId hashes to 0.
        // Changing userId while the bean is a HashSet element or HashMap key leaves it in the
        // wrong bucket.
        return userId != null ? userId.hashCode() : 0;
    }

    public String getUserId() {
        return userId;
    }

    public UserLevelBean getLevelInfo() {
        return levelInfo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAccount() {
        return account;
    }

    public UserRelationBean getRelation() {
        return relation;
    }

    public int getSex() {
        return sex;
    }

    public String getShareId() {
        return shareId;
    }

    public UserStatsBean getStats() {
        return stats;
    }

    public UserTalentBean getTalentInfo() {
        return talentInfo;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean getRegisterApp() {
        return registerApp;
    }


    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setAvatar(CoverBean avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Changes the bean's identity as seen by equals and hashCode.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLevelInfo(UserLevelBean levelInfo) {
        this.levelInfo = levelInfo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is four strings, avatar, birthday as a long, sex as an int, summary, four
        // nested beans, two longs, then one byte. Nested beans go through writeParcelable, so a
        // null one reads back as null.
        dest.writeString(this.userId);
        dest.writeString(this.account);
        dest.writeString(this.shareId);
        dest.writeString(this.nickName);
        dest.writeParcelable(this.avatar, flags);
        dest.writeLong(this.birthday);
        dest.writeInt(this.sex);
        dest.writeString(this.summary);
        dest.writeParcelable(this.stats, flags);
        dest.writeParcelable(this.talentInfo, flags);
        dest.writeParcelable(this.levelInfo, flags);
        dest.writeParcelable(this.relation, flags);
        dest.writeLong(this.addTime);
        dest.writeLong(this.updateTime);
        // Written as one byte, so the constructor's readByte must stay matched with it.
        dest.writeByte((byte) (this.registerApp ? 1 : 0));
    }

    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };


    /**
     * 用户状态类型取值
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusType {
        /**
         * SOURCE retention means the compiler drops the annotation, so it cannot be seen through
         * reflection. The members are implicitly public static final ints with values 0 through 3.
         */
        int NONE = 0;
        int ONE = 1;
        int TWO = 2;
        int THREE = 3;
    }
}
