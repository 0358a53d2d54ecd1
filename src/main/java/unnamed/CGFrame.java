package unnamed;

/**
 * 动画帧
 */
final class CGFrame {
	/**
	 * 精灵数组
	 */
	CGSprite[] sprites;

	/**
	 * 等待时间
	 */
	int delay;

	/**
	 * Filled by CG.readRes. delay is in paint calls.
	 */
	public CGFrame() {
	}
}
