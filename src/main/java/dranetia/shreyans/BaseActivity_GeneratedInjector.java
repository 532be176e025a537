package dranetia.shreyans;

/**
 * Implemented by the activity component; fills BaseActivity's injected field for activities that
 * extend BaseActivity directly.
 */
public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
