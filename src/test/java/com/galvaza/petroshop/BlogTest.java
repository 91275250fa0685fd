/*
 * Tests the blog screen reached from Profile's support row: its first page of three posts, paging
 * past the last page, pull-to-refresh, and opening a post and sharing its title. A second test
 * covers what the list and a post show offline. Loads are asynchronous, so each step waits with
 * await before asserting.
 */
package com.galvaza.petroshop;

import static com.galvaza.petroshop.SearchTestViews.pull;
import static com.galvaza.petroshop.SearchTestViews.row;
import static com.galvaza.petroshop.SearchTestViews.scrollToEnd;
import static com.galvaza.petroshop.SearchTestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

public class BlogTest extends AppTest {

    @Test
    public void theBlogPagesAndRefreshesAndAPostOpensToBeShared() {
        HomeActivity home = startHome();
        tap(home.findViewById(R.id.btn_profile));
        ProfileActivity profile = next(home, ProfileActivity.class);
        tap(profile.supportRow);
        BlogActivity blog = next(profile, BlogActivity.class);
        await("posts", () -> blog.items.size() == 3);
        assertEquals(View.VISIBLE, blog.contentLayout.getVisibility());

        // The end of the page asks for page 2; there is none, so paging stops and the posts stay.
        scrollToEnd(blog.scrollView);
        // Scrolling to the end requests page 2. The test waits until loading is set, and then the
        // page number is 2 while the three posts are kept.
        await("second page", () -> blog.loading);
        assertEquals(2, blog.page);
        assertEquals(3, blog.items.size());

        pull(blog.swipeRefresh);
        // A refresh empties the list at once, before the reload brings the three posts back and
        // resets the page to 1.
        assertEquals(0, blog.items.size());
        await("refreshed posts", () -> blog.items.size() == 3);
        assertEquals(1, blog.page);

        View second = row(blog.recyclerView, 1);
        // Row 1's title sits in the view with id item_city, and tapping its item_message view
        // opens the post.
        assertEquals("چگونه آگهی بهتری بنویسیم؟", ((TextView) second.findViewById(R.id.item_city)).getText().toString());
        tap(second.findViewById(R.id.item_message));
        DetailBlogActivity post = next(blog, DetailBlogActivity.class);
        // The post loads after the screen opens, and its app bar only becomes visible once the
        // post is shown.
        await("the post", () -> post.appBar.getVisibility() == View.VISIBLE);
        assertEquals("چگونه آگهی بهتری بنویسیم؟", post.titleView.getText().toString());
        assertEquals("تیم پتروشاپ", post.authorView.getText().toString());
        assertEquals(View.VISIBLE, post.scrollView.getVisibility());

        tap(post.shareButton);
        // Share starts a chooser that wraps an ACTION_SEND intent carrying the post title as its
        // text.
        Intent chooser = shadowOf(post).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("چگونه آگهی بهتری بنویسیم؟", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void offlineTheListAndThePostTell() {
        HomeActivity home = startHome();
        tap(home.findViewById(R.id.btn_profile));
        ProfileActivity profile = next(home, ProfileActivity.class);
        tap(profile.supportRow);
        BlogActivity blog = next(profile, BlogActivity.class);
        await("posts", () -> blog.items.size() == 3);
        setOnline(false);
        pull(blog.swipeRefresh);
        // Offline, a refresh shows the no_internet toast and keeps the three posts already loaded.
        assertEquals(blog.getString(R.string.no_internet), toast(blog));
        assertEquals(3, blog.items.size());

        tap(row(blog.recyclerView, 0).findViewById(R.id.item_message));
        DetailBlogActivity post = next(blog, DetailBlogActivity.class);
        await("offline toast", () -> toast(post).equals(post.getString(R.string.internet_connection_failed)));
        // Offline, the post's app bar stays hidden and the refresh spinner is stopped.
        assertEquals(View.GONE, post.appBar.getVisibility());
        assertEquals(false, post.swipeRefresh.isRefreshing());

        tap(profile.supportRow);
        BlogActivity offline = next(profile, BlogActivity.class);
        // Opening the blog while offline shows a different message from the refresh case, and the
        // error layout replaces the content.
        assertEquals(offline.getString(R.string.internet_connection_failed), toast(offline));
        assertEquals(View.VISIBLE, offline.errorLayout.getVisibility());
        assertEquals(View.GONE, offline.contentLayout.getVisibility());
    }
}
