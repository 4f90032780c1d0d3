package app.net;

import com.lib.sheriff.util.LogUtil;

public class HttpMessageLogger implements g.p0.a.b {

        /**
         * Swallows any logging failure so a log error never breaks the HTTP call.
         */
        @Override
        public void a(String message) {
            try {
                LogUtil.i("OkHttpMessage:数据：" + message);
            }catch (Exception e){
            }
        }

}
