package com.vivo.mobilead.splash;

/**
 * Stand-in for the vivo ad SDK: the splash ad's parameters, kept as given.
 */
public class SplashAdParams {

    final String positionId;
    int fetchTimeout;
    String appTitle;
    String appDesc;
    int splashOrientation;

    SplashAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {

        private final SplashAdParams params;

        public Builder(String positionId) {
            params = new SplashAdParams(positionId);
        }

        /**
         * This stub stores the timeout but never times a fetch out, unlike the real SDK.
         */
        public Builder setFetchTimeout(int millis) {
            params.fetchTimeout = millis;
            return this;
        }

        public Builder setAppTitle(String title) {
            params.appTitle = title;
            return this;
        }

        public Builder setAppDesc(String desc) {
            params.appDesc = desc;
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            params.splashOrientation = orientation;
            return this;
        }

        public SplashAdParams build() {
            return params;
        }
    }
}
