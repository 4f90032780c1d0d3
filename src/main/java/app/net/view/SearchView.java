/*
 * Callbacks for a list of search results, or for an error code with its message.
 */
package app.net.view;

import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.solvetix.hl.bean.response.BeanNovelVo;

import java.util.List;

public interface SearchView extends NetLeader {
    void showSearchResults(List<BeanNovelVo> results);
    void showSearchError(int code, String message);
}
