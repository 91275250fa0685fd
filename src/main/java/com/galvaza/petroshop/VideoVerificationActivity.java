/*
 * Records a selfie video of the user reading a statement that includes their stored first and last
 * name, then lets them play it back or record again. onCreate reads user fields from preferences
 * and builds the instruction text. It hooks the record, retake and play controls to
 * VideoControlClickListener with distinct integer arguments, configures the front camera for
 * video, and registers a VideoActivityHolder as camera listener. recordingState starts at "start",
 * and onStopRecording moves it to "upload" while stopping capture and restyling the record button.
 * createOutputFile builds the target file, and showRecordedPreview swaps the camera for a player
 * on recordedFile. The lifecycle methods open and close the camera and clear pending timerHandler
 * callbacks.
 */
package com.galvaza.petroshop;

import com.otaliastudios.cameraview.size.AspectRatio;

import com.otaliastudios.cameraview.size.SizeSelector;

import com.otaliastudios.cameraview.size.SizeSelectors;


import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.AudioCodec;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.VideoCodec;
import com.otaliastudios.cameraview.controls.WhiteBalance;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.material.button.MaterialButton;
import com.galvaza.petroshop.customview.CircularProgressBar;
import com.otaliastudios.cameraview.CameraView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import listeners.RoundOutlineProvider;
import app.listeners.VideoActivityHolder;
import app.listeners.VideoCompletionListener;
import app.listeners.VideoControlClickListener;
import app.listeners.VideoPreparedListener;

import app.base.BaseActivity;

public class VideoVerificationActivity extends BaseActivity {

    public TextView instructionText;
    public MaterialButton recordButton;
    public MaterialButton retakeButton;
    public ImageView playButton;
    public VideoView videoPreview;
    public CameraView cameraView;
    public View cameraContainer;
    public CircularProgressBar progressRing;

    public Handler timerHandler;
    public File recordedFile;

    public SharedPreferences prefs;

    public String userId;
    public String userMobile;
    public String userConfirm;
    public String userFirstName;
    public String userLastName;

