package com.yandex.mobile.ads.nativeads;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Stand-in for the Yandex Mobile Ads SDK's NativeAdViewBinder (an ad service, not rebuilt): which
 * view of the NativeAdView shows which asset.
 */
public class NativeAdViewBinder {
    final TextView ageView;
    final TextView bodyView;
    final TextView callToActionView;
    final TextView domainView;
    final ImageView faviconView;
    final ImageView iconView;
    final MediaView mediaView;
    final TextView priceView;
    final RatingBar ratingView;
    final TextView sponsoredView;
    final TextView titleView;
    final TextView warningView;

    private NativeAdViewBinder(Builder builder) {
        ageView = builder.ageView;
        bodyView = builder.bodyView;
        callToActionView = builder.callToActionView;
        domainView = builder.domainView;
        faviconView = builder.faviconView;
        iconView = builder.iconView;
        mediaView = builder.mediaView;
        priceView = builder.priceView;
        ratingView = builder.ratingView;
        sponsoredView = builder.sponsoredView;
        titleView = builder.titleView;
        warningView = builder.warningView;
    }

    public static class Builder {
        private TextView ageView;
        private TextView bodyView;
        private TextView callToActionView;
        private TextView domainView;
        private ImageView faviconView;
        private ImageView iconView;
        private MediaView mediaView;
        private TextView priceView;
        private RatingBar ratingView;
        private TextView sponsoredView;
        private TextView titleView;
        private TextView warningView;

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
