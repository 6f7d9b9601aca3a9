/*
 * Builds the request for an answer's media info: the constructor adds mediaId, fillType and saId
 * as parameters, getPath supplies the endpoint, and parse assigns result from a Gson made by
 * GsonFactory, given the reader and an ApiResponse<AnswerBean> type token.
 */
package app.answer.media;

import com.yixia.know.library.bean.AnswerBean;

import app.json.adapter.GsonFactory;
import app.model.ApiResponse;
import app.net.request2.BaseRequest;

import java.io.Reader;
import java.lang.reflect.Type;

public class AnswerMediaRequest extends BaseRequest<AnswerBean> {

    public AnswerMediaRequest(String mediaId, String fillType, String saId) {
        addParam("mediaId", mediaId);
        addParam("fillType", fillType);
        addParam("saId", saId);
    }

    @Override
    public void parse(Reader reader) throws Exception {
        Type type = new com.google.gson.reflect.TypeToken<ApiResponse<AnswerBean>>() {
        }.h();
        result = GsonFactory.createGson().m(reader, type);
    }

    @Override
    public String getPath() {
        return "/media/media/answerMediaInfo";
    }
}
