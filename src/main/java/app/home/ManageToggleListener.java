/*
 * Toggles RecordFragment's manage mode on each click; the button reads "完成" while the mode is on
 * and "管理" while it is off, and the adapter's editable flag follows the mode.
 */
package app.home;

import android.view.View;

public final class ManageToggleListener implements View.OnClickListener {

    public final RecordFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.manageMode = ! fragment.manageMode;
        fragment.manageButton.setText(fragment.manageMode ? "完成" : "管理");
        fragment.recordAdapter.editable = fragment.manageMode;
        // A full rebind, so every visible item redraws with the new editable state.
        fragment.recordAdapter.notifyDataSetChanged();
    }

    public ManageToggleListener(RecordFragment fragment) {
        this.fragment = fragment;
    }
}
