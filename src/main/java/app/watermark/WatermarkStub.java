/*
 * Empty class with no fields or methods.
 */
package app.watermark;

public class WatermarkStub {
}
