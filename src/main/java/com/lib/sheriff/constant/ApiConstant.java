package com.lib.sheriff.constant;

/**
 * 网络请求常量
 */
public class ApiConstant {
    /**
     * The server address, read each time ApiClient builds a client; a run may point it elsewhere,
     * such as a server on this machine.
     */
    public static String baseUrl = "https://api.novel.example";
    // 超时时间（秒）
    public static int connectTimeout = 15;
    /**
     * Also in seconds, like connectTimeout above.
     */
    public static int readTimeout = 15;
    public static int writeTimeout = 15;
}
