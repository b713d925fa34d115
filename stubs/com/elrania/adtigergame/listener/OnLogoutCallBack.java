package com.elrania.adtigergame.listener;

/**
 * Stand-in for the game SDK (the maker's sign-in, payment, store and share services; not served):
 * hears that logout succeeded.
 */
public interface OnLogoutCallBack {
    void onSuccess();
}
