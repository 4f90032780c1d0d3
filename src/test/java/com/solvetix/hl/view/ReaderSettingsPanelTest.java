/*
 * Tests ReaderSettingsPanel built from the application context with a null second argument and no
 * activity. Each listener call is recorded in told as text. The aim is to tell changes made by the
 * user (key presses on the font bar, presses on the night switch, clicks on theme views) from
 * changes made by code, which must not be reported at all.
 */
package com.solvetix.hl.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.solvetix.hl.ServerRule;
import com.solvetix.hl.bean.reader.ReaderSettings;
import com.solvetix.hl.bean.reader.ReaderTheme;
import com.youdu.ge.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReaderSettingsPanelTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    private ReaderSettingsPanel panel;
    /**
     * Filled in call order by the listener set in setUp; each test compares it with the exact list
     * of reports expected.
     */
    private final List<String> told = new ArrayList<>();

    @Before
    public void setUp() {
        panel = new ReaderSettingsPanel(RuntimeEnvironment.getApplication(), null);
        panel.setOnSettingsChangeListener(new ReaderSettingsPanel.SettingsChangeListener() {
            public void onThemeChanged(ReaderTheme theme) { told.add("theme " + theme); }
            public void onFontSizeChanged(float fontSize) { told.add("font " + fontSize); }
            public void onNightModeChanged(boolean isNight) { told.add("night " + isNight); }
        });
    }

    /**
     * The three key presses report 16, 18 and 16, so one step is 2 sp. A theme click reports that
     * theme, and turning night on reports it and selects NIGHT.
     */
    @Test
    public void fontBarNightSwitchAndThemeViewsUpdateTheSettingsAndTellTheListener() {
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(16f, panel.getCurrentSettings().getFontSize(), 0);

        panel.findViewById(R.id.theme_green).performClick();
        assertEquals(ReaderTheme.GREEN, panel.getCurrentSettings().getTheme());

        press(true);
        assertTrue(panel.getCurrentSettings().isNightMode());
        assertEquals(ReaderTheme.NIGHT, panel.getSelectedTheme());
        assertEquals(List.of("font 16.0", "font 18.0", "font 16.0", "theme GREEN", "night true"), told);
    }

    /**
     * 22 sp becomes progress 4. At 2 sp per step that puts progress 0 at 14 sp. Night mode comes
     * through, yet nothing is reported.
     */
    @Test
    public void changesMadeByCodeAreNotReported() {
        panel.setCurrentSettings(new ReaderSettings(22, ReaderTheme.PINK, true, 8, 16, false));
        assertEquals(4, panel.fontSizeSeekBar.getProgress());
        assertTrue(panel.nightModeSwitch.isChecked());
        assertEquals(List.of(), told);
    }

    /**
     * Turning night off falls back to DEFAULT. Picking a day theme while night is on selects that
     * theme and turns the switch off, but reports only the theme and no "night false".
     */
    @Test
    public void nightOffFallsBackToDefaultAndADayThemeTurnsTheSwitchOff() {
        press(true);
        press(false);
        assertEquals(ReaderTheme.DEFAULT, panel.getSelectedTheme());
        assertFalse(panel.getCurrentSettings().isNightMode());

        press(true);
        panel.findViewById(R.id.theme_green).performClick();
        assertTrue(panel.findViewById(R.id.theme_green).isSelected());
        assertFalse(panel.nightModeSwitch.isChecked());
        assertFalse(panel.getCurrentSettings().isNightMode());
        assertEquals(List.of("night true", "night false", "night true", "theme GREEN"), told);
    }

    /** A press on the night switch: a change from the user. */
    private void press(boolean night) {
        // The switch is pressed only while its state changes, so just this change counts as the
        // user's. Later setChecked calls made by code stay unreported.
        panel.nightModeSwitch.setPressed(true);
        panel.nightModeSwitch.setChecked(night);
        panel.nightModeSwitch.setPressed(false);
    }

    /** A key press on the font bar: a change from the user. */
    private void key(int code) {
        // Only a key-down event is sent; the tests need no key-up for the bar to move.
        panel.fontSizeSeekBar.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }
}
