/*
 * Covers three viewers: the gallery opened from an ad's photo pager, the story image built from an
 * ad and saved to the media store, and the image viewer opened on a photo just added to a new ad.
 * The story test swaps in SkiaCanvas, which draws bitmaps and text through Java2D onto the
 * canvas's target bitmap, so the story's pixels can be checked. near() compares colours with a
 * tolerance. Pickers, permissions and the media store run through Robolectric's shadows, with the
 * picked content registered on the shadow content resolver.
 */
package com.galvaza.petroshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AddPhotoViewHolder;
import app.adapters.ImageLoadingViewHolder;
import app.adapters.PhotoViewHolder;

import com.galvaza.petroshop.ads.AddActivity;
import com.galvaza.petroshop.ads.DetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

public class ViewersTest extends AppTest {

    @Test
    public void theGalleryOfAnAdsPhotosOpensAtTheTappedOne() {
        DetailActivity detail = DetailTest.openAd(startHome(), 2);
        // Jumps to page 1 without animation, so its holder is laid out without waiting for a
        // smooth scroll.
        detail.imagePager.setCurrentItem(1, false);
        // ViewPager2 keeps its pages in a RecyclerView as its first child, which is how the second
        // page's holder is reached.
        RecyclerView pages = (RecyclerView) detail.imagePager.getChildAt(0);
        await("second photo", () -> pages.findViewHolderForAdapterPosition(1) != null);
        ((ImageLoadingViewHolder) pages.findViewHolderForAdapterPosition(1)).imageView.performClick();
        GalleryViewerActivity gallery = next(detail, GalleryViewerActivity.class);
        assertEquals(3, gallery.viewPager.getAdapter().getItemCount());
        // The gallery gets all 3 of the ad's photos and opens at the tapped index 1.
        assertEquals(1, gallery.viewPager.getCurrentItem());
        gallery.closeButton.performClick();
        assertTrue(gallery.isFinishing());
    }

    /**
     * SkiaCanvas replaces the legacy canvas shadow for this test only, so the story bitmap holds
     * real drawn pixels.
     */
    @Test
    @Config(shadows = SkiaCanvas.class)
    public void theStoryShowsThePhotoAndTitleAndIsSavedAndItsLinkCopied() throws Exception {
        DetailActivity detail = DetailTest.openAd(startHome(), 0);
        detail.shareButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.row_save_image).performClick();
        DetailTest.grant(detail, 1, Manifest.permission.READ_MEDIA_IMAGES);
        StoryViewerActivity story = next(detail, StoryViewerActivity.class);
        Bitmap image = story.storyBitmap;
        assertEquals(1920, image.getHeight());
        // The ad's photo shows in the frame's clear area, the frame around it, the title above it.
        int photo = ImageIO.read(new URL(detail.adsImageUrl)).getRGB(0, 0);
        // The photo must show at both sampled points in the frame's clear area and must not reach
        // (540, 1700) below it.
        assertTrue(near(photo, image.getPixel(540, 935)) && near(photo, image.getPixel(80, 1395)));
        assertTrue(!near(photo, image.getPixel(540, 1700)));
        int[] band = new int[960 * 160];
        // Reads a 960 by 160 band starting at (60, 170), where the title is drawn; one near-white
        // pixel there is enough to show that text was rasterised.
        image.getPixels(band, 0, 960, 60, 170, 960, 160);
        assertTrue("title", Arrays.stream(band).anyMatch(pixel -> near(pixel, Color.WHITE)));

        // The system's media store keeps what the app writes to the row it inserts.
        ShadowContentResolver media = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The shadow resolver gives its first inserted row id 1, so this stream receives the bytes
        // the app writes for the saved story.
        media.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        story.saveButton.performClick();
        assertEquals("استوری آگهی با موفقیت ذخیره شد", toast(story));
        assertEquals("ps1.jpg", media.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // The saved bytes decode back to a bitmap of the story's full 1920 height.
        assertEquals(1920, BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()).getHeight());

