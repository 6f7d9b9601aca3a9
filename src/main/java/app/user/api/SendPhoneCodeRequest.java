/*
 * Asks the server to send an SMS code to a phone through /user/sms/sendPhoneCode and parses the
 * reply as ApiResponse<Object>. putSmsParams adds the phone number and SMS type in plain form, and
 * adds both again Base64-encoded.
 */
package app.user.api;

import android.util.Base64;

import app.net.request2.BaseRequest;
import app.model.ApiResponse;
import app.json.adapter.GsonFactory;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;

public class SendPhoneCodeRequest extends BaseRequest<Object> {

    @Override
    public void parseBody(Reader reader) {
        Type type = new TypeToken<ApiResponse<Object>>(){}.getType();
        result = GsonFactory.gson.fromJson(reader, type);
    }

    public void putSmsParams(String phone, int type) {
        // "bd" carries the phone and sms type again as Base64-encoded JSON
        JsonObject json = new JsonObject();
        json.addProperty("phone", phone);
        // smsType is stored as a JSON number but sent as a string param. For type 3 with phone
        // "13800000000", the JSON is {"phone":"13800000000","smsType":3}, while the plain smsType
        // param is "3".
        json.addProperty("smsType", type);
        // Base64.DEFAULT adds line breaks, and getBytes uses the platform default charset.
        String bd = Base64.encodeToString(json.toString().getBytes(), Base64.DEFAULT);
        addParam("bd", bd);
        addParam("phone", phone);
        addParam("smsType", String.valueOf(type));
    }

    @Override
    public String getApiPath() {
        return "/user/sms/sendPhoneCode";
    }

    /**
     * These int constants are kept in source only, and each one's value matches its numeric
     * suffix.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SmsType {
        int SMS_TYPE_7 = 7;
        int SMS_TYPE_1 = 1;
        int SMS_TYPE_2 = 2;
        int SMS_TYPE_3 = 3;
        int SMS_TYPE_4 = 4;
        int SMS_TYPE_5 = 5;
        int SMS_TYPE_6 = 6;
    }
}
