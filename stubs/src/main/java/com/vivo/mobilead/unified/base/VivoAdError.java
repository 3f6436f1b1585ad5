package com.vivo.mobilead.unified.base;

/**
 * Stand-in for the vivo ad SDK: the unified ads' error, a code and a message.
 */
public class VivoAdError {

    public static final int NO_AD = 1;
    public static final int INIT_FAILED = 2;

    private final int code;
    private final String msg;

    public VivoAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return code + ": " + msg;
    }
}
