/*
 * Questionnaire record view: every accessor forwards a literal field name to the inherited find
 * and returns the result as Object, leaving parsing of ids, counts and times to callers.
 */
package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

/**
 * hollander问卷表
 *
 */
public class HollanderTestResult extends HaoResult {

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
     * 问卷标题
     *
     * @return
     */
    public Object findTitle() {
        return find("title");
    }

    /**
     * 问卷题量
     *
     * @return
     */
    public Object findNumber() {
        // The question count is returned as an Object, not an int; convert it before comparing it
        // with a count of answers.
        return find("number");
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
