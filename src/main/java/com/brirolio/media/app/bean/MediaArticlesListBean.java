/*
 * Holds one article record as plain fields: counts, identifiers, times, text and links are all
 * kept as Strings, and images as a list of nested entries that each hold a single url. The class
 * only stores and returns what its setters are given. It parses, checks and converts nothing, so
 * any number or time has to be parsed by the caller. Unlike the subscribed-article bean, it has no
 * Parcelable support, so it cannot be placed in an Intent or Bundle as a Parcelable.
 */
package com.brirolio.media.app.bean;

import java.util.List;

public class MediaArticlesListBean {

    private String abstracts;
    private String origin;
    /**
     * Counts such as views, shares, dislikes, comments, favourites and likes are Strings, not
     * numbers. A count that was never set stays null rather than 0, so callers must check before
     * parsing; for example, Integer.parseInt(getViews_num()) throws NumberFormatException when the
     * value is null.
     */
    private String views_num;
    private String share_num;
    private String dislike_num;
    private String comment_num;
    private String media_id;
    private String title;
    private String country_iso_code;
    /**
     * publish_time and create_time are kept exactly as received; no format is enforced here.
     */
    private String publish_time;
    private String lang_iso_code;
    private String content;
    private String favorite_num;
    private String redirect_type;
    private String article_url;
    private String create_time;
    private String url;
    private String keywords;
    private String like_num;
    /**
     * The accessors keep the underscore, as get_id and set_id, rather than getId.
     */
    private String _id;
    /**
     * Null until setImage is called; no empty list is created by default.
     */
    private List<MediaListImage> image;

    public String getAbstracts() {
        return abstracts;
    }

    public void setAbstracts(String abstracts) {
        this.abstracts = abstracts;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getViews_num() {
        return views_num;
    }

    public void setViews_num(String views_num) {
        this.views_num = views_num;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public String getDislike_num() {
        return dislike_num;
    }

    public void setDislike_num(String dislike_num) {
        this.dislike_num = dislike_num;
    }

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCountry_iso_code() {
        return country_iso_code;
    }

    public void setCountry_iso_code(String country_iso_code) {
        this.country_iso_code = country_iso_code;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getLang_iso_code() {
        return lang_iso_code;
    }

    public void setLang_iso_code(String lang_iso_code) {
        this.lang_iso_code = lang_iso_code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFavorite_num() {
        return favorite_num;
    }

    public void setFavorite_num(String favorite_num) {
        this.favorite_num = favorite_num;
    }

    public String getRedirect_type() {
        return redirect_type;
    }

    public void setRedirect_type(String redirect_type) {
        this.redirect_type = redirect_type;
    }

    public String getArticle_url() {
        return article_url;
    }

    public void setArticle_url(String article_url) {
        this.article_url = article_url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public List<MediaListImage> getImage() {
        return image;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getImage.
     */
    public void setImage(List<MediaListImage> image) {
        this.image = image;
    }

    /**
     * Prints every field for logging, under the label MediaListBean rather than the class name.
     * Each image entry prints with Object's default toString, because MediaListImage does not
     * override it.
     */
    @Override
    public String toString() {
        return "MediaListBean{" +
                "origin='" + origin + '\'' +
                ", views_num='" + views_num + '\'' +
                ", share_num='" + share_num + '\'' +
                ", dislike_num='" + dislike_num + '\'' +
                ", media_id='" + media_id + '\'' +
                ", title='" + title + '\'' +
                ", country_iso_code='" + country_iso_code + '\'' +
                ", comment_num='" + comment_num + '\'' +
                ", publish_time='" + publish_time + '\'' +
                ", lang_iso_code='" + lang_iso_code + '\'' +
                ", content='" + content + '\'' +
                ", favorite_num='" + favorite_num + '\'' +
                ", redirect_type='" + redirect_type + '\'' +
                ", article_url='" + article_url + '\'' +
                ", create_time='" + create_time + '\'' +
                ", url='" + url + '\'' +
                ", keywords='" + keywords + '\'' +
                ", like_num='" + like_num + '\'' +
                ", _id='" + _id + '\'' +
                ", abstracts='" + abstracts + '\'' +
                ", image=" + image +
                '}';
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing MediaArticlesListBean
     * and cannot be created by plain new MediaListImage() from static code without one.
     */
    public class MediaListImage {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
