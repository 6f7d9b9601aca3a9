// Stand-in for LoadSir (com.kingja.loadsir, not on Maven Central): swaps the registered view for a state's view inside the wrapping frame.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * Puts a frame where the registered view stood and swaps page-state views in and out of it. A
 * state class is made on its first show here, unlike LoadSir, which throws
 * IllegalArgumentException for a callback not added through its builder.
 */
public class LoadService {
    private final View target;
    private final FrameLayout frame;
    private final Callback.OnReloadListener listener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Callback, View> views = new HashMap<>();
    private Callback current;

    LoadService(View target, Callback.OnReloadListener listener) {
        this.target = target;
        this.listener = listener;
        frame = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(frame, index, params);
        }
        frame.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showSuccess() {
        detachCurrent();
        target.setVisibility(View.VISIBLE);
    }

    /** Shows the state of this class, made once (no-argument constructor) and kept. */
    public void showCallback(Class<? extends Callback> type) {
        Callback callback = callbacks.get(type);
        if (callback == null) {
            try {
                callback = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Callback " + type.getName() + " cannot be created", e);
            }
            callbacks.put(type, callback);
        }
        if (callback == current) {
            return;
        }
        detachCurrent();
        Context context = frame.getContext();
        View view = views.get(callback);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(callback.onCreateView(), frame, false);
            final Callback tapped = callback;
            view.setOnClickListener(v -> {
                if (!tapped.onReloadEvent(context, v) && listener != null) {
                    listener.onReload(v);
                }
            });
            views.put(callback, view);
            callback.onViewCreate(context, view);
        }
        frame.addView(view);
        target.setVisibility(callback.getSuccessVisible() ? View.VISIBLE : View.INVISIBLE);
        current = callback;
        callback.onAttach(context, view);
    }

    private void detachCurrent() {
        if (current != null) {
            frame.removeView(views.get(current));
            current.onDetach();
            current = null;
        }
    }
}
