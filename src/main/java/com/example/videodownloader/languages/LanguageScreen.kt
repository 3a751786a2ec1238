package com.example.videodownloader.languages

import base.BaseActivity

/**
 * The in-app language picker, opened by the splash on a first run (its list comes with the
 * language issue).
 */
class LanguageScreen : BaseActivity()
