/*
 * Information about one media account: id, name, logo, description and whether the user is
 * subscribed, read through getters only. The res code tells whether the other fields describe a
 * real account.
 */
package com.brirolio.media.app.bean;

/**
 * 自媒体信息；res为0表示没有这个自媒体
 */
public class MediaInfoBean {
    private int res;
    private String _id;
    private String name;
    private String logo;
    private String media_desc;
    private boolean isSubscribed;

    public int getRes() {
        return res;
    }

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getMedia_desc() {
        return media_desc;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }
}
