/*
 * Process-wide list of BasicActivity instances, created lazily on the first getInstance call, with
 * the most recently added entry treated as the top.
 */
package app.lifecycle;

import androidx.annotation.Nullable;

import com.ixrorel.basic.ui.BasicActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    private static ActivityStack instance;

    private final List<BasicActivity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * 获取栈顶的Activity
     */
    @Nullable
    public BasicActivity getTopActivity() {
        // Gives null for an empty list instead of throwing.
        return activities.size() <= 0 ? null : activities.get(activities.size() - 1);
    }

    public List<BasicActivity> getActivities() {
        // Returns the backing list itself, so changes made through it change the stack.
        return activities;
    }

    public void removeActivity(BasicActivity act) {
        activities.remove(act);
    }

    public void addActivity(BasicActivity act) {
        activities.add(act);
    }
}
