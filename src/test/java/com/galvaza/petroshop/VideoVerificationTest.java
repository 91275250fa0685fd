/*
 * Walks the video verification flow from the profile. openIntro opens the intro and waits for the
 * user's status. takeClip records and stops, then acts as the camera by writing a clip file and
 * dispatching it to the camera view's callbacks. The test plays and retakes a first clip, then
 * uploads a second one after an offline attempt fails. It fetches the stored video back from the
 * test server to compare bytes, and reopens the intro to see the pending status. The recording
 * screen is driven through a Robolectric controller so its restart on retake can be followed.
 */
package com.galvaza.petroshop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.engine.CameraEngine;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class VideoVerificationTest extends PostAdTestSupport {

    /** Profile's video-verification card, once the user's status is shown. */
    static VideoVerificationIntroActivity openIntro(ProfileActivity profile) {
        forgetStarted();
        profile.reviewsCard.performClick();
        VideoVerificationIntroActivity intro = next(profile, VideoVerificationIntroActivity.class);
        // The test takes the continue button's click listener as the sign that the status has
        // arrived and the intro is ready.
        await("status", () -> intro.continueButton.hasOnClickListeners());
        return intro;
    }

    /** Record, stop, then the camera's part: it writes the clip and reports it to the listener the app registered. */
    static File takeClip(VideoVerificationActivity video, String name, byte[] content) throws Exception {
        // The first tap starts recording and the second stops it, leaving the screen in its
        // "upload" state.
        video.recordButton.performClick();
        video.recordButton.performClick();
        assertEquals("upload", video.recordingState);
        File clip = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "PetroShop/" + name);
        Files.write(clip.toPath(), content);
        // VideoResult.Stub is built by reflection because no camera runs here; only its file field
        // is set.
        VideoResult.Stub result = ReflectionHelpers.callConstructor(VideoResult.Stub.class);
        result.file = clip;
        ((CameraEngine.Callback) ReflectionHelpers.getField(video.cameraView, "mCameraCallbacks")).dispatchOnVideoTaken(result);
        await("clip taken", () -> video.playButton.getVisibility() == View.VISIBLE);
        return clip;
    }

    @Test
    public void aClipIsPlayedRetakenAndUploadedThenTheIntroShowsItPending() throws Exception {
        ProfileActivity profile = logInFrom(startHome(), "09120000445");
        // Waits for the login to store the user's last name before the intro is opened.
        await("profile names", () -> !appPrefs().getString("user_last_name", "").isEmpty());
        VideoVerificationIntroActivity intro = openIntro(profile);
        assertEquals("من آماده\u200cام", intro.continueButton.getText().toString());

        // The camera permission is allowed; the recording screen opens with nothing to play yet.
        shadowOf(intro.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        intro.continueButton.performClick();
        // The started intent is turned into a real activity by the controller, whose later get()
        // calls show whether the screen was recreated.
        ActivityController<VideoVerificationActivity> screen = Robolectric.buildActivity(VideoVerificationActivity.class,
                shadowOf(intro).getNextStartedActivity()).setup();
        VideoVerificationActivity video = screen.get();
        assertEquals(View.GONE, video.playButton.getVisibility());

        // A clip: play shows its preview, retake deletes it and starts the screen over.
        File first = takeClip(video, "first.mp4", "first clip".getBytes(StandardCharsets.UTF_8));
        assertEquals(View.VISIBLE, video.retakeButton.getVisibility());
        video.playButton.performClick();
        assertEquals(View.VISIBLE, video.videoPreview.getVisibility());
        assertEquals(first.getAbsolutePath(), shadowOf(video.videoPreview).getVideoPath());
        shadowOf(video.videoPreview).getOnPreparedListener().onPrepared(null); // the player has the file ready
        assertTrue(video.videoPreview.isPlaying());
        video.retakeButton.performClick();
        assertFalse(first.exists());
        // Retake recreates the activity, so the controller hands back a new instance, which starts
        // in the "start" state.
        await("screen started over", () -> screen.get() != video);
        VideoVerificationActivity retake = screen.get();
        assertEquals("start", retake.recordingState);
        assertEquals(View.GONE, retake.playButton.getVisibility());

        // Another clip is uploaded, and the server holds it.
        byte[] content = "second clip".getBytes(StandardCharsets.UTF_8);
        takeClip(retake, "second.mp4", content);
        setOnline(false);
        // In the upload state the record button sends the clip; offline it only shows the
        // no-internet toast.
        retake.recordButton.performClick();
        assertEquals(retake.getString(R.string.no_internet), lastToast());
        setOnline(true);
        retake.recordButton.performClick();
        await("upload", () -> lastToast().equals("ویدیو ارسال شد و پس از بررسی تایید می‌شود"));
        // user_id, mobile and the stored user_confirm value identify the user to the server's
        // lookup, which answers with JSON holding video_url.
        String query = "user_id=445&user_mobile=09120000445&user_confirm=" + appPrefs().getString("user_confirm", "");
        String held = new String(fetch(serverUrl() + "get_my_video_verification.php?" + query), StandardCharsets.UTF_8);
        // The bytes behind video_url must equal the second clip, so the upload carried the retaken
        // file and not the deleted first one.
        assertArrayEquals(content, fetch(new Gson().fromJson(held, JsonObject.class).get("video_url").getAsString()));

        // The intro now tells the user to wait for the review.
        VideoVerificationIntroActivity after = openIntro(profile);
        assertEquals(View.VISIBLE, after.statusText.getVisibility());
        assertTrue(after.statusText.getText().toString().endsWith("لطفا منتظر پاسخ پشتیبان باشید."));
        assertEquals("برگشت", after.continueButton.getText().toString());
    }
}
