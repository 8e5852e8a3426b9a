/*
 * Declares a final class with no fields, methods or behaviour.
 */
package com.zenlavex.course.ui.special;

public final class SpecialCourseHelper {
}
