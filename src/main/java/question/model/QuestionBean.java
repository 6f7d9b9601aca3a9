package question.model;

import d.j.c.u.c_2;

public class QuestionBean {
    @c_2(value = "isRealName")
    private int realName;

    @c_2(value = "questionId")
    private String questionId;

    @c_2("state")
    private int state;
    private long fileSize;
    @c_2("answerType")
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
