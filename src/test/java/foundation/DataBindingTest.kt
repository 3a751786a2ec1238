/*
 * Inflates data-bound layouts in a themed Robolectric context and checks the generated bindings. A
 * view id must be exposed as the same view through a binding field. A change to the view model's
 * observable progress must move the bottom navigation's selection once pending bindings run. An
 * included layout must get its own binding nested under the outer root.
 */
package foundation

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import org.robolectric.RuntimeEnvironment
import app.binding.ActivityMainBinding
import app.binding.ActivityMainBindingImpl
import app.binding.BrowserBaseBinding
import app.ui.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * Layouts are inflated through a wrapper that carries the app theme, not through the bare
     * application.
     */
    private val context = ContextThemeWrapper(application, R.style.AppTheme)

    @Test
    fun observableFieldChangeReachesTheBoundViews() {
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<ActivityMainBinding>(
            inflater, R.layout.activity_browser_content, FrameLayout(context), false
        )
        assertTrue(binding is ActivityMainBindingImpl)
        assertSame(binding.root.findViewById<android.view.View>(R.id.bottomNavigation), binding.bottomNavigation)

        val model = MainViewModel(application)
        binding.setData(model)
        model.progress.set(2)
        // Binding updates are deferred, and executePendingBindings applies them now. The assertion
        // then sees progress 2 mapped to the third menu item's id.
        binding.executePendingBindings()

        assertEquals(binding.bottomNavigation.menu.getItem(2).itemId, binding.bottomNavigation.selectedItemId)
    }

    @Test
    fun includedDataBoundLayoutGetsItsOwnBinding() {
        val binding = DataBindingUtil.inflate<BrowserBaseBinding>(
            LayoutInflater.from(context), R.layout.activity_browser, FrameLayout(context), false
        )
        assertTrue(binding.content is ActivityMainBindingImpl)
        // The included binding's root must sit directly inside the outer binding's root.
        assertSame(binding.root, binding.content.root.parent)
    }
}
