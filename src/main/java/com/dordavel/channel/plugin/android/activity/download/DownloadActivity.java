/*
 * Runs a single file download as a small screen with a progress bar, a cancel button and a done
 * image. onCreate reads url, filename and EXTRA_TYPE from the intent and hands them to a
 * DownloadPresenter. The presenter then calls back with progress, completion or an error. The
 * screen always ends through finish(int) with a result code: 0 after a completed download's
 * animation, 1 when the user taps, and 2 on any error. The back button is swallowed while the
 * screen is open, so the cancel button is the only way out besides completion or error.
 */
package com.dordavel.channel.plugin.android.activity.download;

import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.enumerate.ButtonType;
import com.dordavel.channel.plugin.android.enumerate.Transition;
import com.dordavel.channel.plugin.android.util.FileUtils;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog;
import com.dordavel.channel.plugin.android.view.handler.SimpleAnimationListener;
import com.dordavel.channel.plugin.android.view.layout.DownloadProgressBar;

import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;

public class DownloadActivity extends BaseActivity implements DownloadContract.View, View.OnClickListener {
    private DownloadProgressBar progress;
    private ChFrameLayout buttonCancel;
    private ChImageView imageDone;

    private DownloadContract.Presenter presenter;

    /**
     * Every exit uses Transition.NONE. Together with onPause this keeps the screen from animating
     * in or out.
     */
    @Override
    public void finish(int resultCode) {
        super.finish(resultCode, Transition.NONE);
    }

    @Override
    public void onClick(View view) {
        // Only the cancel button stops the presenter's download. The finish below runs for any
        // click routed here, so the screen always closes with code 1.
        if (view.getId() == R.id.ch_buttonDownloadCancel) {
            presenter.cancel();
        }

        finish(1);
    }

    @Override
    @Initializer
    protected boolean onCreate() {
        init(R.layout.ch_plugin_activity_download);

        // bind view
        progress = findViewById(R.id.ch_progressDownload);
        imageDone = findViewById(R.id.ch_imageDownloadDone);
        buttonCancel = findViewById(R.id.ch_buttonDownloadCancel);
        buttonCancel.setOnClickListener(this);

        // An enabled callback that does nothing consumes back presses. The user cannot leave
        // mid-download except through the cancel button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // intercept back press
            }
        });

        // bind presenter
        bindPresenter(presenter = new DownloadPresenter(this, this));

        // start file download
        if (getIntent() != null) {
            String url = getIntent().getStringExtra("url");
            String filename = getIntent().getStringExtra("filename");
            String type = getIntent().getStringExtra("EXTRA_TYPE");
            // Both url and filename must be present to start. A missing type is allowed, and the
            // presenter then saves into the general downloads collection. If the presenter is null
            // the screen closes with code 2, yet onCreate still returns true.
            if (url != null && filename != null) {
                if (presenter != null) {
                    presenter.download(url, filename, type);
                } else {
                    finish(2);
                }

                return true;
            }
        }

        // Reached when there is no intent or when url or filename is missing. No download starts
        // in that case.
        return false;
    }

    @Override
    public void onDownloadComplete(Uri fileUri, String filename, boolean openFile) {
        // The done image is shown and the controls hidden before any file open is attempted. The
        // finished state is visible even if opening fails.
        imageDone.setVisibility(View.VISIBLE);
        buttonCancel.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);

        // openFile is true only for types other than image and video. Failing to open the file
        // shows a short toast but still lets the screen finish with code 0.
        if (openFile) {
            try {
                FileUtils.openFile(this, fileUri);
            } catch (Exception e) {
                Toast.makeText(this, ResUtils.getString("ch.chat.unknown_file"),
                        Toast.LENGTH_SHORT).show();
            }
        }

        // The screen finishes with code 0 only when the done image's animation ends, so the done
        // state stays briefly visible.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.ch_plugin_dialog_in);
        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                finish(0);
            }
        });
        imageDone.startAnimation(animation);
    }

    @Override
    public void onError(String errorMsg) {
        // With a message, the screen waits for the user to press OK in a dialog before finishing
        // with code 2. A null message finishes with code 2 right away.
        if (errorMsg != null) {
            new ChannelDialog(this)
                    .setDescription(errorMsg)
                    .addButton(ButtonType.OK, view -> finish(2))
                    .show();
        } else {
            finish(2);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Turns off the exit transition each time the activity pauses.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onProgressUpdate(int percent) {
        // percent comes from the presenter's progress tracking and runs from 0 to 100 for a body
        // with a known length.
        progress.setProgress(percent);
    }
}
