/*
 * Static helper mapping a Result to a type code, here always 0.
 */
package app.http;

/**
 * 结果数据处理
 */
public final class ResponseUtils {

    public static <T> int getType(Result<T> result) {
        return 0;
    }
}
