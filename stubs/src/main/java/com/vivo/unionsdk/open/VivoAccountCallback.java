package com.vivo.unionsdk.open;

/**
 * Stand-in for the vivo game SDK: the account callback that login reports to.
 */
public interface VivoAccountCallback {

    void onVivoAccountLogin(String openId, String authToken, String nickName);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
