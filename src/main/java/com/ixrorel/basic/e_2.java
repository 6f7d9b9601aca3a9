/*
 * Declares native methods implemented in the ixrorel library. When the class is first initialized,
 * the static block loads c++_shared and then ixrorel; if either library is absent,
 * UnsatisfiedLinkError is thrown at that point.
 */
package com.ixrorel.basic;

import android.app.Application;

import com.ixrorel.basic.bean.HttpEncryptionBean;

public class e_2 {

    public static native void i(Application application, byte[] data);

    public static native void m(int mode);

    public synchronized native HttpEncryptionBean g(String method, String path, String query, String token, String[][] requestBody);

    static {
        System.loadLibrary("c++_shared");
        System.loadLibrary("ixrorel");
    }

}
