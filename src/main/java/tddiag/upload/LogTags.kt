package tddiag.upload

internal const val TAG_COS = "cylaza.cos"
internal const val TAG_LIMIT = "cylaza.limit"
