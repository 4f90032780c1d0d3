/*
 * Chapter page callbacks. The boolean is false for loadChapters and true for loadMoreChapters.
 */
package app.net.view;

import com.lib.sheriff.mvp.netComponet.NetLeader;
import com.solvetix.hl.bean.response.BeanMlu;

public interface ChapterListView extends NetLeader {
    void showChapters(BeanMlu chapters, boolean loadMore);
    void showChaptersError(int code, String message);
}
