// Stand-in for the Google Mobile Ads SDK's MediaView: a frame that holds the native ad's media content.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import p4.n2_2;

public class MediaView extends FrameLayout {
    public n2_2 mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(n2_2 content) {
        this.mediaContent = content;
        removeAllViews();
        // Only a still image is shown; the SDK's MediaView also plays video.
        if (content != null && content.image != null) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(content.image);
            addView(imageView);
        }
    }
}
