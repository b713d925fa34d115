package com.elrania.adtigergame.listener;

import com.facebook.FacebookException;
import com.facebook.share.Sharer;

/**
 * Stand-in for the game SDK (the maker's sign-in, payment, store and share services; not served):
 * hears how a Facebook share ended.
 */
public interface OnShareCallBack {
    void onSuccess(Sharer.Result result);

    void onCancel();

    void onError(FacebookException e);
}
