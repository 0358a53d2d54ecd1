/*
 * Unpacks one item from a short array into an ID, a usage Type, an equipped flag, a sword value
 * and a sale price, and puts slot 3 into the field that Type selects. A second constructor clones
 * an item field by field and deep-copies its nested Tonic. PropsID picks both the row drawn from
 * the item strip image and the item's name entry in the font-string table.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * 道具类
 * 8个表现不同类型道具的变量
 */
public final class GProps {
	/**
	 * The type-specific fields start at -1. They keep that value whenever Type leads the
	 * constructors down another branch, so -1 means not applicable.
	 */
	private byte Status_type = -1;// 加HP
	private byte skill_type = -1;// 技能
	private byte OpenHero_type = -1;// 开启人物
	/** 合成类型 */
	private byte Hecheng_type = -1;
	/** 道具种类 */
	private byte PropsID;
	/** 道具是否装备 */
	private boolean isWear = false;
	/** 剑攻 */
	private int JianRendu = -1;
	/** 卖出金钱 */
	private int Money = -1;
	private byte Type = -1;
	Tonic tonic = null;

	/************************************************************************
	 * 滋补品。。。。
	 * 器材装备。。。。
	 ************************************************************************/
	final class Tonic {

		/** 种类:0为加hp，1为加mp */
		byte Type;
		/**
		 * Fields of the stat that Type does not select keep Java's default of zero.
		 */
		int DHP, DMP;
		int ADDHP, ADDMP;

		/**
		 * 只加hp或mp
		 * Type=0时，value的值则为hp
		 * Type=1时，value的值则为mp
		 */
		Tonic(byte type, int D, int ADD) {
			this.Type = type;
			if (Type == 0) {
				DHP = D;
				ADDHP = ADD;
			} else if (Type == 1) {
				DMP = D;
				ADDMP = ADD;
			}
		}

		/**
		 * 复制
		 */
		Tonic(Tonic Value) {

			Type = Value.Type;

			if (Type == 0) {
				DHP = Value.DHP;
				ADDHP = Value.ADDHP;
			} else if (Type == 1) {
				DMP = Value.DMP;
				ADDMP = Value.ADDMP;
			}

		}
	}

	/** 道具的构造，注意补缺！ */
	GProps(short[] Value)// 0:ID+1, 1:type ,2:isWear ,3:Value,4:剑攻 ,5:金钱 , 6:攻击力 , 7:防御力
	{
		// 共有属性
		PropsID = (byte) Value[0];
		// Casting to byte keeps only the low 8 bits of each short, so IDs and type codes must stay
		// within -128..127.
		Type = (byte) Value[1];
		isWear = false;
		if (Value[2] == 1) {
			isWear = true;
		}

		JianRendu = Value[4];
		Money = Value[5];

		// Type 2, and any Type outside 0 to 5, leaves every type-specific field at -1 and tonic
		// null.
		switch (Type) {
			case 1: // 加HP
			{
				Status_type = (byte) Value[3];
				break;

			}
			case 2:// 宝石水.
			{
				break;
			}
			case 3:// 开启人物
			{
				// Opening a character also sets skill_type to 0 instead of leaving it at -1.
				skill_type = 0;
				OpenHero_type = (byte) Value[3];
				break;

			}
			case 0: // 营养品。。平时可以穿戴
			{
				// 0为加hp，1为加mp
				if (Value[3] == 0 || Value[3] == 1) {
					// Slot 6 becomes the D amount and slot 7 the ADD amount of the stat that slot
					// 3 picks. Any other slot 3 value gives a Tonic with zero amounts.
					tonic = new Tonic((byte) Value[3], Value[6], Value[7]);
				} else {
					tonic = new Tonic((byte) Value[3], 0, 0);

				}
				break;
			}
			case 4: // 合成道具
			{
				Hecheng_type = (byte) Value[3];
				break;
			}
			case 5:// 技能道具
			{
				skill_type = (byte) Value[3];
				break;
			}
		}
	}

