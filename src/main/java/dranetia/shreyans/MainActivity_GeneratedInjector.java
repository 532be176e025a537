/*
 * Declares one method that takes a MainActivity, for implementing classes to provide.
 */
package dranetia.shreyans;

import com.valvovo.feature.main.presentation.MainActivity;

public interface MainActivity_GeneratedInjector {
	void injectMainActivity(MainActivity mainActivity);
}
