package com.vivo.unionsdk.open;

/**
 * Stand-in for the vivo game SDK's init options: it keeps the privacy consent it is given.
 */
public class VivoConfigInfo {

    boolean passPrivacy;

    public void setPassPrivacy(boolean passPrivacy) {
        this.passPrivacy = passPrivacy;
    }
}
