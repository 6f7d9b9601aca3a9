// Stand-in for the QQ open SDK (com.tencent.tauth, not on Maven Central): the result of a QQ sign-in or share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
