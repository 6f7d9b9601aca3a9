/*
 * Sends a message using an Android Context. LogConfig stores one instance of it.
 */
package app.log;

import android.content.Context;

public interface ReportSender {
	void send(final Context context, final String msg);
}
