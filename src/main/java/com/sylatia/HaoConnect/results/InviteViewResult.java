package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

/**
 * 邀请我看表
 *
 */
public class InviteViewResult extends HaoResult {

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
     * 人员ID
     *
     * @return
     */
    public Object findUserID() {
        return find("userID");
    }

    /**
     * 简历ID
     *
     * @return
     */
    public Object findResumeID() {
        // resumeID, jobID and companyID are separate keys; this class does not check that they
        // belong together.
        return find("resumeID");
    }

    /**
     * 职位ID
     *
     * @return
     */
    public Object findJobID() {
        return find("jobID");
    }

    /**
     * 企业ID
     *
     * @return
     */
    public Object findCompanyID() {
        return find("companyID");
    }

    /**
     * 邀请内容
     *
     * @return
     */
    public Object findContent() {
        return find("content");
    }

    /**
     * 状态 状态 0 禁用 1正常 2已删除
     *
     * @return
     */
    public Object findStatus() {
        return find("status");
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
