/*
 * Acts as an ARouter interceptor with priority 2 that blocks listed routes while youth mode is on.
 * Every call ends in exactly one callback: interrupt for a blocked path, continue for everything
 * else.
 */
package app.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import app.util.ToastUtils;
import app.manager.Managers;

import java.util.Arrays;
import java.util.List;

@Interceptor(
        name = "青少年模式拦截器",
        priority = 2
)
public class YouthModeInterceptor implements IInterceptor {

    private Context context;

    /**
     * 开启青少年模式时，禁止访问的路由地址
     */
    private final List<String> allowedPaths = Arrays.asList(
            "/home/user",
            "/interaction/comment"
    );

    private void showYouthModeToast() {
        ToastUtils.show(context, "青少年模式，暂不支持此功能");
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (Managers.getKidModeManager().hasPassword()
                && allowedPaths.contains(postcard.getPath())) {
            // Posts the toast to the main looper, so it can be shown whichever thread calls
            // process.
            new Handler(Looper.getMainLooper())
                    .post(() -> showYouthModeToast());
            callback.onInterrupt(new RuntimeException("青少年模式，暂不支持此功能"));
            return;
        }
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
