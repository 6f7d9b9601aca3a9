package app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /** A short toast; nothing for an empty text. */
    public static void show(Context context, String text) {
        if (context != null && text != null && !text.isEmpty()) {
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
