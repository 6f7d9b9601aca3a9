package app.request;

import com.google.gson.annotations.SerializedName;

import lib.module.common.content.param.BaseRequestBean;

/**
 * A page of a question's list requests: the question id (form field qid) with the paging params.
 */
public class IssueModel extends BaseRequestBean {

    @SerializedName("qid")
    private String qid;

    public IssueModel(String qid) {
        this.qid = qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }
}
