package com.vivo.mobilead.unified.base;

/**
 * Stand-in for the vivo ad SDK: the unified ads' parameters, kept as given.
 */
public class AdParams {

    final String positionId;
    int videoPolicy;
    int nativeExpressWidth;

    AdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {

        private final AdParams params;

        public Builder(String positionId) {
            params = new AdParams(positionId);
        }

        public Builder setVideoPolicy(int videoPolicy) {
            params.videoPolicy = videoPolicy;
            return this;
        }

        /**
         * This stub stores the width, but its placeholder ignores it, unlike the real SDK.
         */
        public Builder setNativeExpressWidth(int width) {
            params.nativeExpressWidth = width;
            return this;
        }

        public AdParams build() {
            return params;
        }
    }
}
