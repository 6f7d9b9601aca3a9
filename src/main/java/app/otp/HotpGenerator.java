package app.otp;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;

/**
 * HOTP code生成器根据RFC 4226。
 */
public class HotpGenerator {
  public static final int DEFAULT_WINDOW = 30;
  private static final int DEFAULT_LENGTH = 6;
  private static final int MIN_LENGTH = 1;
  private static final int MAX_DIGITS = 9;
  /**
   * Indexed by digit count: DIGIT_POWERS[6] = 1000000 is the modulus for six digits.
   */
  private static final int[] DIGIT_POWERS = {
    1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000
  };

  /**
   * 对数据计算MAC的函数。
   */
  public interface MacFunction {
    public byte[] computeMac(byte[] data) throws GeneralSecurityException;
  }

  /**
   * 底层加密代码，用于在HOTP算法计算
   */
  private final MacFunction macFunction;
  private final int passCodeLength;

  /**
   *使用默认passcode长度
   * @param macFunction MAC函数
   */
  public HotpGenerator(MacFunction macFunction) {
    this(macFunction, DEFAULT_LENGTH);
  }

  /**
   * 使用默认passcode长度
   * @param mac MAC实例
   */
  public HotpGenerator(Mac mac) {
    this(mac, DEFAULT_LENGTH);
  }

  /**
   * 使用给定passcode长度
   * @param mac MAC实例
   * @param length passcode长度
   */
  public HotpGenerator(final Mac mac, int length) {
    // doFinal resets the Mac after each code. The shared Mac must not be used from two threads at
    // once.
    this(new MacFunction() {
      public byte[] computeMac(byte[] data) {
        return mac.doFinal(data);
      }
    }, length);
  }

  /**
   * 使用给定passcode长度
   * @param macFunction MAC函数
   * @param length passcode长度
   */
  public HotpGenerator(MacFunction macFunction, int length) {
    // length indexes DIGIT_POWERS and sets the pad width, so it must stay within that table.
    if (length < MIN_LENGTH || length > MAX_DIGITS) {
      throw new IllegalArgumentException(
          "PassCodeLength must be between 1 and 9 digits.");
    }
    this.macFunction = macFunction;
    this.passCodeLength = length;
  }

  /**
   * 读取截断的MAC数组的指定偏移量和返回整数值。
   */
    private int readTruncatedInt(byte[] mac, int offset) {
    // Reads four bytes big-endian from offset. Offset is at most 15, so the MAC must be at least
    // 19 bytes; SHA-1 gives 20.
    DataInput in = new DataInputStream(
        new ByteArrayInputStream(mac, offset, mac.length - offset));
    try {
      return in.readInt();
    } catch (IOException e) {
      // This is a very bad situation -- we were given a truncated MAC and
      // couldn't read out an int. Something is seriously wrong here.
      throw new IllegalStateException(e);
    }
  }

  /**
   * 如果代码比所需的代码长度短，在前面补零。
   *
   * @param code HOTP code
   * @return 补零到正确长度的字符串
   */
  private String padCode(int code) {
    String codeStr = Integer.toString(code);
    // Left-pads to passCodeLength, so code 4321 with length 6 becomes 004321. The modulus keeps
    // codes from being longer.
    for (int i = codeStr.length(); i < passCodeLength; i++) {
      codeStr = "0" + codeStr;
    }
    return codeStr;
  }

  /**
   * Generates an HOTP code.
   *
   * @param counter HOTP counter, sometimes called the moving factor
   * @return HOTP code for the counter
   * @throws GeneralSecurityException if there is an error (will never happen from the Android
   *         phone)
   */
  public String generate(long counter) throws GeneralSecurityException {
    return generateWithData(counter, null);
  }

