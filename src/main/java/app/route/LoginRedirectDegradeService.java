/*
 * Handles routes that ARouter cannot resolve. When a user who is not logged in asks for the user
 * login path, the request is sent to the home login route with a custom enter animation, and the
 * original extras are copied over. Any other lost route is ignored.
 */
package app.route;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yixia.know.R;

import app.lifecycle.ActivityStack;
import app.manager.Managers;

import java.util.Set;

@Route(
        name = "error",
        path = "/home/error"
)
public class LoginRedirectDegradeService implements DegradeService
{

    private final String loginPath = "/user/login";

    @Override
    public void onLost(Context context, Postcard postcard)
    {
        if (!Managers.getMemberManager().isLoggedIn() && loginPath.equals(postcard.getPath()))
        {
            Postcard temp = ARouter.getInstance().build("/home/login");
            temp.withTransition(R.anim.activity_select_in, R.anim.activity_anim_all_empty);

            // Only Integer, String, Float and Long extras are carried over. Values of any other
            // type are left out of the redirected request.
            Set<String> keys = postcard.getExtras().keySet();
            for (String key : keys)
            {
                Object data = postcard.getExtras().get(key);
                if (data instanceof Integer)
                {
                    temp.withInt(key, (Integer) data);
                } else if (data instanceof String)
                {
                    temp.withString(key, (String) data);
                } else if (data instanceof Float)
                {
                    temp.withFloat(key, (Float) data);
                } else if (data instanceof Long)
                {
                    temp.withLong(key, (Long) data);
                }
            }

            // Starts the redirect from the topmost activity in the app's stack rather than from
            // the passed context.
            temp.navigation(ActivityStack.getInstance().getTopActivity());
        }
    }

    @Override
    public void init(Context context)
    {

    }
}
