/*
 * Drives the local contact, invite-message and custom-user DAOs against Robolectric's SQLite. Each
 * test saves rows, updates or replaces some, reads them back and deletes them. Static helper and
 * DAO singletons are reset before each test so no test reuses a database opened by an earlier one.
 */
package com.brametec.planner.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brametec.planner.domain.InviteMessage;
import com.hyphenate.easeui.domain.EaseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.db.ChatDbHelper;
import app.db.CustomUser;
import app.db.CustomUserDao;

/** The local user, invite-message and custom-user tables save and read back. */
@RunWith(RobolectricTestRunner.class)
public class LocalTablesTest {
    /**
     * The current test's application, which each DAO uses to open its database.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabases() {
        // the helpers are process singletons; each test gets a new application and files
        ChatDbHelper.instance = null;
        DBCustomHelper.instance = null;
        // The shared database handle is cleared along with the helper instance, so neither points
        // at an earlier test's files.
        DBCustomHelper.sharedDatabase = null;
        CustomUserDao.instance = null;
    }

    @Test
    public void contactsAreSavedReplacedAndDeleted() {
        UserDao dao = new UserDao(context);
        EaseUser a = new EaseUser("a");
        a.setNickname("Anna");
        // Saving "a" again with an avatar replaces its row rather than adding one. The usernames
        // stay at two, and the nickname from the first save is still there.
        dao.saveContacts(Arrays.asList(a, new EaseUser("b")));
        a.setAvatar("http://img/a.png");
        dao.saveContact(a);
        assertEquals(2, dao.getContactUsernames().size());
        assertEquals("Anna", dao.getContacts().get("a").getNickname());
        assertEquals("http://img/a.png", dao.getContacts().get("a").getAvatar());
        // After the delete only "b" remains. No saved contact is a robot user, so that list is
        // empty.
        dao.deleteContact("a");
        assertEquals(Arrays.asList("b"), dao.getContactUsernames());
        assertTrue(dao.getRobotUsers().isEmpty());
    }

    @Test
    public void inviteMessagesAreSavedNewestFirstAndCounted() {
        InviteMessgeDao dao = new InviteMessgeDao(context);
        InviteMessage first = new InviteMessage();
        first.setFrom("x");
        first.setTime(100L);
        first.setCount(2);
        first.setStatus(InviteMessage.InviteMessageStatus.BEINVITEED);
        // saveMessage returns the new row's id, which is kept to delete this message by id later.
        int firstId = dao.saveMessage(first);
        InviteMessage second = new InviteMessage();
        second.setFrom("y");
        second.setGroupId("g1");
        second.setCount(1);
        dao.saveMessage(second);

        // The message saved second comes back at index 0, and the first keeps its status and time.
        List<InviteMessage> messages = dao.getMessages();
        assertEquals("y", messages.get(0).getFrom());
        assertEquals(InviteMessage.InviteMessageStatus.BEINVITEED, messages.get(1).getStatus());
        assertEquals(100L, messages.get(1).getTime());
        // The unread count sums each message's count: 2 + 1 = 3.
        assertEquals(3, dao.getUnreadMessagesCount());

        // Only the message with group id "g1", the second one, gets the group name.
        dao.updateMessageGroup("g1", "Group");
        assertEquals("Group", dao.getMessages().get(0).getGroupName());
        // One delete by id and one by group id together empty the table.
        dao.deleteMessageById(firstId);
        dao.deleteGroupMessage("g1");
        assertTrue(dao.getMessages().isEmpty());
    }

    @Test
    public void customUsersKeepOneRowPerChatName() {
        CustomUserDao dao = CustomUserDao.getInstance(context);
        // Both saves use chat name "hx1", so the second replaces the first: one row with the newer
        // nickname and avatar.
        dao.saveUser("Old", "hx1", "a.png");
        dao.saveUser("New", "hx1", "b.png");
        List<CustomUser> users = dao.loadUsers();
        assertEquals(1, users.size());
        assertEquals("New", users.get(0).getNikeName());
        assertEquals("b.png", users.get(0).getUserAvatar());
    }
}
