package com.vivo.ad.model;

/**
 * Stand-in for the vivo ad SDK: the splash ad's error.
 */
public class AdError {

    private final String errorMsg;

    public AdError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
