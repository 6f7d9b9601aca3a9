package app.otp;

import com.ixrorel.basic.otp.OtpSourceException;

import java.util.Collection;

/**
 * Code generation and verification over a shared time step and time correction.
 */
public interface OtpGenerator {
	/**
	 * 生成指定密钥的TOTP passcode。
	 * @return TOTP passcode
	 */
	String generateFor(String secret, String secretType) throws OtpSourceException;

	/**
	 * 生成TOTP passcode。
	 * @param secret 密钥
	 * @return passcode
	 */
	String generateCurrent(String secret) throws OtpSourceException;

	TimeCorrectionStore getTimeCorrection();
	int verifyAny(Collection<String> passes);

	/**
	 * 底层TOTP时间步。
	 */
	TimeStep getTimeStep();
}
