/*
 * A Gson data holder: queryInfoList is written and read under the JSON key query_info_list, while
 * label and summary keep their field names.
 */
package com.tencent.tddiag.protocol;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 主动上报（uploadType 3）的标签与摘要
 */
public final class AutoLogInfo {
    public String label;
    public String summary;
    @SerializedName("query_info_list")
    public List<ExtQueryInfo> queryInfoList;

    public AutoLogInfo(String label, String summary, List<ExtQueryInfo> queryInfoList) {
        this.label = label;
        this.summary = summary;
        this.queryInfoList = queryInfoList;
    }
}