        story.adLinkButton.performClick();
        assertEquals("https://shop.example/ads/ps1/", DetailTest.clip(story));
        story.closeButton.performClick();
        assertTrue(story.isFinishing());
    }

    /**
     * Two colours are near when their red, green and blue differences add up to under 40, with
     * alpha ignored. For example, 0xF5F5F5 against white differs by 10 per channel, 30 in all, and
     * counts as near, while 0xF0F0F0 differs by 45 and does not.
     */
    static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b)) < 40;
    }

    @Test
    public void theImageViewerShowsAnAddedPhoto() throws Exception {
        ProfileActivity profile = logInFrom(startHome(), "09135550001");
        profile.findViewById(R.id.btn_add).performClick();
        AddActivity add = next(profile, AddActivity.class);

        // The add-photo tile; the system grants the permission and its picker hands over a photo.
        await("add tile", () -> add.imageGrid.findViewHolderForAdapterPosition(0) != null);
        ((AddPhotoViewHolder) add.imageGrid.findViewHolderForAdapterPosition(0)).cardView.performClick();
        DetailTest.grant(add, 102, Manifest.permission.READ_MEDIA_IMAGES);
        Intent picker = DetailTest.started(add);
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 64 by 48 PNG, so the app has an image it can decode and upload.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(add.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        // Tile 1 appears once the picked photo is in the grid.
        await("uploaded photo", () -> add.imageGrid.findViewHolderForAdapterPosition(1) != null);

        ((PhotoViewHolder) add.imageGrid.findViewHolderForAdapterPosition(1)).cardView.performClick();
        // The photo tile opens a dialog whose action button leads to the viewer.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        ImageViewerActivity viewer = next(add, ImageViewerActivity.class);
        // The viewer's URL must end with the first entry of pendingImages.
        assertTrue(viewer.getIntent().getStringExtra("IMAGE_URL").endsWith((String) add.pendingImages.get(0)));
        await("photo shown", () -> viewer.progressBar.getVisibility() == View.GONE);
        Bitmap shown = ((BitmapDrawable) viewer.photoView.getDrawable()).getBitmap();
        // The picked image is 64 by 48, so 3 × 64 = 192 = 4 × 48; an image of any other shape
        // fails this.
        assertEquals("the photo's 4:3, not the placeholder", 3 * shown.getWidth(), 4 * shown.getHeight());
        viewer.backButton.performClick();
        assertTrue(viewer.isFinishing());
    }

    /** Plays Android's Skia where Robolectric's legacy canvas does not: bitmaps drawn source-over, text rasterised. */
    @Implements(Canvas.class)
    public static class SkiaCanvas extends ShadowLegacyCanvas {
        @Implementation
        @Override
        protected void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            // The bitmap's pixels are copied into an ARGB image so Java2D draws them with their
            // alpha.
            BufferedImage source = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            source.setRGB(0, 0, bitmap.getWidth(), bitmap.getHeight(), pixels, 0, bitmap.getWidth());
            // Java2D's default composite is source-over, so translucent pixels blend with what the
            // target already holds; left and top are truncated to whole pixels, and the paint is
            // not used.
            paint(g -> g.drawImage(source, (int) left, (int) top, null));
        }

        @Implementation
        @Override
        protected void drawText(String text, float x, float y, Paint paint) {
            paint(g -> {
                try {
                    // The font file is loaded on every call and sized from the paint's text size;
                    // a failed load stops the drawing with an IllegalStateException.
                    g.setFont(Font.createFont(Font.TRUETYPE_FONT, new File("src/main/assets/fonts/iranyekanwebbold.ttf"))
                            .deriveFont(paint.getTextSize()));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                // The true flag makes Java2D read the alpha from the paint's ARGB colour int.
                g.setColor(new java.awt.Color(paint.getColor(), true));
                float width = g.getFontMetrics().stringWidth(text);
                // y is the baseline, as on Android; CENTER shifts x left by half the measured
                // width, and any other alignment draws from x.
                g.drawString(text, paint.getTextAlign() == Paint.Align.CENTER ? x - width / 2 : x, y);
            });
        }

        private void paint(Consumer<Graphics2D> draw) {
            // targetBitmap is the bitmap the legacy canvas shadow draws into; each call copies all
            // of it into a Java2D image, runs the drawing, then writes every pixel back.
            Bitmap target = ReflectionHelpers.getField(this, "targetBitmap");
            int w = target.getWidth(), h = target.getHeight();
            int[] pixels = new int[w * h];
            target.getPixels(pixels, 0, w, 0, 0, w, h);
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            image.setRGB(0, 0, w, h, pixels, 0, w);
            draw.accept(image.createGraphics());
            target.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
        }
    }
}
