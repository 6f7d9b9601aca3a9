package question.route;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;

/**
 * One screen per concept: a question is "/home/question/detail" (also called "/home/topic"), asking
 * is "/home/issue/submit" (also called "/home/publish/question"). The extras go along unchanged.
 */
@Route(path = "/question/routes")
public class QuestionRoutes implements PathReplaceService {

    @Override
    public String forString(String path) {
        if ("/home/topic".equals(path)) {
            return "/home/question/detail";
        }
        if ("/home/publish/question".equals(path)) {
            return "/home/issue/submit";
        }
        return path;
    }

    @Override
    public Uri forUri(Uri uri) {
        return uri;
    }

    @Override
    public void init(Context context) {
    }
}
