#!/usr/bin/env python3
"""Writes the game's resources into src/main/resources/res from tools/texts.txt:
blank one-colour placeholder images, the bitmap font (a plain box per glyph), the texts
as that font's glyph codes, and the settings. Run: python3 tools/makeres.py"""
import os, struct, zlib

HERE = os.path.dirname(os.path.abspath(__file__))
OUT = os.path.join(HERE, '..', 'src', 'main', 'resources', 'res')

def png(width, height, rgba_at):
    rows = b''.join(b'\0' + b''.join(bytes(rgba_at(x, y)) for x in range(width)) for y in range(height))
    chunk = lambda kind, data: struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', width, height, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))

def write(name, data):
    with open(os.path.join(OUT, name), 'wb') as f:
        f.write(data)

# name: (width, height, colour); each as big as the rect tables that cut it need
IMAGES = {
    'logo0': (96, 48, (255, 180, 60)), 'splash': (176, 120, (60, 90, 160)), 'menu': (176, 220, (30, 30, 70)),
    'ui': (74, 28, (200, 200, 80)), 'items': (212, 64, (80, 200, 200)), 'player': (256, 256, (60, 120, 240)),
    'actor0': (256, 75, (200, 80, 80)), 'actor1': (119, 60, (80, 200, 80)), 'actor2': (62, 79, (200, 80, 200)),
    'actor3': (170, 105, (240, 160, 80)), 'actor4': (119, 63, (160, 160, 240)), 'actor5': (203, 66, (240, 80, 120)),
    'actor6': (155, 51, (120, 240, 160)), 'actor7': (162, 136, (200, 200, 200)), 'actor8': (41, 14, (240, 240, 120)),
    'tsl1': (24, 24, (70, 60, 50)), 'tsl2': (24, 24, (50, 60, 70)),
}

GLYPH_W, GLYPH_H = 5, 7
CHARS = ''.join(chr(c) for c in range(33, 127) if chr(c) != '^')

def font():
    picture = png(len(CHARS) * GLYPH_W, GLYPH_H,
                  lambda x, y: (230, 230, 230, 255) if x % GLYPH_W < GLYPH_W - 1 and y < GLYPH_H - 1 else (0, 0, 0, 0))
    data = struct.pack('>b', len(CHARS)) + b''.join(struct.pack('>H', ord(c)) for c in CHARS)
    data += b''.join(struct.pack('>hh', i * GLYPH_W, GLYPH_W) for i in range(len(CHARS)))
    return data + struct.pack('>h', len(picture)) + picture

def codes(text):
    return [-2 if c == '^' else CHARS.index(c) if c in CHARS else -1 for c in text]

def shorts(values):
    return struct.pack('>h', len(values)) + b''.join(struct.pack('>h', v) for v in values)

def texts():
    numbered, items = {}, {}
    for line in open(os.path.join(HERE, 'texts.txt'), encoding='utf-8'):
        key, _, text = line.rstrip('\n').partition('=')
        if key.startswith('item'):
            items[int(key[4:])] = text.split('|')
        elif key.strip():
            numbered[int(key)] = text
    data = struct.pack('>hh', len(items), 2)
    for i in range(len(items)):
        data += b''.join(shorts(codes(t)) for t in items[i])
    data += struct.pack('>h', 234)
    return data + b''.join(shorts(codes(numbered.get(i, 'text %d' % i))) for i in range(234))

if __name__ == '__main__':
    os.makedirs(OUT, exist_ok=True)
    for name, (w, h, colour) in IMAGES.items():
        write(name + '.png', png(w, h, lambda x, y: colour + (255,)))
    write('font0', font())
    write('texts', texts())
    # the menus' music: a blank placeholder, one silent bar
    write('theme.mid', b'MThd' + struct.pack('>IHHH', 6, 0, 1, 96)
          + b'MTrk' + struct.pack('>I', 5) + b'\x83\x00\xff\x2f\x00')
    write('settings.cfg', b'keepSplash=0\r\nnoMenuBackground=0\r\n')
