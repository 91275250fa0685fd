package app.base;

import M4.g_2;
import M4.h;
import M4.k_2;

import upload.FileRequestBody;

import com.galvaza.petroshop.NewChatActivity;

import java.io.File;

import app.listeners.ChatProgressRunnable;

import util.ChatActivityHolder;

/**
 * Counts bytes written through the upload sink and posts progress to NewChatActivity on its UI
 * thread.
 */
public final class UploadProgressSink extends k_2 {
    public final FileRequestBody requestBody;
    public long bytesWritten = 0L;

    public UploadProgressSink(FileRequestBody requestBody, h delegate) {
        super(delegate);
        this.requestBody = requestBody;
    }

    @Override
    public final void g(g_2 source, long bytesWritten) {
        // The write is passed to the delegate before counting, so the total only includes bytes
        // handed on.
        n.g(source, bytesWritten);
        this.bytesWritten += bytesWritten;
        NewChatActivity activity = (NewChatActivity) ((ChatActivityHolder) this.requestBody.listener).activity;
        activity.runOnUiThread(
                new ChatProgressRunnable(
                        activity,
                        this.bytesWritten,
                        ((File) ((FileRequestBody) this.requestBody.content).content).length(),
                        this.bytesWritten == ((File) ((FileRequestBody) this.requestBody.content).content).length()
                )
        );
    }
}
