package com.elrania.adtigergame.listener;

/**
 * Stand-in for the game SDK (the maker's sign-in, payment, store and share services; not served):
 * hears that the user pre-registered on Google Play.
 */
public interface OnGooglePreRegisterCallBack {
    void onCheckSuccess();
}
