/*
 * Runs the application as a state machine keyed by the static byte mode. update() reads the key
 * flags held in ItemLoader, clears the ones it uses and picks the next mode. paint(Graphics) draws
 * the current mode and also moves the startup chain forward: LOGO, INTRO, PRELOADER, LOADING,
 * PRE_GAME, then buildMenus() and MAIN_MENU. setMode changes mode, resets the Game.cursor
 * animation sequence and attaches text panels to Game.currentGroup. All state is static and shared
 * with Game, Scene and the menus, and one path also writes it from a separate thread.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import phone.Midlet;

/**
 * The instance methods update and paint touch only static fields, so every instance shares one
 * mode and one set of menus.
 */
public final class GameController {
  /**
   * These values are used only as switch labels and equality tests, so the jump to 107 and 109 has
   * no effect on behaviour.
   */
  public static final byte LOGO = 1;
  public static final byte INTRO = 2;
  public static final byte PRELOADER = 3;
  public static final byte LOADING = 4;
  public static final byte PRE_GAME = 5;
  public static final byte MAIN_MENU = 6;
  public static final byte OPTIONS = 7;
  public static final byte SUMMARY = 8;
  public static final byte POPUP = 9;
  public static final byte BEFORE_SCENE = 10;
  public static final byte SCENE = 11;
  public static final byte GAMEPLAY = 12;
  public static final byte AT_EXIT = 13;
  public static final byte HELP = 14;
  public static final byte HELP_GAME = 15;
  public static final byte HELP_MENU = 16;
  public static final byte LOAD_COLLECTION = 107;
  public static final byte COLLECTION = 109;
  public static final byte CAMERA = 17;

  /**
   * Chooses the labels of the first two main-menu items in buildMenus and gates the confirm key in
   * COLLECTION; the collection-loading thread sets it back to false.
   */
  public static boolean started = false;

  public static boolean ready = false;
  public static Image logoImage = null;
  public static int logoIndex = 0;
  /**
   * Holds the Midlet.time at which the current logo was loaded; INTRO drops the logo once more
   * than 2500 has passed since then.
   */
  public static long logoShownAt = 0;
  private static Game game = null;
  /**
   * SUMMARY, POPUP and GAMEPLAY paint only while this is set, and then clear it; update sets it
   * after each page change.
   */
  public static boolean redraw = true;
  private static Image splashImage = null;

  /**
   * Mode 0 matches no case, so update and paint do nothing until start() runs.
   */
  public static byte mode = 0;
  /**
   * Main-menu item 0 returns to this mode; SCENE's back key and resumeMode overwrite it.
   */
  public static byte lastMode = SCENE;

  private static Image menuBackground = null;
  public static Menu mainMenu = null;
  private static Menu optionsMenu = null;
  private static Menu helpMenu = null;
  private static SpriteGroup mainPanel = null;
  private static SpriteGroup optionsPanel = null;
  private static int panelWidth = 0;
  /**
   * Help text paged in HELP_GAME and HELP_MENU; HELP assigns it before switching, so paint never
   * sees it unset there.
   */
  private static PageText activeSprite = null;

  public static Resources menuState;
  public static boolean sceneDrawn = false;
  /**
   * cameraPending and sceneDrawn form a handshake: CAMERA sets the first and clears the second,
   * paint in LOAD_COLLECTION sets sceneDrawn, and update then starts the loader thread exactly
   * once.
   */
  public static boolean cameraPending = false;
  public static PageText mapSprite = null;
  /**
   * mapOffsetX comes from Screen.height and is passed as the last drawing coordinate; mapOffsetY
   * comes from Screen.width, and the value 1 makes paint draw a laid-out page instead of one line.
   */
  public static int mapOffsetX = 0, mapOffsetY = 0;

  /**
   * mode is set before ready; starting from mode 0 means the AT_EXIT guard in setMode cannot block
   * this first change.
   */
  public static void start() {
    setMode(LOGO);
    ready = true;
  }

