/*
 * Loads one blog post for DetailBlogActivity. run either enqueues the request with this object as
 * its callback or, when offline, toasts and stops the refresh spinner. A successful reply fills
 * the views, binds share and back to this post, and makes the scroll view and app bar visible; a
 * bad reply or a failure only toasts.
 */
package tasks;

import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.galvaza.petroshop.DetailBlogActivity;
import com.galvaza.petroshop.R;
import com.galvaza.petroshop.model.Blog;

import app.base.ToolbarClickListener;
import app.listeners.ClickDispatcher;
import app.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The delayed load of DetailBlogActivity (kind 4): asks get_blog_by_id.php for the post, then fills
 * the title, date, author, view count, cover and the HTML body, wires share and back, and swaps the
 * spinner for the content.
 */
public final class BlogLoadRunnable implements Runnable, Callback<Blog> {
    public final DetailBlogActivity activity;
    public final int kind;
    public final String blogId;

    public BlogLoadRunnable(DetailBlogActivity activity, int kind, String blogId) {
        this.activity = activity;
        this.kind = kind;
        this.blogId = blogId;
    }

    @Override
    public void run() {
        // When offline no request is sent, so no callback will stop the spinner; it is stopped
        // here instead.
        if (ApiClient.isNetworkAvailable(activity)) {
            ApiClient.getInstance().getService().getBlogById(blogId).enqueue(this);
        } else {
            activity.showToastRes(R.string.internet_connection_failed);
            activity.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onResponse(Call<Blog> call, Response<Blog> response) {
        DetailBlogActivity a = activity;
        // The spinner stops before the body is checked, so it stops in every reply outcome.
        a.swipeRefresh.setRefreshing(false);
        Blog blog = response.body();
        if (!response.isSuccessful() || blog == null) {
            a.showToastRes(R.string.internet_connection_failed);
            return;
        }
        a.titleView.setText(blog.getTitle());
        a.dateView.setText(blog.getCreatedAt());
        a.authorView.setText(blog.getAuthor());
        a.viewCountView.setText(blog.getView());
        Glide.with(a).load(blog.getImage()).placeholder(R.drawable.slider).error(R.drawable.slider).into(a.coverImage);
        // Both URLs are null and the post's body is rendered as UTF-8 HTML text.
        a.contentWebView.loadDataWithBaseURL(null, blog.getContent(), "text/html", "UTF-8", null);

        a.shareButton = a.findViewById(R.id.shareButton);
        a.backButton = a.findViewById(R.id.backButton);
        // Each successful reply binds new listeners, so after a refresh share carries the newest
        // title.
        a.shareButton.setOnClickListener(new ClickDispatcher(a, 0, blog.getTitle()));
        a.backButton.setOnClickListener(new ToolbarClickListener(a, 0));

        // Only a successful reply changes visibility; failures leave it as it was.
        a.scrollView.setVisibility(View.VISIBLE);
        a.appBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Call<Blog> call, Throwable t) {
        Log.d("Error : ", t.toString());
        activity.swipeRefresh.setRefreshing(false);
        activity.showToastRes(R.string.internet_connection_failed);
    }
}
