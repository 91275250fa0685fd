package upload;

import app.base.UploadProgressSink;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A request body in two kinds.
 * 2: the bytes of a file (content is the File) with the given media type.
 * 1: wraps another body (content) and writes it through an UploadProgressSink, which reports the
 * bytes written to the listener (a ChatActivityHolder).
 */
public final class FileRequestBody extends RequestBody {
    public final int kind;
    public final MediaType mediaType;
    public final Object content;
    public final Object listener;

    public FileRequestBody(MediaType mediaType, File file, int kind) {
        this.kind = kind;
        this.mediaType = mediaType;
        this.content = file;
        this.listener = null;
    }

    public FileRequestBody(RequestBody body, Object listener, int kind) {
        this.kind = kind;
        this.mediaType = null;
        this.content = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        if (kind == 1) {
            return ((RequestBody) content).contentType();
        }
        return mediaType;
    }

    @Override
    public long contentLength() throws IOException {
        if (kind == 1) {
            return ((RequestBody) content).contentLength();
        }
        return ((File) content).length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (kind == 1) {
            BufferedSink progressSink = Okio.buffer(new UploadProgressSink(this, sink));
            ((RequestBody) content).writeTo(progressSink);
            progressSink.flush();
            return;
        }
        try (Source source = Okio.source((File) content)) {
            sink.writeAll(source);
        }
    }
}
