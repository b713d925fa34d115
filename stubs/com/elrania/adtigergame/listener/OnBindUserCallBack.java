package com.elrania.adtigergame.listener;

/**
 * Stand-in for the game SDK (the maker's sign-in, payment, store and share services; not served):
 * hears how binding or unbinding a channel ended.
 */
public interface OnBindUserCallBack {
    void onSuccess(String msg);

    void onFailure(String msg);
}
