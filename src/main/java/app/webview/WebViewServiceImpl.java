/*
 * WebViewService registered with ARouter at "/home/webservice". canHandleUrl parses the URL and
 * passes it to UriRouter.openUriWithoutActivity, and returns true for every URL. init stores the
 * context; bindWebView has an empty body.
 */
package app.webview;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yixia.js_library.BridgeWebView;
import com.yixia.module.common.ui.interfaces.WebViewService;

import question.route.UriRouter;

/**
 * 路由服务，{@link WebViewService} 的实现
 */
@Route(path = "/home/webservice")
public class WebViewServiceImpl implements WebViewService {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void bindWebView(BridgeWebView webView, Fragment fragment) {
    }


    @Override
    public boolean canHandleUrl(String url) {
        UriRouter.openUriWithoutActivity(Uri.parse(url));
        return true;
    }
}
