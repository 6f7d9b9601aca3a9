package app.web.bridge;

import app.http.ResultCallback;
import app.json.adapter.GsonFactory;
import app.model.ApiResponse;
import d.s.b.e_2;

public class BridgeCallback implements ResultCallback<String> {
    private final e_2 function;

    public BridgeCallback(e_2 function) {
        this.function = function;
    }

    @Override
    public void onSuccess(String data) {
        function.a(data);
    }

    @Override
    public void onError(int code, String msg) {
        ApiResponse response = new ApiResponse();
        response.setCode(code);
        response.setMsg(msg);

        function.a(GsonFactory.createGson().toJson(response));
    }
}
