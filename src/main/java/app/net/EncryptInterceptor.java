package app.net;

import com.lib.sheriff.util.LogUtil;

import g.a0;
import g.f0;
import g.j0;
import g.o0.h.g_2;

/**
 * When encrypt is true, rewrites the request body before passing it on; on failure the unencrypted
 * request still proceeds.
 */
public class EncryptInterceptor implements a0 {
    public final boolean encrypt;

    public EncryptInterceptor(boolean encrypt) {
        this.encrypt = encrypt;
    }

    @Override
    public j0 intercept(a0.a realChain) {
        // The cast assumes the chain is always the concrete real chain type; any other chain
        // throws ClassCastException.
        g_2 chain = (g_2) realChain;
        f0 request = chain.f_4;
        try {
            if (encrypt) {
                request = ApiClient.encryptBody(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("intercept: 加密失败");
        }
        j0 r = chain.a(request);

        return r;
    }
}
