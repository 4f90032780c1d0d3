package com.lib.sheriff.mvp.netComponet;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求失败的时候重新发起请求的拦截器 可设置条数（可选择性的加入到OkHttpClient中）
 */

public class RetryInterceptor implements Interceptor {

    private int maxRetry; //最大重试次数

    public RetryInterceptor(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Each call counts its own tries, because one interceptor instance is shared across
        // requests.
        int retryNum = 0;//假如设置为3次重试的话，则最大可能请求4次（默认1次+3次重试）
        Request request = chain.request();
        Response response = chain.proceed(request);
        // With maxRetry 3, at most 4 attempts are made; an unsuccessful response after the last
        // try is returned as is.
        while (!response.isSuccessful() && retryNum < maxRetry) {
            retryNum++;
            // The failed answer is closed before the next try, so its body and connection are let
            // go.
            response.close();
            response = chain.proceed(request);
        }

        return response;
    }
}
