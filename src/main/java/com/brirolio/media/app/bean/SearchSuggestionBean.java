/*
 * Wraps one suggestion string so that the floating search view library can show it. getBody hands
 * that string to the library, and the Parcelable methods save and restore it with a single
 * writeString and readString.
 */
package com.brirolio.media.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

public class SearchSuggestionBean implements SearchSuggestion {

    private String suggestionStr;

    /**
     * Leaves suggestionStr null until setSuggestionStr is called, so getBody returns null for a
     * fresh instance.
     */
    public SearchSuggestionBean() {

    }

    protected SearchSuggestionBean(Parcel in) {
        suggestionStr = in.readString();
    }

    /**
     * Static creator that rebuilds the bean from a Parcel by reading the single string back.
     */
    public static final Parcelable.Creator<SearchSuggestionBean> CREATOR = new Parcelable.Creator<SearchSuggestionBean>() {
        @Override
        public SearchSuggestionBean createFromParcel(Parcel in) {
            return new SearchSuggestionBean(in);
        }

        @Override
        public SearchSuggestionBean[] newArray(int size) {
            return new SearchSuggestionBean[size];
        }
    };

    public String getSuggestionStr() {
        return suggestionStr;
    }

    public void setSuggestionStr(String suggestionStr) {
        this.suggestionStr = suggestionStr;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(suggestionStr);
    }

    @Override
    public String getBody() {
        return suggestionStr;
    }

    public Parcelable.Creator getCreator() {
        return null;
    }
}
