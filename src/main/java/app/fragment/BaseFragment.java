package app.fragment;

import a.b.d0;
import a.b.i0;
import a.b.j0;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.log.Log2;

import e.a.a.c.g0;
import e.a.a.d.b_2;

import java.util.concurrent.TimeUnit;

/**
 * Subclasses supply the layout and hooks; view setup and the delayed data load follow a fixed
 * order.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Uses the runtime class name, so each subclass gets its own tag.
     */
    public final String tag = getClass().getName();
    public b_2 disposables = new b_2();

    @d0
    public abstract int getLayoutId();

    public abstract void initViews(@i0 View view);

    public abstract void bindData(@i0 View view);

    public abstract void onViewReady(@i0 View view);
    public abstract void loadData();


    @Override
    public void Z0(@j0 Bundle savedInstanceState) {
        super.Z0(savedInstanceState);
    }

    @j0
    @Override
    public View onCreateView(@i0 LayoutInflater inflater, @j0 ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view, while
        // container still supplies the layout params.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@i0 View view, @j0 Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewReady runs from onViewCreated, separately from initViews and bindData.
        onViewReady(view);
    }

    @Override
    public void T0(@j0 Bundle savedInstanceState) {
        super.T0(savedInstanceState);
        final View view = x0();
        // initViews always runs before bindData, and both are skipped when x0() yields null.
        if (view != null) {
            initViews(view);
            bindData(view);
        }
        // 延迟150毫秒后在主线程加载数据
        disposables.b(g0.o7(150, TimeUnit.MILLISECONDS)
                .t4(e.a.a.a.e.b_2.d())
                .f6(this::onDelayed, throwable -> Log2.warnThrowable("BasicFragment", throwable)));
    }

    /**
     * loadData runs even when x0() was null; failures passed to the second handler are logged
     * under the fixed tag "BasicFragment", not this tag.
     */
    private void onDelayed(Long aLong) throws Throwable {
        loadData();
    }


    @Override
    public void e1() {
        disposables.g();
        super.e1();
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimator(transit, enter, nextAnim);
    }
}
