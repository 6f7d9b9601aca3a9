/*
 * Converts between bytes and text over a power-of-two alphabet, by default the RFC 4648 Base32
 * alphabet held in a shared instance that the static helpers use. Both directions stream bits
 * through an int buffer: decode packs bitsPerChar bits per character and emits whole bytes, while
 * encode packs whole bytes and emits bitsPerChar-bit characters without '=' padding.
 */
package com.ixrorel.basic.otp;

import java.util.HashMap;
import java.util.Locale;

public class Base32String {
    public static final String SEPARATOR = "-";
    private static final Base32String STANDARD;
    private String alphabet;
    private char[] alphabetChars;
    private int bitsPerChar;
    private HashMap<Character, Integer> charIndex;
    private int mask;

    static {
        String keySpace = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        Base32String base32 = new Base32String(keySpace);
        STANDARD = base32;
    }

    /**
     * The alphabet length must be a power of two, since mask is length-1 and bitsPerChar is its
     * log2: 32 characters give mask 31 and 5 bits. A repeated character keeps its last index.
     */
    public Base32String(String keySpace) {
        this.alphabet = keySpace;
        char[] charKeySpace = keySpace.toCharArray();
        this.alphabetChars = charKeySpace;
        this.mask = charKeySpace.length - 1;
        this.bitsPerChar = Integer.numberOfTrailingZeros(charKeySpace.length);
        this.charIndex = new HashMap();
        int i = 0;
        while (true) {
            char[] cArr = this.alphabetChars;
            if (i >= cArr.length) {
                return;
            }
            this.charIndex.put(Character.valueOf(cArr[i]), Integer.valueOf(i));
            i++;
        }
    }

    public static byte[] decodeString(String encoded) throws DecodingException {
        return getInstance().decode(encoded);
    }

    public static String encodeBytes(byte[] bytes) {
        return getInstance().encode(bytes);
    }

    public static Base32String getInstance() {
        return STANDARD;
    }

    public byte[] decode(String encoded) throws DecodingException {
        // Hyphens, spaces and trailing '=' are dropped and letters uppercased, so lowercase or
        // grouped input still matches the uppercase alphabet.
        String encoded2 = encoded.trim().replaceAll(SEPARATOR, "").replaceAll(" ", "").replaceFirst("[=]*$", "").toUpperCase(Locale.US);
        if (encoded2.length() == 0) {
            return new byte[0];
        }
        // Only whole bytes are produced: 8 characters give 40 bits, which is 5 bytes, and leftover
        // bits short of a byte are dropped.
        byte[] out = new byte[(encoded2.length() * this.bitsPerChar / 8)];
        int buffer = 0;
        int next = 0;
        int bitsLeft = 0;
        for (char encodedChar : encoded2.toCharArray()) {
            if (!this.charIndex.containsKey(Character.valueOf(encodedChar))) {
                throw new DecodingException("Illegal character: " + encodedChar);
            }
            buffer = (this.charIndex.get(Character.valueOf(encodedChar)).intValue() & this.mask) | (buffer << this.bitsPerChar);
            bitsLeft += this.bitsPerChar;
            if (bitsLeft >= 8) {
                out[next] = (byte) (buffer >> (bitsLeft - 8));
                bitsLeft -= 8;
                next++;
            }
        }
        return out;
    }

    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    public String encode(byte[] data) {
        if (data.length == 0) {
            return "";
        }
        // 268435456 is 2^28, so any smaller length keeps length*8 below 2^31 and the int
        // arithmetic below cannot overflow.
        if (data.length >= 268435456) {
            throw new IllegalArgumentException();
        }
        // This is the ceiling of bits over bitsPerChar: 1 byte gives (8+4)/5 = 2 characters, and 5
        // bytes give 8.
        int outputLength = (((data.length * 8) + this.bitsPerChar) - 1) / this.bitsPerChar;
        StringBuilder result = new StringBuilder(outputLength);
        int i = 1;
        int buffer = data[0];
        int bitsLeft = 8;
        while (true) {
            if (bitsLeft <= 0 && i >= data.length) {
                return result.toString();
            }
            // With enough bits buffered, fall through and emit. Otherwise refill from the next
            // byte or, at the end, pad with zero bits up to one character.
            if (bitsLeft >= this.bitsPerChar) {
            } else if (i < data.length) {
                buffer = (buffer << 8) | (data[i] & 255);
                bitsLeft += 8;
                i++;
            } else {
                int pad = this.bitsPerChar - bitsLeft;
                buffer <<= pad;
                bitsLeft += pad;
            }
            // Emits the top bitsPerChar of the pending bitsLeft bits; the single byte 0xFF yields
            // indices 31 and 28, giving "74".
            result.append(this.alphabetChars[this.mask & (buffer >> (bitsLeft - this.bitsPerChar))]);
            bitsLeft -= this.bitsPerChar;
        }
    }

    public static class DecodingException extends Exception {
        public DecodingException(String message) {
            super(message);
        }
    }
}