    /**
     * Phase of the record flow: "start" until recording is stopped, after which onStopRecording
     * sets "upload".
     */
    public String recordingState = "start";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_verification);

        applyRtlLayout();
        setLightStatusBar();
        highlightTab("account");
        setupTopBar("ضبط ویدیو سلفی");

        prefs = getSharedPreferences("com.galvaza.petroshop", MODE_PRIVATE);
        userId = prefs.getString("user_id", "");
        userMobile = prefs.getString("user_mobile", "");
        userConfirm = prefs.getString("user_confirm", "");
        userFirstName = prefs.getString("user_first_name", "");
        userLastName = prefs.getString("user_last_name", "");

        instructionText = findViewById(R.id.instructionText);
        recordButton = findViewById(R.id.recordButton);
        retakeButton = findViewById(R.id.retakeButton);
        playButton = findViewById(R.id.playButton);
        videoPreview = findViewById(R.id.videoPreview);
        cameraView = findViewById(R.id.camera);
        cameraContainer = findViewById(R.id.cameraContainer);

        progressRing = findViewById(R.id.progressRing);

        // Clipping to the outline from RoundOutlineProvider makes the camera preview draw inside
        // that shape rather than a plain rectangle.
        cameraContainer.setClipToOutline(true);
        cameraContainer.setOutlineProvider(new RoundOutlineProvider());

        applyRegularFont(instructionText);

        // Playback controls stay hidden until showRecordedPreview reveals them.
        retakeButton.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        videoPreview.setVisibility(View.GONE);

        // Empty preference values still produce a name, a single space, which then appears in the
        // statement.
        String fullName = userFirstName + " " + userLastName;

        String instruction = "لطفا متن زیر را با صدای رسا بیان نمایید. " +
                "من " + fullName + " با پذیرش و تایید کلیه شرایط و ضوابط، " +
                "اقدام به عنوان فریلنسر در پلتفرم پتروشاپ مینمایم." ;

        instructionText.setText(instruction);

        recordButton.setOnClickListener(new VideoControlClickListener(this, 0));
        retakeButton.setOnClickListener(new VideoControlClickListener(this, 1));
        playButton.setOnClickListener(new VideoControlClickListener(this, 2));

        // Ties camera opening and closing to this activity's lifecycle, alongside the explicit
        // open and close in onResume and onPause.
        cameraView.setLifecycleOwner(this);
        cameraView.setFacing(Facing.FRONT);
        cameraView.setMode(Mode.VIDEO);
        cameraView.setVideoCodec(VideoCodec.H_264);
        cameraView.setFlash(Flash.OFF);
        cameraView.setWhiteBalance(WhiteBalance.AUTO);
        cameraView.setHdr(Hdr.OFF);

        cameraView.setAudioCodec(AudioCodec.AAC);
        cameraView.setAudio(Audio.ON);
        cameraView.setAudio(Audio.STEREO);
        // Audio is encoded at 64000 bits per second.
        cameraView.setAudioBitRate(64000);

        // Recording stops at 30000 ms (30 seconds), and video is encoded at 4,000,000 bits per
        // second (4 Mbps).
        cameraView.setVideoMaxDuration(30000);
        cameraView.setVideoBitRate(4_000_000);

        // Caps candidate sizes at 1080 pixels on each side.
        SizeSelector sizeSelectors = SizeSelectors.and(
                SizeSelectors.maxWidth(1080),
                SizeSelectors.maxHeight(1080));

        // A tolerance of 0 accepts only exact 1:1 sizes.
        SizeSelector ratioSelector = SizeSelectors.aspectRatio(AspectRatio.of(1, 1), 0);

        // tried in order: square within the size limits, any square, fallback
        SizeSelector[] selectors = new SizeSelector[]{
                SizeSelectors.and(ratioSelector, sizeSelectors),
                ratioSelector,
                SizeSelectors.biggest()
        };

        // SizeSelectors.or uses the result of the first selector that yields any size, so the
        // biggest size is used only when the camera offers no square size at all.
        SizeSelector group = SizeSelectors.or(selectors);

        cameraView.setVideoSize(group);

        cameraView.addCameraListener(new VideoActivityHolder(this));

    }

    /**
     * Static and works on the passed activity. Besides stopping capture, it turns the record
     * button into a green button with a white backup icon, removes pending timer callbacks and
     * fills the progress ring to 100. timerHandler must already be set when this is called.
     */
    public static void onStopRecording(VideoVerificationActivity activity) {

        activity.recordingState = "upload";

        activity.cameraView.stopVideo();

        activity.recordButton.setIconResource(R.drawable.ic_backup_black_24dp);

        ColorStateList white = ColorStateList.valueOf(
                activity.getResources().getColor(R.color.white));
        activity.recordButton.setIconTint(white);
        activity.recordButton.setStrokeColorResource(R.color.green);

        ColorStateList green = ColorStateList.valueOf(
                activity.getResources().getColor(R.color.green));
        activity.recordButton.setBackgroundTintList(green);

        activity.timerHandler.removeCallbacksAndMessages(null);
        activity.progressRing.setProgress(100);

    }

    /**
     * Returns null when the PetroShop folder under public Movies does not exist and cannot be
     * created, so callers must check for null. The name is "VID_", the stored mobile number, an
     * underscore and a timestamp to the second in the default locale, ending in ".mp4". Two files
     * made within the same second therefore get the same name.
     */
    public final File createOutputFile() {

        File mediaDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "PetroShop");

        if (!mediaDir.exists() && !mediaDir.mkdirs()) {
            return null;
        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(new Date());
        String fileName = "VID_" + userMobile + "_" + timeStamp + ".mp4";

        return new File(mediaDir.getPath() + File.separator + fileName);

    }

    /**
     * The camera is hidden and the player controls are shown even when there is no file, in which
     * case only a toast and a log line report it. Otherwise the prepared and completion listeners
     * take over playback.
     */
    public final void showRecordedPreview() {

        cameraView.setVisibility(View.GONE);
        videoPreview.setVisibility(View.VISIBLE);
        retakeButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);

        if (recordedFile != null && recordedFile.exists()) {

            videoPreview.setVideoPath(recordedFile.getAbsolutePath());

            Log.d("VideoPlayback", "File exists: " + recordedFile.getAbsolutePath());

            videoPreview.setOnPreparedListener(new VideoPreparedListener(this));

            videoPreview.setOnCompletionListener(new VideoCompletionListener(this));

        } else {
            Toast.makeText(this, "No recorded video available", Toast.LENGTH_SHORT).show();
            Log.d("VideoPlayback", "No recorded video available");
        }

    }

    /**
     * Closing on pause and reopening on resume releases the camera whenever the screen is not in
     * the foreground.
     */
    @Override
    public final void onPause() {
        super.onPause();
        cameraView.close();
    }

    @Override
    public final void onResume() {
        super.onResume();
        cameraView.open();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // timerHandler is never assigned in this class, so it can be null here; when set, all of
        // its pending callbacks are dropped once the screen stops.
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // destroy releases the camera's resources for good, and pending timer callbacks are
        // removed again in case any were posted after onStop.
        cameraView.destroy();
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    public static final int DEFAULT_VALUE = 0;

}
