// Stand-in for Firebase's app initialisation (com.google.firebase:firebase-common), which no
// registry the build uses serves. It keeps one app object per process; nothing is sent anywhere.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
