/*
 * Loads a packed sprite animation from a binary stream and draws its frames. Load must run first:
 * in stream order it fills the module size table, each frame's sprite list and offset, optional
 * per-frame data, the action tables and the model rectangles. DrawFrame then walks one frame's
 * four-byte sprite records, turns each into a module, position and transform, clips it to a 240 by
 * 320 area and draws it through m_gli when set, else through CGame.drawRegion.
 */
package unnamed;

import java.io.DataInputStream;

public final class CAnimation
{
	public CGLI m_gli;		
	public static int [] AnimationFlags;		
	public static long [] s_AnimationInUsedFlag;	
	private byte    [] m_frameSpritesCount;	
	private short    [] m_frameSpritesOffset;	
	private byte    [] m_sprites;				
	public byte    [] m_numFrame;			
	public byte [][] m_actionData;
	public byte[] mechModelID;
	
	private short[] m_modules;
	
	public short [] mechModel;
	private boolean m_isGli;
	
	public int Flags;
	public byte[] m_frameData;
	
	public CAnimation(){}
	
	public final void Load(DataInputStream a_is) throws Exception
	{
		Flags = CGame.readInt(a_is);	
		int temp = CGame.readUnsignedShort(a_is);
		// The first unsigned short only advances the stream; this second one is the module count,
		// and each module takes two shorts, width then height, since m_isGli is set true below.
		temp = CGame.readUnsignedShort(a_is);	 		
		m_modules = new short[temp<<1];
	
		// 加载Module信息
		m_isGli = true;
		
		int modulePar = ((m_isGli) ? 2 : 4);
		for (int i = 0; i < temp; i ++) {
			for (int j = 0; j < modulePar; j ++) {
				m_modules[i * modulePar + j] = CGame.readShort(a_is);
			}
		}
		
		int frameCount = CGame.readUnsignedShort(a_is);
		
		m_frameData = new byte[frameCount*12];
		
		m_frameSpritesCount = new byte [frameCount];
		m_frameSpritesOffset = new short [frameCount];
		int spriteOffset = 0;
		int spriteCount = 0;
		
		spriteCount = CGame.readUnsignedShort(a_is);
		m_sprites = new byte [spriteCount << 2];
		// The offset table counts sprites, not bytes; frames of 2 and 3 sprites get offsets 0 and
		// 2 and fill m_sprites bytes 0 to 7 and 8 to 19.
		for(int i = 0; i < frameCount; i++){
			
			int flag = CGame.readUnsignedByte(a_is);
			
			int count = CGame.readUnsignedByte(a_is);
			m_frameSpritesCount[i] = (byte)count;
			m_frameSpritesOffset[i] = (short)spriteOffset;
			temp = spriteOffset << 2;
			spriteOffset += count;
			count <<= 2;
			while(--count >= 0)
				m_sprites[temp++] = CGame.readByte(a_is);
			
			// Each frame owns 12 bytes of m_frameData in three groups of four, read only when flag
			// bit 0x80, 0x40 or 0x20 is set; missing groups stay zero.
			if((flag&0x80)!=0)
			{
				m_frameData[i*12] = CGame.readByte(a_is);
				m_frameData[i*12 + 1] = CGame.readByte(a_is);
				m_frameData[i*12 + 2] = CGame.readByte(a_is);
				m_frameData[i*12 + 3] = CGame.readByte(a_is);
			}
			if((flag&0x40)!=0){
				m_frameData[i*12 + 4] = CGame.readByte(a_is);
				m_frameData[i*12 + 5] = CGame.readByte(a_is);
				m_frameData[i*12 + 6] = CGame.readByte(a_is);
				m_frameData[i*12 + 7] = CGame.readByte(a_is);
			}
			if((flag&0x20)!=0){
				m_frameData[i*12 + 8] = CGame.readByte(a_is);
				m_frameData[i*12 + 9] = CGame.readByte(a_is);
				m_frameData[i*12 + 10] = CGame.readByte(a_is);
				m_frameData[i*12 + 11] = CGame.readByte(a_is);
			}
		}
		
		temp = CGame.readUnsignedShort(a_is);
		m_numFrame = new byte [temp];
		m_actionData = new byte[temp][];
		mechModelID = new byte[temp];
	
		for (int i = 0; i < temp; i ++) {
			int count = CGame.readUnsignedByte(a_is);
			m_numFrame[i] = (byte)count;
			m_actionData[i] = new byte[count << 1];
			// A failed read here is swallowed, leaving that action's bytes and model id zero.
			try{
				CGame.read(a_is, m_actionData[i], 0, count << 1);
				mechModelID[i] = CGame.readUnsignedByte(a_is);
			}catch(Exception ex){}
		}
				
		// The byte holds the entry count minus one: 2 gives three entries of four shorts.
		temp = CGame.readUnsignedByte(a_is) + 1;
		mechModel = new short[temp << 2];
		for(int i = 0; i < temp; i++)
		{
			mechModel[i << 2] = CGame.readShort(a_is);
			mechModel[(i << 2) + 1] = CGame.readShort(a_is);
			mechModel[(i << 2) + 2] = CGame.readShort(a_is);
			mechModel[(i << 2) + 3] = CGame.readShort(a_is);
		}
	}
	
