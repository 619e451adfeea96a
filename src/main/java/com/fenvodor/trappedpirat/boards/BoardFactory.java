/*
 * Builds the starting settings of one level as a BoardConfig, chosen by two numbers: an outer
 * selector board (1, 2 or 3) and an inner selector brd (1 to 28). createBoard makes a fresh
 * config, then a switch on brd inside an if-chain on board stores that level's values straight
 * into the config's fields. Many levels also get new BoardRules, BoardAction and CellSpec objects,
 * and two levels get a ValueHolder. Levels under board 1 and 2 break out and meet the single
 * return at the end, while board 3 returns from inside each case and returns null for an unlisted
 * brd. The only shared state is the singleton reference, so calls may come in any order.
 */
package com.fenvodor.trappedpirat.boards;

import com.fenvodor.trappedpirat.objects.values.ValueHolder;

import java.util.ArrayList;

/**
 * Every call to createBoard starts from a new BoardConfig with new lists, arrays and nested
 * objects, so a caller may change a returned config without touching another level's data or a
 * later result for the same level. The factory has no fields besides the static singleton
 * reference, which is why one shared instance is enough for every caller.
 */
public final class BoardFactory {
   /**
    * Starts null so no factory exists until getInstance is first called; the shown code never
    * reassigns it after that.
    */
   private static BoardFactory instance = null;

   /**
    * Private, so code outside the class can only get the factory through getInstance, and the
    * single shared instance is the one every caller sees.
    */
   private BoardFactory() {
   }

   /**
    * Builds the factory on the first call, while instance is still null, and hands back that same
    * object on every later call, so two references obtained at different times compare equal.
    */
   public static BoardFactory getInstance() {
      if (instance == null) {
         instance = new BoardFactory();
      }

      return instance;
   }

