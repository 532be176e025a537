package dranetia.shreyans.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's layouts inflate through their first-commit binding classes, each finding its views
 * under the ids and types it expects (no application start needed).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutInflationTest {

  private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
      RuntimeEnvironment.getApplication(), dranetia.NCPOS.R.style.AppTheme));

  private static void assertBound(View root, View bound, String idName) {
    assertSame(bound, root.findViewById(bound.getId()));
    assertEquals(idName, root.getResources().getResourceEntryName(bound.getId()));
  }

  @Test
  public void splashScreenBindsItsLogo() {
    ActivitySplashScreenBinding binding = ActivitySplashScreenBinding.inflate(inflater);
    assertBound(binding.getRoot(), binding.ivSplashLogo, "iv_splash_logo");
  }

  @Test
  public void onboardingWelcomeBindsItsButtons() {
    FragmentWelcomeBinding binding = FragmentWelcomeBinding.inflate(inflater);
    assertBound(binding.getRoot(), binding.btnSign, "btn_sign");
  }

  @Test
  public void homeTopBarBindsItsControls() {
    HomeTopBarPortraitLayoutBinding binding = HomeTopBarPortraitLayoutBinding.inflate(inflater);
    assertBound(binding.getRoot(), binding.backImageview, "back_imageview");
  }

  @Test
  public void paymentScreenBindsItsControls() {
    FragmentPaymentBinding binding = FragmentPaymentBinding.inflate(inflater);
    assertBound(binding.getRoot(), binding.backPayment, "back_payment");
  }

  @Test
  public void cashierDailySalesReportBindsItsList() {
    FragmentCashierDailySalesReportBinding binding =
        FragmentCashierDailySalesReportBinding.inflate(inflater);
    assertBound(binding.getRoot(), binding.commonListView, "commonListView");
  }
}
