// Stand-in for Firebase's UserAgentPublisher: the user-agent string sent with heartbeats.
package app.internal;

public interface UserAgentProvider {
    String getUserAgent();
}
