/*
 * Tests the Q&A screens in two ways. One builds each contract's Presenter around a RecordingView
 * proxy and asserts on the arguments of the view calls it recorded, usually the last call, often
 * after turning them into JSON text. The other opens real screens through Routes or Screens, taps
 * them and reads their rendered text, where cells are joined with "|" as the expected strings
 * show. Before each test, setUp initialises the Backend and logs any cached user out, so a test
 * logs in only when it needs a user. Several tests read back data written earlier in the same
 * test, such as a question published and then listed. Tests that open screens close them in a
 * finally block.
 */
package com.zenlavex.wen;

import static com.zenlavex.news.testing.RecordingView.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavex.common.entity.question.QuesTransferEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.news.testing.Backend;
import com.zenlavex.news.testing.Host;
import com.zenlavex.news.testing.RecordingView;
import com.zenlavex.news.testing.Routes;
import com.zenlavex.news.testing.Screens;
import com.zenlavex.news.ui.act.MainActivity;
import com.zenlavex.wen.ui.act.ActivityPublishAnswerActivity;
import com.zenlavex.wen.ui.act.ActivityPublishQuestionActivity;
import com.zenlavex.wen.ui.act.AnswerDetailActivity;
import com.zenlavex.wen.ui.act.AnswerPublishActivity;
import com.zenlavex.wen.ui.act.QuesAnswerDetailActivity;
import com.zenlavex.wen.ui.act.QuesTransferActivity;
import com.zenlavex.wen.ui.act.QuestionPublishActivity;
import com.zenlavex.wen.ui.act.QuestionTaggingActivity;
import com.zenlavex.wen.ui.act.RedPacketDetailActivity;
import com.zenlavex.wen.ui.act.RewardQuesListActivity;
import com.zenlavex.wen.ui.act.TagSearchQuestionsActivity;
import com.zenlavex.wen.ui.act.WenActivityDetailActivity;
import com.zenlavex.wen.ui.act.WenActivityListActivity;
import com.zenlavex.wen.ui.act.WenTopicDetailActivity;
import com.zenlavex.wen.ui.contract.ActivityPublishQuestionContract;
import com.zenlavex.wen.ui.contract.AnswerDetailContract;
import com.zenlavex.wen.ui.contract.AnswerPublishContract;
import com.zenlavex.wen.ui.contract.GuestPublishAnswerContract;
import com.zenlavex.wen.ui.contract.QaActivityDetailContract;
import com.zenlavex.wen.ui.contract.QuesActivityListContract;
import com.zenlavex.wen.ui.contract.QuesAnswerDetailContract;
import com.zenlavex.wen.ui.contract.QuesTransferContract;
import com.zenlavex.wen.ui.contract.QuestionPublishContract;
import com.zenlavex.wen.ui.contract.QuestionTaggingContract;
import com.zenlavex.wen.ui.contract.RedPacketDetailContract;
import com.zenlavex.wen.ui.contract.RewardQuesListContract;
import com.zenlavex.wen.ui.contract.TabRecommendAnswerContract;
import com.zenlavex.wen.ui.contract.TabWenNewestContract;
import com.zenlavex.wen.ui.contract.TagSearchQuestionsFragContract;
import com.zenlavex.wen.ui.contract.WenTopicDetailContract;
import com.zenlavex.wen.ui.frag.RewardQuesListFragment;
import com.zenlavex.wen.ui.frag.TabWenNewestFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Q&A: each presenter driven with a recording view on its own screen, against the API stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Backend.App.class)
public class WenJobsTest {

    /**
     * Runs before every test. It initialises the backend for the Robolectric application, then
     * clears any user a previous test logged in, so each test starts as a guest unless it calls
     * Backend.loginAs itself.
     */
    @Before
    public void setUp() {
        Backend.initApp(RuntimeEnvironment.getApplication());
        PmCacheHelper.getInstance().userLogout();
        // Switched on here and off in tearDown, so every test runs with the trampoline on.
        RecordingView.onTrampoline();
    }

    @After
    public void tearDown() {
        // Pairs with onTrampoline in setUp, so the setting does not carry past this test's end.
        RecordingView.offTrampoline();
    }

