/*
 * Sends each request through ApiClient.encryptBody when the flag is true, then passes it down the
 * chain. If encryption throws, the exception is printed and logged, and the original request goes
 * out unchanged instead of the call failing.
 */
package app.net;

import com.lib.sheriff.util.LogUtil;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class EncryptInterceptor implements Interceptor {
    public final boolean encrypt;

    public EncryptInterceptor(boolean encrypt) {
        this.encrypt = encrypt;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        try {
            if (encrypt) {
                request = ApiClient.encryptBody(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("intercept: 加密失败");
        }
        return chain.proceed(request);
    }
}
