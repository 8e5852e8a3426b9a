/*
 * Groups app-wide settings into four independent nested beans: KfConfig, PrivacyConfig, UgcConfig
 * and UiConfig. Each is reached through its own getter and setter on the outer entity. The outer
 * class only stores references; it neither creates defaults nor copies, so each getter returns
 * null until its setter runs. Each nested bean also extends JsonSerializable and holds plain
 * fields with matching accessors.
 */
package com.zenlavex.common.entity.other;

import com.zenlavex.basic.util.JsonSerializable;

public class GlobalConfigEntity extends JsonSerializable {
    /**
     * All four references start null. Calling getUiConfig().isAppGrayscale() on an entity whose
     * uiConfig was never set throws NullPointerException.
     */
    private KfConfig kfConfig;
    private PrivacyConfig privacyConfig;
    private UgcConfig ugcConfig;
    private UiConfig uiConfig;

    public KfConfig getKfConfig() {
        return kfConfig;
    }

    public PrivacyConfig getPrivacyConfig() {
        return privacyConfig;
    }

    public UgcConfig getUgcConfig() {
        return ugcConfig;
    }

    public UiConfig getUiConfig() {
        return uiConfig;
    }

    public void setKfConfig(KfConfig kfConfig) {
        this.kfConfig = kfConfig;
    }

    public void setPrivacyConfig(PrivacyConfig privacyConfig) {
        this.privacyConfig = privacyConfig;
    }

    public void setUgcConfig(UgcConfig ugcConfig) {
        this.ugcConfig = ugcConfig;
    }

    public void setUiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
    }

    /**
     * Holds two Strings, kfUrl and corpId, with no checks on either value.
     */
    public static class KfConfig extends JsonSerializable {
        private String kfUrl;
        private String corpId;

        public String getCorpId() {
            return corpId;
        }

        public String getKfUrl() {
            return kfUrl;
        }

        public void setCorpId(String corpId) {
            this.corpId = corpId;
        }

        public void setKfUrl(String kfUrl) {
            this.kfUrl = kfUrl;
        }
    }

    /**
     * Holds four Strings and one boolean. The boolean reads false when its setter never runs, and
     * each String reads null.
     */
    public static class PrivacyConfig extends JsonSerializable {
        private String privacyPolicyUrl;
        private String serviceAgreementUrl;
        /**
         * This field and its accessors spell URL in capitals (getHelpCenterURL), while the
         * neighbouring fields use Url. As a result the bean property names differ in case:
         * helpCenterURL versus privacyPolicyUrl.
         */
        private String helpCenterURL;
        private String universalLinkWechat;
        private boolean personalizedRecommend;

        public String getHelpCenterURL() {
            return helpCenterURL;
        }

        public String getPrivacyPolicyUrl() {
            return privacyPolicyUrl;
        }

        public String getServiceAgreementUrl() {
            return serviceAgreementUrl;
        }

        public String getUniversalLinkWechat() {
            return universalLinkWechat;
        }

        public boolean isPersonalizedRecommend() {
            return personalizedRecommend;
        }

        public void setHelpCenterURL(String helpCenterURL) {
            this.helpCenterURL = helpCenterURL;
        }

        public void setPersonalizedRecommend(boolean personalizedRecommend) {
            this.personalizedRecommend = personalizedRecommend;
        }

        public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
            this.privacyPolicyUrl = privacyPolicyUrl;
        }

        public void setServiceAgreementUrl(String serviceAgreementUrl) {
            this.serviceAgreementUrl = serviceAgreementUrl;
        }

        public void setUniversalLinkWechat(String universalLinkWechat) {
            this.universalLinkWechat = universalLinkWechat;
        }
    }

    /**
     * Holds four int settings. An unset one reads 0, so a caller cannot tell an explicit 0 from a
     * value that was never set.
     */
    public static class UgcConfig extends JsonSerializable {

        private int newsComment;
        private int questionComment;
        private int questionPublish;
        private int questionReply;

        public int getNewsComment() {
            return newsComment;
        }

        public int getQuestionComment() {
            return questionComment;
        }

        public int getQuestionPublish() {
            return questionPublish;
        }

        public int getQuestionReply() {
            return questionReply;
        }

        public void setNewsComment(int newsComment) {
            this.newsComment = newsComment;
        }

        public void setQuestionComment(int questionComment) {
            this.questionComment = questionComment;
        }

        public void setQuestionPublish(int questionPublish) {
            this.questionPublish = questionPublish;
        }

        public void setQuestionReply(int questionReply) {
            this.questionReply = questionReply;
        }
    }

    /**
     * Holds a single flag, appGrayscale, read through isAppGrayscale; it is false unless set.
     */
    public static class UiConfig extends JsonSerializable {
        private boolean appGrayscale;

        public boolean isAppGrayscale() {
            return appGrayscale;
        }

        public void setAppGrayscale(boolean appGrayscale) {
            this.appGrayscale = appGrayscale;
        }
    }
}
