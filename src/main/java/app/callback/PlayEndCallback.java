package app.callback;

/**
 * An action taken on the view shown when a video ends: 1 exit, 2 replay, 3 next.
 */
public interface PlayEndCallback {

    void onAction(int actionType);
}
