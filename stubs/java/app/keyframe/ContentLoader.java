// Stand-in for Lottie's BaseKeyframeAnimation.KeyframesWrapper.
package app.keyframe;

import app.metric.Metric;

public interface ContentLoader {
    boolean isChangedAt(float progress);

    float getEndProgress();

    float getStartProgress();

    Metric getCurrentMetric();

    boolean isCachedAt(float progress);

    boolean isEmpty();
}
