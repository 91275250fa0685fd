package auth;

import android.util.Log;
import android.view.View;

import app.base.TokenCallback;

import com.galvaza.petroshop.R;
import com.galvaza.petroshop.SplashActivity;
import com.galvaza.petroshop.model.TokenResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of guest_token.php, asked for by BaseActivity.ensureAuthToken. The token is kept in
 * "auth_prefs" under "token", where ensureAuthToken looks for it next time, and is then handed to
 * the callback. Without a token the splash screen shows its retry text.
 */
public final class SplashLoginCallback implements Callback<TokenResponse> {
    public final SplashActivity activity;
    public final TokenCallback callback;

    public SplashLoginCallback(SplashActivity activity, TokenCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
        TokenResponse body = response.body();
        if (response.isSuccessful() && body != null && body.getToken() != null) {
            String token = body.getToken();
            activity.getSharedPreferences("auth_prefs", 0).edit().putString("token", token).apply();
            callback.onTokenReceived(token);
        } else {
            showRetry();
        }
    }

    @Override
    public void onFailure(Call<TokenResponse> call, Throwable t) {
        Log.d("Error : ", t.toString());
        showRetry();
    }

    private void showRetry() {
        activity.showToastRes(R.string.err_connection);
        activity.progressBar.setVisibility(View.GONE);
        activity.retryView.setVisibility(View.VISIBLE);
    }
}
