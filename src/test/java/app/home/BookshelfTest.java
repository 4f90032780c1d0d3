/*
 * Robolectric test of the bookshelf page: two reading records are put in the JSON cache before the
 * main screen starts. It checks the rows shown, that tapping a row opens the reader at that
 * record's chapter, that delete buttons appear only in manage mode, and that a record is removed
 * from both the adapter and the cache only after the dialog's positive button. ServerRule supplies
 * waitFor and shownText; row idles the main looper until the RecyclerView has bound the asked
 * position.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.solvetix.hl.ServerRule;
import com.solvetix.hl.act.MainAct;
import com.solvetix.hl.act.ReadAct;
import com.solvetix.hl.bean.response.BeanRecord;
import com.solvetix.hl.bean.response.BeanRecordList;
import com.youdu.ge.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.reader.JsonCache;

@RunWith(RobolectricTestRunner.class)
public class BookshelfTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void bookshelfListsRecordsResumesReadingAndDeletesOnlyWhenConfirmed() {
        BeanRecordList saved = new BeanRecordList();
        // List.of is unmodifiable; the ArrayList copy gives a list that can be changed. Novel 2
        // comes first, so it is row 0.
        saved.setBeanRecords(new ArrayList<>(List.of(record(2, 3, "长街夜雨"), record(1, 7, "星河剑主"))));
        JsonCache.getInstance().put("record", saved);
        // setup takes the activity through create, start and resume, so its fragments exist.
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        main.viewPager.setCurrentItem(0);
        RecordFragment shelf = main.currentFragment;
        View second = row(shelf, 1);
        // Each row shows its title and a read-number line, in cache order: record(2, 3) first,
        // then record(1, 7).
        assertEquals("长街夜雨\n读到第3章\n星河剑主\n读到第7章\n", ServerRule.shownText(shelf.recordList));

        second.findViewById(R.id.ly_item_root).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadAct.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("novelId", 0));
        // Row 1 is novel 1 at num 7, so its chapter id is 1 * 1000 + 7 = 1007.
        assertEquals(1007, next.getIntExtra("chapterId", 0));

        // Delete icons stay invisible until the manage switch is tapped.
        assertEquals(View.INVISIBLE, row(shelf, 0).findViewById(R.id.iv_item_delete).getVisibility());
        shelf.rootView.findViewById(R.id.tv_current_manage).performClick();
        assertEquals(View.VISIBLE, row(shelf, 0).findViewById(R.id.iv_item_delete).getVisibility());

        row(shelf, 0).findViewById(R.id.iv_item_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The negative button only closes the dialog, so adapter and cache both keep two records.
        assertEquals(2, shelf.recordAdapter.getData().size());
        assertEquals(2, stored().size());

        row(shelf, 0).findViewById(R.id.iv_item_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Row 0 was novel 2, so after the positive button only novel 1 is left, shown and stored.
        assertEquals(1, shelf.recordAdapter.getData().size());
        assertEquals(1, shelf.recordAdapter.getData().get(0).getNovelId());
        assertEquals(1, stored().size());
        assertEquals(1, stored().get(0).getNovelId());
    }

    private static View row(RecordFragment shelf, int position) {
        ServerRule.waitFor(() -> {
            // Each check idles the main looper 20 ms, letting layout and binding run before the
            // holder is looked up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return shelf.recordList.findViewHolderForAdapterPosition(position) != null;
        });
        return shelf.recordList.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<BeanRecord> stored() {
        // Reads back what is stored under the same key, so a deletion is checked in the cache and
        // not only in the adapter.
        return JsonCache.getInstance().get("record", BeanRecordList.class).getBeanRecords();
    }

    private static BeanRecord record(int novelId, int num, String title) {
        BeanRecord record = new BeanRecord();
        record.setNovelId(novelId);
        // Chapter ids are novelId * 1000 + num, so each record's chapter is distinct: novel 2 at
        // num 3 gives 2003.
        record.setChapterId(novelId * 1000 + num);
        record.setReadNum(num);
        record.setTitle(title);
        return record;
    }
}
