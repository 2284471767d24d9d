/*
 * Reads and writes the chat tables through one shared instance, and most methods are synchronized
 * on it, so their database work runs one thread at a time. Each method gets the database through
 * db(), maps rows to and from EaseUser, RobotUser or InviteMessage by column name, and closes its
 * cursor with try-with-resources. Invite messages store their status as an enum ordinal and their
 * time as text, and both are turned back into values on read.
 */
package framework.planner.app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brametec.planner.app.App;
import com.brametec.planner.domain.InviteMessage;
import com.brametec.planner.domain.RobotUser;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.db.ChatDbHelper;

/**
 * 本地聊天数据库：联系人表 uers、机器人表 robots、通知消息表 new_friends_msgs（表由 ChatDbHelper 建立）
 */
public class DBManager {

    private static final DBManager INSTANCE = new DBManager();

    public static DBManager getInstance() {
        return INSTANCE;
    }

    private SQLiteDatabase db() {
        // The database is fetched from the helper on every call instead of being kept in a field.
        return ChatDbHelper.getInstance(App.getAppContext()).getWritableDatabase();
    }

    private static String text(Cursor cursor, String column) {
        // Looks the column up by name, so the order of columns in select * does not matter.
        return cursor.getString(cursor.getColumnIndex(column));
    }

    public synchronized void saveContact(EaseUser user) {
        ContentValues values = new ContentValues();
        values.put("username", user.getUsername());
        values.put("nick", user.getNickname());
        values.put("avatar", user.getAvatar());
        // replace inserts the row, first removing any row it clashes with on a unique or primary
        // key.
        db().replace("uers", null, values);
    }

    public synchronized void saveContacts(List<EaseUser> contactList) {
        // saveContact takes the lock this call already holds, so the whole list is written with no
        // other DBManager call in between, though each row is still a separate write.
        for (EaseUser user : contactList) {
            saveContact(user);
        }
    }

    public synchronized void deleteContact(String username) {
        db().delete("uers", "username = ?", new String[]{username});
    }

    public synchronized Map<String, EaseUser> getContacts() {
        Map<String, EaseUser> users = new LinkedHashMap<>();
        try (Cursor cursor = db().rawQuery("select * from uers", null)) {
            while (cursor.moveToNext()) {
                EaseUser user = new EaseUser(text(cursor, "username"));
                user.setNickname(text(cursor, "nick"));
                user.setAvatar(text(cursor, "avatar"));
                // Rows keep query order; a repeated username keeps its first place but takes the
                // later row's values.
                users.put(user.getUsername(), user);
            }
        }
        return users;
    }

    public List<String> getContactUsernames() {
        // A copy of the keys, in the order getContacts read them.
        return new ArrayList<>(getContacts().keySet());
    }

    /**
     * The local tables hold no blacklist (the chat server keeps it), so the list is empty.
     */
    public List<String> getBlacklistUsernames() {
        return new ArrayList<>();
    }

    public synchronized Map<String, RobotUser> getRobotUsers() {
        Map<String, RobotUser> users = new LinkedHashMap<>();
        try (Cursor cursor = db().rawQuery("select * from robots", null)) {
            while (cursor.moveToNext()) {
                RobotUser user = new RobotUser(text(cursor, "username"));
                user.setNickname(text(cursor, "nick"));
                user.setAvatar(text(cursor, "avatar"));
                users.put(user.getUsername(), user);
            }
        }
        return users;
    }

    /**
     * Stores the message (status by ordinal, count as its unread count) and returns its row id.
     */
    public synchronized Integer saveMessage(InviteMessage message) {
        ContentValues values = new ContentValues();
        values.put("username", message.getFrom());
        values.put("groupid", message.getGroupId());
        values.put("groupname", message.getGroupName());
        values.put("reason", message.getReason());
        // Time is stored as decimal text and parsed back with Long.parseLong in getMessages.
        values.put("time", String.valueOf(message.getTime()));
        // With no status, the column is left out of the insert.
        if (message.getStatus() != null) {
            values.put("status", message.getStatus().ordinal());
        }
        values.put("unreadMsgCount", message.getCount());
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert failed; the long is
        // cast to int.
        return (int) db().insert("new_friends_msgs", null, values);
    }

    /**
     * Newest first.
     */
    public synchronized List<InviteMessage> getMessages() {
        List<InviteMessage> messages = new ArrayList<>();
        try (Cursor cursor = db().rawQuery("select * from new_friends_msgs order by id desc", null)) {
            while (cursor.moveToNext()) {
                InviteMessage message = new InviteMessage();
                message.setFrom(text(cursor, "username"));
                message.setGroupId(text(cursor, "groupid"));
                message.setGroupName(text(cursor, "groupname"));
                message.setReason(text(cursor, "reason"));
                message.setTime(Long.parseLong(text(cursor, "time")));
                int status = cursor.getColumnIndex("status");
                if (!cursor.isNull(status)) {
                    // Maps the stored ordinal back by its position in values(): ordinal 2 gives
                    // the third constant, so reordering InviteMessageStatus changes what saved
                    // rows mean.
                    message.setStatus(InviteMessage.InviteMessageStatus.values()[cursor.getInt(status)]);
                }
                message.setCount(cursor.getInt(cursor.getColumnIndex("unreadMsgCount")));
                messages.add(message);
            }
        }
        return messages;
    }

    public synchronized int getUnreadMessagesCount() {
        // An aggregate query yields one row even when the table is empty.
        try (Cursor cursor = db().rawQuery("select sum(unreadMsgCount) from new_friends_msgs", null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public synchronized void deleteMessage(String from) {
        // Matches the username column, which saveMessage fills from the message's sender.
        db().delete("new_friends_msgs", "username = ?", new String[]{from});
    }

    public synchronized void deleteGroupMessage(String groupId) {
        db().delete("new_friends_msgs", "groupid = ?", new String[]{groupId});
    }

    public synchronized void deleteMessageById(int id) {
        db().delete("new_friends_msgs", "id = ?", new String[]{String.valueOf(id)});
    }

    public synchronized void updateMessageGroup(String groupId, String groupName) {
        ContentValues values = new ContentValues();
        values.put("groupname", groupName);
        db().update("new_friends_msgs", values, "groupid = ?", new String[]{groupId});
    }

    public synchronized void updateMessage(int id, ContentValues values) {
        // The keys in values must be new_friends_msgs column names; the id is passed as a string
        // bind argument.
        db().update("new_friends_msgs", values, "id = ?", new String[]{String.valueOf(id)});
    }
}
