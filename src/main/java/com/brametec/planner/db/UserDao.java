/*
 * Forwards contact, blacklist and robot-user reads and writes to the DBManager singleton. The
 * constructor ignores its Context and no state is kept, so every instance acts identically.
 */
package com.brametec.planner.db;

import android.content.Context;

import com.hyphenate.easeui.domain.EaseUser;
import com.brametec.planner.domain.RobotUser;

import framework.planner.app.db.DBManager;

import java.util.List;
import java.util.Map;

public class UserDao {

    public UserDao(Context context) {

    }

    public void deleteContact(String username) {
        DBManager.getInstance().deleteContact(username);
    }

    /**
     * The map comes straight from DBManager, keyed as DBManager builds it.
     */
    public Map<String, EaseUser> getContacts(){
       return DBManager.getInstance().getContacts();
    }

    public List<String> getContactUsernames() {
        return DBManager.getInstance().getContactUsernames();
    }

    public List<String> getBlacklistUsernames() {
        return DBManager.getInstance().getBlacklistUsernames();
    }

    public Map<String, RobotUser> getRobotUsers() {
      return DBManager.getInstance().getRobotUsers();
    }

    public void saveContact(EaseUser user) {
        DBManager.getInstance().saveContact(user);
    }

    /**
     * Hands the whole list to DBManager in one call rather than looping over saveContact.
     */
    public void saveContacts(List<EaseUser> contactList) {
        DBManager.getInstance().saveContacts(contactList);
    }
}
