package app.host;

/** The activity that hosts the app's screens (MainActivity); fragments keep it as their host. */
public interface ActivityHost {
}
