/*
 * Receives the token that BaseActivity.ensureAuthToken supplies.
 */
package app.base;

public interface TokenCallback {
    void onTokenReceived(String token);
}
