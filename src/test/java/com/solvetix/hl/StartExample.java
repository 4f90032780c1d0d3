/*
 * The rule field starts the server and resets the app's singletons before the test runs. The test
 * then drives two activities in order: the intent that SpaAct starts once the dialog is accepted
 * becomes MainAct's start intent. It waits until the store tab's first fragment holds rows, then
 * prints the window text of both screens.
 */
package com.solvetix.hl;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.solvetix.hl.act.MainAct;
import com.solvetix.hl.act.SpaAct;
import com.youdu.ge.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.home.HomeTabsFragment;
import app.home.MaleFragment;

/**
 * The start: launches the app (SpaAct) against the stand-in server, agrees to the privacy dialog
 * and prints what the first screens show. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void start() {
        SpaAct spa = Robolectric.buildActivity(SpaAct.class).setup().get();
        // Setup shows the dialog, so it is the latest one; the cast expects an AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("== SpaAct: privacy dialog ==\n" + ServerRule.shownText(dialog.getWindow().getDecorView()));
        dialog.findViewById(R.id.dialog_tv_sure).performClick();

        Intent next = shadowOf(spa).getNextStartedActivity();
        // Passing SpaAct's own intent keeps whatever extras it put on MainAct.
        MainAct main = Robolectric.buildActivity(MainAct.class, next).setup().get();
        HomeTabsFragment store = main.listFragment;
        ServerRule.waitFor(() -> {
            // The fragment is looked up again on each pass of the wait loop, so the list is read
            // from the current fragment.
            MaleFragment male = (MaleFragment) store.getChildFragmentManager().getFragments().get(0);
            return !male.godBookAdapter.getData().isEmpty();
        });
        System.out.println("== MainAct: store, 男频 ==\n" + ServerRule.shownText(main.getWindow().getDecorView()));
    }
}
