package com.yandex.mobile.ads.nativeads;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Stand-in for the Yandex Mobile Ads SDK's NativeAdViewBinder (an ad service, not rebuilt): which
 * view of the NativeAdView shows which asset.
 */
public class NativeAdViewBinder {
    /** The views, as the builder was given them. */
    final Builder views;

    private NativeAdViewBinder(Builder builder) {
        views = builder;
    }

    public static class Builder {
        TextView ageView;
        TextView bodyView;
        TextView callToActionView;
        TextView domainView;
        ImageView faviconView;
        ImageView iconView;
        MediaView mediaView;
        TextView priceView;
        RatingBar ratingView;
        TextView sponsoredView;
        TextView titleView;
        TextView warningView;

        /** The views given to the setters are the NativeAdView's own; the stand-in keeps no other state of it. */
        public Builder(NativeAdView nativeAdView) {
        }

        public Builder setAgeView(TextView ageView) {
            this.ageView = ageView;
            return this;
        }

        public Builder setBodyView(TextView bodyView) {
            this.bodyView = bodyView;
            return this;
        }

        public Builder setCallToActionView(TextView callToActionView) {
            this.callToActionView = callToActionView;
            return this;
        }

        public Builder setDomainView(TextView domainView) {
            this.domainView = domainView;
            return this;
        }

        public Builder setFaviconView(ImageView faviconView) {
            this.faviconView = faviconView;
            return this;
        }

        /** The SDK's feedback menu has no stand-in, so this view is left as the layout draws it. */
        public Builder setFeedbackView(ImageView feedbackView) {
            return this;
        }

        public Builder setIconView(ImageView iconView) {
            this.iconView = iconView;
            return this;
        }

        public Builder setMediaView(MediaView mediaView) {
            this.mediaView = mediaView;
            return this;
        }

        public Builder setPriceView(TextView priceView) {
            this.priceView = priceView;
            return this;
        }

        public Builder setRatingView(RatingBar ratingView) {
            this.ratingView = ratingView;
            return this;
        }

        public Builder setSponsoredView(TextView sponsoredView) {
            this.sponsoredView = sponsoredView;
            return this;
        }

        public Builder setTitleView(TextView titleView) {
            this.titleView = titleView;
            return this;
        }

        public Builder setWarningView(TextView warningView) {
            this.warningView = warningView;
            return this;
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }
    }
}