    @Test
    public void browseNewestQuestionsAndRecommendedAnswers() {
        // The RecordingView is built from the view interface and the activity class that hosts it.
        // Its view field is the recording proxy handed to the presenter.
        RecordingView<TabWenNewestContract.TabWenNewestView> newest = new RecordingView<>(TabWenNewestContract.TabWenNewestView.class, MainActivity.class);
        // Loads page 1, passing the current time as the second argument.
        new TabWenNewestContract.Presenter(newest.view).loadNewest(1, System.currentTimeMillis());
        // last(name) returns the argument array of the latest call to that view method. Here the
        // first argument must be true for this first page.
        assertEquals(true, newest.last("showNewestList")[0]);
        // The second argument is the question list. It is serialised to JSON so a known question
        // title can be found by a plain text search.
        assertTrue(json(newest.last("showNewestList")[1]).contains("刚入行的产品助理应该先补哪些能力？"));

        RecordingView<TabRecommendAnswerContract.TabRecommendAnswerView> answers = new RecordingView<>(TabRecommendAnswerContract.TabRecommendAnswerView.class, MainActivity.class);
        new TabRecommendAnswerContract.Presenter(answers.view).loadRecommendAnswers(1);
        assertEquals(true, answers.last("showRecommendAnswers")[0]);
        // For the recommended answers, only non-emptiness is checked, since the list is cast to
        // List rather than searched for a title.
        assertFalse(((List<?>) answers.last("showRecommendAnswers")[1]).isEmpty());
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    public void aNewestQuestionPreviewsItsAnswerAsPlainText() throws Exception {
        // The tall qualifier on this test gives the fragment room to lay out its rows, so the
        // seeded question's row exists to be found.
        View newest = Screens.show(new TabWenNewestFragment()).getView();
        String row = Routes.texts(Routes.itemWithText(newest, "刚入行的产品助理应该先补哪些能力？"));
        // The row must show the answer preview text and no "<p>" tag, so the HTML of the answer is
        // rendered as plain text. The row's text doubles as the failure message.
        assertTrue(row, row.contains("导师陈老师：多看优秀产品") && !row.contains("<p>"));
    }

    @Test
    public void publishAQuestionAndItLeadsTheNewestList() throws Exception {
        // Publishing needs a logged-in user.
        Backend.loginAs("13800000006", "123456");
        RecordingView<QuestionPublishContract.PublishView> publish = new RecordingView<>(QuestionPublishContract.PublishView.class, QuestionPublishActivity.class);
        // Passes a two-line text, a title and null as the last argument.
        new QuestionPublishContract.Presenter(publish.view).publishQuestion("第一行\n第二行", "怎样写周报更有效？", null);
        // publish.toString() is the failure message, so a wrong toast prints every recorded view
        // call.
        assertEquals(publish.toString(), "提问成功，经验+5", publish.last("showIconToastOk")[0]);
        // a new question opens its own detail page; onPublishSuccess is only called for an edit (quesId set)
        assertEquals(QuesAnswerDetailActivity.class.getName(), Host.nextStartedActivity(3000).getComponent().getClassName());

        RecordingView<TabWenNewestContract.TabWenNewestView> newest = new RecordingView<>(TabWenNewestContract.TabWenNewestView.class, MainActivity.class);
        // Uses a time one second ahead of now.
        new TabWenNewestContract.Presenter(newest.view).loadNewest(1, System.currentTimeMillis() + 1000);
        String list = json(newest.last("showNewestList")[1]);
        // Checks order by position in the JSON: the new title must come before the older seeded
        // question's title, so it leads the list.
        assertTrue(list, list.indexOf("怎样写周报更有效？") < list.indexOf("刚入行的产品助理"));
    }

    @Test
    public void tagAQuestionAndFindItByThatTag() throws Exception {
        Backend.loginAs("13800000006", "123456");
        RecordingView<QuestionTaggingContract.QuestionTaggingView> tagging = new RecordingView<>(QuestionTaggingContract.QuestionTaggingView.class, QuestionTaggingActivity.class);
        QuestionTaggingContract.Presenter presenter = new QuestionTaggingContract.Presenter(tagging.view);
        // The tag list is loaded first, as the screen does before tags are saved.
        presenter.loadTagList();
        assertTrue(tagging.toString(), tagging.called("showTagList"));
        // Saves the single tag 41 on question 5. Success is judged only by the absence of an error
        // toast.
        presenter.saveTags(5, Arrays.asList(41));
        assertFalse(tagging.toString(), tagging.called("showIconToastError"));

        // Reads the tag back through the same search the tag screen uses, so the save is checked
        // end to end.
        String found = searchByTag("41");
        assertTrue(found, found.contains("产品经理需要懂技术吗？"));
    }

    @Test
    public void theTaggingPromptHighlightsTheGroupName() throws Exception {
        try {
            // Opens the tagging screen by route with questionId and title extras, and reads the
            // step prompt as Spanned text.
            Spanned tips = (Spanned) ((TextView) Routes.open("/Wen/QuestionTagging", "questionId", "5", "title", "x").findViewById(R.id.tv_step_tips)).getText();
            // Takes the first colour span; the test expects at least one.
            ForegroundColorSpan span = tips.getSpans(0, tips.length(), ForegroundColorSpan.class)[0];
            // The name is whatever lies between the curly quotes. For the text ab“Group”cd,
            // indexOf('“') + 1 gives 3 and indexOf('”') gives 8, so the name is Group.
            String name = tips.toString().substring(tips.toString().indexOf('“') + 1, tips.toString().indexOf('”'));
            // The coloured range must be exactly that name: not wider, not narrower.
            assertEquals(tips.toString(), name, tips.subSequence(tips.getSpanStart(span), tips.getSpanEnd(span)).toString());
        } finally {
            // Closes the routed screen even when an assertion fails, so it cannot leak into later
            // tests.
            Routes.closeOpened();
        }
    }

    @Test
    public void viewAQuestionWithItsAnswers() {
        RecordingView<QuesAnswerDetailContract.QuestionDetailView> detail = new RecordingView<>(QuesAnswerDetailContract.QuestionDetailView.class, QuesAnswerDetailActivity.class);
        QuesAnswerDetailContract.Presenter presenter = new QuesAnswerDetailContract.Presenter(detail.view);
        // Loads question 1 with both flags false.
        presenter.loadQuestionDetail("1", false, false);
        assertTrue(json(detail.last("showQuestionDetail")[0]).contains("刚入行的产品助理应该先补哪些能力？"));
        // Answers of question 1, page 1, ten per page.
        presenter.loadAnswerList("1", 1, 10);
        String answers = json(detail.last("showAnswers")[0]);
        // Both seeded answers must be in the list.
        assertTrue(answers, answers.contains("建议顺序") && answers.contains("多看优秀产品"));
    }

    @Test
    public void writeAnAnswerAndItIsListedUnderTheQuestion() throws Exception {
        // Answering needs a logged-in user.
        Backend.loginAs("13800000004", "123456");
        RecordingView<AnswerPublishContract.AnswerPublishView> publish = new RecordingView<>(AnswerPublishContract.AnswerPublishView.class, AnswerPublishActivity.class);
        // Posts an HTML answer to question 3, with 0 as the last argument.
        new AnswerPublishContract.Presenter(publish.view).publishComment("3", "<p>选题库按季度规划</p>", 0);
        assertTrue(publish.toString(), publish.called("showIconToastOk"));
        assertTrue(publish.toString(), publish.called("onReplyPublished")); // a text answer; onAnswerPublished is the voice/picture path

        RecordingView<QuesAnswerDetailContract.QuestionDetailView> detail = new RecordingView<>(QuesAnswerDetailContract.QuestionDetailView.class, QuesAnswerDetailActivity.class);
        // A separate detail presenter reloads the answers, so the new answer must be stored on the
        // server and not just echoed back.
        new QuesAnswerDetailContract.Presenter(detail.view).loadAnswerList("3", 1, 10);
        assertTrue(json(detail.last("showAnswers")[0]).contains("选题库按季度规划"));
    }

    @Test
    public void readAnAnswerAndReplyToIt() throws Exception {
        RecordingView<AnswerDetailContract.AnswerDetailView> answer = new RecordingView<>(AnswerDetailContract.AnswerDetailView.class, AnswerDetailActivity.class);
        AnswerDetailContract.Presenter presenter = new AnswerDetailContract.Presenter(answer.view);
        presenter.loadAnswerDetail(1, true); // as the screen opens; false (silent reload after a like) is passed back as false
        assertTrue(json(answer.last("showAnswerDetail")[0]).contains("建议顺序"));
        // The second argument must echo the true passed to loadAnswerDetail.
        assertEquals(true, answer.last("showAnswerDetail")[1]);
        // Replies to answer 1, page 1.
        presenter.loadReplyList(1, 1);
        assertTrue(json(answer.last("showReplyList")[0]).contains("谢谢老王，很有帮助！"));
    }

    @Test
    public void openATransferredQuestionWithItsAnswers() throws Exception {
        Backend.loginAs("13800000006", "123456");
        RecordingView<QuesTransferContract.QuesTransferView> transfer = new RecordingView<>(QuesTransferContract.QuesTransferView.class, QuesTransferActivity.class);
        // answers stubs what the proxy returns, so the presenter's call to getQuesId on the view
        // yields "1". The presenter takes the id from the view, not from an argument.
        transfer.answers.put("getQuesId", "1");
        new QuesTransferContract.Presenter(transfer.view).loadQuesTransfer();
        QuesTransferEntity data = (QuesTransferEntity) transfer.last("showQuesTransfer")[0];
        assertTrue(data.getQuestionInfo().getStateInfo() != null); // the screen reads it first
        String shown = json(data);
        // The transfer entity must carry the question, an answer and a reply, all in one response.
        assertTrue(shown, shown.contains("刚入行的产品助理应该先补哪些能力？") && shown.contains("建议顺序") && shown.contains("谢谢老王，很有帮助！"));
    }

    @Test
    public void browseRewardQuestions() {
        RecordingView<RewardQuesListContract.RewardQuesListView> list = new RecordingView<>(RewardQuesListContract.RewardQuesListView.class, RewardQuesListActivity.class);
        // Loads page 1 with the filter "0".
        new RewardQuesListContract.Presenter(list.view).loadRewardQuesList("0", 1);
        String shown = json(list.last("showRewardQuesList")[0]);
        assertTrue(shown, shown.contains("悬赏：如何设计一个有效的拉新裂变活动？"));
        // With this filter the list must hold the open reward question but neither the plain
        // question nor the paid-out reward question.
        assertFalse(shown.contains("留存率计算口径怎么统一？") || shown.contains("悬赏：内容运营新人怎样快速上手？"));
    }

    @Test
    public void rewardQuestionsReadOpenOrPaidOut() throws Exception {
        // An empty filter shows both open and paid-out rewards, so each state's label can be
        // checked on its own row.
        View all = Screens.show(RewardQuesListFragment.newInstance("")).getView();
        // The whole screen's text is the failure message, which helps when the row is missing.
        assertTrue(Routes.texts(all), Routes.texts(Routes.itemWithText(all, "悬赏：如何设计一个有效的拉新裂变活动？")).contains("火热进行中"));
        assertTrue(Routes.texts(Routes.itemWithText(all, "悬赏：内容运营新人怎样快速上手？")).contains("已派发"));
    }

    @Test
    public void redPacketShowsItsRewardAndNothingToClaimForAStranger() throws Exception {
        Backend.loginAs("13800000006", "123456");
        RecordingView<RedPacketDetailContract.RedPacketDetailView> packet = new RecordingView<>(RedPacketDetailContract.RedPacketDetailView.class, RedPacketDetailActivity.class);
        RedPacketDetailContract.Presenter presenter = new RedPacketDetailContract.Presenter(packet.view);
        // Loads the reward info of question 4; its JSON must contain the amount 50.
        presenter.loadRewardInfo("4");
        assertTrue(packet.toString(), json(packet.last("showRewardInfo2")[0]).contains("50"));
        // This user is not the winner, so the check must not offer an unclaimed reward.
        presenter.checkReward2();
        assertFalse(packet.toString(), packet.called("showUnReceivedReward"));
    }

    @Test
    public void questionsByTagAreOnlyThoseWithTheTag() {
        // Tag 21 must return its question and leave out one without the tag.
        String found = searchByTag("21");
        assertTrue(found, found.contains("留存率计算口径怎么统一？"));
        assertFalse(found.contains("设计评审时如何说服开发？"));
    }

    @Test
    public void openAQaTopicAndSubscribe() throws Exception {
        Backend.loginAs("13800000006", "123456");
        RecordingView<WenTopicDetailContract.WenTopicDetailView> topic = new RecordingView<>(WenTopicDetailContract.WenTopicDetailView.class, WenTopicDetailActivity.class);
        WenTopicDetailContract.Presenter presenter = new WenTopicDetailContract.Presenter(topic.view);
        // Loads topic 1's info, then its first page of questions, then subscribes.
        presenter.loadSubjectInfo(1);
        assertTrue(topic.toString(), json(topic.last("showSubjectInfo")[0]).contains("产品入门"));
        presenter.loadSubjectQuestions(1, 1);
        assertTrue(json(topic.last("showSubjectQuestions")[0]).contains("刚入行的产品助理应该先补哪些能力？"));
        presenter.favoriteSubject(1);
        // Only the first two arguments of the favourite result are compared; both must be true.
        assertEquals(Arrays.asList(true, true), Arrays.asList(topic.last("onFavoriteResult")).subList(0, 2));
    }

    @Test
    public void browseQaActivitiesAndOpenOne() {
        RecordingView<QuesActivityListContract.QuesActivityListView> list = new RecordingView<>(QuesActivityListContract.QuesActivityListView.class, WenActivityListActivity.class);
        // Page 1 of the activities, with true as the second argument.
        new QuesActivityListContract.Presenter(list.view).loadActivityList(1, true);
        assertTrue(list.toString(), json(list.last("showActivityList")[0]).contains("嘉宾问答：产品转行答疑"));

        RecordingView<QaActivityDetailContract.QaActivityDetailView> detail = new RecordingView<>(QaActivityDetailContract.QaActivityDetailView.class, WenActivityDetailActivity.class);
        // As with the transfer screen, the activity id is read from the view through the stubbed
        // getQuesId.
        detail.answers.put("getQuesId", "1");
        new QaActivityDetailContract.Presenter(detail.view).loadActivityDetail();
        // The detail's second argument must be true.
        assertEquals(true, detail.last("showActivityDetail")[1]);
        assertTrue(json(detail.last("showActivityDetail")[0]).contains("导师陈老师"));
    }

    @Test // the activity's 嘉宾介绍 tab shows the description the detail carries
    public void aQaActivitysGuestIntroShowsItsDescription() throws Exception {
        try {
            Activity activity = Routes.open("/Wen/QuesActivityDetail", "quesTopicId", "1");
            // Switches to the guest intro tab before reading, since the description is shown only
            // there.
            Screens.tap(Screens.root(activity), "嘉宾介绍");
            String shown = Screens.texts(Screens.root(activity));
            // The description must appear and the empty placeholder 暂无介绍 must not.
            assertTrue(shown, shown.contains("陈老师在线解答转行产品的问题") && !shown.contains("暂无介绍"));
        } finally {
            Routes.closeOpened();
        }
    }

    @Test
    public void askAGuestAQuestionThenTagIt() throws Exception {
        Backend.loginAs("13800000006", "123456");
        RecordingView<ActivityPublishQuestionContract.PublishQuestionView> ask = new RecordingView<>(ActivityPublishQuestionContract.PublishQuestionView.class, ActivityPublishQuestionActivity.class);
        // Asks activity 1's guest a question, with a label as the third argument.
        new ActivityPublishQuestionContract.Presenter(ask.view).publishQuestion("1", "陈老师，面试怎么准备？", "应届生");
        assertEquals(ask.toString(), "发布成功", ask.last("showIconToastOk")[0]);
        // Waits, with 3000 as the limit, for the activity that publishing starts next.
        Intent next = Host.nextStartedActivity(3000);
        assertEquals(QuestionTaggingActivity.class.getName(), next.getComponent().getClassName());
        // The tagging screen receives the question text as its title extra.
        assertEquals("陈老师，面试怎么准备？", next.getStringExtra("title"));
    }

    @Test
    public void onlyTheGuestMayAnswerAFanQuestion() throws Exception {
        Backend.loginAs("13800000006", "123456");
        RecordingView<GuestPublishAnswerContract.GuestPublishView> fan = new RecordingView<>(GuestPublishAnswerContract.GuestPublishView.class, ActivityPublishAnswerActivity.class);
        // The logged-in user is not the guest, so question 7 is refused with 没有权限.
        new GuestPublishAnswerContract.Presenter(fan.view).submitReply("7", "我来答");
        assertEquals(fan.toString(), "没有权限", fan.last("showToast")[0]);

        // Switches to the guest's account within the same test, so the same question is answered
        // by the one user allowed to.
        Backend.loginAs("13800000005", "123456");
        RecordingView<GuestPublishAnswerContract.GuestPublishView> guest = new RecordingView<>(GuestPublishAnswerContract.GuestPublishView.class, ActivityPublishAnswerActivity.class);
        new GuestPublishAnswerContract.Presenter(guest.view).submitReply("7", "作品集要讲清楚取舍");
        assertEquals(guest.toString(), "回复成功", guest.last("showIconToastOk")[0]);
        RecordingView<QuesAnswerDetailContract.QuestionDetailView> detail = new RecordingView<>(QuesAnswerDetailContract.QuestionDetailView.class, QuesAnswerDetailActivity.class);
        // The reply is read back as an answer of question 7.
        new QuesAnswerDetailContract.Presenter(detail.view).loadAnswerList("7", 1, 10);
        assertTrue(json(detail.last("showAnswers")[0]).contains("作品集要讲清楚取舍"));
    }

    /** Questions of a tag, as TagSearchQuestionsFragment loads its first page. */
    private static String searchByTag(String tag) {
        RecordingView<TagSearchQuestionsFragContract.TagSearchQuestionsView> tags = new RecordingView<>(TagSearchQuestionsFragContract.TagSearchQuestionsView.class, TagSearchQuestionsActivity.class);
        new TagSearchQuestionsFragContract.Presenter(tags.view).searchTagQuestions(tag, 0, 1);
        assertEquals(tags.toString(), true, tags.last("showSearchTags")[1]);
        return json(tags.last("showSearchTags")[0]);
    }

    @Test
    public void theRewardQuestionsOwnerMayChooseTheBestAnswer() throws Exception {
        // Logs in as the reward question's owner, the only one expected to see the best-answer
        // control.
        Backend.loginAs("13800000008", "123456");
        try {
            View best = Routes.open("/Wen/QuestionDetail", "questionId", "4").findViewById(R.id.lly_set_best_answer);
            // The null check comes first, so a missing view fails the assertion instead of
            // throwing.
            assertTrue(best != null && best.isShown());
        } finally {
            Routes.closeOpened();
        }
    }

    @Test
    public void theBestAnswersAuthorClaimsTheRedPacket() throws Exception {
        // Logs in as the best answer's author.
        Backend.loginAs("13800000001", "123456");
        RecordingView<RedPacketDetailContract.RedPacketDetailView> packet = new RecordingView<>(RedPacketDetailContract.RedPacketDetailView.class, RedPacketDetailActivity.class);
        RedPacketDetailContract.Presenter presenter = new RedPacketDetailContract.Presenter(packet.view);
        // No reward info is loaded first; checkReward2 alone must find the unclaimed reward.
        presenter.checkReward2();
        assertTrue(packet.toString(), packet.called("showUnReceivedReward"));
        // Claims reward 1; the detail then shown must name the paid-out question.
        presenter.receiveReward(1);
        assertTrue(packet.toString(), json(packet.last("showRewardDetail")[0]).contains("悬赏：内容运营新人怎样快速上手？"));
    }

    @Test
    public void aQuestionsTagOpensTheQuestionsWithThatTag() throws Exception {
        try {
            Activity detail = Routes.open("/Wen/QuestionDetail", "questionId", "2");
            // Takes the first tag chip under the question; it must read 数据分析.
            View tag = ((ViewGroup) detail.findViewById(R.id.rcy_tags)).getChildAt(0);
            assertEquals("数据分析", ((TextView) tag.findViewById(R.id.tv_tag_name)).getText().toString());
            tag.performClick();
            Intent next = Host.nextStartedActivity(1000);
            assertEquals(TagSearchQuestionsActivity.class.getName(), next.getComponent().getClassName());
            // Feeds the tag extra of the started intent into the search, so the extra and the
            // search results are checked to agree.
            String found = searchByTag(next.getStringExtra("tag"));
            assertTrue(found, found.contains("留存率计算口径怎么统一？") && !found.contains("设计评审时如何说服开发？"));
        } finally {
            Routes.closeOpened();
        }
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    public void aQuestionsTopicOpensTheTopicWithItsQuestions() throws Exception {
        // Screens.online() is called before the fragment is shown.
        Screens.online();
        View newest = Screens.show(new TabWenNewestFragment()).getView();
        View question = Routes.itemWithText(newest, "刚入行的产品助理应该先补哪些能力？");
        // Fails with the whole list's text if the seeded question row is not there.
        assertTrue(Routes.texts(newest), question != null);
        // Clicks the topic label inside the question's row.
        Routes.itemWithText(question, "产品入门").performClick();
        Intent next = Host.nextStartedActivity(1000);
        assertEquals(WenTopicDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default 0 of getIntExtra makes a missing extra fail, since topic 1 is expected.
        assertEquals(1, next.getIntExtra("quesTopicId", 0));
    }

    @Test // a cash reward saved, the pay sheet reads its amount and WeChat pay, and 确认支付 goes on to WeChat
    public void aCashRewardQuestionGoesOnToWeChatPay() throws Exception {
        // Logs in as the account used for this paid question.
        Backend.loginAs("13800000009", "123456");
        try {
            Activity publish = Routes.open("/Wen/QuestionPublish");
            ((TextView) publish.findViewById(R.id.et_que_title)).setText("周报怎么写才有人看？");
            ((TextView) publish.findViewById(R.id.et_que_desc)).setText("每周写周报很费时间");
            // Turning the free switch opens the reward plan dialog once pending work has settled.
            publish.findViewById(R.id.switch_free).performClick();
            Backend.settle();
            View plan = Host.showingDialog().getWindow().getDecorView();
            // Chooses the best-answer reward, which shows the preset amounts and the custom
            // option.
            plan.findViewById(R.id.cly_best_reward).performClick();
            assertTrue(Screens.texts(plan), Screens.texts(plan).contains("|¥5|¥10|¥20|自定义|最佳悬赏|"));
            ((View) Screens.find(plan, "¥5").getParent()).performClick();
            // Confirms the ¥5 choice; its click handler sits on the parent view, so the parent is
            // clicked rather than the text.
            Screens.tap(plan, "确定");
            // Saving a cash-reward question opens the pay dialog instead of publishing straight
            // away.
            Screens.tap(Screens.root(publish), "保存");
            View pay = Host.showingDialog().getWindow().getDecorView();
            // The dialog must show the red packet label, the amount as rendered, the selected mark
            // and the payment method.
            assertTrue(Screens.texts(pay), Screens.texts(pay).contains("|最佳回答红包|¥05|●|微信支付|"));
            Screens.tap(pay, "确认支付");
            // Confirming goes on to the payment app. Since it is not installed here, the custom
            // toast's tv_toast text is the sign that the flow reached that step.
            assertEquals("你还没有安装微信", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
        } finally {
            Routes.closeOpened();
        }
    }

    @Test // the question asked is listed at once on top of the open activity's 问题 tab as 1, the rows below counting on from 2
    @Config(qualifiers = "w400dp-h2000dp")
    public void aQuestionAskedIsNumberedOneAndTheRowsBelowCountOn() throws Exception {
        Backend.loginAs("13800000010", "123456");
        try {
            // The activity screen is opened first and stays open while the question is published,
            // so the test checks that the open screen updates itself.
            Activity activity = Routes.open("/Wen/QuesActivityDetail", "quesTopicId", "1");
            RecordingView<ActivityPublishQuestionContract.PublishQuestionView> ask = new RecordingView<>(ActivityPublishQuestionContract.PublishQuestionView.class, ActivityPublishQuestionActivity.class);
            // Publishes through a separate presenter, not through the open screen.
            new ActivityPublishQuestionContract.Presenter(ask.view).publishQuestion("1", "陈老师，作品集怎么做？", "应届生");
            // Lets the pending work finish before the screen's text is read.
            Backend.settle();
            String shown = Screens.texts(Screens.root(activity));
            // The new question is row 1. A following row is numbered 2, so the numbering counts on
            // from the new row rather than restarting.
            assertTrue(shown, shown.contains("|1|　 陈老师，作品集怎么做？|") && shown.contains("|2|　 "));
        } finally {
            Routes.closeOpened();
        }
    }

    @Test // the topic page's own 返回 leaves it
    public void aQaTopicsOwnBackLeavesIt() throws Exception {
        try {
            // Here the topic id is passed as an int, unlike the string ids on other routes.
            Activity topic = Routes.open("/Wen/WenTopicDetail", "quesTopicId", 1);
            Screens.tap(Screens.root(topic), "返回");
            // The back control must finish the activity itself.
            assertTrue(topic.isFinishing());
        } finally {
            Routes.closeOpened();
        }
    }

    @Test // a guest Q&A that has not started yet shows its dates, not 火热进行中
    @Config(qualifiers = "w400dp-h2000dp")
    public void aQaActivityNotYetStartedIsNotShownAsUnderWay() throws Exception {
        try {
            // Opens the activity list by route and reads the root view of the screen.
            View list = Screens.root(Routes.open("/Wen/WenActivityList"));
            String row = Routes.texts(Routes.itemWithText(list, "嘉宾问答：面试准备"));
            // A not-yet-started activity's row must show its 时间： label and not the under-way
            // label.
            assertTrue(Routes.texts(list), row.contains("时间：") && !row.contains("火热进行中"));
        } finally {
            Routes.closeOpened();
        }
    }

    @Test // a transferred question with answers says how many it has
    public void aTransferredQuestionShowsHowManyAnswersItHas() throws Exception {
        Backend.loginAs("13800000006", "123456");
        try {
            // Opens transfer message 1 as a logged-in user.
            String shown = Screens.texts(Screens.root(Routes.open("/Wen/QuestionTransit", "messageId", "1")));
            // (?s) lets .* cross line breaks. The count must start with 1 to 9, so "|3个回答|"
            // matches but "|0个回答|" does not.
            assertTrue(shown, shown.matches("(?s).*\\|[1-9][0-9]*个回答\\|.*"));
        } finally {
            Routes.closeOpened();
        }
    }

    @Test // a long press on a reply to the answer copies its text
    @Config(qualifiers = "w400dp-h2000dp")
    public void aLongPressOnAnAnswersReplyCopiesIt() throws Exception {
        try {
            // Finds the reply's view by its text on the answer detail screen for answer 1.
            View reply = Screens.find(Screens.root(Routes.open("/Wen/AnswerDetail", "answerId", 1)), "谢谢老王，很有帮助！");
            // performLongClick returns true only when a long-click handler consumed the press, and
            // the reply view must not be null.
            assertTrue(reply != null && reply.performLongClick());
            ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            // The first item of the primary clip must hold exactly the reply text.
            assertEquals("谢谢老王，很有帮助！", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        } finally {
            Routes.closeOpened();
        }
    }

    @Test // saving with no tags sends nothing and leaves no loading dialog over the screen
    public void savingNoTagsLeavesNoLoadingDialogOpen() {
        RecordingView<QuestionTaggingContract.QuestionTaggingView> tagging = new RecordingView<>(QuestionTaggingContract.QuestionTaggingView.class, QuestionTaggingActivity.class);
        // Saves an empty tag list for question 5.
        new QuestionTaggingContract.Presenter(tagging.view).saveTags(5, java.util.Collections.emptyList());
        // Fails only if a loading dialog was shown and never closed. Showing none at all also
        // passes.
        assertFalse(tagging.toString(), tagging.called("showLoadingDialog") && !tagging.called("closeLoadingDialog"));
    }
}
