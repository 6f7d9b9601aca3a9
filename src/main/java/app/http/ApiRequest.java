package app.http;

import androidx.annotation.Nullable;

import okhttp3.Response;

import java.util.List;
import java.util.Map;

/**
 * 定义网络请求结构
 */
public interface ApiRequest<T> {

    /**
     * 获取所有头
     *
     * @return 所有头
     */
    @Nullable
    Map<String, String> getHeaders();

    /**
     * 获取所有格式参数
     *
     * @return 所有格式参数
     */
    @Nullable
    List<Header> getParams();

    /**
     * 获取URL
     *
     * @return URL字符串
     */
    String getUrl();

    /**
     * 获取所有RUN参数
     *
     * @return RUN参数
     */
    String getBody();

    /**
     * 请求开始前做的事情
     */
    void onStart();

    /**
     * 请求开始前做的预处理
     *
     * @param headers 预处理头
     * @param forms   预处理格式参数
     */
    void onPrepare(final List<Header> headers, final List<Header> forms);

    /**
     * 处理响应数据
     *
     * @param response 响应结果
     */
    void onResponse(Response response) throws Exception;

    /**
     * 错误信息处理
     *
     * @param headers    额外的响应头
     * @param parameters 额外的提交参数
     * @param throwable  错误
     */
    void onError(final List<Header> headers, final List<Header> parameters, final Throwable throwable);

    /**
     * 获取数据结果
     *
     * @return 数据结果信息
     */
    T getResult();
}
