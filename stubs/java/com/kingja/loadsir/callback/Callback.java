// Stand-in for LoadSir (com.kingja.loadsir, not on Maven Central): one page state (loading, empty, error...) shown in place of the registered view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout of this state's view. */
    public abstract int onCreateView();

    /** true keeps the registered view visible under this state's view. */
    public boolean getSuccessVisible() {
        return false;
    }

    /** true when the state handles a tap itself; false passes it to the OnReloadListener. */
    public boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public void onViewCreate(Context context, View view) {
    }

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }
}
