package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

/**
 * 示例表
 *
 */
public class ExampleResult extends HaoResult {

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
     * 标题
     *
     * @return
     */
    public Object findTitle() {
        return find("title");
    }

    /**
     * 场站ID
     *
     * @return
     */
    public Object findStationID() {
        return find("stationID");
    }

    /**
     * 场站信息 截取保存
     *
     * @return
     */
    public Object findStationLocal() {
        // stationLocal and descriptionLocal are keys separate from stationID and description; this
        // class keeps no link between each pair.
        return find("stationLocal");
    }

    /**
     * 示例logo
     *
     * @return
     */
    public Object findLogo() {
        return find("logo");
    }

    /**
     * 示例描述
     *
     * @return
     */
    public Object findDescription() {
        return find("description");
    }

    /**
     * 示例描述 截取保存
     *
     * @return
     */
    public Object findDescriptionLocal() {
        return find("descriptionLocal");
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
