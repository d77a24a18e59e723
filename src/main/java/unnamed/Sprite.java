package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * <p>
 * <b>Sprite</b> class describes display object (e.g. image) which can be
 * animated with different ways and moved over the screen.
 * </p>
 * <p>
 * To create single Sprite object you will need the constructors:
 * <ul>
 * <li>Sprite(image, frameW, frameH) for equal size frames</li>
 * <li>Sprite(image, sourceRects) for rectangularly cut images</li>
 * <li>Sprite(image, sourceFrames, frameRegions) for frames composed of
 * several parts</li>
 * </ul>
 * </p>
 * Later <b>Sprite</b> object can be copied with the method copy().
 * <p>
 * To animate Sprite manually call method nextFrame().
 * </p>
 * <p>
 * Other methods are used to manipulate a single Sprite like move, change
 * sequence, paint etc.
 * </p>
 */
public final class Sprite {

  private Image[] images = null;
  private Image image = null;
  public short frameWidth, frameHeight;
  public short[][] sourceRects = null;
  public short[][] sourceFrames = null;
  public byte[][][] frameRegions = null;
  private byte frameCount;
  public byte frameIndex;
  public byte[] sequence = null;
  /**
   * Offset from the position to the top-left corner of the drawn frame.
   */
  private short anchorX, anchorY;
  public short x, y;
  /**
   * Drawing transform passed to Blitter; 2 is treated as horizontally mirrored by setAnchor and
   * paint.
   */
  public byte type;

  private void reset() {
    frameWidth = 0;
    frameHeight = 0;
    frameCount = 0;
    anchorX = 0;
    anchorY = 0;
    x = 0;
    y = 0;
    frameIndex = 0;
    type = 0;
  }

  /**
   * Returns copy of this Sprite.
   * 
   * @return copied sprite.
   */
  public final Sprite copy() {
    Sprite klone = new Sprite();
    klone.image = image;
    klone.images = images;
    klone.sourceRects = sourceRects;
    klone.sourceFrames = sourceFrames;
    klone.frameRegions = frameRegions;
    // The sequence array is copied so the copy can change its frame order independently; images
    // and frame tables stay shared.
    klone.sequence = new byte[sequence.length];
    for (int i = sequence.length; --i >= 0;) {
      klone.sequence[i] = sequence[i];
    }
    klone.frameWidth = frameWidth;
    klone.frameHeight = frameHeight;
    klone.frameIndex = frameIndex;
    klone.frameCount = frameCount;
    klone.x = x;
    klone.y = y;
    klone.anchorX = anchorX;
    klone.anchorY = anchorY;
    klone.type = type;
    return klone;
  }

  private Sprite() {
  }

  /**
   * @param image -
   *        whole image
   * @param frameW -
   *        one rectangular frame width
   * @param frameH -
   *        one rectangular frame height
   */
  public Sprite(Image image, short frameW, short frameH) {
    reset();
    this.image = image;
    this.frameWidth = frameW;
    this.frameHeight = frameH;
    // Frames are laid out side by side; the count is the whole frames that fit, and the cast to
    // byte limits it to 127.
    this.frameCount = (byte) (image.getWidth() / frameW);
    setSequence((byte[]) null);
  }

  /**
   * @param image -
   *        whole image
   * @param sourceRects -
   *        set of frames in format [0] - x, [1] - y, [2] - width, [3] - height
   */
  public Sprite(Image image, short[][] sourceRects) {
    reset();
    this.image = image;
    this.sourceRects = sourceRects;
    this.frameCount = (byte) sourceRects.length;
    byte[] seq = new byte[frameCount];
    for (byte i = 0; i < frameCount; ++i) {
      seq[i] = i;
    }
    setSequence(seq);
  }

  /**
   * @param image -
   *        whole image
   * @param sourceFrames -
   *        set of frames in format [0] - x, [1] - y, [2] - width, [3] - height
   * @param frameRegions -
   *        parts of each frame, every part as [0] - source frame index,
   *        [1] - x offset, [2] - y offset
   */
  public Sprite(Image image, short[][] sourceFrames, byte[][][] frameRegions) {
    reset();
    this.image = image;
    this.sourceFrames = sourceFrames;
    this.frameRegions = frameRegions;
    this.frameCount = (byte) frameRegions.length;
    byte[] seq = new byte[frameCount];
    for (byte i = 0; i < frameCount; ++i) {
      seq[i] = i;
    }
    setSequence(seq);
  }

  /**
   * Sets [x-y] anchor coordinates.
   * 
   * @param ax -
   *        anchor x
   * @param ay -
   *        anchor y
   */
  public final void setAnchor(short ax, short ay) {
    this.anchorX = ax;
    this.anchorY = ay;
    // mirrored sprites measure the anchor from the right edge
    if ((type == 2) && (sourceFrames == null)) {
      // Uses the current frame's width when frames are separate images, so the anchor should be
      // set again if that width changes between frames.
      anchorX = (short) ((image == null ? images[sequence[frameIndex]]
          .getWidth() : frameWidth) - anchorX);
    }
  }

