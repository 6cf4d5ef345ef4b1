/*
 * One-method callback that takes a finished RequestResult.
 */
package app.request;

/**
 * Success callback of one of the app's HTTP requests (the contact-us send).
 */
public interface RequestListener {
    void onResult(RequestResult result);
}
