/*
 * Singleton route launcher: build(path) wraps the path in a Navigation, and navigate() asks
 * ARouter to build that path and open its page.
 */
package d.s.c.m.h;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens a page by its route path (through ARouter) with a RouteMessage.
 */
public class Router {
    private static final Router INSTANCE = new Router();

    public static Router getInstance() {
        return INSTANCE;
    }

    public Navigation build(String path) {
        return new Navigation(path);
    }

    /**
     * A non-static inner class, so each Navigation holds a reference to the Router.
     */
    public class Navigation {
        private final String path;

        Navigation(String path) {
            this.path = path;
        }

        public void navigate(RouteMessage message) {
            ARouter.getInstance().build(path).navigation();
        }
    }
}
