/*
 * An empty class with no fields, so an instance carries only its type.
 */
package com.zenlavex.common.event.job;

public class ChangeEduListEvent {
}
