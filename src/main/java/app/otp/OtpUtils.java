/*
 * Holder class whose private constructor keeps it from being instantiated.
 */
package app.otp;

public final class OtpUtils {

	/** 不可实例化 */
	private OtpUtils() {
	}
}
