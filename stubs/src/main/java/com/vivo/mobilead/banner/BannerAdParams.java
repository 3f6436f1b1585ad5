package com.vivo.mobilead.banner;

/**
 * Stand-in for the vivo ad SDK: the banner's parameters, kept as given.
 */
public class BannerAdParams {

    final String positionId;
    int refreshIntervalSeconds;

    BannerAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {

        private final BannerAdParams params;

        public Builder(String positionId) {
            params = new BannerAdParams(positionId);
        }

        /**
         * This stub stores the interval but never refreshes the banner, unlike the real SDK.
         */
        public Builder setRefreshIntervalSeconds(int seconds) {
            params.refreshIntervalSeconds = seconds;
            return this;
        }

        public BannerAdParams build() {
            return params;
        }
    }
}
