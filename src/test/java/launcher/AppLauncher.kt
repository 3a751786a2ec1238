/*
 * Walks the app's screens from a single test method. start() resolves each intent to an activity
 * class, builds and sets it up, then advances the main looper in steps while polling for a newly
 * started activity. After every looper step, startServices() creates any service started along the
 * way, so it runs before the next poll. report() prints and draws each screen once polling ends.
 * Queued taps are tried only when the screen started nothing by itself, and the next intent found
 * becomes the input of the following round.
 */
package launcher

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * The app's start as Android does it, on Robolectric as the host: the manifest's Application, then its launcher
 * activity, then every activity and service the app starts in turn. The host's part is done here: the main looper
 * runs (so timers fire), and each started activity or service is created. Each screen reached is printed (activity
 * name and the texts it shows) and saved as target/screens/NN-Name.png. Run it with the README's start command;
 * -Dlauncher.screens=N bounds how many screens are followed (default 6). A screen that waits for the user is tapped
 * as -Dlauncher.clicks asks: a comma-separated list of view id names, taken in order (e.g. btnApply,btnStart).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        // Robolectric builds this application from the manifest, so the printed class name shows
        // which Application ran.
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        // The user allows notifications when the splash asks (API 33+).
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Without a manifest launch intent, a MAIN/LAUNCHER intent limited to the package is used;
        // it names no component, so the loop resolves it below.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // A non-numeric launcher.screens value makes toInt throw, and the test fails before any
        // screen is built.
        val limit = System.getProperty("launcher.screens", "6").toInt()
        val shots = File("target/screens").apply { mkdirs() }
        var screen = 0
        // Splitting an empty property gives one blank element, which the filter drops, so no
        // clicks means an empty queue; names not used on one screen carry over to the next screen.
        val clicks = ArrayDeque(System.getProperty("launcher.clicks", "").split(',').filter { it.isNotBlank() })
        // The walk ends after limit screens, or when a screen starts nothing even after its taps.
        while (intent != null && screen < limit) {
            // An explicit component is used as is; otherwise the package manager picks the
            // activity, and when nothing resolves the walk ends.
            val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.let {
                android.content.ComponentName(it.packageName, it.name)
            } ?: break
            // The resolved component is written back, so the intent handed to the activity names
            // its class.
            intent.component = component
            @Suppress("UNCHECKED_CAST")
            val type = try {
                // Class.forName only finds classes on the test classpath; a missing one ends the
                // walk with a message instead of failing the test.
                Class.forName(component.className) as Class<out Activity>
            } catch (e: ClassNotFoundException) {
                println("Stops: ${component.className} is not in the build yet")
                break
            }
            // setup() takes the activity through create, start, resume and visible before the
            // looper is advanced.
            val controller: ActivityController<out Activity> = Robolectric.buildActivity(type, intent).setup()
            val activity = controller.get()
            screen++
            var next: Intent? = null
            // Up to 30 rounds of 500 ms give timers 15 s of simulated time; once a started
            // activity is found, the remaining rounds do nothing, so the clock stops advancing
            // there.
            repeat(30) {
                if (next == null) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                    // Runs inside each round so that a service started by this round's timers is
                    // created before the next round advances the clock.
                    startServices(activity)
                    // Starts from the activity's context and from the application context are
                    // recorded separately, so both are polled; the activity's record wins when
                    // both hold one.
                    next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
                }
            }
            report(screen, activity, shots)
            // Each tap removes one name from the queue whether or not that view exists on this
            // screen.
            while (next == null && clicks.isNotEmpty()) {
                val name = clicks.removeFirst()
                val view = activity.findViewById<View>(activity.resources.getIdentifier(name, "id", app.packageName))
                println("    tap: $name${if (view == null) " (not on this screen)" else ""}")
                view?.performClick()
                // Each tap gets 3 s of simulated time, once, before the check for a started
                // activity.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
                startServices(activity)
                next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            }
            intent = next
        }
        println("Screens reached: $screen")
    }

    /**
     * Drains the started-service records of both the application and the activity, creating each
     * service and calling its start command with flags 0 and start id 1. Because the records are
     * reread on every pass, a service started during another's create is handled in the same
     * drain; the method returns once both records are empty.
     */
    private fun startServices(activity: Activity) {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val service = shadowOf(app).nextStartedService ?: shadowOf(activity).nextStartedService ?: return
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(service.component!!.className) as Class<out Service>
            println("Service started: ${type.name}")
            Robolectric.buildService(type, service).create().startCommand(0, 1)
        }
    }

    private fun report(screen: Int, activity: Activity, shots: File) {
        // The decor view is the window's root, so texts and the picture cover the whole window,
        // not only the content view.
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("Screen $screen: ${activity.javaClass.name}")
        texts.forEach { println("    $it") }
        try {
            // A view that has not been laid out has width or height 0, which createBitmap refuses,
            // so each side is at least 1 pixel.
            val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Screen 3 of a class named MainActivity gives 03-MainActivity.png; a rerun overwrites
            // files of the same number and name.
            val file = File(shots, "%02d-%s.png".format(screen, activity.javaClass.simpleName))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("    (picture: ${file.path})")
        } catch (e: Throwable) {
            println("    (no picture: ${e.javaClass.simpleName})")
        }
    }

    /**
     * Visits depth first in child order, so texts print in hierarchy order; an invisible or gone
     * view hides its whole subtree.
     */
    private fun collectTexts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        // Buttons and edit fields are TextViews too, so their texts are listed under their own
        // class names.
        if (view is TextView && view.text.isNotBlank()) out.add("[${view.javaClass.simpleName}] ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }
}
