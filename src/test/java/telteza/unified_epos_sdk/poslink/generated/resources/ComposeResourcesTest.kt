package telteza.unified_epos_sdk.poslink.generated.resources

import android.app.Application
import android.content.ContentProvider
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The generated Compose resource accessors find their strings in the packaged .cvr files. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeResourcesTest {

    /** Started by the system from the manifest on a device; Robolectric starts no provider itself. */
    @Before
    fun startResourcesContextProvider() {
        @Suppress("UNCHECKED_CAST")
        val provider = Class.forName("org.jetbrains.compose.resources.AndroidContextProvider") as Class<ContentProvider>
        Robolectric.setupContentProvider(provider, "dranetia.NCPOS.resources.AndroidContextProvider")
    }

    @Test
    fun poslinkStringsLoadAtTheirOffsets() = runBlocking {
        assertEquals("Yes", getString(Res.string.yes_title))
        assertEquals("Start again", getString(Res.string.start_again_title))
    }
}
