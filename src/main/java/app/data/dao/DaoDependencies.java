/*
 * Declares an empty dependency list for the SyncMarker it implements.
 */
package app.data.dao;

import java.util.Collections;
import java.util.List;

public final class DaoDependencies implements SyncMarker {
  public static List<Class<?>> dependencies() {
    return Collections.emptyList();
  }
}
