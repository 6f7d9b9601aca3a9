// Stand-in for the native signer's result bean (see NativeBridge): the code and the header values it hands back.
package com.ixrorel.basic.bean;

public class HttpEncryptionBean {
    private int code;
    private String key, trace, signature, p, s;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getTrace() { return trace; }
    public void setTrace(String trace) { this.trace = trace; }
    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
    public String getP() { return p; }
    public void setP(String p) { this.p = p; }
    public String getS() { return s; }
    public void setS(String s) { this.s = s; }
}
