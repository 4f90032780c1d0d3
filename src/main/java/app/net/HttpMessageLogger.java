/*
 * Forwards each line from OkHttp's logging interceptor to LogUtil at info level with a fixed
 * prefix, and swallows any exception the logger throws.
 */
package app.net;

import com.lib.sheriff.util.LogUtil;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpMessageLogger implements HttpLoggingInterceptor.Logger {

        @Override
        public void log(String message) {
            try {
                LogUtil.i("OkHttpMessage:数据：" + message);
            }catch (Exception e){
            }
        }

}
