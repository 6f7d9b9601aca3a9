package app.upload.http;

/**
 * Static fields shared process-wide: the scheme prefix (the server switcher sets it), the API
 * host and the request version. A request goes to firstValue + secondValue + its API path.
 */
public class HttpConstants {

    public static String firstValue = "https://", secondValue = "api.know.example", thirdValue = "1.0";

}
