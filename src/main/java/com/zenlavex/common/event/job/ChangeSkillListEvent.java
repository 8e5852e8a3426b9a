/*
 * An empty class, so an instance carries no data beyond its type.
 */
package com.zenlavex.common.event.job;

public class ChangeSkillListEvent {
}
