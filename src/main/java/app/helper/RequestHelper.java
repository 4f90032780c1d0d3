package app.helper;

import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetModel;

import retrofit2.Call;

/**
 * Sends a call through a model: its result comes back to the model's presenter.
 */
public class RequestHelper {
    public static void send(NetModel model, Call call) {
        // Each send wraps its call in a new event, so no event is shared between calls.
        new NetEvent<Call>(model).call(call).execute();
    }
}