	public final void DrawFrame(int palID, int frameID, int x, int y, boolean reverseH, boolean reverseV)
	{	
		byte [] sprites = m_sprites;
		int s0 = m_frameSpritesOffset[frameID] << 2;
		int end = s0 + (m_frameSpritesCount[frameID] << 2);
		int baseModule = 0;
		int moduleLeft = 0;
		int moduleTop = 0;
		int moduleW = 0;
		int moduleH = 0;
		
		int flags;

		int i;
		int posX, posY, x0, x1, y0, y1;
		for(i = s0; i < end; i += 4){			
			
			// 确定转换方式
			flags = (0xFF & sprites[i + 1]) >> 6;
			
			if (m_isGli) {
				// The top two bits of the second byte are the transform (0 to 3, as Sprite
				// TRANS_NONE, TRANS_MIRROR_ROT180, TRANS_MIRROR, TRANS_ROT180); the index is the
				// first byte plus the low six bits shifted up eight, doubled for the size pairs:
				// bytes 0x05 and 0x41 give transform 1, index 261, entries 522 and 523.
				baseModule = (0xFF & sprites[i]) + (((0x3F & sprites[i + 1]) << 8)); baseModule <<= 1;
				moduleLeft = 0;
				moduleTop = 0;
				moduleW = m_modules[baseModule];
				moduleH = m_modules[baseModule + 1];
			} else {
				baseModule = (0xFF & sprites[i]) << 2;
				moduleLeft = m_modules[baseModule];
				moduleTop = m_modules[baseModule + 1];
				moduleW = m_modules[baseModule + 2];
				moduleH = m_modules[baseModule + 3];
			}
			
			// Reversing mirrors the offset around the anchor and toggles the flip bit, so the
			// module is then shifted back by its size.
			if(reverseH){
				posX = x - sprites[i + 2] ;
				flags ^= 2;
			}else
				posX = x + sprites[i + 2] ;
			
			if(reverseV){
				posY = y - sprites[i + 3] ;
				flags ^= 1;
			}else
				posY = y + sprites[i + 3] ;

			if ((flags & 2) != 0) posX -= moduleW;
			if ((flags & 1) != 0) posY -= moduleH;
			
			x0 = posX;
			y0 = posY;
			x1 = posX + moduleW;
			y1 = posY + moduleH;
			
			// Only right and bottom edges are clamped: a module 20 wide at x 230 gets a 10-wide
			// clip.
			if (x1 > 240) x1 = 240;
			if (y1 > 320) y1 = 320;
			if (!(x1 > 0 && y1 > 0)) continue;
			if (!(x1 - x0 > 0 && y1 - y0 > 0)) continue;
			
			CGame.s_g.setClip(x0,y0, x1-x0, y1-y0);
			// 绘制模块
			if (m_gli != null) {
				m_gli.SetPalette(palID);
				if (m_isGli) {
					m_gli.Draw(CGame.s_g, baseModule >> 1, posX, posY, flags);
				} else {
					m_gli.Draw(CGame.s_g, baseModule >> 2, posX, posY, flags);
				}	
			} else {
				try {
					CGame.drawRegion(null, moduleLeft, moduleTop, moduleW, moduleH, flags, posX, posY, 0x14);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			// 重设Clip
			CGame.s_g.setClip(0, 0, 240, 320);
		}
	}
}
