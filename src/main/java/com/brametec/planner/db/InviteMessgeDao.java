/*
 * Forwards every invitation-message operation (save, read, count unread, update and delete by
 * sender, group or id) to the DBManager singleton. The constructor ignores its Context and the
 * class keeps no state, so any number of instances behave the same.
 */
package com.brametec.planner.db;

import android.content.ContentValues;
import android.content.Context;

import com.brametec.planner.domain.InviteMessage;

import framework.planner.app.db.DBManager;

import java.util.List;

/**
 * 消息数据库
 */
public class InviteMessgeDao {

    public InviteMessgeDao(Context context) {

    }

    public void deleteMessage(String from) {
        DBManager.getInstance().deleteMessage(from);
    }

    /**
     * Passes the group id and new name straight through; matching rows is left to DBManager.
     */
    public void updateMessageGroup(String groupId,String groupName) {
        DBManager.getInstance().updateMessageGroup(groupId, groupName);
    }

    public void deleteGroupMessage(String groupId){
        DBManager.getInstance().deleteGroupMessage(groupId);
    }

    public List<InviteMessage> getMessages() {
        return DBManager.getInstance().getMessages();
    }

    public int getUnreadMessagesCount() {
        return DBManager.getInstance().getUnreadMessagesCount();
    }

    public Integer saveMessage(InviteMessage message) {
        return DBManager.getInstance().saveMessage(message);
    }

    public void deleteMessageById(int id) {
        DBManager.getInstance().deleteMessageById(id);
    }

    /**
     * values carries the column names and new values for the message row with this id.
     */
    public void updateMessage(int id, ContentValues values){
        DBManager.getInstance().updateMessage(id, values);
    }
}
