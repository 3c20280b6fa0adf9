/*
 * Exposes fields of a volunteer record linked to a crowdfunding case, each getter being a one-line
 * lookup of a fixed key through the inherited find. Return types are Object, so type handling is
 * left to the caller.
 */
package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

/**
 * 志愿者表
 *
 */
public class CrowdfundingVolunteerResult extends HaoResult {

    /**
     * 主键
     *
     * @return
     */
    public Object findId() {
        return find("id");
    }

    /**
     * 状态
     *
     * @return
     */
    public Object findStatus() {
        return find("status");
    }

    /**
     * 人员ID
     *
     * @return
     */
    public Object findUserID() {
        return find("userID");
    }

    /**
     * 志愿者ID
     *
     * @return
     */
    public Object findVolunteerID() {
        // Read under its own key, separate from userID; nothing here checks that the two agree.
        return find("volunteerID");
    }

    /**
     * 志愿者名称
     *
     * @return
     */
    public Object findVolunteerName() {
        return find("volunteerName");
    }

    /**
     * 救助基金ID
     *
     * @return
     */
    public Object findCrowdfundingID() {
        return find("crowdfundingID");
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
