/*
 * Carries four strings, origin, request_url, callback and headers, that can be built from JSON
 * object text and passed between Android components as a Parcelable. The JSON constructor fills
 * the fields, and writeToParcel and the Parcel constructor copy them in the same fixed order.
 */
package com.brirolio.media.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestTaskBean implements Parcelable {
    @Override
    public String toString() {
        return "RequestTaskBean{" +
                "origin='" + origin + '\'' +
                ", request_url='" + request_url + '\'' +
                ", callback='" + callback + '\'' +
                ", headers='" + headers + '\'' +
                '}';
    }

    private String origin;
    private String request_url;
    private String callback;
    private String headers;

    public RequestTaskBean() {
    }

    /**
     * Each key is read with optString, so a missing key gives an empty string rather than null,
     * and a headers value that is a nested object or array is kept as its JSON text. If the text
     * does not parse, the exception is thrown before any field is set, so all four stay null; for
     * example, the input "abc" prints a stack trace and leaves origin null.
     */
    public RequestTaskBean(String resultJson) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(resultJson);
            this.origin = jsonObject.optString("origin");
            this.request_url = jsonObject.optString("request_url");
            this.callback = jsonObject.optString("callback");
            this.headers = jsonObject.optString("headers");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads in exactly the order writeToParcel writes, so changing the order on one side without
     * the other would shift values into the wrong fields.
     */
    protected RequestTaskBean(Parcel in) {
        origin = in.readString();
        request_url = in.readString();
        callback = in.readString();
        headers = in.readString();
    }

    public static final Creator<RequestTaskBean> CREATOR = new Creator<RequestTaskBean>() {
        @Override
        public RequestTaskBean createFromParcel(Parcel in) {
            return new RequestTaskBean(in);
        }

        @Override
        public RequestTaskBean[] newArray(int size) {
            return new RequestTaskBean[size];
        }
    };

    public String getHeaders() {
        return headers;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getRequest_url() {
        return request_url;
    }

    public void setRequest_url(String request_url) {
        this.request_url = request_url;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(origin);
        dest.writeString(request_url);
        dest.writeString(callback);
        dest.writeString(headers);
    }
}
