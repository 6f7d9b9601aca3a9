/*
 * Name/value pair used for headers and form parameters; it has no setters.
 */
package app.http;

/**
 * 请求的头结构定义
 */
public class Header {
    private String name, value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