  /**
   * Builds menus, panels and the per-resolution cursor positions; it runs once, after PRE_GAME
   * reports 100% progress, because it reads GameData.texts filled in by loading.
   */
  private static void buildMenus() {
    // When Screen.assetsLoaded is true the background is never loaded here, so the menu paints
    // fall back to a black fill with the menu top at -2.
    if (!Screen.assetsLoaded) {
      menuBackground = Midlet.loadImage("menu", false);
    }
    Scene.reset();
    Resources.load();
    menuState = new Resources();
    // The value -2 stays for heights missing from the switch, the same top that paint uses when
    // there is no background.
    int menuTop = -2;
    // Each supported screen height has its own cursor positions (six x,y pairs, drawn by paint)
    // and a start stage; unknown heights reuse the 220-pixel layout without its top.
    switch (Screen.height) {
    case 116:
      GameData.textBlocks2D = new short[][] { { 17, 60 },
          { 18, 60 }, { 18, 60 }, { 106, 60 }, { 106, 60 }, { 107, 60 } };
      GameData.startStage = -111;
      menuTop = 50;
      break;
    case 128:
      GameData.textBlocks2D = new short[][] { { 18, 73 },
          { 19, 73 }, { 19, 73 }, { 107, 73 }, { 107, 73 }, { 108, 73 } };
      GameData.startStage = 0;
      menuTop = 60;
      break;
    case 142:
      GameData.textBlocks2D = new short[][] { { 6, 68 },
          { 14, 59 }, { 23, 68 }, { 102, 68 }, { 111, 59 }, { 120, 68 } };
      GameData.startStage = 12;
      menuTop = 60;
      break;
    case 149:
      GameData.textBlocks2D = new short[][] { { 6, 72 },
          { 14, 63 }, { 23, 72 }, { 102, 72 }, { 111, 63 }, { 120, 72 } };
      GameData.startStage = 12;
      menuTop = 60;
      break;
    case 160:
      GameData.textBlocks2D = new short[][] { { 6, 83 },
          { 14, 74 }, { 23, 83 }, { 102, 83 }, { 111, 74 }, { 120, 83 } };
      GameData.startStage = 17;
      menuTop = 70;
      break;
    case 176:
      GameData.textBlocks2D = new short[][] { { 7, 99 },
          { 15, 90 }, { 24, 99 }, { 103, 99 }, { 112, 90 }, { 121, 99 } };
      GameData.startStage = 23;
      menuTop = 70;
      break;
    case 204:
      GameData.textBlocks2D = new short[][] { { 7, 95 },
          { 21, 89 }, { 34, 95 }, { 140, 95 }, { 154, 89 }, { 167, 95 } };
      GameData.startStage = 6;
      menuTop = 100;
      break;
    case 208:
      GameData.textBlocks2D = new short[][] { { 7, 97 },
          { 21, 91 }, { 34, 97 }, { 140, 97 }, { 154, 91 }, { 167, 97 } };
      GameData.startStage = 8;
      menuTop = 100;
      break;
    case 220:
      GameData.textBlocks2D = new short[][] { { 7, 95 },
          { 21, 89 }, { 34, 95 }, { 140, 95 }, { 154, 89 }, { 167, 95 } };
      GameData.startStage = 17;
      menuTop = 100;
      break;
    case 299:
      GameData.textBlocks2D = new short[][] { { 10, 116 },
          { 28, 107 }, { 47, 116 }, { 191, 116 }, { 210, 107 }, { 228, 116 } };
      GameData.startStage = 30;
      menuTop = 150;
      break;
    case 320:
      GameData.textBlocks2D = new short[][] { { 10, 127 },
          { 28, 118 }, { 47, 127 }, { 191, 127 }, { 210, 118 }, { 228, 127 } };
      GameData.startStage = 30;
      menuTop = 150;
      break;
    default:
      GameData.textBlocks2D = new short[][] { { 7, 95 },
          { 21, 89 }, { 34, 95 }, { 140, 95 }, { 154, 89 }, { 167, 95 } };
      GameData.startStage = 17;
      break;
    }
    // Passed to Game.paintGroup in SUMMARY and POPUP; for example, a height of 220 with a cell
    // size of 10 gives 22 - 2 = 20.
    panelWidth = Screen.height / Game.cellSize - 2;
    // A one-entry group showing text 2; setMode(SUMMARY) makes it Game.currentGroup.
    mainPanel = new SpriteGroup(1);
    mainPanel.setFromImage(0, 20);
    mainPanel.speakers[0] = GameData.texts[2];
    mainPanel.portraitFrames[0] = 5;
    optionsPanel = new SpriteGroup(1);
    optionsPanel.setFromImage(0, 221);
    optionsPanel.speakers[0] = GameData.texts[4];
    // Item order matches the switch in update: 0 returns to lastMode, 1 goes to BEFORE_SCENE, 2 to
    // SUMMARY, 3 to HELP and 4 to OPTIONS; items 0 and 1 switch labels on started.
    mainMenu = new Menu(new PageText[] { (started ? GameData.texts[227]
        : GameData.texts[0]),
        GameData.texts[(started ? 228 : 1)], GameData.texts[2],
        GameData.texts[222], GameData.texts[5] });
    mainMenu.setPosition(-1, menuTop);
    // While the game is paused, item 0 is hidden and the selection moves to item 1.
    if (Game.paused) {
      mainMenu.setVisible(0, false);
      mainMenu.select(1);
    }
    // Shared by OPTIONS and BEFORE_SCENE, so its selection carries over between them; item 0 is
    // the confirm choice in both.
    optionsMenu = new Menu(new PageText[] { GameData.texts[8],
        GameData.texts[9] });
    optionsMenu.setPosition(-1, menuTop);
    helpMenu = new Menu(new PageText[] { GameData.texts[223],
        GameData.texts[224], GameData.texts[4] });
    helpMenu.setPosition(-1, menuTop);
    // Both help texts are split into pages once, two pixels narrower than the screen and leaving
    // the bottom font row free for the soft-key labels.
    GameData.texts[225].layoutPages(Screen.width - 2,
        Screen.height - PageText.fontHeight - 1 - 2);
    GameData.texts[226].layoutPages(Screen.width - 2,
        Screen.height - PageText.fontHeight - 1 - 2);
  }

