package com.calnovan.cocogamebox.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Shows one native ad in a list row: its headline inside the SDK's UnifiedNativeAdView, which
 * registers the view so the SDK counts it.
 */
public class TemplateView extends FrameLayout {
    private final UnifiedNativeAdView adView;
    private final TextView headline;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adView = new UnifiedNativeAdView(context);
        headline = new TextView(context);
        headline.setTextColor(Color.WHITE);
        adView.addView(headline);
        addView(adView);
    }

    public void setStyles(NativeTemplateStyle styles) {
        adView.setBackground(styles.getMainBackgroundColor());
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headline);
        adView.setNativeAd(nativeAd);
    }
}
