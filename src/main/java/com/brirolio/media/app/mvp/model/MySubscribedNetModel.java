/*
 * Declares loading the subscribed list for a number, answered through a listener.
 */
package com.brirolio.media.app.mvp.model;

/**
 * 功能描述：我的订阅Model
 */

public interface MySubscribedNetModel {
    void loadMySubscribedNetData(int number, MySubscribedNetModelImpl.OnMySubscribedRequestListener onMySubscribedRequestListener);
}
