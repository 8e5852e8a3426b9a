/*
 * Gathers question detail data in one object. The question itself sits in DetailBean, the reward
 * givers in RewardInfoBean, and a claimable reward in IsHasRewardBean. Per-user flags and counters
 * sit at the top level. Only isAttention has a setter, so a follow change can be mirrored here
 * while every other value stays as filled. Several yes/no values are ints, not booleans, so
 * callers compare them with numbers.
 */
package com.zenlavex.common.entity.question;

import com.google.gson.annotations.SerializedName;
import com.zenlavex.basic.util.JsonSerializable;
import com.zenlavex.common.entity.user.UserTagBean;

import java.util.List;

/**
 * 问题详情：问题信息、悬赏信息、当前用户可领取的悬赏红包(isHasReward，id大于0时有效)
 */
public class QuestionDetailEntity extends JsonSerializable {

    private DetailBean detail;
    private RewardInfoBean rewardInfo;
    /**
     * isHasReward is an object, not a boolean, and may itself be null, so check it before reading
     * its id. An id of 0, which is also the int default when unset, counts as no reward.
     */
    private IsHasRewardBean isHasReward;
    private boolean isAttention;
    private boolean isPraise;
    private boolean isAdmin;
    /**
     * isAllowComment, isAllowAudio and isChooseBest are ints rather than booleans, and each reads
     * 0 when unset.
     */
    private int isAllowComment;
    private int isAllowAudio;
    private int isChooseBest;
    /**
     * invitationTimes reads 0 when unset, the same as having no invitations left.
     */
    private int invitationTimes;
    /**
     * invitationList reuses AnswerDetailEntity.InvitationListBean, so changes to that nested class
     * alter what this list holds.
     */
    private List<AnswerDetailEntity.InvitationListBean> invitationList;

    public DetailBean getDetail() {
        return detail;
    }

    public RewardInfoBean getRewardInfo() {
        return rewardInfo;
    }

    public IsHasRewardBean getIsHasReward() {
        return isHasReward;
    }

    public boolean isAttention() {
        return isAttention;
    }

    /**
     * The only top-level setter; it writes the same field that isAttention reads.
     */
    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public boolean isPraise() {
        return isPraise;
    }

    /**
     * 管理员可沉底问题
     */
    public boolean isAdmin() {
        return isAdmin;
    }

    public int getIsAllowComment() {
        return isAllowComment;
    }

    public int getIsAllowAudio() {
        return isAllowAudio;
    }

    /**
     * 1：当前用户可采纳最佳回答
     */
    public int getIsChooseBest() {
        return isChooseBest;
    }

    /**
     * 剩余邀请次数
     */
    public int getInvitationTimes() {
        return invitationTimes;
    }

    public List<AnswerDetailEntity.InvitationListBean> getInvitationList() {
        return invitationList;
    }

    /**
     * Carries the question's own data, including rich content and a plain summary; Gson maps UName
     * and UAvatar onto uName and uAvatar.
     */
    public static class DetailBean extends JsonSerializable {
        private int id;
        private String title;
        private int uid;
        @SerializedName("UName")
        private String uName;
        @SerializedName("UAvatar")
        private String uAvatar;
        /**
         * content and contentSimple are filled independently; nothing here derives one from the
         * other.
         */
        private String content;
        private String contentSimple;
        private String modifyTimeStr;
        private String link;
        private int commentCount;
        private int praiseCount;
        private int activityId;
        private int questionType;
        /**
         * reward is read as-is; nothing here ties it to questionType.
         */
        private int reward;
        private boolean existImg;
        /**
         * tags holds UserTagBean objects while tagList holds plain strings; either may be null.
         */
        private List<UserTagBean> tags;
        private List<String> tagList;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        /**
         * 折叠时显示的纯文本描述
         */
        public String getContentSimple() {
            return contentSimple;
        }

        public String getModifyTimeStr() {
            return modifyTimeStr;
        }

        public String getLink() {
            return link;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public int getActivityId() {
            return activityId;
        }

        /**
         * 0 无悬赏，1 悬赏最佳，2 悬赏随机
         */
        public int getQuestionType() {
            return questionType;
        }

        public int getReward() {
            return reward;
        }

        public boolean isExistImg() {
            return existImg;
        }

        /**
         * 提问者的用户标签
         */
        public List<UserTagBean> getTags() {
            return tags;
        }

        /**
         * 问题标签
         */
        public List<String> getTagList() {
            return tagList;
        }

        public int getUid() {
            return uid;
        }

        public String getUName() {
            return uName;
        }

        public String getUAvatar() {
            return uAvatar;
        }
    }

    /**
     * Exposes only the list of reward givers, each carrying nothing but an avatar mapped from the
     * JSON key UAvatar.
     */
    public static class RewardInfoBean extends JsonSerializable {
        private List<RewardListBean> rewardList;

        public List<RewardListBean> getRewardList() {
            return rewardList;
        }

        /**
         * 悬赏人
         */
        public static class RewardListBean extends JsonSerializable {
            @SerializedName("UAvatar")
            private String uAvatar;

            public String getUAvatar() {
                return uAvatar;
            }
        }
    }

    /**
     * Holds just the int id that decides whether a reward is present.
     */
    public static class IsHasRewardBean extends JsonSerializable {
        private int id;

        public int getId() {
            return id;
        }
    }
}
