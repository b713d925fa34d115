package com.elrania.adtigergame.basics.info;

/**
 * Stand-in for the game SDK (the maker's sign-in, payment, store and share services; not served):
 * the signed-in player.
 */
public class playerInfo {
    private final String uid;
    private final String token;
    private final boolean guest;

    public playerInfo(String uid, String token, boolean guest) {
        this.uid = uid;
        this.token = token;
        this.guest = guest;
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
}
