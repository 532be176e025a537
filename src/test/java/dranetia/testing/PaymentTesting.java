package dranetia.testing;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;

import com.valvovo.feature.main.presentation.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Shared by the payment, after-sale and back-office job tests: the app's main shell, past the
 * licence gate, and plain reads of the app's SQLite database.
 */
public final class PaymentTesting {

    private PaymentTesting() {
    }

    /**
     * The main shell as the app has it after the start (a restored activity, so it does not open
     * the sales screen first); the job's screen is opened on it through its FragmentNavigator.
     */
    public static MainActivity mainActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        idle();
        return activity;
    }

    /** Runs what is due on the main thread, giving background database work time to post back. */
    public static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of a query on the app's database, each as its columns' texts. */
    public static List<List<String>> rows(MainActivity activity, String sql, String... args) {
        List<List<String>> rows = new ArrayList<>();
        try (Cursor cursor = activity.database.getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.add(cursor.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }
}
