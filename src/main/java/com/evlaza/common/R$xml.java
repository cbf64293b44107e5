package com.evlaza.common;

/**
 * This holds XML resource ids, which lie in a range separate from the string ids.
 */
public final class R$xml {
  /**
   * The field is referenced by name when the XML file has to be read. The number itself must never
   * be hard-coded, because it can change from one build to the next.
   */
  public static final int vungle_backup_rule = 2132017157;

  private R$xml() {}
}
