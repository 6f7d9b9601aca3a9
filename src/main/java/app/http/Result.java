/*
 * Delivered data paired with a source type code and a message.
 */
package app.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Result<T> {
    /**
     * 数据的类型
     *
     * @return 类型信息
     */
    int type();

    /**
     * 数据内容
     */
    T getData();

    String getMessage();

    /**
     * Source-retained constants for type(): 0 means network, 1 means cache.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DataSource {
        int NETWORK = 0,
                CACHE = 1;
    }
}
