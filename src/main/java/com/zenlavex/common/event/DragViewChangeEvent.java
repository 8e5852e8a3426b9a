/*
 * Carries one target position int, stored as given with no range check, and read or replaced
 * through its accessors.
 */
package com.zenlavex.common.event;

public class DragViewChangeEvent {

    private int targetPosition;

    public DragViewChangeEvent(int targetPosition) {
        this.targetPosition = targetPosition;
    }

    public int getTargetPosition() {
        return targetPosition;
    }

    public void setTargetPosition(int targetPosition) {
        this.targetPosition = targetPosition;
    }
}
