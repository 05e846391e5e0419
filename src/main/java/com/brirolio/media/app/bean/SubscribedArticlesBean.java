/*
 * Holds one article as Strings, plus an image list and a MediaInfoBean, and can be passed between
 * Android components as a Parcelable. writeToParcel writes only the twenty String fields, and the
 * Parcel constructor reads them back in the same order. Image and media are therefore not carried
 * through a parcel, and a bean rebuilt from one has both null. Getters and setters store and
 * return values as given, without parsing the counts or times.
 */
package com.brirolio.media.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SubscribedArticlesBean implements Parcelable {

    private String origin;
    /**
     * Counts are Strings, null when unset, and callers must parse them; for example, a like_num of
     * "12" needs Integer.parseInt to become the number 12.
     */
    private String views_num;
    private String share_num;
    private String dislike_num;
    private String comment_num;
    private String media_id;
    private String title;
    private String country_iso_code;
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
     * The accessors are named get_id and set_id, keeping the underscore.
     */
    private String _id;
    private String abstracts;
    /**
     * Set only by setImage with the caller's list; no list is created by default, so this is null
     * until set.
     */
    private List<MediaListImage> image;
    /**
     * Set only through setMedia; null until then and after any parcel round trip.
     */
    private MediaInfoBean media;

    /**
     * Leaves every field null; the fields are filled afterwards through the setters.
     */
    public SubscribedArticlesBean() {
    }

    /**
     * Reads twenty strings in writeToParcel's order, which is not the field declaration order:
     * media_id is read before title, and comment_num after country_iso_code. A new field must be
     * added at the same position here and in writeToParcel, or each later value lands in the wrong
     * field.
     */
    protected SubscribedArticlesBean(Parcel in) {
        origin = in.readString();
        views_num = in.readString();
        share_num = in.readString();
        dislike_num = in.readString();
        media_id = in.readString();
        title = in.readString();
        country_iso_code = in.readString();
        comment_num = in.readString();
        publish_time = in.readString();
        lang_iso_code = in.readString();
        content = in.readString();
        favorite_num = in.readString();
        redirect_type = in.readString();
        article_url = in.readString();
        create_time = in.readString();
        url = in.readString();
        keywords = in.readString();
        like_num = in.readString();
        _id = in.readString();
        abstracts = in.readString();
    }

    /**
     * Used by Parcel, Bundle and Intent code to rebuild beans; newArray only allocates a
     * null-filled array.
     */
    public static final Creator<SubscribedArticlesBean> CREATOR = new Creator<SubscribedArticlesBean>() {
        @Override
        public SubscribedArticlesBean createFromParcel(Parcel in) {
            return new SubscribedArticlesBean(in);
        }

        @Override
        public SubscribedArticlesBean[] newArray(int size) {
            return new SubscribedArticlesBean[size];
        }
    };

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
     * Stores the caller's list itself, so later changes to that list show through getImage; the
     * list is never written to a parcel.
     */
    public void setImage(List<MediaListImage> image) {
        this.image = image;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeString accepts null, so strings that were never set come back as null. The order
     * here defines the parcel layout that the Parcel constructor depends on, and image and media
     * are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(origin);
        dest.writeString(views_num);
        dest.writeString(share_num);
        dest.writeString(dislike_num);
        dest.writeString(media_id);
        dest.writeString(title);
        dest.writeString(country_iso_code);
        dest.writeString(comment_num);
        dest.writeString(publish_time);
        dest.writeString(lang_iso_code);
        dest.writeString(content);
        dest.writeString(favorite_num);
        dest.writeString(redirect_type);
        dest.writeString(article_url);
        dest.writeString(create_time);
        dest.writeString(url);
        dest.writeString(keywords);
        dest.writeString(like_num);
        dest.writeString(_id);
        dest.writeString(abstracts);
    }

    public MediaInfoBean getMedia() {
        return media;
    }

    /**
     * Stores the reference it is given; the MediaInfoBean is not copied.
     */
    public void setMedia(MediaInfoBean media) {
        this.media = media;
    }

    /**
     * Prints the twenty strings and the image list but not media. Image entries print with
     * Object's default toString, because MediaListImage does not override it.
     */
    @Override
    public String toString() {
        return "SubscribedArticlesBean{" +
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
     * A non-static inner class, distinct from the nested class of the same name in
     * MediaArticlesListBean, so the two image types cannot be used in place of each other even
     * though each holds one url.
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
