/*
 * Keeps the given keyword list by reference without copying it, so later changes to that list show
 * through getKeywords().
 */
package com.zenlavex.common.event.main;

import java.util.List;

/**
 * @Description: 更新首页大家都在搜
 */

public class UpdateHotKeywordsEvent {
    private List<String> keywords;

    public UpdateHotKeywordsEvent(List<String> keywords) {
        this.keywords = keywords;
    }

    public List<String> getKeywords() {
        return keywords;
    }
}
