/*
 * Carries two string lists, searchedKeyWords and viewedArticleIds, through plain getters and
 * setters, with JSON handling inherited from JsonSerializable. Both lists are null until set, and
 * the setters store the given list reference as is.
 */
package com.zenlavex.home.enity;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class ConstructRecommendBean extends JsonSerializable {

    private List<String> searchedKeyWords;
    private List<String> viewedArticleIds;

    public List<String> getSearchedKeyWords() {
        return searchedKeyWords;
    }

    public List<String> getViewedArticleIds() {
        return viewedArticleIds;
    }

    public void setSearchedKeyWords(List<String> searchedKeyWords) {
        this.searchedKeyWords = searchedKeyWords;
    }

    public void setViewedArticleIds(List<String> viewedArticleIds) {
        this.viewedArticleIds = viewedArticleIds;
    }
}
