/*
 * Base fragment that splits setup into ordered hooks. onCreateView inflates getLayoutId() without
 * attaching it to the container, and onViewCreated calls onViewReady. onActivityCreated then runs
 * initViews and bindData and schedules loadData 150 ms later on the main thread. The delayed call
 * is held in disposables, which onDestroy clears, so a fragment destroyed before the timer fires
 * never reaches loadData.
 */
package app.fragment;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.log.Log2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public abstract class BaseFragment extends Fragment {

    /**
     * Fully qualified class name of the concrete subclass, so each subclass gets its own value.
     */
    public final String tag = getClass().getName();
    /**
     * Holds RxJava subscriptions tied to this fragment's lifetime; anything added here is disposed
     * in onDestroy.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initViews(@NonNull View view);

    public abstract void bindData(@NonNull View view);

    public abstract void onViewReady(@NonNull View view);
    public abstract void loadData();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the inflated layout unattached and leaves it to the fragment
        // machinery to add it to the container.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final View view = getView();
        // initViews always runs before bindData, and both are skipped when getView() yields null.
        if (view != null) {
            initViews(view);
            bindData(view);
        }
        // 延迟150毫秒后在主线程加载数据
        disposables.add(Observable.timer(150, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onDelayed, throwable -> Log2.warnThrowable("BasicFragment", throwable)));
    }

    /**
     * loadData runs even when getView() was null; failures passed to the second handler are logged
     * under the fixed tag "BasicFragment", not this tag.
     */
    private void onDelayed(Long aLong) throws Throwable {
        loadData();
    }


    @Override
    public void onDestroy() {
        // Clearing before super.onDestroy disposes a still-pending timer, so loadData cannot run
        // on a destroyed fragment.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimator(transit, enter, nextAnim);
    }
}
