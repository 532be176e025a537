package dranetia.shreyans;

/**
 * Implemented by the singleton component; fills MainApplication's injected field.
 */
public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}
