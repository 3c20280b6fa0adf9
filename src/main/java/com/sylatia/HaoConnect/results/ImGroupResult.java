package com.sylatia.HaoConnect.results;

import com.sylatia.HaoConnect.HaoResult;

/**
 * 群聊资料表
 *
 */
public class ImGroupResult extends HaoResult {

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
     * 状态 0 禁用 1正常 2已删除
     *
     * @return
     */
    public Object findStatus() {
        return find("status");
    }

    /**
     * 群主ID
     *
     * @return
     */
    public Object findUserID() {
        return find("userID");
    }

    /**
     * 群组状态 0已下架 1正常
     *
     * @return
     */
    public Object findGroupStatus() {
        return find("groupStatus");
    }

    /**
     * 群logo
     *
     * @return
     */
    public Object findAvatar() {
        return find("avatar");
    }

    /**
     * 二维码
     *
     * @return
     */
    public Object findQrCode() {
        return find("qrCode");
    }

    /**
     * 环信ID
     *
     * @return
     */
    public Object findEmGroupID() {
        return find("emGroupID");
    }

    /**
     * 环信群主
     *
     * @return
     */
    public Object findOwner() {
        return find("owner");
    }

    /**
     * 环信群主信息 截取保存
     *
     * @return
     */
    public Object findOwnerLocal() {
        return find("ownerLocal");
    }

    /**
     * 群组名称
     *
     * @return
     */
    public Object findGroupName() {
        return find("groupName");
    }

    /**
     * 是否是公开群 0否 1是
     *
     * @return
     */
    public Object findPublic() {
        // The key is "public", a Java reserved word, which is why the method is named findPublic;
        // the value is the raw code.
        return find("public");
    }

    /**
     * 加入群聊是否需要群主或者群管理员同意(true:需要) 0否 1是
     *
     * @return
     */
    public Object findApproval() {
        // approval, membersOnly and allowInvites come back as Object flags; convert them before
        // testing them as booleans.
        return find("approval");
    }

    /**
     * 群成员是否只能邀请群成员加入群  0否 1是 0否 1是
     *
     * @return
     */
    public Object findMembersOnly() {
        return find("membersOnly");
    }

    /**
     * 是否允许群成员拉人入群 0否 1是 0否 1是
     *
     * @return
     */
    public Object findAllowInvites() {
        return find("allowInvites");
    }

    /**
     * 设置群最人成员数
     *
     * @return
     */
    public Object findMaxUsers() {
        // maxUsers and number are separate keys; this class does not check number against the
        // limit.
        return find("maxUsers");
    }

    /**
     * 非正式成员数
     *
     * @return
     */
    public Object findAffiliationsCount() {
        // affiliationsCount is read independently of affiliations; this class does not recount the
        // list.
        return find("affiliationsCount");
    }

    /**
     * 非正式成员
     *
     * @return
     */
    public Object findAffiliations() {
        return find("affiliations");
    }

    /**
     * 非正式成员信息 截取保存
     *
     * @return
     */
    public Object findAffiliationsLocal() {
        return find("affiliationsLocal");
    }

    /**
     * 群成员
     *
     * @return
     */
    public Object findMembers() {
        return find("members");
    }

    /**
     * 群成员信息 截取保存
     *
     * @return
     */
    public Object findMembersLocal() {
        return find("membersLocal");
    }

    /**
     * 群成员数量
     *
     * @return
     */
    public Object findNumber() {
        return find("number");
    }

    /**
     * app来源类型
     *
     * @return
     */
    public Object findAppType() {
        return find("appType");
    }

    /**
     * 0=未认领,1=已认领,2=创建,null=未知
     *
     * @return
     */
    public Object findGroupType() {
        // Null is a meaningful value here, so a missing or null result must not be treated as 0.
        return find("groupType");
    }

    /**
     * 群组描述
     *
     * @return
     */
    public Object findDescription() {
        return find("description");
    }

    /**
     * 所在区域ID
     *
     * @return
     */
    public Object findAreaID() {
        return find("areaID");
    }

    /**
     * 所在城镇(地市)
     *
     * @return
     */
    public Object findTown() {
        return find("town");
    }

    /**
     * 群主通信地址(地址详情)
     *
     * @return
     */
    public Object findDetail() {
        return find("detail");
    }

    /**
     * 群相关标签 逗号分割
     *
     * @return
     */
    public Object findTagIDs() {
        // The value is returned unsplit; the caller separates the IDs.
        return find("tagIDs");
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
