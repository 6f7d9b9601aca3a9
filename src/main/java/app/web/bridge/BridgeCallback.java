/*
 * Adapts an HTTP result callback into a JavaScript bridge reply. Success data goes to the page
 * unchanged, while an error is wrapped in an ApiResponse with its code and message and sent as
 * JSON.
 */
package app.web.bridge;

import app.http.ResultCallback;
import app.json.adapter.GsonFactory;
import app.model.ApiResponse;
import com.yixia.js_library.CallBackFunction;

public class BridgeCallback implements ResultCallback<String> {
    private final CallBackFunction function;

    public BridgeCallback(CallBackFunction function) {
        this.function = function;
    }

    @Override
    public void onSuccess(String data) {
        function.onCallBack(data);
    }

    @Override
    public void onError(int code, String msg) {
        ApiResponse response = new ApiResponse();
        response.setCode(code);
        response.setMsg(msg);

        function.onCallBack(GsonFactory.createGson().toJson(response));
    }
}
