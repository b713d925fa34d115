package com.elrania.adtigergame.listener;

import com.elrania.adtigergame.basics.info.playerInfo;

/**
 * Stand-in for the game SDK (the maker's sign-in, payment, store and share services; not served):
 * hears how a sign-in ended.
 */
public interface OnLoginCallBack {
    void onSuccess(playerInfo playerInfo);

    void onFailure();

    void onCancel();
}
