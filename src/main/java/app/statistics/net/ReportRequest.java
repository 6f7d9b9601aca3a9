/*
 * HTTP task that adds no headers or query parameters, does nothing on start and leaves the
 * response body unread; it only supplies a fixed host through getVersionPath and a fixed report
 * API path.
 */
package app.statistics.net;

import app.http.Header;
import app.net.request.BaseHttpTask;

import java.io.Reader;
import java.util.List;

public class ReportRequest extends BaseHttpTask<Void> {

    @Override
    public void onPrepare(List<Header> headerList, List<Header> queryMap) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public String getVersionPath() {
        return "report.snsndk.com";
    }

    @Override
    public String getApiPath() {
        return "/data/report/report";
    }

    @Override
    public void parseBody(Reader reader) throws Exception {

    }
}
