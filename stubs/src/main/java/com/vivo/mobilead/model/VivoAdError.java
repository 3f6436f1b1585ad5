package com.vivo.mobilead.model;

/**
 * Stand-in for the vivo ad SDK: the banner's and the interstitial's error.
 */
public class VivoAdError {

    private final String errorMsg;

    public VivoAdError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return errorMsg;
    }
}
