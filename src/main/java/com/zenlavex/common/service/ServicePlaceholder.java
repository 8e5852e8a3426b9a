/*
 * Declares an empty final class that has no fields or methods.
 */
package com.zenlavex.common.service;

public final class ServicePlaceholder {
}
