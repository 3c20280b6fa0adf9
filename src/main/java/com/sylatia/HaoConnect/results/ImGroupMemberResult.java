package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

/**
 * 群聊成员申表
 *
 */
public class ImGroupMemberResult extends HaoResult {

    /**
     * 主键
     *
     * @return
     */
    public Object findId() {
        // Each getter passes its literal key to find and returns Object; the caller converts the
        // type.
        return find("id");
    }

    /**
     * 状态 0 禁用 1正常 2已删除
     *
     * @return
     */
    public Object findStatus() {
        return find("status");
    }

    /**
     * 状态 0 正常1未认领 2审核中 3拒绝加入 4已退出
     *
     * @return
     */
    public Object findMemberStatus() {
        // memberStatus is a separate key from status, and the two code sets differ, so do not
        // compare them with each other.
        return find("memberStatus");
    }

    /**
     * 群成员信息 截取保存
     *
     * @return
     */
    public Object findMemberLocal() {
        return find("memberLocal");
    }

    /**
     * 群聊ID
     *
     * @return
     */
    public Object findGroupID() {
        return find("groupID");
    }

    /**
     * 申请人
     *
     * @return
     */
    public Object findUserID() {
        return find("userID");
    }

    /**
     * 群成员角色 2成员 3管理员，群主为table imGroup的owner字段
     *
     * @return
     */
    public Object findMemberRole() {
        return find("memberRole");
    }

    /**
     * 成员ID
     *
     * @return
     */
    public Object findMemberUserID() {
        return find("memberUserID");
    }

    /**
     * 值为imGroupID
     *
     * @return
     */
    public Object findEmGroupID() {
        // The method and key use the em prefix while the values are im identifiers; keep the key
        // exactly as written.
        return find("emGroupID");
    }

    /**
     * 值为imUserID
     *
     * @return
     */
    public Object findEmUserName() {
        return find("emUserName");
    }

    /**
     * imPassword
     *
     * @return
     */
    public Object findEmPassword() {
        return find("emPassword");
    }

    /**
     * 创建时间
     *
     * @return
     */
    public Object findCreateTime() {
        return find("createTime");
    }

    /**
     * 最后更新时间
     *
     * @return
     */
    public Object findModifyTime() {
        return find("modifyTime");
    }
}
