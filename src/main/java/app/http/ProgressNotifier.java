/*
 * Static helper taking a progress listener, a byte count and a total.
 */
package app.http;

public final class ProgressNotifier {

    public static void notifyProgress(ProgressListener listener, long rate, long total) {
    }
}
