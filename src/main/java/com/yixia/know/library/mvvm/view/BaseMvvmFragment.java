/*
 * Fragment counterpart of the data-binding base screen. onCreateView inflates the layout and
 * returns the binding root, and onActivityCreated creates the view model and logs a page-show
 * event when a page source is set. onDestroy drops the binding, view model and LoadSir service.
 * State switching goes through loadService, which setLoadSir fills; before that and after
 * onDestroy the show methods are no-ops.
 */
package com.yixia.know.library.mvvm.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.yixia.basic.life.model.DataSourceViewModel;
import com.yixia.know.library.loadsir.EmptyCallback;
import com.yixia.know.library.loadsir.ErrorCallback;
import com.yixia.know.library.loadsir.LoadingCallback;
import com.yixia.know.library.loadsir.NetWorkErrorCallback;

import app.log.LogDispatcher;
import app.base.BaseFragment;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public abstract class BaseMvvmFragment<VM extends DataSourceViewModel, ViewBinding extends ViewDataBinding> extends BaseFragment {
    public ViewBinding binding;

    /** The binding, as the person lists name it. */
    public ViewBinding getMBinding() {
        return binding;
    }
    public VM viewModel;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Created before super.onActivityCreated so the view model is ready for anything the
        // superclass does in that call.
        viewModel = createViewModel();
        super.onActivityCreated(savedInstanceState);
        if (getPageSource() != -1) {
            HashMap map = new HashMap<>();
            map.put("source", getPageSource());
            LogDispatcher.log(1, "client_page_show", map);
        }
    }

    public abstract VM createViewModel();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and not attached, since the fragment framework adds the returned
        // root view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
        return binding.getRoot();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the fragment keeps no views or view model after destruction; code reading
        // these fields after onDestroy gets null.
        binding = null;
        viewModel = null;
        loadService = null;
    }

    public void showEmpty() {
        if (loadService != null) {
            loadService.showCallback(EmptyCallback.class);
        }
    }


    public void showError(String errorMsg) {
        if (loadService != null) {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    public void showNetworkError() {
        if (loadService != null) {
            loadService.showCallback(NetWorkErrorCallback.class);
        }
    }

    public void onReload(View v) {
        // By default a retry tap only switches to the loading state; a subclass override replaces
        // this behaviour.
        showLoading();
    }

    @Override
    public void onViewReady(@NonNull @NotNull View view) {

    }

    public void setLoadSir(View view) {
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {

            @Override
            public void onReload(View v) {
                // Qualified call so that a subclass override of onReload is the one that runs.
                BaseMvvmFragment.this.onReload(v);
            }
        });
    }

    public void showContent() {
        if (loadService != null) {
            loadService.showSuccess();
        }
    }
    public int getPageSource() {
        return -1;
    }
    public void showLoading() {
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
    }

    /**
     * Null until setLoadSir runs, and reset to null in onDestroy.
     */
    public LoadService loadService;
}
