/*
 * Starts the app's other screens on behalf of the injected Activity, and keeps no state besides
 * that reference. Several methods build an explicit Intent, add any extras, start it and then
 * finish the current activity, so Back does not return to it. The splash, onboarding and main
 * routes instead post finishAffinity to the main looper 200 ms after starting. That closes this
 * activity and the ones below it in the task. The error dialog, version update, new update, data
 * restore and browser routes start their target without finishing anything, which leaves the
 * caller underneath.
 */
package dranetia.shreyans.navigators

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.norvenex.activity.AccountDeleteActivity
import com.norvenex.activity.ActivityInsertPin
import com.norvenex.activity.AppBlockedActivity
import com.norvenex.activity.AppRemovedActivity
import com.norvenex.activity.NewUpdateAvailable
import com.norvenex.activity.PackageExpireActivity
import com.norvenex.activity.SubscribeMandatoryActivity
import com.norvenex.util.Constant
import com.valvovo.feature.main.presentation.MainActivity
import com.valvovo.feature.onboarding.domain.model.StoreUrl
import com.valvovo.feature.onboarding.presentation.OnboardingActivity
import com.valvovo.feature.onboarding.presentation.common.SplashErrorDialogActivity
import com.valvovo.feature.onboarding.presentation.dataRestore.DataRestoreActivity
import com.valvovo.feature.onboarding.presentation.splash.SplashScreenActivity
import com.valvovo.feature.onboarding.presentation.versionupdate.VersionUpdateActivity
import javax.inject.Inject
import dranetia.shreyans.AppLockActivity

class ActivityNavigator @Inject constructor(private val activity: Activity) {
    fun toAppRemovedActivity() {
        val intent = Intent(activity, AppRemovedActivity::class.java)
        // Key and value are both Constant.INTENT_PARAM_EXIT, the same pair the blocked,
        // account-delete and subscribe routes put.
        intent.putExtra(Constant.INTENT_PARAM_EXIT, Constant.INTENT_PARAM_EXIT)
        activity.startActivity(intent)
        activity.finish()
    }

    fun toAppBlockedActivity() {
        val intent = Intent(activity, AppBlockedActivity::class.java)
        intent.putExtra(Constant.INTENT_PARAM_EXIT, Constant.INTENT_PARAM_EXIT)
        activity.startActivity(intent)
        activity.finish()
    }

    fun toAccountDeleteActivity() {
        val intent = Intent(activity, AccountDeleteActivity::class.java)
        intent.putExtra(Constant.INTENT_PARAM_EXIT, Constant.INTENT_PARAM_EXIT)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * AppKey and isExpire are literal keys that AppLockActivity must read with the same spelling,
     * and isExpire is stored as an Int.
     */
    fun toAppLockActivity(appKey: String, isExpire: Int) {
        val intent = Intent(activity, AppLockActivity::class.java)
        intent.putExtra("AppKey", appKey)
        intent.putExtra("isExpire", isExpire)
        activity.startActivity(intent)
        activity.finish()
    }

    fun toPackageExpireActivity() {
        val intent = Intent(activity, PackageExpireActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * The current screen is not finished, so the new-update screen opens on top of it; the flag
     * travels as an Int under version_update_forced.
     */
    fun toNewUpdateAvailable(updateMandatory: Int) {
        val intent = Intent(activity, NewUpdateAvailable::class.java)
        intent.putExtra("version_update_forced", updateMandatory)
        activity.startActivity(intent)
    }

    fun toSplashScreen() {
        val intent = Intent(activity, SplashScreenActivity::class.java)
        activity.startActivity(intent)
        // Posting finishAffinity 200 ms later lets startActivity be issued first; finishAffinity
        // then finishes this activity and those below it in the task that share its affinity.
        Handler(Looper.getMainLooper()).postDelayed({
            activity.finishAffinity()
        }, 200)
    }

    fun toSubscribeMandatory() {
        val intent = Intent(activity, SubscribeMandatoryActivity::class.java)
        intent.putExtra(Constant.INTENT_PARAM_EXIT, Constant.INTENT_PARAM_EXIT)
        // NEW_TASK with CLEAR_TASK empties the target task before the new activity starts, so
        // earlier screens in that task are removed as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * There is no finish call here, so removing the current screen depends on CLEAR_TASK clearing
     * the task.
     */
    fun toActivityInsertPin() {
        val intent = Intent(activity, ActivityInsertPin::class.java)
        intent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        activity.startActivity(intent)
    }

    fun restartCurrentActivity() {
        // Reuses the intent that launched this activity, so the new instance gets the same extras
        // and flags.
        val intent = activity.intent
        activity.finish()
        activity.startActivity(intent)
    }

    fun toOnBoardingActivity() {
        val intent = Intent(activity, OnboardingActivity::class.java)
        activity.startActivity(intent)
        Handler(Looper.getMainLooper()).postDelayed({
            activity.finishAffinity()
        }, 200)
    }

    fun toMainActivity() {
        val intent = Intent(activity, MainActivity::class.java)
        activity.startActivity(intent)
        Handler(Looper.getMainLooper()).postDelayed({
            activity.finishAffinity()
        }, 200)
    }

    fun toErrorDialogActivity() {
        val intent = Intent(activity, SplashErrorDialogActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * The receiver reads these extras back by their literal keys. A putExtra overload applies to
     * appUrls only because StoreUrl is Parcelable or Serializable, and a null versionNote is
     * stored as a null extra.
     */
    fun toAppUpdateActivity(latestVersion: String, forceUpdate: Boolean, versionNote: String?, appUrls: StoreUrl, orientation: Int) {
        val intent = Intent(activity, VersionUpdateActivity::class.java)
        intent.putExtra("force_update", forceUpdate)
        intent.putExtra("version_note", versionNote)
        intent.putExtra("latest_version", latestVersion)
        intent.putExtra("app_urls", appUrls)
        intent.putExtra("app_orientation", orientation)
        activity.startActivity(intent)
    }

    fun toBrowser(url: String) {
        // Implicit ACTION_VIEW intent: the system chooses the app that handles the parsed URI, and
        // startActivity throws ActivityNotFoundException if no app does.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity.startActivity(intent)
    }

    fun toDataRestoreActivity() {
        val intent = Intent(activity, DataRestoreActivity::class.java)
        activity.startActivity(intent)
    }
}
