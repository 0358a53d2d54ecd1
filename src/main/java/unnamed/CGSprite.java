package unnamed;

final class CGSprite {
	/**
	 * X坐标
	 */
	int posX;

	/**
	 * Y坐标
	 */
	int posY;

	/**
	 * 图像旋转状态，0-3，每增1顺时针转90°
	 */
	int rotate;

	/**
	 * 是否水平翻转
	 */
	boolean flipX = false;

	/**
	 * 是否垂直翻转
	 */
	boolean flipY = false;

	/**
	 * 图像ID
	 */
	int picID;

	public CGSprite() {
	}
}
