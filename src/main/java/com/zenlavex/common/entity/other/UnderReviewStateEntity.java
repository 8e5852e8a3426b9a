/*
 * Wraps one nested object of six boolean flags under the field y4a_ad; the outer object only holds
 * that reference, and the inner one only stores and returns each flag.
 */
package com.zenlavex.common.entity.other;

import com.zenlavex.basic.util.JsonSerializable;

public class UnderReviewStateEntity extends JsonSerializable {

    /**
     * Null until setY4a_ad runs, so reading a flag through getY4a_ad() needs a null check first.
     */
    private Y4aAdBean y4a_ad;

    public Y4aAdBean getY4a_ad() {
        return y4a_ad;
    }

    public void setY4a_ad(Y4aAdBean y4a_ad) {
        this.y4a_ad = y4a_ad;
    }

    public static class Y4aAdBean extends JsonSerializable {

        /**
         * Every flag defaults to false, so a flag that was never set reads the same as one set to
         * false.
         */
        private boolean yyb;
        private boolean hw;
        private boolean oppo;
        private boolean xm;
        private boolean vivo;
        private boolean other;

        public boolean isHw() {
            return hw;
        }

        public boolean isOppo() {
            return oppo;
        }

        public boolean isOther() {
            return other;
        }

        public boolean isVivo() {
            return vivo;
        }

        public boolean isXm() {
            return xm;
        }

        public boolean isYyb() {
            return yyb;
        }

        public void setHw(boolean hw) {
            this.hw = hw;
        }

        public void setOppo(boolean oppo) {
            this.oppo = oppo;
        }

        public void setOther(boolean other) {
            this.other = other;
        }

        public void setVivo(boolean vivo) {
            this.vivo = vivo;
        }

        public void setXm(boolean xm) {
            this.xm = xm;
        }

        public void setYyb(boolean yyb) {
            this.yyb = yyb;
        }
    }
}
