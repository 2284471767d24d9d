/*
 * Contact entry that lower-cases its username; a null name throws NullPointerException.
 */
package com.brametec.planner.domain;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * 机器人娃娃的userEntity
 */
public class RobotUser extends EaseUser {

    public RobotUser(String username){
        super(username.toLowerCase());
    }

}
