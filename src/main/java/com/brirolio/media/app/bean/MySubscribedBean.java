/*
 * One media account the user has subscribed to, with id, name, logo and description; the fields
 * are read through getters and have no setters.
 */
package com.brirolio.media.app.bean;

/**
 * 已订阅的自媒体
 */
public class MySubscribedBean {
    private String _id;
    private String name;
    private String logo;
    private String media_desc;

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
}
