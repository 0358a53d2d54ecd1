package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

/** The shop (105) buys and sells for money; the SMS purchases reach the billing stand-in. */
public class ShopIT {
	static final String EQUIPMENT = "-1,-1,-1,-1,-1,-1,-1,-1", BEHIND_GATE = "0,1,1,0,0,1,0";

	@After
	public void unpaid() throws Exception {
		// Runs after every test, even a failed one, so a paid setting does not reach the next
		// test.
		loader.loadClass("Tencent.tencent").getMethod("setPaidForTest", boolean.class).invoke(null, false);
	}

	@Test
	public void buyTakesThePriceTooLittleMoneyOpensTheUnpaidTopUp() throws Exception {
		toShop("300,0");
		press(FIRE);                                            // 购买
		assertEquals(Boolean.TRUE, get("CGame", "isBuyOrSell"));
		// Catalogue rows are 0-based and owned ids 1-based: buying row 0 gives item 1.
		assertEquals("[0, 1, 2, 3, 4]", shopList());            // tab 0: tonics
		press(RIGHT);
		assertEquals("[5, 6, 7, 8, 9]", shopList());            // tab 1: status items
		press(RIGHT);
		assertEquals("[12]", shopList());                       // tab 2: compose items
		press(RSK);
		// Choosing 购买 again starts from tab 0.
		press(FIRE);                                            // 购买 again: the first tab's list
		assertEquals(0, get("CGame", "ChooseBackPack"));
		assertEquals("[0, 1, 2, 3, 4]", shopList());
		press(FIRE);                                            // into the grid, the first tonic (200)
		press(FIRE);
		press(FIRE);                                            // buy
		// 300 - 200 = 100.
		assertEquals(100, money());
		assertEquals(Arrays.asList(1), owned());
		// Item 1 with durability 3, money 100, score 0.
		assertEquals("1,3,100,0", savedGame()[0]);                // saved at once
		until("the bought message", () -> isMessage());
		press(FIRE);
		press(FIRE);
		// 100 is less than the price of 200.
		press(FIRE);                                            // buy again: too little money
		until("the not enough money message", () -> isMessage());
		assertEquals(Boolean.TRUE, get("CGame", "isMoneyFew"));
		press(LSK);                                             // the message's left soft key: gold top-up
		assertEquals(Boolean.TRUE, get("CGame", "isShowTencentSms"));
		press(LSK);                                             // send: the stand-in answers unpaid
		// Status 2 means unpaid: the money and items stay as they were.
		assertEquals(2, smsStatus());
		assertEquals(Boolean.TRUE, get("CGame", "isShowTencentSms"));
		press(RSK);
		assertEquals(Boolean.FALSE, get("CGame", "isShowTencentSms"));
		assertEquals(105, status());
		assertEquals(100, money());
		assertEquals(Arrays.asList(1), owned());
	}

	@Test
	public void sellGivesATenthForTheItemUnderTheCursorOnEveryPage() throws Exception {
		StringBuilder items = new StringBuilder();
		for (int i = 0; i < 17; i++) {
			// 17 items: index 1 is id 3, index 16 is id 4, the rest are id 1.
			items.append(i == 1 ? 3 : i == 16 ? 4 : 1).append(",3,");   // 17 tonics: id 3 second, id 4 last
		}
		toShop(items + "1000,0");
		// DOWN moves from 购买 to 卖出.
		press(DOWN);
		press(FIRE);                                            // 卖出
		assertEquals(17, ((Vector<?>) of(get("CGame", "s_userPlay"), "TempPropsID")).size());
		press(FIRE);                                            // into the grid
		press(RIGHT);                                           // page 1, second cell: id 3 (price 300)
		assertEquals(1, get("CGame", "selectBuyindex"));
		press(FIRE);
		press(FIRE);                                            // sell
		// A tenth of 300: 1000 + 30 = 1030.
		assertEquals(1030, money());
		assertFalse(owned().contains(3));
		assertEquals(16, owned().size());
		press(DOWN);
		press(DOWN);
		// After the sale 16 items remain, so the last one is cell 15, on page 2.
		press(DOWN);                                            // past the last row: page 2, its last row, first cell
		assertEquals((short) 2, get("CGame", "ChoosePropsPage"));
		assertEquals(15, get("CGame", "selectBuyindex"));       // the 16th item, id 4, drawn there
		press(FIRE);
		press(FIRE);
		// Item 4 sells for 30 as well: 1030 + 30 = 1060.
		assertEquals(1060, money());
		assertEquals(15, owned().size());
		assertFalse(owned().contains(4));
		// Three RSKs back out of the grid, the sell list and the shop to the hero menu.
		press(RSK);
		press(RSK);
		press(RSK);
		enter(71);
	}

	@Test
	public void smsShopInAFightUnpaidGrantsNothingPaidGoldPackGrants20000() throws Exception {
		startWithSave("1000,0", EQUIPMENT, BEHIND_GATE);
		toMainMenu();
		mode(2);
		waitFor(108, 10000);
		pickHero();
		waitFor(10, 40000);
		for (boolean paid : new boolean[] { false, true }) {
			// The paid flag is set before each pass through the fight's shop.
			loader.loadClass("Tencent.tencent").getMethod("setPaidForTest", boolean.class).invoke(null, paid);
			press(LSK);
			enter(131);
			assertEquals("[11, 14, 15]", shopList());           // hero dolls and the gold pack
			press(RIGHT);                                       // the gold pack
			press(FIRE);
			press(FIRE);
			assertEquals(Boolean.TRUE, get("CGame", "isShowTencentSms"));
			assertEquals(0, smsStatus());
			press(LSK);                                         // send
			if (!paid) {
				assertEquals(2, smsStatus());
				assertEquals(1000, money());
				press(RSK);                                     // close the notice
				assertEquals(Boolean.FALSE, get("CGame", "isShowTencentSms"));
				press(RSK);
			} else {
				assertEquals(1, smsStatus());
				// 1000 + 20000 = 21000.
				assertEquals(21000, money());
				assertEquals(Boolean.FALSE, get("CGame", "isShowTencentSms"));
				until("the gold message", () -> isMessage());
				press(FIRE);
			}
			assertEquals(131, status());
			press(RSK);
			waitFor(10, 5000);
		}
		// Neither pass adds an item; the gold pack gives only money.
		assertTrue(owned().isEmpty());
	}

	/** Behind the gate with the given props and money: brawl hero select, 战备, the shop tab. */
	static void toShop(String props) throws Exception {
		toHeroMenu(props);
		// toHeroMenu leaves the system menu cursor on item 2, the shop.
		assertEquals(2, get("CGame", "ChooseSystemMenu"));
		press(FIRE);
		enter(105);
	}

	/** The catalogue rows the shop lists. */
	static String shopList() {
		return String.valueOf(get("CGame", "TempGPropsList"));
	}

	/** The ids of the owned items. */
	static List<Integer> owned() {
		List<Integer> ids = new ArrayList<Integer>();
		for (Object p : (Vector<?>) of(get("CGame", "s_userPlay"), "HeroProps_ID")) {
			ids.add(((Number) of(p, "PropsID")).intValue());
		}
		return ids;
	}

	static boolean isMessage() {
		return Boolean.TRUE.equals(of(get("CGame", "s_GMsg"), "isShowMessage"));
	}

	static int smsStatus() {
		return ((Number) get("Tencent.tencent", "sms_Status")).intValue();
	}
}
