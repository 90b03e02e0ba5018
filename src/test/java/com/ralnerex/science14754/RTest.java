/*
 * Checks that every int constant in R's nested classes has the same top byte, a type byte unique
 * to its class, and an id used nowhere else.
 */
package com.ralnerex.science14754;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsFollowPackageTypeEntryLayout() throws IllegalAccessException {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> typeBytes = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Field[] fields = type.getFields();
      // The first field's bits 16 to 23 fix the class's type byte, so a class with no fields would
      // throw here.
      int typeByte = fields[0].getInt(null) >>> 16 & 0xff;
      assertTrue(type.getSimpleName() + " shares its type byte", typeBytes.add(typeByte));
      for (Field field : fields) {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        assertEquals(name + " package byte", 0x7f, id >>> 24);
        assertEquals(name + " type byte", typeByte, id >>> 16 & 0xff);
        // Set.add returns false on a repeated id.
        assertTrue(name + " repeats an id", ids.add(id));
      }
    }
  }
}
