package com.client.data.source;

/**
 * A DataSource fired by its params: each value set on requestData loads a request.
 */
public abstract class RequestFactory<P, R> extends DataSource<P, R> {

    public final androidx.lifecycle.MutableLiveData<P> requestData = new androidx.lifecycle.MutableLiveData<>();

    /** Built on the main thread (ViewModel binders), where LiveData takes observers. */
    public RequestFactory() {
        requestData.observeForever(this::load);
    }
}
