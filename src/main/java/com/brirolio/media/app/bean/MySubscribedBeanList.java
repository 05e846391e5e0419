/*
 * Wrapper whose data field holds the subscribed media accounts.
 */
package com.brirolio.media.app.bean;

import java.util.List;

/**
 * MySubscribedBean的列表
 */
public class MySubscribedBeanList {
    private List<MySubscribedBean> data;

    public List<MySubscribedBean> getData() {
        return data;
    }
}
