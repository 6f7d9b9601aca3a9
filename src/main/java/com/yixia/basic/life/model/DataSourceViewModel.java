package com.yixia.basic.life.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.lang.reflect.Method;

/**
 * ViewModel whose request sources are set by its generated binder, the class named
 * "<ViewModel>_Auto": bind(vm) when it is made, cancel(vm) when it is cleared. A ViewModel that
 * has no binder has nothing to bind.
 */
public class DataSourceViewModel extends AndroidViewModel {

    public DataSourceViewModel(@NonNull Application application) {
        super(application);
        callBinder("bind");
    }

    @Override
    protected void onCleared() {
        callBinder("cancel");
        super.onCleared();
    }

    private void callBinder(String name) {
        Class<?> binder;
        try {
            binder = Class.forName(getClass().getName() + "_Auto");
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            for (Method method : binder.getMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(this)) {
                    method.invoke(binder.getDeclaredConstructor().newInstance(), this);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(binder.getName() + "." + name, e);
        }
    }
}
