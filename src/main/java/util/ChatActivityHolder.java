package util;

import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import app.network.ApiClient;

import com.galvaza.petroshop.HomeActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Two small roles in one class; kind picks the role.
 * 7: HomeActivity's push-token listener. The token is registered with set_firebase_device_token.php
 * for this user and device; the reply carries nothing the screen uses.
 * 8: the upload-progress listener of NewChatActivity. UploadProgressSink reads activity from it.
 */
public final class ChatActivityHolder implements OnCompleteListener<String>, Callback {
    public final int kind;
    public final Object activity;

    public ChatActivityHolder(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        if (kind != 7 || !task.isSuccessful()) {
            return;
        }
        HomeActivity home = (HomeActivity) activity;
        ApiClient.getInstance().getService()
                .setFirebaseDeviceToken(home.userId, home.androidId, Build.VERSION.RELEASE, task.getResult())
                .enqueue(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.d("Error : ", t.toString());
    }
}