  /**
   * Generates an HOTP code using both an HOTP counter and a byte array.
   *
   * @param counter HOTP counter, sometimes called the moving factor
   * @param data raw byte data to append after the HOTP counter, or null for no data
   * @return HOTP code for the counter
   * @throws GeneralSecurityException if there is an error (will never happen from the Android
   *         phone)
   */
  public String generateWithData(long counter, byte[] data) throws GeneralSecurityException {
    // The counter always takes 8 big-endian bytes, and any extra data follows it. Counter 1
    // encodes as seven zero bytes then 01.
    if (data == null) {
      // Encode the counter using big-endian encoding.
      byte[] encoded = ByteBuffer.allocate(8).putLong(counter).array();

      return generateFromHash(encoded);
    } else {
      // Encode the counter using big-endian encoding, appending extra data.
      byte[] encoded = ByteBuffer.allocate(8 + data.length).
                         putLong(counter).put(data, 0, data.length).array();

      return generateFromHash(encoded);
    }
  }

  /**
   * Generates an HOTP code from a data block, as produced by generateWithData.
   *
   * @param data input data to hash, typically generated internally
   * @return HOTP code for the counter and data
   * @throws GeneralSecurityException if there is an error (will never happen from the Android
   *         phone)
   */
  public String generateFromHash(byte[] data) throws GeneralSecurityException {
    // The input is MACed here, so callers pass the raw counter block, not a hash. Example: a last
    // byte of 0x5A gives offset 10. Bytes 10 to 13 are read as an int, the top bit is cleared, and
    // the result is taken modulo 10^6 for six digits.
    byte[] hash = macFunction.computeMac(data);

    // Use the last 4 bits of the hash as an offset (0 <= offset <= 15).
    // This is the algorithm chosen for simplicity in RFC 4226.
    int offset = hash[hash.length - 1] & 0xf;

    // Take the four bytes of the hash starting at the given offset and
    // interpret the value as a 32-bit big-endian integer.
    int truncatedHash = readTruncatedInt(hash, offset);

    // The most significant bit is set to zero to avoid problems with signed
    // vs. unsigned, so we remove the most significant bit.
    truncatedHash &= 0x7FFFFFFF;

    // Constrain to the correct number of digits by taking the value modulo
    // 10^length.
    truncatedHash %= DIGIT_POWERS[passCodeLength];

    // Convert to a string and pad with zeroes if necessary.
    return padCode(truncatedHash);
  }

  /**
   * Verifies an HOTP code is correct.
   *
   * @param counter HOTP counter, sometimes called the moving factor
   * @param code HOTP code taken as user input
   * @return true if the code is correct
   * @throws GeneralSecurityException if there is an error (will never happen from the Android
   *         phone)
   */
  public boolean verify(long counter, String code) throws GeneralSecurityException {
    // Exact string match, so the code must include its leading zeros.
    return generate(counter).equals(code);
  }

  /**
   * 在[1,1]默认窗口验证TOTP。
   */
  public boolean verifyDefaultWindow(long counter, String code) throws GeneralSecurityException {
    // Accepts one counter on either side of counter as well as counter itself.
    return verifyWindow(code, counter, 1, 1);
  }

  /**
   *使用TOTP搜索token.
   *
   *@param code TOTP密码
   *@param startCounter 搜索起始点
   *@param pastCodes 验证过去的代码的数量
   *@param futureCodes 验证未来代码的数量
   *@return 是否有匹配的代码
   */
  public boolean verifyWindow(String code, long startCounter, int pastCodes, int futureCodes)
      throws GeneralSecurityException {
    // Negative counts become zero, so the window still checks startCounter itself.
    pastCodes = Math.max(pastCodes, 0);
    futureCodes = Math.max(futureCodes, 0);

    // Brute force all the values between startCounter - futureCodes and
    // startCounter + pastCodes
    for (int i = -pastCodes; i <= futureCodes; i++) {
      // i = -pastCodes gives startCounter + pastCodes. With 1 and 1 at counter 100, the tries are
      // 101, 100, 99.
      if (generate(startCounter - i).equals(code)) {
        return true;
      }
    }

    return false;
  }

}
