package app.request;

import com.google.gson.annotations.SerializedName;

import lib.module.common.content.param.BaseRequestBean;

/**
 * A page of a question's list requests: the question id (form field qid, or ask for a card's media)
 * with the paging params.
 */
public class IssueModel extends BaseRequestBean {

    @SerializedName("qid")
    private String qid;

    /** The question whose bound media a card lists (topicQueryBindMediaList). */
    @SerializedName("ask")
    private String ask;

    public IssueModel(String qid) {
        this.qid = qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }
}
