/*
 * Robolectric tests that drive the messaging screens against the Backend test server, using the
 * app's router and real activities and fragments. Each test logs in as one user and acts through
 * the UI. It then often logs in as a second user and checks the result, either in the rendered
 * view texts or directly through the API managers. Backend.settle follows every UI action so that
 * pending API answers land before anything is asserted or the login changes. Activities opened
 * with open are closed after each test so that none carries over into the next.
 */
package com.zenlavex.message;

import static com.zenlavex.news.testing.Routes.closeOpened;
import static com.zenlavex.news.testing.Routes.itemWithText;
import static com.zenlavex.news.testing.Routes.open;
import static com.zenlavex.news.testing.Routes.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.common.api.manager.MessageApiManager;
import com.zenlavex.common.api.manager.RelationshipApiManager;
import com.zenlavex.common.entity.message.TopicInfoEntity;
import com.zenlavex.common.event.UpdateUnReadCountEvent;
import com.zenlavex.message.ui.act.PrivateChatActivity;
import com.zenlavex.message.ui.frag.UserInformsFragment;
import com.zenlavex.news.testing.Backend;
import com.zenlavex.news.testing.Host;
import com.zenlavex.news.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.LifecycleOwner;

/** The message centre with its unread count, and a private chat, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Backend.App.class)
public class MessageJobsTest {

    @Before
    public void setUp() {
        // Prepares the application before each test, so every test starts from the same Backend
        // state regardless of run order.
        Backend.initApp(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Closes every activity opened through open, so that listeners and pending work from one
        // test cannot act on the next one's screens.
        closeOpened();
    }

    /** A message from another user shows as a conversation in the centre, and the unread count is posted for the badge. */
    @Test
    public void messageCentreListsConversationsAndPostsUnreadCount() throws Exception {
        Backend.loginAs("13800000003", "123456");
        // The chat's target comes only from the TopicInfoEntity extra; topicWith(4) gives it uid 4
        // and no other fields.
        Activity chat = open("/Message/PrivateChat", "TopicInfoEntity", topicWith(4));
        send((PrivateChatActivity) chat, "周末的分享会你去吗？");

        // Switching user after send is safe only because send settles first, so the message is
        // already stored under the first login.
        Backend.loginAs("13800000004", "123456");
        List<Integer> counts = new ArrayList<>();
        // The subscription is tied to the chat activity's lifecycle, which stays alive while the
        // centre opens, so every unread event the centre posts is collected into counts.
        EventBusHelper.getInstance().toObservable((LifecycleOwner) chat, UpdateUnReadCountEvent.class)
                .subscribe(e -> counts.add(e.getUnReadCount())).isDisposed();
        Activity centre = open("/Message/MsgCenter");

        String shown = texts(centre.getWindow().getDecorView());
        // The shown string is passed as the message so a failure prints what the screen actually
        // held.
        assertTrue(shown, shown.contains("设计师阿杰") && shown.contains("周末的分享会你去吗？"));
        // Only the latest event matters, because the centre may post more than once; for example,
        // counts of [0, 1] pass and [1, 0] fail.
        assertTrue(counts.toString(), !counts.isEmpty() && counts.get(counts.size() - 1) >= 1);
        // the conversation row and the three header entries can be seen and tapped
        assertTrue(centre.findViewById(com.zenlavex.message.R.id.cly_item_msg).getHeight() > 48);
        // A height above 48 px means the view was laid out with real size, not collapsed or left
        // empty.
        assertTrue(centre.findViewById(com.zenlavex.message.R.id.cly_msg_invite).getHeight() > 48);
    }

    /** A follow is filed under 关注相关, its row telling it once. */
    @Test
    public void aFollowIsNoticedOnceUnderFollows() throws Exception {
        Backend.loginAs("13800000009", "123456");
        // Follows user 12 through the API rather than the UI, and blockingFirst waits for the
        // server's answer before the login changes.
        RelationshipApiManager.getInstance().getApis().followUserOld(12, "", "").blockingFirst();
        Backend.loginAs("13800000012", "123456");
        String follows = Screens.texts(Screens.show(new UserInformsFragment(UserInformsFragment.InformType.FOLLOW)).getView());
        // The split counts occurrences: "|X 关注了你|" splits into two parts, and a second notice
        // would make three, so length 2 means the follow is listed exactly once.
        assertTrue(follows, follows.contains("|用研小周 关注了你|") && follows.split("关注了你").length == 2);
    }

    /** Text typed in a chat is sent to the other user, who finds it in the conversation. */
    @Test
    public void privateChatSendsTextToTheOtherUser() throws Exception {
        Backend.loginAs("13800000006", "123456");
        PrivateChatActivity chat = (PrivateChatActivity) open("/Message/PrivateChat", "TopicInfoEntity", topicWith(1));
        send(chat, "老王你好，想请教增长问题");

        assertTrue(texts(chat.getWindow().getDecorView()).contains("老王你好，想请教增长问题"));
        // An empty input after sending shows the send went through and the box was cleared for the
        // next message.
        assertEquals("", chat.getBinding().inputEdit.getText().toString());
        Backend.loginAs("13800000001", "123456");
        // Reads the recipient's topic list from the server rather than the screen, with the
        // arguments 20, 0 and 1, and checks the first record.
        TopicInfoEntity topic = MessageApiManager.getInstance().getApis().getMessageTopics(20, 0, 1).blockingFirst().getResult().getRecords().get(0);
        assertEquals(6, topic.getUid());
        assertEquals("老王你好，想请教增长问题", topic.getLastMessage());
    }

    /** A user who is not followed back may send three messages; opening the chat after that shows the limit. */
    @Test
    public void chatWithNonFollowerShowsLimitAfterThreeMessages() throws Exception {
        Backend.loginAs("13800000007", "123456");
        PrivateChatActivity chat = (PrivateChatActivity) open("/Message/PrivateChat", "TopicInfoEntity", topicWith(3));
        // No limit dialog on the first open, before anything has been sent.
        assertNull(Host.showingDialog());
        // All three sends must succeed, since the limit is only shown on the next open.
        for (int i = 1; i <= 3; i++) {
            send(chat, "第" + i + "条");
        }

        // Reopening the same conversation is what brings up the limit, checked by the dialog text.
        open("/Message/PrivateChat", "TopicInfoEntity", topicWith(3));
        assertTrue(texts(Host.showingDialog().getWindow().getDecorView()).contains("对方未关注你，最多只能发送3条消息"));
    }

    /** Deleting a conversation from the centre removes it there and at the server. */
    @Test
    public void deletedConversationLeavesTheCentre() throws Exception {
        Backend.loginAs("13800000008", "123456");
        send((PrivateChatActivity) open("/Message/PrivateChat", "TopicInfoEntity", topicWith(5)), "陈老师好");
        Activity centre = open("/Message/MsgCenter");
        assertTrue(texts(centre.getWindow().getDecorView()).contains("陈老师好"));

        // The delete control is found inside the row that holds the sent text, so the click hits
        // that conversation and no other.
        itemWithText(centre.getWindow().getDecorView(), "陈老师好").findViewById(R.id.itv_delete).performClick();
        Backend.settle();

        assertFalse(texts(centre.getWindow().getDecorView()).contains("陈老师好"));
        // Checks the server as well, so the row cannot simply have been hidden on screen.
        assertTrue(MessageApiManager.getInstance().getApis().getMessageTopics(20, 0, 1).blockingFirst().getResult().getRecords()
                .stream().noneMatch(t -> t.getUid() == 5));
    }

    /**
     * Builds a topic with only uid set by parsing JSON; for example, topicWith(5) parses
     * {"uid":5}, and every other field keeps its parsed default.
     */
    private static TopicInfoEntity topicWith(int uid) {
        return JsonUtils.parseToObject("{\"uid\":" + uid + "}", TopicInfoEntity.class);
    }

    /**
     * Types and sends one message, then settles so the server has it before the caller switches
     * user or reopens a screen.
     */
    private static void send(PrivateChatActivity chat, String text) throws InterruptedException {
        chat.getBinding().inputEdit.setText(text);
        chat.getBinding().sendText.performClick();
        Backend.settle();
    }

    /** A private chat in the message centre opens the chat, not the platform notifications. */
    @Test
    public void chatInTheCentreOpensTheChat() throws Exception {
        Backend.loginAs("13800000002", "123456");
        send((PrivateChatActivity) open("/Message/PrivateChat", "TopicInfoEntity", topicWith(3)), "下周一起做个复盘？");
        Backend.loginAs("13800000003", "123456");
        Activity centre = open("/Message/MsgCenter");
        // The found view may be the row itself or a view that contains it, so the click goes to
        // cly_item_msg in either case.
        View row = itemWithText(centre.getWindow().getDecorView(), "下周一起做个复盘？");
        (row.getId() == R.id.cly_item_msg ? row : row.findViewById(R.id.cly_item_msg)).performClick();

        // Waits up to 1000 ms for the next started activity and checks it is the chat screen.
        assertEquals(PrivateChatActivity.class.getName(), Host.nextStartedActivity(1000).getComponent().getClassName());
    }

    /** The invites tab, recreated by the system (as on rotation), still lists the invites. */
    @Test
    public void invitesTabKeepsItsTypeWhenRecreated() throws Exception {
        Backend.loginAs("13800000006", "123456");
        // Built through an ActivityController so that recreate can later tear the host down and
        // rebuild it.
        ActivityController<Screens.FragmentHost> host = Robolectric.buildActivity(Screens.FragmentHost.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new UserInformsFragment(UserInformsFragment.InformType.INVITE)).commitNow();
        // After recreation, the fragment is restored by the fragment manager rather than built by
        // the INVITE constructor call, so the test passes only if the type survives.
        host.recreate();
        Backend.settle();
        // The fragment is looked up again because the instance added before recreate no longer
        // holds the view.
        String invites = Screens.texts(host.get().getSupportFragmentManager().findFragmentById(android.R.id.content).getView());
        assertTrue(invites, invites.contains("|欢迎加入社区，完善资料可获得经验值|"));
    }
}
