// Stand-in for zzhoujay RichText's ImageHolder (not served by any registry): the size one image of
// the text is shown at, handed to ImageFixCallback once the bitmap size is known.
package com.zzhoujay.richtext;

public class ImageHolder {
    /** Width or height: as wide as the TextView's content. */
    public static final int MATCH_PARENT = Integer.MAX_VALUE;
    /** Width or height: from the bitmap (a height follows the width's scale). */
    public static final int WRAP_CONTENT = Integer.MIN_VALUE;

    private int width;
    private int height;

    ImageHolder(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
