/*
 * Turns the font-size seek bar's progress into one of the available font sizes. It saves that size
 * to the panel's settings and reports it to the panel's listener.
 */
package app.reader.ui;

import android.widget.SeekBar;

import com.solvetix.hl.bean.reader.ReaderSettings;
import com.solvetix.hl.view.ReaderSettingsPanel;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ReaderSettingsPanel panel;

    public SeekBarListener(final ReaderSettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // Only user drags count, and only while a listener is set; without a listener the setting
        // is not saved either.
        if (fromUser && this.panel.listener != null) {
            final float[] options = ReaderSettings.getFontSizeOptions();
            // Progress is an index into the options: progress 2 picks options[2]. Values outside
            // the array are ignored.
            if (progress >= 0 && progress < options.length) {
                final float newSize = options[progress];
                this.panel.settings.setFontSize(newSize);
                this.panel.listener.onFontSizeChanged(newSize);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
        // Not used
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // Not used
    }
}
