/*
 * Carries one success flag whose field is final, so it can't change after construction.
 */
package com.zenlavex.common.event.user;

public class CancelAccountEvent {

    private final boolean isSuccess;

    public CancelAccountEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
