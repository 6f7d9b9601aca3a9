package app.shared.common.video.answer.detail.param;

import com.google.gson.annotations.SerializedName;

/**
 * The answer the detail page asks for (form field aid of /media/media/answerMediaInfo).
 */
public class AnswerParam {

    @SerializedName("aid")
    private final String aid;

    public AnswerParam(String aid) {
        this.aid = aid;
    }
}
