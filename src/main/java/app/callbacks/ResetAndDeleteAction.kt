/*
 * Resets the settings screen's counter to zero, then deletes its saved videos on the IO dispatcher
 * within the screen's coroutine scope.
 */
package app.callbacks

import com.example.videodownloader.activities.SettingScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResetAndDeleteAction(val screen: SettingScreen) : () -> Any {
    override fun invoke(): Any {

        screen.apply {
            counter = 0
            coroutineScope.launch(Dispatchers.IO) {
                deleteMultipleFiles(savedVideosList,counter)
            }
        }
        return Unit

    }
}
