/*
 * Accepts file names either by a full regular-expression match or, for any kind other than 0 to 2,
 * by a fixed name prefix.
 */
package app.concurrent;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class PatternFilenameFilter implements FilenameFilter {
   public final int kind;
   /**
    * Must be a Pattern when kind is 0, 1 or 2, or accept throws ClassCastException; matches()
    * needs the whole name to match, so a pattern a[0-9]+ accepts a12 but not xa12.
    */
   public final Object pattern;

   public PatternFilenameFilter(Object pattern, int kind) {
      this.kind = kind;
      this.pattern = pattern;
   }

   public final boolean accept(File directory, String fileName) {
      int kind = this.kind;
      Object pattern = this.pattern;
      switch (kind) {
         case 0: {
            return ((Pattern) pattern).matcher(fileName).matches();
         }
         case 1: {
            return ((Pattern) pattern).matcher(fileName).matches();
         }
         case 2: {
            return ((Pattern) pattern).matcher(fileName).matches();
         }
         default: {
            return fileName.startsWith(".flurryagent.");
         }
      }
   }
}
