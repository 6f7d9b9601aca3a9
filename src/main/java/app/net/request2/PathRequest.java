/*
 * Request whose API path comes from its constructor rather than an override.
 */
package app.net.request2;

/** 相对地址的网络请求 */
public abstract class PathRequest<T> extends BaseRequest<T> {

  private String path;

  public PathRequest(String path) {
    this.path = path;
  }

  @Override
  public String getApiPath() {
    return path;
  }
}
