package util

import android.content.Context

/**
 * Holds the application context for code that is not handed one (the permission dialog builder).
 */
class ContextHolder(val context: Context)
