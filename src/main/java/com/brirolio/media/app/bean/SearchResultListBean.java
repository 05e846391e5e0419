/*
 * Holds one search result entry as ten Strings and moves it between Android components as a
 * Parcelable. The only constructor the class declares is the protected one that reads a Parcel,
 * and CREATOR calls it. writeToParcel and that constructor share one fixed field order.
 */
package com.brirolio.media.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchResultListBean implements Parcelable {

    private String origin;
    private String qrcode;
    private String wx_id;
    private String name;
    private String logo;
    private String url;
    private String media_verification;
    private String type;
    private String media_desc;
    private String id;

    /**
     * Reads the fields in the same order writeToParcel writes them, origin first and id last. A
     * new field must be added at the same position in both methods, or every later value shifts by
     * one.
     */
    protected SearchResultListBean(Parcel in) {
        origin = in.readString();
        qrcode = in.readString();
        wx_id = in.readString();
        name = in.readString();
        logo = in.readString();
        url = in.readString();
        media_verification = in.readString();
        type = in.readString();
        media_desc = in.readString();
        id = in.readString();
    }

    /**
     * Lets Parcel and Bundle code rebuild instances; newArray only allocates an array of nulls of
     * the given size.
     */
    public static final Creator<SearchResultListBean> CREATOR = new Creator<SearchResultListBean>() {
        @Override
        public SearchResultListBean createFromParcel(Parcel in) {
            return new SearchResultListBean(in);
        }

        @Override
        public SearchResultListBean[] newArray(int size) {
            return new SearchResultListBean[size];
        }
    };

    /**
     * Prints all ten fields in parcel order, for logging a single result.
     */
    @Override
    public String toString() {
        return "SearchResultListBean{" +
                "origin='" + origin + '\'' +
                ", qrcode='" + qrcode + '\'' +
                ", wx_id='" + wx_id + '\'' +
                ", name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                ", url='" + url + '\'' +
                ", media_verification='" + media_verification + '\'' +
                ", type='" + type + '\'' +
                ", media_desc='" + media_desc + '\'' +
                ", id='" + id + '\'' +
                '}';
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getWx_id() {
        return wx_id;
    }

    public void setWx_id(String wx_id) {
        this.wx_id = wx_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMedia_verification() {
        return media_verification;
    }

    public void setMedia_verification(String media_verification) {
        this.media_verification = media_verification;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMedia_desc() {
        return media_desc;
    }

    public void setMedia_desc(String media_desc) {
        this.media_desc = media_desc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null, so fields that were never set come back as null after a round
     * trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(origin);
        dest.writeString(qrcode);
        dest.writeString(wx_id);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeString(url);
        dest.writeString(media_verification);
        dest.writeString(type);
        dest.writeString(media_desc);
        dest.writeString(id);
    }
}
