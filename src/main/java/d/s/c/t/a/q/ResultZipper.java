package d.s.c.t.a.q;

import com.yixia.know.video.record.service.UploadService;

import app.http.Result;
import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Joins the video and cover upload results into one (UploadService.selectFirst: the video's).
 */
public final class ResultZipper implements BiFunction<Result, Result, Result> {
    public static final ResultZipper INSTANCE = new ResultZipper();

    @Override
    public Result apply(Result video, Result cover) throws Throwable {
        return UploadService.selectFirst(video, cover);
    }
}
