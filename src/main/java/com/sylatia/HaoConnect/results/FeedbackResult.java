package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

/**
 * 用户反馈表
 *
 */
public class FeedbackResult extends HaoResult {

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
     * 反馈内容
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

    /**
     * 用户信息 截取保存
     *
     * @return
     */
    public Object findUserLocal() {
        // userLocal is read independently of userID; the two are not checked against each other.
        return find("userLocal");
    }
}
