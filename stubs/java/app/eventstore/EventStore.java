// Stand-in for datatransport's EventStore: the shared store a provider hands out (null until set).
package app.eventstore;

public class EventStore {
    public static EventStore instance;
}
