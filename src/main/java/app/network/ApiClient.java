package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import app.network.api.ApiService;

import com.galvaza.petroshop.R;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the backend and the connectivity check. The base URL is the string
 * resource base_url, read once an activity has called init(Context).
 */
public class ApiClient {

    private static Context appContext;
    private static ApiClient client;

    private final ApiService service;

    private ApiClient(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                // Replies are handed to the callbacks on the main thread, where they touch views.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(new QueryTextConverter())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(ApiService.class);
    }

    /** Keeps the application context, whose resources hold the base URL. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized ApiClient getInstance() {
        if (client == null) {
            client = new ApiClient(appContext.getString(R.string.base_url));
        }
        return client;
    }

    public ApiService getService() {
        return service;
    }

    /** True when the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * sendChatWithAttachment sends RequestBody values as query parameters: each goes in the query
     * string as the text it holds.
     */
    static final class QueryTextConverter extends Converter.Factory {
        @Override
        public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type != RequestBody.class) {
                return null;
            }
            return (Converter<RequestBody, String>) body -> {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                return buffer.readUtf8();
            };
        }
    }
}
