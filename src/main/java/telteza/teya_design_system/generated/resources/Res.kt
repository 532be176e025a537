package telteza.teya_design_system.generated.resources

/**
 * These nested objects are only namespaces for the extension properties.
 */
public object Res {
  public object drawable

  public object font

  public object string

  public object plurals

  public object array
}
