/*
 * Opens a chapter of a novel for reading. The novel and chapter ids come in the launching Intent,
 * and a ChapterNavigator loads the chapter and reports back through the ChapterListener this class
 * implements. A NovelReaderView shows the text with the saved reader settings. Opening records the
 * ids as the last read novel and chapter, pausing saves the view's reading position, and
 * destroying releases the navigator.
 */
package com.solvetix.hl.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvetix.hl.bean.reader.ReaderSettings;
import com.solvetix.hl.bean.reader.ReaderTheme;
import com.solvetix.hl.view.NovelReaderView;
import com.youdu.ge.R;

import app.reader.dialog.ReaderSettingsDialog;
import app.net.presenter.MsgPresenter;
import app.novel.core.ui.BackClickListener;
import app.novel.core.ui.MenuClickListener;
import app.search.listener.ReaderActivityBase;
import app.reader.ChapterNavigator;
import app.reader.ReaderPreferences;

/**
 * ===================================================
 * 阅读页面（使用 NovelReaderView 显示小说内容）
 * ===================================================
 */
public class ReadAct extends ReaderActivityBase implements ChapterNavigator.ChapterListener {

    public MsgPresenter novelPresenter;

    public ImageView backImage;
    public TextView titleText;
    public RelativeLayout rootLayout;
    public TextView pageText;
    public TextView numText;
    public TextView menuText;
    public TextView appText;

    public int novelId;
    public int chapterId;

    public ReaderSettingsDialog settingsDialog;
    public ReaderPreferences readerPreferences;

    // 小说阅读器视图
    public NovelReaderView readerView;


    // 章节导航器
    public ChapterNavigator navigator;

    /**
     * The extra keys "novelId" and "chapterId" must match the ones initView reads back.
     */
    public static void start(Activity activity, int novelId, int chapterId) {
        Intent intent = new Intent(activity, ReadAct.class);
        intent.putExtra("novelId", novelId);
        intent.putExtra("chapterId", chapterId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_read;
    }

    @Override
    public void initView() {

        // A missing extra reads as 0, and 0 is passed to the navigator and saved as the last read
        // id like any other value.
        novelId = getIntent().getIntExtra("novelId", 0);
        chapterId = getIntent().getIntExtra("chapterId", 0);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_read_root);
        pageText = (TextView) findViewById(R.id.tv_read_page);
        numText = (TextView) findViewById(R.id.tv_read_num);
        menuText = (TextView) findViewById(R.id.tv_read_menu);
        appText = (TextView) findViewById(R.id.tv_read_app);
        titleText = (TextView) findViewById(R.id.tv_read_title);
        backImage = (ImageView) findViewById(R.id.iv_read_back);
        novelPresenter = new MsgPresenter(getWorkerManager(), this);

        // The dialog's buttons reach this screen through the listener.
        settingsDialog = new ReaderSettingsDialog(this, new ReadDialogListener(this));

        readerPreferences = ReaderPreferences.getInstance();

        // 初始化阅读器视图
        readerView = (NovelReaderView) findViewById(R.id.novel_reader_view);
        // The reader view may be absent from the layout, so settings are applied only when it is
        // found; onPause makes the same check.
        if (readerView != null) {
            ReaderSettings settings = readerPreferences.loadSettings();
            readerView.applySettings(settings);
        }

        // 初始化章节导航器
        navigator = new ChapterNavigator(this, getWorkerManager());
        // The listener is attached before setNovelId and loadChapter, so the results of the load
        // have somewhere to go.
        navigator.setListener(this);
        navigator.setNovelId(novelId, chapterId);

        // 绑定返回按钮和右上角菜单按钮的点击监听器
        backImage.setOnClickListener(new BackClickListener(this));
        menuText.setOnClickListener(new MenuClickListener(this));

        // 加载指定的章节
        navigator.loadChapter(novelId, chapterId);

        // 保存到 SharedPreferences
        readerPreferences.saveLastReadNovel(novelId);
        readerPreferences.saveLastReadChapter(chapterId);

        // The theme is applied last because applyTheme writes to backImage, rootLayout and the
        // text views bound above; calling it before those lookups would reach null fields.
        ReaderTheme theme = readerPreferences.loadTheme();
        applyTheme(theme);

    }

    @Override
    public void onPause() {
        super.onPause();
        // 保存当前阅读位置
        if (readerView != null) {
            readerView.saveReadingPosition();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清理章节导航器
        if (navigator != null) {
            navigator.destroy();
        }
    }

    /**
     * Every theme except NIGHT keeps the dark default text colour and the plain menu background,
     * changing only the root colour; NIGHT also switches the text to a light colour and the menu
     * to its night shape. For example, GREEN gives root reader_toolbar_green, text black_333 and
     * background shape_menu. theme must not be null, because a switch on a null enum throws
     * NullPointerException.
     */
    public final void applyTheme(ReaderTheme theme) {

        int textColor = getResources().getColor(R.color.black_333);
        Drawable drawable = getResources().getDrawable(R.drawable.shape_menu);
        int rootColor;
        switch (theme) {
            case YELLOW:

                rootColor = getResources().getColor(R.color.reader_toolbar_yellow);
                break;

            case GREEN:

                rootColor = getResources().getColor(R.color.reader_toolbar_green);
                break;

            case PINK:

                rootColor = getResources().getColor(R.color.reader_toolbar_pink);
                break;

            // Any value with no case of its own also falls to the default colour. Placing default
            // before NIGHT does not affect matching.
            case DEFAULT:
            default:

                rootColor = getResources().getColor(R.color.reader_toolbar_default);
                break;

            case NIGHT:

                rootColor = getResources().getColor(R.color.reader_bg_dark);
                textColor = getResources().getColor(R.color.reader_text_light);
                drawable = getResources().getDrawable(R.drawable.shape_menu_night);
                break;
        }

        // The back icon is tinted with the same colour as the text so both match the chosen
        // background.
        backImage.setColorFilter(textColor);
        rootLayout.setBackgroundColor(rootColor);
        pageText.setTextColor(textColor);
        numText.setTextColor(textColor);
        menuText.setTextColor(textColor);
        menuText.setBackground(drawable);
        appText.setTextColor(textColor);
        titleText.setTextColor(textColor);
    }

}
