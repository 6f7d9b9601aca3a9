/*
 * Produces the current six-digit TOTP code for one Base32 secret. currentCode reads the corrected
 * clock from TimeCorrectionStore and turns its seconds into a step index with TimeStep. It then
 * gets an HOTP value for that index from HotpGenerator, using an HMAC-SHA1 Mac built from the
 * decoded secret. An empty secret or a crypto error ends in the fixed fallback string, while a
 * secret that cannot be decoded makes currentCode return null.
 */
package app.otp;

import com.ixrorel.basic.otp.Base32String;
import com.ixrorel.basic.otp.OtpSourceException;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TotpGenerator {
    /** 默认数字 */
    private static final int DEFAULT_DIGITS = 6;

    /**
     * All three are set once in the constructor and read on every currentCode call.
     */
    private TimeCorrectionStore timeCorrection;
    private TimeStep timeStep;
    private String secret;

    public TotpGenerator(TimeCorrectionStore timeCorrection, TimeStep timeStep,String secret ){
        this.timeCorrection = timeCorrection;
        this.timeStep = timeStep;
        this.secret = secret;
    }
    /**
     * 根据Base32编码的密钥和计数器生成HOTP值。
     *
     * @param secretKey Base32编码的密钥
     * @param counter 计数器
     * @return 六位数
     * @throws OtpSourceException 密钥为空或加密失败
     */
    private String generate(String secretKey, long counter) throws OtpSourceException {
        // Throws, so currentCode turns this case into its fallback string.
        if(secretKey == null || secretKey.length() == 0){
            throw new OtpSourceException("Null or empty secret");
        }

        try{
            // A fresh Mac is built from the decoded key on every call.
            HotpGenerator.MacFunction macFunction = buildMacFunction(secretKey);
            // A secret that can't be decoded gives no code, so no entry matches it.
            if(macFunction == null){
                return null;
            }
            HotpGenerator hotpGenerator =
                    new HotpGenerator(macFunction, DEFAULT_DIGITS);

            // The step index is the HOTP counter.
            return hotpGenerator.generate(counter);
        }catch(GeneralSecurityException e){
            // Wrapping the error lets currentCode catch a single exception type.
            throw new OtpSourceException("Crypto failure", e);
        }
    }

    /**
     * 设置MAC功能上下文（实例加密）和算法
     * @param encodedKey secret key编码为Base32
     * @return MAC函数（即HMACSHA1），失败时为null
     */
    private HotpGenerator.MacFunction buildMacFunction(String encodedKey){
        try{
            // Base32 decoding failures, an unknown algorithm and a rejected key are all printed
            // and end in a null return.
            byte[] key = Base32String.decodeString(encodedKey);
            String algoName = "HMACSHA1";

            final Mac mac = Mac.getInstance(algoName);
            mac.init(new SecretKeySpec(key, ""));

            return new HotpGenerator.MacFunction(){
                @Override
                public byte[] computeMac(byte[] data) {
                    // doFinal resets the Mac after each call, so the same instance can compute
                    // later MACs.
                    return mac.doFinal(data);
                }
            };
        } catch (Base32String.DecodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     *返回当前TOTP。
     */
    public String currentCode(){
        try {
            // Integer division drops the milliseconds. For example, 95500 ms is 95 s, which is
            // step index 3 with a 30-second step.
            long timeSeconds = timeCorrection.getCorrectedTimeMillis() / 1000;
            long index = timeStep.stepIndex(timeSeconds);
            return generate(secret, index);
        } catch (OtpSourceException e) {
            e.printStackTrace();
        }

        // Returned only after an OtpSourceException; a null from generate is passed through
        // instead.
        return "000000";
    }
}
