package dranetia.shreyans.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import dranetia.shreyans.R;

/** The app's layouts inflate through their first-commit binding classes (no application start needed). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutInflationTest {

  private LayoutInflater inflater() {
    return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
  }

  @Test
  public void splashScreenBindsItsLogo() {
    ActivitySplashScreenBinding binding = ActivitySplashScreenBinding.inflate(inflater());
    assertSame(binding.ivSplashLogo, binding.getRoot().findViewById(R.id.iv_splash_logo));
    assertEquals(View.VISIBLE, binding.ivSplashLogo.getVisibility());
  }
}
