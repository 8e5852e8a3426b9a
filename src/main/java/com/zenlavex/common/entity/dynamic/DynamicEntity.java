/*
 * One entry in the dynamic feed, shown in a multi-type list where getItemType returns viewType, so
 * that value picks the row layout. The nested beans carry the referenced content: image size,
 * video, link, quoted article, question, answer or flash news, plus optional share data and topic
 * tags. Counters and the follow and praise flags have setters so a row can change in place. Every
 * other field is read-only.
 */
package com.zenlavex.common.entity.dynamic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.zenlavex.basic.util.JsonSerializable;
import com.zenlavex.common.entity.other.ShareDataEntity;
import com.zenlavex.common.entity.user.UserTagBean;

import java.util.List;

/**
 * 动态
 * viewType：0/2文字图片链接，3发布文章，4发布提问，5回答，6文章评论，7视频，8分享文章，9分享问题，10分享回答，11分享快讯
 */
public class DynamicEntity extends JsonSerializable implements MultiItemEntity {

    private int id;
    private int uid;
    @SerializedName("UName")
    private String uName;
    @SerializedName("UAvatar")
    private String uAvatar;
    @SerializedName("UDesc")
    private String uDesc;
    private List<UserTagBean> tags;
    private boolean isFollow;
    private String content;
    private List<String> imageList;
    private ImageInfoBean imageInfo;
    private VideoInfoBean videoInfo;
    private LinkBean link;
    private NewsBasicInfoBean newsBasicInfo;
    private QuestionInfoBean questionInfo;
    private CommentInfoBean commentInfo;
    private FlashNewsInfoBean flashNewsInfo;
    private ShareDataEntity shareInfo;
    private List<TagListBean> tagList;
    /**
     * Returned unchanged by getItemType, so 0 and 2 reach the adapter as two distinct item types.
     */
    private int viewType;
    private int sid;
    /**
     * Only the value 0 has a stated meaning; other values are passed through without checks.
     */
    private int state; // 动态的状态：0待审核
    private boolean top;
    private String pushLocation;
    private String ipAddress;
    private int commentCount;
    private int praiseCount;
    private boolean isPraise;
    private int shareTimes;
    private long updateTime;

    @Override
    public int getItemType() {
        // The value is not checked here, so any number the server sends becomes the item type.
        return viewType;
    }

    public int getId() {
        return id;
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

    public String getUDesc() {
        return uDesc;
    }

    public List<UserTagBean> getTags() {
        return tags;
    }

    public boolean isIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * A second setter for the same isFollow field, under the plain bean name; both setters write
     * the same value.
     */
    public void setFollow(boolean follow) {
        this.isFollow = follow;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public ImageInfoBean getImageInfo() {
        return imageInfo;
    }

    public VideoInfoBean getVideoInfo() {
        return videoInfo;
    }

    public LinkBean getLink() {
        return link;
    }

    public NewsBasicInfoBean getNewsBasicInfo() {
        return newsBasicInfo;
    }

    public QuestionInfoBean getQuestionInfo() {
        return questionInfo;
    }

    public CommentInfoBean getCommentInfo() {
        return commentInfo;
    }

    public FlashNewsInfoBean getFlashNewsInfo() {
        return flashNewsInfo;
    }

    public ShareDataEntity getShareInfo() {
        return shareInfo;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public int getViewType() {
        return viewType;
    }

    public int getSid() {
        return sid;
    }

    public int getState() {
        return state;
    }

    public boolean isTop() {
        return top;
    }

    public String getPushLocation() {
        return pushLocation;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * Mutable, so callers can adjust the count after an action without reparsing.
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public boolean isIsPraise() {
        return isPraise;
    }

    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    public int getShareTimes() {
        return shareTimes;
    }

    /**
     * The share count is mutable in the same way.
     */
    public void setShareTimes(int shareTimes) {
        this.shareTimes = shareTimes;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Width and height of the dynamic's image, read as ints.
     */
    public static class ImageInfoBean extends JsonSerializable {
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * Video id and cover image string of a video dynamic.
     */
    public static class VideoInfoBean extends JsonSerializable {
        private String vid;
        private String videoImage;

        public String getVid() {
            return vid;
        }

        public String getVideoImage() {
            return videoImage;
        }
    }

    public static class LinkBean extends JsonSerializable {
        private String title;
        private String link;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * 引用的文章
     */
    public static class NewsBasicInfoBean extends JsonSerializable {
        /**
         * Reads the JSON key id into a field renamed idX; the nested beans use different field
         * names while keeping the key id.
         */
        @SerializedName("id")
        private int idX;
        private String title;
        private String image;
        private String link;

        public int getIdX() {
            return idX;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }

    /**
     * 引用的问题，questionType 1、2为悬赏问题
     */
    public static class QuestionInfoBean extends JsonSerializable {
        /**
         * idXX also reads the JSON key id.
         */
        @SerializedName("id")
        private int idXX;
        private String title;
        private int questionType;

        public int getIdXX() {
            return idXX;
        }

        public String getTitle() {
            return title;
        }

        public int getQuestionType() {
            return questionType;
        }
    }

    /**
     * 引用的回答
     */
    public static class CommentInfoBean extends JsonSerializable {
        /**
         * Same id mapping as QuestionInfoBean.
         */
        @SerializedName("id")
        private int idXX;
        private String title;

        public int getIdXX() {
            return idXX;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * 引用的快讯
     */
    public static class FlashNewsInfoBean extends JsonSerializable {
        /**
         * Uses the plain field name id with no annotation, since the name already matches the key.
         */
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * 关联的话题，isFollow：0未关注，1已关注
     */
    public static class TagListBean extends JsonSerializable {
        private int tagId;
        private String tag;
        /**
         * An int flag rather than a boolean, so the follow state is compared as a number.
         */
        private int isFollow;

        public int getTagId() {
            return tagId;
        }

        public String getTag() {
            return tag;
        }

        public int getIsFollow() {
            return isFollow;
        }

        /**
         * Lets a topic's follow flag be changed in place after following or unfollowing.
         */
        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }
    }
}
