/*
 * Builds Retrofit service proxies on an OkHttp client. Its application interceptors run in the
 * order they are added: header stamping, retry, body logging, then an encryption stage that is
 * built switched off. create checks that the base URL ends in "/" and rejects any service type
 * that is not a plain interface. encryptBody turns a request body into text, puts "{}" in place of
 * an empty body, encrypts the text when it starts like a JSON object, and sends it again as a POST
 * with a JSON type. EncryptInterceptor is its only caller here.
 */
package app.net;

import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.lib.sheriff.constant.ApiConstant;
import com.lib.sheriff.converter.Des3ConverterFactory;
import com.lib.sheriff.mvp.netComponet.RetryInterceptor;
import com.lib.sheriff.util.AesDesUtil;
import com.lib.sheriff.util.LogUtil;
import com.solvetix.hl.MyApp;

import app.util.VerName;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class ApiClient {

    /**
     * Each call builds a new OkHttpClient and a new Retrofit, so services made by separate calls
     * share no connection pool or dispatcher. The presenters call this once for every request they
     * send.
     */
    public static <T> T create(final Class<T> service) {
        HeaderInterceptor interceptor = new HeaderInterceptor();
        String baseUrl = ApiConstant.baseUrl;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        builder.addInterceptor(interceptor);

        builder.addInterceptor(new RetryInterceptor(3));

        // The logger sees each request after the headers are set but before EncryptInterceptor. If
        // encryption were turned on, the logged bodies would still be plain text. BODY level logs
        // every header, TOKEN included, and every full body.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpMessageLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);

        // Passing false makes the interceptor send every request through unchanged, so encryptBody
        // never runs on this client.
        builder.addInterceptor(new EncryptInterceptor(false));
        // All three timeouts come from ApiConstant and are read as seconds.
        builder.connectTimeout(ApiConstant.connectTimeout, TimeUnit.SECONDS);
        builder.readTimeout(ApiConstant.readTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(ApiConstant.writeTimeout, TimeUnit.SECONDS);

        OkHttpClient client = builder.build();
        // Gson's factory answers every type, so the Des3 factory after it is never consulted.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(createUrl(baseUrl))
                .client(client)
                // Answers come on the main thread, where the presenters touch the views;
                // Retrofit finds that executor by itself only on a Dalvik VM.
                .callbackExecutor(ContextCompat.getMainExecutor(MyApp.instance))
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(Des3ConverterFactory.create())
                .build();

        // Only plain interfaces such as NovelApi pass these checks. They run after the client has
        // been built, so a rejected type still costs a client build.
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (service.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        return retrofit.create(service);
    }

    /**
     * A request with no body, as in every GET here, comes back unchanged. Otherwise the body is
     * decoded as text and encrypted only if it starts with "{". The request is always rebuilt as a
     * POST with a JSON content type, so a body such as "[1]" goes out unencrypted but relabelled.
     */
    public static Request encryptBody(Request request) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Request.Builder builder = request.newBuilder();
        RequestBody body = request.body();
        if (body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            // The charset defaults to UTF-8 and is replaced by the charset parameter of the body's
            // content type when that parameter is present.
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = body.contentType();
            if (contentType != null) charset = contentType.charset(charset);
            String bodyData = buffer.readString(charset);
            // An empty body becomes "{}", which passes the "{" check below and is encrypted, so
            // the server never gets an empty payload.
            if(TextUtils.isEmpty(bodyData)){
                bodyData = "{}";
            }
            LogUtil.d("encrypt: "+bodyData);
            if (bodyData.startsWith("{")) bodyData = AesDesUtil.encode(bodyData);
            LogUtil.d("encrypt: "+bodyData);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyData);
            // The method is forced to POST whatever the original method was.
            builder.method("POST", requestBody);
            request = builder.build();
        }
        return request;
    }

    private static HttpUrl createUrl(String baseUrl) {
        // null when the URL is unparsable, which is reported below
        HttpUrl parsed = HttpUrl.parse(baseUrl);
        if (parsed == null) {
            throw new IllegalArgumentException("Illegal URL: " + baseUrl);
        } else {
            List<String> pathSegments = parsed.pathSegments();
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + parsed);
            } else {
                return parsed;
            }
        }
    }

    /**
     * header() replaces any value the call already set, so these five headers always carry the
     * values below. The version, package name and id are read again for every request.
     */
    public static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            builder.header("Content-Type", "application/json;charset=utf-8");
            builder.header("VERSION", VerName.getVerName(MyApp.instance.getApplicationContext()));
            builder.header("PACKAGE", MyApp.instance.getApplicationContext().getPackageName());
            // TOKEN carries the value stored under the ANDROID_ID key, read through
            // Settings.System. TOKEN2 is always sent as an empty string.
            String userId= Settings.System.getString(MyApp.instance.getContentResolver(),Settings.Secure.ANDROID_ID);
            builder.header("TOKEN", userId);
            builder.header("TOKEN2", "");
            request = builder.build();
            return chain.proceed(request);
        }
    }
}
