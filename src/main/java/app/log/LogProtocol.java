/*
 * The six level channels that Log2 forwards to. Each returns an int that Log2 hands back to its
 * caller.
 */
package app.log;

public interface LogProtocol {
    int v(String tag, String msg);

    int d(String tag, String msg);

    int i(String tag, String msg);

    int w(String tag, String msg);

    int e(String tag, String msg);

    int a(String tag, String msg);
}
