/*
 * Holds a search URL string, a request cookie string and an int page number, and returns them
 * unchanged. Nothing is checked, combined or built from these values here, so callers decide how
 * each one is used in a request.
 */
package com.brirolio.media.app.bean;

public class SoGouSearchDataBean {

    private String weixin_sogou_search_url;
    private String weixin_sogou_request_cookie;
    /**
     * Because it is an int, it reads as 0 until set, whereas the two String fields read as null.
     */
    private int weixin_sogou_request_media_articles_page_num;

    public String getWeixin_sogou_search_url() {
        return weixin_sogou_search_url;
    }

    public void setWeixin_sogou_search_url(String weixin_sogou_search_url) {
        this.weixin_sogou_search_url = weixin_sogou_search_url;
    }

    public String getWeixin_sogou_request_cookie() {
        return weixin_sogou_request_cookie;
    }

    public void setWeixin_sogou_request_cookie(String weixin_sogou_request_cookie) {
        this.weixin_sogou_request_cookie = weixin_sogou_request_cookie;
    }

    public int getWeixin_sogou_request_media_articles_page_num() {
        return weixin_sogou_request_media_articles_page_num;
    }

    public void setWeixin_sogou_request_media_articles_page_num(int weixin_sogou_request_media_articles_page_num) {
        this.weixin_sogou_request_media_articles_page_num = weixin_sogou_request_media_articles_page_num;
    }

    /**
     * Prints all three values for logging, under the label SearchDataBean rather than the class
     * name.
     */
    @Override
    public String toString() {
        return "SearchDataBean{" +
                "weixin_sogou_search_url='" + weixin_sogou_search_url + '\'' +
                ", weixin_sogou_request_cookie='" + weixin_sogou_request_cookie + '\'' +
                ", weixin_sogou_request_media_articles_page_num=" + weixin_sogou_request_media_articles_page_num +
                '}';
    }
}
