package com.vivo.unionsdk.open;

/**
 * Stand-in for the vivo game SDK: the real-name check's answer.
 */
public interface FillRealNameCallback {

    void onRealNameStatus(int status);
}