   /**
    * The result depends on both selectors. Board 1 or 2 with brd 1 to 28 gives a filled config;
    * board 1 or 2 with another brd, or any board other than 1 to 3, gives the config exactly as
    * the BoardConfig constructor left it; board 3 with brd 1 to 28 gives a filled config and any
    * other brd gives null, so callers passing board 3 must test for null. Fields a case does not
    * assign keep their constructor values, so leaving a line out changes a level as surely as
    * changing a number. Neither selector is stored in the result.
    */
   public final BoardConfig createBoard(int board, int brd) {
      // Built before any branch so that the fall-through return at the end has an object even when
      // no case matches; the factory passes itself in, and that is the only argument the
      // constructor receives.
      BoardConfig b = new BoardConfig(this);
      // All 28 levels under board 1 store the same values into musicTrack (103), score (3), moves
      // (3), timer (3.0F), maxLives (-99) and playerCount (1), and each one sets bronzeScore,
      // silverScore and goldScore. The cases differ in combo, elapsed, speedMultiplier, the rules
      // object, the action list, the cell list and a few one-off fields.
      if (board == 1) {
         // combo and elapsed change in steps with brd: combo is 1 in cases 1-3, 2 in 4-11, 3 in 12
         // and 14-16, 4 in 13 and 17-20, and 5 in 21-28. elapsed is 1.0F up to case 11 (0.8F in
         // case 2), then 1.1F in 12, 1.2F in 13-16, 1.3F in 17-20, 1.4F in 21-24 and 1.6F in
         // 25-28.
         switch(brd) {
         // Case 1 attaches no rules, actions or cells. entities becomes an empty list and
         // spriteIds an empty array, both new on each call, so code that walks them finds zero
         // items instead of whatever BoardConfig starts with.
         case 1:
            b.musicTrack = 103;
            b.score = 3;
            b.bonusCount = 0;
            // -99.0F is stored here and in cases 2, 3 and 5, 120.0F in cases 4, 6 and 7, and cases
            // 8 to 28 leave frameRate at the constructor value.
            b.frameRate = -99.0F;
            // soundEnabled is assigned only in cases 1, 2 and 3 of board 1, and always to false;
            // every other level in the method keeps the constructor value.
            b.soundEnabled = false;
            // Cases 1 and 2 are the only levels with speedMultiplier 1.2F. The rest of board 1 and
            // all of board 2 use 1.0F, and board 3 uses 0.5F in cases 1-12 and 0.8F in 13-28.
            b.speedMultiplier = 1.2F;
            b.combo = 1;
            b.elapsed = 1.0F;
            b.moves = 3;
            b.timer = 3.0F;
            b.stage = 0;
            // A fresh empty list on every call, so adding to it in one returned config cannot show
            // up in another config.
            b.entities = new ArrayList();
            // -99 is the maxLives value in every board 1 and board 2 level. Only board 3 varies
            // it: 7 in case 10, 9 in case 11, and no assignment at all in cases 9 and 12.
            b.maxLives = -99;
            // A zero-length array rather than an unset field. Cases 1 to 5 of board 1 assign it,
            // while cases 6 to 28 and all of board 2 leave spriteIds at the constructor value.
            b.spriteIds = new int[0];
            b.playerCount = 1;
            // The three thresholds rise in equal steps of 2500 here (1500, 4000, 6500); in every
            // level that sets them, bronzeScore < silverScore < goldScore.
            b.bronzeScore = 1500;
            b.silverScore = 4000;
            b.goldScore = 6500;
            // break leaves the inner switch and then the outer if, so control reaches the return b
            // at the end of the method; every board 1 and board 2 case exits this way.
            break;
         // Case 2 stores the same values as case 1 except elapsed, which drops from 1.0F to 0.8F.
         // The other assignments only come in a different order, which changes nothing because
         // each one is an independent field store.
         case 2:
            b.musicTrack = 103;
            b.score = 3;
            b.bonusCount = 0;
            b.frameRate = -99.0F;
            b.speedMultiplier = 1.2F;
            b.combo = 1;
            b.soundEnabled = false;
            // 0.8F is the smallest elapsed value in the method; every other board 1 level uses
            // 1.0F or more, board 2 starts at 1.8F and board 3 never goes below 1.2F.
            b.elapsed = 0.8F;
            b.moves = 3;
            b.timer = 3.0F;
            b.stage = 0;
            b.entities = new ArrayList();
            b.maxLives = -99;
            b.spriteIds = new int[0];
            b.playerCount = 1;
            b.bronzeScore = 1500;
            b.silverScore = 4000;
            b.goldScore = 6500;
            break;
         // Case 3 is the first level with a rules object and an action list. It keeps combo 1 like
         // cases 1 and 2, but drops speedMultiplier to 1.0F and raises the thresholds to 3000,
         // 6000 and 8500.
         case 3:
            b.musicTrack = 103;
            b.score = 3;
            b.bonusCount = 0;
            b.frameRate = -99.0F;
            b.speedMultiplier = 1.0F;
            b.combo = 1;
            b.soundEnabled = false;
            b.elapsed = 1.0F;
            b.moves = 3;
            b.timer = 3.0F;
            b.stage = 0;
            // The three numbers 0, 0 and 1 add up to 1, matching the single action added below.
            // Most levels in this method keep that sum equal to the number of actions; for
            // example, case 12 passes 1, 1, 1 with three actions.
            b.rules = new BoardRules(this, 0, 0, 1);
            // The 1 is only an initial capacity for the ArrayList, not a limit; the list grows if
            // more actions are added.
            b.tiles = new ArrayList(1);
            // Four-argument form. The (short) casts are needed because Java does not narrow int
            // literals to short when passing method arguments; without them the compiler would
            // look for an overload taking ints. In the four-argument calls of this method the
            // first value is 0, 1, 3 or 4, the second 0, 2, 4 or 6, and the last 1, 2 or 3.
            b.tiles.add(new BoardAction(this, (short)0, (short)6, 1));
            b.spriteIds = new int[0];
            b.entities = new ArrayList();
            b.maxLives = -99;
            b.playerCount = 1;
            // Thresholds 3000, 6000 and 8500, which case 5 repeats.
            b.bronzeScore = 3000;
            b.silverScore = 6000;
            b.goldScore = 8500;
            break;
         // Case 4 adds a second action, sets selectedIndex, and is the only level in the method
         // that assigns tickRate. combo rises to 2 and stays there through case 11.
         case 4:
            b.musicTrack = 103;
            // 120.0F here and in cases 6 and 7, unlike the -99.0F of cases 1, 2, 3 and 5.
            b.frameRate = 120.0F;
            b.score = 3;
            b.bonusCount = 0;
            b.speedMultiplier = 1.0F;
            b.combo = 2;
            b.elapsed = 1.0F;
            b.moves = 3;
            b.timer = 3.0F;
            b.stage = 0;
            // 0 + 1 + 1 = 2, the number of actions that follow.
            b.rules = new BoardRules(this, 0, 1, 1);
            b.tiles = new ArrayList(2);
            b.tiles.add(new BoardAction(this, (short)0, (short)6, 1));
            // Same first value 0 as the action above, but 4 instead of 6 in the middle and 2
            // instead of 1 last. The list keeps the order of the add calls.
            b.tiles.add(new BoardAction(this, (short)0, (short)4, 2));
            b.entities = new ArrayList();
            b.spriteIds = new int[0];
            b.maxLives = -99;
            b.playerCount = 1;
            // 5000/7500/10000 is the threshold set that most board 1 levels from 4 to 20 use;
            // cases 5, 13, 14 and 19 are the exceptions.
            b.bronzeScore = 5000;
            b.silverScore = 7500;
            b.goldScore = 10000;
            // selectedIndex is set in every fourth board 1 level: 25 here, 26 in case 8, 31 in 12,
            // 21 in 16, 28 in 20, 27 in 24 and 23 in 28. Other levels, and all of boards 2 and 3,
            // keep the constructor value.
            b.selectedIndex = 25;
            // The only tickRate assignment anywhere in the method.
            b.tickRate = 1.0F;
            break;
         // Case 5 is a plain level again: no rules, actions or cells. Unlike cases 1 to 4 it does
         // not assign bonusCount, so that field keeps its constructor value. It shares case 3's
         // thresholds but has combo 2.
         case 5:
            b.musicTrack = 103;
            b.score = 3;
            b.frameRate = -99.0F;
            b.speedMultiplier = 1.0F;
            b.combo = 2;
            b.elapsed = 1.0F;
            b.moves = 3;
            b.timer = 3.0F;
            b.stage = 0;
            b.entities = new ArrayList();
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 3000;
            b.silverScore = 6000;
            b.goldScore = 8500;
            b.spriteIds = new int[0];
            break;
         // Case 6 has actions but no rules object, the only board 1 level with that combination.
         // It is also the first level to use the six-argument BoardAction form.
         case 6:
            b.musicTrack = 103;
            b.frameRate = 120.0F;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 2;
            b.elapsed = 1.0F;
            b.moves = 3;
            b.timer = 3.0F;
            b.stage = 0;
            b.entities = new ArrayList();
            b.maxLives = -99;
            // Three six-argument actions; the first and third share every argument except the
            // fourth, which is 0 in one and 2 in the other.
            b.tiles = new ArrayList(3);
            // Six-argument form: a short, two ints, a short, an int. Across board 1 the first int
            // stays within 0 to 3 and the second within 0 to 7, the same spans the first two
            // CellSpec arguments reach in reverse order (0 to 7, then 0 to 3). Under board 2 both
            // sets of spans grow to 0 to 4 and 0 to 9. The fourth value is always 0, 2, 4 or 6, as
            // in the four-argument form, and the last is 1, 2 or 3.
            b.tiles.add(new BoardAction(this, (short)0, 1, 5, (short)0, 1));
            b.tiles.add(new BoardAction(this, (short)0, 2, 2, (short)6, 1));
            b.tiles.add(new BoardAction(this, (short)0, 1, 5, (short)2, 1));
            b.playerCount = 1;
            b.bronzeScore = 5000;
            b.silverScore = 7500;
            b.goldScore = 10000;
            break;
         // Case 7 is the first level with cells: four CellSpec entries with third value 3, at
         // first values 3 and 4 on second values 1 and 2, a 2 by 2 block. It has no rules or
         // actions.
         case 7:
            b.musicTrack = 103;
            b.score = 3;
            b.frameRate = 120.0F;
            b.speedMultiplier = 1.0F;
            b.combo = 2;
            b.elapsed = 1.0F;
            b.moves = 3;
            b.timer = 3.0F;
            b.stage = 0;
            // The 8 is an allocation hint only; four entries are added.
            b.entities = new ArrayList(8);
            // CellSpec takes three ints after the factory. In board 1 the first stays within 0 to
            // 7 and the second within 0 to 3; the third is 3 in cases 7 to 16 and 0 in cases 17 to
            // 24.
            b.entities.add(new CellSpec(this, 3, 1, 3));
            b.entities.add(new CellSpec(this, 4, 1, 3));
            b.entities.add(new CellSpec(this, 3, 2, 3));
            b.entities.add(new CellSpec(this, 4, 2, 3));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 5000;
            b.silverScore = 7500;
            b.goldScore = 10000;
            break;
         // Case 8 keeps case 7's four cells, leaves frameRate unassigned, and adds one rules
         // object and one action.
         case 8:
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 2;
            b.elapsed = 1.0F;
            b.moves = 3;
            b.timer = 3.0F;
            b.stage = 0;
            // 1 + 0 + 0 = 1, matching the one action below.
            b.rules = new BoardRules(this, 1, 0, 0);
            b.tiles = new ArrayList(1);
            b.tiles.add(new BoardAction(this, (short)1, (short)4, 1));
            b.stage = 0;
            b.entities = new ArrayList(8);
            b.entities.add(new CellSpec(this, 3, 1, 3));
            b.entities.add(new CellSpec(this, 4, 1, 3));
            b.entities.add(new CellSpec(this, 3, 2, 3));
            b.entities.add(new CellSpec(this, 4, 2, 3));
            b.maxLives = -99;
            // 26 for this level; the comment in case 4 lists every selectedIndex value used.
            b.selectedIndex = 26;
            b.playerCount = 1;
            b.bronzeScore = 5000;
            b.silverScore = 7500;
            b.goldScore = 10000;
            break;
         // Case 9 widens the cell block to first values 2 to 5 on second values 1 and 2: eight
         // cells, which fill the capacity of 8 exactly. Cases 10 and 11 reuse the same eight.
         case 9:
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 2;
            b.elapsed = 1.0F;
            b.moves = 3;
            b.timer = 3.0F;
            b.stage = 0;
            b.rules = new BoardRules(this, 1, 1, 0);
            b.tiles = new ArrayList(2);
            b.tiles.add(new BoardAction(this, (short)1, (short)4, 1));
            // Differs from the action above only in its middle value, 0 instead of 4.
            b.tiles.add(new BoardAction(this, (short)1, (short)0, 1));
            b.stage = 0;
            b.entities = new ArrayList(8);
            b.entities.add(new CellSpec(this, 2, 1, 3));
            b.entities.add(new CellSpec(this, 3, 1, 3));
            b.entities.add(new CellSpec(this, 4, 1, 3));
            b.entities.add(new CellSpec(this, 5, 1, 3));
            b.entities.add(new CellSpec(this, 2, 2, 3));
            b.entities.add(new CellSpec(this, 3, 2, 3));
            b.entities.add(new CellSpec(this, 4, 2, 3));
            b.entities.add(new CellSpec(this, 5, 2, 3));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 5000;
            b.silverScore = 7500;
            b.goldScore = 10000;
            break;
         // Case 10 has one action, starting with 4, and is one of the two levels that set
         // boardLayout.
         case 10:
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 2;
            b.elapsed = 1.0F;
            b.moves = 3;
            b.timer = 3.0F;
            b.stage = 0;
            b.rules = new BoardRules(this, 0, 1, 0);
            b.tiles = new ArrayList(1);
            // A first value of 4 appears only in four-argument actions; no six-argument action in
            // the method starts with 4.
            b.tiles.add(new BoardAction(this, (short)4, (short)4, 1));
            b.stage = 0;
            b.entities = new ArrayList(8);
            b.entities.add(new CellSpec(this, 2, 1, 3));
            b.entities.add(new CellSpec(this, 3, 1, 3));
            b.entities.add(new CellSpec(this, 4, 1, 3));
            b.entities.add(new CellSpec(this, 5, 1, 3));
            b.entities.add(new CellSpec(this, 2, 2, 3));
            b.entities.add(new CellSpec(this, 3, 2, 3));
            b.entities.add(new CellSpec(this, 4, 2, 3));
            b.entities.add(new CellSpec(this, 5, 2, 3));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 5000;
            b.silverScore = 7500;
            b.goldScore = 10000;
            // boardLayout gets a new ValueHolder built from 2 here and from 3 in case 18; no other
            // level assigns it.
            b.boardLayout = new ValueHolder(2);
            break;
         // Case 11 keeps case 10's first action and eight cells, adds a second action under a
         // rules object summing to 2, and does not assign boardLayout, so that field keeps the
         // constructor value.
         case 11:
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 2;
            b.elapsed = 1.0F;
            b.moves = 3;
            b.timer = 3.0F;
            b.stage = 0;
            b.rules = new BoardRules(this, 1, 1, 0);
            b.tiles = new ArrayList(2);
            b.tiles.add(new BoardAction(this, (short)4, (short)4, 1));
            b.tiles.add(new BoardAction(this, (short)0, (short)6, 2));
            b.stage = 0;
            b.entities = new ArrayList(8);
            b.entities.add(new CellSpec(this, 2, 1, 3));
            b.entities.add(new CellSpec(this, 3, 1, 3));
            b.entities.add(new CellSpec(this, 4, 1, 3));
            b.entities.add(new CellSpec(this, 5, 1, 3));
            b.entities.add(new CellSpec(this, 2, 2, 3));
            b.entities.add(new CellSpec(this, 3, 2, 3));
            b.entities.add(new CellSpec(this, 4, 2, 3));
            b.entities.add(new CellSpec(this, 5, 2, 3));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 5000;
            b.silverScore = 7500;
            b.goldScore = 10000;
            break;
         // Case 12 raises combo to 3 and elapsed to 1.1F and uses six cells: the 4 by 2 block of
         // cases 9 to 11 without (4, 1) and (3, 2).
         case 12:
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 3;
            b.elapsed = 1.1F;
            b.moves = 3;
            b.timer = 3.0F;
            b.stage = 0;
            // 1 + 1 + 1 = 3, the three actions below; the first two repeat case 9's actions
            // exactly.
            b.rules = new BoardRules(this, 1, 1, 1);
            b.tiles = new ArrayList(3);
            b.tiles.add(new BoardAction(this, (short)1, (short)4, 1));
            b.tiles.add(new BoardAction(this, (short)1, (short)0, 1));
            b.tiles.add(new BoardAction(this, (short)0, (short)0, 2));
            b.stage = 0;
            // Capacity 6, the exact number of cells added here.
            b.entities = new ArrayList(6);
            b.entities.add(new CellSpec(this, 2, 1, 3));
            b.entities.add(new CellSpec(this, 3, 1, 3));
            b.entities.add(new CellSpec(this, 5, 1, 3));
            b.entities.add(new CellSpec(this, 2, 2, 3));
            b.entities.add(new CellSpec(this, 4, 2, 3));
            b.entities.add(new CellSpec(this, 5, 2, 3));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 5000;
            b.silverScore = 7500;
            b.goldScore = 10000;
            // 31 for this level; case 4's comment lists every selectedIndex value used.
            b.selectedIndex = 31;
            break;
         // Case 13 has no rules or actions and fills all first values 1 to 6 on second values 1
         // and 2, twelve cells. combo is 4 and elapsed 1.2F, and its thresholds 4000, 8000 and
         // 12000 appear again only in case 19.
         case 13:
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 1.2F;
            b.moves = 3;
            b.timer = 3.0F;
            b.stage = 0;
            b.entities = new ArrayList(12);
            b.entities.add(new CellSpec(this, 1, 1, 3));
            b.entities.add(new CellSpec(this, 2, 1, 3));
            b.entities.add(new CellSpec(this, 3, 1, 3));
            b.entities.add(new CellSpec(this, 4, 1, 3));
            b.entities.add(new CellSpec(this, 5, 1, 3));
            b.entities.add(new CellSpec(this, 6, 1, 3));
            b.entities.add(new CellSpec(this, 1, 2, 3));
            b.entities.add(new CellSpec(this, 2, 2, 3));
            b.entities.add(new CellSpec(this, 3, 2, 3));
            b.entities.add(new CellSpec(this, 4, 2, 3));
            b.entities.add(new CellSpec(this, 5, 2, 3));
            b.entities.add(new CellSpec(this, 6, 2, 3));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 4000;
            b.silverScore = 8000;
            b.goldScore = 12000;
            break;
         // Case 14 keeps case 13's twelve cells, lowers combo to 3 and uses two six-argument
         // actions; its thresholds 3000, 6000 and 9000 occur nowhere else.
         case 14:
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 3;
            b.elapsed = 1.2F;
            b.moves = 3;
            b.timer = 3.0F;
            // Assigned before stage in this case; the order does not matter because each line
            // writes a different field.
            b.rules = new BoardRules(this, 1, 0, 1);
            b.tiles = new ArrayList(2);
            // Both actions start with 2, a first value that only six-argument actions use.
            b.tiles.add(new BoardAction(this, (short)2, 2, 0, (short)6, 1));
            b.tiles.add(new BoardAction(this, (short)2, 1, 7, (short)2, 1));
            b.stage = 0;
            b.entities = new ArrayList(12);
            b.entities.add(new CellSpec(this, 1, 1, 3));
            b.entities.add(new CellSpec(this, 2, 1, 3));
            b.entities.add(new CellSpec(this, 3, 1, 3));
            b.entities.add(new CellSpec(this, 4, 1, 3));
            b.entities.add(new CellSpec(this, 5, 1, 3));
            b.entities.add(new CellSpec(this, 6, 1, 3));
            b.entities.add(new CellSpec(this, 1, 2, 3));
            b.entities.add(new CellSpec(this, 2, 2, 3));
            b.entities.add(new CellSpec(this, 3, 2, 3));
            b.entities.add(new CellSpec(this, 4, 2, 3));
            b.entities.add(new CellSpec(this, 5, 2, 3));
            b.entities.add(new CellSpec(this, 6, 2, 3));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 3000;
            b.silverScore = 6000;
            b.goldScore = 9000;
            break;
         // Case 15: three six-argument actions under rules 2, 1, 0 (sum 3), on the same twelve
         // cells as cases 13 and 14.
         case 15:
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 3;
            b.elapsed = 1.2F;
            b.moves = 3;
            b.timer = 3.0F;
            b.rules = new BoardRules(this, 2, 1, 0);
            b.tiles = new ArrayList(3);
            b.tiles.add(new BoardAction(this, (short)2, 3, 2, (short)6, 1));
            b.tiles.add(new BoardAction(this, (short)2, 0, 5, (short)2, 1));
            // This action starts with 0 and ends with 3, unlike the two above, which start with 2
            // and end with 1.
            b.tiles.add(new BoardAction(this, (short)0, 2, 4, (short)6, 3));
            b.stage = 0;
            b.entities = new ArrayList(12);
            b.entities.add(new CellSpec(this, 1, 1, 3));
            b.entities.add(new CellSpec(this, 2, 1, 3));
            b.entities.add(new CellSpec(this, 3, 1, 3));
            b.entities.add(new CellSpec(this, 4, 1, 3));
            b.entities.add(new CellSpec(this, 5, 1, 3));
            b.entities.add(new CellSpec(this, 6, 1, 3));
            b.entities.add(new CellSpec(this, 1, 2, 3));
            b.entities.add(new CellSpec(this, 2, 2, 3));
            b.entities.add(new CellSpec(this, 3, 2, 3));
            b.entities.add(new CellSpec(this, 4, 2, 3));
            b.entities.add(new CellSpec(this, 5, 2, 3));
            b.entities.add(new CellSpec(this, 6, 2, 3));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 5000;
            b.silverScore = 7500;
            b.goldScore = 10000;
            break;
         // Case 16: a single six-argument action starting with 3, rules 1, 0, 0 and selectedIndex
         // 21.
         case 16:
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 3;
            b.elapsed = 1.2F;
            b.moves = 3;
            b.timer = 3.0F;
            b.rules = new BoardRules(this, 1, 0, 0);
            b.tiles = new ArrayList(1);
            b.tiles.add(new BoardAction(this, (short)3, 2, 3, (short)6, 1));
            b.stage = 0;
            b.entities = new ArrayList(12);
            b.entities.add(new CellSpec(this, 1, 1, 3));
            b.entities.add(new CellSpec(this, 2, 1, 3));
            b.entities.add(new CellSpec(this, 3, 1, 3));
            b.entities.add(new CellSpec(this, 4, 1, 3));
            b.entities.add(new CellSpec(this, 5, 1, 3));
            b.entities.add(new CellSpec(this, 6, 1, 3));
            b.entities.add(new CellSpec(this, 1, 2, 3));
            b.entities.add(new CellSpec(this, 2, 2, 3));
            b.entities.add(new CellSpec(this, 3, 2, 3));
            b.entities.add(new CellSpec(this, 4, 2, 3));
            b.entities.add(new CellSpec(this, 5, 2, 3));
            b.entities.add(new CellSpec(this, 6, 2, 3));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 5000;
            b.silverScore = 7500;
            b.goldScore = 10000;
            b.selectedIndex = 21;
            break;
         // Case 17 switches to twelve cells with third value 0, all on the edge of the 0-7 by 0-3
         // range. It sets stage to 3 for the first time in board 1 and raises combo to 4 and
         // elapsed to 1.3F.
         case 17:
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 1.3F;
            b.moves = 3;
            b.timer = 3.0F;
            b.rules = new BoardRules(this, 1, 1, 1);
            b.tiles = new ArrayList(3);
            b.tiles.add(new BoardAction(this, (short)3, (short)6, 1));
            b.tiles.add(new BoardAction(this, (short)0, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)0, (short)2, 3));
            // stage is 0 in board 1 cases 1 to 16 and 3 in cases 17 to 28.
            b.stage = 3;
            b.entities = new ArrayList(12);
            // Each of the twelve entries has its mirror (7 - first, 3 - second) in the list, for
            // example (1, 0) and (6, 3); cases 18, 19 and 20 reuse the same set.
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 1, 0, 0));
            b.entities.add(new CellSpec(this, 6, 0, 0));
            b.entities.add(new CellSpec(this, 7, 0, 0));
            b.entities.add(new CellSpec(this, 0, 1, 0));
            b.entities.add(new CellSpec(this, 7, 1, 0));
            b.entities.add(new CellSpec(this, 0, 2, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 0, 3, 0));
            b.entities.add(new CellSpec(this, 1, 3, 0));
            b.entities.add(new CellSpec(this, 6, 3, 0));
            b.entities.add(new CellSpec(this, 7, 3, 0));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 5000;
            b.silverScore = 7500;
            b.goldScore = 10000;
            break;
         // Case 18: four four-argument actions under rules summing to 4, and the second of the two
         // boardLayout assignments.
         case 18:
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 1.3F;
            b.moves = 3;
            b.timer = 3.0F;
            b.rules = new BoardRules(this, 1, 1, 2);
            b.tiles = new ArrayList(4);
            // Two pairs: first value 0 with middle values 6 and 2, then first value 1 with the
            // same middles; the last value is 3 in all four.
            b.tiles.add(new BoardAction(this, (short)0, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)0, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)2, 3));
            b.stage = 3;
            b.entities = new ArrayList(12);
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 1, 0, 0));
            b.entities.add(new CellSpec(this, 6, 0, 0));
            b.entities.add(new CellSpec(this, 7, 0, 0));
            b.entities.add(new CellSpec(this, 0, 1, 0));
            b.entities.add(new CellSpec(this, 7, 1, 0));
            b.entities.add(new CellSpec(this, 0, 2, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 0, 3, 0));
            b.entities.add(new CellSpec(this, 1, 3, 0));
            b.entities.add(new CellSpec(this, 6, 3, 0));
            b.entities.add(new CellSpec(this, 7, 3, 0));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 5000;
            b.silverScore = 7500;
            b.goldScore = 10000;
            // Built from 3, where case 10 uses 2.
            b.boardLayout = new ValueHolder(3);
            break;
         // Case 19 mixes one four-argument action with two six-argument ones and takes case 13's
         // thresholds, 4000, 8000 and 12000.
         case 19:
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 1.3F;
            b.moves = 3;
            b.timer = 3.0F;
            b.rules = new BoardRules(this, 1, 1, 1);
            b.tiles = new ArrayList(3);
            b.tiles.add(new BoardAction(this, (short)4, (short)0, 1));
            b.tiles.add(new BoardAction(this, (short)2, 0, 1, (short)6, 2));
            b.tiles.add(new BoardAction(this, (short)2, 3, 6, (short)2, 2));
            b.stage = 3;
            b.entities = new ArrayList(12);
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 1, 0, 0));
            b.entities.add(new CellSpec(this, 6, 0, 0));
            b.entities.add(new CellSpec(this, 7, 0, 0));
            b.entities.add(new CellSpec(this, 0, 1, 0));
            b.entities.add(new CellSpec(this, 7, 1, 0));
            b.entities.add(new CellSpec(this, 0, 2, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 0, 3, 0));
            b.entities.add(new CellSpec(this, 1, 3, 0));
            b.entities.add(new CellSpec(this, 6, 3, 0));
            b.entities.add(new CellSpec(this, 7, 3, 0));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 4000;
            b.silverScore = 8000;
            b.goldScore = 12000;
            break;
         // Case 20: five actions under rules 2 + 2 + 1 = 5, and selectedIndex 28.
         case 20:
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 1.3F;
            b.moves = 3;
            b.timer = 3.0F;
            b.rules = new BoardRules(this, 2, 2, 1);
            b.tiles = new ArrayList(5);
            // A 4-first action with last value 2, then the same four actions as case 18 in the
            // same order.
            b.tiles.add(new BoardAction(this, (short)4, (short)0, 2));
            b.tiles.add(new BoardAction(this, (short)0, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)0, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)2, 3));
            b.stage = 3;
            b.entities = new ArrayList(12);
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 1, 0, 0));
            b.entities.add(new CellSpec(this, 6, 0, 0));
            b.entities.add(new CellSpec(this, 7, 0, 0));
            b.entities.add(new CellSpec(this, 0, 1, 0));
            b.entities.add(new CellSpec(this, 7, 1, 0));
            b.entities.add(new CellSpec(this, 0, 2, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 0, 3, 0));
            b.entities.add(new CellSpec(this, 1, 3, 0));
            b.entities.add(new CellSpec(this, 6, 3, 0));
            b.entities.add(new CellSpec(this, 7, 3, 0));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 5000;
            b.silverScore = 7500;
            b.goldScore = 10000;
            b.selectedIndex = 28;
            break;
         // Case 21 cuts the cells to the four corners of the 0-7 by 0-3 range and raises combo to
         // 5 and elapsed to 1.4F. From here to case 28 the thresholds are 5000, 10000 and 15000.
         case 21:
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 5;
            b.elapsed = 1.4F;
            b.moves = 3;
            b.timer = 3.0F;
            b.rules = new BoardRules(this, 2, 1, 0);
            b.tiles = new ArrayList(3);
            // All three actions start with 2 and end with 3. The first two share the second int 7
            // and differ in the first int (0 and 3) and the fourth value (2 and 6).
            b.tiles.add(new BoardAction(this, (short)2, 0, 7, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)2, 3, 7, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)2, 0, 0, (short)6, 3));
            b.stage = 3;
            b.entities = new ArrayList(4);
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 7, 0, 0));
            b.entities.add(new CellSpec(this, 0, 3, 0));
            b.entities.add(new CellSpec(this, 7, 3, 0));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 5000;
            b.silverScore = 10000;
            b.goldScore = 15000;
            break;
         // Case 22 keeps case 21's first two actions and its four corners, then adds two
         // four-argument actions; the rules sum 1 + 1 + 2 = 4.
         case 22:
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 5;
            b.elapsed = 1.4F;
            b.moves = 3;
            b.timer = 3.0F;
            b.rules = new BoardRules(this, 1, 1, 2);
            b.tiles = new ArrayList(4);
            b.tiles.add(new BoardAction(this, (short)2, 0, 7, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)2, 3, 7, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)0, (short)6, 3));
            b.stage = 3;
            b.entities = new ArrayList(4);
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 7, 0, 0));
            b.entities.add(new CellSpec(this, 0, 3, 0));
            b.entities.add(new CellSpec(this, 7, 3, 0));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 5000;
            b.silverScore = 10000;
            b.goldScore = 15000;
            break;
         // Case 23: case 21's first action followed by three four-argument ones, the last starting
         // with 4, on the same four corners.
         case 23:
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 5;
            b.elapsed = 1.4F;
            b.moves = 3;
            b.timer = 3.0F;
            b.rules = new BoardRules(this, 2, 2, 0);
            b.tiles = new ArrayList(4);
            b.tiles.add(new BoardAction(this, (short)2, 0, 7, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)0, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)4, (short)6, 2));
            b.stage = 3;
            b.entities = new ArrayList(4);
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 7, 0, 0));
            b.entities.add(new CellSpec(this, 0, 3, 0));
            b.entities.add(new CellSpec(this, 7, 3, 0));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 5000;
            b.silverScore = 10000;
            b.goldScore = 15000;
            break;
         // Case 24 adds three actions built from the same (0, 6, 3) arguments. Each add creates
         // its own BoardAction, so the list holds five distinct objects, three of them with equal
         // arguments.
         case 24:
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 5;
            b.elapsed = 1.4F;
            b.moves = 3;
            b.timer = 3.0F;
            b.rules = new BoardRules(this, 2, 2, 1);
            b.tiles = new ArrayList(5);
            // Same ints and fourth value as case 21's first action, but starting with 0 instead of
            // 2.
            b.tiles.add(new BoardAction(this, (short)0, 0, 7, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)0, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)0, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)0, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)4, (short)6, 2));
            b.stage = 3;
            b.entities = new ArrayList(4);
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 7, 0, 0));
            b.entities.add(new CellSpec(this, 0, 3, 0));
            b.entities.add(new CellSpec(this, 7, 3, 0));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 5000;
            b.silverScore = 10000;
            b.goldScore = 15000;
            // 27 for this level; case 4's comment lists every selectedIndex value used.
            b.selectedIndex = 27;
            break;
         // Cases 25 to 28 assign no cells at all, so entities keeps its constructor value rather
         // than the explicit empty list of cases 1 to 6. elapsed rises to 1.6F here.
         case 25:
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 5;
            b.elapsed = 1.6F;
            b.moves = 3;
            b.timer = 3.0F;
            // 2 + 2 + 2 = 6, the six four-argument actions below: three start with 0 and three
            // with 1, each group uses middle values 2 and 6, and the last value is 2 or 3.
            b.rules = new BoardRules(this, 2, 2, 2);
            b.tiles = new ArrayList(6);
            b.tiles.add(new BoardAction(this, (short)0, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)6, 2));
            b.tiles.add(new BoardAction(this, (short)0, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)0, (short)2, 2));
            b.tiles.add(new BoardAction(this, (short)1, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)2, 2));
            b.stage = 3;
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 5000;
            b.silverScore = 10000;
            b.goldScore = 15000;
            break;
         // Case 26: rules 4, 2, 0, the only board 1 rules object whose first number is 4. Of the
         // six actions, the first two end with 1 and the rest with 3.
         case 26:
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 5;
            b.elapsed = 1.6F;
            b.moves = 3;
            b.timer = 3.0F;
            b.rules = new BoardRules(this, 4, 2, 0);
            b.tiles = new ArrayList(6);
            b.tiles.add(new BoardAction(this, (short)0, (short)2, 1));
            b.tiles.add(new BoardAction(this, (short)1, (short)6, 1));
            b.tiles.add(new BoardAction(this, (short)0, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)0, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)2, 3));
            b.stage = 3;
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 5000;
            b.silverScore = 10000;
            b.goldScore = 15000;
            break;
         // Case 27 shares case 28's rules, 2, 3, 2. The 7 below is an initial capacity; six
         // actions are added, and the last one starts with 4.
         case 27:
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 5;
            b.elapsed = 1.6F;
            b.moves = 3;
            b.timer = 3.0F;
            b.rules = new BoardRules(this, 2, 3, 2);
            b.tiles = new ArrayList(7);
            b.tiles.add(new BoardAction(this, (short)0, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)0, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)0, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)4, (short)2, 1));
            b.stage = 3;
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 5000;
            b.silverScore = 10000;
            b.goldScore = 15000;
            break;
         // Case 28 uses the same rules as case 27 and seven actions, opening with a 4-first
         // action, and sets selectedIndex 23.
         case 28:
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 5;
            b.elapsed = 1.6F;
            b.moves = 3;
            b.timer = 3.0F;
            b.rules = new BoardRules(this, 2, 3, 2);
            b.tiles = new ArrayList(7);
            b.tiles.add(new BoardAction(this, (short)4, (short)2, 2));
            b.tiles.add(new BoardAction(this, (short)0, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)0, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)0, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)0, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)2, 3));
            b.stage = 3;
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 5000;
            b.silverScore = 10000;
            b.goldScore = 15000;
            b.selectedIndex = 23;
            break;
         // An unlisted brd under board 1 changes nothing, so the method returns the config with
         // its constructor values, not null.
         default:
            break;
         }
      } else if (board == 2) {
         // Board 2: every case sets size to Board.SIZE.SIZE_2, which no board 1 or board 3 level
         // does. Every case also stores the same musicTrack, score, speedMultiplier 1.0F, moves,
         // timer, maxLives and playerCount, and thresholds 8000, 16000 and 24000.
         switch(brd) {
         // Cases 1 to 4 share combo 3, elapsed 1.8F and one 26-cell layout; case 1 is the plain
         // version, with no rules or actions.
         case 1:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 3;
            // The elapsed literals in board 2 rise by 0.2F every four cases, following 1.8F + 0.2F
            // × ((brd - 1) / 4) with integer division; for example, brd 25 gives 1.8 + 0.2 × 6 =
            // 3.0F, the value case 25 stores.
            b.elapsed = 1.8F;
            b.moves = 3;
            b.timer = 3.0F;
            // 75.0F in most board 2 levels; cases 13, 17 and 21 use 60.0F and case 25 uses 45.0F.
            b.frameRate = 75.0F;
            // stage is 3 for board 2 cases 1 to 16 and 21 to 24, and 0 for cases 17 to 20 and 25
            // to 28.
            b.stage = 3;
            // 26 entries, all with third value 0, inside the 0-9 by 0-4 range. Each has its mirror
            // (9 - first, 4 - second) in the list, for example (1, 1) and (8, 3). The first
            // fourteen are the whole layout of cases 5 to 8.
            b.entities = new ArrayList(26);
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 0, 4, 0));
            b.entities.add(new CellSpec(this, 1, 1, 0));
            b.entities.add(new CellSpec(this, 1, 3, 0));
            b.entities.add(new CellSpec(this, 2, 2, 0));
            b.entities.add(new CellSpec(this, 3, 2, 0));
            b.entities.add(new CellSpec(this, 4, 2, 0));
            b.entities.add(new CellSpec(this, 5, 2, 0));
            b.entities.add(new CellSpec(this, 6, 2, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 8, 1, 0));
            b.entities.add(new CellSpec(this, 8, 3, 0));
            b.entities.add(new CellSpec(this, 9, 0, 0));
            b.entities.add(new CellSpec(this, 9, 4, 0));
            // The last twelve entries fill first values 2 to 7 on second values 1 and 3.
            b.entities.add(new CellSpec(this, 2, 1, 0));
            b.entities.add(new CellSpec(this, 3, 1, 0));
            b.entities.add(new CellSpec(this, 4, 1, 0));
            b.entities.add(new CellSpec(this, 5, 1, 0));
            b.entities.add(new CellSpec(this, 6, 1, 0));
            b.entities.add(new CellSpec(this, 7, 1, 0));
            b.entities.add(new CellSpec(this, 2, 3, 0));
            b.entities.add(new CellSpec(this, 3, 3, 0));
            b.entities.add(new CellSpec(this, 4, 3, 0));
            b.entities.add(new CellSpec(this, 5, 3, 0));
            b.entities.add(new CellSpec(this, 6, 3, 0));
            b.entities.add(new CellSpec(this, 7, 3, 0));
            b.maxLives = -99;
            b.playerCount = 1;
            // silverScore and goldScore are two and three times bronzeScore (8000) in every board
            // 2 level.
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Case 2 reuses case 1's cells and adds rules 3, 0, 0 with three six-argument actions.
         case 2:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 3;
            b.elapsed = 1.8F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 75.0F;
            b.rules = new BoardRules(this, 3, 0, 0);
            b.tiles = new ArrayList(3);
            // The first and third actions reflect each other: the ints (3, 1) become (1, 8), that
            // is (4 - 3, 9 - 1), and the fourth value swaps 2 for 6. Several later board 2 levels
            // pair actions the same way.
            b.tiles.add(new BoardAction(this, (short)2, 3, 1, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)0, 2, 5, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)2, 1, 8, (short)6, 3));
            b.stage = 3;
            b.entities = new ArrayList(26);
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 0, 4, 0));
            b.entities.add(new CellSpec(this, 1, 1, 0));
            b.entities.add(new CellSpec(this, 1, 3, 0));
            b.entities.add(new CellSpec(this, 2, 2, 0));
            b.entities.add(new CellSpec(this, 3, 2, 0));
            b.entities.add(new CellSpec(this, 4, 2, 0));
            b.entities.add(new CellSpec(this, 5, 2, 0));
            b.entities.add(new CellSpec(this, 6, 2, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 8, 1, 0));
            b.entities.add(new CellSpec(this, 8, 3, 0));
            b.entities.add(new CellSpec(this, 9, 0, 0));
            b.entities.add(new CellSpec(this, 9, 4, 0));
            b.entities.add(new CellSpec(this, 2, 1, 0));
            b.entities.add(new CellSpec(this, 3, 1, 0));
            b.entities.add(new CellSpec(this, 4, 1, 0));
            b.entities.add(new CellSpec(this, 5, 1, 0));
            b.entities.add(new CellSpec(this, 6, 1, 0));
            b.entities.add(new CellSpec(this, 7, 1, 0));
            b.entities.add(new CellSpec(this, 2, 3, 0));
            b.entities.add(new CellSpec(this, 3, 3, 0));
            b.entities.add(new CellSpec(this, 4, 3, 0));
            b.entities.add(new CellSpec(this, 5, 3, 0));
            b.entities.add(new CellSpec(this, 6, 3, 0));
            b.entities.add(new CellSpec(this, 7, 3, 0));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Case 3 keeps case 2's three actions in the same order and appends three more, with
         // rules 3, 3, 0 summing to six.
         case 3:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 3;
            b.elapsed = 1.8F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 75.0F;
            b.rules = new BoardRules(this, 3, 3, 0);
            b.tiles = new ArrayList(6);
            b.tiles.add(new BoardAction(this, (short)2, 3, 1, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)0, 2, 5, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)2, 1, 8, (short)6, 3));
            // Pairs with the sixth action by the same reflection: (0, 0) against (4, 9), with the
            // fourth value again swapping 2 and 6.
            b.tiles.add(new BoardAction(this, (short)2, 0, 0, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)0, 2, 5, (short)4, 3));
            b.tiles.add(new BoardAction(this, (short)2, 4, 9, (short)6, 3));
            b.stage = 3;
            b.entities = new ArrayList(26);
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 0, 4, 0));
            b.entities.add(new CellSpec(this, 1, 1, 0));
            b.entities.add(new CellSpec(this, 1, 3, 0));
            b.entities.add(new CellSpec(this, 2, 2, 0));
            b.entities.add(new CellSpec(this, 3, 2, 0));
            b.entities.add(new CellSpec(this, 4, 2, 0));
            b.entities.add(new CellSpec(this, 5, 2, 0));
            b.entities.add(new CellSpec(this, 6, 2, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 8, 1, 0));
            b.entities.add(new CellSpec(this, 8, 3, 0));
            b.entities.add(new CellSpec(this, 9, 0, 0));
            b.entities.add(new CellSpec(this, 9, 4, 0));
            b.entities.add(new CellSpec(this, 2, 1, 0));
            b.entities.add(new CellSpec(this, 3, 1, 0));
            b.entities.add(new CellSpec(this, 4, 1, 0));
            b.entities.add(new CellSpec(this, 5, 1, 0));
            b.entities.add(new CellSpec(this, 6, 1, 0));
            b.entities.add(new CellSpec(this, 7, 1, 0));
            b.entities.add(new CellSpec(this, 2, 3, 0));
            b.entities.add(new CellSpec(this, 3, 3, 0));
            b.entities.add(new CellSpec(this, 4, 3, 0));
            b.entities.add(new CellSpec(this, 5, 3, 0));
            b.entities.add(new CellSpec(this, 6, 3, 0));
            b.entities.add(new CellSpec(this, 7, 3, 0));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Case 4 switches to six four-argument actions under rules 2, 2, 2: three start with 0
         // and three with 1, and the last value is 3 in all of them.
         case 4:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 3;
            b.elapsed = 1.8F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 75.0F;
            b.rules = new BoardRules(this, 2, 2, 2);
            b.tiles = new ArrayList(6);
            b.tiles.add(new BoardAction(this, (short)0, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)0, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)0, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)2, 3));
            b.stage = 3;
            b.entities = new ArrayList(26);
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 0, 4, 0));
            b.entities.add(new CellSpec(this, 1, 1, 0));
            b.entities.add(new CellSpec(this, 1, 3, 0));
            b.entities.add(new CellSpec(this, 2, 2, 0));
            b.entities.add(new CellSpec(this, 3, 2, 0));
            b.entities.add(new CellSpec(this, 4, 2, 0));
            b.entities.add(new CellSpec(this, 5, 2, 0));
            b.entities.add(new CellSpec(this, 6, 2, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 8, 1, 0));
            b.entities.add(new CellSpec(this, 8, 3, 0));
            b.entities.add(new CellSpec(this, 9, 0, 0));
            b.entities.add(new CellSpec(this, 9, 4, 0));
            b.entities.add(new CellSpec(this, 2, 1, 0));
            b.entities.add(new CellSpec(this, 3, 1, 0));
            b.entities.add(new CellSpec(this, 4, 1, 0));
            b.entities.add(new CellSpec(this, 5, 1, 0));
            b.entities.add(new CellSpec(this, 6, 1, 0));
            b.entities.add(new CellSpec(this, 7, 1, 0));
            b.entities.add(new CellSpec(this, 2, 3, 0));
            b.entities.add(new CellSpec(this, 3, 3, 0));
            b.entities.add(new CellSpec(this, 4, 3, 0));
            b.entities.add(new CellSpec(this, 5, 3, 0));
            b.entities.add(new CellSpec(this, 6, 3, 0));
            b.entities.add(new CellSpec(this, 7, 3, 0));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Cases 5 to 8 raise combo to 4 and elapsed to 2.0F and keep only the first fourteen
         // cells of the case 1 layout; case 5 has no rules or actions.
         case 5:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 2.0F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 75.0F;
            b.stage = 3;
            // Capacity 14, the exact number of cells added, so the backing array is not regrown
            // while filling.
            b.entities = new ArrayList(14);
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 0, 4, 0));
            b.entities.add(new CellSpec(this, 1, 1, 0));
            b.entities.add(new CellSpec(this, 1, 3, 0));
            b.entities.add(new CellSpec(this, 2, 2, 0));
            b.entities.add(new CellSpec(this, 3, 2, 0));
            b.entities.add(new CellSpec(this, 4, 2, 0));
            b.entities.add(new CellSpec(this, 5, 2, 0));
            b.entities.add(new CellSpec(this, 6, 2, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 8, 1, 0));
            b.entities.add(new CellSpec(this, 8, 3, 0));
            b.entities.add(new CellSpec(this, 9, 0, 0));
            b.entities.add(new CellSpec(this, 9, 4, 0));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Case 6: four six-argument actions in two reflected pairs. (2, 4) pairs with (2, 5) = (4
         // - 2, 9 - 4), and (0, 2) with (4, 7); each pair swaps fourth value 2 for 6. Case 10
         // repeats exactly these rules and actions.
         case 6:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 2.0F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 75.0F;
            b.rules = new BoardRules(this, 2, 0, 2);
            b.tiles = new ArrayList(4);
            b.tiles.add(new BoardAction(this, (short)0, 2, 4, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)0, 2, 5, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)0, 0, 2, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)0, 4, 7, (short)6, 3));
            b.stage = 3;
            b.entities = new ArrayList(14);
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 0, 4, 0));
            b.entities.add(new CellSpec(this, 1, 1, 0));
            b.entities.add(new CellSpec(this, 1, 3, 0));
            b.entities.add(new CellSpec(this, 2, 2, 0));
            b.entities.add(new CellSpec(this, 3, 2, 0));
            b.entities.add(new CellSpec(this, 4, 2, 0));
            b.entities.add(new CellSpec(this, 5, 2, 0));
            b.entities.add(new CellSpec(this, 6, 2, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 8, 1, 0));
            b.entities.add(new CellSpec(this, 8, 3, 0));
            b.entities.add(new CellSpec(this, 9, 0, 0));
            b.entities.add(new CellSpec(this, 9, 4, 0));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Case 7 adds the same action (1, 0, 2, 2, 3) twice. Each add appends a separate object,
         // so the list has five entries; case 11 repeats this list.
         case 7:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 2.0F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 75.0F;
            b.rules = new BoardRules(this, 2, 2, 1);
            b.tiles = new ArrayList(5);
            b.tiles.add(new BoardAction(this, (short)0, 2, 4, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)0, 2, 5, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)1, 0, 2, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)1, 0, 2, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)4, (short)6, 3));
            b.stage = 3;
            b.entities = new ArrayList(14);
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 0, 4, 0));
            b.entities.add(new CellSpec(this, 1, 1, 0));
            b.entities.add(new CellSpec(this, 1, 3, 0));
            b.entities.add(new CellSpec(this, 2, 2, 0));
            b.entities.add(new CellSpec(this, 3, 2, 0));
            b.entities.add(new CellSpec(this, 4, 2, 0));
            b.entities.add(new CellSpec(this, 5, 2, 0));
            b.entities.add(new CellSpec(this, 6, 2, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 8, 1, 0));
            b.entities.add(new CellSpec(this, 8, 3, 0));
            b.entities.add(new CellSpec(this, 9, 0, 0));
            b.entities.add(new CellSpec(this, 9, 4, 0));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Case 8: rules 4, 1, 1 and six actions. The first two reflect in their ints, (3, 8) to
         // (1, 1), but both keep fourth value 2. Cases 12 and 16 reuse the last four actions.
         case 8:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 2.0F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 75.0F;
            b.rules = new BoardRules(this, 4, 1, 1);
            b.tiles = new ArrayList(6);
            b.tiles.add(new BoardAction(this, (short)2, 3, 8, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)2, 1, 1, (short)2, 3));
            // (0, 4) here and (4, 5) on the next line are another reflected pair, (4 - 0, 9 - 4),
            // with fourth value 2 on both.
            b.tiles.add(new BoardAction(this, (short)0, 0, 4, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)0, 4, 5, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)4, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)6, 3));
            b.stage = 3;
            b.entities = new ArrayList(14);
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 0, 4, 0));
            b.entities.add(new CellSpec(this, 1, 1, 0));
            b.entities.add(new CellSpec(this, 1, 3, 0));
            b.entities.add(new CellSpec(this, 2, 2, 0));
            b.entities.add(new CellSpec(this, 3, 2, 0));
            b.entities.add(new CellSpec(this, 4, 2, 0));
            b.entities.add(new CellSpec(this, 5, 2, 0));
            b.entities.add(new CellSpec(this, 6, 2, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 8, 1, 0));
            b.entities.add(new CellSpec(this, 8, 3, 0));
            b.entities.add(new CellSpec(this, 9, 0, 0));
            b.entities.add(new CellSpec(this, 9, 4, 0));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Cases 9 to 12 use a 22-cell layout: eight cells with third value 1 listed first, then
         // fourteen with 0. Every cell's mirror (9 - first, 4 - second) is also present. elapsed
         // rises to 2.2F.
         case 9:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 2.2F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 75.0F;
            b.stage = 3;
            b.entities = new ArrayList(22);
            b.entities.add(new CellSpec(this, 0, 2, 1));
            b.entities.add(new CellSpec(this, 2, 0, 1));
            b.entities.add(new CellSpec(this, 2, 4, 1));
            b.entities.add(new CellSpec(this, 4, 2, 1));
            b.entities.add(new CellSpec(this, 5, 2, 1));
            b.entities.add(new CellSpec(this, 7, 0, 1));
            b.entities.add(new CellSpec(this, 7, 4, 1));
            b.entities.add(new CellSpec(this, 9, 2, 1));
            b.entities.add(new CellSpec(this, 1, 1, 0));
            b.entities.add(new CellSpec(this, 1, 3, 0));
            b.entities.add(new CellSpec(this, 2, 2, 0));
            b.entities.add(new CellSpec(this, 3, 1, 0));
            b.entities.add(new CellSpec(this, 3, 3, 0));
            b.entities.add(new CellSpec(this, 4, 0, 0));
            b.entities.add(new CellSpec(this, 4, 4, 0));
            b.entities.add(new CellSpec(this, 5, 0, 0));
            b.entities.add(new CellSpec(this, 5, 4, 0));
            b.entities.add(new CellSpec(this, 6, 1, 0));
            b.entities.add(new CellSpec(this, 6, 3, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 8, 1, 0));
            b.entities.add(new CellSpec(this, 8, 3, 0));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Case 10 repeats case 6's rules and actions on the 22-cell layout.
         case 10:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 2.2F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 75.0F;
            b.rules = new BoardRules(this, 2, 0, 2);
            b.tiles = new ArrayList(4);
            b.tiles.add(new BoardAction(this, (short)0, 2, 4, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)0, 2, 5, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)0, 0, 2, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)0, 4, 7, (short)6, 3));
            b.stage = 3;
            b.entities = new ArrayList(22);
            b.entities.add(new CellSpec(this, 0, 2, 1));
            b.entities.add(new CellSpec(this, 2, 0, 1));
            b.entities.add(new CellSpec(this, 2, 4, 1));
            b.entities.add(new CellSpec(this, 4, 2, 1));
            b.entities.add(new CellSpec(this, 5, 2, 1));
            b.entities.add(new CellSpec(this, 7, 0, 1));
            b.entities.add(new CellSpec(this, 7, 4, 1));
            b.entities.add(new CellSpec(this, 9, 2, 1));
            b.entities.add(new CellSpec(this, 1, 1, 0));
            b.entities.add(new CellSpec(this, 1, 3, 0));
            b.entities.add(new CellSpec(this, 2, 2, 0));
            b.entities.add(new CellSpec(this, 3, 1, 0));
            b.entities.add(new CellSpec(this, 3, 3, 0));
            b.entities.add(new CellSpec(this, 4, 0, 0));
            b.entities.add(new CellSpec(this, 4, 4, 0));
            b.entities.add(new CellSpec(this, 5, 0, 0));
            b.entities.add(new CellSpec(this, 5, 4, 0));
            b.entities.add(new CellSpec(this, 6, 1, 0));
            b.entities.add(new CellSpec(this, 6, 3, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 8, 1, 0));
            b.entities.add(new CellSpec(this, 8, 3, 0));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Case 11 repeats case 7's rules and actions, including the duplicated (1, 0, 2, 2, 3)
         // entry, on the 22-cell layout.
         case 11:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 2.2F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 75.0F;
            b.rules = new BoardRules(this, 2, 2, 1);
            b.tiles = new ArrayList(5);
            b.tiles.add(new BoardAction(this, (short)0, 2, 4, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)0, 2, 5, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)1, 0, 2, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)1, 0, 2, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)4, (short)6, 3));
            b.stage = 3;
            b.entities = new ArrayList(22);
            b.entities.add(new CellSpec(this, 0, 2, 1));
            b.entities.add(new CellSpec(this, 2, 0, 1));
            b.entities.add(new CellSpec(this, 2, 4, 1));
            b.entities.add(new CellSpec(this, 4, 2, 1));
            b.entities.add(new CellSpec(this, 5, 2, 1));
            b.entities.add(new CellSpec(this, 7, 0, 1));
            b.entities.add(new CellSpec(this, 7, 4, 1));
            b.entities.add(new CellSpec(this, 9, 2, 1));
            b.entities.add(new CellSpec(this, 1, 1, 0));
            b.entities.add(new CellSpec(this, 1, 3, 0));
            b.entities.add(new CellSpec(this, 2, 2, 0));
            b.entities.add(new CellSpec(this, 3, 1, 0));
            b.entities.add(new CellSpec(this, 3, 3, 0));
            b.entities.add(new CellSpec(this, 4, 0, 0));
            b.entities.add(new CellSpec(this, 4, 4, 0));
            b.entities.add(new CellSpec(this, 5, 0, 0));
            b.entities.add(new CellSpec(this, 5, 4, 0));
            b.entities.add(new CellSpec(this, 6, 1, 0));
            b.entities.add(new CellSpec(this, 6, 3, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 8, 1, 0));
            b.entities.add(new CellSpec(this, 8, 3, 0));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Case 12 keeps case 8's rules and last four actions but replaces the first two with (2,
         // 4, 4, 2, 3) and (2, 0, 5, 2, 3), which reflect to each other as (4 - 4, 9 - 4) = (0,
         // 5).
         case 12:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 2.2F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 75.0F;
            b.rules = new BoardRules(this, 4, 1, 1);
            b.tiles = new ArrayList(6);
            b.tiles.add(new BoardAction(this, (short)2, 4, 4, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)2, 0, 5, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)0, 0, 4, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)0, 4, 5, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)4, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)6, 3));
            b.stage = 3;
            b.entities = new ArrayList(22);
            b.entities.add(new CellSpec(this, 0, 2, 1));
            b.entities.add(new CellSpec(this, 2, 0, 1));
            b.entities.add(new CellSpec(this, 2, 4, 1));
            b.entities.add(new CellSpec(this, 4, 2, 1));
            b.entities.add(new CellSpec(this, 5, 2, 1));
            b.entities.add(new CellSpec(this, 7, 0, 1));
            b.entities.add(new CellSpec(this, 7, 4, 1));
            b.entities.add(new CellSpec(this, 9, 2, 1));
            b.entities.add(new CellSpec(this, 1, 1, 0));
            b.entities.add(new CellSpec(this, 1, 3, 0));
            b.entities.add(new CellSpec(this, 2, 2, 0));
            b.entities.add(new CellSpec(this, 3, 1, 0));
            b.entities.add(new CellSpec(this, 3, 3, 0));
            b.entities.add(new CellSpec(this, 4, 0, 0));
            b.entities.add(new CellSpec(this, 4, 4, 0));
            b.entities.add(new CellSpec(this, 5, 0, 0));
            b.entities.add(new CellSpec(this, 5, 4, 0));
            b.entities.add(new CellSpec(this, 6, 1, 0));
            b.entities.add(new CellSpec(this, 6, 3, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 8, 1, 0));
            b.entities.add(new CellSpec(this, 8, 3, 0));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Cases 13 to 16 use elapsed 2.4F on a 30-cell layout of 22 cells with third value 0 and
         // 8 with 1. Case 13 has no rules or actions and stores frameRate 60.0F instead of 75.0F.
         case 13:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 2.4F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 60.0F;
            b.stage = 3;
            b.entities = new ArrayList(30);
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 0, 4, 0));
            b.entities.add(new CellSpec(this, 1, 1, 0));
            b.entities.add(new CellSpec(this, 1, 3, 0));
            b.entities.add(new CellSpec(this, 2, 2, 0));
            b.entities.add(new CellSpec(this, 3, 2, 0));
            b.entities.add(new CellSpec(this, 4, 2, 0));
            b.entities.add(new CellSpec(this, 5, 2, 0));
            b.entities.add(new CellSpec(this, 6, 2, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 8, 1, 0));
            b.entities.add(new CellSpec(this, 8, 3, 0));
            b.entities.add(new CellSpec(this, 9, 0, 0));
            b.entities.add(new CellSpec(this, 9, 4, 0));
            // These six cells sit on second values 0 and 4 at first values 3, 5 and 7; (4, 1) and
            // (5, 3) follow them.
            b.entities.add(new CellSpec(this, 3, 0, 0));
            b.entities.add(new CellSpec(this, 5, 0, 0));
            b.entities.add(new CellSpec(this, 7, 0, 0));
            b.entities.add(new CellSpec(this, 3, 4, 0));
            b.entities.add(new CellSpec(this, 5, 4, 0));
            b.entities.add(new CellSpec(this, 7, 4, 0));
            b.entities.add(new CellSpec(this, 4, 1, 0));
            b.entities.add(new CellSpec(this, 5, 3, 0));
            // The eight cells with third value 1 form 2 by 2 groups: first values 2-3 and 6-7,
            // each on second values 1 and 3.
            b.entities.add(new CellSpec(this, 2, 1, 1));
            b.entities.add(new CellSpec(this, 3, 1, 1));
            b.entities.add(new CellSpec(this, 2, 3, 1));
            b.entities.add(new CellSpec(this, 3, 3, 1));
            b.entities.add(new CellSpec(this, 6, 1, 1));
            b.entities.add(new CellSpec(this, 7, 1, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            b.entities.add(new CellSpec(this, 7, 3, 1));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Case 14: rules 2, 0, 2 and four six-argument actions whose last values are 3, 2, 2 and
         // 3.
         case 14:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 2.4F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 75.0F;
            b.rules = new BoardRules(this, 2, 0, 2);
            b.tiles = new ArrayList(4);
            b.tiles.add(new BoardAction(this, (short)1, 2, 4, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)0, 2, 5, (short)4, 2));
            b.tiles.add(new BoardAction(this, (short)0, 0, 2, (short)2, 2));
            b.tiles.add(new BoardAction(this, (short)0, 4, 7, (short)0, 3));
            b.stage = 3;
            b.entities = new ArrayList(30);
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 0, 4, 0));
            b.entities.add(new CellSpec(this, 1, 1, 0));
            b.entities.add(new CellSpec(this, 1, 3, 0));
            b.entities.add(new CellSpec(this, 2, 2, 0));
            b.entities.add(new CellSpec(this, 3, 2, 0));
            b.entities.add(new CellSpec(this, 4, 2, 0));
            b.entities.add(new CellSpec(this, 5, 2, 0));
            b.entities.add(new CellSpec(this, 6, 2, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 8, 1, 0));
            b.entities.add(new CellSpec(this, 8, 3, 0));
            b.entities.add(new CellSpec(this, 9, 0, 0));
            b.entities.add(new CellSpec(this, 9, 4, 0));
            b.entities.add(new CellSpec(this, 3, 0, 0));
            b.entities.add(new CellSpec(this, 5, 0, 0));
            b.entities.add(new CellSpec(this, 7, 0, 0));
            b.entities.add(new CellSpec(this, 3, 4, 0));
            b.entities.add(new CellSpec(this, 5, 4, 0));
            b.entities.add(new CellSpec(this, 7, 4, 0));
            b.entities.add(new CellSpec(this, 4, 1, 0));
            b.entities.add(new CellSpec(this, 5, 3, 0));
            b.entities.add(new CellSpec(this, 2, 1, 1));
            b.entities.add(new CellSpec(this, 3, 1, 1));
            b.entities.add(new CellSpec(this, 2, 3, 1));
            b.entities.add(new CellSpec(this, 3, 3, 1));
            b.entities.add(new CellSpec(this, 6, 1, 1));
            b.entities.add(new CellSpec(this, 7, 1, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            b.entities.add(new CellSpec(this, 7, 3, 1));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Case 15: rules 2, 2, 1, with three six-argument actions followed by two four-argument
         // ones.
         case 15:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 2.4F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 75.0F;
            b.rules = new BoardRules(this, 2, 2, 1);
            b.tiles = new ArrayList(5);
            b.tiles.add(new BoardAction(this, (short)0, 2, 2, (short)2, 2));
            b.tiles.add(new BoardAction(this, (short)0, 4, 9, (short)6, 2));
            b.tiles.add(new BoardAction(this, (short)0, 0, 9, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)4, (short)6, 2));
            b.stage = 3;
            b.entities = new ArrayList(30);
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 0, 4, 0));
            b.entities.add(new CellSpec(this, 1, 1, 0));
            b.entities.add(new CellSpec(this, 1, 3, 0));
            b.entities.add(new CellSpec(this, 2, 2, 0));
            b.entities.add(new CellSpec(this, 3, 2, 0));
            b.entities.add(new CellSpec(this, 4, 2, 0));
            b.entities.add(new CellSpec(this, 5, 2, 0));
            b.entities.add(new CellSpec(this, 6, 2, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 8, 1, 0));
            b.entities.add(new CellSpec(this, 8, 3, 0));
            b.entities.add(new CellSpec(this, 9, 0, 0));
            b.entities.add(new CellSpec(this, 9, 4, 0));
            b.entities.add(new CellSpec(this, 3, 0, 0));
            b.entities.add(new CellSpec(this, 5, 0, 0));
            b.entities.add(new CellSpec(this, 7, 0, 0));
            b.entities.add(new CellSpec(this, 3, 4, 0));
            b.entities.add(new CellSpec(this, 5, 4, 0));
            b.entities.add(new CellSpec(this, 7, 4, 0));
            b.entities.add(new CellSpec(this, 4, 1, 0));
            b.entities.add(new CellSpec(this, 5, 3, 0));
            b.entities.add(new CellSpec(this, 2, 1, 1));
            b.entities.add(new CellSpec(this, 3, 1, 1));
            b.entities.add(new CellSpec(this, 2, 3, 1));
            b.entities.add(new CellSpec(this, 3, 3, 1));
            b.entities.add(new CellSpec(this, 6, 1, 1));
            b.entities.add(new CellSpec(this, 7, 1, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            b.entities.add(new CellSpec(this, 7, 3, 1));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Case 16: the same rules and last four actions as cases 8 and 12, with new first two
         // actions (2, 1, 4, ...) and (2, 3, 5, ...), again a reflected pair: (4 - 1, 9 - 4) = (3,
         // 5).
         case 16:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 2.4F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 75.0F;
            b.rules = new BoardRules(this, 4, 1, 1);
            b.tiles = new ArrayList(6);
            b.tiles.add(new BoardAction(this, (short)2, 1, 4, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)2, 3, 5, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)0, 0, 4, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)0, 4, 5, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)4, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)6, 3));
            b.stage = 3;
            b.entities = new ArrayList(30);
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 0, 4, 0));
            b.entities.add(new CellSpec(this, 1, 1, 0));
            b.entities.add(new CellSpec(this, 1, 3, 0));
            b.entities.add(new CellSpec(this, 2, 2, 0));
            b.entities.add(new CellSpec(this, 3, 2, 0));
            b.entities.add(new CellSpec(this, 4, 2, 0));
            b.entities.add(new CellSpec(this, 5, 2, 0));
            b.entities.add(new CellSpec(this, 6, 2, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 8, 1, 0));
            b.entities.add(new CellSpec(this, 8, 3, 0));
            b.entities.add(new CellSpec(this, 9, 0, 0));
            b.entities.add(new CellSpec(this, 9, 4, 0));
            b.entities.add(new CellSpec(this, 3, 0, 0));
            b.entities.add(new CellSpec(this, 5, 0, 0));
            b.entities.add(new CellSpec(this, 7, 0, 0));
            b.entities.add(new CellSpec(this, 3, 4, 0));
            b.entities.add(new CellSpec(this, 5, 4, 0));
            b.entities.add(new CellSpec(this, 7, 4, 0));
            b.entities.add(new CellSpec(this, 4, 1, 0));
            b.entities.add(new CellSpec(this, 5, 3, 0));
            b.entities.add(new CellSpec(this, 2, 1, 1));
            b.entities.add(new CellSpec(this, 3, 1, 1));
            b.entities.add(new CellSpec(this, 2, 3, 1));
            b.entities.add(new CellSpec(this, 3, 3, 1));
            b.entities.add(new CellSpec(this, 6, 1, 1));
            b.entities.add(new CellSpec(this, 7, 1, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            b.entities.add(new CellSpec(this, 7, 3, 1));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Cases 17 to 20 use elapsed 2.6F, stage 0 and a 30-cell layout of 22 cells with third
         // value 3 and 8 with third value 1. Case 17 has no rules or actions and stores frameRate
         // 60.0F.
         case 17:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 2.6F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 60.0F;
            b.stage = 0;
            b.entities = new ArrayList(30);
            b.entities.add(new CellSpec(this, 0, 1, 3));
            b.entities.add(new CellSpec(this, 0, 2, 3));
            b.entities.add(new CellSpec(this, 0, 3, 3));
            b.entities.add(new CellSpec(this, 1, 0, 3));
            b.entities.add(new CellSpec(this, 1, 4, 3));
            b.entities.add(new CellSpec(this, 2, 0, 3));
            b.entities.add(new CellSpec(this, 2, 4, 3));
            b.entities.add(new CellSpec(this, 3, 0, 3));
            b.entities.add(new CellSpec(this, 3, 4, 3));
            b.entities.add(new CellSpec(this, 4, 1, 3));
            b.entities.add(new CellSpec(this, 4, 3, 3));
            b.entities.add(new CellSpec(this, 5, 1, 3));
            b.entities.add(new CellSpec(this, 5, 3, 3));
            b.entities.add(new CellSpec(this, 6, 0, 3));
            b.entities.add(new CellSpec(this, 6, 4, 3));
            b.entities.add(new CellSpec(this, 7, 0, 3));
            b.entities.add(new CellSpec(this, 7, 4, 3));
            b.entities.add(new CellSpec(this, 8, 0, 3));
            b.entities.add(new CellSpec(this, 8, 4, 3));
            b.entities.add(new CellSpec(this, 9, 1, 3));
            b.entities.add(new CellSpec(this, 9, 2, 3));
            b.entities.add(new CellSpec(this, 9, 3, 3));
            // The eight cells with third value 1 sit at first values 1, 3, 6 and 8 on second
            // values 1 and 3.
            b.entities.add(new CellSpec(this, 1, 1, 1));
            b.entities.add(new CellSpec(this, 1, 3, 1));
            b.entities.add(new CellSpec(this, 3, 1, 1));
            b.entities.add(new CellSpec(this, 3, 3, 1));
            b.entities.add(new CellSpec(this, 6, 1, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            b.entities.add(new CellSpec(this, 8, 1, 1));
            b.entities.add(new CellSpec(this, 8, 3, 1));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Case 18: six four-argument actions, all starting with 1. Their last values run 1, 1, 2,
         // 2, 3, 3 while the middle values alternate 2 and 6.
         case 18:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 2.6F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 75.0F;
            b.rules = new BoardRules(this, 2, 2, 2);
            b.tiles = new ArrayList(6);
            b.tiles.add(new BoardAction(this, (short)1, (short)2, 1));
            b.tiles.add(new BoardAction(this, (short)1, (short)6, 1));
            b.tiles.add(new BoardAction(this, (short)1, (short)2, 2));
            b.tiles.add(new BoardAction(this, (short)1, (short)6, 2));
            b.tiles.add(new BoardAction(this, (short)1, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)6, 3));
            b.stage = 0;
            b.entities = new ArrayList(30);
            b.entities.add(new CellSpec(this, 0, 1, 3));
            b.entities.add(new CellSpec(this, 0, 2, 3));
            b.entities.add(new CellSpec(this, 0, 3, 3));
            b.entities.add(new CellSpec(this, 1, 0, 3));
            b.entities.add(new CellSpec(this, 1, 4, 3));
            b.entities.add(new CellSpec(this, 2, 0, 3));
            b.entities.add(new CellSpec(this, 2, 4, 3));
            b.entities.add(new CellSpec(this, 3, 0, 3));
            b.entities.add(new CellSpec(this, 3, 4, 3));
            b.entities.add(new CellSpec(this, 4, 1, 3));
            b.entities.add(new CellSpec(this, 4, 3, 3));
            b.entities.add(new CellSpec(this, 5, 1, 3));
            b.entities.add(new CellSpec(this, 5, 3, 3));
            b.entities.add(new CellSpec(this, 6, 0, 3));
            b.entities.add(new CellSpec(this, 6, 4, 3));
            b.entities.add(new CellSpec(this, 7, 0, 3));
            b.entities.add(new CellSpec(this, 7, 4, 3));
            b.entities.add(new CellSpec(this, 8, 0, 3));
            b.entities.add(new CellSpec(this, 8, 4, 3));
            b.entities.add(new CellSpec(this, 9, 1, 3));
            b.entities.add(new CellSpec(this, 9, 2, 3));
            b.entities.add(new CellSpec(this, 9, 3, 3));
            b.entities.add(new CellSpec(this, 1, 1, 1));
            b.entities.add(new CellSpec(this, 1, 3, 1));
            b.entities.add(new CellSpec(this, 3, 1, 1));
            b.entities.add(new CellSpec(this, 3, 3, 1));
            b.entities.add(new CellSpec(this, 6, 1, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            b.entities.add(new CellSpec(this, 8, 1, 1));
            b.entities.add(new CellSpec(this, 8, 3, 1));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Case 19 keeps case 18's first four actions and replaces the last two with (0, 2, 3) and
         // (4, 6, 3).
         case 19:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 2.6F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 75.0F;
            b.rules = new BoardRules(this, 2, 2, 2);
            b.tiles = new ArrayList(6);
            b.tiles.add(new BoardAction(this, (short)1, (short)2, 1));
            b.tiles.add(new BoardAction(this, (short)1, (short)6, 1));
            b.tiles.add(new BoardAction(this, (short)1, (short)2, 2));
            b.tiles.add(new BoardAction(this, (short)1, (short)6, 2));
            b.tiles.add(new BoardAction(this, (short)0, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)4, (short)6, 3));
            b.stage = 0;
            b.entities = new ArrayList(30);
            b.entities.add(new CellSpec(this, 0, 1, 3));
            b.entities.add(new CellSpec(this, 0, 2, 3));
            b.entities.add(new CellSpec(this, 0, 3, 3));
            b.entities.add(new CellSpec(this, 1, 0, 3));
            b.entities.add(new CellSpec(this, 1, 4, 3));
            b.entities.add(new CellSpec(this, 2, 0, 3));
            b.entities.add(new CellSpec(this, 2, 4, 3));
            b.entities.add(new CellSpec(this, 3, 0, 3));
            b.entities.add(new CellSpec(this, 3, 4, 3));
            b.entities.add(new CellSpec(this, 4, 1, 3));
            b.entities.add(new CellSpec(this, 4, 3, 3));
            b.entities.add(new CellSpec(this, 5, 1, 3));
            b.entities.add(new CellSpec(this, 5, 3, 3));
            b.entities.add(new CellSpec(this, 6, 0, 3));
            b.entities.add(new CellSpec(this, 6, 4, 3));
            b.entities.add(new CellSpec(this, 7, 0, 3));
            b.entities.add(new CellSpec(this, 7, 4, 3));
            b.entities.add(new CellSpec(this, 8, 0, 3));
            b.entities.add(new CellSpec(this, 8, 4, 3));
            b.entities.add(new CellSpec(this, 9, 1, 3));
            b.entities.add(new CellSpec(this, 9, 2, 3));
            b.entities.add(new CellSpec(this, 9, 3, 3));
            b.entities.add(new CellSpec(this, 1, 1, 1));
            b.entities.add(new CellSpec(this, 1, 3, 1));
            b.entities.add(new CellSpec(this, 3, 1, 1));
            b.entities.add(new CellSpec(this, 3, 3, 1));
            b.entities.add(new CellSpec(this, 6, 1, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            b.entities.add(new CellSpec(this, 8, 1, 1));
            b.entities.add(new CellSpec(this, 8, 3, 1));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Case 20 passes 8 as the list capacity and adds nine actions. The ArrayList grows past
         // its initial capacity on the ninth add, so all nine are kept. The rules are 2, 4, 2.
         case 20:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 2.6F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 75.0F;
            b.rules = new BoardRules(this, 2, 4, 2);
            b.tiles = new ArrayList(8);
            b.tiles.add(new BoardAction(this, (short)2, 1, 2, (short)2, 2));
            b.tiles.add(new BoardAction(this, (short)2, 3, 7, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)0, (short)2, 2));
            b.tiles.add(new BoardAction(this, (short)0, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)0, (short)2, 2));
            b.tiles.add(new BoardAction(this, (short)0, (short)6, 2));
            // Two actions built from the same (1, 2, 3) arguments in a row, kept as separate
            // objects.
            b.tiles.add(new BoardAction(this, (short)1, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)4, (short)6, 2));
            b.stage = 0;
            b.entities = new ArrayList(30);
            b.entities.add(new CellSpec(this, 0, 1, 3));
            b.entities.add(new CellSpec(this, 0, 2, 3));
            b.entities.add(new CellSpec(this, 0, 3, 3));
            b.entities.add(new CellSpec(this, 1, 0, 3));
            b.entities.add(new CellSpec(this, 1, 4, 3));
            b.entities.add(new CellSpec(this, 2, 0, 3));
            b.entities.add(new CellSpec(this, 2, 4, 3));
            b.entities.add(new CellSpec(this, 3, 0, 3));
            b.entities.add(new CellSpec(this, 3, 4, 3));
            b.entities.add(new CellSpec(this, 4, 1, 3));
            b.entities.add(new CellSpec(this, 4, 3, 3));
            b.entities.add(new CellSpec(this, 5, 1, 3));
            b.entities.add(new CellSpec(this, 5, 3, 3));
            b.entities.add(new CellSpec(this, 6, 0, 3));
            b.entities.add(new CellSpec(this, 6, 4, 3));
            b.entities.add(new CellSpec(this, 7, 0, 3));
            b.entities.add(new CellSpec(this, 7, 4, 3));
            b.entities.add(new CellSpec(this, 8, 0, 3));
            b.entities.add(new CellSpec(this, 8, 4, 3));
            b.entities.add(new CellSpec(this, 9, 1, 3));
            b.entities.add(new CellSpec(this, 9, 2, 3));
            b.entities.add(new CellSpec(this, 9, 3, 3));
            b.entities.add(new CellSpec(this, 1, 1, 1));
            b.entities.add(new CellSpec(this, 1, 3, 1));
            b.entities.add(new CellSpec(this, 3, 1, 1));
            b.entities.add(new CellSpec(this, 3, 3, 1));
            b.entities.add(new CellSpec(this, 6, 1, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            b.entities.add(new CellSpec(this, 8, 1, 1));
            b.entities.add(new CellSpec(this, 8, 3, 1));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Case 21 assigns an empty action list with capacity 0 and no rules object. Cases 1, 5,
         // 9, 13 and 17 leave tiles at the constructor value instead. elapsed becomes 2.8F and
         // frameRate 60.0F.
         case 21:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 2.8F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 60.0F;
            b.tiles = new ArrayList(0);
            b.stage = 3;
            b.entities = new ArrayList(30);
            // Sixteen cells with third value 0, then fourteen with 1; every cell's mirror (9 -
            // first, 4 - second) is present, and cases 21 to 24 share the layout.
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 0, 4, 0));
            b.entities.add(new CellSpec(this, 1, 2, 0));
            b.entities.add(new CellSpec(this, 2, 1, 0));
            b.entities.add(new CellSpec(this, 2, 2, 0));
            b.entities.add(new CellSpec(this, 2, 3, 0));
            b.entities.add(new CellSpec(this, 3, 2, 0));
            b.entities.add(new CellSpec(this, 4, 2, 0));
            b.entities.add(new CellSpec(this, 5, 2, 0));
            b.entities.add(new CellSpec(this, 6, 2, 0));
            b.entities.add(new CellSpec(this, 7, 1, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 7, 3, 0));
            b.entities.add(new CellSpec(this, 8, 2, 0));
            b.entities.add(new CellSpec(this, 9, 0, 0));
            b.entities.add(new CellSpec(this, 9, 4, 0));
            b.entities.add(new CellSpec(this, 0, 2, 1));
            b.entities.add(new CellSpec(this, 1, 1, 1));
            b.entities.add(new CellSpec(this, 1, 3, 1));
            b.entities.add(new CellSpec(this, 2, 0, 1));
            b.entities.add(new CellSpec(this, 2, 4, 1));
            b.entities.add(new CellSpec(this, 3, 1, 1));
            b.entities.add(new CellSpec(this, 3, 3, 1));
            b.entities.add(new CellSpec(this, 6, 1, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            b.entities.add(new CellSpec(this, 7, 0, 1));
            b.entities.add(new CellSpec(this, 7, 4, 1));
            b.entities.add(new CellSpec(this, 8, 1, 1));
            b.entities.add(new CellSpec(this, 8, 3, 1));
            b.entities.add(new CellSpec(this, 9, 2, 1));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Case 22: rules 2, 2, 0 with three actions, matching capacity 3. The first two pair (0,
         // 2) with (4, 7) = (4 - 0, 9 - 2), with fourth values 4 and 0.
         case 22:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 2.8F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 75.0F;
            b.rules = new BoardRules(this, 2, 2, 0);
            b.tiles = new ArrayList(3);
            b.tiles.add(new BoardAction(this, (short)0, 0, 2, (short)4, 3));
            b.tiles.add(new BoardAction(this, (short)0, 4, 7, (short)0, 3));
            b.tiles.add(new BoardAction(this, (short)3, (short)6, 2));
            b.stage = 3;
            b.entities = new ArrayList(30);
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 0, 4, 0));
            b.entities.add(new CellSpec(this, 1, 2, 0));
            b.entities.add(new CellSpec(this, 2, 1, 0));
            b.entities.add(new CellSpec(this, 2, 2, 0));
            b.entities.add(new CellSpec(this, 2, 3, 0));
            b.entities.add(new CellSpec(this, 3, 2, 0));
            b.entities.add(new CellSpec(this, 4, 2, 0));
            b.entities.add(new CellSpec(this, 5, 2, 0));
            b.entities.add(new CellSpec(this, 6, 2, 0));
            b.entities.add(new CellSpec(this, 7, 1, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 7, 3, 0));
            b.entities.add(new CellSpec(this, 8, 2, 0));
            b.entities.add(new CellSpec(this, 9, 0, 0));
            b.entities.add(new CellSpec(this, 9, 4, 0));
            b.entities.add(new CellSpec(this, 0, 2, 1));
            b.entities.add(new CellSpec(this, 1, 1, 1));
            b.entities.add(new CellSpec(this, 1, 3, 1));
            b.entities.add(new CellSpec(this, 2, 0, 1));
            b.entities.add(new CellSpec(this, 2, 4, 1));
            b.entities.add(new CellSpec(this, 3, 1, 1));
            b.entities.add(new CellSpec(this, 3, 3, 1));
            b.entities.add(new CellSpec(this, 6, 1, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            b.entities.add(new CellSpec(this, 7, 0, 1));
            b.entities.add(new CellSpec(this, 7, 4, 1));
            b.entities.add(new CellSpec(this, 8, 1, 1));
            b.entities.add(new CellSpec(this, 8, 3, 1));
            b.entities.add(new CellSpec(this, 9, 2, 1));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Case 23: rules 2, 1, 1 with four four-argument actions: one starts with 4, one with 3
         // and two with 1.
         case 23:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 2.8F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 75.0F;
            b.rules = new BoardRules(this, 2, 1, 1);
            b.tiles = new ArrayList(4);
            b.tiles.add(new BoardAction(this, (short)4, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)3, (short)6, 1));
            b.tiles.add(new BoardAction(this, (short)1, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)1, (short)2, 3));
            b.stage = 3;
            b.entities = new ArrayList(30);
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 0, 4, 0));
            b.entities.add(new CellSpec(this, 1, 2, 0));
            b.entities.add(new CellSpec(this, 2, 1, 0));
            b.entities.add(new CellSpec(this, 2, 2, 0));
            b.entities.add(new CellSpec(this, 2, 3, 0));
            b.entities.add(new CellSpec(this, 3, 2, 0));
            b.entities.add(new CellSpec(this, 4, 2, 0));
            b.entities.add(new CellSpec(this, 5, 2, 0));
            b.entities.add(new CellSpec(this, 6, 2, 0));
            b.entities.add(new CellSpec(this, 7, 1, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 7, 3, 0));
            b.entities.add(new CellSpec(this, 8, 2, 0));
            b.entities.add(new CellSpec(this, 9, 0, 0));
            b.entities.add(new CellSpec(this, 9, 4, 0));
            b.entities.add(new CellSpec(this, 0, 2, 1));
            b.entities.add(new CellSpec(this, 1, 1, 1));
            b.entities.add(new CellSpec(this, 1, 3, 1));
            b.entities.add(new CellSpec(this, 2, 0, 1));
            b.entities.add(new CellSpec(this, 2, 4, 1));
            b.entities.add(new CellSpec(this, 3, 1, 1));
            b.entities.add(new CellSpec(this, 3, 3, 1));
            b.entities.add(new CellSpec(this, 6, 1, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            b.entities.add(new CellSpec(this, 7, 0, 1));
            b.entities.add(new CellSpec(this, 7, 4, 1));
            b.entities.add(new CellSpec(this, 8, 1, 1));
            b.entities.add(new CellSpec(this, 8, 3, 1));
            b.entities.add(new CellSpec(this, 9, 2, 1));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Case 24: rules 3, 2, 1 with six actions. (0, 0) and (4, 9) form a reflected pair with
         // fourth values 2 and 6, as do (2, 2) and (2, 7) with 4 and 0.
         case 24:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 2.8F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 75.0F;
            b.rules = new BoardRules(this, 3, 2, 1);
            b.tiles = new ArrayList(6);
            b.tiles.add(new BoardAction(this, (short)4, (short)6, 1));
            b.tiles.add(new BoardAction(this, (short)0, 0, 0, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)0, 4, 9, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)0, 2, 2, (short)4, 2));
            b.tiles.add(new BoardAction(this, (short)0, 2, 7, (short)0, 2));
            b.tiles.add(new BoardAction(this, (short)1, (short)2, 3));
            b.stage = 3;
            b.entities = new ArrayList(30);
            b.entities.add(new CellSpec(this, 0, 0, 0));
            b.entities.add(new CellSpec(this, 0, 4, 0));
            b.entities.add(new CellSpec(this, 1, 2, 0));
            b.entities.add(new CellSpec(this, 2, 1, 0));
            b.entities.add(new CellSpec(this, 2, 2, 0));
            b.entities.add(new CellSpec(this, 2, 3, 0));
            b.entities.add(new CellSpec(this, 3, 2, 0));
            b.entities.add(new CellSpec(this, 4, 2, 0));
            b.entities.add(new CellSpec(this, 5, 2, 0));
            b.entities.add(new CellSpec(this, 6, 2, 0));
            b.entities.add(new CellSpec(this, 7, 1, 0));
            b.entities.add(new CellSpec(this, 7, 2, 0));
            b.entities.add(new CellSpec(this, 7, 3, 0));
            b.entities.add(new CellSpec(this, 8, 2, 0));
            b.entities.add(new CellSpec(this, 9, 0, 0));
            b.entities.add(new CellSpec(this, 9, 4, 0));
            b.entities.add(new CellSpec(this, 0, 2, 1));
            b.entities.add(new CellSpec(this, 1, 1, 1));
            b.entities.add(new CellSpec(this, 1, 3, 1));
            b.entities.add(new CellSpec(this, 2, 0, 1));
            b.entities.add(new CellSpec(this, 2, 4, 1));
            b.entities.add(new CellSpec(this, 3, 1, 1));
            b.entities.add(new CellSpec(this, 3, 3, 1));
            b.entities.add(new CellSpec(this, 6, 1, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            b.entities.add(new CellSpec(this, 7, 0, 1));
            b.entities.add(new CellSpec(this, 7, 4, 1));
            b.entities.add(new CellSpec(this, 8, 1, 1));
            b.entities.add(new CellSpec(this, 8, 3, 1));
            b.entities.add(new CellSpec(this, 9, 2, 1));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Case 25 is the only board 2 level with combo 5 and frameRate 45.0F. Like case 21 it
         // sets an empty action list and no rules, but with stage 0 and elapsed 3.0F.
         case 25:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 5;
            b.elapsed = 3.0F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 45.0F;
            b.tiles = new ArrayList();
            b.stage = 0;
            // 28 cells: ten with third value 3 listed first, then eighteen with 1; cases 26 to 28
            // reuse them.
            b.entities = new ArrayList(28);
            b.entities.add(new CellSpec(this, 1, 1, 3));
            b.entities.add(new CellSpec(this, 1, 4, 3));
            b.entities.add(new CellSpec(this, 2, 1, 3));
            b.entities.add(new CellSpec(this, 3, 3, 3));
            b.entities.add(new CellSpec(this, 4, 1, 3));
            b.entities.add(new CellSpec(this, 5, 3, 3));
            b.entities.add(new CellSpec(this, 6, 1, 3));
            b.entities.add(new CellSpec(this, 7, 3, 3));
            b.entities.add(new CellSpec(this, 8, 0, 3));
            b.entities.add(new CellSpec(this, 8, 4, 3));
            b.entities.add(new CellSpec(this, 0, 1, 1));
            b.entities.add(new CellSpec(this, 0, 3, 1));
            b.entities.add(new CellSpec(this, 1, 2, 1));
            b.entities.add(new CellSpec(this, 2, 0, 1));
            b.entities.add(new CellSpec(this, 2, 4, 1));
            b.entities.add(new CellSpec(this, 3, 0, 1));
            b.entities.add(new CellSpec(this, 3, 4, 1));
            b.entities.add(new CellSpec(this, 4, 0, 1));
            b.entities.add(new CellSpec(this, 4, 4, 1));
            b.entities.add(new CellSpec(this, 5, 0, 1));
            b.entities.add(new CellSpec(this, 5, 4, 1));
            b.entities.add(new CellSpec(this, 6, 0, 1));
            b.entities.add(new CellSpec(this, 6, 4, 1));
            b.entities.add(new CellSpec(this, 7, 0, 1));
            b.entities.add(new CellSpec(this, 7, 4, 1));
            b.entities.add(new CellSpec(this, 8, 2, 1));
            b.entities.add(new CellSpec(this, 9, 1, 1));
            b.entities.add(new CellSpec(this, 9, 3, 1));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Case 26 returns combo to 4 and uses four six-argument actions under rules 2, 2, 0. The
         // first two reflect (1, 3) to (3, 6) = (4 - 1, 9 - 3), with fourth values 2 and 6.
         case 26:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 3.0F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 75.0F;
            b.rules = new BoardRules(this, 2, 2, 0);
            b.tiles = new ArrayList(4);
            b.tiles.add(new BoardAction(this, (short)2, 1, 3, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)2, 3, 6, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)0, 2, 4, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)0, 2, 5, (short)6, 3));
            b.stage = 0;
            b.entities = new ArrayList(28);
            b.entities.add(new CellSpec(this, 1, 1, 3));
            b.entities.add(new CellSpec(this, 1, 4, 3));
            b.entities.add(new CellSpec(this, 2, 1, 3));
            b.entities.add(new CellSpec(this, 3, 3, 3));
            b.entities.add(new CellSpec(this, 4, 1, 3));
            b.entities.add(new CellSpec(this, 5, 3, 3));
            b.entities.add(new CellSpec(this, 6, 1, 3));
            b.entities.add(new CellSpec(this, 7, 3, 3));
            b.entities.add(new CellSpec(this, 8, 0, 3));
            b.entities.add(new CellSpec(this, 8, 4, 3));
            b.entities.add(new CellSpec(this, 0, 1, 1));
            b.entities.add(new CellSpec(this, 0, 3, 1));
            b.entities.add(new CellSpec(this, 1, 2, 1));
            b.entities.add(new CellSpec(this, 2, 0, 1));
            b.entities.add(new CellSpec(this, 2, 4, 1));
            b.entities.add(new CellSpec(this, 3, 0, 1));
            b.entities.add(new CellSpec(this, 3, 4, 1));
            b.entities.add(new CellSpec(this, 4, 0, 1));
            b.entities.add(new CellSpec(this, 4, 4, 1));
            b.entities.add(new CellSpec(this, 5, 0, 1));
            b.entities.add(new CellSpec(this, 5, 4, 1));
            b.entities.add(new CellSpec(this, 6, 0, 1));
            b.entities.add(new CellSpec(this, 6, 4, 1));
            b.entities.add(new CellSpec(this, 7, 0, 1));
            b.entities.add(new CellSpec(this, 7, 4, 1));
            b.entities.add(new CellSpec(this, 8, 2, 1));
            b.entities.add(new CellSpec(this, 9, 1, 1));
            b.entities.add(new CellSpec(this, 9, 3, 1));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Case 27: rules 2, 2, 0. Two four-argument actions start with 4 and 3, then (0, 0) and
         // (4, 9) pair up with fourth values 4 and 0.
         case 27:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 3.0F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 75.0F;
            b.rules = new BoardRules(this, 2, 2, 0);
            b.tiles = new ArrayList(4);
            b.tiles.add(new BoardAction(this, (short)4, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)3, (short)6, 3));
            b.tiles.add(new BoardAction(this, (short)1, 0, 0, (short)4, 3));
            b.tiles.add(new BoardAction(this, (short)1, 4, 9, (short)0, 3));
            b.stage = 0;
            b.entities = new ArrayList(28);
            b.entities.add(new CellSpec(this, 1, 1, 3));
            b.entities.add(new CellSpec(this, 1, 4, 3));
            b.entities.add(new CellSpec(this, 2, 1, 3));
            b.entities.add(new CellSpec(this, 3, 3, 3));
            b.entities.add(new CellSpec(this, 4, 1, 3));
            b.entities.add(new CellSpec(this, 5, 3, 3));
            b.entities.add(new CellSpec(this, 6, 1, 3));
            b.entities.add(new CellSpec(this, 7, 3, 3));
            b.entities.add(new CellSpec(this, 8, 0, 3));
            b.entities.add(new CellSpec(this, 8, 4, 3));
            b.entities.add(new CellSpec(this, 0, 1, 1));
            b.entities.add(new CellSpec(this, 0, 3, 1));
            b.entities.add(new CellSpec(this, 1, 2, 1));
            b.entities.add(new CellSpec(this, 2, 0, 1));
            b.entities.add(new CellSpec(this, 2, 4, 1));
            b.entities.add(new CellSpec(this, 3, 0, 1));
            b.entities.add(new CellSpec(this, 3, 4, 1));
            b.entities.add(new CellSpec(this, 4, 0, 1));
            b.entities.add(new CellSpec(this, 4, 4, 1));
            b.entities.add(new CellSpec(this, 5, 0, 1));
            b.entities.add(new CellSpec(this, 5, 4, 1));
            b.entities.add(new CellSpec(this, 6, 0, 1));
            b.entities.add(new CellSpec(this, 6, 4, 1));
            b.entities.add(new CellSpec(this, 7, 0, 1));
            b.entities.add(new CellSpec(this, 7, 4, 1));
            b.entities.add(new CellSpec(this, 8, 2, 1));
            b.entities.add(new CellSpec(this, 9, 1, 1));
            b.entities.add(new CellSpec(this, 9, 3, 1));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // Case 28: rules 1, 2, 2 and five actions, reusing case 27's first action and its (0,
         // 0)/(4, 9) pair and adding a second pair with first value 0.
         case 28:
            b.size = Board.SIZE.SIZE_2;
            b.musicTrack = 103;
            b.score = 3;
            b.speedMultiplier = 1.0F;
            b.combo = 4;
            b.elapsed = 3.0F;
            b.moves = 3;
            b.timer = 3.0F;
            b.frameRate = 75.0F;
            b.rules = new BoardRules(this, 1, 2, 2);
            b.tiles = new ArrayList(5);
            b.tiles.add(new BoardAction(this, (short)4, (short)2, 3));
            b.tiles.add(new BoardAction(this, (short)1, 0, 0, (short)4, 3));
            b.tiles.add(new BoardAction(this, (short)1, 4, 9, (short)0, 3));
            b.tiles.add(new BoardAction(this, (short)0, 2, 2, (short)4, 3));
            b.tiles.add(new BoardAction(this, (short)0, 2, 6, (short)0, 3));
            b.stage = 0;
            b.entities = new ArrayList(28);
            b.entities.add(new CellSpec(this, 1, 1, 3));
            b.entities.add(new CellSpec(this, 1, 4, 3));
            b.entities.add(new CellSpec(this, 2, 1, 3));
            b.entities.add(new CellSpec(this, 3, 3, 3));
            b.entities.add(new CellSpec(this, 4, 1, 3));
            b.entities.add(new CellSpec(this, 5, 3, 3));
            b.entities.add(new CellSpec(this, 6, 1, 3));
            b.entities.add(new CellSpec(this, 7, 3, 3));
            b.entities.add(new CellSpec(this, 8, 0, 3));
            b.entities.add(new CellSpec(this, 8, 4, 3));
            b.entities.add(new CellSpec(this, 0, 1, 1));
            b.entities.add(new CellSpec(this, 0, 3, 1));
            b.entities.add(new CellSpec(this, 1, 2, 1));
            b.entities.add(new CellSpec(this, 2, 0, 1));
            b.entities.add(new CellSpec(this, 2, 4, 1));
            b.entities.add(new CellSpec(this, 3, 0, 1));
            b.entities.add(new CellSpec(this, 3, 4, 1));
            b.entities.add(new CellSpec(this, 4, 0, 1));
            b.entities.add(new CellSpec(this, 4, 4, 1));
            b.entities.add(new CellSpec(this, 5, 0, 1));
            b.entities.add(new CellSpec(this, 5, 4, 1));
            b.entities.add(new CellSpec(this, 6, 0, 1));
            b.entities.add(new CellSpec(this, 6, 4, 1));
            b.entities.add(new CellSpec(this, 7, 0, 1));
            b.entities.add(new CellSpec(this, 7, 4, 1));
            b.entities.add(new CellSpec(this, 8, 2, 1));
            b.entities.add(new CellSpec(this, 9, 1, 1));
            b.entities.add(new CellSpec(this, 9, 3, 1));
            b.maxLives = -99;
            b.playerCount = 1;
            b.bronzeScore = 8000;
            b.silverScore = 16000;
            b.goldScore = 24000;
            break;
         // As in board 1, an unlisted brd breaks out here and the method returns the unfilled
         // config.
         default:
            break;
         }
      } else if (board == 3) {
         // Board 3 differs from the other two: its cases return b directly instead of breaking.
         // They never assign size, stage, frameRate, playerCount, rules, tiles or any score
         // threshold, and only cases 13 to 28 set musicTrack.
         switch(brd) {
         // Cases 1 to 12 share one eight-cell layout with third value 1 and speedMultiplier 0.5F,
         // and run in groups of four: score 3, 4, 4, 5 and moves 2, 3, 3, 4 in both cases 1-4 and
         // cases 5-8.
         case 1:
            b.score = 3;
            b.elapsed = 2.0F;
            b.moves = 2;
            b.combo = 2;
            // timer is 1.0F in cases 1-4 and 9-12, 2.0F in cases 5-8 and 3.0F in cases 13-28.
            b.timer = 1.0F;
            b.entities = new ArrayList();
            // The eight cells lie on the edge of the 0-7 by 0-3 range, two per side, and each has
            // its mirror (7 - first, 3 - second): (1, 0) pairs with (6, 3), and (0, 1) with (7,
            // 2).
            b.entities.add(new CellSpec(this, 1, 0, 1));
            b.entities.add(new CellSpec(this, 6, 0, 1));
            b.entities.add(new CellSpec(this, 0, 1, 1));
            b.entities.add(new CellSpec(this, 7, 1, 1));
            b.entities.add(new CellSpec(this, 0, 2, 1));
            b.entities.add(new CellSpec(this, 7, 2, 1));
            b.entities.add(new CellSpec(this, 1, 3, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            // bonusCount follows 1, 2, 3, 3 in cases 1-4 and again in 5-8, then 1, 2, 3, 1 in
            // cases 9-12, and is 3 in cases 13-28.
            b.bonusCount = 1;
            b.speedMultiplier = 0.5F;
            b.maxLives = -99;
            // Returning here skips the shared return at the end. Without it, control would fall
            // through into case 2 and overwrite these values, since a Java switch case continues
            // into the next one unless it breaks or returns.
            return b;
         // Case 2 differs from case 1 in score 4, moves 3 and bonusCount 2.
         case 2:
            b.score = 4;
            b.elapsed = 2.0F;
            b.moves = 3;
            b.combo = 2;
            b.timer = 1.0F;
            b.entities = new ArrayList();
            b.entities.add(new CellSpec(this, 1, 0, 1));
            b.entities.add(new CellSpec(this, 6, 0, 1));
            b.entities.add(new CellSpec(this, 0, 1, 1));
            b.entities.add(new CellSpec(this, 7, 1, 1));
            b.entities.add(new CellSpec(this, 0, 2, 1));
            b.entities.add(new CellSpec(this, 7, 2, 1));
            b.entities.add(new CellSpec(this, 1, 3, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            b.bonusCount = 2;
            b.speedMultiplier = 0.5F;
            b.maxLives = -99;
            return b;
         case 3:
            b.score = 4;
            b.elapsed = 2.0F;
            b.moves = 3;
            b.combo = 2;
            b.timer = 1.0F;
            b.entities = new ArrayList();
            b.entities.add(new CellSpec(this, 1, 0, 1));
            b.entities.add(new CellSpec(this, 6, 0, 1));
            b.entities.add(new CellSpec(this, 0, 1, 1));
            b.entities.add(new CellSpec(this, 7, 1, 1));
            b.entities.add(new CellSpec(this, 0, 2, 1));
            b.entities.add(new CellSpec(this, 7, 2, 1));
            b.entities.add(new CellSpec(this, 1, 3, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            b.bonusCount = 3;
            b.speedMultiplier = 0.5F;
            b.maxLives = -99;
            return b;
         // Case 4 ends the first group of four with score 5, moves 4 and bonusCount 3.
         case 4:
            b.score = 5;
            b.elapsed = 2.0F;
            b.moves = 4;
            b.combo = 2;
            b.timer = 1.0F;
            b.entities = new ArrayList();
            b.entities.add(new CellSpec(this, 1, 0, 1));
            b.entities.add(new CellSpec(this, 6, 0, 1));
            b.entities.add(new CellSpec(this, 0, 1, 1));
            b.entities.add(new CellSpec(this, 7, 1, 1));
            b.entities.add(new CellSpec(this, 0, 2, 1));
            b.entities.add(new CellSpec(this, 7, 2, 1));
            b.entities.add(new CellSpec(this, 1, 3, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            b.bonusCount = 3;
            b.speedMultiplier = 0.5F;
            b.maxLives = -99;
            return b;
         // Cases 5 to 8 repeat the score, moves, bonusCount and maxLives values of cases 1 to 4,
         // with elapsed 2.2F and timer 2.0F instead of 2.0F and 1.0F.
         case 5:
            b.score = 3;
            b.elapsed = 2.2F;
            b.moves = 2;
            b.combo = 2;
            b.timer = 2.0F;
            b.entities = new ArrayList();
            b.entities.add(new CellSpec(this, 1, 0, 1));
            b.entities.add(new CellSpec(this, 6, 0, 1));
            b.entities.add(new CellSpec(this, 0, 1, 1));
            b.entities.add(new CellSpec(this, 7, 1, 1));
            b.entities.add(new CellSpec(this, 0, 2, 1));
            b.entities.add(new CellSpec(this, 7, 2, 1));
            b.entities.add(new CellSpec(this, 1, 3, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            b.bonusCount = 1;
            b.speedMultiplier = 0.5F;
            b.maxLives = -99;
            return b;
         case 6:
            b.score = 4;
            b.elapsed = 2.2F;
            b.moves = 3;
            b.combo = 2;
            b.timer = 2.0F;
            b.entities = new ArrayList();
            b.entities.add(new CellSpec(this, 1, 0, 1));
            b.entities.add(new CellSpec(this, 6, 0, 1));
            b.entities.add(new CellSpec(this, 0, 1, 1));
            b.entities.add(new CellSpec(this, 7, 1, 1));
            b.entities.add(new CellSpec(this, 0, 2, 1));
            b.entities.add(new CellSpec(this, 7, 2, 1));
            b.entities.add(new CellSpec(this, 1, 3, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            b.speedMultiplier = 0.5F;
            b.bonusCount = 2;
            b.maxLives = -99;
            return b;
         case 7:
            b.score = 4;
            b.elapsed = 2.2F;
            b.moves = 3;
            b.combo = 2;
            b.timer = 2.0F;
            b.entities = new ArrayList();
            b.entities.add(new CellSpec(this, 1, 0, 1));
            b.entities.add(new CellSpec(this, 6, 0, 1));
            b.entities.add(new CellSpec(this, 0, 1, 1));
            b.entities.add(new CellSpec(this, 7, 1, 1));
            b.entities.add(new CellSpec(this, 0, 2, 1));
            b.entities.add(new CellSpec(this, 7, 2, 1));
            b.entities.add(new CellSpec(this, 1, 3, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            b.bonusCount = 3;
            b.speedMultiplier = 0.5F;
            b.maxLives = -99;
            return b;
         case 8:
            b.score = 5;
            b.elapsed = 2.2F;
            b.moves = 4;
            b.combo = 2;
            b.timer = 2.0F;
            b.entities = new ArrayList();
            b.entities.add(new CellSpec(this, 1, 0, 1));
            b.entities.add(new CellSpec(this, 6, 0, 1));
            b.entities.add(new CellSpec(this, 0, 1, 1));
            b.entities.add(new CellSpec(this, 7, 1, 1));
            b.entities.add(new CellSpec(this, 0, 2, 1));
            b.entities.add(new CellSpec(this, 7, 2, 1));
            b.entities.add(new CellSpec(this, 1, 3, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            b.bonusCount = 3;
            b.speedMultiplier = 0.5F;
            b.maxLives = -99;
            return b;
         // Cases 9 to 12 use elapsed 2.8F, timer 1.0F and moves 2 throughout. Case 9 is the first
         // board 3 level that does not assign maxLives, so it keeps the constructor value.
         case 9:
            b.score = 3;
            b.elapsed = 2.8F;
            b.moves = 2;
            b.combo = 2;
            b.timer = 1.0F;
            b.entities = new ArrayList();
            b.entities.add(new CellSpec(this, 1, 0, 1));
            b.entities.add(new CellSpec(this, 6, 0, 1));
            b.entities.add(new CellSpec(this, 0, 1, 1));
            b.entities.add(new CellSpec(this, 7, 1, 1));
            b.entities.add(new CellSpec(this, 0, 2, 1));
            b.entities.add(new CellSpec(this, 7, 2, 1));
            b.entities.add(new CellSpec(this, 1, 3, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            b.bonusCount = 1;
            b.speedMultiplier = 0.5F;
            return b;
         // Case 10 stores 7 into maxLives, where all of boards 1 and 2 and most of board 3 store
         // -99.
         case 10:
            b.score = 4;
            b.elapsed = 2.8F;
            b.moves = 2;
            b.combo = 2;
            b.timer = 1.0F;
            b.entities = new ArrayList();
            b.entities.add(new CellSpec(this, 1, 0, 1));
            b.entities.add(new CellSpec(this, 6, 0, 1));
            b.entities.add(new CellSpec(this, 0, 1, 1));
            b.entities.add(new CellSpec(this, 7, 1, 1));
            b.entities.add(new CellSpec(this, 0, 2, 1));
            b.entities.add(new CellSpec(this, 7, 2, 1));
            b.entities.add(new CellSpec(this, 1, 3, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            b.bonusCount = 2;
            b.speedMultiplier = 0.5F;
            b.maxLives = 7;
            return b;
         // Case 11 stores 9 into maxLives, together with bonusCount 3.
         case 11:
            b.score = 4;
            b.elapsed = 2.8F;
            b.moves = 2;
            b.combo = 2;
            b.timer = 1.0F;
            b.entities = new ArrayList();
            b.entities.add(new CellSpec(this, 1, 0, 1));
            b.entities.add(new CellSpec(this, 6, 0, 1));
            b.entities.add(new CellSpec(this, 0, 1, 1));
            b.entities.add(new CellSpec(this, 7, 1, 1));
            b.entities.add(new CellSpec(this, 0, 2, 1));
            b.entities.add(new CellSpec(this, 7, 2, 1));
            b.entities.add(new CellSpec(this, 1, 3, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            b.bonusCount = 3;
            b.speedMultiplier = 0.5F;
            b.maxLives = 9;
            return b;
         // Case 12 is the only level that assigns paused and frozenTurns, storing true and 3. Like
         // case 9, it leaves maxLives unassigned.
         case 12:
            b.score = 5;
            b.elapsed = 2.8F;
            b.moves = 2;
            b.combo = 2;
            b.timer = 1.0F;
            b.entities = new ArrayList();
            b.entities.add(new CellSpec(this, 1, 0, 1));
            b.entities.add(new CellSpec(this, 6, 0, 1));
            b.entities.add(new CellSpec(this, 0, 1, 1));
            b.entities.add(new CellSpec(this, 7, 1, 1));
            b.entities.add(new CellSpec(this, 0, 2, 1));
            b.entities.add(new CellSpec(this, 7, 2, 1));
            b.entities.add(new CellSpec(this, 1, 3, 1));
            b.entities.add(new CellSpec(this, 6, 3, 1));
            b.bonusCount = 1;
            b.speedMultiplier = 0.5F;
            b.paused = true;
            b.frozenTurns = 3;
            return b;
         // Cases 13 to 28 assign identical values: musicTrack 103, score 4, bonusCount 3,
         // speedMultiplier 0.8F, combo 2, elapsed 1.2F, moves 3, timer 3.0F, an empty cell list,
         // maxLives -99 and spriteIds {25, 26}. The config does not record brd, so the sixteen
         // results cannot be told apart by their fields.
         case 13:
            b.musicTrack = 103;
            b.score = 4;
            b.bonusCount = 3;
            b.speedMultiplier = 0.8F;
            b.combo = 2;
            b.elapsed = 1.2F;
            b.moves = 3;
            b.timer = 3.0F;
            // A fresh empty list, unlike cases 1 to 12, which each add eight cells.
            b.entities = new ArrayList();
            b.maxLives = -99;
            // A new two-element array on every call, so changing one config's spriteIds leaves
            // other configs unaffected. These are the only non-empty spriteIds in the method.
            b.spriteIds = new int[]{25, 26};
            return b;
         // Same assignments as case 13.
         case 14:
            b.musicTrack = 103;
            b.score = 4;
            b.bonusCount = 3;
            b.speedMultiplier = 0.8F;
            b.combo = 2;
            b.elapsed = 1.2F;
            b.moves = 3;
            b.timer = 3.0F;
            b.entities = new ArrayList();
            b.maxLives = -99;
            b.spriteIds = new int[]{25, 26};
            return b;
         case 15:
            b.musicTrack = 103;
            b.score = 4;
            b.bonusCount = 3;
            b.speedMultiplier = 0.8F;
            b.combo = 2;
            b.elapsed = 1.2F;
            b.moves = 3;
            b.timer = 3.0F;
            b.entities = new ArrayList();
            b.maxLives = -99;
            b.spriteIds = new int[]{25, 26};
            return b;
         case 16:
            b.musicTrack = 103;
            b.score = 4;
            b.bonusCount = 3;
            b.speedMultiplier = 0.8F;
            b.combo = 2;
            b.elapsed = 1.2F;
            b.moves = 3;
            b.timer = 3.0F;
            b.entities = new ArrayList();
            b.maxLives = -99;
            b.spriteIds = new int[]{25, 26};
            return b;
         case 17:
            b.musicTrack = 103;
            b.score = 4;
            b.bonusCount = 3;
            b.speedMultiplier = 0.8F;
            b.combo = 2;
            b.elapsed = 1.2F;
            b.moves = 3;
            b.timer = 3.0F;
            b.entities = new ArrayList();
            b.maxLives = -99;
            b.spriteIds = new int[]{25, 26};
            return b;
         case 18:
            b.musicTrack = 103;
            b.score = 4;
            b.bonusCount = 3;
            b.speedMultiplier = 0.8F;
            b.combo = 2;
            b.elapsed = 1.2F;
            b.moves = 3;
            b.timer = 3.0F;
            b.entities = new ArrayList();
            b.maxLives = -99;
            b.spriteIds = new int[]{25, 26};
            return b;
         // Same assignments as case 13.
         case 19:
            b.musicTrack = 103;
            b.score = 4;
            b.bonusCount = 3;
            b.speedMultiplier = 0.8F;
            b.combo = 2;
            b.elapsed = 1.2F;
            b.moves = 3;
            b.timer = 3.0F;
            b.entities = new ArrayList();
            b.maxLives = -99;
            b.spriteIds = new int[]{25, 26};
            return b;
         case 20:
            b.musicTrack = 103;
            b.score = 4;
            b.bonusCount = 3;
            b.speedMultiplier = 0.8F;
            b.combo = 2;
            b.elapsed = 1.2F;
            b.moves = 3;
            b.timer = 3.0F;
            b.entities = new ArrayList();
            b.maxLives = -99;
            b.spriteIds = new int[]{25, 26};
            return b;
         case 21:
            b.musicTrack = 103;
            b.score = 4;
            b.bonusCount = 3;
            b.speedMultiplier = 0.8F;
            b.combo = 2;
            b.elapsed = 1.2F;
            b.moves = 3;
            b.timer = 3.0F;
            b.entities = new ArrayList();
            b.maxLives = -99;
            b.spriteIds = new int[]{25, 26};
            return b;
         case 22:
            b.musicTrack = 103;
            b.score = 4;
            b.bonusCount = 3;
            b.speedMultiplier = 0.8F;
            b.combo = 2;
            b.elapsed = 1.2F;
            b.moves = 3;
            b.timer = 3.0F;
            b.entities = new ArrayList();
            b.maxLives = -99;
            b.spriteIds = new int[]{25, 26};
            return b;
         case 23:
            b.musicTrack = 103;
            b.score = 4;
            b.bonusCount = 3;
            b.speedMultiplier = 0.8F;
            b.combo = 2;
            b.elapsed = 1.2F;
            b.moves = 3;
            b.timer = 3.0F;
            b.entities = new ArrayList();
            b.maxLives = -99;
            b.spriteIds = new int[]{25, 26};
            return b;
         case 24:
            b.musicTrack = 103;
            b.score = 4;
            b.bonusCount = 3;
            b.speedMultiplier = 0.8F;
            b.combo = 2;
            b.elapsed = 1.2F;
            b.moves = 3;
            b.timer = 3.0F;
            b.entities = new ArrayList();
            b.maxLives = -99;
            b.spriteIds = new int[]{25, 26};
            return b;
         // Same assignments as case 13.
         case 25:
            b.musicTrack = 103;
            b.score = 4;
            b.bonusCount = 3;
            b.speedMultiplier = 0.8F;
            b.combo = 2;
            b.elapsed = 1.2F;
            b.moves = 3;
            b.timer = 3.0F;
            b.entities = new ArrayList();
            b.maxLives = -99;
            b.spriteIds = new int[]{25, 26};
            return b;
         case 26:
            b.musicTrack = 103;
            b.score = 4;
            b.bonusCount = 3;
            b.speedMultiplier = 0.8F;
            b.combo = 2;
            b.elapsed = 1.2F;
            b.moves = 3;
            b.timer = 3.0F;
            b.entities = new ArrayList();
            b.maxLives = -99;
            b.spriteIds = new int[]{25, 26};
            return b;
         case 27:
            b.musicTrack = 103;
            b.score = 4;
            b.bonusCount = 3;
            b.speedMultiplier = 0.8F;
            b.combo = 2;
            b.elapsed = 1.2F;
            b.moves = 3;
            b.timer = 3.0F;
            b.entities = new ArrayList();
            b.maxLives = -99;
            b.spriteIds = new int[]{25, 26};
            return b;
         // The last listed level; a brd of 29 or more, or of 0 or less, goes to the default below.
         case 28:
            b.musicTrack = 103;
            b.score = 4;
            b.bonusCount = 3;
            b.speedMultiplier = 0.8F;
            b.combo = 2;
            b.elapsed = 1.2F;
            b.moves = 3;
            b.timer = 3.0F;
            b.entities = new ArrayList();
            b.maxLives = -99;
            b.spriteIds = new int[]{25, 26};
            return b;
         // Unlike boards 1 and 2, an unlisted brd here gives null rather than an unfilled config,
         // so a caller that reads fields from the result must check for null first.
         default:
            return null;
         }
      }

      // Reached by every board 1 and board 2 call, whether or not brd matched a case, and by any
      // board value other than 1, 2 or 3. Board 3 calls never get here, because each of their
      // cases returns.
      return b;
   }
}
