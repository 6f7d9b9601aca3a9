package com.ixrorel.basic.utils;

import java.security.MessageDigest;

public class MD5 {
    //十六进制下数字到字符的映射数组
    private final static String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    static {
        System.loadLibrary("c++_shared");
        System.loadLibrary("ixrorel");
    }

    /**
     * 把字节数组转为十六进制字符串
     */
    public static String toHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte aByte : bytes) {
            stringBuilder.append(byteToHex(aByte));
        }
        return stringBuilder.toString();
    }

    /**
     * return hex string of the specified byte.
     */
    private static String byteToHex(byte brute) {
        int iRet = brute;
        if (iRet < 0) {
            // Maps a signed byte to 0..255, e.g. -1 becomes 255, written "ff".
            iRet += 256;
        }
        // High nibble, then low nibble: 171 gives 10 and 11, written "ab".
        int iD1 = iRet / 16;
        int iD2 = iRet % 16;
        return (HEX_DIGITS[iD1] + HEX_DIGITS[iD2]);
    }

    /**
     * return md5 hash string of the specified string.
     * 出错时返回原字符串
     */
    public static String md5String(String original) {
        try {
            // getBytes() uses the platform default charset. A null input throws inside the try, so
            // null is returned.
            return original = toHex(MessageDigest.getInstance("MD5").digest(original.getBytes()));
        } catch (Exception exception) {
            return original;
        }
    }

    /**
     * return md5 hash string of the specified bytes.
     * 出错时返回 "EOF"
     */
    public static String md5Bytes(byte[] brutes) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(brutes));
        } catch (Exception exception) {
            // A real digest is always 32 hex characters, so "EOF" can be told apart by its length.
            return "EOF";
        }
    }

    /**
     * 由 native 库实现
     *
     * @param filePath 文件路径
     */
    public static native String file(String filePath);

}
