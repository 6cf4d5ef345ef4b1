// Stand-in for the Google Mobile Ads SDK's AbstractAdViewAdapter: the mediation adapter base; nothing here is called.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
