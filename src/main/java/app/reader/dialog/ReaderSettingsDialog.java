/*
 * Bottom-anchored settings sheet for the reading screen. The constructor inflates the layout,
 * shows the saved font size and highlights the saved theme. It then wires each button to one of
 * the small listener classes in this package, passing itself and the callback. Those listeners
 * reach the reading activity by casting the callback. Theme changes come back through applyTheme,
 * which marks the chosen button and, when given a callback, applies, saves and re-renders the
 * theme on the activity.
 */
package app.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solvetix.hl.act.ReadAct;
import com.solvetix.hl.act.ReadDialogListener;
import com.solvetix.hl.bean.reader.ReaderSettings;
import com.solvetix.hl.bean.reader.ReaderTheme;
import com.youdu.ge.R;

import app.reader.ReaderPreferences;

/**
 * 阅读器设置对话框
 * 提供阅读器界面的各种设置选项，包括字体大小、主题切换、章节导航等功能
 * 支持多种背景主题和字体大小调整
 */
public class ReaderSettingsDialog extends Dialog {

  //主题一
  public TextView tv_dialog_them1;
  //主题二
  public TextView tv_dialog_them2;
  //主题三
  public TextView tv_dialog_them3;
  //主题四
  public TextView tv_dialog_them4;
  //字号设置
  public TextView tv_dialog_size;
  /**
   * 阅读器偏好设置管理器
   * 负责保存和读取用户的阅读偏好设置，如字体大小、背景主题等
   */
  public ReaderPreferences readerPreferences;

  /**
   * The callback is only handed to the listeners and applyTheme, and every place that uses it
   * casts it to ReadDialogListener.
   */
  public ReaderSettingsDialog(Context context, final ReaderDialogListener callback) {
    super(context, R.style.BottomDialog);
    // setContentView must run before the findViewById calls below, or they would return null.
    setContentView(R.layout.dialog_set);
    readerPreferences = ReaderPreferences.getInstance();
    tv_dialog_them1 = findViewById(R.id.tv_dialog_them1);
    tv_dialog_them2 = findViewById(R.id.tv_dialog_them2);
    tv_dialog_them3 = findViewById(R.id.tv_dialog_them3);
    tv_dialog_them4 = findViewById(R.id.tv_dialog_them4);
    tv_dialog_size = findViewById(R.id.tv_dialog_size);
    tv_dialog_size.setText(String.valueOf( (int) readerPreferences.loadFontSize()));
    // Passing null only highlights the saved theme's button and leaves the activity's theme
    // untouched.
    applyTheme(readerPreferences.loadTheme(), null);
    Window dialogWindow = getWindow();
    // Pins the window to the bottom at full screen width, with height fitting its content; skipped
    // if the dialog has no window.
    if (dialogWindow != null) {
      WindowManager.LayoutParams lp = dialogWindow.getAttributes();
      lp.gravity = Gravity.BOTTOM;
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      dialogWindow.setAttributes(lp);
    }
    // 目录按钮跳转 章节列表
    findViewById(R.id.tv_dialog_chapter).setOnClickListener(new ChapterListListener(this, callback));
    //换肤 目前换肤按钮指向主题5
    findViewById(R.id.tv_dialog_them).setOnClickListener(new ThemeFiveListener(this, callback));

    // 字体大小递减
    findViewById(R.id.tv_dialog_lefta).setOnClickListener(new FontDecreaseListener(this, callback));
    // 字体大小递增
    findViewById(R.id.tv_dialog_righta).setOnClickListener(new FontIncreaseListener(this, callback));
    // 主题1
    tv_dialog_them1.setOnClickListener(new ThemeOneListener(this, callback));
    // 主题2
    tv_dialog_them2.setOnClickListener(new ThemeTwoListener(this, callback));
    // 主题3
    tv_dialog_them3.setOnClickListener(new ThemeThreeListener(this, callback));
    // 主题4
    tv_dialog_them4.setOnClickListener(new ThemeFourListener(this, callback));

    // 点击上一章跳转
    findViewById(R.id.tv_dialog_pre).setOnClickListener(new PrevChapterListener(this, callback));
    //点击下一章跳转
    findViewById(R.id.tv_dialog_next).setOnClickListener(new NextChapterListener(this, callback));
  }

  /**
   * Declares no methods; callers cast it to ReadDialogListener to reach its act field.
   */
  public interface ReaderDialogListener {

  }

  /**
   * 应用主题设置
   * 根据选择的主题索引，更新主题按钮样式并应用相应的阅读器主题
   *
   * @param theme 要应用的阅读器主题
   * @param callback 回调接口，用于通知阅读器应用主题
   */
  public final void applyTheme(ReaderTheme theme, ReaderDialogListener callback) {
    //先设置为没选中
    tv_dialog_them1.setBackgroundResource(R.drawable.shape_dialog_them1);
    tv_dialog_them2.setBackgroundResource(R.drawable.shape_dialog_them2);
    tv_dialog_them3.setBackgroundResource(R.drawable.shape_dialog_them3);
    tv_dialog_them4.setBackgroundResource(R.drawable.shape_dialog_them4);


    // Only the four day themes have buttons; any other theme leaves all four unselected.
    switch (theme){

        case YELLOW:
            tv_dialog_them1.setBackgroundResource(R.drawable.shape_dialog_them1_sel);

          break;
        case DEFAULT:
            tv_dialog_them2.setBackgroundResource(R.drawable.shape_dialog_them2_sel);

          break;
        case GREEN:
            tv_dialog_them3.setBackgroundResource(R.drawable.shape_dialog_them3_sel);

          break;
        case PINK:
            tv_dialog_them4.setBackgroundResource(R.drawable.shape_dialog_them4_sel);

          break;
    }
    // Without a callback the method stops after updating the buttons, which is how the constructor
    // shows the saved theme without touching the activity.
    if(callback == null){
      return;
    }

    // With a callback, the theme is applied to the activity first and then saved through the
    // activity's preferences.
    ReadAct act = ((ReadDialogListener)callback).act;
    act.applyTheme(theme);
    act.readerPreferences.saveTheme(theme);
    // If the reader view does not exist yet, settings are not reloaded or pushed to it, but the
    // theme has already been applied and saved.
    if (act.readerView == null) {
      return;
    }
    ReaderSettings settings = act.readerPreferences.loadSettings();
    act.readerView.applySettings(settings);
  }
}
