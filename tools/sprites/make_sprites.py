#!/usr/bin/env python3
"""Writes the sprite and animation data of src/main/assets: the .GT sheets (read by
gtantra.GTantra), the .tl ground maps (gtantra.TileMapInfo), the .clips animation groups
(animlib.ENUtil) and their .modules image packs (animlib.ImagePack), in the text formats that
those classes document.

All art is plain solid shapes: rectangles and ellipses. Players are stick figures of a few
shapes; the shirt is a "kit" module that takes the team colour of the palette chosen before Load
(palettes 0-15 are the teams in PlayerManager order, 16 the test-match whites). Batsmen wear
white pads and a navy helmet, the keeper orange gloves, fielders caps, the umpire a black hat.
Shapes are drawn at the 1280x800 design size; the groups are scaled by the code that loads them.

Run from anywhere: python3 tools/sprites/make_sprites.py
"""
import math
import os

HERE = os.path.dirname(os.path.abspath(__file__))
ASSETS = os.path.join(HERE, '..', '..', 'src', 'main', 'assets')

# Team colours in PlayerManager order (India .. UAE), then 16 for test matches.
TEAM_COLOURS = [0xFF2F80ED, 0xFF1B8A3A, 0xFFF2C400, 0xFF00594F, 0xFF14285A, 0xFFFF7A00,
                0xFF6BA539, 0xFF3B2F8F, 0xFF7A1F2B, 0xFFC62828, 0xFF0097A7, 0xFFFF5252,
                0xFF222222, 0xFF5D4037, 0xFF6A1B9A, 0xFF26A69A, 0xFFF5F5F0]

SKIN, HAIR, SHOE = 0xFFC68642, 0xFF3E2723, 0xFF263238
PAD, HELMET, BAT, GRIP = 0xFFF5F5F5, 0xFF1A237E, 0xFFE0C28A, 0xFF424242
TROUSERS, BALL, GLOVE = 0xFFE8E8E8, 0xFFC62828, 0xFFE65100
CLEAR = 0x00000000


def c(v):
    return '#%08X' % (v & 0xFFFFFFFF)


def lerp(a, b, t):
    return a + (b - a) * t


