/*
 * Adds no callbacks beyond NetLeader, for screens that need none.
 */
package app.net.view;

import com.lib.sheriff.mvp.netComponet.NetLeader;

public interface PlainView extends NetLeader {
}
