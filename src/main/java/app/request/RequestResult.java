/*
 * An immutable pair of status code and body; only the 2xx range counts as success.
 */
package app.request;

/**
 * What a finished request answered: the HTTP status code and the response body.
 */
public final class RequestResult {
    public final int statusCode;
    public final String body;

    public RequestResult(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    /**
     * For example, 204 succeeds, while 199 and 300 do not.
     */
    public boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }
}