def write(name, lines):
    with open(os.path.join(ASSETS, name), 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')


# ----------------------------------------------------------------------------------------------
# .GT sheets

class Sheet:
    """A .GT file being built; equal modules and equal frames are written once."""

    def __init__(self, comment):
        self.head = ['# ' + line for line in comment.split('\n')]
        self.modules, self.module_lines = {}, []
        self.frames, self.frame_lines = {}, []
        self.anim_lines = []
        self.used_modules, self.used_frames = set(), set()

    def palettes(self):
        self.head += ['palette %d %s' % (i, c(v)) for i, v in enumerate(TEAM_COLOURS)]

    def module(self, w, h, colour, oval=False, kit=False, mid=None):
        key = (max(1, int(round(w))), max(1, int(round(h))), colour, oval, kit)
        if mid is None and key in self.modules:
            return self.modules[key]
        if mid is None:
            mid = 0
            while mid in self.used_modules:
                mid += 1
        self.used_modules.add(mid)
        self.modules.setdefault(key, mid)
        self.module_lines.append('module %d %d %d %s%s%s' % (mid, key[0], key[1], c(colour),
                                                             ' oval' if oval else '', ' kit' if kit else ''))
        return mid

    def frame(self, parts, colls=(), fid=None):
        parts = tuple((m, int(round(x)), int(round(y))) for m, x, y in parts)
        colls = tuple(tuple(int(round(v)) for v in r) for r in colls)
        key = (parts, colls)
        if fid is None and key in self.frames:
            return self.frames[key]
        if fid is None:
            fid = 0
            while fid in self.used_frames:
                fid += 1
        self.used_frames.add(fid)
        self.frames.setdefault(key, fid)
        self.frame_lines.append('frame %d %s' % (fid, ' '.join('%d %d %d' % p for p in parts)))
        self.frame_lines += ['coll %d %d %d %d %d' % ((fid,) + r) for r in colls]
        return fid

    def anim(self, aid, frames):
        """frames: frame ids, or (frame, dx, dy) tuples."""
        out = []
        for f in frames:
            if isinstance(f, tuple):
                out.append('%d@%d,%d' % (f[0], round(f[1]), round(f[2])) if (round(f[1]), round(f[2])) != (0, 0) else str(f[0]))
            else:
                out.append(str(f))
        self.anim_lines.append('anim %d %s' % (aid, ' '.join(out)))

    def save(self, name):
        write(name, self.head + self.module_lines + self.frame_lines + self.anim_lines)


def box(out, sh, x, y, w, h, colour, oval=False, kit=False):
    out.append((sh.module(w, h, colour, oval, kit), x, y))


def seg(out, sh, p1, p2, t, colour, kit=False):
    """A limb from p1 to p2 of thickness t: one rectangle when nearly straight up or across,
    else a staircase of t x t squares."""
    (x1, y1), (x2, y2) = p1, p2
    dx, dy = x2 - x1, y2 - y1
    t = max(1, int(round(t)))
    if abs(dx) <= t / 2:
        box(out, sh, (x1 + x2) / 2 - t / 2, min(y1, y2), t, max(t, abs(dy)), colour, kit=kit)
    elif abs(dy) <= t / 2:
        box(out, sh, min(x1, x2), (y1 + y2) / 2 - t / 2, max(t, abs(dx)), t, colour, kit=kit)
    else:
        n = int(math.ceil(max(abs(dx), abs(dy)) / t))
        m = sh.module(t, t, colour, kit=kit)
        for k in range(n + 1):
            out.append((m, x1 + dx * k / n - t / 2, y1 + dy * k / n - t / 2))


BAT_LENGTH = 56


def pose(feet=((-11, 0), (11, 0)), hip=(0, -62), sh=(2, -106), head=(4, -122),
         hands=((8, -70), (10, -68)), bat=None, ball=None):
    """A figure 140 units tall standing on (0, 0); bat is the blade angle in degrees (0 along +x,
    90 down the screen) from the middle of the hands."""
    return dict(feet=feet, hip=hip, sh=sh, head=head, hands=hands, bat=bat, ball=ball)


def mix(a, b, t):
    """A pose between a and b (bat angles and points move evenly)."""
    out = {}
    for k in a:
        va, vb = a[k], b[k]
        if va is None or vb is None:
            out[k] = vb if t >= 0.5 else va
        elif isinstance(va, (int, float)):
            out[k] = lerp(va, vb, t)
        elif isinstance(va[0], (int, float)):
            out[k] = (lerp(va[0], vb[0], t), lerp(va[1], vb[1], t))
        else:
            out[k] = tuple((lerp(p[0], q[0], t), lerp(p[1], q[1], t)) for p, q in zip(va, vb))
    return out


def figure(sh, p, style, s=1.0, mirror=False, dx=0, dy=0):
    """The parts of a figure in pose p; style names its clothes."""
    f = -1 if mirror else 1

    def pt(q):
        return (f * q[0] * s + dx, q[1] * s + dy)

    out = []
    lt, tw, at = style.get('legs_w', 11) * s, 26 * s, 7 * s
    hip, shoulder, head = pt(p['hip']), pt(p['sh']), pt(p['head'])
    feet, hands = [pt(q) for q in p['feet']], [pt(q) for q in p['hands']]
    for i, foot in enumerate(feet):
        seg(out, sh, (hip[0] + (i * 2 - 1) * 5 * s, hip[1]), foot, lt, style.get('legs', PAD))
        box(out, sh, foot[0] - lt / 2 - 1, foot[1] - 4 * s, lt + 3, 4 * s + 1, SHOE)
    shirt = style.get('shirt')
    seg(out, sh, hip, (shoulder[0], shoulder[1] + 4 * s), tw, shirt or 0xFF1565C0, kit=shirt is None)
    for i, hand in enumerate(hands):
        seg(out, sh, (shoulder[0] + (i * 2 - 1) * 9 * s, shoulder[1] + 3 * s), hand, at, shirt or 0xFF1565C0, kit=shirt is None)
    hw, hh = 22 * s, 24 * s
    hx, hy = head[0] - hw / 2, head[1] - hh / 2
    kind = style.get('head', 'cap')
    facing = style.get('facing', f)
    if kind == 'helmet':
        box(out, sh, hx, hy, hw, hh, HELMET, oval=True)
        box(out, sh, head[0] + facing * 3 * s - 4 * s, head[1] - 2 * s, 8 * s, 10 * s, SKIN)
    elif kind == 'back':
        box(out, sh, hx, hy, hw, hh, 0xFF1565C0, oval=True, kit=True)
    elif kind == 'hat':
        box(out, sh, hx, hy, hw, hh, SKIN, oval=True)
        box(out, sh, head[0] - 17 * s, hy + 2 * s, 34 * s, 4 * s, 0xFF212121)
        box(out, sh, head[0] - 9 * s, hy - 6 * s, 18 * s, 9 * s, 0xFFFAFAFA)
    elif kind == 'hairback':
        box(out, sh, hx, hy, hw, hh, HAIR, oval=True)
    elif kind == 'hair':
        box(out, sh, hx, hy, hw, hh, SKIN, oval=True)
        box(out, sh, hx, hy - 1, hw, 8 * s, HAIR)
    else:
        box(out, sh, hx, hy, hw, hh, SKIN, oval=True)
        box(out, sh, hx, hy - 2 * s, hw, 9 * s, 0xFF1565C0, kit=True)
        box(out, sh, head[0] + facing * 8 * s - 6 * s, hy + 5 * s, 12 * s, 3 * s, SHOE)
    g = style.get('gloves', PAD if kind == 'helmet' else SKIN)
    gs = style.get('gloves_w', 8) * s
    for hand in hands:
        box(out, sh, hand[0] - gs / 2, hand[1] - gs / 2, gs, gs, g)
    if p['bat'] is not None:
        grip = ((hands[0][0] + hands[1][0]) / 2, (hands[0][1] + hands[1][1]) / 2)
        a = math.radians(p['bat'])
        tip = (grip[0] + f * math.cos(a) * BAT_LENGTH * s, grip[1] + math.sin(a) * BAT_LENGTH * s)
        start = (lerp(grip[0], tip[0], 0.2), lerp(grip[1], tip[1], 0.2))
        seg(out, sh, start, tip, 9 * s, BAT)
        box(out, sh, grip[0] - 3 * s, grip[1] - 3 * s, 6 * s, 6 * s, GRIP)
    if p['ball'] is not None:
        b = pt(p['ball'])
        box(out, sh, b[0] - 5 * s, b[1] - 5 * s, 10 * s, 10 * s, BALL, oval=True)
    return out


def legs_box(p, s=1.0, mirror=False):
    """The pads: a collision box round both legs, from the hip to the feet."""
    xs = [(-q[0] if mirror else q[0]) * s for q in p['feet']]
    top = p['hip'][1] * s
    return (min(xs) - 8 * s, top, max(xs) - min(xs) + 16 * s, -top)


# ----------------------------------------------------------------------------------------------
# AllBatsman.GT

STANCE = pose(bat=95)
HOLD = pose(hands=((-2, -92), (0, -90)), bat=240)
BACKLIFT = pose(hands=((-8, -100), (-6, -98)), sh=(0, -106), head=(2, -122), bat=225)

# Shot animations (right-handed, left-handed) of BatsmanHittingShots in the engine: collision
# frame (the impact pose), attack type (0/2 lofted) and the angle range the shot goes to.
SHOTS = [((18, 19), 2, 0, (240, 320)), ((20, 21), 2, 0, (235, 295)), ((22, 23), 4, 0, (200, 245)),
         ((24, 25), 3, 1, (185, 235)), ((26, 27), 2, 0, (200, 245)), ((28, 29), 3, 1, (190, 245)),
         ((30, 31), 2, 3, (200, 245)), ((32, 33), 3, 0, (160, 200)), ((34, 35), 4, 1, (155, 195)),
         ((36, 37), 3, 0, (160, 200)), ((38, 39), 5, 1, (160, 200)), ((40, 41), 3, 0, (140, 180)),
         ((42, 43), 4, 3, (140, 180)), ((44, 45), 4, 1, (145, 180)), ((46, 47), 4, 1, (160, 200)),
         ((48, 49), 5, 1, (125, 160)), ((50, 51), 5, 0, (135, 180)), ((52, 53), 3, 3, (40, 135)),
         ((54, 55), 4, 1, (60, 140)), ((56, 57), 5, 0, (60, 140)), ((58, 59), 4, 1, (135, 170)),
         ((62, 63), 2, 0, (40, 115)), ((64, 65), 3, 3, (0, 50)), ((68, 69), 3, 0, (345, 50)),
         ((70, 71), 3, 2, (355, 30)), ((72, 73), 2, 0, (355, 50)), ((60, 61), 4, 0, (315, 0)),
         ((74, 75), 2, 1, (340, 20)), ((76, 77), 3, 0, (340, 20)), ((78, 79), 4, 1, (310, 0)),
         ((80, 81), 3, 1, (290, 0)), ((66, 67), 4, 3, (35, 0)), ((92, 93), 2, 0, (5, 70)),
         ((94, 95), 6, 0, (50, 130)), ((90, 91), 4, 1, (90, 175))]
SHOT_FRAMES = 12


def shot_poses(collision, lofted, angles):
    """Backlift, a downswing that meets the ball on the collision frame, and a follow-through
    high (lofted) or low, to the side the ball goes."""
    a0, a1 = angles
    mid = math.radians((a0 + ((a1 - a0) % 360) / 2) % 360)
    side = 1 if math.cos(mid) >= -0.1 else -1
    if math.sin(mid) > 0.5:
        hit_bat, feet = 95, ((-8, 0), (14, 6))
    elif math.sin(mid) < -0.5:
        hit_bat, feet = 70, ((-12, 0), (8, -4))
    else:
        hit_bat, feet = (20 if side > 0 else 160), ((-17, 0), (17, 0))
    impact = pose(feet=feet, hands=((6, -64), (8, -62)), sh=(4, -104), head=(7, -120), bat=hit_bat)
    if lofted:
        follow = pose(feet=feet, hands=((side * 8, -112), (side * 10, -110)), bat=300 if side > 0 else 240)
    else:
        follow = pose(feet=feet, hands=((side * 14, -84), (side * 16, -82)), bat=340 if side > 0 else 200)
    if follow['bat'] > hit_bat and side > 0:
        follow['bat'] -= 360
    out = []
    for i in range(SHOT_FRAMES):
        if i < collision:
            t = i / collision
            out.append(mix(HOLD, BACKLIFT, t * 2) if t < 0.5 else mix(BACKLIFT, impact, t * 2 - 1))
        else:
            out.append(mix(impact, follow, min(1.0, (i - collision) / 3.0)))
    return out


def batsman_sheet():
    sh = Sheet('AllBatsman: the striker, the runners and the non-striker. Feet at the draw point;\n'
               'the shirt takes the batting team\'s palette. Every frame has collision box 0 round\n'
               'the pads (ScoreChecker\'s LBW test). Each action comes right- then left-handed, as\n'
               'Batsman and the engine\'s shot table pair them.')
    sh.palettes()
    style = dict(head='helmet')

    def fr(p, mirror=False, s=1.0, look=style):
        return sh.frame(figure(sh, p, look, s, mirror), [legs_box(p, s, mirror)])

    # 0-3 stepping forward/back (0, 1 right-handed; 2, 3 left-handed), looped while moving
    def steps(lean):
        return [pose(feet=((-11 - w, 0), (11 + w, 0)), sh=(2 + lean, -106), head=(4 + lean, -122), bat=95)
                for w in (0, 6, 10, 6)]
    for hand in (0, 1):
        sh.anim(0 + 2 * hand, [fr(p, hand == 1) for p in steps(5)])
        sh.anim(1 + 2 * hand, [fr(p, hand == 1) for p in steps(-5)])
    # 4, 5 out and sad: head down, bat trailing
    sad = [pose(feet=((-9 + w, 0), (9 - w, 0)), sh=(-2, -102), head=(2, -112), hands=((-8, -64), (-6, -62)), bat=120)
           for w in (0, 3, 5, 3, 0, -3, -5, -3)]
    sh.anim(4, [fr(p) for p in sad])
    sh.anim(5, [fr(p, True) for p in sad])
    # 6/9 walk back to the stance, 7/10 tapping the bat, 8/11 bat held up ready
    walk = [pose(feet=((-14, 0), (6, 0)), bat=100), pose(feet=((-8, 0), (14, 0)), bat=98),
            pose(feet=((-12, 0), (10, 0)), bat=96), STANCE]
    tap = [pose(hands=((8, -70 - h), (10, -68 - h)), bat=95) for h in (0, 4, 8, 4, 0, 0)]
    hold = [pose(hands=((-2, -92 - h), (0, -90 - h)), bat=240) for h in (0, 1, 2, 1)]
    for hand, base in ((0, 6), (1, 9)):
        sh.anim(base, [fr(p, hand == 1) for p in walk])
        sh.anim(base + 1, [fr(p, hand == 1) for p in tap])
        sh.anim(base + 2, [fr(p, hand == 1) for p in hold])
    # 12/13 running to the far end and stopping, 14/15 running back and stopping
    run = [pose(feet=((-4 - w, 0), (4 + w, -4)), sh=(0, -104), head=(0, -120), hands=((-10, -80 + w), (10, -80 - w)), bat=85)
           for w in (14, 8, 0, -8, -14, -8, 0, 8)]
    stop = [pose(feet=((-12, 0), (16, 0)), sh=(6, -100), head=(9, -116), hands=((14, -64), (16, -62)), bat=lerp(100, 80, i / 5))
            for i in range(6)]
    sh.anim(12, [fr(p) for p in run])
    sh.anim(13, [fr(p) for p in stop])
    sh.anim(14, [fr(p, look=dict(head='back')) for p in run])
    sh.anim(15, [fr(p, look=dict(head='back')) for p in stop])
    # 16 the non-striker, nearer the camera at the bowler's end
    idle = [pose(feet=((-10, 0), (10, 0)), sh=(2 + w, -106), head=(4 + w, -122), hands=((10, -66), (12, -64)), bat=88)
            for w in (0, 1, 2, 1, 0, -1, -2, -1)]
    sh.anim(16, [fr(p, s=1.35) for p in idle])
    # shots
    for (right, left), collision, attack, angles in SHOTS:
        poses = shot_poses(collision, attack in (0, 2), angles)
        sh.anim(right, [fr(p) for p in poses])
        sh.anim(left, [fr(p, True) for p in poses])
    # 84/85 the new batsman takes guard, after 86/87 walking in from the side
    walk_in = [pose(feet=((-4 - w, 0), (4 + w, 0)), hands=((-6, -74), (6, -74)), bat=80)
               for w in (10, 4, -2, -8, -2, 4) * 4][:20]
    guard = [pose(feet=((-4 - w, 0), (4 + w, 0)), bat=90) for w in (8, 2, -4, 2, 7)] + tap[:4] + [STANCE]
    for hand in (0, 1):
        sign = 1 if hand else -1
        sh.anim(86 + hand, [(fr(p, hand == 1), sign * lerp(320, 70, i / 19), 0) for i, p in enumerate(walk_in)])
        sh.anim(84 + hand, [(fr(p, hand == 1), sign * max(0, lerp(70, 0, i / 4)), 0) for i, p in enumerate(guard)])
    # 88/89 leaving the ball: bat lifted high out of the line
    leave = [mix(STANCE, pose(hands=((-4, -118), (-2, -116)), sh=(-2, -106), head=(0, -122), bat=255), min(1, i / 3)) for i in range(8)]
    sh.anim(88, [fr(p) for p in leave])
    sh.anim(89, [fr(p, True) for p in leave])
    sh.save('AllBatsman.GT')


# ----------------------------------------------------------------------------------------------
# AllBowler.GT

BOWLER_SCALE = 1.4


def run_up(steps, approach, delivery, follow):
    """(pose, dy) per frame: running in from approach px nearer the camera, a delivery
    stride whose last frame releases the ball at the top of the arm, then the follow-through."""
    out = []
    for i in range(steps):
        w = (12, 6, 0, -6, -12, -6, 0, 6)[i % 8]
        out.append((pose(feet=((-6 - w, 0), (6 + w, -3)), hip=(0, -62 + abs(w) / 4), sh=(0, -106), head=(0, -122),
                         hands=((-12, -76 - w), (12, -70 + w)), ball=(12, -70 + w)), approach * (1 - i / steps)))
    arm = [(20, -70), (26, -92), (24, -118), (16, -134), (8, -142)]
    for i in range(delivery):
        t = i / (delivery - 1)
        k = t * (len(arm) - 1)
        a, b = arm[int(min(k, len(arm) - 2))], arm[int(min(k, len(arm) - 2)) + 1]
        f = k - int(min(k, len(arm) - 2))
        hand = (lerp(a[0], b[0], f), lerp(a[1], b[1], f))
        out.append((pose(feet=((-16, 0), (14, -4)), hip=(0, -60), sh=(-2, -104), head=(-2, -120),
                         hands=((-18, -140 + t * 40), hand), ball=hand), 0))
    for i in range(follow):
        t = (i + 1) / follow
        hand = (lerp(0, -20, t), lerp(-130, -62, t))
        out.append((pose(feet=((-12, 0), (10, -2)), hip=(0, -58), sh=(-4, -100), head=(-5, -115),
                         hands=((-14, -70), hand)), -30 * t))
    return out


def bowler_sheet():
    sh = Sheet('AllBowler: the bowler seen from behind, feet at the draw point (x of the delivery,\n'
               'BALL_RELEASE_Y); the shirt takes the fielding team\'s palette. Run-ups 1/5 (fast) and\n'
               '2/6 (spin) release the ball on frame 19 / 16: collision box 0 is the ball in the hand\n'
               '(its y is minus the release height); on the last frame it marks where the bowler ends.')
    sh.palettes()
    style = dict(head='hairback', legs=TROUSERS)
    s = BOWLER_SCALE

    def fr(p, mirror, last=False):
        f = -1 if mirror else 1
        if last:
            coll = [(-5, -10, 10, 10)]
        elif p['ball'] is not None:
            coll = [(f * p['ball'][0] * s - 5, p['ball'][1] * s - 5, 10, 10)]
        else:
            coll = [(f * p['hands'][1][0] * s - 5, p['hands'][1][1] * s - 5, 10, 10)]
        return sh.frame(figure(sh, p, style, s, mirror), coll)

    for aid, frames in ((1, run_up(14, 140, 6, 6)), (2, run_up(12, 90, 5, 7))):
        for mirror in (False, True):
            sh.anim(aid + 4 * mirror, [(fr(p, mirror, i == len(frames) - 1), 0, dy) for i, (p, dy) in enumerate(frames)])
    idle = [pose(feet=((-10, 0), (10, 0)), hip=(0, -62 + b), sh=(0, -106 + b), head=(0, -122 + b),
                 hands=((-12, -70), (12, -72 - b)), ball=(12, -72 - b)) for b in (0, 1, 2, 1, 0, 0)]
    after = [pose(feet=((-10, 0), (10, 0)), hands=((-12, -66 - b), (12, -66 - b))) for b in (0, 2, 2, 0)]
    for fast, spin, poses in ((0, 4, idle), (3, 7, after)):
        sh.anim(fast, [fr(p, False) for p in poses])
        sh.anim(spin, [fr(p, False) for p in poses])
    sh.save('AllBowler.GT')


# ----------------------------------------------------------------------------------------------
# wicketkeeper.GT

CROUCH = pose(feet=((-18, 0), (18, 0)), hip=(0, -38), sh=(0, -80), head=(0, -96), hands=((-6, -42), (6, -42)))
STAND = pose(feet=((-10, 0), (10, 0)), hands=((-12, -72), (12, -72)))


def keeper_sheet():
    sh = Sheet('wicketkeeper: the keeper facing the camera behind the stumps, feet at the draw point,\n'
               'in the fielding team\'s palette with orange gloves. Catches meet the ball on frame 8;\n'
               'the dives (11, 12) end standing 150 px to the side (their last frame\'s dx).')
    sh.palettes()
    style = dict(head='cap', facing=0, legs=PAD, gloves=GLOVE, gloves_w=14)
    s = 0.8

    def fr(p, mirror=False):
        return sh.frame(figure(sh, p, style, s, mirror))

    def moved(p, dx=0, dy=0):
        q = dict(p)
        for k in ('hip', 'sh', 'head'):
            q[k] = (p[k][0] + dx, p[k][1] + dy)
        q['hands'] = tuple((h[0] + dx, h[1] + dy) for h in p['hands'])
        return q

    sh.anim(0, [fr(moved(CROUCH, 0, b)) for b in (0, 1, 2, 1, 0, 1, 2, 1)])
    shuffle = [dict(CROUCH, feet=((-18 - w, 0), (18 - w, 0))) for w in (0, 6, 10, 6, 0, -4, -6, -4)]
    sh.anim(1, [fr(p) for p in shuffle])
    sh.anim(2, [fr(p, True) for p in shuffle])
    sh.anim(3, [fr(mix(CROUCH, STAND, i / 7)) for i in range(8)])
    sh.anim(4, [fr(mix(STAND, CROUCH, i / 7)) for i in range(8)])
    reach = [mix(CROUCH, dict(CROUCH, hands=((36, -58), (46, -58)), sh=(8, -80), head=(10, -96), ball=(41, -58)), min(1, i / 8))
             for i in range(10)]
    for i, p in enumerate(reach):
        p['ball'] = (41, -58) if i >= 8 else None
    sh.anim(5, [(fr(p), 22 * i / 9, 0) for i, p in enumerate(reach)])
    sh.anim(6, [(fr(p, True), -22 * i / 9, 0) for i, p in enumerate(reach)])
    sh.anim(7, [fr(moved(STAND, 0, b)) for b in (0, 1, 2, 1, 0, 1, 2, 1)])
    appeal = pose(hands=((-16, -140), (16, -140)))
    sh.anim(8, [(fr(mix(STAND, appeal, min(1, i / 2))), 0, (0, -6, -12, -6, 0, -6, -12, -6, 0, 0)[i]) for i in range(10)])
    for aid, hands in ((9, ((-6, -112), (6, -112))), (10, ((-6, -16), (6, -16)))):
        end = dict(CROUCH, hands=hands, ball=(0, hands[0][1]))
        if aid == 9:
            end.update(hip=(0, -58), sh=(0, -102), head=(0, -118))
        frames = []
        for i in range(10):
            p = mix(CROUCH, end, min(1, i / 8))
            p['ball'] = end['ball'] if i >= 8 else None
            frames.append(fr(p))
        sh.anim(aid, frames)
    lying = pose(feet=((40, -10), (52, -18)), hip=(22, -18), sh=(-18, -26), head=(-36, -28),
                 hands=((-56, -32), (-60, -26)), ball=(-62, -30))
    dive = []
    for i in range(12):
        if i < 6:
            p, dx = mix(CROUCH, lying, i / 5), -150 * i / 6
        elif i < 9:
            p, dx = dict(lying), -150
        else:
            p, dx = mix(lying, STAND, (i - 8) / 3), -150
        p['ball'] = lying['ball'] if 8 <= i < 9 else (p['hands'][0] if i >= 9 else None)
        dive.append((p, dx))
    sh.anim(11, [(fr(p), dx, 0) for p, dx in dive])
    sh.anim(12, [(fr(p, True), -dx, 0) for p, dx in dive])
    sh.save('wicketkeeper.GT')


# ----------------------------------------------------------------------------------------------
# filder_GG.GT

def fielder_sheet():
    sh = Sheet('filder_GG: a fielder about 80 px tall (FILEDER_HEIGHT), feet at the draw point, in\n'
               'the fielding team\'s palette with a cap; the cap\'s peak shows the facing. Eight\n'
               'directions (0 = +x, 2 = towards the camera, ... 45 degrees apart) per action, 8 frames\n'
               'each: throws release on frame 6, catches close on frame 3, the stumping breaks on 4.')
    sh.palettes()
    s = 0.6
    RUN, CATCH = (16, 15, 0, 1, 2, 3, 4, 17), (19, 18, 5, 6, 7, 8, 9, 20)
    THROW, IDLE, WIN = (22, 11, 10, 21, 12, 23, 14, 13), (30, 29, 24, 25, 26, 27, 28, 44), (40, 39, 34, 35, 36, 37, 38, 41)

    def style(d):
        fx, fy = math.cos(math.radians(d * 45)), math.sin(math.radians(d * 45))
        side = 0 if abs(fx) < 0.3 else (1 if fx > 0 else -1)
        return dict(head='back' if fy < -0.5 else 'cap', facing=side, legs=TROUSERS), fx, fy, side

    def fr(p, d):
        return sh.frame(figure(sh, p, style(d)[0], s))

    def ready(d, b=0):
        _, fx, fy, side = style(d)
        return pose(feet=((-12, 0), (12, 0)), hip=(0, -54 + b), sh=(side * 3, -98 + b), head=(side * 4, -114 + b),
                    hands=((-10 + side * 6, -62 + b), (10 + side * 6, -62 + b)))

    for d in range(8):
        _, fx, fy, side = style(d)
        run = [pose(feet=((-5 - w * 0.8, 0), (5 + w * 0.8, -3)), sh=(side * 5, -104), head=(side * 7, -120),
                    hands=((-12 - side * 2, -80 + w), (12 - side * 2, -80 - w)))
               for w in (14, 8, 0, -8, -14, -8, 0, 8)]
        sh.anim(RUN[d], [fr(p, d) for p in run])
        sh.anim(IDLE[d], [fr(ready(d, b), d) for b in (0, 1, 2, 1, 0, 1, 2, 1)])
        high = ((side * 10 - 5, -120), (side * 10 + 5, -120))
        catch = []
        for i in range(8):
            if i <= 3:
                p = mix(ready(d), dict(ready(d), hands=high, sh=(side * 3, -104), head=(side * 4, -120), hip=(0, -60)), i / 3)
            else:
                p = mix(dict(ready(d), hands=high), dict(ready(d), hands=((-4, -88), (4, -88))), (i - 3) / 4)
            p['ball'] = ((p['hands'][0][0] + p['hands'][1][0]) / 2, p['hands'][0][1] - 4) if i >= 3 else None
            catch.append(p)
        sh.anim(CATCH[d], [fr(p, d) for p in catch])
        back = (-(side or 1) * 24, -124)
        fwd = (side * 32 if side else 6, -100 + fy * 10)
        throw = []
        for i in range(8):
            if i <= 5:
                hand = (lerp(10, back[0], i / 5), lerp(-80, back[1], i / 5))
            else:
                hand = fwd if i == 6 else (side * 18, -62)
            throw.append(pose(feet=((-14, 0), (12, -2)), sh=(side * 4, -104), head=(side * 6, -120),
                              hands=((side * 14 or -12, -96), hand), ball=hand if i <= 5 else None))
        sh.anim(THROW[d], [fr(p, d) for p in throw])
        arms = ((-16, -134), (16, -134))
        sh.anim(WIN[d], [(fr(pose(hands=arms if i % 2 == 0 else ((-20, -124), (20, -124))), d), 0,
                          (0, -8, -14, -8, 0, -8, -14, -8)[i]) for i in range(8)])
    stump = []
    for i in range(8):
        hand = [(10, -80), (20, -66), (30, -50), (36, -40), (40, -20), (34, -34), (26, -50), (18, -64)][i]
        stump.append(pose(feet=((-14, 0), (14, 0)), hip=(0, -50), sh=(8, -90), head=(10, -106), hands=((hand[0] - 6, hand[1]), hand),
                          ball=hand if i < 4 else None))
    sh.anim(32, [fr(p, 0) for p in stump])
    relaxed = pose(feet=((-9, 0), (9, 0)), hands=((-17, -66), (17, -66)))
    for d, idle_id, go_id in ((5, 45, 46), (7, 47, 48)):
        sh.anim(idle_id, [fr(dict(relaxed, sh=(0, -106 + b), head=(0, -122 + b)), d) for b in (0, 0, 1, 1, 2, 2, 1, 1)])
        sh.anim(go_id, [fr(mix(relaxed, ready(d), i / 7), d) for i in range(8)])
    for unused in (31, 33, 42, 43):
        sh.anim(unused, [fr(ready(2, b), 2) for b in (0, 1, 2, 1, 0, 1, 2, 1)])
    sh.save('filder_GG.GT')


# ----------------------------------------------------------------------------------------------
# GGHandler's sheets: umpire.GT, shadow_runner.GT, coin.GT, small_icons.GT; IAP_UI.GT

def umpire_sheet():
    sh = Sheet('umpire: the umpire facing the camera, feet at the draw point: cream coat, black\n'
               'trousers, a black hat. Anim 0 is his stance (played once).')
    style = dict(head='hat', facing=0, legs=0xFF212121, shirt=0xFFF3E9C8, gloves=SKIN)
    sh.anim(0, [sh.frame(figure(sh, pose(hands=((-14, -70 + b), (14, -70 + b))), style, 1.2)) for b in (0, -2, -4, -6, -4, -2)])
    sh.save('umpire.GT')


def shadow_runner_sheet():
    sh = Sheet('shadow_runner: the two runners\' markers on the runner bar, centred on the draw\n'
               'point: 0 running and 3 stopping towards the far end, 2 running and 1 stopping back.')
    style = dict(head='helmet')
    run = [pose(feet=((-4 - w, 0), (4 + w, -4)), hands=((-10, -80 + w), (10, -80 - w)), bat=85) for w in (14, 0, -14, 0)]
    stop = [pose(feet=((-12, 0), (16, 0)), sh=(6, -100), head=(9, -116), hands=((14, -64), (16, -62)), bat=90)]

    def frames(poses, mirror):
        return [sh.frame(figure(sh, p, style, 0.25, mirror, 0, 17)) for p in poses]

    sh.anim(0, frames(run, False))
    sh.anim(3, frames(stop, False))
    sh.anim(2, frames(run, True))
    sh.anim(1, frames(stop, True))
    sh.save('shadow_runner.GT')


def coin_sheet():
    sh = Sheet('coin: a spinning coin, 40 x 40 px at its widest (frame 0), top-left at the draw point.')
    frames = []
    for w in (40, 30, 14, 4, 14, 30):
        parts = []
        box(parts, sh, 20 - w / 2, 0, w, 40, 0xFFB8860B if w < 20 else 0xFFFFC107, oval=True)
        if w >= 20:
            box(parts, sh, 20 - w / 2 + w * 0.2, 8, w * 0.6, 24, 0xFFFFE082, oval=True)
        frames.append(sh.frame(parts))
    sh.anim(0, frames)
    sh.save('coin.GT')


def small_icons_sheet():
    sh = Sheet('small_icons: the icons of the menus, each frame with its top-left at the draw point.\n'
               'Frames: 0 bat, 2 ball, 3 empty skill bar, 4 full skill bar (same size,\n'
               'collision box 0 is the fill), 5-8 medals (bronze, silver, gold, platinum), 9 lock,\n'
               '10 star, 11 empty star, 12 tick, 13 cross, 18 last-over board (boxes 0-6 its cells),\n'
               '21 coin, 22 selected badge, 24 plus, 25 close, 26 achievement cup, 27 tick mark.\n'
               'Modules: 16 coin, 18 gem, 20 pro badge.')
    sh.module(48, 48, 0xFFFFC107, oval=True, mid=16)
    sh.module(40, 40, 0xFF26C6DA, oval=True, mid=18)
    sh.module(48, 48, 0xFF8E24AA, oval=True, mid=20)
    white = 0xFFFFFFFF

    def icon(fid, items, colls=()):
        parts = []
        for it in items:
            if isinstance(it[0], str):
                seg(parts, sh, it[1], it[2], it[3], it[4])
            else:
                x, y, w, h, col = it[:5]
                box(parts, sh, x, y, w, h, col, oval=len(it) > 5 and it[5])
        sh.frame(parts, colls, fid=fid)

    icon(0, [(6, 0, 6, 20, GRIP), (0, 18, 18, 52, BAT)])
    icon(2, [(0, 0, 40, 40, BALL, True), (4, 18, 32, 3, white)])
    icon(3, [(0, 0, 200, 22, 0xFF37474F), (3, 3, 194, 16, 0xFF263238)], [(3, 3, 194, 16)])
    icon(4, [(0, 0, 200, 22, 0xFF37474F), (3, 3, 194, 16, 0xFF43A047)], [(3, 3, 194, 16)])
    for fid, col in ((5, 0xFFCD7F32), (6, 0xFFC0C0C0), (7, 0xFFFFD700), (8, 0xFF4FC3F7)):
        icon(fid, [(8, 0, 14, 20, 0xFFD32F2F), (34, 0, 14, 20, 0xFF1976D2), (0, 14, 56, 56, col, True), (14, 28, 28, 28, white, True),
                   (18, 32, 20, 20, col, True)])
    icon(9, [(8, 0, 28, 24, 0xFF9E9E9E), (15, 7, 14, 17, 0xFF424242), (0, 20, 44, 34, 0xFFFFB300), (19, 30, 6, 14, 0xFF5D4037)])
    icon(10, [(0, 0, 48, 48, 0xFFFFC107, True), (12, 12, 24, 24, 0xFFFFE082, True)])
    icon(11, [(0, 0, 48, 48, 0xFF78909C, True), (12, 12, 24, 24, 0xFF546E7A, True)])
    icon(12, [(0, 0, 40, 40, 0xFF43A047, True), ('s', (10, 20), (17, 28), 5, white), ('s', (17, 28), (30, 12), 5, white)])
    icon(13, [(0, 0, 40, 40, 0xFFE53935, True), ('s', (11, 11), (29, 29), 5, white), ('s', (29, 11), (11, 29), 5, white)])
    cells = [(8 + i * 58, 6, 52, 44) for i in range(7)]
    icon(18, [(0, 0, 420, 56, 0xFF1A237E)] + [cell + (0xFF3949AB,) for cell in cells], cells)
    icon(21, [(0, 0, 48, 48, 0xFFFFA000, True), (6, 6, 36, 36, 0xFFFFC107, True), (18, 12, 12, 24, 0xFFFFE082)])
    icon(22, [(0, 0, 28, 28, 0xFF43A047, True), (9, 9, 10, 10, white, True)])
    icon(24, [(0, 0, 40, 40, 0xFF43A047), (17, 8, 6, 24, white), (8, 17, 24, 6, white)])
    icon(25, [(0, 0, 56, 56, 0xFFD32F2F, True), ('s', (16, 16), (40, 40), 7, white), ('s', (40, 16), (16, 40), 7, white)])
    icon(26, [(12, 0, 40, 34, 0xFFFFC107), (0, 4, 12, 16, 0xFFFFA000), (52, 4, 12, 16, 0xFFFFA000), (26, 34, 12, 14, 0xFFFFA000),
              (14, 48, 36, 12, 0xFF6D4C41)])
    icon(27, [(0, 0, 48, 48, 0xFF2E7D32, True), ('s', (12, 24), (21, 33), 6, white), ('s', (21, 33), (37, 14), 6, white)])
    sh.save('small_icons.GT')


def iap_ui_sheet():
    sh = Sheet('IAP_UI: frame 0 is the limited-offer badge (top-left at the draw point); its\n'
               'collision box 0 is where the countdown is written.')
    parts = []
    box(parts, sh, 0, 0, 200, 120, 0xFFFFC107)
    box(parts, sh, 6, 6, 188, 56, 0xFFD32F2F)
    box(parts, sh, 20, 74, 160, 36, 0xFF212121)
    sh.frame(parts, [(20, 74, 160, 36)], fid=0)
    sh.save('IAP_UI.GT')


# ----------------------------------------------------------------------------------------------
# map.GT / map_2.GT / map_3.GT and their .tl maps

TILE, COLS, ROWS = 100, 64, 44


def map_files(suffix, stands, boards):
    sh = Sheet('map%s: the ground tiles, 100 x 100 px each: 0 and 1 the two mowing stripes of the\n'
               'outfield, 2 the rope round the boundary, 3 the stands, 4 the advertising boards.' % suffix)
    sh.head.append('scale 100')
    for fid, col in enumerate((0xFF2E7D32, 0xFF388E3C, 0xFF81C784, stands, boards)):
        parts = []
        box(parts, sh, 0, 0, TILE, TILE, col)
        if fid == 2:
            for i in range(4):
                box(parts, sh, i * 25 + 9, 46, 8, 8, 0xFFFFFFFF)
        if fid == 3:
            for row in range(4):
                box(parts, sh, 0, row * 25, TILE, 4, 0xFF000000 | (stands >> 1) & 0x7F7F7F)
        sh.frame(parts, fid=fid)
    sh.save('map%s.GT' % suffix)
    # The boundary polygon of GameConstants is about 2440 x 1640 px from the centre of the map;
    # the map leaves room round it for the camera.
    lines = ['# map%s: %d x %d tiles of %d px (the tiles of map%s.GT): grass inside the boundary' % (suffix, COLS, ROWS, TILE, suffix),
             '# ellipse, the rope and the boards round it, the stands outside.',
             'size %d %d %d %d' % (COLS, ROWS, TILE, TILE)]
    for r in range(ROWS):
        row = []
        for col in range(COLS):
            x, y = (col + 0.5) * TILE - COLS * TILE / 2, (r + 0.5) * TILE - ROWS * TILE / 2
            d = math.hypot(x / 2440, y / 1640)
            if d < 0.98:
                row.append(str((col // 3) % 2))
            elif d < 1.03:
                row.append('2')
            elif d < 1.09:
                row.append('4')
            else:
                row.append('3')
        lines.append('row %d %s' % (r, ' '.join(row)))
    write('map%s.tl' % suffix, lines)


# ----------------------------------------------------------------------------------------------
# .clips animation groups and their .modules

class Clips:
    """A .clips file being built. Shapes the code does not look up get ids from 90000 on."""

    def __init__(self, comment):
        self.lines = ['# ' + line for line in comment.split('\n')]
        self.next_id = 90000

    def anim(self, aid, tfs, fps):
        self.lines.append('anim %d %d %d' % (aid, tfs, fps))
        self.tfs = tfs

    def layer(self, first=0, last=None):
        self.lines.append('layer %d %d' % (first, self.tfs - 1 if last is None else last))

    def shape(self, x, y, w, h, colour, module=None, sid=None, keys=()):
        if sid is None:
            sid, self.next_id = self.next_id, self.next_id + 1
        self.lines.append('shape %d %d %d %d %d %s%s' % (sid, round(x), round(y), round(w), round(h), c(colour),
                                                         '' if module is None else ' %d' % module))
        self.lines += ['key %d %d %d %d %d' % tuple(round(v) for v in k) for k in keys]

    def centred(self, cx, cy, w, h, colour, module=None, sid=None, keys=()):
        """A shape given by its centre; keys are (tf, cx, cy, w, h)."""
        self.shape(cx - w / 2, cy - h / 2, w, h, colour, module, sid,
                   [(tf, x - kw / 2, y - kh / 2, kw, kh) for tf, x, y, kw, kh in keys])

    def still(self, aid, shapes, tfs=2, fps=10):
        """A one-layer animation of unmoving shapes (x, y, w, h, colour[, module[, id]])."""
        self.anim(aid, tfs, fps)
        self.layer()
        for s in shapes:
            self.shape(*s)

    def save(self, name):
        write(name, self.lines)


def modules(name, comment, items):
    """items: (id, w, h, colour, oval)."""
    write(name, ['# ' + line for line in comment.split('\n')] +
          ['module %d %d %d %s%s' % (i, w, h, c(col), ' oval' if oval else '') for i, w, h, col, oval in items])


def arrow(cl, x, y, length, width, colour, direction, keys_dx=()):
    """An arrow from (x, y) pointing right, left, up or down: a shaft and a head of three
    shrinking bars. keys_dx: (tf, dx, dy) to move it."""
    dxs, dys = {'right': (1, 0), 'left': (-1, 0), 'down': (0, 1), 'up': (0, -1)}[direction]
    rects = []
    if dys == 0:
        x0 = x if dxs > 0 else x - length
        rects.append((x0, y - width / 2, length, width))
        for i, h in enumerate((width * 3, width * 2, width)):
            hx = x + dxs * (length + i * width * 0.8) - (0 if dxs > 0 else width * 0.8)
            rects.append((hx, y - h / 2, width * 0.8, h))
    else:
        y0 = y if dys > 0 else y - length
        rects.append((x - width / 2, y0, width, length))
        for i, w in enumerate((width * 3, width * 2, width)):
            hy = y + dys * (length + i * width * 0.8) - (0 if dys > 0 else width * 0.8)
            rects.append((x - w / 2, hy, w, width * 0.8))
    for rx, ry, rw, rh in rects:
        cl.shape(rx, ry, rw, rh, colour, keys=[(tf, rx + kx, ry + ky, rw, rh) for tf, kx, ky in keys_dx])


def stumps_files():
    modules('stumps.modules', 'stumps.modules: the round markers of stumps.clips.',
            [(0, 64, 64, 0xC0FFEB3B, True), (1, 64, 64, 0x80FFFFFF, True), (2, 64, 64, 0xC066BB6A, True),
             (3, 64, 64, 0xC0E53935, True), (6, 64, 64, 0xA0FFFFFF, True),
             (7, 64, 64, 0xD0263238, True), (8, 64, 64, 0xFFFFEB3B, True)])
    cl = Clips('stumps.clips: the stumps (origin at their foot, 93 px tall before the engine scales the group\n'
               'to 75% at 800 px), their breaking (0 left, 1 centre, 2 right, 3 between; the second half\n'
               'settles and is looped), the pitch and direction markers, the velocity bar (11: 40 time\n'
               'frames, up to full on 20 and down again) with its angle dial (13) and marker (14), the\n'
               'runner bar (16) and the field dial arrows (22, 23).')
    wood, bail = 0xFFF2E6C8, 0xFFD9A441
    stump_x = (-18, -4, 10)

    def standing(aid):
        cl.anim(aid, 2, 10)
        cl.layer()
        for x in stump_x:
            cl.shape(x, -93, 8, 93, wood)
        cl.shape(-19, -97, 18, 4, bail)
        cl.shape(1, -97, 18, 4, bail)

    standing(4)
    standing(24)

    def breaking(aid, lean, bails, tfs=16):
        """lean: top-half shift per stump; bails: (x, y) each bail flies to before falling."""
        cl.anim(aid, tfs, 20)
        cl.layer()
        for x in stump_x:
            cl.shape(x, -46, 8, 46, wood)
        for x, (lx, ly) in zip(stump_x, lean):
            cl.layer()
            cl.shape(x, -93, 8, 48, wood, keys=[(4, x + lx, -93 + ly, 8, 48)])
        for (bx, by), x0 in zip(bails, (-19, 1)):
            cl.layer()
            land = (x0 + bx * 1.4, -8)
            cl.shape(x0, -97, 18, 4, bail, keys=[(6, x0 + bx, by, 18, 4), (10, land[0], land[1], 6, 14),
                                                 (12, land[0], land[1] - 12, 18, 4), (15, land[0], land[1], 18, 4)])

    breaking(0, [(-16, 4), (-12, 3), (-8, 2)], [(-90, -170), (-50, -150)])
    breaking(1, [(-3, -10), (0, -18), (3, -10)], [(-40, -190), (40, -180)])
    breaking(2, [(8, 2), (12, 3), (16, 4)], [(50, -150), (90, -170)])
    breaking(3, [(-14, 4), (4, -6), (14, 4)], [(-80, -160), (80, -160)])
    breaking(15, [(-3, -10), (0, -18), (3, -10)], [(-40, -190), (40, -180)], 12)

    colours = {0: 0xC0FFEB3B, 1: 0x80FFFFFF, 2: 0xC066BB6A, 3: 0xC0E53935, 7: 0xD0263238}

    def ring(aid, tfs, fps, outer, inner, sizes, extra=None):
        cl.anim(aid, tfs, fps)
        for module, scale in ((outer, 1.0), (inner, 0.6)):
            cl.layer()
            cl.centred(0, 0, sizes[0][1] * scale, sizes[0][1] * scale, colours[module], module,
                       keys=[(tf, 0, 0, s * scale, s * scale) for tf, s in sizes[1:]])
        if extra:
            extra()

    ring(5, 12, 15, 0, 1, [(0, 64), (6, 78), (11, 64)])
    ring(7, 10, 20, 0, 1, [(0, 200), (9, 64)])
    ring(8, 8, 20, 0, 1, [(0, 64), (6, 150), (7, 0)])
    ring(19, 12, 15, 2, 1, [(0, 70), (6, 84), (11, 70)])

    def cross():
        cl.layer(0, 5)
        cl.shape(-24, -4, 48, 8, 0xFFFFFFFF)
        cl.shape(-4, -24, 8, 48, 0xFFFFFFFF)

    ring(21, 12, 15, 3, 7, [(0, 70), (6, 80), (11, 70)], cross)
    for aid, colour in ((18, 0xFFFFEB3B), (20, 0xFFFFEB3B)):
        cl.anim(aid, 10, 15)
        cl.layer()
        arrow(cl, 0, -100, 46, 10, colour, 'down', [(5, 0, 14), (9, 0, 0)])
    for aid, colour, length, width in ((25, 0xC0FFEB3B, 110, 10), (27, 0xE0E53935, 140, 12), (28, 0xE0E53935, 80, 7)):
        cl.anim(aid, 12, 15)
        cl.layer()
        arrow(cl, 0, 24, length, width, colour, 'down', [(6, 0, 16), (11, 0, 0)])
    cl.anim(26, 2, 2)
    for tf, colour in ((0, 0xFFFFFFFF), (1, 0xFFFFEB3B)):
        cl.layer(tf, tf)
        arrow(cl, 6, -40, 44, 8, colour, 'right')
        arrow(cl, -6, -40, 44, 8, colour, 'left')
    cl.anim(6, 6, 30)
    cl.layer()
    arrow(cl, -40, 0, 22, 6, 0xFFFFEB3B, 'right', [(5, 16, 0)])
    cl.anim(11, 40, 12)
    cl.layer()
    cl.shape(-135, -87, 270, 30, 0xC0263238)
    cl.layer()
    cl.shape(-132, -84, 6, 24, 0xFF43A047, keys=[(20, -132, -84, 264, 24), (39, -132, -84, 6, 24)])
    cl.layer(18, 22)
    cl.shape(92, -84, 40, 24, 0xFFE53935)
    cl.anim(13, 6, 30)
    for module, size in ((6, 70), (7, 54)):
        cl.layer()
        cl.centred(0, 0, size * 0.3, size * 0.3, 0xFFFFFFFF, module, keys=[(5, 0, 0, size, size)])
    cl.anim(14, 4, 30)
    cl.layer()
    cl.centred(0, 0, 26, 26, 0xFFFFEB3B, 8, keys=[(3, 0, 0, 16, 16)])
    cl.still(16, [(-307, -9, 614, 18, 0xFFBCAAA4), (-307, -20, 6, 40, 0xFFFFFFFF), (301, -20, 6, 40, 0xFFFFFFFF),
                  (-3, -12, 6, 24, 0x80FFFFFF)])
    for aid, direction in ((22, 'left'), (23, 'right')):
        cl.anim(aid, 4, 15)
        cl.layer()
        arrow(cl, -8 if direction == 'left' else 8, 0, 26, 12, 0xFFFFFFFF, direction)
    cl.save('stumps.clips')


def transition_file():
    cl = Clips('transition.clips: five screen wipes, each a forward animation (even id) that covers the\n'
               '1280 x 800 screen round the origin and its reverse (odd id) that uncovers it; 10 is a\n'
               'spare iris. No image pack: plain colours.')
    navy, edge = 0xFF0D1B2A, 0xFF1E88E5
    n = 15

    def wipe(aid, frames):
        """frames(t) -> list of rects; every rect keyed over the time frames."""
        cl.anim(aid, n, 30)
        rects = [frames(tf / (n - 1)) for tf in range(n)]
        for k in range(len(rects[0])):
            cl.layer()
            x, y, w, h, col = rects[0][k]
            cl.shape(x, y, w, h, col, keys=[(tf,) + tuple(rects[tf][k][:4]) for tf in range(1, n)])

    def sweep_x(t):
        w = 1280 * t
        return [(-640, -400, w, 800, navy), (-640 + w - 12, -400, 12 if t > 0 else 0, 800, edge)]

    def sweep_y(t):
        h = 800 * t
        return [(-640, -400, 1280, h, navy), (-640, -400 + h - 12, 1280, 12 if t > 0 else 0, edge)]

    def iris(t):
        return [(-640 * t, -400 * t, 1280 * t, 800 * t, navy)]

    def shutters(t):
        return [(-640, -400, 640 * t, 800, navy), (640 - 640 * t, -400, 640 * t, 800, navy)]

    def blinds(t):
        return [(-640, -400 + i * 100, 1280, 100 * t, navy) for i in range(8)]

    def unsweep_x(t):
        return [(-640 + 1280 * t, -400, 1280 * (1 - t), 800, navy)]

    def unsweep_y(t):
        return [(-640, -400 + 800 * t, 1280, 800 * (1 - t), navy)]

    for aid, cover, uncover in ((0, sweep_x, unsweep_x), (2, sweep_y, unsweep_y), (4, iris, None),
                                (6, shutters, None), (8, blinds, None)):
        wipe(aid, cover)
        wipe(aid + 1, uncover or (lambda t, f=cover: f(1 - t)))
    wipe(10, iris)
    cl.save('transition.clips')


def hand(cl, x, y, keys=(), down=False):
    """A pointing hand, fingertip at (x, y), palm below it (above when down); keys (tf, dx, dy)."""
    f = -1 if down else 1
    parts = [(x - 5, y if not down else y - 28, 10, 28, 4), (x - 18, y + f * 22 - (0 if not down else 40), 36, 40, 4),
             (x - 14, y + f * 58 - (0 if not down else 30), 28, 30, 6)]
    for px, py, w, h, module in parts:
        cl.shape(px, py, w, h, 0xFFFFCC80 if module == 4 else 0xFF1565C0, module,
                 keys=[(tf, px + dx, py + dy, w, h) for tf, dx, dy in keys])


def coin_animation_files():
    modules('coin_animation.modules', 'coin_animation.modules: coin, hand and arrow shapes of coin_animation.clips.',
            [(0, 100, 100, 0xFFFFC107, True), (1, 100, 100, 0xFFFFA000, True), (2, 100, 100, 0xFFFFE082, True),
             (3, 40, 12, 0xFFFFFFFF, False), (4, 40, 40, 0xFFFFCC80, True), (5, 100, 100, 0x80FFFFFF, True),
             (6, 30, 30, 0xFF1565C0, False)])
    cl = Clips('coin_animation.clips: the toss coin (1 idle, 3 the toss: up, spinning, landing on time\n'
               'frame 18), swipe arrows (2), scroll arrows (4 right, 5 left; drawn still on time frame 1),\n'
               'hands (6 swipe up, 7 tap, 8 tap from above, 10 swipe right, 11 tap, 12 the touch on the\n'
               'dial\'s helper arrow, 13 swipe left).\n'
               'Layer 1 of 1, 4 and 5 and layer 2 of 2 hold only the size of the control (clear).')

    def coin(cx, cy, w, keys):
        cl.layer()
        cl.centred(cx, cy, w, 120, 0xFFFFA000, 1, keys=[(tf, x, y, kw + 8, 128) for tf, x, y, kw in keys])
        cl.layer()
        cl.centred(cx, cy, w, 112, 0xFFFFC107, 0, keys=[(tf, x, y, kw, 112) for tf, x, y, kw in keys])
        cl.layer()
        cl.centred(cx, cy, w * 0.5, 60, 0xFFFFE082, 2, keys=[(tf, x, y, kw * 0.5, 60) for tf, x, y, kw in keys])

    cl.anim(1, 16, 12)
    spin = [(4, 0, 0, 112), (8, 0, 0, 12), (12, 0, 0, 112)]
    cl.layer()
    cl.centred(0, 0, 120, 128, 0xFFFFA000, 1, keys=[(tf, x, y, w + 8, 128) for tf, x, y, w in spin])
    cl.layer()
    cl.shape(-100, -100, 200, 200, CLEAR)
    cl.layer()
    cl.centred(0, 0, 112, 112, 0xFFFFC107, 0, keys=[(tf, x, y, w, 112) for tf, x, y, w in spin])
    cl.anim(2, 12, 12)
    for offset in (0, 1):
        cl.layer()
        for k, (dx, dy) in enumerate(((0, 0), (-1, 1), (1, 1), (-2, 2), (2, 2))):
            px, py = dx * 16 - 9, -80 - offset * 80 + dy * 12
            cl.shape(px, py, 18, 12, 0xFFFFFFFF, keys=[(11, px, py - 80, 18, 12)])
    cl.layer()
    cl.shape(-60, -260, 120, 280, CLEAR)
    cl.anim(3, 30, 24)
    path = []
    for tf in range(1, 30):
        if tf <= 9:
            y = -80 - 340 * (1 - (1 - tf / 9) ** 2)
        elif tf <= 18:
            y = -420 + 340 * ((tf - 9) / 9) ** 2
        elif tf <= 24:
            y = -80 - 40 * math.sin(math.pi * (tf - 18) / 6)
        else:
            y = -80
        w = 112 if tf >= 18 else (112, 60, 12, 60)[tf % 4]
        path.append((tf, 0, y, w))
    coin(0, -80, 112, path)
    for aid, d in ((4, 'right'), (5, 'left')):
        cl.anim(aid, 8, 12)
        cl.layer()
        arrow(cl, 0 if d == 'right' else 0, 0, 20, 14, 0xFFFFFFFF, d, [(4, 14 if d == 'right' else -14, 0), (7, 0, 0)])
        cl.layer()
        cl.shape(-40, -50, 80, 100, CLEAR)
    cl.anim(6, 16, 12)
    cl.layer()
    hand(cl, 0, 60, [(10, 0, -140), (15, 0, -140)])
    for aid, down in ((7, False), (8, True), (11, False), (12, False)):
        cl.anim(aid, 12, 12)
        cl.layer()
        cl.centred(0, 0, 10, 10, 0x80FFFFFF, 5, keys=[(5, 0, 0, 10, 10), (10, 0, 0, 60, 60), (11, 0, 0, 10, 10)])
        cl.layer()
        hand(cl, 0, 0, [(3, 0, -10 if down else 10), (6, 0, 0)], down)
    for aid, d in ((10, 1), (13, -1)):
        cl.anim(aid, 16, 12)
        cl.layer()
        cl.shape(-30 * d - 10, -6, 20, 12, 0x80FFFFFF, keys=[(12, 90 * d - 10, -6, 20, 12), (15, 90 * d - 10, -6, 20, 12)])
        cl.layer()
        hand(cl, -30 * d, 0, [(12, 120 * d, 0), (15, 120 * d, 0)])
    cl.save('coin_animation.clips')


def stars_files():
    modules('stars.modules', 'stars.modules: sparks of stars.clips.',
            [(0, 32, 32, 0xFFFFEB3B, True), (1, 32, 32, 0xFFFFFFFF, True), (2, 32, 32, 0xFFFF9800, True),
             (3, 100, 100, 0xA0FFC107, True), (4, 32, 32, 0xFF4FC3F7, True)])
    cl = Clips('stars.clips: star bursts round the origin, played once: 0 a claim, 3 a big burst,\n'
               '4 and 5 the bat meeting the ball, 6 and 7 a four or six, 9 an upgrade.')
    yellow, white, orange, blue = 0xFFFFEB3B, 0xFFFFFFFF, 0xFFFF9800, 0xFF4FC3F7

    def burst(aid, tfs, fps, n, reach, size, mods, ring=0, angle0=0, up=0):
        cl.anim(aid, tfs, fps)
        if ring:
            cl.layer()
            cl.centred(0, 0, 20, 20, 0xA0FFC107, 3, keys=[(tfs - 2, 0, 0, ring, ring), (tfs - 1, 0, 0, 0, 0)])
        for i in range(n):
            a = math.radians(angle0 + i * 360 / n)
            cl.layer()
            keys = []
            for tf in range(1, tfs):
                t = tf / (tfs - 1)
                r = reach * (1 - (1 - t) ** 2)
                s = size * (1 - t * 0.7)
                keys.append((tf, math.cos(a) * r, math.sin(a) * r + up * t, s, s))
            cl.centred(0, 0, size * 0.5, size * 0.5, {0: yellow, 1: white, 2: orange, 4: blue}[mods[i % len(mods)]], mods[i % len(mods)], keys=keys)

    burst(0, 14, 24, 8, 90, 18, (0, 1), ring=120)
    burst(3, 20, 20, 12, 200, 26, (0, 2, 1, 4), ring=260)
    burst(4, 8, 30, 6, 40, 12, (1, 0))
    burst(5, 8, 30, 6, 40, 12, (0, 1), angle0=30)
    burst(6, 10, 30, 10, 70, 16, (2, 0))
    burst(7, 10, 30, 10, 70, 16, (0, 2), angle0=18)
    burst(9, 15, 15, 6, 60, 14, (0, 1, 4), ring=110, up=-60)
    cl.save('stars.clips')


def score_effect_files():
    modules('score-effect.modules', 'score-effect.modules: rings and confetti of score-effect.clips.',
            [(0, 100, 100, 0xC0FFC107, True), (1, 100, 100, 0x90FFFFFF, True), (2, 100, 100, 0xC0E53935, True),
             (3, 100, 100, 0xC01E88E5, True)])
    cl = Clips('score-effect.clips: 0 the four/six/fifty/hundred effect and 2 the wicket effect round the\n'
               'screen centre (26 time frames; layer 3 of 0 and layer 2 of 2 start on time frame 3 and give\n'
               'the size the picture or text is scaled to, full on their 6th/7th frame), 6 confetti, 3 the\n'
               'next-bowler score boxes (time frame 1: score box 1284 with 1271/1273 from its left;\n'
               'time frame 0: country box 1274 with 1268/1266 left of its right edge), 5 the result rows\n'
               '(scene 0 the user\'s, 1 the opponent\'s, shapes 1291-1295 and 2406), 8 a leaderboard row\n'
               '(2260-2264), 9 the sparkle on a claim button.')

    def effect(aid, band, rings, ref, size):
        """A band across the screen and growing rings; on the next layer, from time frame 3, the
        clear rectangle whose height scales the picture or text, full on its ref-th frame."""
        cl.anim(aid, 26, 24)
        cl.layer()
        cl.shape(-640, 0, 1280, 0, band, keys=[(3, -640, -90, 1280, 180), (22, -640, -90, 1280, 180), (25, -640, 0, 1280, 0)])
        for module, (w, h) in rings:
            cl.layer(2)
            cl.centred(0, 0, 20, 20, 0x80FFFFFF, module, keys=[(8, 0, 0, w, h), (22, 0, 0, w, h), (25, 0, 0, 0, 0)])
        cl.layer(3)
        w, h = size
        cl.centred(0, 0, w * 0.1, h * 0.1, CLEAR, keys=[(3 + ref, 0, 0, w, h), (20, 0, 0, w, h), (24, 0, 0, w * 0.1, h * 0.1),
                                                        (25, 0, 0, 0, 0)])

    effect(0, 0xA0000000, ((0, (360, 260)), (1, (280, 200))), 5, (300, 200))
    effect(2, 0xC0B71C1C, ((2, (420, 200)),), 6, (400, 120))
    cl.anim(6, 20, 24)
    colours = (0xFFE53935, 0xFFFFEB3B, 0xFF43A047, 0xFF1E88E5, 0xFFEC407A, 0xFFFF9800, 0xFFFFFFFF)
    for i in range(14):
        a = math.radians(-90 + (i - 6.5) * 22)
        r = 110 + (i % 3) * 30
        cl.layer()
        cl.centred(0, 0, 4, 4, colours[i % len(colours)],
                   keys=[(6, math.cos(a) * r, math.sin(a) * r, 10, 16), (19, math.cos(a) * r * 1.2, math.sin(a) * r + 140, 14, 8)])
    cl.anim(3, 2, 10)
    cl.layer(1, 1)
    cl.shape(0, 0, 360, 110, 0xE01A237E, sid=1284)
    cl.shape(10, 8, 340, 40, CLEAR, sid=1271)
    cl.shape(10, 52, 340, 50, 0x40FFFFFF, sid=1273)
    cl.layer(0, 0)
    cl.shape(-360, 0, 360, 110, 0xE0B71C1C, sid=1274)
    cl.shape(-350, 8, 80, 94, 0x40FFFFFF, sid=1268)
    cl.shape(-260, 8, 250, 94, CLEAR, sid=1266)
    cl.anim(5, 2, 10)
    cl.layer(0, 0)
    cl.shape(0, 0, 900, 90, 0xE01565C0, sid=1295)
    cl.layer(1, 1)
    cl.shape(0, 0, 900, 90, 0xE0C62828)
    cl.layer(0, 1)
    cl.shape(10, 10, 110, 70, CLEAR, sid=1291)
    cl.shape(130, 10, 360, 70, CLEAR, sid=1292)
    cl.shape(510, 10, 160, 70, 0x40000000, sid=1294)
    cl.shape(690, 10, 200, 70, 0x40000000, sid=1293)
    cl.shape(10, 5, 80, 80, CLEAR, sid=2406)
    cl.still(8, [(0, 0, 520, 76, CLEAR, None, 2260), (4, 8, 50, 60, CLEAR, None, 2263), (60, 6, 64, 64, CLEAR, None, 2261),
                 (134, 4, 370, 34, CLEAR, None, 2262), (134, 40, 370, 32, CLEAR, None, 2264)])
    cl.anim(9, 16, 15)
    for i, (x, y) in enumerate(((14, -4), (64, 10), (34, 30))):
        cl.layer()
        t0 = i * 5
        cl.centred(x, y, 4, 4, 0xFFFFFFFF, 1, keys=[(t0 + 1, x, y, 4, 4), (t0 + 5, x, y, 18, 18), (t0 + 9, x, y, 4, 4)])
    cl.save('score-effect.clips')


def vs_screen_files():
    modules('vs-screen.modules', 'vs-screen.modules: the VS badge of vs-screen.clips.',
            [(0, 100, 100, 0xFFFFC107, True), (1, 100, 100, 0xFF212121, True)])
    cl = Clips('vs-screen.clips: the match-up screen round the screen centre, played forward and back.\n'
               '0 the background: the two sides slide in, the VS badge grows; its clear shapes are the\n'
               'flag places of time frames 6-11 (315/316 ... 336/337, user then opponent), the VS text\n'
               '(429), the country names (400, 401), the match title (476) and place (477).\n'
               '1 the foreground: light streaks and a flash.')
    cl.anim(0, 20, 15)
    cl.layer()
    cl.shape(-1280, -220, 640, 440, 0xE01565C0, keys=[(6, -640, -220, 640, 440)])
    cl.layer()
    cl.shape(640, -220, 640, 440, 0xE0C62828, keys=[(6, 0, -220, 640, 440)])
    cl.layer(6)
    cl.centred(0, 0, 0, 0, 0xFF212121, 1, keys=[(12, 0, 0, 176, 176)])
    cl.layer(6)
    cl.centred(0, 0, 0, 0, 0xFFFFC107, 0, keys=[(12, 0, 0, 160, 160)])
    cl.layer()
    for k, ids in enumerate(((315, 316), (320, 321), (324, 325), (328, 329), (332, 333), (336, 337))):
        t = k / 5
        w, h = lerp(180, 280, t), lerp(116, 180, t)
        cl.shape(lerp(-1000, -480, t), -110, w, h, CLEAR, sid=ids[0])
        cl.shape(lerp(820, 200, t), -110, w, h, CLEAR, sid=ids[1])
    for sid, rect in ((429, (-60, -40, 120, 80)), (400, (-560, 110, 420, 60)), (401, (140, 110, 420, 60)),
                      (476, (-400, -320, 800, 70)), (477, (-400, -250, 800, 50))):
        cl.shape(*(rect + (CLEAR,)), sid=sid)
    cl.anim(1, 20, 15)
    cl.layer()
    cl.shape(-1000, -232, 300, 8, 0x80FFFFFF, keys=[(19, 900, -232, 300, 8)])
    cl.layer()
    cl.shape(900, 226, 300, 8, 0x80FFFFFF, keys=[(19, -1000, 226, 300, 8)])
    cl.layer(12, 13)
    cl.shape(-640, -400, 1280, 800, 0x40FFFFFF)
    cl.save('vs-screen.clips')


VS_MP_ROWS = {
    'title': (509, 523, 521, 525, 511),
    'gradient': (510, 524, 522, 526, 512, 563, 561),
    'player_pic': (479, 544, 542, 546, 498, 564, 570),
    'opp_pic': (486, 545, 543, 547, 499, 565, 571),
    'vs': (485, 528, 527, 529, 500, 601, 600),
    'names': ((490, 492, 493, 494), (534, 535, 536, 537), (530, 531, 532, 533), (538, 539, 540, 541),
              (503, 504, 505, 506), (566, 567, 568, 569), (572, 573, 574, 575)),
}


def vs_multiplayer_files():
    modules('vs-screen_multiplayer.modules', 'vs-screen_multiplayer.modules: the glow of vs-screen_multiplayer.clips.',
            [(0, 100, 100, 0x60FFFFFF, True)])
    cl = Clips('vs-screen_multiplayer.clips: the online match-up round the screen centre. Clear shapes are\n'
               'places the screen draws into: 0 (while searching) the title 509, its band 510, pictures\n'
               '479/486, names 490/494, flags 492/493 and VS 485; 1 the same for time frames 0-6 of the\n'
               'slide-in (rows of AnimHandler\'s *_ARRAY1 tables, row 6 the final places), wins, trophies,\n'
               'the toss text (shown from time frame 18) and the bet box (602-605).')
    final = dict(title=(-300, -365, 600, 70), gradient=(-640, -372, 1280, 84), player_pic=(-470, -220, 180, 180),
                 opp_pic=(290, -220, 180, 180), vs=(-90, -190, 180, 180))
    names = ((-560, 20, 360, 50), (-440, 80, 110, 70), (330, 80, 110, 70), (200, 20, 360, 50))

    def row(key, k, rect):
        t = k / 6
        x, y, w, h = rect
        if key == 'vs':
            s = lerp(0.2, 1, t)
            return (x + w * (1 - s) / 2, y + h * (1 - s) / 2, w * s, h * s)
        if key == 'gradient':
            return (x + (1280 - lerp(200, 1280, t)) / 2, y, lerp(200, 1280, t), h)
        return (x + (-700 if x < 0 else 700) * (1 - t), y, w, h)

    cl.anim(0, 10, 15)
    cl.layer()
    cl.shape(-520, -240, 0, 360, 0xC01565C0, keys=[(5, -520, -240, 260, 360)])
    cl.shape(520, -240, 0, 360, 0xC0C62828, keys=[(5, 260, -240, 260, 360)])
    cl.layer()
    for key, sid in (('title', 509), ('gradient', 510), ('player_pic', 479), ('opp_pic', 486), ('vs', 485)):
        cl.shape(*(final[key] + (CLEAR,)), sid=sid)
    for sid, rect in zip(VS_MP_ROWS['names'][0], names):
        cl.shape(*(rect + (CLEAR,)), sid=sid)
    cl.anim(1, 24, 12)
    cl.layer()
    cl.shape(-1000, -262, 300, 8, 0x80FFFFFF, keys=[(12, 900, -262, 300, 8)])
    cl.layer(6)
    cl.centred(0, -100, 0, 0, 0xFFFFFFFF, 0, keys=[(9, 0, -100, 260, 260), (12, 0, -100, 0, 0)])
    cl.layer()
    for sid in VS_MP_ROWS['title']:
        cl.shape(*(final['title'] + (CLEAR,)), sid=sid)
    for key in ('gradient', 'player_pic', 'opp_pic', 'vs'):
        for k, sid in enumerate(VS_MP_ROWS[key]):
            cl.shape(*(row(key, k, final[key]) + (CLEAR,)), sid=sid)
    for k, ids in enumerate(VS_MP_ROWS['names']):
        for sid, rect in zip(ids, names):
            cl.shape(*(row('names', k, rect) + (CLEAR,)), sid=sid)
    for sid, rect in ((576, (-100, 20, 200, 40)), (578, (-250, 20, 120, 40)), (581, (130, 20, 120, 40)),
                      (577, (-100, 70, 200, 40)), (579, (-250, 70, 120, 40)), (580, (130, 70, 120, 40)),
                      (548, (-300, 170, 600, 50)), (549, (-300, 220, 600, 50)), (602, (-160, 290, 320, 80)),
                      (603, (-150, 295, 190, 70)), (604, (50, 300, 60, 60)), (605, (116, 300, 36, 60))):
        cl.shape(*(rect + (CLEAR,)), sid=sid)
    cl.save('vs-screen_multiplayer.clips')


def emoticon_files():
    modules('emoticon.modules', 'emoticon.modules: faces and features of emoticon.clips.',
            [(0, 100, 100, 0xFFFFCA28, True), (1, 100, 100, 0xFFE53935, True), (2, 20, 20, 0xFF212121, True),
             (3, 20, 20, 0xFFFFFFFF, True), (4, 20, 20, 0xFF42A5F5, True), (5, 20, 20, 0xFFF48FB1, True),
             (6, 100, 100, 0xFFFF9800, False)])
    cl = Clips('emoticon.clips: chat emoticons in a 160 x 160 box from the origin, looped; 4 angry,\n'
               '5 laughing, 6 crying, 7 winking, 8 surprised, 9 cool, 10 in love, 11 thumbs up.')
    black, clear = 0xFF212121, CLEAR

    def face(aid, module=0, shake=0):
        cl.anim(aid, 8, 8)
        cl.layer()
        keys = [(tf, 16 + (shake if tf % 2 else -shake), 16, 128, 128) for tf in range(1, 8)] if shake else []
        cl.shape(16, 16, 128, 128, 0xFFFFCA28, module, keys=keys)

    def eyes(y=60, h=18):
        for x in (52, 92):
            cl.shape(x, y, 16, h, black, 2)

    face(4, 1, shake=3)
    cl.layer()
    eyes()
    cl.shape(44, 48, 26, 6, black)
    cl.shape(90, 48, 26, 6, black)
    cl.shape(56, 108, 48, 8, black)
    face(5)
    cl.layer()
    cl.shape(48, 64, 24, 6, black)
    cl.shape(88, 64, 24, 6, black)
    cl.shape(52, 90, 56, 24, black, 2, keys=[(2, 52, 88, 56, 36), (4, 52, 90, 56, 24), (6, 52, 88, 56, 36), (7, 52, 90, 56, 24)])
    face(6)
    cl.layer()
    eyes(62, 10)
    cl.shape(58, 110, 44, 6, black)
    for x in (54, 96):
        cl.shape(x, 76, 10, 14, 0xFF42A5F5, 4, keys=[(7, x, 130, 10, 14)])
    face(7)
    cl.layer()
    cl.shape(52, 60, 16, 18, black, 2)
    cl.shape(92, 60, 16, 18, black, 2, keys=[(2, 92, 68, 16, 3), (5, 92, 68, 16, 3), (6, 92, 60, 16, 18)])
    cl.shape(56, 104, 48, 10, black, 2)
    face(8)
    cl.layer()
    eyes(54, 22)
    cl.centred(80, 108, 16, 16, black, 2, keys=[(4, 80, 108, 30, 34), (7, 80, 108, 16, 16)])
    face(9)
    cl.layer()
    cl.shape(36, 56, 88, 24, black)
    cl.shape(60, 104, 40, 8, black, keys=[(4, 56, 102, 48, 10), (7, 60, 104, 40, 8)])
    face(10)
    cl.layer()
    for x in (50, 90):
        cl.shape(x, 60, 20, 18, 0xFFE91E63, 5)
    cl.shape(60, 104, 40, 10, black, 2)
    for i, x in enumerate((24, 120)):
        cl.centred(x, 120, 14, 14, 0xFFE91E63, 5, keys=[(7, x, 20, 22, 22)])
    cl.anim(11, 8, 8)
    cl.layer()
    cl.shape(40, 60, 80, 70, 0xFFFFCC80, 6, keys=[(4, 40, 52, 80, 70), (7, 40, 60, 80, 70)])
    cl.shape(62, 20, 22, 46, 0xFFFFCC80, 6, keys=[(4, 62, 12, 22, 46), (7, 62, 20, 22, 46)])
    cl.shape(30, 128, 70, 24, 0xFF1565C0, keys=[(4, 30, 120, 70, 24), (7, 30, 128, 70, 24)])
    cl.save('emoticon.clips')


def sponsor_ad_files():
    modules('sponsor_ad.modules', 'sponsor_ad.modules: the round button of sponsor_ad.clips.',
            [(0, 100, 100, 0xFF43A047, True), (1, 100, 100, 0x60FFFFFF, True)])
    cl = Clips('sponsor_ad.clips: 0 the "watch a video" button in a 65 x 65 box from the origin: a\n'
               'pulsing green disc with a white play mark.')
    cl.anim(0, 12, 12)
    cl.layer()
    cl.centred(32, 32, 60, 60, 0xFF43A047, 0, keys=[(6, 32, 32, 68, 68), (11, 32, 32, 60, 60)])
    cl.layer()
    for i, h in enumerate((30, 22, 14, 6)):
        cl.shape(24 + i * 6, 32 - h / 2, 6, h, 0xFFFFFFFF)
    cl.save('sponsor_ad.clips')


def fixtures_files():
    modules('fixtures.modules', 'fixtures.modules: the glow on the winner\'s box of fixtures.clips.',
            [(0, 100, 100, 0x60FFC107, True)])
    cl = Clips('fixtures.clips: knockout brackets round the origin with clear text places (0 world cup:\n'
               '45 the whole, 46-49 the round titles, then quarter-final, semi-final and final names and\n'
               'the winner; 5 champions cup; 6 asia cup), schedule rows (1 header, 2 a match: 56/57 the\n'
               'row, 50/52 the match, 51/55 the winner) and standings rows (3 header, 4 a team: 80 the row,\n'
               '67-73 / 74-79 the columns; layer 1 holds only the row size).')
    box_col, head_col, line_col, gold = 0xC0263238, 0xE01565C0, 0xFFB0BEC5, 0xE0FFB300

    def bracket(aid, columns, headers, slots, winner, bounds=None):
        """columns: x, w per round; headers: ids; slots: (column, y, id) name places; winner: (x, y, w, id)."""
        cl.anim(aid, 24, 12)
        cl.layer()
        for (x, w), sid in zip(columns, headers):
            cl.shape(x, -262, w, 40, head_col)
        for col, y, sid in slots:
            x, w = columns[col]
            cl.shape(x, y, w, 44, box_col)
            cl.shape(x + w, y + 20, 20, 4, line_col)
        wx, wy, ww, wid = winner
        cl.shape(wx, wy, ww, 44, gold)
        cl.layer()
        cl.centred(wx + ww / 2, wy + 22, ww, 44, 0x60FFC107, 0, keys=[(12, wx + ww / 2, wy + 22, ww + 40, 84), (23, wx + ww / 2, wy + 22, ww, 44)])
        cl.layer()
        if bounds:
            cl.shape(*(bounds + (CLEAR,)), sid=45)
        for (x, w), sid in zip(columns, headers):
            cl.shape(x, -262, w, 40, CLEAR, sid=sid)
        for col, y, sid in slots:
            x, w = columns[col]
            cl.shape(x, y, w, 44, CLEAR, sid=sid)
        cl.shape(wx, wy, ww, 44, CLEAR, sid=wid)

    qf_y = (-205, -157, -81, -33, 43, 91, 167, 215)
    sf_y = (-143, -95, 105, 153)
    bracket(0, ((-550, 240), (-270, 240), (10, 240), (290, 250)), (46, 47, 48, 49),
            [(0, y, sid) for y, sid in zip(qf_y, (2, 3, 5, 4, 21, 22, 24, 23))] +
            [(1, y, sid) for y, sid in zip(sf_y, (6, 7, 25, 26))] +
            [(2, y, sid) for y, sid in zip((-30, 18), (20, 27))], (290, -6, 250, 40), (-560, -270, 1120, 540))
    bracket(5, ((-480, 260), (-150, 260), (180, 280)), (126, 127, 128),
            [(0, y, sid) for y, sid in zip((-150, -102, 60, 108), (113, 114, 120, 121))] +
            [(1, y, sid) for y, sid in zip((-50, -2), (115, 122))], (180, -26, 280, 123))
    bracket(6, ((-300, 280), (80, 300)), (133, 132),
            [(0, y, sid) for y, sid in zip((-50, -2), (129, 130))], (80, -26, 300, 131))
    for aid, total, match, winner, h, bg in ((1, 56, 50, 51, 60, head_col), (2, 57, 52, 55, 70, box_col)):
        cl.anim(aid, 2, 10)
        cl.layer()
        cl.shape(-450, -h / 2, 900, h, bg)
        cl.layer()
        cl.shape(-450, -h / 2, 900, h, CLEAR, sid=total)
        cl.shape(-440, -h / 2 + 5, 560, h - 10, CLEAR, sid=match)
        cl.shape(150, -h / 2 + 5, 290, h - 10, CLEAR, sid=winner)
    columns = ((-275, 200), (-70, 60), (-5, 60), (60, 60), (125, 60), (190, 85))
    for aid, ids, bg in ((3, (67, 68, 70, 71, 72, 73), head_col), (4, (74, 75, 76, 77, 78, 79), box_col)):
        cl.anim(aid, 2, 10)
        cl.layer()
        cl.shape(-280, -25, 560, 50, bg)
        for (x, w), sid in zip(columns, ids):
            cl.shape(x, -22, w, 44, CLEAR, sid=sid)
        cl.layer()
        cl.shape(-280, -25, 560, 50, CLEAR, sid=80 if aid == 3 else None)
    cl.save('fixtures.clips')


def mainmenu_files():
    modules('mainmenu.modules', 'mainmenu.modules: the round shapes of mainmenu.clips.',
            [(0, 100, 100, 0x70FFFFFF, True), (1, 100, 100, 0xFFFFC107, True), (2, 100, 100, BALL, True),
             (3, 100, 100, 0xFFFFFFFF, True), (4, 100, 100, 0xFF1E88E5, True), (5, 100, 100, 0x40FFFFFF, False)])
    cl = Clips('mainmenu.clips: the main-menu tiles, each drawn from its control\'s top-left. The bounds\n'
               'layer (layer 0; layer 1 of 9) holds one shape, the tile: its size and clip. Text places:\n'
               '0-2 and 4 layer 5 (title, info; 4 also layer 7, the NEW tag), 3 and 6 layer 4, 5 layer 1\n'
               '(info, title, icon, coin), 9 layer 0, 14 layer 2. 7/10/12 the press ripple (layer 0 is\n'
               'hidden by the tile), 8/11/13 the selection frame played once before the menu moves on,\n'
               '18 the NEW tag\'s glow. Tiles 230/231, 232/234 and 233/241 share these and their sizes.')
    white = 0xFFFFFFFF

    def tile(aid, w, h, *layers):
        """One layer per function, each drawing shapes for a w x h tile."""
        cl.anim(aid, 40, 20)
        for content in layers:
            cl.layer()
            content(w, h)

    def both(*contents):
        return lambda w, h: [content(w, h) for content in contents]

    def nothing(w, h):
        pass

    def bounds(w, h):
        cl.shape(0, 0, w, h, 0x30FFFFFF)

    def background(colour):
        return lambda w, h: (cl.shape(0, 0, w, h, colour), cl.shape(0, h - 8, w, 8, 0x40000000))

    def shine(w, h):
        cl.shape(-90, 0, 50, h, 0x40FFFFFF, 5, keys=[(30, w + 40, 0, 50, h), (39, w + 40, 0, 50, h)])

    def places(colour, *rects):
        return lambda w, h: [cl.shape(*(r + (colour,))) for r in rects]

    def ball(w, h):
        cl.shape(w - 130, 30, 100, 100, BALL, 2, keys=[(20, w - 130, 14, 100, 100), (39, w - 130, 30, 100, 100)])

    def trophy(w, h):
        for r in ((w - 120, 30, 80, 70), (w - 140, 40, 20, 30), (w - 40, 40, 20, 30), (w - 90, 100, 20, 20), (w - 110, 118, 60, 14)):
            cl.shape(*(r + (0xFFFFC107,)))

    def target(w, h):
        for s, m in ((120, 3), (90, 2), (60, 3), (30, 2)):
            cl.centred(w - 90, 80, s, s, white, m, keys=[(20, w - 90, 80, s * 1.1, s * 1.1), (39, w - 90, 80, s, s)])

    def coins(w, h):
        for i in range(4):
            cl.shape(w - 120 + i * 6, 90 - i * 18, 80, 30, 0xFFFFC107, 1)

    def players(w, h):
        for x, col, module in ((w - 150, 0xFF1E88E5, 4), (w - 80, 0xFFE53935, 2)):
            cl.shape(x, 40, 44, 44, col, module)
            cl.shape(x - 8, 88, 60, 50, col)

    def upgrade(w, h):
        arrow(cl, w - 60, 110, 40, 18, white, 'up', [(20, 0, -10), (39, 0, 0)])

    def test_ball(w, h):
        cl.shape(w - 100, 30, 70, 70, BALL, 2)

    def new_tag(w, h):
        cl.shape(w - 94, 12, 80, 34, 0xFFD32F2F)

    texts = places(0x40000000, (20, 150, 350, 40), (20, 192, 350, 30))
    small = places(0x40000000, (15, 150, 220, 36))
    tile(0, 390, 230, bounds, background(0xFF2E7D32), ball, nothing, shine, texts)
    tile(1, 390, 230, bounds, background(0xFF1565C0), trophy, nothing, shine, texts)
    tile(2, 390, 230, bounds, background(0xFFEF6C00), target, nothing, shine, texts)
    tile(3, 250, 200, bounds, background(0xFF6A1B9A), coins, shine, small)
    tile(4, 390, 230, bounds, background(0xFF00838F), players, nothing, shine, texts, nothing, new_tag)
    tile(5, 390, 140, bounds, places(CLEAR, (150, 80, 230, 40), (150, 20, 230, 50), (20, 30, 80, 80), (104, 76, 40, 40)),
         background(0xFF283593), shine)
    tile(6, 250, 200, bounds, background(0xFF8D1B1B), test_ball, shine, small)
    tile(9, 480, 200, places(CLEAR, (20, 120, 440, 36), (20, 156, 440, 30)), bounds)
    tile(14, 265, 170, bounds, both(background(0xFFC62828), upgrade), places(0x40000000, (15, 120, 235, 36)))
    for pressed, selected, (w, h) in ((7, 8, (390, 230)), (10, 11, (390, 230)), (12, 13, (250, 200))):
        cl.anim(pressed, 8, 30)
        cl.layer()
        cl.shape(0, 0, w, h, 0x30FFFFFF)
        cl.layer()
        cl.centred(w / 2, h / 2, 20, 20, white, 0, keys=[(7, w / 2, h / 2, w * 1.6, w * 1.6)])
        cl.anim(selected, 12, 24)
        cl.layer()
        for x, y, bw, bh, kx, ky, kw, kh in ((0, -6, w, 6, -16, -22, w + 32, 6), (0, h, w, 6, -16, h + 16, w + 32, 6),
                                             (-6, 0, 6, h, -22, -16, 6, h + 32), (w, 0, 6, h, w + 16, -16, 6, h + 32)):
            cl.shape(x, y, bw, bh, 0xFFFFEB3B, keys=[(11, kx, ky, kw, kh)])
    cl.anim(18, 10, 10)
    cl.layer()
    cl.shape(390 - 98, 8, 88, 42, 0x60FFFFFF, keys=[(5, 390 - 102, 4, 96, 50), (9, 390 - 98, 8, 88, 42)])
    cl.save('mainmenu.clips')


def main():
    batsman_sheet()
    bowler_sheet()
    keeper_sheet()
    fielder_sheet()
    umpire_sheet()
    shadow_runner_sheet()
    coin_sheet()
    small_icons_sheet()
    iap_ui_sheet()
    for suffix, stands, boards in (('', 0xFF546E7A, 0xFF1A237E), ('_2', 0xFF8D6E63, 0xFFB71C1C), ('_3', 0xFF607D8B, 0xFF004D40)):
        map_files(suffix, stands, boards)
    stumps_files()
    transition_file()
    coin_animation_files()
    stars_files()
    score_effect_files()
    vs_screen_files()
    vs_multiplayer_files()
    emoticon_files()
    sponsor_ad_files()
    fixtures_files()
    mainmenu_files()


if __name__ == '__main__':
    main()
