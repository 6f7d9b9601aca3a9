/*
 * Hosts a bridge-enabled WebView that loads a URL taken from its arguments, routes links, serves
 * file-chooser requests through an image picker and answers named JavaScript calls. onCreate
 * decodes the URL, onViewReady finds the view, initViews sets up the clients, bindData registers
 * the handlers and loadData starts the load; initViews and loadData use webView, so they need
 * onViewReady first. Page titles and right-button requests reach the host through an optional
 * LiveData, and load progress reaches the activity if it implements ProgressListener. The
 * user-info and HTTP handlers return data only when the page the bridge was last put into shares
 * its host with the starting URL.
 */
package app.web.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import app.base.BaseFragment;
import app.bean.share.ShareInfo;
import app.http.HttpTool;
import app.json.adapter.GsonFactory;
import app.model.ApiResponse;
import app.helper.DeviceUtils;
import app.helper.ThrowableUtil;
import app.lifecycle.AppState;
import app.manager.Managers;
import app.net.request.HttpRequestBuilder;
import app.http.Header;
import app.request.params.ParamsRequest;
import app.request.params.RequestEntity;
import app.ui.dialog.DialogText;
import app.ui.dialog.MessageDialog;
import app.util.ToastUtils;

import com.yixia.js_library.BridgeHandler;
import com.yixia.js_library.BridgeWebView;
import com.yixia.js_library.BridgeWebViewClient;
import com.yixia.js_library.CallBackFunction;
import com.yixia.module.common.ui.R;
import com.yixia.module.common.ui.interfaces.WebViewService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.List;

public class WebViewFragment extends BaseFragment {

    /**
     * onCreate percent-decodes the value stored under this key, so callers pass it encoded; a '+'
     * in an unencoded URL would turn into a space.
     */
    private static final String ARG_URL = "param_url";
    /**
     * Request code for the image picker; onActivityResult ignores results under any other code.
     */
    private static final int REQUEST_FILE_CHOOSER = 17;

    public WebViewFragment() {
    }

    public String url;

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    private MutableLiveData<NotifyMessage> notificationLiveData;

    /**
     * Works like the one-argument form but also keeps a LiveData for title and right-button
     * notices. That LiveData is held in a field, not in the argument bundle.
     */
    public static WebViewFragment newInstance(String url, MutableLiveData<NotifyMessage> notificationLiveData) {
        WebViewFragment fragment = new WebViewFragment(notificationLiveData);
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    public WebViewFragment(MutableLiveData<NotifyMessage> notificationLiveData) {
        this.notificationLiveData = notificationLiveData;
    }

    public BridgeWebView webView;


    private WebViewService webViewService;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Progress is forwarded only if the host activity implements ProgressListener; otherwise
        // the field stays null and onProgressChanged skips it.
        if (getActivity() instanceof ProgressListener) {
            progressListener = (ProgressListener) getActivity();
        }
    }

