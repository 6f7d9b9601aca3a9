/*
 * Single no-argument callback for a scroll-related event.
 */
package app.scroll;

public interface ScrollCallback {

    void onEvent();
}
