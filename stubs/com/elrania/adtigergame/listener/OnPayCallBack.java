package com.elrania.adtigergame.listener;

/**
 * Stand-in for the game SDK (the maker's sign-in, payment, store and share services; not served):
 * hears how a payment ended.
 */
public interface OnPayCallBack {
    void onSuccess();

    void onFailure();
}
