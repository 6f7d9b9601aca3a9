/*
 * Turns a URI into in-app navigation. Its path either selects a special handler or becomes a
 * generic ARouter route, with the query parameters copied in as string extras. routeByPath returns
 * true when it has handled the path itself, including cases that only redirect to login. It
 * returns false so that openUri falls back to the generic route. For paths that need a signed-in
 * user, checkLogin opens the login screen and passes the original URI as jumpUri.
 */
package question.route;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import app.manager.Managers;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Set;
import java.util.regex.Pattern;

public class UriRouter {
    private static boolean routeByPath(String path, Uri uri) {
        switch (path) {
            case "/publish/record":
                // When the user is not logged in, only the login screen opens. The path still
                // returns true, so the generic route is skipped.
                if (checkLogin(true, uri.toString())) {
                    QuestionNavigator.openPublishRecord(uri.getQueryParameter("questionId"));
                }
                return true;
            case "/home/message/comment":
            case "/home/message":
            case "/home/message/follow":
            case "/home/message/question":
            case "/home/message/praise":
            case "/home/message/system":
                // Returns true, consuming the URI, only when the user is logged out and has been
                // sent to login. For a logged-in user it returns false, and openUri opens the
                // message screen through the generic route.
                return !checkLogin(true, uri.toString());
            case "/home/publish/question":
                if (checkLogin(true, uri.toString())) {
                    QuestionNavigator.openPublishQuestion(uri.getQueryParameter("tagId"));
                }
                return true;
            case "/home/topic":
                // The topic screen is opened without any login check.
                QuestionNavigator.openTopic(uri.getQueryParameter("tagId"));
                return true;
            default:
                return false;
        }
    }

    private static boolean checkLogin(boolean tryLogin, String uri) {
        boolean logined = Managers.getMemberManager().isLoggedIn();
        if (!logined && tryLogin) {
            ARouter.getInstance().build("/user/login").withString("jumpUri", uri).navigation();
        }
        return logined;
    }

    public static void openUri(Activity from, Uri uri) {
        try {
            // Flag 2 is Pattern.CASE_INSENSITIVE. The whole path must be at least two segments of
            // a slash followed by word characters, such as /home/topic. A single segment like
            // /home, a trailing slash or a hyphen fails, and nothing opens.
            if (uri == null || TextUtils.isEmpty(uri.getPath()) || !Pattern.compile("(/\\w+){2,}?", 2).matcher(uri.getPath()).matches()) {
                return;
            }
            String path = uri.getPath();
            Postcard postcard = ARouter.getInstance().build(path);
            // /home/index gets an extra home_path value before the query parameters are copied.
            if (path.equals("/home/index")) {
                postcard.withString("home_path", "select_tab");
            }
            if (!routeByPath(path, uri)) {
                Set<String> queryKeys = uri.getQueryParameterNames();
                if (queryKeys != null) {
                    for (String key : queryKeys) {
                        // Every query value is passed as a string, whatever type the target screen
                        // reads.
                        postcard.withString(key, uri.getQueryParameter(key));
                    }
                }
                postcard.navigation(from);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes without a source activity by passing null to openUri. Failures are printed, never
     * thrown.
     */
    public static void openUriWithoutActivity(Uri uri) {
        try {
            openUri(null, uri);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