  /**
   * Sets new [x-y] position.
   * 
   * @param x -
   *        x coordinate
   * @param y -
   *        y coordinate
   */
  public final void setPosition(short x, short y) {
    this.x = x;
    this.y = y;
  }

  /**
   * Sets new sequence for frames.
   * 
   * @param newSequence -
   *        indices for frames in right order
   */
  public final void setSequence(byte[] newSequence) {
    // null means play every frame once in order, 0..frameCount-1.
    if (newSequence == null) {
      newSequence = new byte[frameCount];
      for (byte i = 0; i < frameCount; ++i) {
        newSequence[i] = i;
      }
    }
    this.sequence = newSequence;
    frameIndex = 0;
  }

  /**
   * Shows next frame.
   * 
   * @return 'true' if frame sequence completed else 'false'
   */
  public final boolean nextFrame() {
    // Wraps back to frame 0 and returns true when it passes the end of the sequence.
    if (++frameIndex >= sequence.length) {
      frameIndex = 0;
      return true;
    }
    return false;
  }

  /**
   * Paints sprite on the current Screen graphics with anchor point.
   * 
   * @param g -
   *        target Graphics
   */
  public final void paint(Graphics g) {
    short x0 = (short) (x - anchorX), y0 = (short) (y - anchorY);
    int i, lim;
    Image image = null;
    int sourceX = 0, sourceY = 0, sourceWidth = 0, sourceHeight = 0;
    if (this.image == null) {
      image = images[sequence[frameIndex]];
      sourceWidth = image.getWidth();
      sourceHeight = image.getHeight();
      Blitter.draw(g, image, sourceX, sourceY, sourceWidth, sourceHeight, type,
          x0, y0);
    } else {
      if (sourceFrames != null) {
        byte[][] tree = frameRegions[sequence[frameIndex]];
        short[] part = null;
        // The last entry of each region list is never drawn, because the loop stops one short of
        // tree.length.
        for (i = 0, lim = tree.length - 1; i < lim; ++i) {
          part = sourceFrames[tree[i][0]];
          // mirrored parts are reflected around the sprite's x position
          Blitter.draw(g, this.image, part[0],
                part[1], part[2], part[3],
                type, type != 2 ? x0 + tree[i][1]
                    : (x << 1) - (x0 + tree[i][1]) - part[2],
                y0 + tree[i][2]);
        }
      } else {
        if (sourceRects == null) {
          // Fixed-size frames: x is the frame number times frameWidth, for example frame 3 at
          // width 16 starts at x 48.
          sourceX = sequence[frameIndex] * frameWidth;
          sourceY = 0;
          sourceWidth = frameWidth;
          sourceHeight = frameHeight;
        } else {
          short[] rect = sourceRects[sequence[frameIndex]];
          sourceX = rect[0];
          sourceY = rect[1];
          sourceWidth = rect[2];
          sourceHeight = rect[3];
        }
        Blitter.draw(g, this.image, sourceX, sourceY, sourceWidth, sourceHeight,
            type, x0, y0);
      }
    }
  }

    /**
  * Paints sprite centred in a box of the given size.
  * 
  * @param g -
  *        target Graphics
  * @param bounds_w -
  *        base object's width
  * @param bounds_h -
  *        base object's height
  */
  public final void paintAt(Graphics g, int bounds_w, int bounds_h) {
    short x0 = (short) (x - anchorX), y0 = (short) (y - anchorY);
    Image image = null;
    int sourceX = 0, sourceY = 0, sourceWidth = 0, sourceHeight = 0;
    if (this.image == null) {
      image = images[sequence[frameIndex]];
      sourceWidth = image.getWidth();
      sourceHeight = image.getHeight();
      Blitter.draw(g, image, sourceX, sourceY, sourceWidth, sourceHeight, type,
          x0, y0);
    } else if (sourceRects != null) {
      short[] rect = sourceRects[sequence[frameIndex]];
      sourceX = rect[0];
      sourceY = rect[1];
      sourceWidth = rect[2];
      sourceHeight = rect[3];
      // Only the rectangle-based path centres the frame in the box; the other paths draw at the
      // anchored position and ignore the bounds.
      Blitter.draw(g, this.image, sourceX, sourceY, sourceWidth, sourceHeight, 
          type, x0 + ((bounds_w - rect[2]) >> 1), y0 + ((bounds_h - rect[3]) >> 1));
    } else if (sourceFrames != null) {
      // frames composed of parts are drawn as paint() draws them
      paint(g);
    } else {
      sourceX = sequence[frameIndex] * frameWidth;
      sourceY = 0;
      sourceWidth = frameWidth;
      sourceHeight = frameHeight;
      Blitter.draw(g, this.image, sourceX, sourceY, sourceWidth, sourceHeight,
          type, x0, y0);
    }
  }
}
