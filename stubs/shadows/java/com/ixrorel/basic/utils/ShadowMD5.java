// Stand-in for the native MD5.file (library "ixrorel"), which can't load on the JVM: the file's MD5 as lower-case hex, null when it can't be read.
package com.ixrorel.basic.utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = MD5.class, isInAndroidSdk = false)
public class ShadowMD5 {

    @Implementation
    protected static String file(String filePath) {
        try (InputStream in = Files.newInputStream(Paths.get(filePath))) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            return MD5.toHex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
