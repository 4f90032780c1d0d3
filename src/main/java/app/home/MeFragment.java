/*
 * Builds the profile page from saved preferences. The avatar is loaded with Glide from the stored
 * head value when one is present. The name label shows the stored name or, failing that, an ID
 * line built from the device's ANDROID_ID. The settings, about and feedback rows each get a
 * listener that holds this fragment.
 */
package app.home;

import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.reader.PrefsManager;

import com.bumptech.glide.Glide;
import com.lib.sheriff.mvp.netComponet.NetFragment;
import com.solvetix.hl.MyApp;
import com.youdu.ge.R;

public class MeFragment extends NetFragment {
    public View rootView;
    public ImageView avatarView;
    public TextView nameView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.frg_me, null, false);
        avatarView = rootView.findViewById(R.id.iv_me_head);
        nameView = rootView.findViewById(R.id.tv_me_name);
        // An empty or missing head value skips the Glide load, so the ImageView keeps its layout
        // default.
        if (!TextUtils.isEmpty(PrefsManager.getInstance().prefs.getString("head", ""))) {
            Glide.with(this).load(PrefsManager.getInstance().prefs.getString("head", "")).into(avatarView);
        }
        if (!TextUtils.isEmpty(PrefsManager.getInstance().prefs.getString("name", ""))) {
            nameView.setText(PrefsManager.getInstance().prefs.getString("name", ""));
        } else {
            // For example, with no saved name and an ANDROID_ID of abc123, the label reads
            // ID:abc123.
            nameView.setText(String.format("ID:%s", Settings.System.getString(MyApp.instance.getContentResolver(), Settings.System.ANDROID_ID)));
        }
        rootView.findViewById(R.id.ly_me_set).setOnClickListener(new SettingsClickListener(this));
        rootView.findViewById(R.id.ly_me_about).setOnClickListener(new AboutClickListener(this));
        rootView.findViewById(R.id.ly_me_feedback).setOnClickListener(new FeedBackClickListener(this));
        return rootView;
    }
}
