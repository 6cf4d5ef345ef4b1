// Stand-in for the UMP consent SDK's internal error: a message and a code, converted to the FormError that listeners get.
package app.consent;

public class ConsentError {
    public final String message;

    /**
     * The code is dropped, though a real FormError keeps it.
     */
    public ConsentError(String message, int code) {
        this.message = message;
    }

    /** The FormError form of this error; here the error itself. */
    public ConsentError toError() {
        return this;
    }

    public String getMessage() {
        return message;
    }
}