  /**
   * After AT_EXIT is reached, every later request is ignored, so that screen stays until the 0 key
   * exits.
   */
  public static void setMode(byte target) {
    System.out.print("Setting mode #" + target + "... ");
    if (mode == AT_EXIT) {
      return;
    }
    mode = target;
    // A null sequence makes Sprite.setSequence play all frames in order; MAIN_MENU uses
    // GameData.codes instead, and modes not listed keep the last sequence.
    if (mode == GAMEPLAY) {
      Game.cursor.setSequence((byte[]) null);
      redraw = true;
    } else if (mode == MAIN_MENU) {
      Game.cursor.setSequence(GameData.codes);
    } else if (mode == SCENE) {
      Game.cursor.setSequence((byte[]) null);
    } else if (mode == SUMMARY) {
      // Text-panel modes attach their group here, and redraw is forced because these modes paint
      // only when it is set.
      Game.cursor.setSequence((byte[]) null);
      Game.currentGroup = mainPanel;
      redraw = true;
    } else if (mode == POPUP) {
      Game.cursor.setSequence((byte[]) null);
      Game.currentGroup = optionsPanel;
      redraw = true;
    }
    System.out.println("done.");
  }

  /**
   * Each branch clears the flags it acted on, so one press acts once; in the menus only one of up,
   * down, confirm and back is handled per call, in that priority.
   */
  public final void update() {
    switch (mode) {
    case LOGO:
      break;
    case INTRO:
      // Fire skips the logos; paint also reaches PRELOADER once no further logo image loads.
      if (ItemLoader.clearKey) {
        Midlet.exit();
      }
      if (ItemLoader.fire) {
        ItemLoader.fire = false;
        setMode(PRELOADER);
      }
      break;
    case PRELOADER:
      if (ItemLoader.clearKey) {
        Midlet.exit();
      }
      break;
    case LOADING:
      if (ItemLoader.clearKey) {
        Midlet.exit();
      }
      break;
    case PRE_GAME:
      if (ItemLoader.clearKey) {
        Midlet.exit();
      }
      break;
    case MAIN_MENU:
      if (ItemLoader.up) {
        mainMenu.selectPrevious();
        ItemLoader.up = false;
      } else if (ItemLoader.down) {
        mainMenu.selectNext();
        ItemLoader.down = false;
      } else if (ItemLoader.fire || ItemLoader.leftSoft || ItemLoader.leftSoftAlt) {
        ItemLoader.leftSoftAlt = false;
        ItemLoader.leftSoft = false;
        ItemLoader.fire = false;
        switch (mainMenu.selected) {
        // When a game has started, script 27 is queued before returning to the stored mode.
        case 0:
          if (started) {
            ScriptRunner.queueScript((byte) 27);
          }
          setMode(lastMode);
          break;
        case 1:
          setMode(BEFORE_SCENE);
          break;
        case 2:
          setMode(SUMMARY);
          break;
        case 3:
          setMode(HELP);
          break;
        case 4:
          setMode(OPTIONS);
          break;
        default:
          Midlet.log("Wron item: " + mainMenu.selected);
          break;
        }
      } else if (ItemLoader.rightSoft || ItemLoader.rightSoftAlt) {
        ItemLoader.rightSoft = false;
        ItemLoader.rightSoftAlt = false;
        setMode(OPTIONS);
      }
      break;
    case OPTIONS:
      if (ItemLoader.up) {
        optionsMenu.selectPrevious();
        ItemLoader.up = false;
      } else if (ItemLoader.down) {
        optionsMenu.selectNext();
        ItemLoader.down = false;
      } else if (ItemLoader.fire || ItemLoader.leftSoft || ItemLoader.leftSoftAlt) {
        ItemLoader.leftSoftAlt = false;
        ItemLoader.leftSoft = false;
        ItemLoader.fire = false;
        if (optionsMenu.selected == 0) {
          Scene.setVisible(false);
          // first item confirms leaving the application
          Midlet.exit();
        } else {
          setMode(MAIN_MENU);
        }
      } else if (ItemLoader.rightSoft || ItemLoader.rightSoftAlt) {
        ItemLoader.rightSoft = false;
        ItemLoader.rightSoftAlt = false;
        setMode(MAIN_MENU);
      }
      break;
    case SUMMARY:
    case POPUP:
      if (ItemLoader.right || ItemLoader.rightSoft || ItemLoader.fire
          || ItemLoader.rightSoftAlt) {
        ItemLoader.rightSoftAlt = false;
        ItemLoader.fire = false;
        ItemLoader.rightSoft = false;
        ItemLoader.right = false;
        // currentPage counts from 1. For a group of two texts with three pages each: on text 0 at
        // page 3, current+1 is 1, not 2, so current becomes 1; on text 1 at page 3 the group
        // rewinds and the menu opens.
        PageText page = Game.currentGroup.pages[Game.currentGroup.current];
        if (page.currentPage == page.pageCount) {
          if (Game.currentGroup.current + 1 == Game.currentGroup.count) {
            // last page of the last text: rewind the group and leave
            setMode(MAIN_MENU);
            for (int k = Game.currentGroup.count; --k >= 0;) {
              Game.currentGroup.pages[k].currentPage = 1;
            }
            Game.currentGroup.current = 0;
            // Cleared after rewinding, so the next SUMMARY or POPUP entry gets its group again
            // from setMode.
            Game.currentGroup = null;
            // Leaves the mode switch without setting redraw; MAIN_MENU paints on every call
            // anyway.
            break;
          }
          ++Game.currentGroup.current;
        } else {
          page.nextPage();
        }
        redraw = true;
      } else if (ItemLoader.left || ItemLoader.leftSoft || ItemLoader.leftSoftAlt) {
        ItemLoader.leftSoftAlt = false;
        ItemLoader.leftSoft = false;
        ItemLoader.left = false;
        // When prevPage reports no move, the previous text is shown; that text keeps the page it
        // was left on.
        if (!Game.currentGroup.pages[Game.currentGroup.current].prevPage()) {
          if (Game.currentGroup.current > 0) {
            --Game.currentGroup.current;
            redraw = true;
          }
        } else {
          redraw = true;
        }
      }
      break;
    // Reuses optionsMenu: item 0 starts a new game, clears the pause flag, hides the scene and
    // enters SCENE.
    case BEFORE_SCENE:
      if (ItemLoader.up) {
        optionsMenu.selectPrevious();
        ItemLoader.up = false;
      } else if (ItemLoader.down) {
        optionsMenu.selectNext();
        ItemLoader.down = false;
      } else if (ItemLoader.fire || ItemLoader.leftSoft || ItemLoader.leftSoftAlt) {
        ItemLoader.leftSoftAlt = false;
        ItemLoader.leftSoft = false;
        ItemLoader.fire = false;
        if (optionsMenu.selected == 0) {
          Game.newGame();
          Game.paused = false;
          Scene.setVisible(false);
          setMode(SCENE);
        } else {
          setMode(MAIN_MENU);
        }
      } else if (ItemLoader.rightSoft || ItemLoader.rightSoftAlt) {
        ItemLoader.rightSoft = false;
        ItemLoader.rightSoftAlt = false;
        setMode(MAIN_MENU);
      }
      break;
    // Game.pauseScene runs on every update here; the back key stores SCENE in lastMode so menu
    // item 0 can return to it.
    case SCENE:
      Game.pauseScene();
      if (ItemLoader.rightSoft || ItemLoader.rightSoftAlt) {
        ItemLoader.rightSoft = false;
        ItemLoader.rightSoftAlt = false;
        lastMode = mode;
        mainMenu.setVisible(0, true);
        mainMenu.select(0);
        setMode(MAIN_MENU);
      }
      break;
    // All input in this mode is left to Game.runScene.
    case GAMEPLAY:
      Game.runScene();
      break;
    case AT_EXIT:
      // The '0' key, matching the "[0] for exit" text drawn in paint().
      if (ItemLoader.keyCode == Canvas.KEY_NUM0) {
        Midlet.exit();
      }
      break;
    // Items 0 and 1 pick texts 225 and 226 before the switch, so paint has a text to show; item 2
    // opens POPUP with optionsPanel.
    case HELP:
      if (ItemLoader.up) {
        helpMenu.selectPrevious();
        ItemLoader.up = false;
      } else if (ItemLoader.down) {
        helpMenu.selectNext();
        ItemLoader.down = false;
      } else if (ItemLoader.fire || ItemLoader.leftSoft || ItemLoader.leftSoftAlt) {
        ItemLoader.leftSoftAlt = false;
        ItemLoader.leftSoft = false;
        ItemLoader.fire = false;
        switch (helpMenu.selected) {
        case 0:
          activeSprite = GameData.texts[225];
          setMode(HELP_GAME);
          break;
        case 1:
          activeSprite = GameData.texts[226];
          setMode(HELP_MENU);
          break;
        case 2:
          setMode(POPUP);
          break;
        default:
          Midlet.log("Wron item: " + helpMenu.selected);
          break;
        }
      } else if (ItemLoader.rightSoft || ItemLoader.rightSoftAlt) {
        ItemLoader.rightSoft = false;
        ItemLoader.rightSoftAlt = false;
        setMode(MAIN_MENU);
      }
      break;
    case HELP_GAME:
    case HELP_MENU:
      if (ItemLoader.right || ItemLoader.rightSoftAlt || ItemLoader.fire
          || ItemLoader.rightSoft) {
        ItemLoader.rightSoft = false;
        ItemLoader.fire = false;
        ItemLoader.rightSoftAlt = false;
        ItemLoader.right = false;
        // Moving past the last page returns to HELP and rewinds the text to page 1, so the next
        // visit starts at the top.
        if (activeSprite.currentPage == activeSprite.pageCount) {
          setMode(HELP);
          activeSprite.currentPage = 1;
        } else {
          activeSprite.nextPage();
          redraw = true;
        }
      } else if (ItemLoader.left || ItemLoader.leftSoft || ItemLoader.leftSoftAlt) {
        ItemLoader.leftSoftAlt = false;
        ItemLoader.leftSoft = false;
        ItemLoader.left = false;
        if (activeSprite.prevPage()) {
          redraw = true;
        }
      }
      break;
    // Runs for one update only. With a height of 220, a line step of 12, a width of 176 and a text
    // 100 pixels wide, the text is drawn at 38 across and 104 down; the mode then waits in
    // LOAD_COLLECTION.
    case CAMERA:
      cameraPending = true;
      sceneDrawn = false;
      mapSprite = GameData.texts[231];
      mapOffsetX = (Screen.height - PageText.lineStep) >> 1;
      mapOffsetY = (Screen.width - mapSprite.pixelWidth) >> 1;
      setMode(LOAD_COLLECTION);
      break;
    case LOAD_COLLECTION:
      // Waits until paint has shown the waiting text once; clearing cameraPending first stops a
      // second thread from starting.
      if (cameraPending && sceneDrawn) {
        cameraPending = false;
        // The check and setup run on a new thread, so this update returns at once; the thread
        // writes the static fields that paint reads.
        Runnable initCollection = new Runnable() {
          public final void run() {
            // On success text 232 is centred, the game flags are reset and the first two menu
            // labels go back to the ones buildMenus uses when started is false.
            if (Resources.isLoaded()) {
              mapSprite = GameData.texts[232];
              mapOffsetX = (Screen.height - PageText.lineStep) >> 1;
              mapOffsetY = (Screen.width - mapSprite.pixelWidth) >> 1;
              System.gc();
              started = false;
              Game.busy = false;
              Game.paused = false;
              Scene.setVisible(false);
              mainMenu.setItem(0, GameData.texts[0]);
              mainMenu.setItem(1, GameData.texts[1]);
              mainMenu.setVisible(0, true);
              mainMenu.select(0);
            } else {
              // Otherwise text 233 is laid out into pages and centred as a block; if countPages
              // gives 5 with a height of 220 and a line step of 12, the top is (220 - 60) >> 1 =
              // 80.
              mapSprite = new PageText(GameData.texts[233].codes);
              mapSprite.layoutPages(Screen.width - 2,
                  Screen.height - PageText.lineStep - 2);
              mapOffsetX = (Screen.height - (PageText.lineStep * mapSprite
                  .countPages(Screen.width - 2))) >> 1;
              mapOffsetY = 1;
            }
            // Drops keys pressed while loading, so they do not act once COLLECTION starts.
            ItemLoader.clearInput();
            setMode(COLLECTION);
          }
        };
        Thread initCollection2 = new Thread(initCollection);
        initCollection2.start();
      }
      break;
    // The right soft key always returns to the menu; confirm acts only when started is set,
    // exiting when Midlet.isLoaded accepts Resources.dataFile.
    case COLLECTION:
      if (ItemLoader.rightSoftAlt || ItemLoader.rightSoft) {
        ItemLoader.clearInput();
        setMode(MAIN_MENU);
      } else if (started) {
        if (ItemLoader.leftSoft || ItemLoader.leftSoftAlt || ItemLoader.fire) {
          try {
            if (Midlet.isLoaded(Resources.dataFile)) {
              Midlet.exit();
            } else {
              ItemLoader.clearInput();
              setMode(MAIN_MENU);
            }
          } catch (Exception e) {
            ItemLoader.clearInput();
            setMode(MAIN_MENU);
          }
        }
      }
      break;
    }
  }

