/*
 * Signals that the read record finished, or reports an error code and message.
 */
package app.net.view;

import com.lib.sheriff.mvp.netComponet.NetLeader;

public interface ReadRecordView extends NetLeader {
    void showReadRecord();
    void showReadRecordError(int code, String message);
}
