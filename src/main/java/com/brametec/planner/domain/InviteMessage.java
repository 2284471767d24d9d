/*
 * Holds one invitation or notification entry: sender, group id, name and description, reason,
 * time, a count and a status taken from InviteMessageStatus. Fields are public and are also read
 * and written through plain getters and setters that store values as given, including null, with
 * no checks.
 */
package com.brametec.planner.domain;

/**
 * 消息定义
 */
public class InviteMessage {

    /**
     * Java defaults apply until set, so count and time start at 0 and every String field at null.
     */
    public int count;
    public String groupName;
    public String groupDescription;
    public String reason;
    /**
     * A long timestamp; the unit is set by whoever calls setTime.
     */
    public long time;
    public String groupId;
    public String from;

    /**
     * Covers group invitations and applications, contact agree or refuse, answers to group
     * invitations, and MULTI_DEVICE_* events for contacts and groups seen from several devices;
     * constants keep declaration order, so ordinal() values shift if one is inserted or moved.
     */
    public enum InviteMessageStatus {
        BEINVITEED,//邀请加群
        BEREFUSED,//拒绝加群
        BEAGREED,//同意加群
        BEAPPLYED,//申请加群
        AGREED,//同意联系人
        REFUSED,//拒绝加群
        // 群邀请
        GROUPINVITATION, // application from group
        /**
         * Accepted and declined answers to a GROUPINVITATION.
         */
        GROUPINVITATION_ACCEPTED,
        GROUPINVITATION_DECLINED,
        //多设备、多客户端
        MULTI_DEVICE_CONTACT_ACCEPT,// 多设备同意好友
        MULTI_DEVICE_CONTACT_DECLINE,//多设备拒绝好友
        MULTI_DEVICE_CONTACT_ADD,//多设备添加好友
        MULTI_DEVICE_CONTACT_BAN,//多设备黑名单
        MULTI_DEVICE_CONTACT_ALLOW,//多设备取消拉黑
        /**
         * Multi-device group events run from create and destroy through join, apply and invite
         * results to kick, ban, block, owner, admin and mute changes.
         */
        MULTI_DEVICE_GROUP_CREATE,//多设备创建群组
        MULTI_DEVICE_GROUP_DESTROY,//多设备销毁群组
        MULTI_DEVICE_GROUP_JOIN,//多设备入群
        MULTI_DEVICE_GROUP_LEAVE,//多设备退群
        MULTI_DEVICE_GROUP_APPLY,//多设备申请入群
        MULTI_DEVICE_GROUP_APPLY_ACCEPT,//多设备申请入群被接受
        MULTI_DEVICE_GROUP_APPLY_DECLINE,//多设备申请入群被拒绝
        MULTI_DEVICE_GROUP_INVITE,//多设备邀请入群
        MULTI_DEVICE_GROUP_INVITE_ACCEPT,//多设备入群邀请被接受
        MULTI_DEVICE_GROUP_INVITE_DECLINE,//多设备入群邀请被拒绝
        MULTI_DEVICE_GROUP_KICK,//多设备踢人
        MULTI_DEVICE_GROUP_BAN,//多设备禁言
        MULTI_DEVICE_GROUP_ALLOW,//多设备取消禁言
        MULTI_DEVICE_GROUP_BLOCK,//多设备封禁
        MULTI_DEVICE_GROUP_UNBLOCK,//多设备解禁
        MULTI_DEVICE_GROUP_ASSIGN_OWNER,//多设备修改群主
        MULTI_DEVICE_GROUP_ADD_ADMIN,//多设备增加管理员
        MULTI_DEVICE_GROUP_REMOVE_ADMIN,//多设备移除管理员
        MULTI_DEVICE_GROUP_ADD_MUTE,//多设备增加白名单
        MULTI_DEVICE_GROUP_REMOVE_MUTE;//多设备移除白名单

    }
    //状态
    public InviteMessage.InviteMessageStatus status;

    public String getFrom() {
        return from;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getCount() {
        return count;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Returns null until setStatus has been called.
     */
    public InviteMessage.InviteMessageStatus getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Accepts null, which clears the status.
     */
    public void setStatus(InviteMessage.InviteMessageStatus status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
