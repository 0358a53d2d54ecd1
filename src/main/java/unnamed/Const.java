package unnamed;

//Const - Global game settings and flags.

public final class Const {

	/**
	 * GMessage centres its boxes at y 160, half of this height.
	 */
	public static final int CAMERA_HEIGHT = 320;
	
	/* 充值多少倍 */
	public static byte isDoubleMoney = 0;

	public static boolean isSMSShoping = true;

	public static boolean isOutLink = true;

}
