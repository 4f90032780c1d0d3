/*
 * Callbacks for a rank list, or for an error code with its message.
 */
package app.net.view;

import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.solvetix.hl.bean.response.BeanRankList;

public interface RankView extends NetLeader {
    void showRank(BeanRankList rankList);
    void showRankError(int code, String message);
}
