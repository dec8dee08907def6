/*
 * Carries the background colour a TemplateView paints behind its ad; the nested Builder sets it
 * and build hands the style over.
 */
package com.calnovan.cocogamebox.nativetemplates;

import android.graphics.drawable.ColorDrawable;

/**
 * How a TemplateView draws its ad: for now its main background colour.
 */
public class NativeTemplateStyle {
    private ColorDrawable mainBackgroundColor;

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public static class Builder {
        /**
         * Every build returns this one instance, so a later withMainBackgroundColor also changes
         * styles already built; if never set, the colour is null.
         */
        private final NativeTemplateStyle styles = new NativeTemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable mainBackgroundColor) {
            styles.mainBackgroundColor = mainBackgroundColor;
            return this;
        }

        public NativeTemplateStyle build() {
            return styles;
        }
    }
}
