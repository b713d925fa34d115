package com.elrania.adtigergame.listener;

/**
 * Stand-in for the game SDK (the maker's sign-in, payment, store and share services; not served):
 * hears which channels are bound.
 */
public interface OnUserBindInfoCallBack {
    void userBindInfo(boolean google, boolean facebook);
}
