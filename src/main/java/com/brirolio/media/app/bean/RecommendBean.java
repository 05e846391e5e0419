/*
 * One recommended media account: id, name, logo and a subscribe flag. isSubscribe is the only
 * field with a setter, so it alone can change after the bean is filled.
 */
package com.brirolio.media.app.bean;

/**
 * 推荐的自媒体
 */
public class RecommendBean {
    private String _id;
    private String name;
    private String logo;
    private boolean isSubscribe;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(boolean isSubscribe) {
        this.isSubscribe = isSubscribe;
    }
}
