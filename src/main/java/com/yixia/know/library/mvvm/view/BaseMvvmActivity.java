/*
 * Base screen that inflates its layout through data binding, builds its view model from the
 * subclass, and logs a page-show event when the subclass gives a page source. Loading, empty,
 * error and content states go through a LoadSir service. That service exists only after setLoadSir
 * has wrapped a view, so until then every show method does nothing.
 */
package com.yixia.know.library.mvvm.view;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.yixia.basic.life.model.DataSourceViewModel;
import com.yixia.know.library.loadsir.EmptyCallback;
import com.yixia.know.library.loadsir.ErrorCallback;
import com.yixia.know.library.loadsir.LoadingCallback;
import com.yixia.module.common.core.BaseNightActivity;

import app.log.LogDispatcher;

import java.util.HashMap;

public abstract class BaseMvvmActivity<VM extends DataSourceViewModel, ViewBinding extends ViewDataBinding> extends BaseNightActivity {

    public VM viewModel;

    public ViewBinding binding;
    private LoadService loadService;

    @Override
    public void initView() {
        // Sets the layout from getLayoutId as the content view and keeps the generated binding for
        // subclasses.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // -1 is the default from getPageSource and means nothing is logged; a subclass returning,
        // say, 3 logs the event with source 3.
        if (getPageSource() != -1) {
            HashMap map = new HashMap<>();
            map.put("source", getPageSource());
            LogDispatcher.log(1, "client_page_show", map);
        }
    }

    public abstract VM createViewModel();

    public void showEmpty() {
        if (loadService != null) {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    public void onReload2() {

    }

    public void showError(String message) {
        if (loadService != null) {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    public void showContent() {
        if (loadService != null) {
            loadService.showSuccess();
        }
    }

    public void showLoading() {
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate so the view model is already set when code run from the
        // superclass's onCreate reads it.
        viewModel = createViewModel();
        super.onCreate(savedInstanceState);
    }

    public void setLoadSir(View view) {
        // Wraps the given view with the default LoadSir setup; a retry tap on a callback view
        // calls onReload2, which does nothing unless overridden.
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onReload2();
            }
        });
    }

    public int getPageSource() {
        return -1;
    }
}
