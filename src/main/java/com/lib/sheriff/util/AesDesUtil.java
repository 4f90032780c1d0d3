package com.lib.sheriff.util;

/**
 * Stand-in: the request body encryption needs the server's key, which this project does not have.
 * Only EncryptInterceptor built with true calls it, and no caller builds one so; its failure lets
 * the plain request go on.
 */
public class AesDesUtil {
    public static String encode(String data) {
        // Every call throws, whatever the input, so no value is ever returned.
        throw new UnsupportedOperationException("the server's encryption key is not known here");
    }
}
