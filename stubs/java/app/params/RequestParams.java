// Stand-in for the UMP consent SDK's ConsentRequestParameters: under-age tag, app id, debug settings.
package app.params;

public class RequestParams {
    /** Tagged for under age of consent. */
    public boolean flag;
    /** AdMob application id. */
    public String extra;
    /** Debug settings. */
    public Object settings;
}
