package app.shared.common.tools.base.record.video;

import android.content.Context;

/**
 * The camera recording controller, one per process: init makes it for the app's context.
 */
public class RecordController {
    private static RecordController instance;

    private final Context context;

    private RecordController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static RecordController getInstance() {
        return instance;
    }

    public static synchronized RecordController init(Context context) {
        if (instance == null) {
            instance = new RecordController(context);
        }
        return instance;
    }
}
