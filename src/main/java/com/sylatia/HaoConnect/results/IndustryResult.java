/*
 * Industry record view in which each method is a single lookup of a literal key through the
 * inherited find, returning Object without conversion or a fallback value.
 */
package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

/**
 * 行业
 *
 */
public class IndustryResult extends HaoResult {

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
     * 行业标题
     *
     * @return
     */
    public Object findTitle() {
        return find("title");
    }

    /**
     * 行业等级
     *
     * @return
     */
    public Object findStation() {
        // The level is read from the key station, not level; renaming the method does not change
        // the field it reads.
        return find("station");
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
