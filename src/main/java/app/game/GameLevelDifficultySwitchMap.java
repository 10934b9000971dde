/*
 * Maps each GameLevelDifficulty ordinal to 1, 2 or 3 for EASY, NORMAL and HARD, for use as switch
 * case numbers; slots for any other constant stay 0.
 */
package app.game;

import com.ixlefen.merge.makeover.diy.mixer.funny.model.GameLevelDifficulty;

public abstract class GameLevelDifficultySwitchMap {
   public static final int[] switchMap;

   static {
      int[] mapping = new int[GameLevelDifficulty.values().length];
      try {
         mapping[GameLevelDifficulty.EASY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[GameLevelDifficulty.NORMAL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[GameLevelDifficulty.HARD.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      switchMap = mapping;
   }
}
