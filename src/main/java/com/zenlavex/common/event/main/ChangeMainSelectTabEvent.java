/*
 * Carries up to three int tab indexes, set through a constructor or a setter and read back through
 * the getters.
 */
package com.zenlavex.common.event.main;

public class ChangeMainSelectTabEvent {
    private int firstTab;
    private int secondTab;
    private int thirdTab;

    /**
     * Leaves thirdTab at the Java default 0, so getThirdTab() returns 0 here, and a reader can't
     * tell this event from new ChangeMainSelectTabEvent(a, b, 0).
     */
    public ChangeMainSelectTabEvent(int firstTab, int secondTab) {
        this.firstTab = firstTab;
        this.secondTab = secondTab;
    }

    public ChangeMainSelectTabEvent(int firstTab, int secondTab, int thirdTab) {
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
    }

    public int getFirstTab() {
        return firstTab;
    }

    public int getSecondTab() {
        return secondTab;
    }

    public int getThirdTab() {
        return thirdTab;
    }

    public void setFirstTab(int firstTab) {
        this.firstTab = firstTab;
    }

    public void setSecondTab(int secondTab) {
        this.secondTab = secondTab;
    }

    public void setThirdTab(int thirdTab) {
        this.thirdTab = thirdTab;
    }
}
