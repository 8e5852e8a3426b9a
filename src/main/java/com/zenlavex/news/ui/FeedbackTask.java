/*
 * Sends feedback text through ApiClient off the UI thread while the activity shows a loading
 * message. Afterwards it hides the message. If the result reports success, it shows a toast and
 * closes the feedback screen; otherwise it shows a failure toast and leaves the form open so the
 * text can be sent again.
 */
package com.zenlavex.news.ui;

import com.zenlavex.news.entity.base.ResultStatuEntity;
import com.zenlavex.news.net.ApiClient;
import com.zenlavex.news.net.BaseAsyncTask;

class FeedbackTask extends BaseAsyncTask<String, Void, ResultStatuEntity> {

    final FeedbackActivity feedbackActivity;

    FeedbackTask(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        feedbackActivity.showLoadingMessage("意见吐槽中，请稍候...", this);
    }

    @Override
    protected ResultStatuEntity doInBackground(String... params) {
        // params[0] is the content from submitFeedback, and any further parameters are ignored.
        return ApiClient.getInstance().sendFeedback(feedbackActivity.activity, params[0]);
    }

    @Override
    protected void onPostExecute(ResultStatuEntity result) {
        super.onPostExecute(result);
        feedbackActivity.hideLoading();
        if (result.isResultOk()) {
            feedbackActivity.showToast("你太狠了，产品经理血槽已空");
            feedbackActivity.finish();
        } else {
            feedbackActivity.showToast("哟，失败了，稍候再试试吧！");
        }
    }
}
