/*
 * Binds question search results into list rows: an optional type icon ahead of the title, the
 * title and description rendered from HTML after colour-pattern replacement, and the author name
 * with the read and answer counts. Whether the icon is shown decides whether the title gets a
 * first-line indent that leaves room for it.
 */
package com.zenlavex.search.ui.adapter;

import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.PhoneUtils;
import com.zenlavex.basic.util.ColorUtils2;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.entity.search.SearchQuesEntity;
import com.zenlavex.search.R;

import java.util.List;

public class SearchResultQuesAdapter extends BaseAdapter<SearchQuesEntity.DataBean.RecordsBean> {

    public SearchResultQuesAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_search_result_ques);
    }

    public SearchResultQuesAdapter(RecyclerView recyclerView, List<SearchQuesEntity.DataBean.RecordsBean> data) {
        super(recyclerView, R.layout.item_search_result_ques, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchQuesEntity.DataBean.RecordsBean item) {
        IconTextView itvType = helper.getView(R.id.itv_type);
        TextView tvQuestionTitle = helper.getView(R.id.tv_question_title);
        TextView tvQuestionDes = helper.getView(R.id.tv_question_des);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvReadNum = helper.getView(R.id.tv_read_num);
        TextView tvAnswerNum = helper.getView(R.id.tv_answer_num);

        SpannableString spannableString = new SpannableString(item.getTitle());
        // An activity id above zero takes priority over the question type, so a question with both
        // shows the topic icon. Question types 1 and 2 share the red envelope icon, and any other
        // type hides the icon but keeps its space.
        if (item.getActivityId() > 0) {
            itvType.setVisibility(View.VISIBLE);
            itvType.setText(mContext.getString(R.string.ic_common_s_topic));
            itvType.setTextColor(ContextCompat.getColor(mContext, R.color.orange_ultrastrong));

            spannableString.setSpan(new LeadingMarginSpan.Standard(DensityUtils.dip2px(mContext, 18), 0), 0, item.getTitle().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (item.getQuestionType() == 1 || item.getQuestionType() == 2) {
            itvType.setVisibility(View.VISIBLE);
            itvType.setText(mContext.getString(R.string.ic_common_red_envelope));
            itvType.setTextColor(ContextCompat.getColor(mContext, R.color.red_default));
            spannableString.setSpan(new LeadingMarginSpan.Standard(DensityUtils.dip2px(mContext, 18), 0), 0, item.getTitle().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            itvType.setVisibility(View.INVISIBLE);
        }
        // Matches a # followed by six or three hex digits. The pattern, the title text and the
        // sky-blue colour converted to hex are passed to PhoneUtils.replaceMatches, and the result
        // is parsed as HTML.
        String regex = "#([a-fA-F0-9]{6}|[a-fA-F0-9]{3})";
        String str = spannableString.toString();
        String color = ColorUtils2.colorToHex(ContextCompat.getColor(mContext, R.color.skyblue_strong));
        // From API 24 (N) onward, the two-argument Html.fromHtml with FROM_HTML_MODE_LEGACY is
        // used, because the one-argument form is deprecated there; older devices use the
        // one-argument form.
        Spanned titleHtml = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(PhoneUtils.replaceMatches(regex, str, color), Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(PhoneUtils.replaceMatches(regex, str, color));
        SpannableString titleSpannable = new SpannableString(titleHtml);
        // The indent is applied to the parsed text because Html.fromHtml returns new text. An 18dp
        // first-line margin leaves room for the icon, and rows without an icon get no indent.
        if (itvType.getVisibility() == View.VISIBLE) {
            titleSpannable.setSpan(new LeadingMarginSpan.Standard(DensityUtils.dip2px(mContext, 18), 0), 0, titleSpannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvQuestionTitle.setText(titleSpannable);

        // An empty or null description hides the view with GONE. Otherwise the description gets
        // the same colour replacement and HTML parsing as the title.
        if (!TextUtils.isEmpty(item.getDescrition())) {
            String color1 = ColorUtils2.colorToHex(ContextCompat.getColor(mContext, R.color.skyblue_strong));
            String replaceAll = PhoneUtils.replaceMatches("#([a-fA-F0-9]{6}|[a-fA-F0-9]{3})", item.getDescrition(), color1);
            tvQuestionDes.setVisibility(View.VISIBLE);
            tvQuestionDes.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(replaceAll, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(replaceAll));
        } else {
            tvQuestionDes.setVisibility(View.GONE);
        }
        tvUserName.setText(item.getName());
        tvReadNum.setText(String.format("阅读%s", item.getPv()));
        // The %d conversion needs getCounts to return an integer type; any other type makes
        // String.format throw.
        tvAnswerNum.setText(String.format("回答%d", item.getCounts()));
    }
}
