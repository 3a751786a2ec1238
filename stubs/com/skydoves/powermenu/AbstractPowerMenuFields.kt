// Stand-in for the obfuscated AbstractPowerMenu members l (showBackground) and f (backgroundWindow) of the served powermenu 2.2.4
package com.skydoves.powermenu

import android.widget.PopupWindow

val AbstractPowerMenu<*, *>.l: Boolean
    get() = showBackground

val AbstractPowerMenu<*, *>.f: PopupWindow
    get() = backgroundWindow
