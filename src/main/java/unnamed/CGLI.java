/*
 * Holds palette-indexed module images and draws them as cached RGB images. load reads the flags,
 * palettes expanded from ARGB4444 to ARGB8888, the pixel data and each module's size and data
 * offset; data is either fixed-size raw indices (flag 0x400) or run-length coded. buildRLE8bfrm
 * decodes one module into ARGB ints, which Draw and EnablePrecalcImage wrap with
 * Image.createRGBImage. SetPalette picks the palette the next decode uses.
 */
package unnamed;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CGLI {
	private int [] _buf = new int[1024 * 2];
	private int [] _bufB;
	private byte   [] _data;			// 精灵数据
	private int [] _data_offset;		// 精灵数据偏移
	private int   [][] _pal;			// 调色板
	private int _pal_cur = -1;			// 当前调色板
	private Image  [] _precalc_images;	// 预处理的图像集
	private int   [] _precalc_stack;		// 预处理时的栈位置
	private int _precalc_stack_index;	// 栈指标
	private int _precalc_stack_max;		// 最大栈长度
	private int _flags;					// 精灵标志位
	private int _count;
	private int _mask;
	private int m_frameCount;
	private byte   [] m_frames;			// 矩形信息
	private int m_width;
	private int m_height;
	private int m_rebuildWidth;
	private int m_rebuildHeight;	
	
	public final void load(String path) {
		try {
			DataInputStream dis = new DataInputStream(getClass()
					.getResourceAsStream(path));
			load(dis);
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.gc();
	}
	private void load(DataInputStream dis) {
		try {
			_flags = CGame.readInt(dis);
			try{				
				if ((_flags & 0x400) != 0) {	
					m_rebuildWidth = CGame.readByte(dis) & 0xff;
					m_rebuildHeight = CGame.readByte(dis) & 0xff;
					m_frameCount = CGame.readUnsignedShort(dis);	
				}
				else {
					_count = CGame.readByte(dis) & 0xff;
					// Each data byte keeps the palette index in its low _count bits; with _count 5
					// the mask is 0x1F.
					_mask = 0xFF >> (8 - _count);
				}
				int databufferNum = CGame.readInt(dis);
				int paletteNum = CGame.readByte(dis) & 0xff;
				_pal = new int[paletteNum][];
				int paletteItemNum = CGame.readByte(dis) & 0xff;
				for (int i = 0; i < _pal.length; i++) {
					_pal[i] = new int[paletteItemNum];
					for (int j = 0; j < paletteItemNum; j++) {// 装入调色板到内存中，ARGB4444展开为ARGB8888
						int pal = CGame.readUnsignedShort(dis);
						// Each 4-bit channel times 0x11 fills 8 bits: 0xF84C becomes 0xFF8844CC.
						_pal[i][j] = ( (pal & 0xf000) >>> 12) * 0x11000000 & 0xff000000
								| ( (pal & 0x0f00) >>> 8) * 0x110000 & 0xff0000
								| ( (pal & 0x00f0) >>> 4) * 0x1100 & 0xff00
								| (pal & 0x000f) * 0x11;
					}
				}

				_data = new byte[databufferNum];
				CGame.read(dis, _data, 0, databufferNum); 
				
			} catch (Exception e) {
			}

			// Errors above are swallowed, so later steps run with whatever was read.
			System.gc();
			if ((_flags & 0x80000) != 0) {// 读取模块尺寸信息
				m_frameCount = CGame.readUnsignedShort(dis);
				m_frames = new byte[m_frameCount << 1];
				CGame.read(dis, m_frames, 0, m_frames.length);
			}
			_data_offset = new int[m_frameCount + 0];
			int offset = 0;
			// Offsets are running sums of module sizes: width times height under 0x400, else a
			// byte, or a short when 0x200000 is set.
			for (int i = 0; i < m_frameCount; i++) {
				_data_offset[i] = offset;				
				if ((_flags & 0x400) != 0) {
					offset += m_rebuildWidth*m_rebuildHeight;
				}else if ((_flags & 0x200000) == 0)			
					offset += ((CGame.readByte(dis)) & 0xff); 
				else
					offset += CGame.readShort(dis);  
			}

			_pal_cur = 0;
		} catch (Exception e) {
		}
		System.gc();
	}

	private void initSize(int moduleID) {
		if ((_flags & 0x400) != 0) {
			m_width = m_rebuildWidth;
			m_height = m_rebuildHeight;
		} else {
			moduleID = moduleID<<1;
			m_width = m_frames[moduleID] & 0xff;
			m_height = m_frames[moduleID + 1] & 0xff;	
		}
	}
	
	public final void FreeData() {
		_data = null;		// 精灵数据
		_data_offset = null;		// 精灵数据偏移
		_pal = null;			// 调色板
	}

	// 构造RLE8图像到_bufB数组的buf
	private void buildRLE8bfrm(int frame, int size) {
		int i = 0;
		int n;
		int t;
		int offset;
		// Modules up to 2048 pixels reuse the shared _buf; larger ones get their own array.
		if(size > 1024 * 2)
			_bufB = new int[size];
		else
	  		_bufB = _buf;
	
	  	int[] _pal_current = _pal[_pal_cur];
	  	offset = _data_offset[frame];
		try {
			if ( (_flags & 0x400) != 0) { 
				// Starting both counters one below lets the pre-increments write data[offset] into
				// pixel 0 first.
				i--;
				offset--;
				while (++i < size) {
					_bufB[i] = _pal_current[_data[++offset] & 0xff]; 
				}
			} else {
				while (i < size) {
					// High bits give run length minus one: with _count 5, byte 0x43 writes three
					// pixels of palette colour 3.
					n = ( (_data[offset] & 0xff) >> _count) + 1;
					t = _pal_current[_data[offset++] & _mask];
					while (--n >= 0) {
						_bufB[i++] = t;
					}
				}
			}
		} catch (Exception e) {
		}
	}	
	
	public final boolean SetPalette(int paletteID) {
		_pal_cur = paletteID;
		return true;

	}
	
	public final void EnablePrecalcImage(int palette, int cache) {
		try {
			// Only the first call builds; images use the given palette, and modules with zero
			// width or height stay null.
			if (_precalc_images == null) {
				_precalc_images = new Image[_pal.length*m_frameCount];
				_pal_cur = -1;
				_pal_cur = palette;
				for (int i = 0; i < m_frameCount; i++) {
					initSize(i);
					if (!(m_width > 0 && m_height > 0))
						continue;
					buildRLE8bfrm(i, m_width * m_height);
					_precalc_images[i] = Image.createRGBImage(_bufB, m_width,
							m_height, true);
				}
			}
		} catch (Exception e) {

		}
	}

	public final void Draw(Graphics g, int frame, int x, int y, int transform) {
		if (!(frame < m_frameCount && _pal_cur >= 0)) return;
		initSize(frame);
		if (!(m_width > 0 && m_height > 0))
			return;
		// Cache slots are grouped by palette: module plus frame count times palette.
		frame += m_frameCount * _pal_cur;
		if (_precalc_images[frame] == null) {
			// On a miss the ring slot's previous entry, kept in the upper 16 bits, is evicted, the
			// new slot recorded and the ring index advanced modulo _precalc_stack_max.
			if (_precalc_stack[_precalc_stack_index] >= 0) {
				_precalc_images[_precalc_stack[_precalc_stack_index] >> 16] = null;
			}
			_precalc_stack[_precalc_stack_index] = frame << 16;
			_precalc_stack[_precalc_stack_index] += 256;
			_precalc_stack_index = (_precalc_stack_index + 1)
					% _precalc_stack_max;
			buildRLE8bfrm(frame%m_frameCount, m_width * m_height);
			_precalc_images[frame] = Image.createRGBImage(_bufB, m_width,
					m_height, true);
		}
		
		CGame.s_g.setClip(x, y, 240, 320);
		
		g.drawRegion(_precalc_images[frame], 0, 0, m_width, m_height,
					 transform, x, y, 0x14);
		g.setClip(0,0,240,320);
		// Dropping _bufB lets a large private buffer be collected; _buf itself stays.
		_bufB = null;
	}
}
