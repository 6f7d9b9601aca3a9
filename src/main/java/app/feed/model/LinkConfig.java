/*
 * Gson-mapped set of ten link strings, each read from the JSON key that matches its field name and
 * returned unchanged by its getter. Nothing here parses or checks the values, and the class does
 * no more than store them.
 */
package app.feed.model;

import com.google.gson.annotations.SerializedName;

public class LinkConfig {

    /**
     * Every field is a nullable String: any key missing from the config leaves its getter
     * returning null, so callers must handle null before using the value.
     */
    @SerializedName("appStatement")
    private String appStatement;//应用声明

    @SerializedName("privacy")
    private String privacy;//隐私条款

    @SerializedName("closeAccount")
    private String closeAccount;//注销协议

    @SerializedName("withdrawList")
    private String withdrawList;//我的提现

    @SerializedName("withdrawQuestion")
    private String withdrawQuestion;//如何提现

    @SerializedName("regProtocol")
    private String regProtocol;//用户注册协议

    @SerializedName("transactionList")
    private String transactionList;//我的收益

    @SerializedName("activityTurntable")
    private String activityTurntable;//抽奖

    @SerializedName("withdrawal")
    private String withdrawal;//现金收益提现

    @SerializedName("forgetPwdY")
    private String forgetPwdY; //忘记密码


    /**
     * Getters and setters are plain field access with no defaults or fallbacks.
     */
    public String getActivityTurntable() {
        return activityTurntable;
    }

    public String getAppStatement() {
        return appStatement;
    }

    public String getCloseAccount() {
        return closeAccount;
    }

    public String getForgetPwdY() {
        return forgetPwdY;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getRegProtocol() {
        return regProtocol;
    }

    public String getTransactionList() {
        return transactionList;
    }

    public String getWithdrawList() {
        return withdrawList;
    }

    public String getWithdrawQuestion() {
        return withdrawQuestion;
    }

    public String getWithdrawal() {
        return withdrawal;
    }

    /**
     * Setters accept null and overwrite the stored value without checks.
     */
    public void setActivityTurntable(String activityTurntable) {
        this.activityTurntable = activityTurntable;
    }

    public void setAppStatement(String appStatement) {
        this.appStatement = appStatement;
    }

    public void setCloseAccount(String closeAccount) {
        this.closeAccount = closeAccount;
    }

    public void setForgetPwdY(String forgetPwdY) {
        this.forgetPwdY = forgetPwdY;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public void setRegProtocol(String regProtocol) {
        this.regProtocol = regProtocol;
    }

    public void setTransactionList(String transactionList) {
        this.transactionList = transactionList;
    }

    public void setWithdrawList(String withdrawList) {
        this.withdrawList = withdrawList;
    }

    public void setWithdrawQuestion(String withdrawQuestion) {
        this.withdrawQuestion = withdrawQuestion;
    }

    public void setWithdrawal(String withdrawal) {
        this.withdrawal = withdrawal;
    }

}
