// Stand-in for zzhoujay RichText's LinkHolder (not served by any registry): the look of one link,
// handed to LinkFixCallback before the text is shown.
package com.zzhoujay.richtext;

public class LinkHolder {
    private int color;
    private boolean underLine = true;

    LinkHolder(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isUnderLine() {
        return underLine;
    }

    public void setUnderLine(boolean underLine) {
        this.underLine = underLine;
    }
}
