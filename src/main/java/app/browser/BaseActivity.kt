/*
 * Wraps an activity in PendingVideos and adds nothing of its own.
 */
package app.browser

import androidx.appcompat.app.AppCompatActivity
import app.vimeo.config.PendingVideos

class BaseActivity(activity: AppCompatActivity) : PendingVideos(activity)
