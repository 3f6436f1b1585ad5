package com.vivo.unionsdk.open;

/**
 * Stand-in for the vivo game SDK: the exit dialog's answer.
 */
public interface VivoExitCallback {

    void onExitConfirm();

    void onExitCancel();
}
