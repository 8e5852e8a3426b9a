/*
 * Holds no state at all, so an instance is told apart only by its type.
 */
package com.zenlavex.common.event.job;

public class ChangeWorkListEvent {
}
