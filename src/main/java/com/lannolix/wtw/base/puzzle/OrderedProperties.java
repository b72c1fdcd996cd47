/*
 * Properties that remember the order in which keys were first put, so keys() and getOrderedKeys()
 * iterate in file order after load(), which stores each entry through put.
 */
package com.lannolix.wtw.base.puzzle;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

public class OrderedProperties extends Properties {
  private final LinkedHashSet<Object> orderedKeys =
      new LinkedHashSet<Object>();

  @Override
  public Enumeration<Object> keys() {
      return Collections.enumeration(orderedKeys);
  }

  public Set<Object> getOrderedKeys() {
    return orderedKeys;
  }

  @Override
  public Object put(Object key, Object value) {
      orderedKeys.add(key);
      return super.put(key, value);
  }
}
