package app.upload.http;

/**
 * Static fields shared process-wide; each stays null until assigned.
 */
public class HttpConstants {

    public static String firstValue, secondValue, thirdValue;

}