    /**
     * Pending file-chooser callbacks: the single-URI form comes from openFileChooser and the array
     * form from onShowFileChooser. Each is cleared once answered, so a later request can be
     * stored.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageArray;

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent intent) {
        if (requestCode != REQUEST_FILE_CHOOSER) {
            return;
        }

        if (uploadMessage == null && uploadMessageArray == null) {
            return;
        }

        if (uploadMessage != null && uploadMessageArray == null) {
            // A cancelled pick or a missing intent answers null, which tells the WebView that no
            // file was chosen.
            Uri result = intent == null || resultCode != android.app.Activity.RESULT_OK ? null : intent.getData();
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }

        if (uploadMessage == null && uploadMessageArray != null) {
            Uri result = intent == null || resultCode != android.app.Activity.RESULT_OK ? null : intent.getData();
            // The array form wraps the one picked URI, and a null result stays null rather than
            // becoming an empty array.
            uploadMessageArray.onReceiveValue(result == null ? null : new Uri[]{result});
            uploadMessageArray = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            try {
                String encodedUrl = getArguments().getString(ARG_URL);
                if (encodedUrl != null) {
                    url = URLDecoder.decode(encodedUrl, "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    public void onViewReady(@NonNull View root) {
        webView = root.findViewById(R.id.webView);
    }

    @Override
    public void initViews(@NonNull View root) {
        webView.requestFocusFromTouch();
        // Pages loaded here send the same user agent as the app's own HTTP requests.
        webView.getSettings().setUserAgentString(HttpRequestBuilder.getUserAgent());
        webView.getSettings().setBlockNetworkImage(false);

        // Mixed-content settings exist only from Lollipop on; compatibility mode lets an HTTPS
        // page load some HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The service is looked up through ARouter and bound to this view; handleLink later asks
        // it whether a non-web URL is one it handles.
        webViewService = ARouter.getInstance().navigation(WebViewService.class);
        webViewService.bindWebView(webView, this);

        webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            // All three overloads funnel into the three-argument form, which stores the single-URI
            // callback and opens the picker; the accept-type and capture hints go unused.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, (String) null);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg, null, null);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImagePicker();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressListener != null) {
                    progressListener.onProgress(view, newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (notificationLiveData != null) {
                    // Each title received is pushed to the host as a TYPE_TITLE notice, but only
                    // when a LiveData was given.
                    notificationLiveData.setValue(new NotifyMessage(NotifyMessage.NotifyType.TYPE_TITLE, title));
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true means this fragment keeps the callback and will answer it from
                // onActivityResult.
                uploadMessageArray = filePathCallback;
                openImagePicker();
                return true;
            }
        });
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The bridge is put into this page here, so it is the page whose calls are answered.
                pageUrl = url;
                super.onPageFinished(view, url);
            }

            @Override
            public boolean handleLink(BridgeWebView webView, String url) {
                // A .doc link is not loaded in the page. A dialog asking whether to download in
                // the browser is posted to the view's thread, and on OK the link opens in an
                // outside viewer through ACTION_VIEW.
                if (url.endsWith(".doc")) {
                    WebViewFragment.this.webView.post(new Runnable() {
                        @Override
                        public void run() {
                            MessageDialog.Builder builder = new MessageDialog.Builder(WebViewFragment.this.getContext());
                            builder.setTitle(new DialogText("下载文件"));
                            builder.setMessage(new DialogText("是否跳转到浏览器下载？"));
                            builder.setCancelText(new DialogText("取消"));
                            builder.setOkText(new DialogText("确定"), (dialog, which) -> {
                                dialog.dismiss();
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            });
                            builder.create().show();
                        }
                    });
                    return true;
                }
                // Web links stay in this WebView, and a URL the service claims is left to it.
                // Anything else is offered to other apps as an ACTION_VIEW intent with
                // FLAG_ACTIVITY_NEW_TASK set.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    WebViewFragment.this.webView.loadUrl(url);
                } else if (webViewService != null && webViewService.canHandleUrl(url)) {
                    return true;
                } else {
                    // Hand non-web schemes to another app
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        webView.getContext().startActivity(intent);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void loadData() {
        webView.loadUrl(url);
    }

    @Override
    public void bindData(@NonNull View root) {
        webView.registerHandler("getNativePublicParams", new BridgeHandler() {
            @Override
            public void handler(String data, String callbackId, CallBackFunction function) {
                // The reply starts from the app's signed request headers. A header name that
                // repeats keeps only its last value, because JsonObject replaces a member of the
                // same name.
                List<Header> headers = new HttpRequestBuilder().buildSignedHeaders(false, null, null);

                JsonObject m = new JsonObject();
                for (Header header : headers) {
                    m.addProperty(header.getName(), header.getValue());
                }
                m.addProperty("p1", AppState.deviceInfo.toString());
                // uid appears only for a logged-in user, so a page reading the reply must treat it
                // as optional.
                if (Managers.getMemberManager().isLoggedIn()) {
                    m.addProperty("uid", Managers.getMemberManager().getUser().getUserId());
                }

                m.addProperty("_vApp", ""+1);
                m.addProperty("udid", DeviceUtils.getFinalSystemId(getContext()));
                function.onCallBack(m.toString());
            }
        });
        // Shows whatever the page sent as a toast and replies with a fixed string.
        webView.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, String callbackId, CallBackFunction function) {
                Toast.makeText(getContext(), data, Toast.LENGTH_SHORT).show();

                function.onCallBack("张三是大傻瓜");
            }
        });

        webView.registerHandler("showToast", (data, callbackId, function) -> {
            showToast(data, callbackId, function);
        });

        webView.registerHandler("JS_FINISH", (data, callbackId, function) -> {
            onJsFinish(data, callbackId, function);
        });

        webView.registerHandler("GET_USERINFO", (data, callbackId, function) -> {
            // Replies null, not an error object, both when the page check fails and when no one is
            // logged in, so the page cannot tell these cases apart.
            if (!isPageTrusted() || !Managers.getMemberManager().isLoggedIn()) {
                function.onCallBack(null);
                return;
            }
            String userInfo = GsonFactory.createGson().toJson(Managers.getMemberManager().getUser());
            function.onCallBack(userInfo);
        });
        webView.registerHandler("SHOW_RIGHT_BUTTON", (data, callbackId, function) -> {
            handleShowRightButton(data, callbackId, function);
        });

        webView.registerHandler("HTTP_POST", (data, callbackId, function) -> {
            // Uses the same page check as GET_USERINFO; only when it passes is the request built
            // and sent.
            if (!isPageTrusted()) {
                function.onCallBack(null);
                return;
            }
            handleHttpPost(data, callbackId, function);
        });
    }

    @Override
    public boolean isLoginRequired() {
        // While the WebView has history, each call goes back one page and returns true; once
        // history runs out, the base class's result is returned.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.isLoginRequired();
    }

    private ProgressListener progressListener;

    /** The page the bridge was last put into. */
    private String pageUrl;

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    private boolean isPageTrusted() {
        String current = pageUrl;
        if (current == null || url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(current).getHost());
    }

