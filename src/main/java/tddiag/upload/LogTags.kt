/*
 * Internal tag strings that label this module's log messages.
 */
package tddiag.upload

internal const val TAG_COS = "tddiag.cos"
internal const val TAG_LIMIT = "tddiag.limit"
