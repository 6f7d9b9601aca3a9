/*
 * Gson-mapped data holder for a question, made of plain getters and setters with no logic. Keys
 * missing from the JSON leave the int fields at 0, fileSize at 0 and questionId null.
 */
package question.model;

import com.google.gson.annotations.SerializedName;

public class QuestionBean {
    /**
     * The JSON key isRealName fills the realName field, and its int value is stored exactly as
     * received.
     */
    @SerializedName(value = "isRealName")
    private int realName;

    @SerializedName(value = "questionId")
    private String questionId;

    @SerializedName("state")
    private int state;
    /**
     * fileSize has no SerializedName, so Gson matches it by its field name under the naming policy
     * of the Gson instance in use.
     */
    private long fileSize;
    @SerializedName("answerType")
    private int answerType;

    public int getAnswerType() {
        return this.answerType;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public int getRealName() {
        return this.realName;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    public int getState() {
        return this.state;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setRealName(int realName) {
        this.realName = realName;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setState(int state) {
        this.state = state;
    }
}
