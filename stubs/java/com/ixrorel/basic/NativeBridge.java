// Stand-in for the native request signer (library "ixrorel" cannot be had): answers success with the inputs as plain fields, signs nothing.
package com.ixrorel.basic;

import com.ixrorel.basic.bean.HttpEncryptionBean;

import java.util.UUID;

public class NativeBridge {
    private static int mode;

    public static void setMode(int mode) {
        NativeBridge.mode = mode;
    }

    /** 10000 is the success code; p carries the device data, s the form fields, both as given. */
    public HttpEncryptionBean encryptRequest(String version, String time, String deviceData, String body, String[][] params) {
        HttpEncryptionBean bean = new HttpEncryptionBean();
        bean.setCode(10000);
        bean.setKey(String.valueOf(mode));
        bean.setTrace(UUID.randomUUID().toString());
        bean.setSignature("");
        bean.setP(deviceData == null ? "" : deviceData);
        bean.setS(body);
        return bean;
    }
}
