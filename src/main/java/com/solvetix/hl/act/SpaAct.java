/*
 * Launch screen. On first launch, judged by the "isfirst" preference with a default of true, it
 * shows a dialog with the text of the pricey.txt asset and links to the privacy and user pages;
 * its confirm and cancel buttons hand the dialog and a SpaDialogListener to their listeners. On
 * later launches it opens MainAct at once and finishes itself.
 */
package com.solvetix.hl.act;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.youdu.ge.R;

import app.reader.dialog.FinishActivityListener;
import app.reader.dialog.GoMainListener;
import app.reader.dialog.OpenWebPageSListener;
import app.reader.dialog.OpenWebPageTListener;
import app.reader.dialog.SpaCallback;
import app.search.listener.ReaderActivityBase;
import app.reader.PrefsManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SpaAct extends ReaderActivityBase {

    @Override
    public void initView() {
        boolean isFirstLaunch = PrefsManager.getInstance().prefs.getBoolean("isfirst", true);
        if (isFirstLaunch) {
            SpaCallback dialogListener = new SpaDialogListener(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_pricey, null, false);
            // setCancelable(false) means neither back nor an outside tap dismisses the dialog, so
            // only the two buttons close it.
            AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.dialogHome).setView(dialogView)
                    .setCancelable(false)
                    .show();
            TextView dialogTextView = dialogView.findViewById(R.id.dialog_tv_content);
            String text = "";
            try {
                InputStream inputStream = getAssets().open("pricey.txt");
                InputStreamReader isr = new InputStreamReader(inputStream);
                BufferedReader br = new BufferedReader(isr);
                StringBuilder sb = new StringBuilder();
                String line;
                // Lines are rejoined with "\n" because readLine strips line endings, so the text
                // ends with a trailing newline.
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                    sb.append("\n");
                }
                br.close();
                isr.close();
                inputStream.close();
                text = sb.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }


            dialogTextView.setText(text);

            TextView privacyTextView = dialogView.findViewById(R.id.tv_tipp);
            TextView userTextView = dialogView.findViewById(R.id.tv_tipu);

            privacyTextView.setOnClickListener(new OpenWebPageSListener(this));
            userTextView.setOnClickListener(new OpenWebPageTListener(this));

            dialogView.findViewById(R.id.dialog_tv_sure).setOnClickListener(new GoMainListener(dialogListener, alertDialog));
            dialogView.findViewById(R.id.dialog_tv_cancel).setOnClickListener(new FinishActivityListener(dialogListener, alertDialog));

        } else {
            startActivity(new Intent(this, MainAct.class));
            // Finishing removes the launch screen from the back stack, so pressing back in MainAct
            // does not return here.
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_spl;
    }

}