    /**
     * Always asks for images, whatever accept type the page gave; the pick comes back through
     * onActivityResult under REQUEST_FILE_CHOOSER.
     */
    private void openImagePicker() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("image/*");
        startActivityForResult(i, REQUEST_FILE_CHOOSER);
    }

    private void showToast(String data, String callbackId, CallBackFunction function) {
        if (getActivity() != null) {
            ToastUtils.show(getContext(), data);
        }
    }

    /**
     * Closes the hosting activity through the base class, without reading the data the page sent.
     */
    private void onJsFinish(String data, String callbackId, CallBackFunction function) {
        finishActivity();
    }

    private void handleShowRightButton(String data, String callbackId, CallBackFunction function) {
        ShareInfo shareInfo;
        try {
            // Parsed with a plain Gson instance: null or empty data gives a null ShareInfo, and
            // malformed JSON ends the handler with no notice and no reply.
            shareInfo = new com.google.gson.Gson().fromJson(data, ShareInfo.class);
        } catch (com.google.gson.JsonParseException e) {
            return;
        }
        // The parsed info travels as the payload of a TYPE_RIGHT_BUTTON notice, and data is left
        // unset.
        if (notificationLiveData != null) {
            NotifyMessage message = new NotifyMessage();
            message.setType(NotifyMessage.NotifyType.TYPE_RIGHT_BUTTON);
            message.setPayload(shareInfo);
            notificationLiveData.setValue(message);
        }
    }

    private void handleHttpPost(String data, String callbackId, CallBackFunction function) {
        try {
            Type type = new com.google.gson.reflect.TypeToken<RequestEntity>() {
            }.getType();

            // The page's JSON becomes a RequestEntity, which ParamsRequest wraps for HttpTool. The
            // reply arrives later through BridgeCallback, raw on success or as an error
            // ApiResponse.
            RequestEntity requestEntity = GsonFactory.createGson().fromJson(data, type);

            ParamsRequest request = new ParamsRequest(requestEntity);

            BridgeCallback callback = new BridgeCallback(function);
            disposables.add(HttpTool.requestSimple(request, callback));
        } catch (Exception e) {
            // Any failure while parsing or sending, such as malformed JSON from the page, is
            // answered at once with code -100 and the exception's message. This is the same
            // ApiResponse shape BridgeCallback uses for errors.
            ApiResponse response = new ApiResponse();
            response.setCode(-100);
            response.setMsg(ThrowableUtil.getMessage(e));
            function.onCallBack(GsonFactory.createGson().toJson(response));
        }
    }
}
