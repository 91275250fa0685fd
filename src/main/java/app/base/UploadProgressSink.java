/*
 * Wraps the sink a FileRequestBody writes its file into and reports upload progress to the chat
 * screen. Each write is forwarded first. The running byte count is then posted to the UI thread as
 * a ChatProgressRunnable, together with the file's total length and a flag that turns true once
 * the count equals that length.
 */
package app.base;

import okio.Buffer;
import okio.Sink;
import okio.ForwardingSink;

import upload.FileRequestBody;

import com.galvaza.petroshop.NewChatActivity;

import java.io.File;
import java.io.IOException;

import app.listeners.ChatProgressRunnable;

import util.ChatActivityHolder;

public final class UploadProgressSink extends ForwardingSink {
    public final FileRequestBody requestBody;
    /**
     * Running total across all writes through this instance, starting from zero.
     */
    public long bytesWritten = 0L;

    public UploadProgressSink(FileRequestBody requestBody, Sink delegate) {
        super(delegate);
        this.requestBody = requestBody;
    }

    @Override
    public final void write(Buffer source, long bytesWritten) throws IOException {
        // Forwarding first means progress counts only bytes the delegate accepted; if the write
        // throws, the total is not advanced.
        super.write(source, bytesWritten);
        this.bytesWritten += bytesWritten;
        // The request body's listener must be a ChatActivityHolder holding a NewChatActivity, and
        // its content a FileRequestBody wrapping a File; otherwise these casts throw
        // ClassCastException.
        NewChatActivity activity = (NewChatActivity) ((ChatActivityHolder) this.requestBody.listener).activity;
        // The file length is read from disk on each write. Example: a 1000-byte file written as
        // 600 then 400 bytes posts (600, 1000, false) and then (1000, 1000, true).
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
