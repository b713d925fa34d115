package com.elrania.adtigergame.basics.info;

/**
 * Stand-in for the game SDK (the maker's sign-in, payment, store and share services; not served):
 * the signed-in player.
 */
public class playerInfo {
    private final String uid;
    private final String token;
    private final boolean guest;
    private final boolean preReg;

    public playerInfo(String uid, String token, boolean guest, boolean preReg) {
        this.uid = uid;
        this.token = token;
        this.guest = guest;
        this.preReg = preReg;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public boolean isGuest() {
        return guest;
    }

    public boolean isPreReg() {
        return preReg;
    }
}
