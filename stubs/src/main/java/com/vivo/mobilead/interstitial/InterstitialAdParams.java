package com.vivo.mobilead.interstitial;

/**
 * Stand-in for the vivo ad SDK: the interstitial's parameters, kept as given.
 */
public class InterstitialAdParams {

    final String positionId;

    InterstitialAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {

        private final InterstitialAdParams params;

        public Builder(String positionId) {
            params = new InterstitialAdParams(positionId);
        }

        public InterstitialAdParams build() {
            return params;
        }
    }
}
