/*
 * Typed read view over an answer record: each method passes one fixed field key to the inherited
 * find and returns its Object with no conversion or default. The keys are literal strings, so they
 * must match the response field names exactly, including case.
 */
package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

/**
 * hollander答案表
 *
 */
public class AnswerResult extends HaoResult {

    /**
     * 主键
     *
     * @return
     */
    public Object findId() {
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
     * hollander问卷ID
     *
     * @return
     */
    public Object findHollanderTestID() {
        return find("hollanderTestID");
    }

    /**
     * 问卷答案
     *
     * @return
     */
    public Object findAnswerResult() {
        return find("answerResult");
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
