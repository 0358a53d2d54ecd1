import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Writes every resource the game loads into the directory given as the only argument:
 *   java tools/MakeResources.java target/generated-resources
 * Art is a blank placeholder (flat one-colour images, one-colour sprite frames, empty glyphs, silent MIDI);
 * data files hold their plainest working content.
 */
public class MakeResources {
	/**
	 * Set once by main; every writer and Out.save put files under it.
	 */
	static File dir;

	/**
	 * Order matters: animations() fills ANIM, which sprites() reads, and the cg folder must exist
	 * before cgs() writes into it.
	 */
	public static void main(String[] args) throws IOException {
		dir = new File(args[0]);
		new File(dir, "cg").mkdirs();
		images();
		fonts();
		sounds();
		animations();
		sprites();
		scenes();
		strings();
		properties();
		cgs();
	}

	// ---------------------------------------------------------------------------------------------
	// Images: name, width, height. Every one a flat one-colour PNG.
	static final Object[][] IMAGES = {
		// constructor time
		{ "loadingBar", 120, 12 }, { "mifeng", 32, 16 }, { "issound", 120, 20 }, { "sound", 64, 32 },
		{ "IMANIMALLog", 120, 60 }, { "anykeystart", 120, 16 }, { "logo", 120, 60 }, { "props", 24, 24 * 16 },
		{ "helpTrainingBack", 111, 40 },
		// menus and title
		{ "pausechoose", 160, 120 }, { "choosebox", 140, 52 }, { "upCloud", 240, 40 }, { "downCloud", 240, 40 },
		{ "boxdown", 20, 30 }, { "QQtitle", 50, 60 }, { "modechange", 160, 80 }, { "ok", 20, 15 },
		{ "return", 20, 15 }, { "heroName", 60, 120 }, { "heroIcon", 80, 150 }, { "heroChooseBox", 44, 52 },
		{ "cloud", 60, 20 }, { "rezhan", 100, 30 }, { "background1", 240, 320 }, { "isStartGame", 120, 40 },
		{ "isStartTask", 120, 20 }, { "DramStart", 120, 40 }, { "isStartGameBack", 140, 52 },
		{ "heroStatusBack", 20, 120 }, { "titleChooseDown", 20, 20 }, { "tipBack", 20, 130 },
		{ "titlebox", 140, 30 }, { "smalltitle", 120, 120 }, { "isokorno", 40, 100 }, { "Num01", 80, 10 },
		{ "setchoose", 120, 80 }, { "activateBack", 20, 100 }, { "isMixing", 40, 40 }, { "isMixingBack", 20, 24 },
		{ "tiaoguo", 40, 16 }, { "back", 240, 32 }, { "arrow", 10, 10 }, { "mainMenu", 160, 160 },
		{ "movecloud2", 240, 60 }, { "moveCloud", 240, 60 }, { "isbuyorsale", 60, 40 }, { "shopdownmin", 20, 80 },
		{ "largeTitleChoose", 120, 90 }, { "large2Title", 80, 60 }, { "chooseBox2", 30, 52 },
		{ "itmesBox", 30, 26 }, { "MoneyBack", 20, 20 }, { "MoneyICON", 16, 16 }, { "itmesTipBack", 20, 20 },
		{ "shopBack", 20, 60 }, { "heroItemsBack", 30, 26 }, { "heroItemsChooseBox", 34, 30 },
		{ "titleLight", 160, 170 }, { "light1", 60, 475 }, { "selectEffect", 150, 360 }, { "Alphabar", 240, 76 },
		{ "tranningmodechoose", 120, 40 }, { "helpchoose", 120, 40 }, { "aboutchoose", 120, 40 },
		// levels and the fight interface
		{ "bg_1", 480, 320 }, { "bg_2", 480, 320 }, { "bg_3", 480, 320 }, { "Hp01", 86, 16 }, { "Hp02", 86, 16 },
		{ "Hp03", 86, 8 }, { "Sp", 70, 12 }, { "Tp", 79, 8 }, { "SkillNum", 80, 10 }, { "Num03", 80, 10 },
		{ "Num04", 80, 10 }, { "Num05", 80, 10 }, { "Num06", 80, 10 }, { "hero01_body", 120, 130 },
		{ "hero02_body", 120, 130 }, { "hero03_body", 120, 130 }, { "hero04_body", 120, 130 },
		{ "hero05_body", 120, 130 }, { "hero06_body", 120, 130 }, { "heroKillFaceBack", 240, 70 },
		{ "menu", 40, 16 }, { "Hp01back", 86, 16 }, { "Spback", 70, 12 }, { "Tpback", 79, 8 },
		{ "gameAlphabar", 120, 26 }, { "hpshan01", 86, 8 }, { "hpshan02", 86, 8 }, { "hpshan03", 86, 8 },
		{ "resultList", 120, 48 }, { "resultTitle", 120, 24 }, { "yuanbao", 16, 16 }, { "Shadow", 19, 28 },
		{ "gameblackbar", 240, 19 },
	};