	/**
	 * 商店根据类型初始化
	 */
	GProps(GProps Value) {
		// 共有属性
		PropsID = Value.PropsID;
		Type = Value.Type;
		isWear = Value.isWear;
		JianRendu = Value.JianRendu;
		Money = Value.Money;
		switch (Type) {
			case 1: // 状态
			{
				Status_type = Value.Status_type;
				break;
			}
			case 2: // 合成
			{
				break;
			}
			case 3:// 开启人物
			{
				skill_type = 0;
				OpenHero_type = Value.OpenHero_type;
				break;
			}
			case 0: // 营养品。。平时可以穿戴
			{
				// The source's tonic must be set, because the Tonic copy constructor reads its
				// Type. A Type 0 item built from the array always has one.
				tonic = new Tonic(Value.tonic);
				break;
			}
			case 4: // 合成道具
			{
				Hecheng_type = Value.Hecheng_type;
				break;
			}
			case 5: // 技能道具
			{
				skill_type = Value.skill_type;
				break;
			}
		}
	}

	/**
	 * 画出对应的道具！！！！
	 */
	public final void drawGProps(int x, int y, int nOffsetX) {
		// The image is split into equal rows, one per entry of s_AllProps, and PropsID selects row
		// PropsID-1. With a 200-pixel strip and 20 entries each row is 10 pixels high, so PropsID
		// 3 starts at y 20.
		CGame.drawRegion(	CGame.img_Props,
							0,
							(PropsID - 1)
									* (CGame.img_Props.getHeight() / CGame.s_AllProps.length),
							CGame.img_Props.getWidth(),
							CGame.img_Props.getHeight()
									/ CGame.s_AllProps.length,
							0,
							x - nOffsetX,
							y,
							0);
	}

	/**
	 * 画出对应的道具！！！！ 有些修改!
	 */
	public final void drawGProps2(int x, int y, int nOffsetX) {
		// Uses the same strip, but the row index is five lower: PropsID 8 draws row 2.
		CGame.drawRegion(	CGame.img_Props,
							0,
							((PropsID - 1 - 5))*(CGame.img_Props.getHeight()/CGame.s_AllProps.length),
							CGame.img_Props.getWidth(),
							CGame.img_Props.getHeight()
									/ CGame.s_AllProps.length,
							0,
							x - nOffsetX,
							y,
							0);
	}

	/**
	 * 显示道具名
	 */
	public final int drawName(Graphics g, int x, int y, int onelineW, int align,
			int color) {
		// Uses the same index that getPropsNameID returns and passes back drawFontString's result.
		return CGame.drawFontString(CGame.loading_fonts[124 + ((PropsID - 1) << 1)],
									g,
									x,
									y,
									240,
									15,
									align,
									color);

	}

	// 获得道具名的字库id
	public final int getPropsNameID() {
		// IDs step by two from 124: PropsID 1 gives 124 and PropsID 3 gives 128.
		return 124 + ((PropsID - 1) << 1);
	}

	// 获得道具代码
	public final byte getPropsID() {
		return PropsID;
	}

	// 道具的使用类型
	public final byte getType() {
		return Type;
	}

	// 获取卖出金钱
	public final int getMoney() {
		return Money;
	}

	// 返回状态类型
	public final byte getStatus_type() {
		return Status_type;
	}

	// 返回合成类型
	public final byte getHecheng_type() {
		return Hecheng_type;
	}

	// 返回开启人物类型
	public final byte getOpenHero_type() {
		return OpenHero_type;
	}

	// 返回技能类型
	public final byte getSkill_type() {
		return skill_type;
	}

	// 是否已装备。。。 false/true
	public final boolean isWear() {
		return isWear;
	}

	// 获得剑攻
	public final int getJianRendu() {
		return JianRendu;
	}

	// 设置剑攻
	public final void setJianRendu(int jianRendu) {
		JianRendu = jianRendu;
	}

}
