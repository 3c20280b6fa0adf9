package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

/**
 * 我的助力列表
 *
 */
public class CrowdfundingAssistanceResult extends HaoResult {

    /**
     * 主键
     *
     * @return
     */
    public Object findId() {
        // Each getter passes its literal key to find and returns Object; callers cast or convert
        // the value themselves.
        return find("id");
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
     * 助力人ID
     *
     * @return
     */
    public Object findUserID() {
        return find("userID");
    }

    /**
     * 申请ID
     *
     * @return
     */
    public Object findCrowdfundingID() {
        return find("crowdfundingID");
    }

    /**
     * 申请主键 非用户提交
     *
     * @return
     */
    public Object findCrowdfundingReqID() {
        return find("crowdfundingReqID");
    }

    /**
     * 救助基金标题
     *
     * @return
     */
    public Object findCrowdfundingTitle() {
        return find("crowdfundingTitle");
    }

    /**
     * 求助信息
     *
     * @return
     */
    public Object findCrowdfundingReqLocal() {
        return find("crowdfundingReqLocal");
    }

    /**
     * 助力状态 0未进行 1已进行
     *
     * @return
     */
    public Object findAssistanceState() {
        // assistanceState and assistanceType are distinct keys, and swapping them would silently
        // return the other code.
        return find("assistanceState");
    }

    /**
     * 助力类型 0金钱 1物资 2其他
     *
     * @return
     */
    public Object findAssistanceType() {
        return find("assistanceType");
    }

    /**
     * 助力数量
     *
     * @return
     */
    public Object findAssistanceNum() {
        // Quantity and total are read from separate keys; this class does not derive one from the
        // other.
        return find("assistanceNum");
    }

    /**
     * 助力总额
     *
     * @return
     */
    public Object findAssistanceTotal() {
        return find("assistanceTotal");
    }

    /**
     * 期望内容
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