	static void images() throws IOException {
		for (Object[] img : IMAGES) {
			String name = (String) img[0];
			BufferedImage image = new BufferedImage((Integer) img[1], (Integer) img[2], BufferedImage.TYPE_INT_RGB);
			// Each channel falls in 0x40..0x7F, so every image is a mid tone that differs by name;
			// 0x404040 | 0x3f3f3f = 0x7f7f7f.
			int colour = 0x404040 | (name.hashCode() & 0x3f3f3f);
			for (int y = 0; y < image.getHeight(); y++) {
				for (int x = 0; x < image.getWidth(); x++) {
					image.setRGB(x, y, colour);
				}
			}
			// The file keeps the .img name while its bytes are PNG.
			ImageIO.write(image, "png", new File(dir, name + ".img"));
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Fonts: s16 count, then per string s8 glyph count and 18 bytes per 12x12 glyph. One blank glyph each.
	static void fonts() throws IOException {
		font("loadingfont", 201);
		font("gamefont", 160);
		font("menufont", 160);
	}

	static void font(String name, int strings) throws IOException {
		Out out = new Out();
		// A 12x12 one-bit glyph is 144 bits, so 18 bytes; each string holds one blank glyph.
		out.writeShort(strings);
		for (int i = 0; i < strings; i++) {
			out.writeByte(1);
			out.write(new byte[18]);
		}
		out.save(name + ".bin");
	}

	// Sounds: a silent MIDI file each (format 0, one track holding only its end).
	static final String[] SOUNDS = { "game_cg", "game_menu", "game_win", "game_lose", "hero_select", "hero01",
		"hero02", "hero03", "hero04", "hero05", "hero06", "story_0", "story_1", "story_2", "story_4", "story_3" };

	static void sounds() throws IOException {
		for (String sound : SOUNDS) {
			Out out = new Out();
			out.writeBytes("MThd");
			// MThd length 6, format 0, one track, 96 ticks per quarter note; the track's 4 bytes
			// are delta 0 and the end-of-track event FF 2F 00.
			out.writeInt(6);
			out.writeShort(0);
			out.writeShort(1);
			out.writeShort(96);
			out.writeBytes("MTrk");
			out.writeInt(4);
			out.write(new byte[] { 0, (byte) 0xFF, 0x2F, 0 });
			out.save(sound + ".mid");
		}
	}

	// ---------------------------------------------------------------------------------------------
	// a.bin: 27 animations, anim N drawn with the sprite file N of GLIName.lst.
	static final int ANIMS = 27;
	/**
	 * Bits of a frame's flags byte; a frame's box (array slots 1-4, 5-8, 9-12) is written only
	 * when its bit is set.
	 */
	static final int BODY = 0x80, ATTACK = 0x40, EXTRA = 0x20;

	/** One animation: its single module, frames (each one sprite of that module), actions and mech models. */
	static final class Anim {
		final String role;
		final int modW, modH, colour;
		final List<int[]> frames = new ArrayList<>();   // flags, body l,t,r,b, attack l,t,r,b (, extra l,t,r,b)
		final List<int[]> actions = new ArrayList<>();  // mech, then entries (frame << 5 | duration)
		final List<int[]> mechs = new ArrayList<>();    // vX, vY, aX, aY in 1/256 px per tick

		Anim(String role, int modW, int modH, int colour) {
			this.role = role;
			this.modW = modW;
			this.modH = modH;
			this.colour = colour;
			// Mech 0 is all zeros, so an action with mech 0 does not move.
			mechs.add(new int[4]);
		}

		Anim frames(int count) {
			for (int i = 0; i < count; i++) {
				// Flags 0: these frames write no box at all.
				frames.add(new int[9]);
			}
			return this;
		}

		/** count actions, each showing frame 0 for the duration */
		Anim actions(int count, int duration) {
			for (int i = 0; i < count; i++) {
				// entry(0, duration) is just duration, so this is frame 0 for that many ticks.
				actions.add(new int[] { 0, duration });
			}
			return this;
		}

		Anim action(int id, int mech, int... entries) {
			int[] a = new int[entries.length + 1];
			a[0] = mech;
			System.arraycopy(entries, 0, a, 1, entries.length);
			// Replaces a slot made by actions(), so id must be below that count or this throws.
			actions.set(id, a);
			return this;
		}

		int mech(int vX, int vY, int aX, int aY) {
			mechs.add(new int[] { vX, vY, aX, aY });
			return mechs.size() - 1;
		}
	}

	static int entry(int frame, int duration) {
		// Frame above the low 5 bits, duration in them (0..31); entry(1, 3) = 35, entry(2, 2) =
		// 66.
		return frame << 5 | duration;
	}

	static final Anim[] ANIM = new Anim[ANIMS];

	static void animations() throws IOException {
		int[] heroColour = { 0xF00F, 0xF0F0, 0xFF00, 0xF0FF, 0xFF0F, 0xFFF0 };
		for (int hero = 0; hero < 6; hero++) {
			Anim a = new Anim("hero " + hero, 32, 64, heroColour[hero]);
			// The body box is 32x64 with its bottom centre at the origin, the size of the hero
			// module.
			a.frames.add(new int[] { BODY, -16, -64, 16, 0, 0, 0, 0, 0 });                    // frame 0: stand
			a.frames.add(new int[] { BODY | ATTACK, -16, -64, 16, 0, 0, -48, 44, -24 });    // frame 1: punch
			// 88 actions, so every id the heroes set, up to 87, already exists.
			a.actions(88, 2);
			a.action(1, a.mech(512, 0, 0, 0), entry(0, 2));      // walk forward
			a.action(2, a.mech(-512, 0, 0, 0), entry(0, 2));     // walk back
			a.action(18, a.mech(0, -1024, 0, 0), entry(0, 2));   // knocked down: off the ground, so that a hit in the
			                                                     // fall juggles it and the chain reaches state 20 (revive)
			a.action(20, a.mech(0, 1536, 0, 0), entry(0, 2));    // knocked down in the air: falls (state 19 waits)
			a.action(57, 0, entry(1, 3));                        // first punch
			a.action(62, a.mech(1536, 0, 0, 0), entry(0, 2));    // walk-in intro
			a.action(70, a.mech(2048, 0, 0, 0), entry(0, 2));    // hero 0 special "0" runs off the screen
			ANIM[hero] = a;
		}
		// hero 2: the combo 58-60 and the skills hit with the punch frame 1. '7' (state 50, action 63), '*' (52, action
		// 74) and '#' (53, action 72) shoot anim 24 from their attack box on every tick it shows: one tick each (a 1-tick
		// middle entry). The '*' shot returns control when it hits (this anim as skill actor, actions 76-78) or leaves.
		Anim h2 = ANIM[2];
		for (int action : new int[] { 58, 59, 60, 64, 68, 77 }) {
			h2.action(action, 0, entry(1, 3));                          // combo, '9', '0', '*' hold on the victim
		}
		for (int action : new int[] { 63, 72, 74 }) {
			h2.action(action, 0, entry(0, 2), entry(1, 1), entry(0, 2)); // '7', '#', '*': one shot
		}
		// hero 3: the combo 58-60, '7' (state 55, action 63) and '*' (57: the grab tries on action 79, releases the
		// victim by a hit on action 84) hit with the punch frame 1. '9' (56, action 65), '#' (58, actions 74-76) and '0'
		// (59, action 72) drop anim 18 at the extra box (frame 2) on every tick it shows: one tick each.
		Anim h3 = ANIM[3];
		// Only the body and extra boxes are written; the zero attack slots are skipped as ATTACK
		// is not set.
		h3.frames.add(new int[] { BODY | EXTRA, -16, -64, 16, 0, 0, 0, 0, 0, 48, -16, 64, 0 }); // frame 2: skill spot
		for (int action : new int[] { 58, 59, 60, 63, 79, 84 }) {
			h3.action(action, 0, entry(1, 3));                          // combo, '7', '*' grab and release
		}
		for (int action : new int[] { 65, 72, 74, 75, 76 }) {
			h3.action(action, 0, entry(0, 2), entry(2, 1), entry(0, 2)); // '9', '0', '#': one drop each
		}
		ANIM[6] = new Anim("hero 1 skill", 16, 16, 0xF00F).frames(1).actions(22, 2);
		ANIM[7] = new Anim("hero 4 skill", 16, 16, 0xFF0F).frames(1).actions(4, 2);
		ANIM[8] = new Anim("training instructor", 32, 64, 0xFFFF).frames(1).actions(19, 2);
		// 31 is the longest duration the 5 bits of an entry hold.
		ANIM[9] = new Anim("round and result words", 64, 16, 0xFFF0).frames(39).actions(10, 31);
		ANIM[10] = new Anim("hit sparks", 16, 16, 0xFFFF).frames(1).actions(24, 2);
		ANIM[11] = new Anim("menu hero portraits", 48, 64, 0xF888).frames(21).actions(1, 2);
		ANIM[12] = new Anim("dialogue box", 200, 40, 0xF448).frames(1).actions(2, 2);
		ANIM[13] = new Anim("pig", 24, 24, 0xFF8C).frames(1).actions(5, 2);
		ANIM[14] = new Anim("hero 0 skill", 16, 16, 0xF00F).frames(1).actions(8, 2);
		Anim falling = new Anim("hero 0 skill (falling)", 16, 16, 0xF00F).frames(1).actions(4, 2);
		int fall = falling.mech(0, 2048, 0, 0);
		ANIM[15] = falling.action(0, fall, entry(0, 2)).action(2, fall, entry(0, 2));
		ANIM[16] = new Anim("HUD decorations", 16, 16, 0xF888).frames(3).actions(1, 2);
		ANIM[17] = new Anim("trailer camera", 1, 1, 0x0000).frames(1).actions(1, 2);
		ANIM[18] = new Anim("hero 3 skill", 16, 16, 0xF0FF).frames(1).actions(4, 2);
		ANIM[19] = new Anim("menu frame and result panels", 120, 40, 0xF444).frames(8).actions(9, 2);
		ANIM[20] = new Anim("hero 5 skill", 16, 16, 0xFFF0).frames(1).actions(1, 2);
		ANIM[21] = new Anim("hero 5 skill", 16, 16, 0xFFF0).frames(1).actions(3, 2);
		ANIM[22] = new Anim("hero 5 skill", 16, 16, 0xFFF0).frames(1).actions(1, 2);
		ANIM[23] = new Anim("hero 5 skill", 16, 16, 0xFFF0).frames(1).actions(4, 2);
		ANIM[24] = new Anim("hero 2 skill", 16, 16, 0xFF00).frames(1).actions(8, 2);
		ANIM[25] = new Anim("item effects", 16, 16, 0xF8F8).frames(1).actions(5, 2);
		ANIM[26] = new Anim("unused", 1, 1, 0x0000).frames(1).actions(1, 2);
		// hero 2 skill (anim 24): frame 1 hits; shots 1 ('#'), 2 ('7') and 6 ('*') fly until they hit or leave the
		// screen; 0 (after a hit) and 7 (the '*' shot gone: control back) end on frame 0.
		Anim shot = ANIM[24];
		shot.frames.add(new int[] { ATTACK, 0, 0, 0, 0, -12, 0, 12, 24 });
		int fly = shot.mech(2048, 0, 0, 0);
		shot.action(1, fly, entry(1, 2)).action(2, fly, entry(1, 2)).action(6, fly, entry(1, 2));
		// hero 3 skill (anim 18): action 0 stands 51 px above the extra box and hits down to the ground, then ends
		Anim drop = ANIM[18];
		drop.frames.add(new int[] { ATTACK, 0, 0, 0, 0, -24, 0, 24, 67 });
		drop.action(0, 0, entry(1, 3));

		// Heroes 4 and 5 (after the skill animations, which they mend too). A skill's thrown actor appears while
		// the hero shows an attack box (box 1): one tick of frame 1 in the middle of the action throws one.
		int[] punch = { entry(1, 3) };
		int[] launch = { entry(0, 3), entry(1, 1), entry(0, 3) };
		// This one array goes into several frame lists, so changing it in one place changes them
		// all.
		int[] projectile = { ATTACK, 0, 0, 0, 0, -32, 0, 32, 32 };   // attack box only, level with a body
		// hero 4: combo 57-60 all hit (58 follows only a hit of 57, 59 of 58). 7 (action 63), 9 (65), 0 (68) and
		// # (81) throw a golden copy of the hero (anim 4 actions 64, 66, 69: frame 2, flying forward until it
		// hits or leaves the screen). * throws anim 7 action 0 on action 84. When the copy of 0 hits, anim 7
		// action 3 lifts the enemy to y 140, the hero rises after it (action 70), anim 7 action 1 pounds, then
		// both fall: the hero in action 7, the enemy (any hero) in action 20 (state 19, see the hero loop).
		Anim h4 = ANIM[4];
		h4.frames.add(projectile);                                   // frame 2: golden copy in flight
		int copy = h4.mech(2048, 0, 0, 0);
		int fall4 = h4.mech(0, 2048, 0, 0);
		// action() copies the entries, so reusing punch and launch shares nothing between actions.
		h4.action(58, 0, punch).action(59, 0, punch).action(60, 0, punch);
		h4.action(63, 0, launch).action(65, 0, launch).action(68, 0, launch).action(81, 0, launch);
		h4.action(84, 0, launch);
		h4.action(64, copy, entry(2, 2)).action(66, copy, entry(2, 2)).action(69, copy, entry(2, 2));
		h4.action(70, h4.mech(0, -2048, 0, 0), entry(0, 2));        // rises to the lifted enemy
		h4.action(7, fall4, entry(0, 2));
		Anim s4 = ANIM[7];
		s4.frames.add(projectile);                                   // frame 1: thrown
		s4.frames.add(new int[] { ATTACK, 0, 0, 0, 0, -32, -48, 32, -16 });   // frame 2: pounds the held enemy
		s4.action(0, 0, entry(1, 2), entry(0, 2));
		s4.action(1, 0, entry(0, 8), entry(2, 1), entry(0, 8));
		s4.action(3, s4.mech(0, -2048, 0, 0), entry(0, 2));        // lifts the enemy until y 140
		// hero 5: combo 57-60 all hit. 7 (action 63) drops anim 22 128 px ahead; 9 (64) throws anim 23 action 0;
		// * (68) throws anim 21 actions 0-2; 0 (66) throws anim 20 from the screen edge on the hero's side: the
		// game turns it round after setting its speed, so it only leaves by coming back (boomerang: vX, -aX).
		// # (71) throws anim 23 action 2, which holds the enemy (state 83) until the hero, in state 84, dashes in
		// (action 73) and launches it (action 74, listed in the ji_fei row 239).
		Anim h5 = ANIM[5];
		h5.action(58, 0, punch).action(59, 0, punch).action(60, 0, punch);
		h5.action(63, 0, launch).action(64, 0, launch).action(68, 0, launch).action(66, 0, launch);
		h5.action(71, 0, launch).action(72, 0, entry(0, 16));
		// 3072 is 12 px a tick; over its two 8-tick entries the dash covers 192 px.
		h5.action(73, h5.mech(3072, 0, 0, 0), entry(0, 8), entry(0, 8)).action(74, 0, launch);
		ANIM[20].frames.add(projectile);
		// 5120 is 20 px a tick and aX -256 takes 1 px a tick off each tick, so after 20 ticks it
		// turns back.
		ANIM[20].action(0, ANIM[20].mech(5120, 0, -256, 0), entry(1, 2));
		ANIM[21].frames.add(projectile);
		ANIM[21].action(0, 0, entry(1, 2), entry(0, 2)).action(1, 0, entry(1, 2), entry(0, 2));
		ANIM[21].action(2, 0, entry(1, 2), entry(0, 2));
		ANIM[22].frames.add(projectile);
		ANIM[22].action(0, 0, entry(1, 2), entry(0, 2));
		Anim s5 = ANIM[23];
		s5.frames.add(projectile);
		s5.action(0, s5.mech(2048, 0, 0, 0), entry(1, 2)).action(2, s5.mech(4096, 0, 0, 0), entry(1, 2));

		// hero 0 (this block and hero 1's follow the whole table: they also override the skill animations 6, 14, 15):
		// combo 57-61 strikes on frame 1: a punch chains the next one only when it hits. '7' (state 40,
		// actions 64-66) strikes on 65. '9' (state 41) fires the anim 14 projectiles 1 and 0 from the attack box
		// of action 67 (one tick of it: one pair). '*' (state 42) fires anim 14 projectiles 4-7 from the attack
		// boxes of actions 81-87 (one tick each; 80, the flash, has no box). '0' (state 43) dashes in action 70
		// and strikes; a hit sets state 76 and two anim 0 skill actors 71 -> 72 (strike) -> 73 (fly off: it may
		// only end after its 5th entry and off the screen) -> 75, then the hero returns (78). '#' (state 44)
		// drops anim 15 actors, which fall and strike.
		// Skill and special strikes show frame 2 (the punch's boxes, a smaller damage in row 468).
		Anim hero0 = ANIM[0];
		hero0.frames.add(new int[] { BODY | ATTACK, -16, -64, 16, 0, 0, -48, 44, -24 });  // frame 2: skill strike
		for (int act : new int[] { 58, 59, 60, 61 }) {
			hero0.action(act, 0, entry(1, 3));
		}
		hero0.action(65, 0, entry(2, 3));
		hero0.action(67, 0, entry(2, 2));
		for (int act = 81; act <= 87; act++) {
			hero0.action(act, 0, entry(2, 1));
		}
		// Keeps the 2048 run-off mech the hero loop gave action 70, changing only its frame.
		hero0.action(70, hero0.actions.get(70)[0], entry(2, 2));
		hero0.action(72, 0, entry(2, 2));
		hero0.action(73, hero0.mech(0, -3072, 0, 0), entry(0, 1), entry(0, 1), entry(0, 1), entry(0, 1), entry(0, 1),
			entry(0, 1));
		Anim sword = ANIM[14];
		sword.frames.add(new int[] { ATTACK, 0, 0, 0, 0, -24, -16, 40, 16 });          // frame 1: strikes
		int swordFlies = sword.mech(2048, 0, 0, 0);
		for (int act : new int[] { 0, 1, 4, 5, 6, 7 }) {                              // 3: the hit, ends
			sword.action(act, swordFlies, entry(1, 2));
		}
		falling.frames.add(new int[] { ATTACK, 0, 0, 0, 0, -16, -16, 16, 16 });       // frame 1: strikes
		falling.action(0, fall, entry(1, 2)).action(2, fall, entry(1, 2));              // 1, 3: landed, end

		// hero 1: combo 58-60 (state 28) fire the anim 6 actors 0 (projectile), 1 and 2 from their attack box
		// (one tick of it each). '7' (state 45, action 63) and '9' (state 46, action 64) fire anim 6 actors 21
		// and 19; '0' (state 49, 65 flash -> 66) drops anim 6 actor 3 (chain 3-11) from 120 px above the attack
		// box; '#' (state 48, 67 flash -> 68) strikes with anim 6 actor 12 128 px ahead. '*' (state 47, 69 flash
		// -> 70 -> 71) fires the anim 6 projectile 13 and waits in 71: on a hit it grabs the enemy (14, 15
		// bouncing, 16-18) and then gives control back; if it leaves the screen the hero gets control back.
		Anim hero1 = ANIM[1];
		hero1.frames.add(new int[] { BODY | ATTACK, -16, -64, 16, 0, 0, -48, 44, -24 });  // frame 2: skill strike
		for (int act : new int[] { 58, 59, 60 }) {
			hero1.action(act, 0, entry(1, 2));
		}
		for (int act : new int[] { 63, 64, 66 }) {
			hero1.action(act, 0, entry(2, 2));
		}
		hero1.action(68, 0, entry(2, 1));
		hero1.action(70, 0, entry(2, 1));
		Anim qigong = ANIM[6];
		qigong.frames.add(new int[] { ATTACK, 0, 0, 0, 0, -24, -16, 40, 16 });         // frame 1: strikes
		// 8 px a tick ahead and 6 px a tick down.
		int qigongFlies = qigong.mech(2048, 0, 0, 0), qigongFalls = qigong.mech(0, 1536, 0, 0);
		for (int act : new int[] { 1, 2, 12, 16, 17, 18, 19, 21 }) {                   // 14, 15, 20: no box
			qigong.action(act, 0, entry(1, 2));
		}
		qigong.action(0, qigongFlies, entry(1, 2)).action(13, qigongFlies, entry(1, 2));
		for (int act = 3; act <= 11; act++) {
			qigong.action(act, qigongFalls, entry(1, 2));
		}

		Out out = new Out();
		// 27 records, each prefixed by its length as a short, so a record must stay under 32768
		// bytes; every ANIM slot must be filled by now.
		out.writeShort(ANIMS);
		for (int i = 0; i < ANIMS; i++) {
			out.writeByte(0);      // a full record, no alias
			// -1 sets all 64 bits.
			out.writeLong(-1L);    // its sprite file is loaded in every scene
		}
		for (Anim a : ANIM) {
			Out rec = new Out();
			rec.writeInt(0);                         // flags
			rec.writeShort(0);
			rec.writeShort(1);                       // one module
			rec.writeShort(a.modW);
			rec.writeShort(a.modH);
			rec.writeShort(a.frames.size());
			rec.writeShort(a.frames.size());         // one sprite a frame
			for (int[] f : a.frames) {
				rec.writeByte(f[0]);
				rec.writeByte(1);
				// Offsets are bytes: -min(modH, 128) keeps -128 the lowest, and modW is at most
				// 200, so -modW / 2 fits; box coordinates must fit a byte too (67 and -64 do).
				rec.write(new byte[] { 0, 0, (byte) (-a.modW / 2), (byte) -Math.min(a.modH, 128) });
				for (int b = 1; b < f.length; b++) {
					int box = b < 5 ? BODY : b < 9 ? ATTACK : EXTRA;
					if (box == (f[0] & box)) {
						rec.writeByte(f[b]);
					}
				}
			}
			rec.writeShort(a.actions.size());
			for (int[] act : a.actions) {
				// Entry count, the entries, then the mech index last.
				rec.writeByte(act.length - 1);
				for (int e = 1; e < act.length; e++) {
					rec.writeShort(act[e]);
				}
				rec.writeByte(act[0]);
			}
			// One less than the number of mechs written after it: an animation with only mech 0
			// writes 0.
			rec.writeByte(a.mechs.size() - 1);
			for (int[] m : a.mechs) {
				for (int v : m) {
					rec.writeShort(v);
				}
			}
			byte[] data = rec.toByteArray();
			out.writeShort(data.length);
			out.write(data);
		}
		out.save("a.bin");
	}

	// GLIName.lst and the sprite files: one module of the animation's size, two palettes.
	static void sprites() throws IOException {
		Out list = new Out();
		list.writeShort(ANIMS);
		for (int i = 0; i < ANIMS; i++) {
			String name = String.format("/anim%02d.gli", i);
			list.writeUTF(name);
			Anim a = ANIM[i];
			// Sizes are written as single bytes, so they are capped at 255; the 200x40 dialogue
			// box gives 8000 pixels.
			int w = Math.min(a.modW, 255), h = Math.min(a.modH, 255);
			Out gli = new Out();
			gli.writeInt(0x400);
			gli.writeByte(w);
			gli.writeByte(h);
			gli.writeShort(1);
			gli.writeInt(w * h);
			gli.writeByte(2);                           // palettes: normal, mirror match
			gli.writeByte(2);                           // colours: transparent, the animation's colour
			gli.writeShort(0);
			gli.writeShort(a.colour);
			gli.writeShort(0);
			gli.writeShort(a.colour ^ 0x0FFF | 0xF000);
			byte[] pixels = new byte[w * h];
			// Palette index 0 is transparent, so an animation of colour 0 draws nothing.
			java.util.Arrays.fill(pixels, (byte) (a.colour == 0 ? 0 : 1));
			gli.write(pixels);
			// The list keeps the leading '/', the file on disk drops it: "/anim05.gli" is saved as
			// anim05.gli.
			gli.save(name.substring(1));
		}
		list.save("GLIName.lst");
	}

	// ---------------------------------------------------------------------------------------------
	// c.bin: 21 blocks. Fight blocks are empty; the story's talk blocks hold one line of dialogue.
	static final int BLOCKS = 21;
	static final int[] TALK_BLOCKS = { 1, 2, 3, 4, 6, 7, 8, 9, 11, 12, 13 };

	static void scenes() throws IOException {
		byte[][] blocks = new byte[BLOCKS][];
		for (int i = 0; i < BLOCKS; i++) {
			// A zero actor count (short) and a zero trailer count (byte).
			blocks[i] = new byte[] { 0, 0, 0 };   // no actors, no trailers
		}
		Out talk = new Out();
		talk.writeShort(1);                       // one actor: the trailer camera
		talk.writeShort(16);                      // record length
		talk.writeByte(17);                       // anim 17
		talk.writeByte(0);                        // action 0
		talk.writeInt(0x10);                      // always active
		talk.writeByte(-1);                       // z: never drawn
		talk.writeByte(0);                        // no parameters
		talk.writeShort(120);
		talk.writeShort(160);
		talk.write(new byte[8]);                  // active zone (unused with flag 0x10)
		talk.writeByte(1);                        // one trailer
		talk.writeShort(10);                      // duration
		talk.writeByte(1);                        // one timeline
		talk.writeShort(0);                       // actor 0
		talk.writeByte(2);                        // two keyframes: frame, action, text, x, y, tag
		talk.write(new byte[] { 0, 0, -1, 0, 120, 0, (byte) 160, 0 });
		talk.write(new byte[] { 2, 0, 0, 0, 120, 0, (byte) 160, 0 });
		for (int b : TALK_BLOCKS) {
			// toByteArray gives each block its own copy.
			blocks[b] = talk.toByteArray();
		}
		Out out = new Out();
		out.writeShort(BLOCKS);
		// Each int is a block's end offset: an empty block 0 writes 3, then block 1 ends at 3 plus
		// the talk length.
		int end = 0;
		for (byte[] b : blocks) {
			end += b.length;
			out.writeInt(end);
		}
		for (byte[] b : blocks) {
			out.write(b);
		}
		out.save("c.bin");
	}

	// s.bin: the talk scenes' one line: type 0 speech, face 0, unused, left side, gamefont 28+0, no shake.
	static void strings() throws IOException {
		Out out = new Out();
		out.writeShort(1);
		// The one line, index 0, that the talk keyframes show.
		out.writeUTF("0,0,0,0,0,0");
		out.save("s.bin");
	}

	// ---------------------------------------------------------------------------------------------
	// properties.bin: 779 rows of shorts.
	static final short[][] row = new short[779][];

	static void row(int index, int... values) {
		row[index] = new short[values.length];
		for (int i = 0; i < values.length; i++) {
			row[index][i] = (short) values[i];
		}
	}

	static void properties() throws IOException {
		for (int i = 0; i < row.length; i++) {
			// Every row starts as a single 0; row(i) with no values, as below, leaves an empty row
			// instead.
			row(i, 0);
		}
		// training: three steps a hero (type 0 = press the key 1 << (4 + key); instructor anim 8 action)
		int steps = 3;
		row(4, steps);
		for (int hero = 0; hero < 6; hero++) {
			row(5 + hero * steps, 0, 5, 0);       // attack: 5 or FIRE
			row(6 + hero * steps, 0, 2, 1);       // jump: 2 or UP
			row(7 + hero * steps, 0, 7, 2);       // skill: 7
		}
		// item catalogue: id, type, worn, sub-type, durability, price (, threshold %, amount % for tonics 0/1)
		int[][] items = {
			{ 1, 0, 1, 0, 3, 200, 30, 30 },   // 0 tonic: HP
			{ 2, 0, 1, 1, 3, 200, 30, 50 },   // 1 tonic: special power (half a bar, so one use lifts it over 30 %)
			{ 3, 0, 1, 2, 3, 300 },           // 2 tonic sub-type 2
			{ 4, 0, 1, 3, 3, 300 },           // 3 tonic sub-type 3
			{ 5, 0, 1, 4, 3, 300 },           // 4 tonic sub-type 4 (granted on activation)
			{ 6, 1, 1, 0, 3, 500 },           // 5 status item 0 (granted on activation)
			{ 7, 1, 1, 2, 3, 500 },           // 6 status item 2
			{ 8, 1, 1, 3, 3, 500 },           // 7 status item 3
			{ 9, 1, 1, 4, 3, 500 },           // 8 status item 4
			{ 10, 1, 1, 1, 3, 500 },          // 9 status item 1: the story's pig
			{ 11, 2, 0, 0, 1, 100 },          // 10 type 2
			{ 12, 3, 0, 1, 1, 0 },            // 11 hero doll: hero 1
			{ 13, 4, 0, 2, 1, 1000 },         // 12 compose item: hero 2
			{ 14, 5, 0, 0, 1, 0 },            // 13 SMS item: double money
			{ 15, 5, 0, 1, 1, 0 },            // 14 SMS item: gold pack
			{ 16, 3, 0, 2, 1, 0 },            // 15 hero doll: hero 2
		};
		// Items fill rows 96 to 111, so the list must stay short of row 167.
		row(95, items.length);
		for (int i = 0; i < items.length; i++) {
			row(96 + i, items[i]);
		}
		row(167, 6);                 // player_count
		row(168, 100);               // PLAYER_MAX_HP
		row(169, 0, 0, 0, 0);        // enemy_addHeroProperties
		row(175, 3);                 // PLAYER_MAX_SPECIAL
		row(176, 100);               // PLAYER_STRENGTH_MAX
		row(178, 25, 1);             // auto power-up: period, amount
		row(179, 25, 1);             // auto strength-up: period, amount
		row(180, 100);               // POWER_VALUES_TOBE_SPECIAL
		row(181, 60);                // round time, 12 ticks a unit
		row(182, 5);                 // power after being hurt
		row(184, 5);                 // power after hitting
		row(186, 10);                // ATT_CONTINUE_DELAY
		row(199, 1);                 // GAME_OVER_SLOW count
		row(200, 0, 1);              // GAME_OVER_SLOW: hold frames, repeats
		row(214, 0, 0, 0);           // GAME_OVER_SLOW_SHINE: r, g, b
		for (int hero = 0; hero < 6; hero++) {
			row(228 + hero, 1);              // JUMP_ATT_FRAME_ID
			row(234 + hero);                 // ji_fei actions
			row(462 + hero);                 // daoguang
			// Rows 468 + hero * 2 and 469 + hero * 2 interleave (hero 5: 478, 479); the per-hero
			// rows below must follow this loop, as row() replaces.
			row(468 + hero * 2, 1, 10);      // basic attack: frame, damage
			row(469 + hero * 2);             // skill values
			row(480 + hero);                 // smoke
			row(486 + hero);                 // hit-stop, attacks
			row(492 + hero);                 // hit-stop, skills
			row(498 + hero);                 // skill launches
			row(504 + hero, 1, 1);           // special cost
			row(515 + hero * 2, 0, 60);      // AI distance: near
			row(516 + hero * 2, 60, 30000);  // AI distance: far
		}
		// hero 0: its skill and special strikes (anim 0 frame 2, also the '0' special's skill actors) deal 3 a tick
		row(468, 1, 10, 2, 3);
		// hero 1: its skill and special strikes (anim 1 frame 2) deal 3 a tick
		row(468 + 1 * 2, 1, 10, 2, 3);
		// hero 2: skill values (skill 0 = anim 24, action, frame entry, damage): '#' shot 1, '7' shot 2, '*' shot 6
		row(469 + 2 * 2, 0, 1, 0, 5, 0, 2, 0, 10, 0, 6, 0, 10);
		// hero 3: skill values (skill 0 = anim 18): the drop, action 0
		row(469 + 3 * 2, 0, 0, 0, 5);
		// hero 4: the golden copy (frame 2) hits like a punch; skill anim 7 (skill 0): action 0 entry 0, the
		// thrown *, and action 1 entry 1, the pound of 0.
		row(468 + 4 * 2, 1, 10, 2, 10);
		row(469 + 4 * 2, 0, 0, 0, 10, 0, 1, 1, 10);
		// hero 5: skills 0-3 = anims 20-23. Anim 20 (the boomerang of 0) hits every tick it crosses the enemy.
		// Action 74 (state 84, after #) launches the held enemy.
		row(469 + 5 * 2, 0, 0, 0, 2, 1, 0, 0, 10, 1, 1, 0, 10, 1, 2, 0, 10, 2, 0, 0, 10, 3, 0, 0, 10);
		// Row 239, the ji_fei row of hero 5.
		row(234 + 5, 74);
		row(510, 10, 20);            // AI idle frames: min, max
		row(511, 60);                // QI_GONG_AI_DISTANCE
		row(512, 30);                // AI near-defend %, levels 0, 1, 2
		row(513, 20);
		row(514, 10);
		// AI blocks: 6 heroes x 6 situations, header r = 2 then 3 levels x r rows of [rate %, action, min, max]
		int r = 527;
		for (int block = 0; block < 36; block++) {
			row(r++, 2);
			for (int level = 0; level < 3; level++) {
				row(r++, 50, 10, 5, 15);     // walk forward 5..15 ticks
				row(r++, 100, 5);            // punch
			}
		}
		Out out = new Out();
		out.writeShort(row.length);
		for (short[] values : row) {
			out.writeShort(values.length);
			for (short v : values) {
				out.writeShort(v);
			}
		}
		out.save("properties.bin");
	}

	// CG title animations (little-endian): no pictures, one frame of one tick with no sprites.
	static void cgs() throws IOException {
		byte[] cg = { 0, 0, 1, 0, 1, 0, 0, 0 };
		for (String name : new String[] { "cg/logo.bin", "cg/logo2.bin" }) {
			try (FileOutputStream f = new FileOutputStream(new File(dir, name))) {
				f.write(cg);
			}
		}
	}

	/**
	 * Big-endian like every DataOutputStream, unlike the cg files; out is the
	 * ByteArrayOutputStream passed to super.
	 */
	static final class Out extends DataOutputStream {
		Out() {
			super(new ByteArrayOutputStream());
		}

		byte[] toByteArray() {
			return ((ByteArrayOutputStream) out).toByteArray();
		}

		/**
		 * Writes under dir; a subfolder in name must already exist.
		 */
		void save(String name) throws IOException {
			try (FileOutputStream f = new FileOutputStream(new File(dir, name))) {
				f.write(toByteArray());
			}
		}
	}
}
