/*
 * Carries no data; only its type conveys meaning to whoever receives it.
 */
package com.zenlavex.common.event;

public class RecycleViewTopEvent {
    public RecycleViewTopEvent(){

    }
}
