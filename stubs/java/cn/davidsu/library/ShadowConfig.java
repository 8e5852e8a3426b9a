// Stand-in for davidsu's ShadowHelper library (cn.davidsu.library, JitPack only, not served by a
// registry): the shadow ShadowHelper puts behind a view.
package cn.davidsu.library;

public class ShadowConfig {

    public static class Builder {
        int shadowColor = 0x33000000;
        int shadowRadius;
        int offsetX;
        int offsetY;

        public Builder setShadowColor(int color) {
            shadowColor = color;
            return this;
        }

        /** Blur radius in px. */
        public Builder setShadowRadius(int radius) {
            shadowRadius = radius;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }
    }
}