  /**
   * Besides drawing, the LOGO, INTRO, PRELOADER, LOADING and PRE_GAME cases poll loading and
   * change mode, so startup moves forward only as paint is called.
   */
  public final void paint(Graphics g) {
    switch (mode) {
    case LOGO:
      g.setColor(0xffffff);
      g.setClip(0, 0, Screen.width, Screen.height);
      g.fillRect(0, 0, Screen.width, Screen.height);
      setMode(INTRO);
      break;
    case INTRO:
      if (logoImage != null) {
        // The logo is dropped once it has been shown for more than 2500; the null check below then
        // loads the next index in the same call.
        if ((Midlet.time - logoShownAt) > 2500) {
          logoImage = null;
          System.gc();
        } else {
          g.setColor(0xffffff);
          g.fillRect(0, 0, Screen.width, Screen.height);
          g.drawImage(logoImage, Screen.width >> 1, Screen.height >> 1,
              Graphics.HCENTER | Graphics.VCENTER);
        }
      }
      if (logoImage == null) {
        System.gc();
        // Logos load by increasing index (logo0, logo1, ...) until loadImage returns null, which
        // ends the intro.
        logoImage = Midlet.loadImage("logo" + logoIndex, false);
        if (logoImage != null) {
          logoShownAt = Midlet.time;
          ++logoIndex;
        } else {
          setMode(PRELOADER);
        }
      }
      break;
    case PRELOADER:
      System.gc();
      // The splash is drawn once and kept only when Screen.keepSplash is set, for the LOADING and
      // PRE_GAME redraws.
      splashImage = Midlet.loadImage("splash", false);
      if (splashImage != null) {
        g.setColor(0x000000);
        g.fillRect(0, 0, Screen.width, Screen.height);
        g.drawImage(splashImage, Screen.width >> 1, Screen.height >> 1,
            Graphics.HCENTER | Graphics.VCENTER);
        if (!Screen.keepSplash) {
          splashImage = null;
          System.gc();
        }
      }
      setMode(LOADING);
      break;
    case LOADING:
      short progInit = Midlet.loadProgress();
      if (Screen.keepSplash) {
        g.drawImage(splashImage, Screen.width >> 1, Screen.height >> 1,
            Graphics.HCENTER | Graphics.VCENTER);
      }
      g.setColor(0xFFB43C);
      // LOADING fills the first half of the bar and PRE_GAME the second. With a width of 176 the
      // bar spans 164 pixels: 82 at the end of LOADING, and 164 when PRE_GAME reaches 100.
      g.fillRect(6, Screen.height - 3, (Screen.width - 12) * progInit / 200, 2);
      // Only an exact 100 loads the fonts and builds the Game stored in game.
      if (progInit == 100) {
        PageText.loadFonts(Screen.fontNames);
        game = new Game();
        setMode(PRE_GAME);
      }
      break;
    case PRE_GAME:
      short progGame = Game.loadProgress();
      if (Screen.keepSplash) {
        g.drawImage(splashImage, Screen.width >> 1, Screen.height >> 1,
            Graphics.HCENTER | Graphics.VCENTER);
      }
      g.setColor(0xFFB43C);
      g.fillRect(6, Screen.height - 3, (Screen.width - 12)
          * (progGame + 100) / 200, 2);
      if (progGame == 100) {
        if (Screen.keepSplash) {
          splashImage = null;
          System.gc();
        }
        // Runs here because buildMenus reads GameData.texts, which this loading fills.
        buildMenus();
        setMode(MAIN_MENU);
      }
      break;
    case MAIN_MENU:
      if (menuBackground != null) {
        g.drawImage(menuBackground, 0, 0, 0);
        // The cursor is drawn at each stored position, advancing one frame between positions so
        // neighbours differ; with six positions and the extra step there are seven advances per
        // paint, which shifts the next paint's starting frame.
        int locateCursor = GameData.textBlocks2D.length;
        while (--locateCursor >= 0) {
          Game.cursor.setPosition(GameData.textBlocks2D[locateCursor][0],
              GameData.textBlocks2D[locateCursor][1]);
          Game.cursor.paint(g);
          Game.cursor.nextFrame();
        }
        Game.cursor.nextFrame();
      } else {
        g.setColor(0x000000);
        g.fillRect(0, 0, Screen.width, Screen.height);
        // Without a background the menu uses the fallback top of -2.
        mainMenu.setPosition(-1, -2);
      }
      mainMenu.paint(g);
      drawSoftKeys(g, 16, 5);
      break;
    case OPTIONS:
    case BEFORE_SCENE:
      if (menuBackground != null) {
        g.drawImage(menuBackground, 0, 0, 0);
      } else {
        g.setColor(0x000000);
        g.fillRect(0, 0, Screen.width, Screen.height);
        optionsMenu.setPosition(-1, -2);
      }
      optionsMenu.paint(g);
      drawSoftKeys(g, 16, 7);
      break;
    case SUMMARY:
    case POPUP:
      // Panel text is repainted only after a page change or a mode switch has set redraw.
      if (redraw) {
        g.setColor(0x000000);
        g.fillRect(0, 0, Screen.width, Screen.height);
        Game.paintGroup(g, panelWidth);
        redraw = false;
      }
      break;
    case SCENE:
      Game.paintGame(g);
      break;
    case GAMEPLAY:
      if (redraw) {
        Game.paintGame(g);
        // Game.selection is passed where the panel modes pass panelWidth.
        Game.paintGroup(g, Game.selection);
        redraw = false;
      }
      break;
    // The '0' key handled in update is the only way out of this screen.
    case AT_EXIT:
      g.setColor(0x000000);
      g.setClip(0, 0, Screen.width, Screen.height);
      g.fillRect(0, 0, Screen.width, Screen.height);
      g.setColor(0xFFFFFF);
      g.drawString(Midlet.title, 1, 1, 0);
      g.drawString("[0] for exit", Screen.width >> 1, Screen.height - 20, 0);
      break;
    case HELP:
      if (menuBackground != null) {
        g.drawImage(menuBackground, 0, 0, 0);
        int helpMenuCursor = GameData.textBlocks2D.length;
        while (--helpMenuCursor >= 0) {
          Game.cursor.setPosition(GameData.textBlocks2D[helpMenuCursor][0],
              GameData.textBlocks2D[helpMenuCursor][1]);
          Game.cursor.paint(g);
          Game.cursor.nextFrame();
        }
        Game.cursor.nextFrame();
      } else {
        g.setColor(0x000000);
        g.fillRect(0, 0, Screen.width, Screen.height);
        helpMenu.setPosition(-1, -2);
      }
      helpMenu.paint(g);
      drawSoftKeys(g, 16, 7);
      break;
    case HELP_GAME:
    case HELP_MENU:
      g.setColor(0x000000);
      g.setClip(0, 0, Screen.width, Screen.height);
      g.fillRect(0, 0, Screen.width, Screen.height);
      activeSprite.drawPage(g, 1, 1);
      // A label index of -1 hides that side: the last page shows label 5 on the right and label 7
      // on the left when there are earlier pages; the first page shows only 17, and middle pages
      // show 7 and 17.
      if (activeSprite.currentPage == activeSprite.pageCount) {
        if (activeSprite.pageCount > 1) {
          drawSoftKeys(g, 7, 5);
        } else {
          drawSoftKeys(g, -1, 5);
        }
      } else if (activeSprite.currentPage == 1) {
        drawSoftKeys(g, -1, 17);
      } else {
        drawSoftKeys(g, 7, 17);
      }
      break;
    case LOAD_COLLECTION:
    case COLLECTION:
      g.setColor(0x000000);
      g.setClip(0, 0, Screen.width, Screen.height);
      g.fillRect(0, 0, Screen.width, Screen.height);
      if (mapOffsetY == 1) {
        mapSprite.drawPage(g, 1, mapOffsetX);
      } else {
        mapSprite.drawText(g, mapOffsetY, mapOffsetX);
      }
      // In LOAD_COLLECTION, the first paint sets sceneDrawn for update's handshake; COLLECTION
      // shows label 8 on the left only while started is set, matching update's confirm check.
      if (mode != LOAD_COLLECTION) {
        drawSoftKeys(g, (started ? 8 : -1), 7);
      } else {
        sceneDrawn = true;
      }
      break;
    }
  }

  /**
   * A negative index skips that side; the right label is right-aligned by its pixelWidth, so a
   * width of 176 and a label 40 pixels wide put it at x 135, one pixel above the bottom font row.
   */
  private static void drawSoftKeys(Graphics g, int left, int right) {
    if (left >= 0) {
      GameData.texts[left].drawText(g, 1, Screen.height - PageText.fontHeight
          - 1);
    }
    if (right >= 0) {
      GameData.texts[right].drawText(g, Screen.width
          - GameData.texts[right].pixelWidth - 1, Screen.height
          - PageText.fontHeight - 1);
    }
  }

  /**
   * Only SCENE and GAMEPLAY react: the mode is remembered and the menu opens with item 0 visible
   * and selected so it can return there.
   */
  public static void resumeMode() {
    if ((mode == SCENE) || (mode == GAMEPLAY)) {
      lastMode = mode;
      setMode(MAIN_MENU);
      mainMenu.setVisible(0, true);
      mainMenu.select(0);
    }
  }

  public static void requestRedraw() {
    redraw = true;
  }
}
