/*
 * Declares an empty final class that has no fields or methods.
 */
package com.zenlavex.common.widget.rotate3danimation;

public final class Rotate3dAnimationHelper {

}
