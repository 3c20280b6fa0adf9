package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

/**
 * 回报列表
 *
 */
public class CrowdfundingReturnResult extends HaoResult {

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
     * 状态 状态 0 禁用 1正常 2已删除
     *
     * @return
     */
    public Object findStatus() {
        // The status code is not checked here; whatever value is present is returned.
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
     * 救助基金ID
     *
     * @return
     */
    public Object findCrowdfundingID() {
        return find("crowdfundingID");
    }

    /**
     * 回报内容
     *
     * @return
     */
    public Object findContent() {
        return find("content");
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
