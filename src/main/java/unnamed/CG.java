/*
 * Plays a cutscene built from still images. readRes reads picture names and the frame list from a
 * little-endian resource under /cg/; initCG, which needs readRes done first, rewinds to frame 0
 * and loads the images; each paint call draws the current frame's sprites around the screen centre
 * and counts its delay before moving on. releaseCG drops all loaded data.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * 动画贞
 */
public final class CG {
	/**
	 * 贞
	 */
	CGFrame[] frames;

	/**
	 * 图片名称列表
	 */
	private String[] str_pics;

	/**
	 * 图片列表
	 */
	private Image[] img;

	/**
	 * 当前所在贞
	 */
	int cur_frame_id;

	/**
	 * 当前等待时间
	 */
	private int cur_delay;

	private CGFrame frame;

	public final void readRes(String CG_name, String extension) {
		String filename = new StringBuffer().append("/cg/").append(CG_name)
				.toString();
		DataInputStream dis = new DataInputStream(filename.getClass()
				.getResourceAsStream(filename));
		try {
			int count = readShortLittleEndian(dis);
			str_pics = new String[count];
			for (int ii = 0; ii < count; ii++) {
				// Each name is a length byte and that many bytes, turned into a /cg/ path with the
				// extension appended.
				byte[] b = new byte[dis.readByte()];
				dis.read(b);
				str_pics[ii] = new StringBuffer().append("/cg/")
						.append(new String(b)).append(extension).toString();
			}
			count = readShortLittleEndian(dis);
			frames = new CGFrame[count];
			for (int ii = 0; ii < count; ii++) {
				frames[ii] = new CGFrame();
				frames[ii].delay = readShortLittleEndian(dis);
				int spriteCount = readShortLittleEndian(dis);
				frames[ii].sprites = new CGSprite[spriteCount];
				for (int jj = 0; jj < spriteCount; jj++) {
					frames[ii].sprites[jj] = new CGSprite();
					frames[ii].sprites[jj].posX = readShortLittleEndian(dis);
					frames[ii].sprites[jj].posY = readShortLittleEndian(dis);
					frames[ii].sprites[jj].rotate = readShortLittleEndian(dis);
					// Flip fields are whole shorts; only the value 1 turns a flip on.
					int flip = readShortLittleEndian(dis);
					if (flip == 1) {
						frames[ii].sprites[jj].flipX = true;
					}
					if (readShortLittleEndian(dis) == 1) {
						frames[ii].sprites[jj].flipY = true;
					}
					frames[ii].sprites[jj].picID = readShortLittleEndian(dis);
				}
			}
			// Any read error is swallowed, leaving the arrays filled only up to the failure.
			dis.close();
		} catch (Exception e) {
		}
	}

	// 读取小端序的16位整数
	private static short readShortLittleEndian(DataInputStream dis) {
		int ret = 0;
		try {
			// Bytes 0x34 then 0x12 give 0x1234; an IOException yields 0.
			int little = dis.readByte();
			ret = ((dis.readByte() & 255) << 8) + (little & 255);
		} catch (IOException ex) {

		}
		return (short) ret;
	}

	public final void initCG() {
		cur_frame_id = 0;
		cur_delay = 0;
		frame = frames[cur_frame_id];
		img = new Image[str_pics.length];
		for (int ii = 0; ii < str_pics.length; ii++) {
			try {
				img[ii] = Image.createImage(str_pics[ii]);
			} catch (IOException ex) {
			}
		}
	}

	public final void releaseCG() {
		frames = null;
		str_pics = null;
		if (img != null) {
			for (int ii = 0; ii < img.length; ii++) {
				img[ii] = null;
			}
		}
		img = null;
		cur_frame_id = 0;
		cur_delay = 0;
		System.gc();
	}

	public final void paint(int xoff, int yoff) {
		for (int ii = 0; ii < frame.sprites.length; ii++) {
			CGSprite sp = frame.sprites[ii];
			int trans = Sprite.TRANS_NONE;
			if (sp.rotate == 1) {
				trans = Sprite.TRANS_ROT90;
			} else if (sp.rotate == 2) {
				trans = Sprite.TRANS_ROT180;
			} else if (sp.rotate == 3) {
				trans = Sprite.TRANS_ROT270;
			}
			// Flips are XORed onto the rotation constant: rotate 1 with flipX turns TRANS_ROT90
			// (5) into 7, TRANS_MIRROR_ROT90.
			if (sp.flipX) {
				trans ^= Sprite.TRANS_MIRROR;
			}
			if (sp.flipY) {
				trans ^= Sprite.TRANS_MIRROR_ROT180;
			}
			// 以屏幕中心为原点绘制
			CGame.drawRegion(img[sp.picID], 0, 0, img[sp.picID].getWidth(),
					img[sp.picID].getHeight(), trans, 119 + sp.posX, 159
							+ sp.posY, 0x14);
		}

		// A frame stays for delay paint calls, at least one; past the last frame the index keeps
		// growing but frame stays on the last one, which keeps being drawn.
		cur_delay++;
		if (cur_delay >= frame.delay) {
			cur_frame_id++;
			cur_delay = 0;
			if (cur_frame_id < frames.length) {
				frame = frames[cur_frame_id];
			}
		}
	}
}
