/*
 * Read accessors for one progress-report record of a crowdfunding case; each method passes a fixed
 * field key to the inherited find and returns its Object unchanged. Nothing is cached or validated
 * here, so every call goes back to find, and callers cast or parse the value themselves.
 */
package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

/**
 * 求助进展表
 *
 */
public class CrowdfundingReportResult extends HaoResult {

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
     * 人员ID 版主id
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
     * 进展标题
     *
     * @return
     */
    public Object findTitle() {
        return find("title");
    }

    /**
     * 进展图片
     *
     * @return
     */
    public Object findPicture() {
        return find("picture");
    }

    /**
     * 进展内容
     *
     * @return
     */
    public Object findContent() {
        return find("content");
    }

    /**
     * 进展内容 html
     *
     * @return
     */
    public Object findHtmlContent() {
        // Read under its own key, separate from content; the two are fetched independently, so
        // changing one accessor's key leaves the other untouched.
        return find("htmlContent");
    }

    /**
     * 服务机构ID
     *
     * @return
     */
    public Object findServOrgID() {
        return find("servOrgID");
    }

    /**
     * 浏览数
     *
     * @return
     */
    public Object findViewCount() {
        // Counter fields come back as raw Object whose runtime type depends on what find holds, so
        // convert before doing arithmetic.
        return find("viewCount");
    }

    /**
     * 点赞数
     *
     * @return
     */
    public Object findLikesCount() {
        return find("likesCount");
    }

    /**
     * 关注数
     *
     * @return
     */
    public Object findFavoritesCount() {
        return find("favoritesCount");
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
