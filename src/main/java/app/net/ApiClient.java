package app.net;

import android.provider.Settings;
import android.text.TextUtils;

import com.lib.sheriff.constant.ApiConstant;
import com.lib.sheriff.converter.Des3ConverterFactory;
import com.lib.sheriff.mvp.netComponet.RetryInterceptor;
import com.lib.sheriff.util.AesDesUtil;
import com.lib.sheriff.util.LogUtil;
import com.solvetix.hl.MyApp;

import app.util.VerName;

import g.a0;
import g.b0;
import g.d0;
import g.f0;
import g.i0;
import g.j0;
import g.o0.c_2;
import g.o0.h.g_2;
import g.z;

import h.f_2;

import j.l;
import j.o;
import j.p;
import j.s.a.k;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class ApiClient {

    /**
     * Builds a fresh client and retrofit instance on every call; nothing is cached between calls.
     */
    public static <T> T create(final Class<T> service) {
        final p retrofit;
        {
            l platform = l.a;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList adapterFactories = new ArrayList<>();
            HeaderInterceptor interceptor = new HeaderInterceptor();
            String baseUrl = "https://api.novel.example";

            d0.a builder = new d0.a();
            // Header interceptor goes in first so later interceptors, including logging and
            // encryption, see the added headers.
            builder.f_4 = true;
            builder.d.add(interceptor);

            // Retries up to 3 times via RetryInterceptor.
            builder.a(new RetryInterceptor(3));

            g.p0.a loggingInterceptor = new g.p0.a(new HttpMessageLogger());
            // BODY level logs full request and response bodies through HttpMessageLogger.
            loggingInterceptor.b = g.p0.a.a_2.BODY;
            builder.a(loggingInterceptor);

            // Constructed with false, so encryptBody is never applied by this client.
            builder.a(new EncryptInterceptor(false));
            builder.r = c_2.b("timeout", ApiConstant.connectTimeout, TimeUnit.SECONDS);
            builder.s = c_2.b("timeout", ApiConstant.readTimeout, TimeUnit.SECONDS);
            builder.t_2 = c_2.b("timeout", ApiConstant.writeTimeout, TimeUnit.SECONDS);

            d0 client = new d0(builder);
            converterFactories.add(new k());
            // Fails fast with "factory == null" if the converter factory cannot be created.
            converterFactories.add(Objects.requireNonNull(Des3ConverterFactory.create(), "factory == null"));

            Executor callbackExecutor = platform.b();
            // the platform's default call adapter goes after the custom ones
            ArrayList callAdapterFactories = new ArrayList<>(adapterFactories);
            callAdapterFactories.add(platform.a(callbackExecutor));
            // the built-in converter goes before the custom ones
            ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1);
            // The built-in converter sits first, so it is consulted before the custom converters
            // added above.
            allConverterFactories.add(new j.a());
            allConverterFactories.addAll(converterFactories);

            retrofit = new p(client, CreateUrl(baseUrl), Collections.unmodifiableList(allConverterFactories),
                    Collections.unmodifiableList(callAdapterFactories), callbackExecutor, false);
        }
        {
            // Dynamic proxies require an interface; extending another interface is rejected as
            // well.
            if (!service.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            if (service.getInterfaces().length > 0) {
                throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
            }
            // When eager validation is on, every non-default method is loaded up front so bad
            // declarations fail here, not on first call.
            if (retrofit.f) {
                l platform = l.a;
                Method[] methods = service.getDeclaredMethods();
                int count = methods.length;

                for(int index = 0; index < count; ++index) {
                    Method method = methods[index];
                    if (!platform.d(method)) {
                        retrofit.b(method);
                    }
                }
            }
            return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new o(retrofit , service));
        }
    }

    /**
     * Replaces the body with a JSON body and always forces POST, even for a request that was not
     * POST; requests without a body are returned unchanged.
     */
    public static f0 encryptBody(f0 request) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        f0.a builder = new f0.a(request);
        i0 body = request.e_4;
        if (body != null) {
            f_2 buffer = new f_2();
            body.e(buffer);
            // Defaults to UTF-8 unless the content type names a charset.
            Charset charset = Charset.forName("UTF-8");
            b0 contentType = body.b();
            if (contentType != null) charset = contentType.a(charset);
            String bodyData = buffer.B(charset);
            // An empty body becomes "{}" so it still looks like JSON and gets encoded.
            if(TextUtils.isEmpty(bodyData)){
                bodyData = "{}";
            }
            LogUtil.d("encrypt: "+bodyData);
            // Only bodies starting with "{" are encoded; others are resent as-is under the JSON
            // content type.
            if (bodyData.startsWith("{")) bodyData = AesDesUtil.encode(bodyData);
            LogUtil.d("encrypt: "+bodyData);
            i0 requestBody = i0.c(b0.b("application/json; charset=utf-8"), bodyData);
            builder.c("POST", requestBody);
            request = builder.a();
        }
        return request;
    }

    private static z CreateUrl(String baseUrl) {
        z parsed = null;
        try {
            z.a urlBuilder = new z.a();
            urlBuilder.d(null, baseUrl);
            parsed = urlBuilder.a();
        } catch (IllegalArgumentException e) {
            // an unparsable URL is reported below
        }
        if (parsed == null) {
            throw new IllegalArgumentException("Illegal URL: " + baseUrl);
        } else {
            List<String> pathSegments = parsed.g_3;
            // A trailing slash yields an empty last path segment.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + parsed);
            } else {
                return parsed;
            }
        }
    }

    /**
     * Adds app version, package name and the ANDROID_ID as TOKEN to every request; TOKEN2 is
     * always sent empty.
     */
    public static class HeaderInterceptor implements a0 {
        @Override
        public j0 intercept(a0.a chain) {
            g_2 gchain= (g_2) chain;
            f0 request = gchain.f_4;
            f0.a builder = new f0.a(request);
            builder.b("Content-Type", "application/json;charset=utf-8");
            builder.b("VERSION", VerName.getVerName(MyApp.instance.getApplicationContext()));
            builder.b("PACKAGE", MyApp.instance.getApplicationContext().getPackageName());
            String userId= Settings.System.getString(MyApp.instance.getContentResolver(),Settings.Secure.ANDROID_ID);
            builder.b("TOKEN", userId);
            builder.b("TOKEN2", "");
            request = builder.a();
            return gchain.a(request);
        }
    }
}
