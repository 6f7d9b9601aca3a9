// Stand-in for the vivo push SDK (com.vivo.push, not on Maven Central): the result of turning push on (0 = success).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
