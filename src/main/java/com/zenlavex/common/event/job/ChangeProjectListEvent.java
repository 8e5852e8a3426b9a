/*
 * Has no fields or methods, so an instance carries nothing beyond its class.
 */
package com.zenlavex.common.event.job;

public class ChangeProjectListEvent {
}
