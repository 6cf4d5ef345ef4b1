// Stand-in for Lottie's Keyframe (used as a type only).
package app.metric;

public class Metric {
}
