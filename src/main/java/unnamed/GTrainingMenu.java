/*
 * Holds three training slots. setTraininLogic fills each slot from the same fixed table: the first
 * value goes to TStartStrID, the second (-1) to TEndStrID and the remaining eight to TrainingKey,
 * and then it marks training as started.
 */
package unnamed;

public final class GTrainingMenu {
	public byte TRAINING_MAX;
	public int[] TStartStrID;
	public int[] TEndStrID;
	public short MsgBox_Width;
	public short[][] TrainingKey;
	/** 选择到的菜单项 */
	public byte[] TrainingCount;
	public byte NextTrainingCount;
	public boolean isStart;
	public boolean isEnd;

	GTrainingMenu(byte TLogicMax) {
		// The slot count is fixed at 3, and every array below is sized from it.
		TRAINING_MAX = 3;
		/** NPC的菜单逻辑描述 */
		TrainingKey = new short[TRAINING_MAX][];
		/** NPC的菜单逻辑描述 */
		TStartStrID = new int[TRAINING_MAX];
		/** NPC的菜单逻辑描述 */
		TEndStrID = new int[TRAINING_MAX];
		/** 选择到的菜单项 */
		TrainingCount = new byte[TRAINING_MAX];
		/** 下一个TrainingCount指着的地方 */
		NextTrainingCount = 0;
		MsgBox_Width = 120;

	}

	public final void setTraininLogic() {

		/**训练营开始描述 */
		for (int i = 0; i < TRAINING_MAX; i++) {
			short[] Logickey = {
					1,
					-1,
					1,
					2,
					3,
					4,
					5,
					6,
					7,
					20 };
			TStartStrID[i] = Logickey[0];
			// -1表示没有训练完
			TEndStrID[i] = Logickey[1];
			/** 逻辑会用的short */
			TrainingKey[i] = new short[Logickey.length - 2];

			System.arraycopy(	Logickey,
								2,
								TrainingKey[i],
								0,
								(Logickey.length - 2));
		}
		// 开始训练营
		isStart = true;
		isEnd = false;
	}

}
