/*
 * Reads the reading-record list cached under the "record" key in JsonCache, either to fill the
 * record screen's adapter or to look up one novel's record. Both methods reread the cache on every
 * call, and showRecords casts the given view to RecordFragment.
 */
package app.net.presenter;

import com.solvetix.hl.bean.response.BeanRecord;
import com.solvetix.hl.bean.response.BeanRecordList;

import app.home.RecordFragment;
import app.net.view.PlainView;
import app.reader.JsonCache;

import java.util.List;

/**
 * 阅读记录仓库类
 * 负责管理阅读记录数据，从本地缓存加载记录，并通知视图更新UI
 */
public class RecordStore{

    /**
     * 显示阅读记录列表
     * 从本地缓存中加载阅读记录数据，并通过View显示出来
     */
    public void showRecords(PlainView view) {

        BeanRecordList list = JsonCache.getInstance().get("record", BeanRecordList.class);
        // Both branches stop the refresh spinner; with no records the adapter keeps whatever it
        // already showed.
        if (list == null || list.getBeanRecords().isEmpty()) {

            RecordFragment recordFragment = (RecordFragment) view;
            recordFragment.refreshLayout.setRefreshing(false);

        }else {
            List<BeanRecord> records = list.getBeanRecords();

            RecordFragment recordFragment = (RecordFragment) view;
            recordFragment.refreshLayout.setRefreshing(false);
            recordFragment.recordAdapter.setNewData(records);
        }
    }


    /**
     * 查找指定小说的阅读记录
     * 在本地缓存的阅读记录中查找指定小说ID的记录
     *
     * @param novelId 小说ID
     * @return 找到的阅读记录，未找到返回null
     */
    public BeanRecord findRecord(int novelId) {
        BeanRecordList list = JsonCache.getInstance().get("record", BeanRecordList.class);

        if (list == null || list.getBeanRecords().isEmpty()) {
            return null;
        }

        // A linear scan returns the first record whose novel id matches, so with duplicate ids the
        // earliest entry wins; null when none match.
        for (int i = 0; i < list.getBeanRecords().size(); i++) {
            if (novelId == list.getBeanRecords().get(i).getNovelId()) {
                return list.getBeanRecords().get(i);
            }
        }

        return null;
    }

}
