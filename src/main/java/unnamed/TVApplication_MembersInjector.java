/*
 * Stores the given SlingSessionManager in the application's slingClient field, with no null check.
 */
package unnamed;

import com.lorbetor.TVApplication;

/**
 * Sets the @Inject fields of TVApplication.
 */
public final class TVApplication_MembersInjector {
  private TVApplication_MembersInjector() {
  }

  public static void injectSlingSessionManager(TVApplication instance, SlingSessionManager value) {
    instance.slingClient = value;
  }
}
