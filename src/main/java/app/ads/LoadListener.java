package app.ads;

/**
 * ad is null whenever loaded is false. retryLoad follows a dismissal or a failed show.
 */
public interface LoadListener {
    void onLoadResult(boolean loaded, s4.a_2 ad);

    void retryLoad();
}
