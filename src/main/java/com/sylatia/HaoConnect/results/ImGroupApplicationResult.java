/*
 * Read accessors for a request to join a chat group, each mapping one fixed key through the
 * inherited find and returning Object. Two status keys exist side by side: status is the record's
 * own state and applyStatus the outcome of the request, and they are read independently.
 */
package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

/**
 * 群聊申请成员表
 *
 */
public class ImGroupApplicationResult extends HaoResult {

    /**
     * 主键
     *
     * @return
     */
    public Object findId() {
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
     * 申请状态 0申请1已确认，2已拒绝
     *
     * @return
     */
    public Object findApplyStatus() {
        // Read separately from status, so a record can hold status 1 together with any applyStatus
        // value; check both when filtering.
        return find("applyStatus");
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
     * 群聊ID
     *
     * @return
     */
    public Object findGroupID() {
        return find("groupID");
    }

    /**
     * 群名称
     *
     * @return
     */
    public Object findGroupLocal() {
        return find("groupLocal");
    }

    /**
     * 申请人名称
     *
     * @return
     */
    public Object findUserLocal() {
        return find("userLocal");
    }

    /**
     * 群主ID
     *
     * @return
     */
    public Object findGroupOwner() {
        // Stored on each request under its own key, distinct from userID, which holds the
        // applicant.
        return find("groupOwner");
    }

    /**
     * 申请说明 申请说的话
     *
     * @return
     */
    public Object findExtra() {
        return find("extra");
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
