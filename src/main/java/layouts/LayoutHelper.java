package layouts;

import android.view.View;
import android.view.ViewGroup;

import app.util.ViewInflater;

/** The row inflate helper (app.util.ViewInflater) under the name ContentAdapter uses. */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return ViewInflater.inflate(parent, layout, root, attachToRoot);
    }
}
